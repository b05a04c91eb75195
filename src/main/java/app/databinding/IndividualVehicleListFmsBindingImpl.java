/*
 * Turns one Vehicle into the text, colour and visibility of a list row, and routes row clicks to a
 * listener that can be replaced. The constructor maps 15 view slots, clears binding tags,
 * registers itself on the root, creates four BindingClickListener objects with ids 1 to 4 and asks
 * for a full bind. setVehicle, setOnClickListener, onFieldChange and invalidateAll only set bits
 * in dirtyFlags and call requestRebind. executeBindings later takes and clears the bits, reads
 * just the vehicle properties whose masks are dirty and writes the matching views, while
 * handleClick reads mOnClickListener at click time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.listener.BindingClickListener;
import app.util.AppUtils;
import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.model.Driver;
import com.oblavia.fleetroot.model.Vehicle;
import com.oblavia.fleetroot.model.VehicleGroup;
import com.oblavia.fleetroot.model.VehicleModel;
import com.oblavia.fleetroot.model.VehicleStatus;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.util.DateUtils;

import java.util.List;
import java.util.TreeMap;

/**
 * Binds one Vehicle and one click listener to a vehicle row. All four clickable views report to
 * that same listener.
 */
public class IndividualVehicleListFmsBindingImpl extends IndividualVehicleListFmsBinding implements BindingClickListener.ClickHandler {

    /**
     * Maps views that have an id but no binding tag to slots 12 to 14 of the 15-slot bindings
     * array. The other slots come from the layout's binding tags.
     */
    public static final SparseIntArray VIEW_ID_INDEX = new SparseIntArray();
    // Bit 1 marks the vehicle, bit 2 the click listener, 0x200 a full rebind; the others track vehicle properties.
    public long dirtyFlags = -1L;
    /**
     * containerLayout (slot 0) and vehicleLayout (slot 3) are tag-bound views kept only in this
     * class. The base class receives slot 14 as its RelativeLayout parameter but does not store
     * it.
     */
    public final LinearLayout containerLayout;
    public final RelativeLayout vehicleLayout;
    public final View.OnClickListener clickListenerCard;
    public final View.OnClickListener clickListenerLayout;
    public final View.OnClickListener clickListenerDetail;
    public final View.OnClickListener clickListenerRow;

    static {
        // Slot 12 reaches the base as the CardView, 13 as editIcon and 14 as the RelativeLayout,
        // so these ids must stay on views of those types or the constructor's casts fail.
        VIEW_ID_INDEX.put(R.id.cvVehicle, 12);
        VIEW_ID_INDEX.put(R.id.ivVehicle, 13);
        VIEW_ID_INDEX.put(R.id.llVehicle, 14);
    }

    public IndividualVehicleListFmsBindingImpl(DataBindingComponent bindingComponent, View view) {
        // 15 is the slot count. Every index cast below must stay under it and match the layout.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 15, null, VIEW_ID_INDEX));
    }

    private IndividualVehicleListFmsBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot trace: 7 becomes icon, 1 detailsLayout, 6 nameText, 11 regNoText, 9 makeText, 8
        // modelText, 10 yearText, 2 statusText, 4 dateText and 5 divider. The local field count 1
        // reserves slot 0 for the vehicle registered in setVehicle.
        super(bindingComponent, view, 1, (CardView) bindings[12], (ImageView) bindings[7], (ImageView) bindings[13],
                (RelativeLayout) bindings[14], (LinearLayout) bindings[1], (TextView) bindings[6],
                (TextView) bindings[11], (TextView) bindings[9], (TextView) bindings[8], (TextView) bindings[10],
                (TextView) bindings[2], (TextView) bindings[4], (View) bindings[5]);
        // The binding tags are only needed while mapping, so they are cleared once the views are
        // found.
        this.icon.setTag(null);
        this.detailsLayout.setTag(null);
        this.containerLayout = (LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.vehicleLayout = (RelativeLayout) bindings[3];
        this.vehicleLayout.setTag(null);
        this.nameText.setTag(null);
        this.makeText.setTag(null);
        this.yearText.setTag(null);
        this.modelText.setTag(null);
        this.dateText.setTag(null);
        this.statusText.setTag(null);
        this.regNoText.setTag(null);
        this.divider.setTag(null);
        // Registers this binding on the root view so it can be looked up from the view later.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // The ids 1 to 4 are what handleClick switches on, so they must stay in step with its
        // cases.
        this.clickListenerCard = new BindingClickListener(this, 4);
        this.clickListenerLayout = new BindingClickListener(this, 1);
        this.clickListenerDetail = new BindingClickListener(this, 2);
        this.clickListenerRow = new BindingClickListener(this, 3);
        // Schedules the first full bind. Until it runs, no view shows vehicle data.
        invalidateAll();
    }

