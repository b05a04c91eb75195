/*
 * Holds typed references to the views of an ID card screen and leaves the binding of data to a
 * subclass. The constructor takes every view in a fixed positional order and keeps a subset as
 * final fields. The model fields idCard and idCardViewModel are public and non-final, and nothing
 * here assigns them. How they are stored and when the views refresh is left to the two abstract
 * setters.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.oblavia.fleetroot.model.NewIDCard;

import app.idcard.ui.IdCardViewModel;

public abstract class IdCardBaseBinding extends ViewDataBinding {
    // Inputs
    public final TextInputEditText firstInput;
    public final TextInputEditText secondInput;
    // Layouts
    public final LinearLayout isApprovedLayout;
    public final LinearLayout isRejectedLayout;
    public final LinearLayout rejectedLayout;
    // Labels
    public final TextView textView2;
    public final TextView textView3;
    public final TextView textView4;
    // Input Layouts
    public final TextInputLayout firstInputLayout;
    public final TextInputLayout secondInputLayout;
    // Model
    public IdCardViewModel idCardViewModel;
    /**
     * This field and idCardViewModel have no change tracking here, so assigning either one
     * directly does not request a rebind.
     */
    public NewIDCard idCard;

    /**
     * Parameter order is fixed. Only section layouts 1, 4 and 6 and labels 2, 4 and 5 are kept,
     * and the rest are dropped. Example: section4Layout becomes isRejectedLayout and
     * section4Label becomes textView3.
     */
    public IdCardBaseBinding(Object bindingComponent, View view, int localFieldCount, TextInputEditText input1,
                                TextInputEditText input2 , TextInputLayout inputLayout1, TextInputLayout inputLayout2,
                                LinearLayout section1Layout, LinearLayout section2Layout, LinearLayout section3Layout,
                                LinearLayout section4Layout, LinearLayout section5Layout, LinearLayout
                                        section6Layout, TextView section1Label, TextView section2Label, TextView
                                        section3Label, TextView section4Label, TextView section5Label) {
        super(bindingComponent, view, localFieldCount);
        // Inputs and input layouts pair up in argument order: input1 with inputLayout1 and input2
        // with inputLayout2.
        this.firstInput = input1;
        this.secondInput = input2;
        this.firstInputLayout = inputLayout1;
        this.secondInputLayout = inputLayout2;
        this.isApprovedLayout = section1Layout;
        this.isRejectedLayout = section4Layout;
        this.rejectedLayout = section6Layout;
        this.textView2 = section2Label;
        this.textView3 = section4Label;
        this.textView4 = section5Label;
    }

    /**
     * The concrete binding defines how a new card is stored and whether it triggers a rebind.
     */
    public abstract void setIdCard(NewIDCard idCard);

    public abstract void setIdCardViewModel(IdCardViewModel viewModel);
}
