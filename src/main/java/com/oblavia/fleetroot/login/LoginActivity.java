/*
 * Decides where the app goes at launch and handles manual sign-in. onCreate shows the splash
 * layout and asks the Play in-app update service for update info; checkAutoLogin runs only after
 * that check fails, reports no available update, or an immediate update flow returns RESULT_OK.
 * checkAutoLogin either reuses the stored user info, re-authenticating when its stored expiry has
 * passed or else loading portal settings, or it inflates the login form. Requests are chained
 * through callbacks: portal settings, then the map key, then navigateToMain, which finishes this
 * screen. A non-cancelable progress indicator is shown before each request and dismissed in every
 * callback and in pause, stop and destroy.
 */
package com.oblavia.fleetroot.login;

import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.tasks.OnFailureListener;
import com.google.android.play.core.tasks.OnSuccessListener;
import com.google.android.play.core.tasks.Task;
import com.google.android.play.core.tasks.TaskExecutors;
import com.google.gson.Gson;
import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.helpers.FleetrootAppCompatActivity;
import com.oblavia.fleetroot.main.MainActivity;
import com.oblavia.fleetroot.model.GpsRecord;
import com.oblavia.fleetroot.model.PortalSettings;
import com.oblavia.fleetroot.model.UserInfo;
import com.oblavia.fleetroot.model.UserSetting;

import app.util.AppUtils;
import app.databinding.ActivityLoginBinding;
import app.util.ApiClient;
import app.util.FleetDisplayUtils;
import app.util.LocaleHelper;
import app.util.PreferenceStore;
import app.util.ResponseCallback;
import app.login.LoginResultCallback;
import app.login.ThemeCallback;
import app.login.UserSettingsCallback;
import app.callbacks3.PortalSettingsCallback;
import app.callbacks3.StringCallback;
import app.callbacks3.UserSettingCallback;
import app.callbacks3.LoginUserSettingCallback;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

/**
 * Activity which displays a login screen to the user.
 *
 */
public class LoginActivity extends FleetrootAppCompatActivity implements View.OnClickListener,AdapterView.OnItemSelectedListener,AdapterView.OnItemClickListener, InstallStateUpdatedListener, OnSuccessListener<AppUpdateInfo>, OnFailureListener, CompoundButton.OnCheckedChangeListener {

    /**
     * Set by the language handlers to the code that was last passed to LocaleHelper.applyLanguage.
     */
    public String languageCode;

    /**
     * Written only by checkAutoLogin when the stored expiry parses; if parsing throws it keeps its
     * earlier value, false on a fresh instance, which leads to re-authentication.
     */
    public boolean tokenValid;
    /**
     * Starts from the stored remember-me entry and then follows the checkbox; login reads it to
     * decide whether to store the user info as the remember-me entry or pass null instead.
     */
    public boolean rememberMe = false;

