/*
 * Shows a bottom sheet of actions for one vehicle record. newInstance hands out one shared
 * fragment with the record in its arguments. onCreateView inflates and binds the layout, and
 * onViewCreated shows the vehicle name and hides each action whose screen feature is not allowed.
 * A tap on any bound action writes the tapped view's id into the arguments under "SelectedTab",
 * passes them to the callback and dismisses the sheet, and tabSelected tells onDismiss not to also
 * dismiss the stored dialog. The binding is released in onDestroyView and the shared instance is
 * cleared in onDestroy.
 */
package com.oblavia.fleetroot.dialogs;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.model.GpsRecord;

import app.feature.ScreenType;
import app.util.FeatureAccess;
import app.util.PreferenceStore;
import app.callbacks2.StateRestoreCallback;

public class VehicleMenuBottomDialog extends BottomSheetDialogFragment {
    // Single shared instance, reused by newInstance.
    public static VehicleMenuBottomDialog instance = null;
    @BindView(R.id.llLive)
    public LinearLayout llLive;
    @BindView(R.id.llDirection)
    public LinearLayout llDirection;
    @BindView(R.id.llHistory)
    public LinearLayout llHistory;
    @BindView(R.id.llGeoFence)
    public LinearLayout llGeoFence;
    @BindView(R.id.llNearBy)
    public LinearLayout llNearBy;
    @BindView(R.id.llShare)
    public LinearLayout llShare;
    @BindView(R.id.tvVehicleNumber)
    public TextView tvVehicleNumber;
    /**
     * Read from getArguments in onCreateView; this is the same Bundle that onViewClicked adds
     * SelectedTab to and hands to the callback.
     */
    public Bundle arguments;
    public GpsRecord vehicle;
    /**
     * Dismissed from onDismiss only when no action was picked.
     */
    public DialogInterface dialog;
    public StateRestoreCallback callback;
    public Unbinder unbinder;
    public Context context;
    public View rootView;
    /**
     * Set true by onViewClicked before dismiss, so that onDismiss leaves dialog alone.
     */
    public boolean tabSelected = false;

    /**
     * Creates the shared instance only when none exists; otherwise the existing one gets a fresh
     * arguments Bundle, so the record from the latest call replaces any earlier one.
     */
    public static VehicleMenuBottomDialog newInstance(GpsRecord user) {
        Bundle args = new Bundle();
        args.putParcelable("GpsRecord", user);
        if (instance == null)
            instance = new VehicleMenuBottomDialog();
        instance.setArguments(args);
        return instance;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.bottomsheet_vehicle_menus, container, false);
        arguments = getArguments();
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife binding, which was set in onCreateView; the binding throws if
        // unbind runs twice.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the shared reference only if it still points at this fragment, so another
        // instance held there is not dropped.
        if (instance == this) {
            instance = null;
        }
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        if (dialog != null && !tabSelected) {
            dialog.dismiss();
        }
    }

    @OnClick({R.id.llLive, R.id.llDirection, R.id.tvVehicleNumber, R.id.llHistory, R.id.llGeoFence, R.id.llNearBy,
            R.id.llShare})
    public void onViewClicked(View view) {
        // getArguments may have returned null, so a new bundle is made to carry SelectedTab.
        if (arguments == null) {
            arguments = new Bundle();
        }
        // Every id listed in @OnClick has a case, so each tap stores its own view id; for example,
        // tapping llHistory puts R.id.llHistory under SelectedTab.
        switch (view.getId()) {
            case R.id.llLive:
            case R.id.llDirection:
            case R.id.llHistory:
            case R.id.llGeoFence:
            case R.id.llNearBy:
            case R.id.llShare:
            case R.id.tvVehicleNumber:
                arguments.putInt("SelectedTab", view.getId());
                break;
        }
        if (callback != null)
            callback.restoreState(arguments);
        // Must be set before dismiss, since dismissal reaches onDismiss, which checks this flag.
        tabSelected = true;
        dismiss();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // vehicle stays null and the name keeps its layout text when there are no arguments or no
        // GpsRecord entry.
        if (arguments != null) {
            vehicle = arguments.getParcelable("GpsRecord");
            if (vehicle != null)
                tvVehicleNumber.setText(vehicle.getVehicleName());
        }

        PreferenceStore.getUserRole(context);
        // The edit icon appears at the end of the vehicle name only when model editing is allowed.
        if (FeatureAccess.isFeatureAllowed(ScreenType.VehicleModelModify))
            tvVehicleNumber.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null,
                    getResources().getDrawable(R.drawable.ic_outline_edit_24), null);

        // Each action row is shown or removed (GONE, taking no space) by its own feature check.
        llLive.setVisibility(FeatureAccess.isFeatureAllowed(ScreenType.LiveTrackingFilter) ? View.VISIBLE : View.GONE);
        llHistory.setVisibility(FeatureAccess.isFeatureAllowed(ScreenType.HistoryTrackingFilter) ? View.VISIBLE : View.GONE);
        llNearBy.setVisibility(FeatureAccess.isFeatureAllowed(ScreenType.NearByTrackingFilter) ? View.VISIBLE : View.GONE);
        llDirection.setVisibility(FeatureAccess.isFeatureAllowed(ScreenType.SearchDirection) ? View.VISIBLE : View.GONE);
        llShare.setVisibility(FeatureAccess.isFeatureAllowed(ScreenType.ShareHistoryTracking) ? View.VISIBLE : View.GONE);
        llGeoFence.setVisibility(FeatureAccess.isFeatureAllowed(ScreenType.PoiOrGeoFenceModify) ? View.VISIBLE : View.GONE);
    }
}
