/*
 * Carries no fields or behaviour; its only member is an empty constructor.
 */
package com.oblavia.fleetroot.model;

public class DeliveryTimestampProof {

    public DeliveryTimestampProof(){

    }

}
