/*
 * Lists the optional fleet features as plain constants with no data or logic.
 */
package app.feature;

public enum FleetFeature {
    FuelManagement,
    TollAndTrafficFine,
    TemperatureMonitoring,
    VideoTelematics,
    DriverApp,
    IsAppBasedTelematics
}
