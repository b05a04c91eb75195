/*
 * Declares twelve point-of-interest kinds; None takes ordinal 0, ParkingArea 11.
 */
package com.oblavia.fleetroot.model;

public enum POIType {
    None,
    Office,
    Customer,
    Warehouse,
    General,
    School,
    Stoppage,
    ProjectSite,
    Accommodation,
    ConstructionArea,
    TemporaryArea,
    ParkingArea;
}
