package start;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.google.android.material.navigation.NavigationView;
import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.login.LoginActivity;
import com.oblavia.fleetroot.login.SplashActivity;
import com.oblavia.fleetroot.main.MainActivity;

import fleetserver.FleetServer;

import java.nio.file.Paths;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A job's test: the fleet server stand-in with its default data, and the app started from its launcher. */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTest {
    public static final String SCHOOL = "school@harbour.test", FMS = "fms@harbour.test", DELIVERY = "delivery@harbour.test";
    protected FleetServer server;

    @Before
    public void startServer() throws Exception {
        server = FleetServer.start(0, Paths.get("stubs/fleet-server/data.json"));
        System.setProperty("fleetroot.baseUrl", server.baseUrl());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    public static String password(String user) {
        return user.equals(SCHOOL) ? "School#2026" : user.equals(FMS) ? "Fleet#2026" : user.equals(DELIVERY) ? "Deliver#2026" : "Dunes#2026";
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
