package app.reminders.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.service_and_maintenance.ReminderJobTest;
import com.oblavia.fleetroot.service_and_maintenance.reminders.ServiceFragment;
import com.oblavia.fleetroot.service_and_maintenance.reminders.ServiceHistoryFragment;

import java.time.LocalDate;

import org.junit.Test;

/** Marking a service reminder done (job 64). */
public class ServiceDoneTest extends ReminderJobTest {

    @Test
    public void doneServiceLeavesTheRemindersForTheHistory() throws Exception {
        ServiceFragment services = hubPage(0);
        tapRow(services.rvService, 0);
        ServiceDoneFragment done = (ServiceDoneFragment) shown();
        assertEquals("DXB-B 1021", done.reminder.getVehicle().getVehicleNo());
        pickDate(done.binding.costInput, LocalDate.now());
        done.binding.noteInput.setText("48560");
        done.binding.nameInput.setText("415");
        click(done.binding.saveButton);
        ok();
        assertEquals(main.getString(R.string.service_reminder_done), ok());
        assertEquals("3", services.tvServiceCount.getText().toString());

        popup(services.btnSelectVehicle, R.id.menu_history);
        ServiceHistoryFragment history = (ServiceHistoryFragment) shown();
        assertEquals(2, history.adapter.getItemCount());
        assertTrue(history.adapter.getReminders().stream().anyMatch(r -> r.getServiceDoneOnKms() == 48560 && r.getAmount() == 415));
    }
}
