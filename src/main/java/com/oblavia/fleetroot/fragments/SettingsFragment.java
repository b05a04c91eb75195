/*
 * A settings screen that keeps device preferences, the app language and a theme color in sync with
 * the UI. Three switches write the cluster, voice and notification flags to local storage, and
 * refreshSwitches mirrors the stored flags into data-binding variables after each change. The
 * language spinner rewrites the saved locale and restarts the host activity. The color tiles send
 * a theme number to the server and recolor the toolbar and status bar locally. onAttach must run
 * first, because every helper call reads the stored context, and the ButterKnife fields exist only
 * after onCreateView binds them.
 */
package com.oblavia.fleetroot.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.oblavia.fleetroot.MyJobIntentService;
import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.main.MainActivity;
import com.oblavia.fleetroot.model.FleetrootResponse;

import app.util.ProgressFragment;

import app.util.FleetDisplayUtils;
import app.util.ApiClient;
import app.util.LocaleHelper;
import app.util.PreferenceStore;
import app.util.ResponseCallback;
import app.util.DateUtils;
import app.util.AppUtils;
import app.databinding.SwitchSettingsBindingBase;
import app.callbacks2.ItemClickCallback;
import app.callbacks3.FleetrootUpdateCallback;

import java.util.ArrayList;

/**
 * Acts as the click listener for the color tiles, the check listener for the switches and the
 * selection listener for the language spinner, and tells these apart by view id.
 */
