/*
 * Binds one observable Vehicle to a vehicle card: plate, model with year, status name and colour,
 * odometer, engine and chassis numbers, tank capacity, four fuel-type icons and an attachment
 * count. The vehicle and its registration are observed through updateRegistration, and each change
 * callback sets a bit in mDirtyFlags naming the view group to refresh. executeBindings copies and
 * clears those bits under the lock, then tests masks so each group is recomputed and written only
 * when its inputs changed. Higher bits set only on the local copy record which branch was taken,
 * such as an empty status list, a registration attachment or a fuel-type match.
 */
package app.databinding;

import android.content.res.ColorStateList;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.util.AppUtils;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.util.DateUtils;

import com.oblavia.fleetroot.model.AdditionalInfo;
import com.oblavia.fleetroot.model.Attachment;
import com.oblavia.fleetroot.model.Insurance;
import com.oblavia.fleetroot.model.Registration;
import com.oblavia.fleetroot.model.Vehicle;
import com.oblavia.fleetroot.model.VehicleModel;
import com.oblavia.fleetroot.model.VehicleStatus;

import java.util.List;
import java.util.TreeMap;

public class VehicleItemBinding extends VehicleSummaryBinding  {

    /**
     * Maps the card, the vehicle image and the gallery icon to slots 13–15; these views carry no
     * bound expression.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bits 0x1–0x100 come from change callbacks, 0x2 also from setVehicle, and 0x200 from
     * invalidateAll; every mask in executeBindings contains 0x2 and 0x200, so a new vehicle or a
     * full invalidation refreshes every view.
     */
    public long mDirtyFlags = -1L;
    public final RelativeLayout mboundView0;
    /**
     * mboundView7 to mboundView10 are the fuel icons for types 0 to 3 and only receive a tint;
     * mboundView3, 5, 6, 11 and 12 show odometer, engine number, chassis number, tank capacity and
     * attachment count.
     */
    public final ImageView mboundView10;
    public final TextView mboundView11;
    public final TextView mboundView12;
    public final TextView mboundView3;
    public final TextView mboundView5;
    public final TextView mboundView6;
    public final ImageView mboundView7;
    public final ImageView mboundView8;
    public final ImageView mboundView9;

    static {
        sViewsWithIds.put(com.oblavia.fleetroot.R.id.cardView, 13);
        sViewsWithIds.put(com.oblavia.fleetroot.R.id.ivVehicle, 14);
        sViewsWithIds.put(com.oblavia.fleetroot.R.id.ivGallary, 15);
    }

