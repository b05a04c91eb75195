/*
 * Holds one inspection checklist entry: three nested objects for item info, result and issue
 * detail, plus an id, a name, an integer type, three text fields and a required flag. Gson maps
 * each JSON key named in a SerializedName annotation onto its field. The Parcelable methods let
 * Android pass the whole entry between components: writeToParcel writes the fields in a fixed
 * order, and the private Parcel constructor reads them back in that same order. The getters and
 * setters read and replace the public fields directly, with no checks.
 */
package com.oblavia.fleetroot.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class InspectionItem implements Parcelable {
    /**
     * The three nested objects start as fresh empty instances, so an entry made with the no-arg
     * constructor has no null nested object until a setter stores one.
     */
    @SerializedName("ItemInfo")
    public ItemInfo itemInfo = new ItemInfo();
    @SerializedName("InspectionResult")
    public InspectionResult inspectionResult = new InspectionResult();
    @SerializedName("IssueDetail")
    public Issue issueDetails = new Issue();

    @SerializedName("ItemID")
    public String itemId;
    @SerializedName("Name")
    public String name;
    @SerializedName("ItemType")
    public int itemType;
    @SerializedName("ItemInfoText")
    public String itemInfoText;
    @SerializedName("InspectionResultText")
    public String inspectionResultText;
    @SerializedName("IsRequired")
    public boolean isRequired;
    @SerializedName("IssueDetailText")
    public String issueDetailText;

    public InspectionItem() {
    }

    /**
     * Private, so other code rebuilds entries from a parcel only through CREATOR. Each read must
     * match the write in writeToParcel by type and position. A nested object that was written as
     * null comes back null here, not as a fresh default.
     */
    private InspectionItem(Parcel in) {
        itemInfo = in.readParcelable(ItemInfo.class.getClassLoader());
        inspectionResult = in.readParcelable(InspectionResult.class.getClassLoader());
        issueDetails = in.readParcelable(Issue.class.getClassLoader());
        itemId = in.readString();
        name = in.readString();
        itemType = in.readInt();
        itemInfoText = in.readString();
        inspectionResultText = in.readString();
        // The flag travels as one byte, 1 for true and 0 for false, and any nonzero byte reads
        // back as true.
        isRequired = in.readByte() != 0;
        issueDetailText = in.readString();
    }

    public static final Creator<InspectionItem> CREATOR = new Creator<InspectionItem>() {
        @Override
        public InspectionItem createFromParcel(Parcel in) {
            return new InspectionItem(in);
        }

        @Override
        public InspectionItem[] newArray(int size) {
            return new InspectionItem[size];
        }
    };

    public InspectionResult getInspectionResult() {
        return inspectionResult;
    }

    public String getInspectionResultText() {
        return inspectionResultText;
    }

    public String getIssueDetailText() {
        return issueDetailText;
    }

    public Issue getIssueDetails() {
        return issueDetails;
    }

    public String getItemId() {
        return itemId;
    }

    public ItemInfo getItemInfo() {
        return itemInfo;
    }

    public String getItemInfoText() {
        return itemInfoText;
    }

    public int getItemType() {
        return itemType;
    }

    public String getName() {
        return name;
    }

    public boolean isRequired() {
        return isRequired;
    }

    public void setInspectionResult(InspectionResult inspectionResult) {
        this.inspectionResult = inspectionResult;
    }

    public void setInspectionResultText(String inspectionResultText) {
        this.inspectionResultText = inspectionResultText;
    }

    public void setIssueDetailText(String issueDetailText) {
        this.issueDetailText = issueDetailText;
    }

    public void setIssueDetails(Issue issueDetails) {
        this.issueDetails = issueDetails;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setItemInfo(ItemInfo itemInfo) {
        this.itemInfo = itemInfo;
    }

    public void setItemInfoText(String itemInfoText) {
        this.itemInfoText = itemInfoText;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRequired(boolean required) {
        isRequired = required;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is the nested objects first, then strings, the int type, more strings, the
        // flag byte and the last string. Changing this order without changing the constructor
        // shifts every later value.
        dest.writeParcelable(itemInfo, flags);
        dest.writeParcelable(inspectionResult, flags);
        dest.writeParcelable(issueDetails, flags);
        dest.writeString(itemId);
        dest.writeString(name);
        dest.writeInt(itemType);
        dest.writeString(itemInfoText);
        dest.writeString(inspectionResultText);
        dest.writeByte((byte) (isRequired ? 1 : 0));
        dest.writeString(issueDetailText);
    }
}