public class SettingsFragment
                                                              extends ProgressFragment
        implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, AdapterView.OnItemSelectedListener {

    @BindView(R.id.switchCluster)
    Switch      switchCluster;
    @BindView(R.id.switchVoice)
    Switch      switchVoice;
    @BindView(R.id.spinnerLanguage)
    Spinner     spinnerLanguage;
    /**
     * Last language code chosen in the spinner, one of "en", "es" or "ar".
     */
    private String language;
    private Unbinder        unbinder;
    private Context         context;
    private Window          window;
    /**
     * Host activity as ItemClickCallback, or null when the host does not implement it.
     */
    private ItemClickCallback listener;
    /**
     * Reused for each notification toggle so that only its ServiceStatus extra changes between
     * calls.
     */
    private Intent          serviceIntent;

    private SwitchSettingsBindingBase binding;
    private TextView tvBlack;
    private TextView tvOrange;
    private TextView tvGray;
    private TextView tvGreen;
    private TextView tvTeal;
    private TextView tvRed;
    private TextView tvDarkBlue;
    private TextView tvPrimary;


    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_settings, container, false);
        binding.executePendingBindings();
        binding.setLifecycleOwner(this);
        View v = binding.getRoot();


        // On API 21 and above the window is set to draw its own system bar background and the
        // translucent status flag is cleared, which a solid status bar color needs.
        final Toolbar toolbar = ((MainActivity) getActivity()).toolbar;
        window = getActivity().getWindow();
        // clear FLAG_TRANSLUCENT_STATUS flag:
        if (Build.VERSION.SDK_INT >= 21) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        // Each color tile is looked up by hand and routed to onClick, which maps its id to a theme
        // number.
        tvBlack = v.findViewById(R.id.tvBlack);
        tvOrange = v.findViewById(R.id.tvOrange);
        tvGray = v.findViewById(R.id.tvGray);
        tvGreen = v.findViewById(R.id.tvGreen);
        tvTeal = v.findViewById(R.id.tvTeal);
        tvRed = v.findViewById(R.id.tvRed);
        tvDarkBlue = v.findViewById(R.id.tvDarkBlue);
        tvPrimary = v.findViewById(R.id.tvPrimary);

        tvDarkBlue.setOnClickListener(this);
        tvRed.setOnClickListener(this);
        tvTeal.setOnClickListener(this);
        tvGreen.setOnClickListener(this);
        tvGray.setOnClickListener(this);
        tvOrange.setOnClickListener(this);
        tvBlack.setOnClickListener(this);
        tvPrimary.setOnClickListener(this);
        // ButterKnife binding is done last, so switchCluster, switchVoice and spinnerLanguage are
        // usable only from onViewCreated on.
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    /**
     * Sends the chosen theme number for the stored user id to the server. The callback only
     * dismisses the progress dialog and logs the result, so the toolbar colors that onClick
     * already applied stay as they are whatever the outcome.
     */
    private void setThemeColor(int theme) {
        showProgressDialog(context);

        ResponseCallback
                callback
                = new ResponseCallback()
        {
            @Override
            public void onResponse(Object response)
            {
                dismissProgressDelayed();

                String message = "Theme Color Update failed";
                // A response counts as success only when it is non-null and its isValid check
                // passes. Anything else logs the failure message.
                if(response != null && ((FleetrootResponse) response).isValid())
                {
                    message = "Theme Color Update Successfully";

                }
                Log.d("UpdateThemeColor",message);
            }

            @Override
            public void onError(String message)
            {
                DateUtils.log("onError:", message, "UpdateThemeColor");
                dismissProgressDelayed();
            }
        };

        // The user id comes from the stored user info, so a user must be logged in.
        String userId = PreferenceStore.getUserInfo(context).getUserId();
        ApiClient.createService(context)
                .updateThemeColor(userId, theme)
                .enqueue(new FleetrootUpdateCallback(callback));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Enabling the options menu makes the framework call onCreateOptionsMenu, which clears the
        // menu while this screen is shown.
        super.onCreate(savedInstanceState);
        // set this so you'll have the onOptionsItemSelected method
        setHasOptionsMenu(true);
    }

    @Override
    public void onViewCreated(
            View view, Bundle savedInstanceState
    ) {
        super.onViewCreated(view, savedInstanceState);

        // Target of the notification toggle. MyJobIntentService receives it with a ServiceStatus
        // extra.
        serviceIntent = new Intent(getContext(), MyJobIntentService.class);
        switchCluster.setOnCheckedChangeListener(this);
        switchVoice.setOnCheckedChangeListener(this);
        binding.toggleSwitch.setOnCheckedChangeListener(this);

        // Listeners are attached before the switches are restored from storage, so these
        // setChecked calls also run onCheckedChanged and write the same values back.
        switchCluster.setChecked(PreferenceStore.isClusterEnabled(context));
        switchVoice.setChecked(FleetDisplayUtils.isVoiceEnabled(context));
        binding.toggleSwitch.setChecked(PreferenceStore.isNotificationEnabled(context));

        // The list order sets the positions that onItemSelected maps to language codes: 0 is "en",
        // 1 is "es" and 2 is "ar".
        ArrayList<String> spinnerDataList = new ArrayList<>();
        spinnerDataList.add("English");
        spinnerDataList.add("Spanish");
        spinnerDataList.add("العربية");

        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, spinnerDataList);
        spinnerLanguage.setAdapter(spinnerArrayAdapter);

        // The saved language picks the starting position. A code containing "es" gives 1, one
        // containing "ar" gives 2, and any other code, including English, gives 0.
        int position = 0;
        if (LocaleHelper.getSavedLanguage(context).contains("es")) {
            position = 1;
        }
        else if (LocaleHelper.getSavedLanguage(context).contains("ar")) {
            position = 2;
        }
        spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerArrayAdapter.notifyDataSetChanged();
        spinnerLanguage.setSelection(position);
        spinnerLanguage.setSelected(false);

        // The listener is attached after setSelection. The saved-language checks in onItemSelected
        // mean that selecting the current language restarts nothing.
        spinnerLanguage.setOnItemSelectedListener(this);

        refreshSwitches();
    }

    @Override
    public void onDestroyView()
    {
        DateUtils.release();
        super.onDestroyView();
        // Clears the ButterKnife fields. The binding class throws if unbind runs a second time.
        unbinder.unbind();
    }

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        // A host that does not implement ItemClickCallback throws ClassCastException, which is
        // ignored and leaves listener null.
        try {
            listener = (ItemClickCallback) context;
        }
        catch (Exception ignored) {

        }
        this.context = context;
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
        menu.clear();
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onNothingSelected(AdapterView < ? > parent) {

    }

    @Override
    public void onItemSelected(AdapterView < ? > parent, View view, int position, long id) {
        if (parent != null) {
            switch (parent.getId()) {
                case R.id.spinnerLanguage:
                    // Each branch acts only when the saved language is one of the other two codes.
                    // For example, with "es" saved, position 1 does nothing, while position 0
                    // saves "en" and recreates the activity.
                    if (position == 0) {
                        if (LocaleHelper.getSavedLanguage(context).contains("es") ||
                                LocaleHelper.getSavedLanguage(context).contains("ar")) {
                            language = "en";
                            LocaleHelper.applyLanguage(context, "en");
                            getActivity().recreate();
                        }
                    }
                    else if (position == 1) {
                        if (LocaleHelper.getSavedLanguage(context).contains("en") ||
                                LocaleHelper.getSavedLanguage(context).contains("ar")) {
                            language = "es";
                            LocaleHelper.applyLanguage(context, "es");
                            // Spanish and Arabic restart the activity by finishing it and starting
                            // its own launch intent again, so the new locale is picked up on
                            // creation.
                            Intent intent = getActivity().getIntent();
                            getActivity().finish();
                            startActivity(intent);
                        }
                    }
                    else if (position == 2) {
                        if (LocaleHelper.getSavedLanguage(context).contains("en") ||
                                LocaleHelper.getSavedLanguage(context).contains("es")) {
                            language = "ar";
                            LocaleHelper.applyLanguage(context, "ar");
                            Intent intent = getActivity().getIntent();
                            getActivity().finish();
                            startActivity(intent);
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Copies the stored voice, cluster and notification flags into the layout's binding variables,
     * so the views bound to them follow each change.
     */
    private void refreshSwitches()
    {
        binding.setActiveFlag(FleetDisplayUtils.isVoiceEnabled(context));
        binding.setEnabledFlag(PreferenceStore.isClusterEnabled(context));
        binding.setVisibleFlag(PreferenceStore.isNotificationEnabled(context));
    }

    @Override
    public void onCheckedChanged(CompoundButton view, boolean isChecked)
    {
        if(view.getId() == R.id.switchCluster)
        {
            PreferenceStore.setClusterEnabled(isChecked, context);
        }
        else if(view.getId() == R.id.switchVoice)
        {
            FleetDisplayUtils.setVoiceEnabled(isChecked, context);
        }
        else if(view.getId() == R.id.switchNotification)
        {
            serviceIntent.putExtra("ServiceStatus", isChecked ? 1 : 0);
            MyJobIntentService.enqueueTracking(getContext(), serviceIntent);
            PreferenceStore.setNotificationEnabled(isChecked, context);
        }
        refreshSwitches();
    }

    @Override
    public void onClick(View view)
    {
        // Theme numbers run 0 to 7: green 0, teal 1, red 2, orange 3, dark blue 4, primary 5, gray
        // 6 and black 7. For example, tvRed sends 2 and sets a red toolbar with a dark red status
        // bar.
        switch (view.getId()) {
            case R.id.tvTeal:
                setThemeColor(1);
                AppUtils.applyToolbarColor(context, R.color.toolbar_blue);
                AppUtils.applyStatusBarColor(context, R.color.toolbar_dark_blue);
                break;
            case R.id.tvRed:
                setThemeColor(2);
                AppUtils.applyToolbarColor(context, R.color.toolbar_red);
                AppUtils.applyStatusBarColor(context, R.color.toolbar_dark_red);
                break;
            case R.id.tvOrange:
                setThemeColor(3);
                AppUtils.applyToolbarColor(context, R.color.toolbar_orange);
                AppUtils.applyStatusBarColor(context, R.color.toolbar_dark_orange);
                break;
            case R.id.tvDarkBlue:
                setThemeColor(4);
                AppUtils.applyToolbarColor(context, R.color.toolbar_darker_blue);
                AppUtils.applyStatusBarColor(context, R.color.toolbar_darker_dark_blue);
                break;
            case R.id.tvPrimary:
                setThemeColor(5);
                AppUtils.applyToolbarColor(context, R.color.colorPrimary);
                AppUtils.applyStatusBarColor(context, R.color.colorPrimaryDark);
                break;
            case R.id.tvGray:
                setThemeColor(6);
                AppUtils.applyToolbarColor(context, R.color.toolbar_grey);
                AppUtils.applyStatusBarColor(context, R.color.toolbar_dark_grey);
                break;
            case R.id.tvBlack:
                setThemeColor(7);
                AppUtils.applyToolbarColor(context, R.color.toolbar_black);
                AppUtils.applyStatusBarColor(context, R.color.toolbar_dark_black);
                break;
            case R.id.tvGreen:
                AppUtils.applyToolbarColor(context, R.color.toolbar_green);
                AppUtils.applyStatusBarColor(context, R.color.toolbar_dark_green);
                setThemeColor(0);
                break;
            case R.id.switchCluster:
                // The cluster switch returns early, so the host is not notified.
                return;
        }
        // Every other id reaches here, including ids with no matching case, and tells the host
        // through onItemClick with a null item and position 0.
        if(listener != null) {
            listener.onItemClick(null, 0);
        }

    }



}
