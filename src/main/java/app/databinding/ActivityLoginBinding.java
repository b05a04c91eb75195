/*
 * Abstract binding for a login screen layout. It keeps final references to the remember-me check
 * box and to the email and password fields, and declares setUserInfo so a subclass can bind a
 * UserInfo model.
 */
package app.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.oblavia.fleetroot.model.UserInfo;

/**
 * Abstract binding for the profile form. It exposes the remember-me box and the email and password
 * fields, all final and set once at construction.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {

  public final CheckBox cbRememberMe;

  public final TextInputEditText emailField;

  public final TextInputEditText passwordField;

  /**
   * Public and mutable. Nothing in this class assigns it, so it stays null until other code does.
   */
  public UserInfo mUserInfo;

  /**
   * The view arguments are matched by position; the binding component, root and local field count
   * pass straight through to ViewDataBinding.
   */
  public ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnLogout,
      CheckBox cbRememberMe,
      TextInputEditText emailField,
      AutoCompleteTextView autoCompleteField,
      TextInputEditText passwordField, TextInputLayout pwdLayout,
      ImageView switchTheme, View switchThemeLabel, TextInputLayout tilUserEmail,
      TextInputLayout tilUserEmployeeId, TextView tvChangePhoto) {
    // The view fields are assigned only after this call returns, so they are still null while the
    // ViewDataBinding constructor runs.
    super(_bindingComponent, _root, _localFieldCount);
    this.cbRememberMe = cbRememberMe;
    this.emailField = emailField;
    this.passwordField = passwordField;
  }

  public abstract void setUserInfo(UserInfo userInfo);

}
