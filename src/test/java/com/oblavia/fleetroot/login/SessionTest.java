/*
 * Covers how a session starts and ends: the splash and sign-in screens, a refused account, a
 * stored session that skips sign-in, renewal of an expired token, the remember-me box, the
 * language picker and the forced update. signIn returns null when sign-in is refused. The language
 * tests reset the JVM's default locale in finally, because the app's locale change would otherwise
 * carry into later tests.
 */
package com.oblavia.fleetroot.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.google.android.play.core.tasks.TaskExecutors;
import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.main.MainActivity;
import com.oblavia.fleetroot.model.UserInfo;

import app.util.LocaleHelper;
import app.util.PreferenceStore;

import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import start.AppDriver;
import start.JobTest;

public class SessionTest extends JobTest {

    @Test
    public void splashShowsSignInOrSignsInWithTheIntentsEmailAndPass() throws Exception {
        LoginActivity login = launch();
        assertEquals(View.VISIBLE, login.emailField.getVisibility());
        // With no stored session, the sign-in screen starts nothing further.
        assertNull(AppDriver.next(login));

        // The splash intent carries the account's email and password as extras. The splash hands
        // off to the sign-in screen, which signs in with them without any typing.
        Intent intent = new Intent("com.oblavia.fleetroot_splash_screen").setType("text/plain")
                .putExtra("EMAIL", FMS).putExtra("PASS", password(FMS));
        login = AppDriver.next(Robolectric.buildActivity(SplashActivity.class, intent).setup().get());
        AppDriver.settle(20000);
        MainActivity main = AppDriver.next(login);
        AppDriver.settle(20000);
        assertNotNull(main);
        assertEquals(FMS, PreferenceStore.getUserInfo(main).getUsername());
    }

    @Test
    public void deactivatedClientIsRefusedWithTheCodesMessage() throws Exception {
        LoginActivity login = launch();
        assertNull(signIn(login, "owner@bluedunes.test", "Dunes#2026"));
        assertEquals("Your account has been deactivated. Kindly contact vendor..!!", ShadowToast.getTextOfLatestToast());
        // A refused account leaves no user stored.
        assertNull(PreferenceStore.getUserInfo(login));
    }

    @Test
    public void storedSessionSkipsSignIn() throws Exception {
        signIn(SCHOOL);
        LoginActivity login = launch();
        // With a stored session the sign-in form is never bound, so its field stays null and the
        // main screen is started at once.
        assertNull(login.emailField);
        MainActivity main = AppDriver.next(login);
        assertNotNull(main);
        assertEquals("Maya Rahman", ((TextView) main.headerView.findViewById(R.id.tvDisplayName)).getText().toString());
    }

    @Test
    public void expiredTokenSignsInAgainWithTheStoredUser() throws Exception {
        MainActivity first = signIn(DELIVERY);
        UserInfo stored = PreferenceStore.getUserInfo(first);
        // An expiry in the past makes the stored token invalid at the next launch.
        stored.setExpiresIn("Mon, 01 Jan 2024 00:00:00 GMT");
        PreferenceStore.setUserInfo(stored, first);
        LoginActivity login = launch();
        AppDriver.settle(20000);
        assertNotNull(AppDriver.next(login));
        UserInfo renewed = PreferenceStore.getUserInfo(login);
        // The renewed token differs from the old one, and the stored password is kept.
        assertNotEquals(stored.getAccess_token(), renewed.getAccess_token());
        assertEquals(password(DELIVERY), renewed.getPassword());
    }

    @Test
    public void rememberMeFillsTheEmailAfterSignOut() throws Exception {
        LoginActivity login = launch();
        // The box is ticked before signing in, so that sign-out keeps the email.
        login.rememberMeBox.performClick();
        MainActivity main = signIn(login, SCHOOL, password(SCHOOL));
        main.logout();
        login = AppDriver.next(main);
        AppDriver.settle(5000);
        assertEquals(SCHOOL, login.emailField.getText().toString());
        assertTrue(login.rememberMeBox.isChecked());
    }

    /** Picks the language of that row in the sign-in screen's language field, as a tap in its list does; the sign-in screen shown again. */
    static LoginActivity chooseLanguage(LoginActivity login, int row) {
        AutoCompleteTextView language = login.findViewById(R.id.etLanguage);
        // The dropdown must be showing before a list selection can be set. performCompletion then
        // applies the selection as a tap on that row would.
        language.showDropDown();
        AppDriver.settle(500);
        language.setListSelection(row);
        language.performCompletion();
        AppDriver.settle(5000);
        // The sign-in screen is shown again after the choice, so the current instance is taken
        // from the shadow's controller field. Later assertions must use the returned instance, not
        // the one passed in.
        return ((ActivityController<LoginActivity>) ReflectionHelpers.getField(shadowOf(login), "controller")).get();
    }

    @Test
    public void choosingArabicSavesTheLanguageAndLaysOutRightToLeft() throws Exception {
        LoginActivity login = launch();
        try {
            login = chooseLanguage(login, 2);
            assertEquals("ar", LocaleHelper.getSavedLanguage(login));
            assertEquals(View.LAYOUT_DIRECTION_RTL, login.getResources().getConfiguration().getLayoutDirection());
            // Both the configuration and a laid-out view must report right-to-left.
            assertEquals(View.LAYOUT_DIRECTION_RTL, login.loginButton.getLayoutDirection());
        } finally {
            Locale.setDefault(Locale.US);
        }
    }

    @Test
    public void choosingSpanishAtSignInShowsTheMainScreenInSpanish() throws Exception {
        LoginActivity login = launch();
        try {
            login = chooseLanguage(login, 1);
            // The Spanish strings must appear before and after signing in, in the drawer and on
            // the settings screen, so the choice carries over to the main screen.
            assertTrue(AppDriver.texts(login.getWindow().getDecorView()).containsAll(List.of("Recordarme", "Iniciar sesión")));
            MainActivity main = signIn(login, SCHOOL, password(SCHOOL));
            assertTrue(AppDriver.texts(main.getWindow().getDecorView()).containsAll(List.of("Mapa", "Vehículos")));
            assertEquals("Alertas", main.navigationView.getMenu().findItem(R.id.menuAlerts).getTitle().toString());
            assertTrue(AppDriver.texts(open(main, R.id.menuSettings).getView()).containsAll(List.of("Ajuste de agrupación", "Voz", "Rojo")));
        } finally {
            Locale.setDefault(Locale.US);
        }
    }

    @Test
    public void anAvailableUpdateStartsTheImmediateFlowAndRefusingItCloses() throws Exception {
        LoginActivity login = launch();
        FakeAppUpdateManager update = new FakeAppUpdateManager(login);
        // A fake update manager replaces the real one. The activity is attached as its success
        // listener so it handles the fake's update info.
        update.setUpdateAvailable(2);
        login.updateManager = update;
        update.getAppUpdateInfo().addOnSuccessListener(TaskExecutors.MAIN_THREAD, login);
        AppDriver.settle(500);
        assertTrue(update.isImmediateFlowVisible());
        // Cancelling the update flow arrives as a cancelled result for request code 1001. The
        // screen then shows a toast and finishes.
        login.onActivityResult(1001, Activity.RESULT_CANCELED, null);
        assertEquals("Update required", ShadowToast.getTextOfLatestToast());
        assertTrue(login.isFinishing());
    }
}
