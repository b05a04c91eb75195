/*
 * Declares a model type with no fields, methods or constructors of its own.
 */
package com.oblavia.fleetroot.model;

public class VehicleSetting {
}
