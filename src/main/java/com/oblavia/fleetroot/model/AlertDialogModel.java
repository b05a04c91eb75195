/*
 * Holds the texts for a two-button dialog (title, message, positive and negative button labels)
 * plus a flag per button, as setButtonVisibility sets them, and can travel in a Parcel.
 */
package com.oblavia.fleetroot.model;

import android.os.Parcel;
import android.os.Parcelable;

public class AlertDialogModel implements Parcelable {
    public String title, message, positiveButton, negitiveButton;
    /**
     * Both flags start true, so a model built by either constructor keeps both set until
     * setButtonVisibility or the single setters change them.
     */
    public boolean isPositive = true, isNegative = true;

    public static final Creator<AlertDialogModel> CREATOR = new Creator<AlertDialogModel>() {
        @Override
        public AlertDialogModel createFromParcel(Parcel source) {
            return new AlertDialogModel(source);
        }

        @Override
        public AlertDialogModel[] newArray(int size) {
            return new AlertDialogModel[size];
        }
    };

    public AlertDialogModel() {
    }

    /**
     * Reads the four strings and the two button flags in the order writeToParcel writes them.
     */
    private AlertDialogModel(Parcel in) {
        this.title = in.readString();
        this.message = in.readString();
        this.positiveButton = in.readString();
        this.negitiveButton = in.readString();
        this.isPositive = in.readByte() != 0;
        this.isNegative = in.readByte() != 0;

    }

    /**
     * Sets only the four texts; the two flags keep their true defaults, and any text passed as
     * null stays null.
     */
    public AlertDialogModel(String title, String message, String positiveButton, String negitiveButton) {
        this.title = title;
        this.message = message;
        this.positiveButton = positiveButton;
        this.negitiveButton = negitiveButton;
    }

    /**
     * Sets both flags in one call; for example (true, false) keeps the positive flag and clears
     * the negative one.
     */
    public void setButtonVisibility(boolean isPositive, boolean isNegative) {
        this.isPositive = isPositive;
        this.isNegative = isNegative;
    }


    public boolean isNegative() {
        return isNegative;
    }

    public void setNegative(boolean negative) {
        isNegative = negative;
    }

    public boolean isPositive() {
        return isPositive;
    }

    public void setPositive(boolean positive) {
        isPositive = positive;
    }

    public String getNegitiveButton() {
        return negitiveButton;
    }

    public void setNegitiveButton(String negitiveButton) {
        this.negitiveButton = negitiveButton;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getPositiveButton() {
        return positiveButton;
    }

    public void setPositiveButton(String positiveButton) {
        this.positiveButton = positiveButton;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.message);
        dest.writeString(this.positiveButton);
        dest.writeString(this.negitiveButton);
        // Booleans go out as single bytes, 1 for true and 0 for false, and the Parcel constructor
        // treats any nonzero byte as true; the four strings must precede them in the same order on
        // both sides.
        dest.writeByte((byte) (this.isPositive ? 1 : 0));
        dest.writeByte((byte) (this.isNegative ? 1 : 0));
    }
}
