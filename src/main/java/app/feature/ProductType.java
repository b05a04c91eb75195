/*
 * Four product types as plain constants; the enum holds no data or logic.
 */
package app.feature;

public enum ProductType {
    TraceAndTrace,
    SchoolCommute,
    Delivery,
    FleetManagement,

}
