/*
 * Declares a class with no fields, constructors or methods of its own.
 */
package com.oblavia.fleetroot.model;

public class RouteStoppages {
}
