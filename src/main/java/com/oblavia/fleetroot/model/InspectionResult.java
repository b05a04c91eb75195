/*
 * Bundles four result parts under the JSON keys given in SerializedName: a pass/fail value, a
 * meter entry, free text and a base entity. It moves them through an Android Parcel. Each part
 * starts as a new empty instance, and writeToParcel and the Parcel constructor handle the four
 * parts in the same fixed order.
 */
package com.oblavia.fleetroot.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class InspectionResult implements Parcelable {
    @SerializedName("PassFail")
    public PassFail passFail = new PassFail();
    @SerializedName("MeterEntry")
    public MeterEntry meterEntry = new MeterEntry();
    @SerializedName("FreeText")
    public FreeText freeText = new FreeText();
    @SerializedName("InsResultBaseEntity")
    public InsResultBaseEntity insResultBaseEntity = new InsResultBaseEntity();

    public InspectionResult() {
    }

    /**
     * Public, unlike InspectionItem's, so other code can also build one straight from a parcel.
     * Any part that was written as null is read back as null, which replaces the default instance.
     */
    public InspectionResult(Parcel in) {
        passFail = in.readParcelable(PassFail.class.getClassLoader());
        meterEntry = in.readParcelable(MeterEntry.class.getClassLoader());
        freeText = in.readParcelable(FreeText.class.getClassLoader());
        insResultBaseEntity = in.readParcelable(InsResultBaseEntity.class.getClassLoader());
    }

    public static final Creator<InspectionResult> CREATOR = new Creator<InspectionResult>() {
        @Override
        public InspectionResult createFromParcel(Parcel in) {
            return new InspectionResult(in);
        }

        @Override
        public InspectionResult[] newArray(int size) {
            return new InspectionResult[size];
        }
    };

    public FreeText getFreeText() {
        return freeText;
    }

    public InsResultBaseEntity getInsResultBaseEntity() {
        return insResultBaseEntity;
    }

    public MeterEntry getMeterEntry() {
        return meterEntry;
    }

    public PassFail getPassFail() {
        return passFail;
    }

    public void setFreeText(FreeText freeText) {
        this.freeText = freeText;
    }

    public void setInsResultBaseEntity(InsResultBaseEntity insResultBaseEntity) {
        this.insResultBaseEntity = insResultBaseEntity;
    }

    public void setMeterEntry(MeterEntry meterEntry) {
        this.meterEntry = meterEntry;
    }

    public void setPassFail(PassFail passFail) {
        this.passFail = passFail;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is passFail, meterEntry, freeText, insResultBaseEntity, and it must stay
        // in step with the constructor's reads.
        dest.writeParcelable(passFail, flags);
        dest.writeParcelable(meterEntry, flags);
        dest.writeParcelable(freeText, flags);
        dest.writeParcelable(insResultBaseEntity, flags);
    }
}
