/*
 * Holds only _all, id 0, which stands for every bindable property.
 */
package com.oblavia.fleetroot;

/** Data-binding property ids, as the data-binding compiler generates them. */
public class BR {
    public static final int _all = 0;
}
