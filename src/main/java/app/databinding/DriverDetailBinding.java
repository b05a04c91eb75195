/*
 * Abstract data binding for a driver detail screen that keeps five of its views as fields and
 * exposes a Driver, an int status and an ItemClickCallback as public variables, while leaving
 * setDriver and setDriverViewModel for a subclass to implement. The constructor hands the binding
 * component, root and local field count to ViewDataBinding before it stores the views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.oblavia.fleetroot.model.Driver;

import app.callbacks2.ItemClickCallback;

public abstract class DriverDetailBinding extends ViewDataBinding {

    public final LinearLayout contentLayout;
    public final RelativeLayout headerLayout;
    public final TextView nameText;
    public final TextView phoneText;
    public final TextView licenseText;

    public Driver driver;
    public int status;
    public ItemClickCallback driverViewModel;

    /**
     * Views are matched by position, so a caller must pass them in exactly this parameter order.
     */
    public DriverDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 RelativeLayout toolBarLayout, ImageView companyIcon, LinearLayout contentLayout, RelativeLayout headerLayout,
                                  TextView nameText,TextView phoneText, TextView emailText, TextView licenseText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.headerLayout = headerLayout;
        this.nameText = nameText;
        this.phoneText = phoneText;
        this.licenseText = licenseText;
    }

    public abstract void setDriverViewModel (ItemClickCallback driverViewModel);

    public abstract void setDriver(Driver driver);

}
