/*
 * Holds two flags with accessors, both false by default; isRequired reads the IsRequired field and
 * setRequired writes it.
 */
package com.oblavia.fleetroot.model;

public class NoteProof {
    public boolean Enabled, IsRequired;

    public NoteProof() {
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

    public void setRequired(boolean required) {
        IsRequired = required;
    }
}
