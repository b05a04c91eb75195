/*
 * Binds the vehicle edit form two ways to the VehicleEditViewModel held in mProfile.
 * executeBindings follows profile, vehicle LiveData, vehicle, then registration and insurance, and
 * fills the reference-number and date inputs, with dates passed through
 * FleetDisplayUtils.formatDateWithPattern and the pattern yyyy-MM-dd. It also re-registers
 * observers on the LiveData, the vehicle and the registration, so their changes come back through
 * onFieldChange as dirty bits. Typing in either reference-number field runs a watcher that writes
 * the text back into the current registration or insurance object. Taps on the four date inputs
 * reach handleClick through numbered click listeners, and handleClick asks the profile to attach a
 * date picker to the tapped input.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.lifecycle.LiveData;

import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.model.Insurance;
import com.oblavia.fleetroot.model.Registration;
import com.oblavia.fleetroot.model.Vehicle;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.listener.BindingClickListener;
import app.util.AppUtils;
import app.util.FleetDisplayUtils;
import app.vehicle.detail.VehicleEditViewModel;
import androidx.lifecycle.MutableLiveData;

public class VehicleBinding extends ProfileEditBinding
    implements BindingClickListener.ClickHandler {

  /**
   * Slots 7 to 10 are the attachment views. Slots 0 to 6 (the root, the reference numbers and the
   * date inputs) are cast in the constructor without entries here, and mapBindings fills an array
   * of 11.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tvAttachment1, 7);
    sViewsWithIds.put(R.id.ivAttachment1, 8);
    sViewsWithIds.put(R.id.tvAttachment2, 9);
    sViewsWithIds.put(R.id.ivAttachment2, 10);
  }
  public final RelativeLayout rootLayout;
  // Inverse Binding Event Handlers
    public InverseBindingListener registrationRefWatcher = new InverseBindingListener() {
      // Runs after each text change in registrationRefNo once executeBindings has attached it. It
      // walks profile, vehicle LiveData, vehicle and registration and stops silently at the first
      // null link, so an edit made before a vehicle is loaded is stored nowhere.
      @Override
      public void onChange() {
        //         is profile.getVehicleLiveData().getValue().getRegistration()
        Registration registration = null;
        //         is profile.getVehicleLiveData()
        LiveData<Vehicle> profileVehicleLiveData = null;
        //         is profile.getVehicleLiveData().getValue()
        Vehicle profileVehicleLiveDataValue = null;
        //         is profile
        VehicleEditViewModel profile = mProfile;
        //         is TextViewBindingAdapter.getTextString(registrationRefNo)
        String registrationRefNoTextString = null;
        //         is profile.getVehicleLiveData().getValue() != null
        boolean profileVehicleLiveDataValueJavaLangObjectNull = false;
        //         is profile != null
        boolean profileJavaLangObjectNull = false;
        //         is profile.getVehicleLiveData() != null
        boolean profileVehicleLiveDataJavaLangObjectNull = false;
        //         is profile.getVehicleLiveData().getValue().getRegistration() != null
        boolean profileVehicleLiveDataValueRegistrationJavaLangObjectNull = false;



        registrationRefNoTextString = TextViewBindingAdapter.getTextString(registrationRefNo);

        profileJavaLangObjectNull = (profile) != (null);
        if (profileJavaLangObjectNull) {


            profileVehicleLiveData = profile.getVehicleLiveData();
            profileVehicleLiveDataJavaLangObjectNull = (profileVehicleLiveData) != (null);
            if (profileVehicleLiveDataJavaLangObjectNull) {


                profileVehicleLiveDataValue = profileVehicleLiveData.getValue();
                profileVehicleLiveDataValueJavaLangObjectNull = (profileVehicleLiveDataValue) != (null);
                if (profileVehicleLiveDataValueJavaLangObjectNull) {


                    registration = profileVehicleLiveDataValue.getRegistration();
                    profileVehicleLiveDataValueRegistrationJavaLangObjectNull = (registration) != (null);
                    if (profileVehicleLiveDataValueRegistrationJavaLangObjectNull) {


                        // The write goes to whichever Registration the LiveData holds at this
                        // moment. If it leads to a rebind, TextViewBindingAdapter.setText skips a
                        // field whose text is already equal, so typing is not reset.
                        registration.setReferenceNo(registrationRefNoTextString);
                    }
                }
            }
        }
      }
    };
    /**
     * Follows the same walk as registrationRefWatcher but ends at the vehicle's Insurance. A null
     * profile, LiveData, vehicle or insurance drops the edit.
     */
    public InverseBindingListener insuranceRefWatcher = new InverseBindingListener() {
      @Override
      public void onChange() {
        //         is profile.getVehicleLiveData().getValue().getInsurance()
        Insurance insurance = null;
        //         is profile.getVehicleLiveData().getValue()
        Vehicle profileVehicleLiveDataValue = null;
        //         is profile
        VehicleEditViewModel profile = mProfile;
        //         is profile.getVehicleLiveData()
        LiveData<Vehicle> profileVehicleLiveData = null;
        //         is TextViewBindingAdapter.getTextString(insuranceRefNo)
        String insuranceRefNoTextString = null;
        //         is profile != null
        boolean profileJavaLangObjectNull = false;
        //         is profile.getVehicleLiveData() != null
        boolean profileVehicleLiveDataJavaLangObjectNull = false;
        //         is profile.getVehicleLiveData().getValue().getInsurance() != null
        boolean profileVehicleLiveDataValueInsuranceJavaLangObjectNull = false;
        //         is profile.getVehicleLiveData().getValue() != null
        boolean profileVehicleLiveDataValueJavaLangObjectNull = false;



        insuranceRefNoTextString = TextViewBindingAdapter.getTextString(insuranceRefNo);

        profileJavaLangObjectNull = (profile) != (null);
        if (profileJavaLangObjectNull) {


            profileVehicleLiveData = profile.getVehicleLiveData();
            profileVehicleLiveDataJavaLangObjectNull = (profileVehicleLiveData) != (null);
            if (profileVehicleLiveDataJavaLangObjectNull) {


                profileVehicleLiveDataValue = profileVehicleLiveData.getValue();
                profileVehicleLiveDataValueJavaLangObjectNull = (profileVehicleLiveDataValue) != (null);
                if (profileVehicleLiveDataValueJavaLangObjectNull) {


                    insurance = profileVehicleLiveDataValue.getInsurance();
                    profileVehicleLiveDataValueInsuranceJavaLangObjectNull = (insurance) != (null);
                    if (profileVehicleLiveDataValueInsuranceJavaLangObjectNull) {


                        insurance.setReferenceNo(insuranceRefNoTextString);
                    }
                }
            }
        }
      }
    };
  public final EditText insuranceRefNo;
  /**
   * Slot 1 of the bindings array; registrationRefWatcher reads its text.
   */
  public final EditText registrationRefNo;
  // listeners
    public final View.OnClickListener clickListener4;
    /**
     * Each BindingClickListener carries the id that handleClick switches on: 1 is registration
     * start, 2 registration expiry, 3 insurance start and 4 insurance expiry.
     */
    public final View.OnClickListener clickListener2;
    public final View.OnClickListener clickListener3;
    public final View.OnClickListener clickListener1;

  public VehicleBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
  }
  private VehicleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The local field count 4 reserves the observer ids 0 to 3 that onFieldChange dispatches on.
    // Bindings slots 2, 3, 5 and 6 and the four attachment slots go to the superclass.
    super(bindingComponent, root, 4
        , (ImageView) bindings[8]
        , (ImageView) bindings[10]
        , (TextView) bindings[7]
        , (TextView) bindings[9]
        , (EditText) bindings[6]
        , (EditText) bindings[5]
        , (EditText) bindings[3]
        , (EditText) bindings[2]
        );
    // Each bound view's tag is cleared after mapping, and the binding is then stored on the root
    // under the dataBinding id.
    this.insuranceExpiryInput.setTag(null);
    this.insuranceRefNo = (EditText) bindings[4];
    this.insuranceRefNo.setTag(null);
    this.insuranceStartInput.setTag(null);
    this.registrationExpiryInput.setTag(null);
    this.registrationRefNo = (EditText) bindings[1];
    this.registrationRefNo.setTag(null);
    this.registrationStartInput.setTag(null);
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // listeners
      clickListener4 = new BindingClickListener(this, 4);
      clickListener2 = new BindingClickListener(this, 2);
      clickListener3 = new BindingClickListener(this, 3);
      clickListener1 = new BindingClickListener(this, 1);
    // Runs last, after the watchers and click listeners exist, because the pass it schedules
    // attaches them.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Besides attaching listeners, 0x20 lies in both masks, 0x3b and 0x3a, so the first pass
      // fills every input.
      mDirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
      return false;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Id 92 takes a Vehicle and id 100 the profile; any other id returns false.
    if (92 == variableId) {
      setVehicle((Vehicle) variable);
    } else if (100 == variableId) {
      setProfile((VehicleEditViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setVehicle(Vehicle vehicle) {
    // Only stores the value: no dirty bit is set and no rebind is requested. executeBindings reads
    // the vehicle from the profile's LiveData, not from mVehicle.
    this.mVehicle = vehicle;
  }

  @Override
  public void setProfile(VehicleEditViewModel Profile) {
    this.mProfile = Profile;
    synchronized(this) {
      // 0x10 marks a replaced profile. It is in both 0x3b and 0x3a, so the whole chain is re-read
      // from the new profile.
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(100);
    super.requestRebind();
  }
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // executeBindings registers local ids 0 (registration), 1 (vehicle value) and 3 (vehicle
    // LiveData); each handler maps its id to a bit.
    switch (localFieldId) {
      case 0 :
        return onChangeRegistration((Registration) object, fieldId);
      case 1 :
        return onChangeProfileRegistration((Vehicle) object, fieldId);
      case 2 :
        return onChangeProfileInsurance((Vehicle) object, fieldId);
      case 3 :
        return onChangeProfileVehicleLiveData((MutableLiveData) object, fieldId);
    }
    return false;
  }
  private boolean onChangeRegistration(Registration Registration, int fieldId) {
    // Field id 0 is a change of the whole Registration object. It sets 0x1, which rebinds only the
    // registration inputs.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeProfileRegistration(Vehicle ProfileRegistration, int fieldId) {
    // A whole-vehicle change sets 0x2, which refreshes both registration and insurance inputs.
    // Field id 70 sets only 0x1, the bit of the registration inputs.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    else if (fieldId == 70) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
    }
    private boolean onChangeProfileInsurance(Vehicle ProfileInsurance, int fieldId) {
      if (fieldId == 0) {
        synchronized(this) {
          mDirtyFlags |= 0x4L;
        }
        return true;
      }
      return false;
    }
    private boolean onChangeProfileVehicleLiveData(MutableLiveData ProfileVehicleLiveData, int fieldId) {
      // As for the vehicle: field id 0 sets 0x8, which covers both groups of inputs, and 70 sets
      // 0x1, which covers the registration inputs only.
      if (fieldId == 0) {
        synchronized(this) {
          mDirtyFlags |= 0x8L;
        }
        return true;
      }
      else if (fieldId == 70) {
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
      return false;
    }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String registrationReferenceNo = null;
    String insuranceReferenceNo = null;
    String registrationStartDate = null;
    String registrationExpiryDate = null;
    String registrationStartDateAppUtilsFormatDateRegistrationStartDateYyyyMMdd = null;
    VehicleEditViewModel profile = mProfile;
    String insuranceExpiryDate = null;
    String insuranceExpiryDateAppUtilsFormatDateInsuranceExpiryDateYyyyMMdd = null;
    String registrationExpiryDateAppUtilsFormatDateRegistrationExpiryDateYyyyMMdd = null;
    LiveData<Vehicle> profileVehicleLiveData = null;
    Insurance profileVehicleLiveDataValueInsurance = null;
    Vehicle profileVehicleLiveDataValue = null;
    String insuranceStartDate = null;
    Registration registration = null;
    String insuranceStartDateAppUtilsFormatDateInsuranceStartDateYyyyMMdd = null;

    // 0x3b is every bit except 0x4. For example, a registration change gives flags 0x1: 0x1 & 0x3b
    // = 1, so the chain is re-read and the registration inputs are updated, but 0x1 & 0x3a = 0, so
    // the insurance inputs keep their text.
    if ((dirtyFlags & 0x3bL) != 0) {


            if (profile != null) {
                // read profile.getVehicleLiveData()
                profileVehicleLiveData = profile.getVehicleLiveData();
            }
        // Re-registering at each level moves observation to the current object. A null at any
        // level unregisters the old one, so a replaced vehicle or registration no longer marks
        // this binding dirty.
        updateLiveDataRegistration(3, profileVehicleLiveData);


                if (profileVehicleLiveData != null) {
                    // read profile.getVehicleLiveData().getValue()
                    profileVehicleLiveDataValue = profileVehicleLiveData.getValue();
                }
            updateRegistration(1, profileVehicleLiveDataValue);


                if (profileVehicleLiveDataValue != null) {
                    // read profile.getVehicleLiveData().getValue().getRegistration()
                    registration = profileVehicleLiveDataValue.getRegistration();
                }
            // The registration is observed as local id 0, so its notifications reach
            // onChangeRegistration.
            updateRegistration(0, registration);


                // A null registration leaves all three strings null, and they still reach
                // formatDateWithPattern and setText below.
                if (registration != null) {
                    // read profile.getVehicleLiveData().getValue().getRegistration().getExpiryDate()
                    registrationExpiryDate = registration.getExpiryDate();
                    // read profile.getVehicleLiveData().getValue().getRegistration().getStartDate()
                    registrationStartDate = registration.getStartDate();
                    // read profile.getVehicleLiveData().getValue().getRegistration().getReferenceNo()
                    registrationReferenceNo = registration.getReferenceNo();
                }


                // read FleetDisplayUtils.formatDateWithPattern(profile.getVehicleLiveData().getValue().getRegistration().getExpiryDate(), "yyyy-MM-dd")
                registrationExpiryDateAppUtilsFormatDateRegistrationExpiryDateYyyyMMdd = FleetDisplayUtils.formatDateWithPattern(registrationExpiryDate, "yyyy-MM-dd");
                // read FleetDisplayUtils.formatDateWithPattern(profile.getVehicleLiveData().getValue().getRegistration().getStartDate(), "yyyy-MM-dd")
                registrationStartDateAppUtilsFormatDateRegistrationStartDateYyyyMMdd = FleetDisplayUtils.formatDateWithPattern(registrationStartDate, "yyyy-MM-dd");
            // 0x3a is 0x3b without 0x1, so a registration-only change skips re-reading insurance.
            // Insurance itself is read without an observer of its own.
            if((dirtyFlags & 0x3aL) != 0) {
                if (profileVehicleLiveDataValue != null) {
                    // read profile.getVehicleLiveData().getValue().getInsurance()
                    profileVehicleLiveDataValueInsurance = profileVehicleLiveDataValue.getInsurance();
                }


                    if (profileVehicleLiveDataValueInsurance != null) {
                        // read profile.getVehicleLiveData().getValue().getInsurance().getExpiryDate()
                        insuranceExpiryDate = profileVehicleLiveDataValueInsurance.getExpiryDate();
                        // read profile.getVehicleLiveData().getValue().getInsurance().getStartDate()
                        insuranceStartDate = profileVehicleLiveDataValueInsurance.getStartDate();
                        // read profile.getVehicleLiveData().getValue().getInsurance().getReferenceNo()
                        insuranceReferenceNo = profileVehicleLiveDataValueInsurance.getReferenceNo();
                    }


                    // read FleetDisplayUtils.formatDateWithPattern(profile.getVehicleLiveData().getValue().getInsurance().getExpiryDate(), "yyyy-MM-dd")
                    insuranceExpiryDateAppUtilsFormatDateInsuranceExpiryDateYyyyMMdd = FleetDisplayUtils.formatDateWithPattern(insuranceExpiryDate, "yyyy-MM-dd");
                    // read FleetDisplayUtils.formatDateWithPattern(profile.getVehicleLiveData().getValue().getInsurance().getStartDate(), "yyyy-MM-dd")
                    insuranceStartDateAppUtilsFormatDateInsuranceStartDateYyyyMMdd = FleetDisplayUtils.formatDateWithPattern(insuranceStartDate, "yyyy-MM-dd");
            }
    }
    // Uses the same mask as the read block, so these setText calls always see values read in this
    // pass.
    if ((dirtyFlags & 0x3bL) != 0) {
        TextViewBindingAdapter.setText(this.registrationRefNo, registrationReferenceNo);
        TextViewBindingAdapter.setText(this.registrationExpiryInput, registrationExpiryDateAppUtilsFormatDateRegistrationExpiryDateYyyyMMdd);
        TextViewBindingAdapter.setText(this.registrationStartInput, registrationStartDateAppUtilsFormatDateRegistrationStartDateYyyyMMdd);
    }
    // 0x20 is only set by invalidateAll, so watchers and click listeners are attached once
    if ((dirtyFlags & 0x20L) != 0) {
        TextViewBindingAdapter.setTextWatcher(this.registrationRefNo, null, null, null, registrationRefWatcher);
        TextViewBindingAdapter.setTextWatcher(this.insuranceRefNo, null, null, null, insuranceRefWatcher);
        this.insuranceExpiryInput.setOnClickListener(this.clickListener4);
        this.insuranceStartInput.setOnClickListener(this.clickListener3);
        this.registrationExpiryInput.setOnClickListener(this.clickListener2);
        this.registrationStartInput.setOnClickListener(this.clickListener1);
    }
    // Unlike the registration texts, these run after the watcher is attached. On a full pass, a
    // changed insurance text therefore triggers insuranceRefWatcher, which writes the same value
    // back into the insurance object.
    if ((dirtyFlags & 0x3aL) != 0) {
        TextViewBindingAdapter.setText(this.insuranceRefNo, insuranceReferenceNo);
        TextViewBindingAdapter.setText(this.insuranceExpiryInput, insuranceExpiryDateAppUtilsFormatDateInsuranceExpiryDateYyyyMMdd);
        TextViewBindingAdapter.setText(this.insuranceStartInput, insuranceStartDateAppUtilsFormatDateInsuranceStartDateYyyyMMdd);
    }
  }
  // callback impls
  @Override
  public final void handleClick(int sourceId, View callbackArg_0) {
    // sourceId comes from each listener's constructor argument. Ids outside 1 to 4 match no case
    // and do nothing.
    switch(sourceId) {
      case 4: {
        // is profile != null
        boolean profileJavaLangObjectNull = false;
        // is profile
        VehicleEditViewModel profile = mProfile;



        profileJavaLangObjectNull = (profile) != (null);
        if (profileJavaLangObjectNull) {


            // Id 4 is insurance expiry. Each case re-reads mProfile at click time and ignores the
            // tap when no profile is set.
            profile.attachDatePicker(insuranceExpiryInput);
        }
        break;
      }
      case 2: {
        // is profile != null
        boolean profileJavaLangObjectNull = false;
        // is profile
        VehicleEditViewModel profile = mProfile;



        profileJavaLangObjectNull = (profile) != (null);
        if (profileJavaLangObjectNull) {


            // Id 2 targets the registration expiry input.
            profile.attachDatePicker(registrationExpiryInput);
        }
        break;
      }
      case 3: {
        // is profile != null
        boolean profileJavaLangObjectNull = false;
        // is profile
        VehicleEditViewModel profile = mProfile;



        profileJavaLangObjectNull = (profile) != (null);
        if (profileJavaLangObjectNull) {


            // Id 3 targets the insurance start input.
            profile.attachDatePicker(insuranceStartInput);
        }
        break;
      }
      case 1: {
        // is profile != null
        boolean profileJavaLangObjectNull = false;
        // is profile
        VehicleEditViewModel profile = mProfile;



        profileJavaLangObjectNull = (profile) != (null);
        if (profileJavaLangObjectNull) {


            // Id 1 targets the registration start input.
            profile.attachDatePicker(registrationStartInput);
        }
        break;
      }
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;


}