    /**
     * Local field 0 is the vehicle registered in setVehicle; other sources are ignored. Field 0
     * refreshes every vehicle view. Each other listed field sets one bit that refreshes only its
     * own views: field 98 sets 4, which only the vehicle number mask 517 contains. Unlisted fields
     * return false and trigger no rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        Vehicle vehicle = (Vehicle) object;
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= (long) 1L;
                }
                return true;
            }
            case 98: {
                synchronized (this) {
                    dirtyFlags |= 4L;
                }
                return true;
            }
            // Field 21 sets 8, which appears only in mask 521, so just the driver name and the
            // divider are refreshed.
            case 21: {
                synchronized (this) {
                    dirtyFlags |= 8L;
                }
                return true;
            }
            // Fields 103 and 97 set 16 and 32. Both appear only in mask 561, so each refreshes the
            // combined model and year text.
            case 103: {
                synchronized (this) {
                    dirtyFlags |= 16L;
                }
                return true;
            }
            case 97: {
                synchronized (this) {
                    dirtyFlags |= 32L;
                }
                return true;
            }
            // Field 95 sets 64, which appears only in mask 577, the group text.
            case 95: {
                synchronized (this) {
                    dirtyFlags |= 64L;
                }
                return true;
            }
            // Field 61 sets 128, which appears only in mask 641, the odometer text.
            case 61: {
                synchronized (this) {
                    dirtyFlags |= 128L;
                }
                return true;
            }
            // Field 35 sets 256, which appears only in mask 769, the horometer text.
            case 35: {
                synchronized (this) {
                    dirtyFlags |= 256L;
                }
                return true;
            }
        }
        // No field id sets a bit for the status text alone, so it refreshes only through field 0,
        // setVehicle or invalidateAll.
        return false;
    }

    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        // This only sets bit 2, which no view mask contains. The attached listeners stay as they
        // are and forward to the new listener on the next click.
        this.mOnClickListener = listener;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        // 11 is the same id that setVariable accepts for the listener.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setVehicle(Vehicle vehicle) {
        // Registering before storing moves the property observer off the previous vehicle.
        updateRegistration(0, vehicle);
        this.mVehicle = vehicle;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        // 92 must match the id accepted in setVariable.
        notifyPropertyChanged(92);
        // requestRebind only schedules the bind; the views change when executeBindings runs.
        super.requestRebind();
    }

    // Every callback id forwards the click to the bound listener.
    @Override
    public final void handleClick(int sourceId, View callbackArg_0) {
        View.OnClickListener onClickListener;
        // A click that arrives while no listener is set is dropped. Id 1 is the container, 2 the
        // detail layout, 3 the vehicle layout and 4 the action button.
        switch (sourceId) {
            case 1: {
                // Each case reads mOnClickListener into a local once, so the null check and the
                // call see the same listener.
                onClickListener = this.mOnClickListener;
                if (!(onClickListener != null)) return;
                onClickListener.onClick(callbackArg_0);
                return;
            }
            case 2: {
                onClickListener = this.mOnClickListener;
                if (!(onClickListener != null)) return;
                onClickListener.onClick(callbackArg_0);
                return;
            }
            case 3: {
                onClickListener = this.mOnClickListener;
                if (!(onClickListener != null)) return;
                onClickListener.onClick(callbackArg_0);
                return;
            }
            case 4: {
                onClickListener = this.mOnClickListener;
                if (!(onClickListener != null)) return;
                onClickListener.onClick(callbackArg_0);
                return;
            }
        }
    }

    /**
     * Flags are read and cleared under the lock, so changes made during the bind set fresh bits
     * for the next pass. Bits 0x400 and above are only set on the local copy, to steer branches
     * within this pass.
     */
    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // The vehicle field is read once, so every property in this pass comes from the same
        // object even if setVehicle runs meanwhile.
        Vehicle vehicle = this.mVehicle;
        int noStatus;
        String vehicleNo;
        String year;
        int hasYear;
        String odometer;
        String driverName;
        int noDriver;
        String horometerCode;
        String groupName;
        List<VehicleStatus> statusList;
        String modelName;
        // 1021 covers every vehicle bit plus 512 but not 2, so a listener-only change skips all
        // vehicle reads.
        if ((flags & 1021L) != 0L) {
            // 513 is the status mask, so the status list is re-read only for bit 1 or a full
            // rebind.
            if ((flags & 513L) != 0L) {
                if (vehicle != null) {
                    statusList = vehicle.getVehicleStatusList();
                } else {
                    statusList = null;
                }
                // A null or empty status list counts as no status. 0x10000 is set only for a
                // non-empty list.
                if ((statusList != null ? statusList.size() : 0) == 0) {
                    // Example: an empty list gives noStatus 1 and bit 0x20000, so status stays 0
                    // and statusText shows the name mapped to 0.
                    noStatus = 1;
                } else {
                    noStatus = 0;
                }
                if ((flags & 513L) != 0L) {
                    if (noStatus != 0) {
                        flags |= 0x20000L;
                    } else {
                        flags |= 0x10000L;
                    }
                }
            } else {
                noStatus = 0;
                statusList = null;
            }
            // Mask 517 means bit 4, 1 or 512. When none of these is set, vehicleNo stays null and
            // regNoText is not written.
            vehicleNo = (flags & 517L) != 0L && vehicle != null ? vehicle.getVehicleNo() : null;
            // Year and model share mask 561 because the model text combines them.
            if ((flags & 561L) != 0L) {
                VehicleModel vehicleModel;
                if (vehicle != null) {
                    year = vehicle.getYear();
                    vehicleModel = vehicle.getVehicleModel();
                } else {
                    year = null;
                    vehicleModel = null;
                }
                int length = year != null ? year.length() : 0;
                modelName = vehicleModel != null ? vehicleModel.getName() : null;
                // A year shorter than two characters is treated as absent, so "7" adds no suffix.
                if (length > 1) {
                    hasYear = 1;
                } else {
                    hasYear = 0;
                }
                if ((flags & 561L) != 0L) {
                    if (hasYear != 0) {
                        // 0x800 turns on the year suffix built below; 0x400 marks the no-year
                        // case.
                        flags |= 0x800L;
                    } else {
                        flags |= 0x400L;
                    }
                }
            } else {
                hasYear = 0;
                year = null;
                modelName = null;
            }
            // The value is followed by " kms". A missing vehicle shows "0 kms".
            odometer = (flags & 641L) != 0L
                    ? String.valueOf((vehicle != null ? vehicle.getOdometer() : 0) + " kms") : null;
            // Mask 521 means bit 8, 1 or 512 re-reads the driver, which feeds both nameText and
            // the divider's visibility.
            if ((flags & 521L) != 0L) {
                Driver driver;
                if (vehicle != null) {
                    driver = vehicle.getDriver();
                } else {
                    driver = null;
                }
                driverName = driver != null ? driver.getName() : null;
                if (driver == null) {
                    noDriver = 1;
                } else {
                    noDriver = 0;
                }
                if ((flags & 521L) != 0L) {
                    if (noDriver != 0) {
                        flags |= 0x2000L;
                    } else {
                        flags |= 0x1000L;
                    }
                }
            } else {
                noDriver = 0;
                driverName = null;
            }
            // Mask 769 covers bit 256, 1 or 512. Outside it the horometer text stays null and
            // makeText is not written.
            horometerCode = (flags & 769L) != 0L
                    ? String.valueOf(vehicle != null ? vehicle.getHorometer() : null) : null;
            // Under mask 577, a null vehicle or a vehicle with no group leaves the group text
            // null.
            if ((flags & 577L) != 0L) {
                VehicleGroup vehicleGroup;
                if (vehicle != null) {
                    vehicleGroup = vehicle.getVehicleGroup();
                } else {
                    vehicleGroup = null;
                }
                groupName = vehicleGroup != null ? vehicleGroup.getName() : null;
            } else {
                groupName = null;
            }
        } else {
            hasYear = 0;
            noStatus = 0;
            noDriver = 0;
            groupName = null;
            vehicleNo = null;
            year = null;
            odometer = null;
            horometerCode = null;
            statusList = null;
            driverName = null;
            modelName = null;
        }
        // The status name map is fetched only when statusText will be written in this pass.
        TreeMap vehicleStatusMap = (flags & 513L) != 0L ? AppUtils.getVehicleStatuses() : null;
        int status;
        // This is reached only for a non-empty list, so get(0) never runs on an empty one. The
        // first entry decides the status.
        if ((flags & 65536L) != 0L) {
            VehicleStatus vs;
            if (statusList != null) {
                vs = statusList.get(0);
            } else {
                vs = null;
            }
            // A null first entry also gives status 0.
            status = vs != null ? vs.getStatus() : 0;
        } else {
            status = 0;
        }
        int noDriverViewVisibility;
        // 0x1000 means a driver exists. The driver row is hidden (8) when that driver has no name.
        if ((flags & 4096L) != 0L) {
            boolean noDriverName = driverName == null;
            if (noDriverName) {
                flags |= 0x8000L;
            } else {
                flags |= 0x4000L;
            }
            noDriverViewVisibility = noDriverName ? 8 : 0;
        } else {
            noDriverViewVisibility = 0;
        }
        // Example: model "X" with year "7" has length 1, so hasYear is 0 and 0x800 stays clear.
        // This suffix is then null and is replaced by "" below, giving "X".
        String yearSuffix = (flags & 2048L) != 0L ? DateUtils.concat(" - ", year) : null;
        String vehicleName;
        if ((flags & 561L) != 0L) {
            // Without a usable year the suffix is empty rather than null, so concat always
            // receives a string. A null model name leaves the text null even when a year exists.
            if (hasYear == 0) {
                yearSuffix = "";
            }
            // Example: model "X" with year "2019" has length 4, so hasYear is 1 and the text is
            // "X" followed by whatever DateUtils.concat returns for " - " and "2019".
            vehicleName = modelName != null ? modelName.concat(yearSuffix) : null;
        } else {
            vehicleName = null;
        }
        // With no driver at all the row is hidden too. It shows only for a driver that has a name.
        if ((flags & 521L) != 0L) {
            if (noDriver != 0) {
                noDriverViewVisibility = 8;
            }
        } else {
            noDriverViewVisibility = 0;
        }
        int statusColor;
        String statusName;
        if ((flags & 513L) != 0L) {
            // With no status, status 0 is used for both the name and the colour lookup.
            if (noStatus != 0) {
                status = 0;
            }
            statusName = vehicleStatusMap != null ? (String) vehicleStatusMap.get(Integer.valueOf(status)) : null;
            // safeUnbox turns a missing colour into 0.
            statusColor = ViewDataBinding.safeUnbox((Integer) AppUtils.getStatusColors(this.statusText).get(status));
        } else {
            statusColor = 0;
            statusName = null;
        }
        // Listeners are attached only on a full rebind. They never need replacing because they
        // forward to whatever onClickListener holds.
        if ((flags & 512L) != 0L) {
            // Here icon is the view given id 4.
            this.icon.setOnClickListener(clickListenerCard);
            this.detailsLayout.setOnClickListener(clickListenerDetail);
            this.containerLayout.setOnClickListener(clickListenerLayout);
            this.vehicleLayout.setOnClickListener(clickListenerRow);
        }
        if ((flags & 521L) != 0L) {
            TextViewBindingAdapter.setText(this.nameText, driverName);
            // Visibility trace: a driver with a name gives 0 (shown). A driver with no name gives
            // 8 in the 0x1000 branch, and no driver at all gives 8 in the later noDriver check.
            this.divider.setVisibility(noDriverViewVisibility);
        }

