/*
 * Marks a service reminder done from the reminder hub and checks the form's defaults, the count
 * left and the stored service record. The first row of the service page opens the done form;
 * field() finds its inputs by hint, the kilometre reading is entered and saved, and the second
 * ok() call's result must be the done message. The stored record is then found by the reminder's
 * service ID.
 */
package app.reminders.ui;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.service_and_maintenance.ReminderJobTest;
import com.oblavia.fleetroot.service_and_maintenance.reminders.ServiceFragment;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import org.junit.Test;

/** Marking a service reminder done (job 64). */
public class ServiceDoneTest extends ReminderJobTest {

    /** The done form's field that shows the given hint. */
    static EditText field(ServiceDoneFragment done, String hint) {
        // Every direct child of the form is cast to TextView, so the form's first child must hold
        // only text fields; String.valueOf turns a missing hint into null text that matches no
        // real hint instead of throwing.
        ViewGroup form = (ViewGroup) ((ViewGroup) done.getView()).getChildAt(0);
        for (int i = 0; i < form.getChildCount(); i++)
            if (hint.equals(String.valueOf(((TextView) form.getChildAt(i)).getHint()))) return (EditText) form.getChildAt(i);
        throw new AssertionError(hint);
    }

    @Test
    public void doneServiceSendsTheFormsDefaultsAndTheKm() throws Exception {
        ServiceFragment services = hubPage(0);
        tapRow(services.rvService, 0);
        ServiceDoneFragment done = (ServiceDoneFragment) shown();
        assertEquals("DXB-B 1021", done.reminder.getVehicle().getVehicleNo());
        // Parsing throws unless the default date reads month/day/year; the parsed date is later
        // compared in ISO form with the first ten characters of the stored date.
        LocalDate doneOn = LocalDate.parse(field(done, "Done on").getText(), DateTimeFormatter.ofPattern("MM/dd/yyyy"));
        assertEquals("0.0", field(done, "Amount").getText().toString());
        field(done, "Done at (km)").setText("48560");
        click(done.binding.saveButton);
        ok();
        assertEquals(main.getString(R.string.service_reminder_done), ok());
        // The service count drops to 3 once this reminder is done.
        assertEquals("3", services.tvServiceCount.getText().toString());

        // stored stays null when no record has the reminder's ID, and the next assertion then
        // fails with a NullPointerException.
        JsonObject stored = null;
        for (JsonElement e : records("services"))
            if (e.getAsJsonObject().get("VehicleServiceID").getAsString().equals(done.reminder.getVehicleServiceID())) stored = e.getAsJsonObject();
        assertEquals(doneOn.toString(), stored.get("ServiceDoneOn").getAsString().substring(0, 10));
        assertEquals(48560, stored.get("ServiceDoneOnKms").getAsInt());
        assertEquals(0, stored.get("AmountSpent").getAsDouble(), 0);
    }
}
