/*
 * Names vehicle fields, from option and checkbox entries through readings such as speed, fuel,
 * engine and temperature sensors to favourites; constants only, with no data.
 */
package app.feature;

public enum VehicleField {
    Option, Check_Box, Vehicle, Ignition, OdometerUnitToday, Location, Speed, StatusFrom, FuelLevel,
    TripCount, RefuelCountToday, AlertCount, Aircon, SeatBelt, Door, EngineTemp, EngineRpm, TotalMilage,
    LastUpdate, VehicleGroup, Driver, FirstActiveOn, LastActiveOn, TemperatureSensor1, TemperatureSensor2, TemperatureSensor3, TemperatureSensor4,
    MobileNo, Model, Timestamp, Horometer, VideoSurvilliance, BatteryVoltage, Toll, Traffic, Favourite
}
