/*
 * Exposes two text-input layouts, a hint view and an error view from a form layout, with one
 * Boolean variable set through setEnabled. The constructor receives every view of the layout in a
 * fixed parameter order, passes the base arguments to ViewDataBinding and keeps four of them. The
 * rest are reachable only through the root view.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FilterFormBinding extends ViewDataBinding {

    public final TextInputLayout emailLayout;
    public final TextInputLayout passwordLayout;
    public final TextView hintView;
    public final TextView errorView;
    // variables
    public Boolean mEnabled;

    public FilterFormBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnSubmit, com.google.android.material.button.MaterialButton btnSubmit2
        , TextInputEditText emailInput, TextInputEditText passwordInput, TextView pickDateBtn
        , EditText plateNoInput, TextInputLayout plateNoLayout, ImageView pointsSummary
        , ImageView pointsTriangle, RelativeLayout plateNumberLayout
        , RadioButton rbSMS, RadioButton rbSMS2, android.widget.RadioGroup rgAlertType
        , TextInputLayout emailLayout, TextInputLayout passwordLayout, TextView tvAlertMsg1
        , TextView tvAllpdf, TextView tvFromDateLable, TextView tvFromDateLable2
        , TextView tvPdf, TextView tvPdf2, TextView tvRTON
        , TextView tvSendSMS, TextView tvSubmitNote, TextView tvSubmitNote2
        , TextView errorView, TextView hintView, TextView apiDesc
        , TextView versionName
    ) {
        // Arguments are matched by position alone, so a subclass that passes its casts in a
        // different order puts different views into these fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.emailLayout = emailLayout;
        this.passwordLayout = passwordLayout;
        this.hintView = tvSubmitNote2;
        this.errorView = errorView;
    }
    public abstract void setEnabled(Boolean enabled);
}
