/*
 * Holds a service reminder form: five edit fields (name, cost, due date, due km and note) plus a
 * save button, and a ServiceReminder variable that the subclass assigns through setReminder. The
 * constructor stores every view it receives, one field per parameter.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;

import com.oblavia.fleetroot.model.ServiceReminder;

public abstract class ServiceReminderBinding extends ViewDataBinding {

    public final Button saveButton;
    public final EditText costInput;
    public final EditText dueDateInput;
    public final EditText dueKmInput;
    public final EditText nameInput;
    public final EditText noteInput;
    // variables
    public ServiceReminder reminder;

    public ServiceReminderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button saveButton, EditText costInput, EditText dueDateInput
        , EditText dueKmInput, EditText nameInput, EditText noteInput
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.saveButton = saveButton;
        this.costInput = costInput;
        this.dueDateInput = dueDateInput;
        this.dueKmInput = dueKmInput;
        this.nameInput = nameInput;
        this.noteInput = noteInput;
    }
    public abstract void setReminder(ServiceReminder Reminder);
}