    public VehicleItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }
    private VehicleItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed objects: slot 0 watches the registration and slot 1 the
        // vehicle, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (CardView) bindings[13]
            , (ImageView) bindings[15]
            , (ImageView) bindings[14]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (ImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (ImageView) bindings[9];
        this.mboundView9.setTag(null);
        this.statusText.setTag(null);
        this.nameText.setTag(null);
        this.plateText.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Sets only 0x200, which every mask contains, so the first pass writes all views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 92 is accepted; any other id returns false so the caller knows this layout lacks
        // that variable.
        if (92 == variableId) {
            setVehicle((Vehicle) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVehicle(Vehicle vehicle) {
        // Observes the new vehicle in slot 1 so its property changes reach onChangeVehicle; the
        // same call stops observing the vehicle held there before.
        updateRegistration(1, vehicle);
        this.vehicle = vehicle;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(92);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVehicleRegistration((Registration) object, fieldId);
            case 1 :
                return onChangeVehicle((Vehicle) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVehicleRegistration(Registration vehicleRegistration, int fieldId) {
        // Only a whole-object change (field id 0) counts here; it sets 0x1, which only the
        // registration mask 0x203 reads, so it refreshes the attachment count alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    // Each vehicle field id marks the dirty bit of the views that show that field.
    private boolean onChangeVehicle(Vehicle vehicle, int fieldId) {
        // Tracing the masks: id 0 sets 0x2, which refreshes everything; 98 reaches only plateText;
        // 97 and 103 only nameText; 61 only the odometer; 2 only engine and chassis; 31 only the
        // fuel icons; 30 only tank capacity; 70 only the attachment count.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 98) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 97) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 103) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 61) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 2) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 31) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 30) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 70) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // Other field ids return false, so those property changes cause no rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copying and clearing under the lock means a setter that runs during this pass sets
            // fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        Vehicle vehicle = this.vehicle;
        int vehicleFuelType = 0;
        String vehicleStatusName = null;
        boolean vehicleStatusListIsEmpty;
        boolean registrationHasAttachment;
        int fuelType3Tint;
        int fuelType2Tint;
        int fuelType1Tint;
        int fuelType0Tint;
        String engineNumberText;
        String chassisNumberText;
        String vehicleOdometerKm;
        String vehicleFuelTankCapacityLitre;
        List<VehicleStatus> vehicleStatusList;
        String vehicleVehicleNo;
        String vehicleModelNameYear;

        // 0x3ff covers every bit a setter, callback or invalidation can set; when none is set the
        // else branch leaves all computed values at their defaults.
        if ((dirtyFlags & 0x3ffL) != 0L) {
            long statusListDirty = dirtyFlags & 0x202L;
            if (statusListDirty != 0L) {
                if (vehicle != null) {
                    vehicleStatusList = vehicle.getVehicleStatusList();
                } else {
                    vehicleStatusList = null;
                }
                // A null list counts as empty; 0x2000000 marks empty and 0x1000000 non-empty, and
                // only the latter lets the status step read element 0.
                vehicleStatusListIsEmpty = (vehicleStatusList != null ? vehicleStatusList.size() : 0) == 0;
                if (statusListDirty != 0L) {
                    if (vehicleStatusListIsEmpty) {
                        dirtyFlags |= 0x2000000L;
                    } else {
                        dirtyFlags |= 0x1000000L;
                    }
                }
            } else {
                vehicleStatusListIsEmpty = false;
                vehicleStatusList = null;
            }
            if ((dirtyFlags & 0x206L) != 0L && vehicle != null) {
                vehicleVehicleNo = vehicle.getVehicleNo();
            } else {
                vehicleVehicleNo = null;
            }
            long registrationDirty = dirtyFlags & 0x203L;
            if (registrationDirty != 0L) {
                Registration vehicleRegistration;
                if (vehicle != null) {
                    vehicleRegistration = vehicle.getRegistration();
                } else {
                    vehicleRegistration = null;
                }
                // Re-observes whatever registration the vehicle now holds, so replacing the
                // registration moves the slot-0 listener to the new object.
                updateRegistration(0, vehicleRegistration);
                Attachment registrationAttachment;
                if (vehicleRegistration != null) {
                    registrationAttachment = vehicleRegistration.getAttachment();
                } else {
                    registrationAttachment = null;
                }
                // The registration counts as attached only when its attachment's data is non-null;
                // 0x8000 records yes and 0x4000 no for the count built below.
                registrationHasAttachment =
                        (registrationAttachment != null ? registrationAttachment.getAttachmentData() : null) != null;
                if (registrationDirty != 0L) {
                    if (registrationHasAttachment) {
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                    }
                }
            } else {
                registrationHasAttachment = false;
            }
            long fuelTypeDirty = dirtyFlags & 0x282L;
            if (fuelTypeDirty != 0L) {
                if (vehicle != null) {
                    // With no vehicle the type stays 0, so the type-0 icon (mboundView7) is tinted
                    // as the match.
                    vehicleFuelType = vehicle.getFuelType();
                }
                boolean isFuelType3 = vehicleFuelType == 3;
                boolean isFuelType2 = vehicleFuelType == 2;
                boolean isFuelType1 = vehicleFuelType == 1;
                // A type outside 0–3 matches no icon, so all four get the grey tint; the branch
                // bits set next live only in the local copy.
                boolean isFuelType0 = vehicleFuelType == 0;
                if (fuelTypeDirty != 0L) {
                    dirtyFlags |= isFuelType3 ? 0x2000L : 0x1000L;
                }
                if ((dirtyFlags & 0x282L) != 0L) {
                    dirtyFlags |= isFuelType2 ? 0x20000L : 0x10000L;
                }
                if ((dirtyFlags & 0x282L) != 0L) {
                    dirtyFlags |= isFuelType1 ? 0x200000L : 0x100000L;
                }
                if ((dirtyFlags & 0x282L) != 0L) {
                    dirtyFlags |= isFuelType0 ? 0x80000L : 0x40000L;
                }
                // The icon of the vehicle's fuel type is tinted black, the others grey.
                fuelType3Tint = isFuelType3
                        ? ViewDataBinding.getColorFromResource(mboundView10, com.oblavia.fleetroot.R.color.black)
                        : ViewDataBinding.getColorFromResource(mboundView10, com.oblavia.fleetroot.R.color.gray_400);
                fuelType2Tint = isFuelType2
                        ? ViewDataBinding.getColorFromResource(mboundView9, com.oblavia.fleetroot.R.color.black)
                        : ViewDataBinding.getColorFromResource(mboundView9, com.oblavia.fleetroot.R.color.gray_400);
                fuelType1Tint = isFuelType1
                        ? ViewDataBinding.getColorFromResource(mboundView8, com.oblavia.fleetroot.R.color.black)
                        : ViewDataBinding.getColorFromResource(mboundView8, com.oblavia.fleetroot.R.color.gray_400);
                fuelType0Tint = isFuelType0
                        ? ViewDataBinding.getColorFromResource(mboundView7, com.oblavia.fleetroot.R.color.black)
                        : ViewDataBinding.getColorFromResource(mboundView7, com.oblavia.fleetroot.R.color.gray_400);
            } else {
                fuelType3Tint = 0;
                fuelType2Tint = 0;
                fuelType0Tint = 0;
                fuelType1Tint = 0;
            }
            if ((dirtyFlags & 0x242L) != 0L) {
                AdditionalInfo vehicleAdditionalInfo;
                if (vehicle != null) {
                    vehicleAdditionalInfo = vehicle.getAdditionalInfo();
                } else {
                    vehicleAdditionalInfo = null;
                }
                String vehicleAdditionalInfoEngineNumber;
                String vehicleAdditionalInfoChassisNumber;
                if (vehicleAdditionalInfo != null) {
                    vehicleAdditionalInfoEngineNumber = vehicleAdditionalInfo.getEngineNumber();
                    vehicleAdditionalInfoChassisNumber = vehicleAdditionalInfo.getChassisNumber();
                } else {
                    vehicleAdditionalInfoChassisNumber = null;
                    vehicleAdditionalInfoEngineNumber = null;
                }
                engineNumberText = AppUtils.toDisplayText(vehicleAdditionalInfoEngineNumber);
                chassisNumberText = AppUtils.toDisplayText(vehicleAdditionalInfoChassisNumber);
            } else {
                chassisNumberText = null;
                engineNumberText = null;
            }
            if ((dirtyFlags & 0x21aL) != 0L) {
                String vehicleYear;
                VehicleModel vehicleVehicleModel;
                if (vehicle != null) {
                    vehicleYear = vehicle.getYear();
                    vehicleVehicleModel = vehicle.getVehicleModel();
                } else {
                    vehicleYear = null;
                    vehicleVehicleModel = null;
                }
                // The model name is joined with " - " first and the year appended, both through
                // DateUtils.concat; a missing model passes null as the name.
                vehicleModelNameYear = DateUtils.concat(
                        DateUtils.concat(vehicleVehicleModel != null ? vehicleVehicleModel.getName() : null, " - "),
                        vehicleYear);
            } else {
                vehicleModelNameYear = null;
            }
            // Example: odometer 1200 gives "1200 kms", and no vehicle gives "0 kms".
            vehicleOdometerKm = (dirtyFlags & 0x222L) != 0L
                    ? (vehicle != null ? vehicle.getOdometer() : 0) + " kms" : null;
            // The capacity becomes a string before DateUtils.concat adds " litr", so no vehicle
            // passes "0".
            vehicleFuelTankCapacityLitre = (dirtyFlags & 0x302L) != 0L
                    ? DateUtils.concat(String.valueOf(vehicle != null ? vehicle.getFuelTankCapacity() : 0), " litr")
                    : null;
        } else {
            registrationHasAttachment = false;
            fuelType3Tint = 0;
            fuelType2Tint = 0;
            fuelType0Tint = 0;
            fuelType1Tint = 0;
            vehicleStatusListIsEmpty = false;
            vehicleModelNameYear = null;
            vehicleOdometerKm = null;
            vehicleVehicleNo = null;
            chassisNumberText = null;
            engineNumberText = null;
            vehicleFuelTankCapacityLitre = null;
            vehicleStatusList = null;
        }
        TreeMap<Integer, String> vehicleStatuses;
        if ((dirtyFlags & 0x202L) != 0L) {
            // The status-name table is fetched only when the status group is dirty; otherwise it
            // stays null and no name lookup happens.
            vehicleStatuses = AppUtils.getVehicleStatuses();
        } else {
            vehicleStatuses = null;
        }
        int statusColor = 0;
        int vehicleStatus;
        // Element 0 is read only under 0x1000000, which is set only for a non-empty list; a null
        // first element gives status 0.
        if ((dirtyFlags & 0x1000000L) != 0L) {
            VehicleStatus firstVehicleStatus;
            if (vehicleStatusList != null) {
                firstVehicleStatus = vehicleStatusList.get(0);
            } else {
                firstVehicleStatus = null;
            }
            if (firstVehicleStatus != null) {
                vehicleStatus = firstVehicleStatus.getStatus();
            } else {
                vehicleStatus = 0;
            }
        } else {
            vehicleStatus = 0;
        }
        // Number of attached documents, counting registration and insurance.
        String attachmentCountWithoutRegistration;
        String attachmentCount;
        // 0x4000 and 0x8000 are set only inside the registration step, so insurance is read only
        // when the registration group is dirty.
        if ((dirtyFlags & 0xc000L) != 0L) {
            Insurance vehicleInsurance;
            if (vehicle != null) {
                vehicleInsurance = vehicle.getInsurance();
            } else {
                vehicleInsurance = null;
            }
            Attachment insuranceAttachment;
            if (vehicleInsurance != null) {
                insuranceAttachment = vehicleInsurance.getAttachment();
            } else {
                insuranceAttachment = null;
            }
            boolean insuranceHasAttachment =
                    (insuranceAttachment != null ? insuranceAttachment.getAttachmentData() : null) != null;
            if ((dirtyFlags & 0x4000L) != 0L) {
                dirtyFlags |= insuranceHasAttachment ? 0x800L : 0x400L;
            }
            if ((dirtyFlags & 0x8000L) != 0L) {
                dirtyFlags |= insuranceHasAttachment ? 0x800000L : 0x400000L;
            }
            attachmentCountWithoutRegistration = (dirtyFlags & 0x4000L) != 0L
                    ? insuranceHasAttachment ? "1" : "0" : null;
            // Example: registration and insurance both attached gives "2", registration only gives
            // "1", insurance only gives "1", neither gives "0".
            attachmentCount = (dirtyFlags & 0x8000L) != 0L
                    ? insuranceHasAttachment ? "2" : "1" : null;
        } else {
            attachmentCount = null;
            attachmentCountWithoutRegistration = null;
        }
        long registrationDirty = dirtyFlags & 0x203L;
        if (registrationDirty != 0L) {
            // Without a registration attachment the count falls back to the insurance-only value;
            // outside the registration group it stays null and mboundView12 is not written.
            if (!registrationHasAttachment) {
                attachmentCount = attachmentCountWithoutRegistration;
            }
        } else {
            attachmentCount = null;
        }
        long statusDirty = dirtyFlags & 0x202L;
        if (statusDirty != 0L) {
            // An empty list maps to status 0; the name comes from the status table and the colour
            // from AppUtils.getStatusColors, where safeUnbox turns a missing entry into 0.
            if (vehicleStatusListIsEmpty) {
                vehicleStatus = 0;
            }
            if (vehicleStatuses != null) {
                vehicleStatusName = vehicleStatuses.get(vehicleStatus);
            }
            statusColor = ViewDataBinding.safeUnbox((Integer) AppUtils.getStatusColors(statusText).get(vehicleStatus));
        }
        // Tints are applied only on API 21 or newer; on older devices the icons keep the tint from
        // the layout.
        if ((dirtyFlags & 0x282L) != 0L && getBuildSdkInt() >= 21) {
            mboundView10.setImageTintList(ColorStateList.valueOf(fuelType3Tint));
            mboundView7.setImageTintList(ColorStateList.valueOf(fuelType0Tint));
            mboundView8.setImageTintList(ColorStateList.valueOf(fuelType1Tint));
            mboundView9.setImageTintList(ColorStateList.valueOf(fuelType2Tint));
        }
        if ((dirtyFlags & 0x302L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView11, vehicleFuelTankCapacityLitre);
        }
        if (registrationDirty != 0L) {
            TextViewBindingAdapter.setText(this.mboundView12, attachmentCount);
        }
        if ((dirtyFlags & 0x222L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView3, vehicleOdometerKm);
        }
        if ((dirtyFlags & 0x242L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView5, engineNumberText);
            TextViewBindingAdapter.setText(this.mboundView6, chassisNumberText);
        }
        if (statusDirty != 0L) {
            TextViewBindingAdapter.setText(this.statusText, vehicleStatusName);
            this.statusText.setTextColor(statusColor);
        }
        if ((dirtyFlags & 0x21aL) != 0L) {
            TextViewBindingAdapter.setText(this.nameText, vehicleModelNameYear);
        }
        // Plate text refreshes on a new vehicle, a full invalidation or field id 98.
        if ((dirtyFlags & 0x206L) != 0L) {
            TextViewBindingAdapter.setText(this.plateText, vehicleVehicleNo);
        }
    }
}
