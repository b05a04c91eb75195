/*
 * Holds the photo-proof settings Gson reads from JSON, which are a source type number, an enabled
 * flag and a required flag, each stored independently of the others.
 */
package com.oblavia.fleetroot.model;

public class PhotoProof {
    public int SourceType;
    public boolean Enabled;
    /**
     * With no annotation, the JSON key is "IsRequired", while its accessors are named isRequired
     * and setRequired.
     */
    public boolean IsRequired;

    public int getSourceType() {
        return SourceType;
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

    public void setSourceType(int sourceType) {
        SourceType = sourceType;
    }
}
