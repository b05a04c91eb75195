/*
 * Signs in as the school user, opens the profile from the navigation header and checks that it
 * shows the server's record values, among them the identifiers and phone number. It then changes
 * the password through the profile's dialog, logs out and signs in again with the new password.
 * That last sign-in only succeeds if the change reached the stored account and not just the
 * screen.
 */
package app.fleet.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import app.databinding.AlertDialogBinding;

import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.login.LoginActivity;
import com.oblavia.fleetroot.main.MainActivity;

import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import start.AppDriver;
import start.JobTest;

public class ProfileTest extends JobTest {

    @Test
    public void profileShowsTheServersRecordAndChangesThePassword() throws Exception {
        MainActivity main = signIn(SCHOOL);
        main.headerView.findViewById(R.id.btnChangePassword).performClick();
        AppDriver.settle(5000);
        UserProfileFragment profile = (UserProfileFragment) main.getSupportFragmentManager().findFragmentById(R.id.container);
        List<String> texts = AppDriver.texts(profile.getView());
        assertTrue(texts.toString(), texts.contains("DL-550120") && texts.contains("P4411200") && texts.contains("784-1988-1234500-1")
                && texts.contains("+971 50 100 0001"));

        // Tapping the email field opens the change-password dialog, and both of its inputs get the
        // same value before submit.
        profile.binding.tvEmail.performClick();
        AppDriver.settle(2000);
        AlertDialogBinding dialog = profile.changePasswordDialog.binding;
        dialog.secondInputField.setText("Harbour#2027");
        dialog.inputField.setText("Harbour#2027");
        profile.changePasswordDialog.getDialog().findViewById(R.id.btnSubmit).performClick();
        AppDriver.settle(5000);
        assertEquals(main.getString(R.string.password_successfully_changed), ShadowToast.getTextOfLatestToast());

        // logout hands over to LoginActivity, which AppDriver.next returns as the next started
        // activity; signIn with the new password must then return an activity.
        main.logout();
        LoginActivity login = AppDriver.next(main);
        AppDriver.settle(5000);
        assertNotNull(signIn(login, SCHOOL, "Harbour#2027"));
    }
}
