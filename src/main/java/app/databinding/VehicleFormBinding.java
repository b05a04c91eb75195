/*
 * Binds a vehicle edit form's views to a VehicleEditViewModel and writes user edits back into the
 * view model's current Vehicle. setForm, invalidateAll and onFieldChange record changes as bits in
 * mDirtyFlags. executeBindings snapshots and clears those bits, recomputes only the values whose
 * masks intersect them, and pushes the results into text fields, radio buttons and spinners.
 * Observers on the form's vehicle LiveData, on the Vehicle and on the adapter LiveData feed
 * changes back into onFieldChange. Inverse listeners copy text, checked state and spinner
 * positions into the Vehicle, and click and selection callbacks go to the view model's
 * onItemSelected.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.AdapterViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.oblavia.fleetroot.model.Driver;
import com.oblavia.fleetroot.model.Vehicle;
import com.oblavia.fleetroot.model.VehicleModel;

import app.ui.listener.CheckedChangeHandler;
import app.ui.listener.ItemClickHandler;
import app.util.AppUtils;
import app.vehicle.detail.VehicleEditFragment;
import app.vehicle.detail.VehicleEditViewModel;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import java.util.List;
import androidx.lifecycle.MutableLiveData;

@SuppressWarnings("unchecked")
public class VehicleFormBinding extends VehicleFormBindingBase implements
		ItemClickHandler.ItemClickCallback,
		CheckedChangeHandler.CheckedChangeCallback {

	/**
	 * Views that carry an id but no binding expression, mapped to slots 20 to 24 of the bindings
	 * array so the base constructor can receive them as plain TextViews.
	 */
	public static final SparseIntArray sViewsWithIds = new SparseIntArray();

	static {
		sViewsWithIds.put(com.oblavia.fleetroot.R.id.tvSubscriptionType, 20);
		sViewsWithIds.put(com.oblavia.fleetroot.R.id.tvDriver, 21);
		sViewsWithIds.put(com.oblavia.fleetroot.R.id.tvModel, 22);
		sViewsWithIds.put(com.oblavia.fleetroot.R.id.tvRemoteImmobilization, 23);
		sViewsWithIds.put(com.oblavia.fleetroot.R.id.tvDriverIdentiy, 24);
	}

	/**
	 * Collects all 25 tagged or id-mapped views under root into one array, whose indices the
	 * private constructor relies on.
	 */
	public VehicleFormBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, null, sViewsWithIds));
	}

	private VehicleFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The 5 passed here is the number of observable registration slots; slots 0 to 4 are the
		// local field ids that onFieldChange switches on.
		super(bindingComponent, root, 5, (AutoCompleteTextView) bindings[7],
				(AutoCompleteTextView) bindings[9],
				(AutoCompleteTextView) bindings[11],
				(AutoCompleteTextView) bindings[5],
				(AutoCompleteTextView) bindings[12],
				(EditText) bindings[14],
				(EditText) bindings[2],
				(EditText) bindings[13],
				(EditText) bindings[3],
				(RadioButton) bindings[18],
				(RadioButton) bindings[17],
				(RadioButton) bindings[19],
				(Spinner) bindings[6],
				(Spinner) bindings[8],
				(Spinner) bindings[10],
				(Spinner) bindings[4],
				(TextView) bindings[21],
				(TextView) bindings[24],
				(TextView) bindings[22],
				(TextView) bindings[23],
				(TextView) bindings[20]);
		// Clears the binding tags so that later lookups do not mistake these views for unbound
		// ones.
		this.deviceInput.setTag(null);
		this.driverInput.setTag(null);
		this.modelInput.setTag(null);
		this.subscriptionInput.setTag(null);
		this.vehicleTypeInput.setTag(null);
		this.horometerInput.setTag(null);
		this.imeiInput.setTag(null);
		this.odometerInput.setTag(null);
		this.mobileNoInput.setTag(null);
		this.mboundView0 = (RelativeLayout) bindings[0];
		this.mboundView0.setTag(null);
		this.vehicleNoEditText = (EditText) bindings[1];
		this.vehicleNoEditText.setTag(null);
		this.remoteImmobilizationOnRadio = (RadioButton) bindings[15];
		this.remoteImmobilizationOnRadio.setTag(null);
		this.remoteImmobilizationOffRadio = (RadioButton) bindings[16];
		this.remoteImmobilizationOffRadio.setTag(null);
		this.driverIdentificationFirstRadio.setTag(null);
		this.driverIdentificationSecondRadio.setTag(null);
		this.driverIdentificationThirdRadio.setTag(null);
		this.deviceSpinner.setTag(null);
		this.driverSpinner.setTag(null);
		this.modelSpinner.setTag(null);
		this.subscriptionSpinner.setTag(null);
		// Stores this binding on the root view so the binding can later be recovered from the
		// view.
		root.setTag(androidx.databinding.library.R.id.dataBinding, this);
		// listeners
		mOnItemClick6 = new ItemClickHandler(this, 6);
		// Each handler calls back into onItemClicked or onItemSelectedAt with its number as
		// sourceId, which is how those methods tell the sources apart.
		mOnItemClick7 = new ItemClickHandler(this, 7);
		mOnItemClick4 = new ItemClickHandler(this, 4);
		mCheckedChange5 = new CheckedChangeHandler(this, 5);
		mOnItemClick2 = new ItemClickHandler(this, 2);
		mOnItemClick1 = new ItemClickHandler(this, 1);
		mCheckedChange3 = new CheckedChangeHandler(this, 3);
		// Sets only the initial-binding bit so the first executeBindings pass computes everything
		// and attaches all listeners.
		invalidateAll();
	}

	@Override
	public void executeBindings() {
		long dirtyFlags;
		// Takes and zeroes the dirty bits under the lock, so any change that arrives while binding
		// runs is kept for the next pass instead of being lost.
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0L;
		}
		// All vehicle values below come from the form's vehicle LiveData, so with a null form
		// every field falls back to null, 0 or false.
		VehicleEditViewModel form = mForm;
		String vehicleTypeText;
		String driverName;
		ArrayAdapter<String> subscriptionAdapter;
		String subscriptionTypeText;
		String horometer;
		ArrayAdapter deviceAdapter;
		String modelName;
		String vehicleDeviceText;
		int vehicleDevice;
		int subscriptionType;
		boolean subscriptionEnabled;
		boolean imeiAndMobileEnabled;
		ArrayAdapter modelAdapter;
		ArrayAdapter driverAdapter;
		boolean remoteImmobilizationOff;
		boolean remoteImmobilization;
		String mobileNo;
		String odometerText;
		boolean firstCardChecked;
		boolean secondCardChecked;
		boolean thirdCardChecked;
		String vehicleNo;
		String imeiNo;
		// Every bit except bit 3 can start this computation, so a change marked only with bit 3
		// updates nothing.
		if ((dirtyFlags & 0xffff7L) != 0L) {
			// deviceAdapter is read only when the device bits are dirty; otherwise it stays null
			// and is not applied, because its apply step uses the same mask.
			deviceAdapter = (dirtyFlags & 0x80823L) != 0L && form != null ? form.deviceAdapter : null;
			// Skipped when only adapter bits 2 or 4 are dirty, since none of the vehicle values
			// depend on them.
			if ((dirtyFlags & 0xfffe3L) != 0L) {
				LiveData<Vehicle> vehicleLiveData = form != null ? form.getVehicleLiveData() : null;
				// Re-registering on each pass moves the observer to a new LiveData instance if the
				// form has swapped it; a null unregisters slot 1.
				updateLiveDataRegistration(1, vehicleLiveData);
				Vehicle vehicle = vehicleLiveData != null ? vehicleLiveData.getValue() : null;
				// Observes property changes on the current Vehicle instance in slot 0, which
				// reaches onFieldChange case 0 with the changed field's id.
				updateRegistration(0, vehicle);
				// 0x800a3 combines initial binding, form, LiveData, LiveData value and the vehicle
				// ID bit.
				long vehicleIdFlags = dirtyFlags & 0x800a3L;
				if (vehicleIdFlags != 0L) {
					String vehicleId = vehicle != null ? vehicle.getVehicleID() : null;
					boolean hasVehicleId = vehicleId != null;
					// The subscription, IMEI and mobile fields stay editable only while the
					// vehicle has no ID, for example while its getVehicleID() returns null.
					subscriptionEnabled = vehicleId == null;
					if (vehicleIdFlags != 0L) {
						dirtyFlags |= hasVehicleId ? 0x200000L : 0x100000L;
					}
					imeiAndMobileEnabled = !hasVehicleId;
				} else {
					// These defaults are never applied, because the setEnabled step uses the same
					// 0x800a3 mask that was just found clear.
					imeiAndMobileEnabled = false;
					subscriptionEnabled = false;
				}
				// Each field mask is the field's own bit plus 0x23 (form, LiveData, value) plus
				// the initial bit 0x80000; for horometer 0x10000 + 0x23 + 0x80000 = 0x90023.
				horometer = (dirtyFlags & 0x90023L) != 0L && vehicle != null ? vehicle.getHorometer() : null;
				if ((dirtyFlags & 0x84023L) != 0L) {
					// With no vehicle, index 0 is looked up, so the field shows the first vehicle
					// type rather than staying empty.
					int vehicleType = vehicle != null ? vehicle.getVehicleType() : 0;
					vehicleTypeText = (String) AppUtils.getVehicleTypes().get(vehicleType);
				} else {
					vehicleTypeText = null;
				}
				if ((dirtyFlags & 0x80423L) != 0L) {
					// The same integer is used both for the text lookup and, later, as the spinner
					// position, so getLicensePlans() and the subscription adapter must list
					// entries in the same order.
					subscriptionType = vehicle != null ? vehicle.getSubscriptionType() : 0;
					subscriptionTypeText = (String) AppUtils.getLicensePlans().get(subscriptionType);
				} else {
					subscriptionTypeText = null;
					subscriptionType = 0;
				}
				if ((dirtyFlags & 0xa0023L) != 0L) {
					// A null vehicle counts as off, so the off radio is checked and the on radio
					// is not.
					remoteImmobilization = vehicle != null && vehicle.isRemoteImmobilization();
					remoteImmobilizationOff = !remoteImmobilization;
				} else {
					remoteImmobilization = false;
					remoteImmobilizationOff = false;
				}
				if ((dirtyFlags & 0x80823L) != 0L) {
					// As with subscription, this value indexes both getTrackerModels() and the
					// device spinner's adapter, so their orders must match for text and selection
					// to agree.
					vehicleDevice = vehicle != null ? vehicle.getVehicleDevice() : 0;
					vehicleDeviceText = (String) AppUtils.getTrackerModels().get(vehicleDevice);
				} else {
					vehicleDeviceText = null;
					vehicleDevice = 0;
				}
				// name of the first model whose id contains the vehicle's model id
				if ((dirtyFlags & 0x82023L) != 0L) {
					VehicleModel vehicleModel = vehicle != null ? vehicle.getVehicleModel() : null;
					String vehicleModelId = vehicleModel != null ? vehicleModel.getVehicleModelID() : null;
					// The form being null gives null, while a form with no match gives an empty
					// string, so the field is cleared in both cases.
					if (form != null) {
						modelName = "";
						if (vehicleModelId != null) {
							List<VehicleModel> vehicleModels = form.modelList;
							if (vehicleModels != null && vehicleModels.size() != 0) {
								for (int i = 0; i < form.modelList.size(); i++) {
									// This is a substring test that stops at the first hit, so a
									// vehicle model id "12" also matches a list entry "112" if
									// that entry comes first.
									if (form.modelList.get(i).getVehicleModelID().contains(vehicleModelId)) {
										modelName = form.modelList.get(i).getName();
										break;
									}
								}
							}
						}
					} else {
						modelName = null;
					}
				} else {
					modelName = null;
				}
				// name of the first driver whose id contains the vehicle's driver id
				if ((dirtyFlags & 0x81023L) != 0L) {
					String driverId = vehicle != null ? vehicle.getDriverID() : null;
					if (form != null) {
						driverName = "";
						if (driverId != null) {
							List<Driver> drivers = form.driverList;
							if (drivers != null && drivers.size() != 0) {
								for (int i = 0; i < form.driverList.size(); i++) {
									// Same substring rule as for models: the first driver whose id
									// contains the vehicle's driver id wins, and no match leaves
									// an empty string.
									if (form.driverList.get(i).getDriverID().contains(driverId)) {
										driverName = form.driverList.get(i).getName();
										break;
									}
								}
							}
						}
					} else {
						driverName = null;
					}
				} else {
					driverName = null;
				}
				if ((dirtyFlags & 0x88023L) != 0L) {
					// A null vehicle shows the text for 0, not an empty field.
					odometerText = AppUtils.intToString(vehicle != null ? vehicle.getOdometer() : 0);
				} else {
					odometerText = null;
				}
				if ((dirtyFlags & 0xc0023L) != 0L) {
					int driverIdentification = vehicle != null ? vehicle.getDriverIdentification() : 0;
					// Each radio is asked separately whether the vehicle's identification value
					// matches it, and the three results are applied together below.
					thirdCardChecked = AppUtils.isCardTypeChecked(driverIdentificationThirdRadio, driverIdentification);
					firstCardChecked = AppUtils.isCardTypeChecked(driverIdentificationFirstRadio, driverIdentification);
					secondCardChecked = AppUtils.isCardTypeChecked(driverIdentificationSecondRadio, driverIdentification);
				} else {
					secondCardChecked = false;
					thirdCardChecked = false;
					firstCardChecked = false;
				}
				// Plain string fields pass through unchanged, and a null vehicle gives null text.
				imeiNo = (dirtyFlags & 0x80123L) != 0L && vehicle != null ? vehicle.getIMEINo() : null;
				vehicleNo = (dirtyFlags & 0x80063L) != 0L && vehicle != null ? vehicle.getVehicleNo() : null;
				mobileNo = (dirtyFlags & 0x80223L) != 0L && vehicle != null ? vehicle.getMobileNo() : null;
			} else {
				// These defaults are reached only when bits 2 or 4 alone are dirty; every vehicle
				// apply mask lacks those bits, so none of them are written to views.
				driverName = null;
				odometerText = null;
				mobileNo = null;
				vehicleDeviceText = null;
				imeiNo = null;
				vehicleDevice = 0;
				vehicleTypeText = null;
				imeiAndMobileEnabled = false;
				secondCardChecked = false;
				thirdCardChecked = false;
				remoteImmobilization = false;
				remoteImmobilizationOff = false;
				subscriptionTypeText = null;
				subscriptionEnabled = false;
				subscriptionType = 0;
				modelName = null;
				horometer = null;
				firstCardChecked = false;
				vehicleNo = null;
			}
			// The subscription adapter is only needed, and only read, when the subscription
			// selection is about to be reapplied.
			if ((dirtyFlags & 0x80423L) != 0L && form != null) {
				subscriptionAdapter = form.subscriptionAdapter;
			} else {
				subscriptionAdapter = null;
			}
			if ((dirtyFlags & 0x80024L) != 0L) {
				// Slot 2 is re-registered here so that a new model adapter posted to the LiveData
				// marks bit 2 and swaps the spinner adapter.
				LiveData modelAdapterLiveData = form != null ? form.getModelAdapters() : null;
				updateLiveDataRegistration(2, modelAdapterLiveData);
				modelAdapter = modelAdapterLiveData != null ? (ArrayAdapter) modelAdapterLiveData.getValue() : null;
			} else {
				modelAdapter = null;
			}
			if ((dirtyFlags & 0x80030L) != 0L) {
				// Slot 4 does the same for the driver adapter LiveData, marking bit 4 on change.
				LiveData driverAdapterLiveData = form != null ? form.getDriverAdapters() : null;
				updateLiveDataRegistration(4, driverAdapterLiveData);
				driverAdapter = driverAdapterLiveData != null ? (ArrayAdapter) driverAdapterLiveData.getValue() : null;
			} else {
				driverAdapter = null;
			}
		} else {
			// Reached when nothing or only bit 3 is dirty; no apply mask below includes bit 3, so
			// these defaults are never written.
			vehicleTypeText = null;
			driverName = null;
			subscriptionAdapter = null;
			subscriptionTypeText = null;
			horometer = null;
			deviceAdapter = null;
			modelName = null;
			vehicleDeviceText = null;
			imeiNo = null;
			vehicleDevice = 0;
			subscriptionType = 0;
			subscriptionEnabled = false;
			imeiAndMobileEnabled = false;
			modelAdapter = null;
			driverAdapter = null;
			remoteImmobilizationOff = false;
			remoteImmobilization = false;
			mobileNo = null;
			odometerText = null;
			firstCardChecked = false;
			secondCardChecked = false;
			thirdCardChecked = false;
			vehicleNo = null;
		}
		if ((dirtyFlags & 0x80823L) != 0L) {
			// Sets the drop-down text without filtering, then selects the matching spinner
			// position through the adapter.
			VehicleEditFragment.setTextNoFilter(deviceInput, vehicleDeviceText);
			AdapterViewBindingAdapter.setSelectedItemPosition(deviceSpinner, vehicleDevice, deviceAdapter);
		}
		// Listener objects never change, so they are attached only on passes that follow
		// invalidateAll or construction.
		if ((dirtyFlags & 0x80000L) != 0L) {
			deviceInput.setOnItemClickListener(mOnItemClick2);
			driverInput.setOnItemClickListener(mOnItemClick4);
			modelInput.setOnItemClickListener(mOnItemClick6);
			subscriptionInput.setOnItemClickListener(mOnItemClick1);
			vehicleTypeInput.setOnItemClickListener(mOnItemClick7);
			TextViewBindingAdapter.setTextWatcher(horometerInput, null, null, null, horometerAttrChanged);
			TextViewBindingAdapter.setTextWatcher(imeiInput, null, null, null, imeiNoAttrChanged);
			TextViewBindingAdapter.setTextWatcher(odometerInput, null, null, null, odometerAttrChanged);
			TextViewBindingAdapter.setTextWatcher(mobileNoInput, null, null, null, mobileNoAttrChanged);
			TextViewBindingAdapter.setTextWatcher(vehicleNoEditText, null, null, null, vehicleNoAttrChanged);
			CompoundButtonBindingAdapter.setListeners(remoteImmobilizationOnRadio, null, remoteImmobilizationOnAttrChanged);
			CompoundButtonBindingAdapter.setListeners(remoteImmobilizationOffRadio, null, remoteImmobilizationOffAttrChanged);
			CompoundButtonBindingAdapter.setListeners(driverIdentificationFirstRadio, null, driverIdentificationFirstAttrChanged);
			CompoundButtonBindingAdapter.setListeners(driverIdentificationSecondRadio, null, driverIdentificationSecondAttrChanged);
			CompoundButtonBindingAdapter.setListeners(driverIdentificationThirdRadio, null, driverIdentificationThirdAttrChanged);
			// Device and subscription spinners write their position straight into the Vehicle
			// through inverse listeners.
			AdapterViewBindingAdapter.setOnItemSelectedListener(deviceSpinner, null, null, vehicleDeviceAttrChanged);
			// Driver and model spinners report selections through the handlers built in the
			// constructor, which lead to onItemSelectedAt.
			AdapterViewBindingAdapter.setOnItemSelectedListener(driverSpinner, mCheckedChange3, null, null);
			AdapterViewBindingAdapter.setOnItemSelectedListener(modelSpinner, mCheckedChange5, null, null);
			AdapterViewBindingAdapter.setOnItemSelectedListener(subscriptionSpinner, null, null, subscriptionTypeAttrChanged);
		}
		if ((dirtyFlags & 0x81023L) != 0L) {
			VehicleEditFragment.setTextNoFilter(driverInput, driverName);
		}
		if ((dirtyFlags & 0x82023L) != 0L) {
			VehicleEditFragment.setTextNoFilter(modelInput, modelName);
		}
		if ((dirtyFlags & 0x80423L) != 0L) {
			VehicleEditFragment.setTextNoFilter(subscriptionInput, subscriptionTypeText);
			AdapterViewBindingAdapter.setSelectedItemPosition(subscriptionSpinner, subscriptionType, subscriptionAdapter);
		}
		// Enabling depends only on whether the vehicle has an ID, so it is reapplied when that
		// bit, the form or the vehicle changes.
		if ((dirtyFlags & 0x800a3L) != 0L) {
			subscriptionInput.setEnabled(subscriptionEnabled);
			imeiInput.setEnabled(imeiAndMobileEnabled);
			mobileNoInput.setEnabled(imeiAndMobileEnabled);
		}
		if ((dirtyFlags & 0x84023L) != 0L) {
			VehicleEditFragment.setTextNoFilter(vehicleTypeInput, vehicleTypeText);
		}
		if ((dirtyFlags & 0x90023L) != 0L) {
			TextViewBindingAdapter.setText(horometerInput, horometer);
		}
		if ((dirtyFlags & 0x80123L) != 0L) {
			TextViewBindingAdapter.setText(imeiInput, imeiNo);
		}
		if ((dirtyFlags & 0x88023L) != 0L) {
			TextViewBindingAdapter.setText(odometerInput, odometerText);
		}
		if ((dirtyFlags & 0x80223L) != 0L) {
			TextViewBindingAdapter.setText(mobileNoInput, mobileNo);
		}
		if ((dirtyFlags & 0x80063L) != 0L) {
			TextViewBindingAdapter.setText(vehicleNoEditText, vehicleNo);
		}
		if ((dirtyFlags & 0xa0023L) != 0L) {
			// The two radios always receive opposite values, so exactly one is checked after each
			// update.
			CompoundButtonBindingAdapter.setChecked(remoteImmobilizationOnRadio, remoteImmobilization);
			CompoundButtonBindingAdapter.setChecked(remoteImmobilizationOffRadio, remoteImmobilizationOff);
		}
		if ((dirtyFlags & 0xc0023L) != 0L) {
			CompoundButtonBindingAdapter.setChecked(driverIdentificationFirstRadio, firstCardChecked);
			CompoundButtonBindingAdapter.setChecked(driverIdentificationSecondRadio, secondCardChecked);
			CompoundButtonBindingAdapter.setChecked(driverIdentificationThirdRadio, thirdCardChecked);
		}
		if ((dirtyFlags & 0x80030L) != 0L) {
			// The driver and model spinners get a new adapter only when their LiveData or the form
			// changed, which keeps the current adapter otherwise.
			driverSpinner.setAdapter(driverAdapter);
		}
		if ((dirtyFlags & 0x80024L) != 0L) {
			modelSpinner.setAdapter(modelAdapter);
		}
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0: {
				Vehicle vehicle = (Vehicle) object;
				// fieldId 0 means the whole object changed and sets only that slot's bit; since
				// every vehicle mask includes 0x1, this refreshes every vehicle-derived view.
				if (fieldId == 0) {
					synchronized (this) {
						mDirtyFlags |= 0x1L;
					}
				} else if (fieldId == 98) {
					synchronized (this) {
						mDirtyFlags |= 0x40L;
					}
				} else if (fieldId == 96) {
					synchronized (this) {
						mDirtyFlags |= 0x80L;
					}
				} else if (fieldId == 36) {
					synchronized (this) {
						mDirtyFlags |= 0x100L;
					}
				} else if (fieldId == 58) {
					synchronized (this) {
						mDirtyFlags |= 0x200L;
					}
				} else if (fieldId == 82) {
					synchronized (this) {
						mDirtyFlags |= 0x400L;
					}
				} else if (fieldId == 94) {
					synchronized (this) {
						mDirtyFlags |= 0x800L;
					}
				} else if (fieldId == 22) {
					synchronized (this) {
						mDirtyFlags |= 0x1000L;
					}
				} else if (fieldId == 97) {
					synchronized (this) {
						mDirtyFlags |= 0x2000L;
					}
				} else if (fieldId == 99) {
					synchronized (this) {
						mDirtyFlags |= 0x4000L;
					}
				} else if (fieldId == 61) {
					synchronized (this) {
						mDirtyFlags |= 0x8000L;
					}
				} else if (fieldId == 35) {
					synchronized (this) {
						mDirtyFlags |= 0x10000L;
					}
				} else if (fieldId == 72) {
					synchronized (this) {
						mDirtyFlags |= 0x20000L;
					}
				} else if (fieldId == 23) {
					synchronized (this) {
						mDirtyFlags |= 0x40000L;
					}
				} else {
					// Unknown property ids from the Vehicle are ignored and cause no rebind.
					return false;
				}
				return true;
			}
			case 1: {
				MutableLiveData vehicleLiveData = (MutableLiveData) object;
				// For the LiveData slot, fieldId 0 marks the LiveData bit, which all vehicle masks
				// include.
				if (fieldId == 0) {
					synchronized (this) {
						mDirtyFlags |= 0x2L;
					}
				} else if (fieldId == 96) {
					synchronized (this) {
						mDirtyFlags |= 0x80L;
					}
				} else if (fieldId == 82) {
					synchronized (this) {
						mDirtyFlags |= 0x400L;
					}
				} else if (fieldId == 94) {
					synchronized (this) {
						mDirtyFlags |= 0x800L;
					}
				} else if (fieldId == 72) {
					synchronized (this) {
						mDirtyFlags |= 0x20000L;
					}
				} else if (fieldId == 23) {
					synchronized (this) {
						mDirtyFlags |= 0x40000L;
					}
				} else {
					return false;
				}
				return true;
			}
			case 2: {
				MutableLiveData modelAdapterLiveData = (MutableLiveData) object;
				// A new model adapter value marks bit 2, which only the model spinner's adapter
				// step tests.
				if (fieldId == 0) {
					synchronized (this) {
						mDirtyFlags |= 0x4L;
					}
					return true;
				}
				return false;
			}
			case 3: {
				Vehicle vehicle = (Vehicle) object;
				if (fieldId == 0) {
					synchronized (this) {
						mDirtyFlags |= 0x8L;
					}
					return true;
				}
				return false;
			}
			case 4: {
				MutableLiveData driverAdapterLiveData = (MutableLiveData) object;
				// A new driver adapter value marks bit 4, which only the driver spinner's adapter
				// step tests.
				if (fieldId == 0) {
					synchronized (this) {
						mDirtyFlags |= 0x10L;
					}
					return true;
				}
				return false;
			}
			default:
				return false;
		}
	}

	/**
	 * Only stores the value; unlike setForm it sets no dirty bit and requests no rebind.
	 */
	public void setVehicle(Vehicle vehicle) {
		this.mVehicle = vehicle;
	}

	@Override
	public void setForm(VehicleEditViewModel form) {
		this.mForm = form;
		synchronized (this) {
			// Bit 5 appears in every apply mask, so a new form causes every view to be recomputed
			// on the next pass.
			mDirtyFlags |= 0x20L;
		}
		notifyPropertyChanged(100);
		super.requestRebind();
	}

	// spinner selections (ids 3 and 5) are forwarded to the view model
	@Override
	public final void onItemSelectedAt(int sourceId, AdapterView parent, View view, int position, long id) {
		// Only the two spinner handlers use these ids; the view model receives the spinner itself
		// as parent, together with the selected position.
		if (sourceId == 3 || sourceId == 5) {
			VehicleEditViewModel form = mForm;
			if (form != null) {
				form.onItemSelected(parent, position);
			}
		}
	}

	// drop-down item clicks (ids 1, 2, 4, 6 and 7) are forwarded to the view model
	@Override
	public final void onItemClicked(int sourceId, AdapterView parent, View view, int position, long id) {
		// A null form drops the click silently, so clicks before setForm have no effect.
		if (sourceId == 1 || sourceId == 2 || sourceId == 4 || sourceId == 6 || sourceId == 7) {
			VehicleEditViewModel form = mForm;
			if (form != null) {
				form.onItemSelected(parent, position);
			}
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Replaces all pending bits with the initial bit; every apply mask includes 0x80000,
			// so the next pass rewrites every view and re-attaches listeners.
			mDirtyFlags = 0x80000L;
		}
		requestRebind();
	}

	// variable ids: 92 = vehicle (only type-checked), 100 = form
	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		// The vehicle branch only casts and stores; anything other than a Vehicle or null throws
		// ClassCastException here.
		if (92 == variableId) {
			setVehicle((Vehicle) variable);
		}
		else if (100 == variableId) {
			setForm((VehicleEditViewModel) variable);
		}
		else {
			// Returning false lets the caller know this binding has no variable with that id.
			variableSet = false;
		}
		return variableSet;
	}

	/**
	 * Each inverse listener follows form, then vehicle LiveData, then current Vehicle, and drops
	 * the edit silently if any of them is null.
	 */
	public InverseBindingListener horometerAttrChanged = new InverseBindingListener() {
		@Override
		public void onChange() {
			// Inverse of vehicle.horometer
			String horometerText = TextViewBindingAdapter.getTextString(horometerInput);
			VehicleEditViewModel form = mForm;
			if (form != null) {
				LiveData<Vehicle> vehicleLiveData = form.getVehicleLiveData();
				if (vehicleLiveData != null) {
					Vehicle vehicle = vehicleLiveData.getValue();
					if (vehicle != null) {
						vehicle.setHorometer(horometerText);
					}
				}
			}
		}
	};
	/**
	 * Writes the typed IMEI into the current Vehicle whenever the field's text changes.
	 */
	public InverseBindingListener imeiNoAttrChanged = new InverseBindingListener() {
		@Override
		public void onChange() {
			// Inverse of vehicle.IMEINo
			String imeiText = TextViewBindingAdapter.getTextString(imeiInput);
			VehicleEditViewModel form = mForm;
			if (form != null) {
				LiveData<Vehicle> vehicleLiveData = form.getVehicleLiveData();
				if (vehicleLiveData != null) {
					Vehicle vehicle = vehicleLiveData.getValue();
					if (vehicle != null) {
						vehicle.setIMEINo(imeiText);
					}
				}
			}
		}
	};
	/**
	 * The text is parsed with AppUtils.parseIntSafe before being stored, because the Vehicle keeps
	 * the odometer as an int.
	 */
	public InverseBindingListener odometerAttrChanged = new InverseBindingListener() {
		@Override
		public void onChange() {
			// Inverse of vehicle.odometer
			String odometerText = TextViewBindingAdapter.getTextString(odometerInput);
			VehicleEditViewModel form = mForm;
			if (form != null) {
				LiveData<Vehicle> vehicleLiveData = form.getVehicleLiveData();
				if (vehicleLiveData != null) {
					Vehicle vehicle = vehicleLiveData.getValue();
					if (vehicle != null) {
						AppUtils.parseIntSafe(odometerText);
						vehicle.setOdometer(AppUtils.parseIntSafe(odometerText));
					}
				}
			}
		}
	};
	/**
	 * Writes the typed mobile number into the current Vehicle.
	 */
	public InverseBindingListener mobileNoAttrChanged = new InverseBindingListener() {
		@Override
		public void onChange() {
			// Inverse of vehicle.mobileNo
			String mobileNoText = TextViewBindingAdapter.getTextString(mobileNoInput);
			VehicleEditViewModel form = mForm;
			if (form != null) {
				LiveData<Vehicle> vehicleLiveData = form.getVehicleLiveData();
				if (vehicleLiveData != null) {
					Vehicle vehicle = vehicleLiveData.getValue();
					if (vehicle != null) {
						vehicle.setMobileNo(mobileNoText);
					}
				}
			}
		}
	};
	/**
	 * Writes the vehicle number into the current Vehicle on each text change.
	 */
	public InverseBindingListener vehicleNoAttrChanged = new InverseBindingListener() {
		@Override
		public void onChange() {
			// Inverse of vehicle.vehicleNo
			String vehicleNoText = TextViewBindingAdapter.getTextString(vehicleNoEditText);
			VehicleEditViewModel form = mForm;
			if (form != null) {
				LiveData<Vehicle> vehicleLiveData = form.getVehicleLiveData();
				if (vehicleLiveData != null) {
					Vehicle vehicle = vehicleLiveData.getValue();
					if (vehicle != null) {
						vehicle.setVehicleNo(vehicleNoText);
					}
				}
			}
		}
	};
	/**
	 * Both radios write the same vehicle flag: the on radio stores its checked state.
	 */
	public InverseBindingListener remoteImmobilizationOnAttrChanged = new InverseBindingListener() {
		@Override
		public void onChange() {
			// Inverse of vehicle.remoteImmobilization
			boolean checked = remoteImmobilizationOnRadio.isChecked();
			VehicleEditViewModel form = mForm;
			if (form != null) {
				LiveData<Vehicle> vehicleLiveData = form.getVehicleLiveData();
				if (vehicleLiveData != null) {
					Vehicle vehicle = vehicleLiveData.getValue();
					if (vehicle != null) {
						vehicle.setRemoteImmobilization(checked);
					}
				}
			}
		}
	};
	/**
	 * The off radio stores the negation, so checking it sets remoteImmobilization to false, which
	 * matches the opposite values pushed in executeBindings.
	 */
	public InverseBindingListener remoteImmobilizationOffAttrChanged = new InverseBindingListener() {
		@Override
		public void onChange() {
			// Inverse of vehicle.remoteImmobilization
			boolean checked = remoteImmobilizationOffRadio.isChecked();
			VehicleEditViewModel form = mForm;
			if (form != null) {
				LiveData<Vehicle> vehicleLiveData = form.getVehicleLiveData();
				if (vehicleLiveData != null) {
					Vehicle vehicle = vehicleLiveData.getValue();
					if (vehicle != null) {
						vehicle.setRemoteImmobilization(!checked);
					}
				}
			}
		}
	};
	/**
	 * All three identification radios write the one driverIdentification value, converted by
	 * AppUtils.readCardTypeFromButton from the button and its checked state.
	 */
	public InverseBindingListener driverIdentificationFirstAttrChanged = new InverseBindingListener() {
		@Override
		public void onChange() {
			// Inverse of vehicle.driverIdentification
			boolean checked = driverIdentificationFirstRadio.isChecked();
			VehicleEditViewModel form = mForm;
			if (form != null) {
				LiveData<Vehicle> vehicleLiveData = form.getVehicleLiveData();
				if (vehicleLiveData != null) {
					Vehicle vehicle = vehicleLiveData.getValue();
					if (vehicle != null) {
						AppUtils.readCardTypeFromButton(driverIdentificationFirstRadio, checked);
						vehicle.setDriverIdentification(AppUtils.readCardTypeFromButton(driverIdentificationFirstRadio, checked));
					}
				}
			}
		}
	};
	/**
	 * The second radio uses the same conversion; the button passed tells readCardTypeFromButton
	 * which value to produce.
	 */
	public InverseBindingListener driverIdentificationSecondAttrChanged = new InverseBindingListener() {
		@Override
		public void onChange() {
			// Inverse of vehicle.driverIdentification
			boolean checked = driverIdentificationSecondRadio.isChecked();
			VehicleEditViewModel form = mForm;
			if (form != null) {
				LiveData<Vehicle> vehicleLiveData = form.getVehicleLiveData();
				if (vehicleLiveData != null) {
					Vehicle vehicle = vehicleLiveData.getValue();
					if (vehicle != null) {
						AppUtils.readCardTypeFromButton(driverIdentificationSecondRadio, checked);
						vehicle.setDriverIdentification(AppUtils.readCardTypeFromButton(driverIdentificationSecondRadio, checked));
					}
				}
			}
		}
	};
	/**
	 * The third radio uses the same conversion, applied to its own button.
	 */
	public InverseBindingListener driverIdentificationThirdAttrChanged = new InverseBindingListener() {
		@Override
		public void onChange() {
			// Inverse of vehicle.driverIdentification
			boolean checked = driverIdentificationThirdRadio.isChecked();
			VehicleEditViewModel form = mForm;
			if (form != null) {
				LiveData<Vehicle> vehicleLiveData = form.getVehicleLiveData();
				if (vehicleLiveData != null) {
					Vehicle vehicle = vehicleLiveData.getValue();
					if (vehicle != null) {
						AppUtils.readCardTypeFromButton(driverIdentificationThirdRadio, checked);
						vehicle.setDriverIdentification(AppUtils.readCardTypeFromButton(driverIdentificationThirdRadio, checked));
					}
				}
			}
		}
	};
	/**
	 * Stores the raw spinner position as the device value, which is the same number
	 * executeBindings uses to pick the text and the selected position.
	 */
	public InverseBindingListener vehicleDeviceAttrChanged = new InverseBindingListener() {
		@Override
		public void onChange() {
			// Inverse of vehicle.vehicleDevice
			int selectedPosition = deviceSpinner.getSelectedItemPosition();
			VehicleEditViewModel form = mForm;
			if (form != null) {
				LiveData<Vehicle> vehicleLiveData = form.getVehicleLiveData();
				if (vehicleLiveData != null) {
					Vehicle vehicle = vehicleLiveData.getValue();
					if (vehicle != null) {
						vehicle.setVehicleDevice(selectedPosition);
					}
				}
			}
		}
	};
	/**
	 * Stores the raw spinner position as the subscription type, mirroring the position set from
	 * the vehicle in executeBindings.
	 */
	public InverseBindingListener subscriptionTypeAttrChanged = new InverseBindingListener() {
		@Override
		public void onChange() {
			// Inverse of vehicle.subscriptionType
			int selectedPosition = subscriptionSpinner.getSelectedItemPosition();
			VehicleEditViewModel form = mForm;
			if (form != null) {
				LiveData<Vehicle> vehicleLiveData = form.getVehicleLiveData();
				if (vehicleLiveData != null) {
					Vehicle vehicle = vehicleLiveData.getValue();
					if (vehicle != null) {
						vehicle.setSubscriptionType(selectedPosition);
					}
				}
			}
		}
	};
	/**
	 * One bit per entry of the flag mapping below; all reads and writes, apart from the
	 * initializer, happen while holding this object's lock.
	 */
	public long mDirtyFlags = -1L;
	// views
	public final RelativeLayout mboundView0;
	public final EditText vehicleNoEditText;
	public final RadioButton remoteImmobilizationOnRadio;
	public final RadioButton remoteImmobilizationOffRadio;
	public Vehicle mVehicle;
	// listeners
	public final AdapterView.OnItemClickListener mOnItemClick6;
	public final AdapterView.OnItemClickListener mOnItemClick7;
	public final AdapterView.OnItemClickListener mOnItemClick4;
	public final AdapterViewBindingAdapter.OnItemSelected mCheckedChange5;
	public final AdapterView.OnItemClickListener mOnItemClick2;
	public final AdapterView.OnItemClickListener mOnItemClick1;
	public final AdapterViewBindingAdapter.OnItemSelected mCheckedChange3;

	/* flag mapping
		flag 0 (0x1L): form.vehicleLiveData value
		flag 1 (0x2L): form.vehicleLiveData
		flag 2 (0x4L): form.modelAdapters
		flag 3 (0x8L): vehicle
		flag 4 (0x10L): form.driverAdapters
		flag 5 (0x20L): form
		flag 6 (0x40L): vehicle.vehicleNo
		flag 7 (0x80L): vehicle.vehicleID
		flag 8 (0x100L): vehicle.IMEINo
		flag 9 (0x200L): vehicle.mobileNo
		flag 10 (0x400L): vehicle.subscriptionType
		flag 11 (0x800L): vehicle.vehicleDevice
		flag 12 (0x1000L): vehicle.driverID
		flag 13 (0x2000L): vehicle.vehicleModel
		flag 14 (0x4000L): vehicle.vehicleType
		flag 15 (0x8000L): vehicle.odometer
		flag 16 (0x10000L): vehicle.horometer
		flag 17 (0x20000L): vehicle.remoteImmobilization
		flag 18 (0x40000L): vehicle.driverIdentification
		flag 19 (0x80000L): all (initial binding)
	flag mapping end*/
}