    // UI Widgets
    public Button loginButton;
    public TextInputEditText emailField;
    public TextInputEditText passwordField;
    public TextInputLayout passwordLayout;
    public TextInputLayout emailLayout;
    public CheckBox rememberMeBox;
    /**
     * Assigned only on the branch of checkAutoLogin that shows the login form, so it stays null
     * when a stored user is signed in automatically.
     */
    public ActivityLoginBinding binding;
    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
    }

    /**
     * onItemClick compares the clicked list's adapter with this instance to recognise events from
     * the language list.
     */
    public ArrayAdapter<String> spinnerAdapter;

    /**
     * Requests the favourite-vehicle setting for the user's id; LoginUserSettingCallback passes
     * the response to UserSettingsCallback, which holds this activity and the user info to carry
     * the sign-in forward.
     */
    public static void loadUserSession(LoginActivity loginActivity,
                                        final UserInfo userInfo) {
        loginActivity.showProgressNotCancelable();

        String userEmail = userInfo.getUserId();
        final UserSettingsCallback userSettingsCallback = new UserSettingsCallback(loginActivity, userInfo);
        LoginUserSettingCallback callback = new LoginUserSettingCallback(userSettingsCallback);
        Call<UserSetting> getUserSetting = ApiClient.createService(loginActivity).getFavouriteVehicle(userEmail);
        getUserSetting.enqueue(callback);
    }

    /**
     * Sends a JSON body of the form {"UserID": id} to getUserSettingById and hands the result to
     * ThemeCallback through UserSettingCallback; if put throws, the trace is logged and the body
     * is sent without the id.
     */
    public static void fetchUserDetails(LoginActivity loginActivity,
                                        final UserInfo userInfo) {
        loginActivity.showProgressNotCancelable();
        String userId= userInfo.getUserId();
       final ThemeCallback userSettingsCallback = new ThemeCallback(loginActivity, userInfo);
        app.callbacks3.UserSettingCallback callback = new UserSettingCallback(userSettingsCallback);

        JSONObject jsonObject= new JSONObject();
        try {
            jsonObject.put("UserID", userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Call<UserSetting> call = ApiClient.createService(loginActivity).getUserSettingById(jsonObject.toString());
        call.enqueue(callback);

    }

    /**
     * Starts MainActivity only when user info is stored; otherwise it does nothing, even if a GPS
     * record came in. A GpsRecord extra that parses is forwarded together with its vehicle id, and
     * one that parses to null falls back to a plain MainActivity intent.
     */
    public static void navigateToMain(LoginActivity loginActivity) {
        Intent mainIntent = loginActivity.getIntent();
        UserInfo userInfo = PreferenceStore.getUserInfo(loginActivity);
        if (mainIntent != null && mainIntent.getStringExtra("GpsRecord") != null) {
            GpsRecord gpsRecord = new Gson().fromJson
                    (mainIntent.getStringExtra("GpsRecord"), GpsRecord.class);
            if (gpsRecord != null) {
                mainIntent = new Intent(loginActivity, MainActivity.class);
                mainIntent.putExtra("VehicleId", gpsRecord.getVehicleID());
                mainIntent.putExtra("GpsRecord", gpsRecord);
            } else if (userInfo != null) {
                mainIntent = new Intent(loginActivity, MainActivity.class);
            }
        } else if (userInfo != null) {
            mainIntent = new Intent(loginActivity, MainActivity.class);
        }
        if (userInfo != null) {
            loginActivity.finish();
            // Clearing the task removes the login screen from the back stack, so Back from the
            // main screen does not return here.
            mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            loginActivity.startActivity(mainIntent);
            loginActivity.overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_right);
        }
    }

    /**
     * Created and registered as the install-state listener in onCreate, and used again by onResume
     * and both update-flow starts.
     */
    public AppUpdateManager updateManager;
    /**
     * Holds the first update-info request; its success and failure listeners are what lead on to
     * checkAutoLogin.
     */
    public Task<AppUpdateInfo> updateTask;

    /**
     * Fetches the map key and always goes on to navigateToMain, whether the call succeeds or
     * fails. The key is stored only when it is non-null, and errors are never shown to the user
     * here.
     */
    public void loadAppSettings() {
        showProgressNotCancelable();

        ResponseCallback responseCallback = new ResponseCallback() {
            @Override
            public void onResponse(Object object) {
                String googleApiKey = (String) object;
                postDismissDelayed();
                if (googleApiKey != null) {
                    PreferenceStore.setGoogleApiKey(googleApiKey, LoginActivity.this);
                }
                navigateToMain(LoginActivity.this);
            }

            @Override
            public void onError(String error) {
                postDismissDelayed();
                navigateToMain(LoginActivity.this);
            }
        };
        app.callbacks3.StringCallback stringCallback = new StringCallback(responseCallback);
        Call<String> getUserSetting = ApiClient.createService(this).getGoogleMapKeyByClient();
        getUserSetting.enqueue(stringCallback);
    }

    /**
     * Loads portal settings by client id. On success it copies the two feature lists into the
     * static fields of FleetDisplayUtils and saves the whole object as JSON under "settings"; a
     * null result is still written, as Gson's "null". On error the message is shown, but the chain
     * still continues to loadAppSettings.
     */
    public void fetchPortalSettings(final UserInfo userInfo) {
        showProgressNotCancelable();
        String clientId = userInfo.getClientID();

        ResponseCallback responseCallback = new ResponseCallback() {
            @Override
            public void onResponse(Object object) {
                PortalSettings portalSettings = (PortalSettings) object;
                postDismissDelayed();
                if (portalSettings != null) {
                    FleetDisplayUtils.selectedTypeIds = portalSettings.getPlatformFeatures();
                    FleetDisplayUtils.filteredTypeIds = portalSettings.getEnabledFeatures();
                }
                SharedPreferences sp = getApplicationContext().getSharedPreferences
                        ("PortalSettings", MODE_PRIVATE);
                SharedPreferences.Editor editor = sp.edit();
                editor.putString("settings", new Gson().toJson(portalSettings));
                editor.apply();
                loadAppSettings();
            }

            @Override
            public void onError(String error) {
                postDismissDelayed();
                showError(error);
                loadAppSettings();
            }
        };
        PortalSettingsCallback settingsCallback = new PortalSettingsCallback(responseCallback);
        Call<PortalSettings> getUserSetting = ApiClient.createService(this).getPortalSettings(clientId);
        getUserSetting.enqueue(settingsCallback);
    }

    /**
     * Runs on every return to the screen, including right after onCreate, so an immediate update
     * that was interrupted is resumed rather than skipped.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Returns an intent object that you use to check for an update.
        Task<AppUpdateInfo> appUpdateInfoTask = updateManager.getAppUpdateInfo();
        appUpdateInfoTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, this::startImmediateUpdate);
    }

    /**
     * Acts only when a developer-triggered update is already in progress, and reuses request code
     * 1001 so that onActivityResult handles the outcome.
     */
    public void startImmediateUpdate(AppUpdateInfo appUpdateInfo) {
        if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
            // If an in-app update is already running, resume the update.
            try {
                updateManager.startUpdateFlowForResult(
                        appUpdateInfo,
                        AppUpdateType.IMMEDIATE,
                        this,
                        1001);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Receives the result of the update check started in onCreate. When an update is available,
     * login waits for onActivityResult; in every other state, including an update already in
     * progress, it goes straight to checkAutoLogin.
     */
    @Override
    public void onSuccess(AppUpdateInfo info) {

        if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
            Log.d("MainActivity", "Update is available!");
            try {
                updateManager.startUpdateFlowForResult(
                        info,
                        AppUpdateType.IMMEDIATE,
                        this,
                        1001);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        } else {
            Log.d("MainActivity", "Update is unavailable!");
            checkAutoLogin();
        }
    }


    /**
     * Only the splash layout is set here; the login form is swapped in later by checkAutoLogin
     * once the update check is done. The listener is registered before the info request so that
     * install states are not missed.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_splash);

        updateManager = AppUpdateManagerFactory.create(this);
        updateManager.registerListener(this);

        updateTask = updateManager.getAppUpdateInfo();
        updateTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, LoginActivity.this);

        updateTask.addOnFailureListener(TaskExecutors.MAIN_THREAD, LoginActivity.this);
    }

    /**
     * Reads the EMAIL and PASS extras, ignoring all other keys; paramPass keeps its initial value
     * when PASS is absent. With a stored user and no EMAIL it checks the token, with a non-empty
     * EMAIL it logs in with those values, and with an empty EMAIL it does nothing and the splash
     * stays. Without a stored user it builds the form and, when EMAIL is non-empty, starts the
     * login at once.
     */
    public final void checkAutoLogin(){
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        String paramUser = null, paramPass = "DEFAULT_PASSWORD_PLACEHOLDER";
        if (bundle != null) {
            for (String key : intent.getExtras().keySet()) {
                switch (key) {
                    case "EMAIL":
                        paramUser = intent.getStringExtra(key);
                        break;
                    case "PASS":
                        paramPass = intent.getStringExtra(key);
                        break;
                }
            }
        }
        UserInfo userInfo = PreferenceStore.getUserInfo(getApplicationContext());
        if (userInfo != null) {
            if (paramUser == null) {
                Date currentDate = new Date();
                try {
                    String token = userInfo.getExpiresIn();
                    // Expects an abbreviated day name, a two-digit day, an abbreviated month, the
                    // year and 24-hour time, parsed in English and in the device's default time
                    // zone, since no zone is set.
                    DateFormat dateFormat = new SimpleDateFormat("E, dd MMM yyyy HH:mm:ss", Locale.US);
                    Date tokenExpireTime = dateFormat.parse(token);
                    // True only when now is strictly before the expiry; an expiry equal to the
                    // current moment counts as expired.
                    tokenValid = currentDate.before(tokenExpireTime);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                if (!tokenValid) {
                    String userName = userInfo.getUsername();
                    String password = userInfo.getPassword();
                    showProgressNotCancelable();
                    // Signs in again with the stored username and password; LoginResultCallback
                    // receives the same credentials so it can carry on from the new login.
                    AppUtils.authenticate(this, userName, password,
                            new LoginResultCallback(this, userName, password));
                } else {
                    // The token is still valid, so the chain starts at portal settings and skips
                    // the user-settings request.
                    fetchPortalSettings(userInfo);
                }
            } else if (paramUser.length() > 0) {
                login(paramUser, paramPass);
            }
        } else {
            // set the data binding content view
            binding = DataBindingUtil.setContentView(this,
                    R.layout.activity_login);

            binding.executePendingBindings();
            binding.setLifecycleOwner(this);

            UserInfo rememberMeInfo = PreferenceStore.getRememberMe(LoginActivity.this);
            // Pre-fills the form from the stored remember-me entry, which may be null.
            binding.setUserInfo(rememberMeInfo);
            // The box is checked only when a remember-me entry exists and it holds a username.
            rememberMe = rememberMeInfo != null && rememberMeInfo.getUsername() != null;
            binding.cbRememberMe.setChecked(rememberMe);

            // Language options
            List<String> languages = new ArrayList<>();
            languages.add("English");
            languages.add("Spanish");
            languages.add("العربية");

            // Language spinner
            final AutoCompleteTextView spinnerLanguage = findViewById(R.id.etLanguage);
            spinnerAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, languages);
            spinnerLanguage.setAdapter(spinnerAdapter);

            // The index must match the order of the languages list: saved text containing "es"
            // picks 1 (Spanish), "ar" picks 2, and anything else picks 0 (English).
            int initialSelection=0;

            if(LocaleHelper.getSavedLanguage(this).contains("es"))
            {
                initialSelection=1;
            }
            else if(LocaleHelper.getSavedLanguage(this).contains("ar"))
            {
                initialSelection=2;
            }

            spinnerAdapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
            spinnerAdapter.notifyDataSetChanged();
            // Passing false turns off filtering, so setting the text does not narrow the dropdown
            // to that single entry.
            spinnerLanguage.setText(languages.get(initialSelection), false);
            spinnerLanguage.setOnItemClickListener(this);

            passwordLayout = findViewById(R.id.layoutPassword);
            emailLayout = findViewById(R.id.layoutEmail);

            // Text View heading
            final TextView welcome = findViewById(R.id.tvHeading);

            rememberMeBox = findViewById(R.id.cbRememberMe);
            rememberMeBox.setOnCheckedChangeListener(this);

            emailField = findViewById(R.id.etEmailAddress);
            emailField.clearFocus();

            passwordField = findViewById(R.id.etPassword);
            passwordField.clearFocus();

            // Login button
            loginButton = findViewById(R.id.btnLogin);
            loginButton.setOnClickListener(LoginActivity.this);
            // Shows the form first, so any error from this automatic login appears on a visible
            // screen.
            if (paramUser != null && paramUser.length() > 0) {
                login(paramUser, paramPass);
            }
        }
    }

    /**
     * Signs in through the application context. A user whose client status is not 2 gets the typed
     * credentials attached, the remember-me entry saved or cleared, and is persisted before
     * loadUserSession runs. Status 2 shows the deactivation message and stops there. A null
     * response only dismisses the progress indicator.
     */
    public void login(final String email, final String password) {
        Context appContext = getApplicationContext();
        showProgressNotCancelable();
        AppUtils.authenticate(appContext, email, password,
                new ResponseCallback() {
                    @Override
                    public void onResponse(Object object) {
                        UserInfo userInfo = (UserInfo) object;
                        postDismissDelayed();
                        if (userInfo != null) {
                            if(userInfo.getClientStatus() != 2) {
                                userInfo.setUsername(email);
                                userInfo.setPassword(password);
                                PreferenceStore.setRememberMe(rememberMe ? userInfo : null, getApplicationContext());
                                // TextUtils.isEmpty already covers null, so the condition is true
                                // for a null or empty group list, and a fixed bracketed value is
                                // stored in its place.
                                if (userInfo.getGroupIDs() == null || (userInfo.getGroupIDs() != null && TextUtils.isEmpty(userInfo.getGroupIDs()))) {
                                    userInfo.setGroupIDs("[00000000-0000-0000-0000-000000000000]");
                                }
                                PreferenceStore.setUserInfo(userInfo, getApplicationContext());
                                loadUserSession(LoginActivity.this, userInfo);
                            }
                        }
                        if(userInfo != null) {
                            if (userInfo.getClientStatus() == 2) {
                                showError("Your account has been deactivated. Kindly contact vendor..!!");
                            }
                        }
                    }

                    @Override
                    public void onError(String error) {
                        postDismissDelayed();
                        showError(error);
                    }
                });
    }

    @Override
    public void onBackPressed() {
        // Closes this activity and every activity below it in the same task, rather than returning
        // to a previous screen.
        finishAffinity();
    }

    // Install state changes need no handling here.
    public void onAutoUpdateSkipped(){
    }

    /**
     * Install progress is ignored, because immediate updates are handled through onActivityResult.
     */
    @Override
    public void onStateUpdate(InstallState state) {
        onAutoUpdateSkipped();
    }

    /**
     * A failed update check must not block sign-in, so it continues to checkAutoLogin and then
     * logs the exception.
     */
    @Override
    public void onFailure(Exception exception) {
        checkAutoLogin();
        Log.d("MainActivity", "onFailure App Auto Update "+exception.toString());
    }

    /**
     * Returns true when the field has text and false when it is empty; it sets the error message
     * when the field is empty and clears it otherwise.
     */
    public final boolean validateField(final TextInputLayout textInputLayout,
                                  final String message, final TextInputEditText textInputEditText) {
        boolean isEmpty;
        if (TextUtils.isEmpty(textInputEditText.getText())) {
            textInputLayout.setError(message);
            textInputEditText.setFocusable(true);
            textInputEditText.setCursorVisible(true);
            isEmpty = false;
        } else {
            textInputLayout.setError(null);
            textInputEditText.setFocusable(true);
            textInputEditText.setCursorVisible(true);
            isEmpty = true;
        }

        return isEmpty;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 applies "en", 1 applies "es" and 2 applies "ar", but only when the saved
        // language is a different one. For example, with "es" saved, tapping position 1 returns
        // without recreating, while tapping 0 applies "en" and recreates.
        if (parent.getAdapter().equals(spinnerAdapter)) {
            if (position == 0) {
                if (LocaleHelper.getSavedLanguage(this).contains("es") || LocaleHelper.getSavedLanguage(this).contains("ar")) {
                    languageCode = "en";
                    LocaleHelper.applyLanguage(this, languageCode);
                } else {
                    return;
                }
            } else if (position == 1) {
                if (LocaleHelper.getSavedLanguage(this).contains("en") || LocaleHelper.getSavedLanguage(this).contains("ar")) {
                    languageCode = "es";
                    LocaleHelper.applyLanguage(this, languageCode);
                } else {
                    return;
                }
            } else if (position == 2) {
                if (LocaleHelper.getSavedLanguage(this).contains("en") || LocaleHelper.getSavedLanguage(this).contains("es")) {
                    languageCode = "ar";
                    LocaleHelper.applyLanguage(this, languageCode);
                } else {
                    return;
                }
            } else {
                return;
            }
            // Recreating reloads the resources in the new locale, and it also runs onCreate again,
            // including the update check and checkAutoLogin.
            recreate(); // Restart the activity to apply changes
        }
    }

    // Handle activity result for in-app update
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Code 1001 comes from both update flows. Any result other than RESULT_OK closes the
        // screen, because the update is immediate; only a successful update continues to sign-in.
        if (requestCode == 1001) {
            if (resultCode != RESULT_OK) {
                Toast.makeText(this, "Update required", Toast.LENGTH_SHORT).show();
                finish();
            }
            else{
                checkAutoLogin();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View view) {
        // The && stops at the first empty field. For example, if the email is empty the password
        // is not checked, and its earlier error text stays as it was.
        if (validateField(emailLayout, getString(R.string.enter_email), emailField) && validateField(passwordLayout, getString(R.string.enter_password), passwordField)) {
            login(AppUtils.trimText(emailField.getText()), AppUtils.trimText(passwordField.getText()));
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        rememberMe = isChecked;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Lifecycle exits call the same dismissal that every request callback uses, so a pending
        // progress indicator is not left behind when the screen goes away.
        postDismissDelayed();
        Runtime.getRuntime().gc();
        System.gc();
    }

    @Override
    public void onPause() {
        super.onPause();
        postDismissDelayed();
    }

    @Override
    public void onStop() {
        super.onStop();
        postDismissDelayed();
    }

    /**
     * Restarts with the same intent, so any EMAIL and PASS extras it carries trigger the login
     * again.
     */
    public final void restartActivity() {
        Intent intent = getIntent();
        finish();
        if (intent != null) {
            startActivity(intent );
        }
    }

    /**
     * Reacts only to a view with the spinnerLanguage id; it uses the same position-to-language
     * mapping as onItemClick but restarts through restartActivity instead of recreate.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (parent != null && parent.getId() == R.id.spinnerLanguage) {
            if (position == 0) {
                if (LocaleHelper.getSavedLanguage(this).contains("es") || LocaleHelper.getSavedLanguage(this).contains("ar")) {
                    languageCode = "en";
                    LocaleHelper.applyLanguage(this, languageCode);
                } else {
                    return;
                }
            } else if (position == 1) {
                if (LocaleHelper.getSavedLanguage(this).contains("en") || LocaleHelper.getSavedLanguage(this).contains("ar")) {
                    languageCode = "es";
                    LocaleHelper.applyLanguage(this, languageCode);
                } else {
                    return;
                }
            } else if (position == 2) {
                if (LocaleHelper.getSavedLanguage(this).contains("en") || LocaleHelper.getSavedLanguage(this).contains("es")) {
                    languageCode = "ar";
                    LocaleHelper.applyLanguage(this, languageCode);
                } else {
                    return;
                }
            } else {
                return;
            }
            restartActivity(); // Restart the activity to apply changes
        }
    }
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // Do nothing.
    }
}
