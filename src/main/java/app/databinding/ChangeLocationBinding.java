package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.oblavia.fleetroot.model.ChangeLocation;

/**
 * Location change dialog binding holding eleven value texts, a ChangeLocation model and a plain
 * location name string.
 */
public abstract class ChangeLocationBinding extends ViewDataBinding {
    public final TextView valueText1;
    public final TextView valueText2;
    public final TextView valueText3;
    public final TextView valueText4;
    public final TextView valueText5;
    public final TextView valueText6;
    public final TextView valueText7;
    public final TextView valueText8;
    public final TextView valueText9;
    public final TextView valueText10;
    public final TextView valueText11;
    public ChangeLocation mChangeLocation;
    public String mLocationName;
    public ChangeLocationBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    LinearLayout contentLayout, TextView dialogTitle, TextView dialogLocationName,
                                    TextView valueText1, TextView valueText2, TextView valueText3, TextView valueText4,
                                    TextView valueText5, TextView valueText6, TextView valueText7, TextView valueText8,
                                    TextView valueText9, TextView valueText10, TextView valueText11) {
        // contentLayout, dialogTitle and dialogLocationName are accepted but not kept.
        super(_bindingComponent, _root, _localFieldCount);
        // valueText1 to valueText11 are stored in parameter order. Moving a parameter changes
        // which view each field refers to.
        this.valueText1 = valueText1;
        this.valueText2 = valueText2;
        this.valueText3 = valueText3;
        this.valueText4 = valueText4;
        this.valueText5 = valueText5;
        this.valueText6 = valueText6;
        this.valueText7 = valueText7;
        this.valueText8 = valueText8;
        this.valueText9 = valueText9;
        this.valueText10 = valueText10;
        this.valueText11 = valueText11;
    }

    public abstract void setChangeLocation(ChangeLocation ChangeLocation);

    public abstract void setLocationName(String LocationName);
}
