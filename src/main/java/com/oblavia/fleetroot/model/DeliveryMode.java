/*
 * A selectable delivery option with a numeric Mode, enabled and required flags, and a display
 * label; toString returns the Text field directly, so a view that renders items by toString shows
 * that label, which may be null.
 */
package com.oblavia.fleetroot.model;

public class DeliveryMode {
    public int Mode;
    public boolean Enabled, IsRequired;
    public String Text;

    public int getMode() {
        return Mode;
    }
    public boolean isEnabled() {
        return Enabled;
    }
    public boolean isRequired() {
        return IsRequired;
    }

    public void setEnabled(boolean enabled) {
        Enabled = enabled;
    }

    public void setMode(int mode) {
        Mode = mode;
    }

    public void setRequired(boolean required) {
        // The setter and isRequired drop the "Is" prefix, while the field keeps it; Text has no
        // setter and is only assigned directly.
        IsRequired = required;
    }

    @Override
    public String toString() {
        return Text;
    }
}
