/*
 * Abstract data-binding base for a location-change dialog. A concrete subclass passes in the
 * inflated views. The constructor keeps eleven of the TextViews as public final fields and drops
 * contentLayout, dialogTitle and dialogLocationName. The model and the name reach subclasses
 * through the two abstract setters, and their implementations decide how the values are shown.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.oblavia.fleetroot.model.ChangeLocation;

/**
 * Location change dialog binding holding eleven texts, a ChangeLocation model and a plain
 * location name string.
 */
public abstract class ChangeLocationBinding extends ViewDataBinding {
    public final TextView tvAddress;
    public final TextView tvChangeLocationNo;
    public final TextView tvDate;
    public final TextView tvName;
    public final TextView tvRemark;
    public final TextView tvRemarkLabel;
    public final TextView tvStatus;
    public final TextView tvStudentName;
    public final TextView tvStudentNo;
    public final TextView tvTripType;
    public final TextView tvUpdatedAddress;
    /**
     * Public and non-final, and no code in this class assigns it or mLocationName, so both stay
     * null until something outside this class writes them.
     */
    public ChangeLocation mChangeLocation;
    public String mLocationName;
    public ChangeLocationBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    LinearLayout contentLayout, TextView dialogTitle, TextView dialogLocationName,
                                    TextView tvAddress, TextView tvChangeLocationNo, TextView tvDate, TextView tvName,
                                    TextView tvRemark, TextView tvRemarkLabel, TextView tvStatus, TextView tvStudentName,
                                    TextView tvStudentNo, TextView tvTripType, TextView tvUpdatedAddress) {
        // _localFieldCount is handed straight to ViewDataBinding, which uses it as the number of
        // observable fields it tracks for this binding.
        super(_bindingComponent, _root, _localFieldCount);
        // tvAddress to tvUpdatedAddress are stored in parameter order. Moving a parameter changes
        // which view each field refers to.
        this.tvAddress = tvAddress;
        this.tvChangeLocationNo = tvChangeLocationNo;
        this.tvDate = tvDate;
        this.tvName = tvName;
        this.tvRemark = tvRemark;
        this.tvRemarkLabel = tvRemarkLabel;
        this.tvStatus = tvStatus;
        this.tvStudentName = tvStudentName;
        this.tvStudentNo = tvStudentNo;
        this.tvTripType = tvTripType;
        this.tvUpdatedAddress = tvUpdatedAddress;
    }

    /**
     * Abstract, so only the concrete binding defines whether setting the model also stores it in
     * mChangeLocation and triggers a rebind.
     */
    public abstract void setChangeLocation(ChangeLocation ChangeLocation);

    public abstract void setLocationName(String LocationName);
}
