/*
 * Holds one text/value pair with a Selected flag; the accessors read and write the three public
 * fields directly, and Selected starts false.
 */
package com.oblavia.fleetroot.model;

public class TripList {

    public boolean Selected;
    public String Text;
    public String Value;

    public TripList() {

    }

    public String getText() {
        return Text;
    }

    public String getValue() {
        return Value;
    }

    public boolean isSelected() {
        return Selected;
    }

    public void setSelected(boolean selected) {
        Selected = selected;
    }

    public void setText(String text) {
        Text = text;
    }

    public void setValue(String value) {
        Value = value;
    }
}
