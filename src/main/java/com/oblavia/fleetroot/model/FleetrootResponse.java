/*
 * Result envelope parsed by Gson: a validity flag plus a list of message strings.
 */
package com.oblavia.fleetroot.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FleetrootResponse {
    @SerializedName("IsValid")
    public boolean IsValid;
    /**
     * Message stays null when never set, so check it before iterating. IsValid defaults to false.
     */
    @SerializedName("Message")
    public List<String> Message;

    public List<String> getMessage() {
        return this.Message;
    }

    public boolean isValid() {
        return this.IsValid;
    }

    public void setMessage(List<String> message) {
        this.Message = message;
    }

    public void setValid(boolean valid) {
        this.IsValid = valid;
    }

}
