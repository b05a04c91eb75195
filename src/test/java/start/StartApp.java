package start;

import android.app.Activity;
import android.content.Intent;

import com.google.android.material.navigation.NavigationView;
import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.login.LoginActivity;
import com.oblavia.fleetroot.login.SplashActivity;

import fleetserver.FleetServer;

import java.io.File;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (./start): the fleet server stand-in, then the app from its launcher under Robolectric,
 * signed in, with each drawer item given opened as a tap does; a PNG of each screen goes to target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // With start.data unset, the same default data file as JobTest is used.
        FleetServer server = FleetServer.start(0, Paths.get(System.getProperty("start.data", "stubs/fleet-server/data.json")));
        System.setProperty("fleetroot.baseUrl", server.baseUrl());
        System.setProperty("fleetroot.directionsUrl", server.directionsUrl());
        try {
            Activity splash = Robolectric.buildActivity(SplashActivity.class,
                    new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
            LoginActivity login = AppDriver.next(splash);
            AppDriver.settle(5000);
            show(login, "sign-in");
            login.emailField.setText(System.getProperty("start.user", "school@harbour.test"));
            login.passwordField.setText(System.getProperty("start.password", "School#2026"));
            login.loginButton.performClick();
            AppDriver.settle(20000);
            Activity main = AppDriver.next(login);
            // A refused sign-in starts no activity; the sign-in screen is captured and the run
            // ends, and finally still stops the server.
            if (main == null) {
                show(login, "sign-in-refused");
                return;
            }
            AppDriver.settle(20000);
            show(main, "main");
            NavigationView drawer = main.findViewById(R.id.navigation_view);
            // start.items is a comma-separated list of menu id names; its default "" splits into
            // one empty item, which is skipped.
            for (String item : System.getProperty("start.items", "").split(",")) {
                if (item.isEmpty()) continue;
                // The name is resolved to an id at run time; an unknown name gives 0.
                drawer.getMenu().performIdentifierAction(main.getResources().getIdentifier(item, "id", main.getPackageName()), 0);
                AppDriver.settle(20000);
                // When the drawer item starts an activity, that activity is captured; otherwise
                // the main screen showing its new fragment is.
                Activity opened = AppDriver.next(main);
                show(opened != null ? opened : main, item);
            }
        } finally {
            server.stop();
        }
    }

    /**
     * Numbers the screenshots across all show calls so the files sort in the order they were
     * taken.
     */
    static int shown = 0;

    static void show(Activity activity, String name) throws Exception {
        // The number is padded to two digits, so the third capture, named main, is saved as
        // 03-main.png.
        File png = new File("target/screens", String.format("%02d-%s.png", ++shown, name));
        AppDriver.screenshot(activity, png);
        System.out.println("== " + name + " (" + png + ")");
        for (String text : AppDriver.texts(activity.getWindow().getDecorView())) System.out.println("   " + text);
    }
}
