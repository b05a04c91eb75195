/*
 * Pairs a subject with a description that starts as an empty string rather than null; toString
 * returns only the subject, so anything that renders the object through toString shows the
 * subject.
 */
package com.oblavia.fleetroot.model;

public class Incidents {
    public String Subject;
    public String Description;

    public Incidents(String subject) {
        this.Subject = subject;
        this.Description = "";
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public String getSubject() {
        return Subject;
    }

    public void setSubject(String subject) {
        Subject = subject;
    }

    @Override
    public String toString() {
        return Subject;
    }
}
