/*
 * Holds two flags for the delivery timestamp proof, whether it is enabled and whether it is
 * required; both default to false.
 */
package com.oblavia.fleetroot.model;

public class DeliveryTimestamp {

    public boolean Enabled;
    public boolean IsRequired;

    public boolean isEnabled() {
        return Enabled;
    }

    public boolean isRequired() {
        return IsRequired;
    }

    public void setEnabled(boolean enabled) {
        Enabled = enabled;
    }

    public void setRequired(boolean required) {
        IsRequired = required;
    }

}
