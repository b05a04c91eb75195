/*
 * Checks basic sign-in: the school account lands on the dashboard, and a wrong password keeps the
 * user on the sign-in screen with the server's message shown as a toast.
 */
package com.oblavia.fleetroot.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.dashboard.DashboardFragment;

import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.main.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import start.JobTest;

public class SignInTest extends JobTest {

    @Test
    public void signInReachesTheLandingDashboard() throws Exception {
        MainActivity main = signIn(SCHOOL);
        assertNotNull(main);
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof DashboardFragment);
    }

    @Test
    public void wrongPasswordStaysOnSignInWithTheServersMessage() throws Exception {
        LoginActivity login = launch();
        // signIn returns null when no main screen follows.
        assertNull(signIn(login, SCHOOL, "wrong"));
        assertEquals("The user name or password is incorrect.", ShadowToast.getTextOfLatestToast());
    }
}
