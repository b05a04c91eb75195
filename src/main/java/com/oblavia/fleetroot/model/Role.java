/*
 * Holds a role's client, ID, name, description and a list of integer feature codes, with plain
 * getters and setters and no parcelling or serialization code.
 */
package com.oblavia.fleetroot.model;

import java.util.ArrayList;
import java.util.List;

public class Role {
    public String ClientID;
    public String Description;
    public List<Integer> Features;
    public String Name;
    public String RoleId;

    public String getClientID() {
        return ClientID;
    }

    public String getDescription() {
        return Description;
    }

    /**
     * Returns the stored list itself, so a caller who changes it changes the role; it is null
     * until a setter or direct field assignment fills it.
     */
    public List<Integer> getFeatures() {
        return Features;
    }

    public String getName() {
        return Name;
    }

    public String getRoleId() {
        return RoleId;
    }

    public void setClientID(String clientID) {
        ClientID = clientID;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public void setFeatures(ArrayList<Integer> features) {
        Features = features;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setRoleId(String roleId) {
        RoleId = roleId;
    }
}