        // The view names differ from the values: makeText gets the horometer, yearText the group
        // name, modelText the model and year, and dateText the odometer.
        if ((flags & 769L) != 0L) {
            TextViewBindingAdapter.setText(this.makeText, horometerCode);
        }
        if ((flags & 577L) != 0L) {
            TextViewBindingAdapter.setText(this.yearText, groupName);
        }
        if ((flags & 561L) != 0L) {
            TextViewBindingAdapter.setText(this.modelText, vehicleName);
        }
        if ((flags & 641L) != 0L) {
            TextViewBindingAdapter.setText(this.dateText, odometer);
        }
        // Name and colour are written together under mask 513, so they always come from the same
        // status code.
        if ((flags & 513L) != 0L) {
            TextViewBindingAdapter.setText(this.statusText, statusName);
            // A missing colour arrives here as 0, which Android treats as fully transparent.
            this.statusText.setTextColor(statusColor);
        }
        if ((flags & 517L) != 0L) {
            TextViewBindingAdapter.setText(this.regNoText, vehicleNo);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Stays true from construction until the first executeBindings, because invalidateAll
        // leaves 512 set.
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    /**
     * This replaces the bits rather than adding to them. 512 is part of every view mask, so it
     * alone refreshes all views and the click listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 512L;
        }
        requestRebind();
    }

    /**
     * Returns false for ids this layout does not declare.
     */
    @Override
    public boolean setVariable(int variableId, Object obj) {
        boolean z;
        // 92 is the vehicle and 11 the listener, the same ids the setters pass to
        // notifyPropertyChanged.
        if (92 == variableId) {
            setVehicle((Vehicle) obj);
            z = true;
        } else if (11 == variableId) {
            setOnClickListener((View.OnClickListener) obj);
            z = true;
        } else {
            z = false;
        }
        return z;
    }
}
