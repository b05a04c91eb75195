/*
 * Two independent flags for a signature proof step, whether it is enabled and whether it is
 * required, with no rule linking them.
 */
package com.oblavia.fleetroot.model;

public class SignatureProof {

    public boolean IsRequired,Enabled;

    public boolean isEnabled() {
        return Enabled;
    }

    public boolean isRequired() {
        return IsRequired;
    }

    public void setEnabled(boolean Enabled) {
        this.Enabled = Enabled;
    }

    public void setRequired(boolean IsRequired) {
        this.IsRequired = IsRequired;
    }
}
