package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;

import com.oblavia.fleetroot.model.ServiceReminder;

/**
 * Base type for the service reminder form. It keeps every view it receives and holds one
 * ServiceReminder variable.
 */
public abstract class ServiceReminderBinding extends ViewDataBinding {

    public final Button btnSave;
    public final EditText etName;
    public final EditText nextServiceInput;
    public final EditText nextServiceKmInput;
    public final EditText noticeBeforeKmInput;
    public final EditText remarksInput;
    // variables
    public ServiceReminder mReminder;

    /**
     * The parameter order must match the order of the casts in the implementing subclass's
     * constructor.
     */
    public ServiceReminderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnSave, EditText etName, EditText nextServiceInput
        , EditText nextServiceKmInput, EditText noticeBeforeKmInput, EditText remarksInput
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSave = btnSave;
        this.etName = etName;
        this.nextServiceInput = nextServiceInput;
        this.nextServiceKmInput = nextServiceKmInput;
        this.noticeBeforeKmInput = noticeBeforeKmInput;
        this.remarksInput = remarksInput;
    }
    /**
     * Implemented by the generated subclass.
     */
    public abstract void setReminder(ServiceReminder Reminder);
}
