package start;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.delivery.dialog.AssignDriverDialog;
import app.delivery.dialog.ChangePasswordDialog;
import app.delivery.dialog.DatePickerDialogFragment;
import app.delivery.dialog.NoteDialog;
import app.delivery.dialog.TimePickerFragment;
import app.fleet.dialog.CommonSheet;
import app.fleet.dialog.EnterTextDialog;
import app.fleet.dialog.FilePickerSheet;
import app.fleet.dialog.IssueSheet;
import app.fleet.dialog.SignatureDialog;
import app.fleet.dialog.UpdateStatusDialog;
import app.fleet.dialog.VehicleDetailsSheet;
import app.fleet.ui.HistoryDatePickerSheet;
import app.util.ApiClient;

import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.dialogs.DateFilterBottomDialog;
import com.oblavia.fleetroot.dialogs.SelectVehicleDialog;
import com.oblavia.fleetroot.dialogs.VehicleMenuBottomDialog;
import com.oblavia.fleetroot.login.LoginActivity;
import com.oblavia.fleetroot.login.SplashActivity;
import com.oblavia.fleetroot.main.MainActivity;

import fleetserver.FleetServer;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/** A job's test: the fleet server stand-in with its default data, and the app started from its launcher. */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTest {
    public static final String SCHOOL = "school@harbour.test", FMS = "fms@harbour.test", DELIVERY = "delivery@harbour.test";
    protected FleetServer server;

    /**
     * Clears what the app keeps in statics from one test to the next: androidx's view-model factory, which holds the
     * previous test's Application, and the single dialog instances, still added to the previous test's activity.
     * The screens' Rx calls run on the caller's thread, so that settle() waits for them.
     */
    @Before
    public void forgetStatics() {
        ReflectionHelpers.setStaticField(ViewModelProvider.AndroidViewModelFactory.class, "sInstance", null);
        for (Class<?> dialog : List.of(ChangePasswordDialog.class, AssignDriverDialog.class, TimePickerFragment.class, NoteDialog.class,
                DatePickerDialogFragment.class, CommonSheet.class, EnterTextDialog.class, IssueSheet.class, FilePickerSheet.class,
                SignatureDialog.class, UpdateStatusDialog.class, VehicleDetailsSheet.class, HistoryDatePickerSheet.class,
                SelectVehicleDialog.class, VehicleMenuBottomDialog.class, DateFilterBottomDialog.class))
            ReflectionHelpers.setStaticField(dialog, "instance", null);
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
    }

    @Before
    public void startServer() throws Exception {
        server = FleetServer.start(0, Paths.get("stubs/fleet-server/data.json"));
        System.setProperty("fleetroot.baseUrl", server.baseUrl());
        System.setProperty("fleetroot.directionsUrl", server.directionsUrl());
    }

    /** Ends the calls still in flight, so that their answers reach this test's main thread, cleared as it ends, and not the next test's. */
    @After
    public void stopServer() throws InterruptedException {
        ApiClient.httpClient.dispatcher().cancelAll();
        for (int i = 0; i < 600 && ApiClient.httpClient.dispatcher().runningCallsCount() > 0; i++) Thread.sleep(50);
        server.stop();
        RxJavaPlugins.reset();
    }

    public static String password(String user) {
        return user.equals(SCHOOL) ? "School#2026" : user.equals(FMS) ? "Fleet#2026" : user.equals(DELIVERY) ? "Deliver#2026" : "Dunes#2026";
    }

    /** The stand-in's records of a collection as it holds them now (dates moved to follow today). */
    public JsonArray records(String collection) {
        JsonObject db = ReflectionHelpers.getField(server, "db");
        return db.has(collection) ? db.getAsJsonArray(collection) : new JsonArray();
    }

    /** Today moved by the given days, in the given pattern: the stand-in's data follows today. */
    public static String day(int fromToday, String pattern) {
        return LocalDate.now().plusDays(fromToday).format(DateTimeFormatter.ofPattern(pattern, Locale.US));
    }

    /** The sign-in screen, reached from the launcher. */
    public LoginActivity launch() throws Exception {
        Activity splash = Robolectric.buildActivity(SplashActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        LoginActivity login = AppDriver.next(splash);
        AppDriver.settle(5000);
        return login;
    }

    /** Signs in on the sign-in screen as a person would; the main screen, or null when sign-in stays put. */
    public MainActivity signIn(LoginActivity login, String user, String password) throws Exception {
        login.emailField.setText(user);
        login.passwordField.setText(password);
        login.loginButton.performClick();
        AppDriver.settle(20000);
        MainActivity main = AppDriver.next(login);
        AppDriver.settle(20000);
        return main;
    }

    public MainActivity signIn(String user) throws Exception {
        return signIn(launch(), user, password(user));
    }

    /** Taps a drawer item and returns the fragment then shown. */
    public Fragment open(MainActivity main, int drawerItem) {
        NavigationView drawer = main.findViewById(R.id.navigation_view);
        drawer.getMenu().performIdentifierAction(drawerItem, 0);
        AppDriver.settle(20000);
        return main.getSupportFragmentManager().findFragmentById(R.id.container);
    }
}
