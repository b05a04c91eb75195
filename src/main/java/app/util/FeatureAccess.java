/*
 * Decides whether a screen is open to the current package tier and vehicle setup. isFeatureAllowed
 * first rebuilds the static lists and plan map in FeatureLists, then derives a product type and a
 * license tier from the tier's ordinal. It checks the screen against the per-screen plan map, then
 * the product-specific lists, then the license lists, in that order of precedence. An eligible
 * screen must still pass hasRequiredSensor, which asks FleetDisplayUtils about device features and
 * vehicle fields, and the pendingIds collection when it is set. The switches match enum ordinals,
 * so reordering PackageTier, LicenseTier or ScreenType changes the outcome.
 */
package app.util;

import app.feature.FleetFeature;
import app.feature.LicenseTier;
import app.feature.PackageTier;
import app.feature.ProductType;
import app.feature.ScreenType;
import app.feature.VehicleField;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class FeatureAccess {
    /**
     * Shared screen list, filled only by the FeatureLists constructor.
     */
    public static List<ScreenType> taskFeatures;

    /**
     * Returns true only when the screen is eligible for the tier and also passes hasRequiredSensor
     * and the pendingIds check; any failing step leaves the result false.
     */
    public static boolean isFeatureAllowed(ScreenType screenType) {
        // Construction reassigns the static lists and map read below, so they are rebuilt on every
        // call; without it they would still be null on the first call.
        FeatureLists featureLists = new FeatureLists();

        ProductType deliveryType = ProductType.Delivery;
        ProductType fleetType = ProductType.FleetManagement;
        ProductType schoolType = ProductType.SchoolCommute;

        // Shared static state; a null tier throws NullPointerException at ordinal() below.
        PackageTier packageTier = FleetDisplayUtils.statusFormatter;
        ProductType productType;

        // All three flags start false, so a screen that matches no rule is refused.
        boolean isFeatureAllowed = false, isPlanFeatureFound = false, eligibleForFeature = false;

        // cases are PackageTier ordinals
        switch (packageTier.ordinal()) {
            // Ordinals 3, 5 and 6 mean SchoolCommute, 7 to 9 mean FleetManagement and 10 to 12
            // mean Delivery; every other ordinal, such as 0 or 4, falls to TraceAndTrace.
            case 3:
            case 5:
            case 6:
                productType = schoolType;
                break;
            case 7:
            case 8:
            case 9:
                productType = fleetType;
                break;
            case 10:
            case 11:
            case 12:
                productType = deliveryType;
                break;
            default:
                productType = ProductType.TraceAndTrace;
        }

        // The plan map overrides every list below: a mapped screen is allowed only for the tiers
        // in its entry, whatever the product type. Example: Route with SchoolLite is eligible, but
        // Route with Pro is not. A null screenType throws here, because the TreeMap compares keys
        // by enum order.
        if (FeatureLists.planFeatureMap.containsKey(screenType)) {
            eligibleForFeature = FeatureLists.planFeatureMap.get(screenType).contains(packageTier);
            isPlanFeatureFound = true;
        }

        if (!isPlanFeatureFound) {
            // Product-specific screens ignore the license tier: a school screen is eligible for
            // any tier whose ordinal gave SchoolCommute, for example ordinal 5, which the next
            // switch would treat as Lite.
            if (FeatureLists.schoolFeatures.contains(screenType)) {
                eligibleForFeature = productType == schoolType;
            } else if (FeatureLists.inspectionFeatures.contains(screenType)) {
                eligibleForFeature = productType == fleetType;
            } else if (FeatureLists.unlistedFeatures.contains(screenType)) {
                eligibleForFeature = productType == deliveryType;
            } else {
                // Remaining screens are graded by license tier, which is worked out from the same
                // ordinal independently of the product type above.
                LicenseTier licenseTier;

                // cases are PackageTier ordinals
                switch (packageTier.ordinal()) {
                    // Ordinals 2, 3, 8 and 11 give Pro, and 4, 6, 9 and 12 give Premium; all
                    // others give Lite. For example, ordinal 9 is FleetManagement and Premium, and
                    // ordinal 7 is FleetManagement and Lite.
                    case 2:
                    case 3:
                    case 8:
                    case 11:
                        licenseTier = LicenseTier.Pro;
                        break;
                    case 4:
                    case 6:
                    case 9:
                    case 12:
                        licenseTier = LicenseTier.Premium;
                        break;
                    default:
                        licenseTier = LicenseTier.Lite;
                }

                // cases are LicenseTier ordinals
                switch (licenseTier.ordinal()) {
                    // License ordinal 0 allows only basicFeatures and ordinal 1 allows
                    // extendedFeatures, which contains all of basicFeatures; the order of the
                    // LicenseTier enum sets which constant holds each ordinal.
                    case 0: {
                        eligibleForFeature = featureLists.basicFeatures.contains(screenType);
                        break;
                    }
                    case 1: {
                        eligibleForFeature = featureLists.extendedFeatures.contains(screenType);
                        break;
                    }
                    case 2: {
                        // Ordinal 2 opens every general screen, though the sensor and pendingIds
                        // checks below still apply.
                        eligibleForFeature = true;
                        break;
                    }
                    default:
                        eligibleForFeature = false;
                }
            }
        }

        // Eligibility alone is not enough: the screen must also pass its sensor requirement.
        if (eligibleForFeature) {
            if (hasRequiredSensor(screenType)) {
                // pendingIds holds ScreenType ordinals; when it is null, no such restriction
                // applies and eligibility plus the sensor check decide alone.
                if (FleetDisplayUtils.pendingIds != null) {
                    isFeatureAllowed = FleetDisplayUtils.pendingIds.contains(screenType.ordinal());
                } else
                    isFeatureAllowed = true;
            }
        }
        return isFeatureAllowed;
    }

    /**
     * Gates sensor-dependent screens by ScreenType ordinal: some cases need
     * FleetDisplayUtils.isFilteredType to be true for a FleetFeature, and others need
     * isSelectedType to be false for a VehicleField.
     */
    public static boolean hasRequiredSensor(ScreenType screenType) {
        // cases are ScreenType ordinals
        switch (screenType.ordinal()) {
            case 12:
            case 36:
            case 40:
            case 41:
            case 42:
            case 43:
            case 98:
            case 151:
                // These eight ordinals pass only when isFilteredType reports FuelManagement.
                return FleetDisplayUtils.isFilteredType(FleetFeature.FuelManagement);
            case 29:
                // The VehicleField cases are inverted: the screen passes when the field is not
                // selected.
                return !FleetDisplayUtils.isSelectedType(VehicleField.SeatBelt);
            case 114:
            case 125:
                return FleetDisplayUtils.isFilteredType(FleetFeature.TemperatureMonitoring);
            case 115:
                // Either condition is enough: temperature monitoring is filtered, or the Door
                // field is not selected.
                return FleetDisplayUtils.isFilteredType(FleetFeature.TemperatureMonitoring)
                        || !FleetDisplayUtils.isSelectedType(VehicleField.Door);
            case 119:
            case 120:
                return FleetDisplayUtils.isFilteredType(FleetFeature.TollAndTrafficFine);
            case 147:
                return FleetDisplayUtils.isFilteredType(FleetFeature.VideoTelematics);
            case 148:
            case 149:
            case 152:
                return !FleetDisplayUtils.isSelectedType(VehicleField.Door);
            case 150:
                return !FleetDisplayUtils.isSelectedType(VehicleField.Horometer);
            case 153:
                return !FleetDisplayUtils.isSelectedType(VehicleField.EngineTemp);
            case 154:
                return !FleetDisplayUtils.isSelectedType(VehicleField.EngineRpm);
            case 155:
                return !FleetDisplayUtils.isSelectedType(VehicleField.BatteryVoltage);
            case 156:
                return !FleetDisplayUtils.isSelectedType(VehicleField.Aircon);
            case 157:
                return !FleetDisplayUtils.isSelectedType(VehicleField.Speed);
            case 158:
                return !FleetDisplayUtils.isSelectedType(VehicleField.Ignition);
            case 159:
                return !FleetDisplayUtils.isSelectedType(VehicleField.TotalMilage);
            case 160:
                return !FleetDisplayUtils.isSelectedType(VehicleField.SeatBelt);
        }
        // Any ordinal without a case, including a newly added ScreenType constant, needs no
        // sensor.
        return true;
    }

    /**
     * Builds the screen lists and the plan map used by isFeatureAllowed. Every field is static, so
     * each construction replaces the lists for all readers, and the instance only triggers that
     * rebuild.
     */
    public static class FeatureLists {
        public static List<ScreenType> basicFeatures,
                extendedFeatures,
                schoolFeatures,
                inspectionFeatures,
                unlistedFeatures;
        /**
         * Keyed by ScreenType in enum declaration order; each value lists the package tiers that
         * may open that screen.
         */
        public static TreeMap<ScreenType, List<PackageTier>> planFeatureMap;

        public FeatureLists() {
            // A new list on each construction, so these entries do not pile up across calls.
            schoolFeatures = new ArrayList<>();

            if (schoolFeatures == null)
                schoolFeatures = new ArrayList<>();

            // Membership here limits a screen to the SchoolCommute product type unless the plan
            // map also holds it.
            schoolFeatures.add(ScreenType.TripSchedule);
            schoolFeatures.add(ScreenType.TripScheduleModify);
            schoolFeatures.add(ScreenType.TripScheduleDelete);
            schoolFeatures.add(ScreenType.TripView);
            schoolFeatures.add(ScreenType.School);
            schoolFeatures.add(ScreenType.SchoolDelete);
            schoolFeatures.add(ScreenType.SchoolModify);
            schoolFeatures.add(ScreenType.Students);
            schoolFeatures.add(ScreenType.StudentsDelete);
            schoolFeatures.add(ScreenType.StudentsModify);
            schoolFeatures.add(ScreenType.Parent);
            schoolFeatures.add(ScreenType.ParentModify);
            schoolFeatures.add(ScreenType.ParentDelete);
            schoolFeatures.add(ScreenType.Invoices);
            schoolFeatures.add(ScreenType.DeleteInvoice);
            schoolFeatures.add(ScreenType.GenerateInvoice);
            schoolFeatures.add(ScreenType.SchoolReports);
            schoolFeatures.add(ScreenType.TransportAlert);
            schoolFeatures.add(ScreenType.StudentTripReport);
            schoolFeatures.add(ScreenType.StudentSwipeReport);

            schoolFeatures.add(ScreenType.StudentRegistration);

            schoolFeatures.add(ScreenType.StudentAbsentReport);
            schoolFeatures.add(ScreenType.SchoolTripReport);
            schoolFeatures.add(ScreenType.BusUtilizationReport);
            schoolFeatures.add(ScreenType.FinanceReports);
            schoolFeatures.add(ScreenType.AgingAnalysisReport);
            schoolFeatures.add(ScreenType.OutstandingPaymentsReport);

            schoolFeatures.add(ScreenType.SchoolAdminConsole);
            schoolFeatures.add(ScreenType.NewIDCardRequest);
            schoolFeatures.add(ScreenType.IncidentRequest);
            schoolFeatures.add(ScreenType.StudentPromotion);
            schoolFeatures.add(ScreenType.SchoolAdminConsole);
            schoolFeatures.add(ScreenType.StoppageAssignment);

            schoolFeatures.add(ScreenType.InactiveStudent);
            schoolFeatures.add(ScreenType.IncidentMaster);
            schoolFeatures.add(ScreenType.SearchStoppage);


            inspectionFeatures = new ArrayList<>();

            if (inspectionFeatures == null)
                inspectionFeatures = new ArrayList<>();

            // Screens limited to the FleetManagement product type.
            inspectionFeatures.add(ScreenType.Issue);
            inspectionFeatures.add(ScreenType.Inspection);
            inspectionFeatures.add(ScreenType.InspectionForm);
            inspectionFeatures.add(ScreenType.VehicleAssignment);

            // Working list for the Lite license, copied into basicFeatures.
            List<ScreenType> featureList = new ArrayList<>();

            featureList.add(ScreenType.Dashboard);
            featureList.add(ScreenType.MapView);
            featureList.add(ScreenType.ManagePoi);
            featureList.add(ScreenType.TrackingFilter);
            featureList.add(ScreenType.LiveTrackingFilter);
            featureList.add(ScreenType.HistoryTrackingFilter);
            featureList.add(ScreenType.ServiceReminder);
            featureList.add(ScreenType.RenewalReminder);
            featureList.add(ScreenType.VehicleAlerts);
            featureList.add(ScreenType.Reports);
            featureList.add(ScreenType.TripReports);
            featureList.add(ScreenType.IgnitionStoppageBasedReport);
            featureList.add(ScreenType.PoiToPoiReport);
            featureList.add(ScreenType.PoiVisitReport);
            featureList.add(ScreenType.DailySummaryReport);
            featureList.add(ScreenType.VehicleSummaryReport);
            featureList.add(ScreenType.IncidentReports);
            featureList.add(ScreenType.FleetDownloadsOrRawData);
            featureList.add(ScreenType.FleetSummary);
            featureList.add(ScreenType.RawData);
            featureList.add(ScreenType.Stoppages);
            featureList.add(ScreenType.StoppageReport);
            featureList.add(ScreenType.IdlingReport);
            featureList.add(ScreenType.DriverViolationsAndOtherReports);
            featureList.add(ScreenType.SpeedViolationReport);
            featureList.add(ScreenType.SeatBeltViolationReport);
            featureList.add(ScreenType.ViolationLogReport);
            featureList.add(ScreenType.IgnitionOnOffReport);
            featureList.add(ScreenType.AdminConsole);
            featureList.add(ScreenType.Fleet);
            featureList.add(ScreenType.FleetDelete);
            featureList.add(ScreenType.FleetModify);
            featureList.add(ScreenType.PoiOrGeoFence);
            featureList.add(ScreenType.PoiOrGeoFenceDelete);
            featureList.add(ScreenType.PoiOrGeoFenceModify);
            featureList.add(ScreenType.Staff);
            featureList.add(ScreenType.StaffDelete);
            featureList.add(ScreenType.StaffModify);
            featureList.add(ScreenType.Driver);
            featureList.add(ScreenType.DriverDelete);
            featureList.add(ScreenType.DriverModify);
            featureList.add(ScreenType.UserRoles);
            featureList.add(ScreenType.UserRolesDelete);
            featureList.add(ScreenType.UserRolesModify);
            featureList.add(ScreenType.AlertSetting);
            featureList.add(ScreenType.AlertSettingModify);
            featureList.add(ScreenType.AssetGroup);
            featureList.add(ScreenType.AssetGroupDelete);
            featureList.add(ScreenType.AssetGroupModify);
            featureList.add(ScreenType.ServiceType);
            featureList.add(ScreenType.ServiceTypeDelete);
            featureList.add(ScreenType.ServiceTypeModify);
            featureList.add(ScreenType.RenewalType);
            featureList.add(ScreenType.RenewalTypeDelete);
            featureList.add(ScreenType.RenewalTypeModify);
            featureList.add(ScreenType.PortalSetting);
            featureList.add(ScreenType.PortalSettingModify);
            featureList.add(ScreenType.VehicleModel);
            featureList.add(ScreenType.VehicleModelDelete);
            featureList.add(ScreenType.VehicleModelModify);
            featureList.add(ScreenType.ServiceAndMaintenanceModify);
            featureList.add(ScreenType.ServiceAndMaintenanceDelete);
            featureList.add(ScreenType.FMSAdminConsole);
            featureList.add(ScreenType.Toll);
            featureList.add(ScreenType.TrafficFine);
            featureList.add(ScreenType.Speed);
            featureList.add(ScreenType.Ignition);
            featureList.add(ScreenType.TotalMileage);
            featureList.add(ScreenType.EngineTemp);
            featureList.add(ScreenType.EngineRpm);

            basicFeatures = new ArrayList<>(featureList);

            // extendedFeatures starts from a copy of basicFeatures, so the Pro license keeps every
            // Lite screen; entries added a second time below only repeat, which does not change
            // contains.
            List<ScreenType> featureList2 = new ArrayList<>(basicFeatures);

            featureList2.add(ScreenType.DailyMileageSummary);
            featureList2.add(ScreenType.FMSAdminConsole);
            featureList2.add(ScreenType.DriverLogReport);
            featureList2.add(ScreenType.NearByTrackingFilter);
            featureList2.add(ScreenType.BirdEyeView);
            featureList2.add(ScreenType.OfficeHours);
            featureList2.add(ScreenType.MiscExpenseType);
            featureList2.add(ScreenType.MiscExpenseTypeModify);
            featureList2.add(ScreenType.MiscExpenseTypeDelete);
            featureList2.add(ScreenType.Charts);
            featureList2.add(ScreenType.DistanceVsFuelAnalysis);
            featureList2.add(ScreenType.FleetPerformance);
            featureList2.add(ScreenType.ReportVsTime);
            featureList2.add(ScreenType.DailyFuelSummary);
            featureList2.add(ScreenType.FuelReports);
            featureList2.add(ScreenType.FuelConsumptionSummary);
            featureList2.add(ScreenType.RefuelsReport);
            featureList2.add(ScreenType.Drain);
            featureList2.add(ScreenType.FleetDownloadsOrRawData);
            featureList2.add(ScreenType.FleetSummary);
            featureList2.add(ScreenType.TempSensorSummary);
            featureList2.add(ScreenType.TempVsDoorAnalytics);
            featureList2.add(ScreenType.TemperatureSensorReport);
            featureList2.add(ScreenType.SearchDirection);
            featureList2.add(ScreenType.MisExpenses);
            featureList2.add(ScreenType.Refuels);
            featureList2.add(ScreenType.ExpenseReport);
            featureList2.add(ScreenType.DriverUsageSummary);
            featureList2.add(ScreenType.DriverUsageDetail);
            featureList2.add(ScreenType.ServiceAndMaintenance);
            featureList2.add(ScreenType.VehicleNote);
            featureList2.add(ScreenType.SearchVehicleLocation);
            featureList2.add(ScreenType.ShareHistoryTracking);
            featureList2.add(ScreenType.MapTheme);
            featureList2.add(ScreenType.TerritorialFence);
            featureList2.add(ScreenType.TerritorialFenceDelete);
            featureList2.add(ScreenType.TerritorialFenceModify);
            featureList2.add(ScreenType.Email);
            featureList2.add(ScreenType.Speed);
            featureList2.add(ScreenType.Ignition);
            featureList2.add(ScreenType.TotalMileage);
            featureList2.add(ScreenType.EngineTemp);
            featureList2.add(ScreenType.EngineRpm);
            featureList2.add(ScreenType.AdvanceReports);
            featureList2.add(ScreenType.Horometer);
            featureList2.add(ScreenType.Fuel);
            featureList2.add(ScreenType.Door);
            featureList2.add(ScreenType.BatteryVoltage);
            featureList2.add(ScreenType.AC);
            featureList2.add(ScreenType.Seatbelt);
            featureList2.add(ScreenType.VehicleHistory);
            // extendedFeatures is this list itself, not a copy.
            extendedFeatures = featureList2;

            unlistedFeatures = new ArrayList<>();

            // taskFeatures lives in the outer class and is created only while null, so each
            // construction appends the six task screens to the list it already holds.
            if (taskFeatures == null)
                taskFeatures = new ArrayList<>();

            taskFeatures.add(ScreenType.Task);
            taskFeatures.add(ScreenType.TaskSchedule);
            taskFeatures.add(ScreenType.Customer);
            taskFeatures.add(ScreenType.DailyDeliveryPerformanceReport);
            taskFeatures.add(ScreenType.DeliveryPerformanceSummaryReport);
            taskFeatures.add(ScreenType.DeliveryReport);

            // Recreated on each construction; the three entries below are its only keys.
            planFeatureMap = new TreeMap<>();

            PackageTier premium = PackageTier.Premium,
                    deliveryPro = PackageTier.DeliveryPro,
                    deliveryLite = PackageTier.DeliveryLite,
                    schoolPremium = PackageTier.SchoolPremium,
                    deliveryPremium = PackageTier.DeliveryPremium;

            // screens open only to the listed plans, whatever the product type
            List<PackageTier> list = new ArrayList<>();

            list.add(PackageTier.SchoolLite);
            list.add(PackageTier.SchoolPro);
            list.add(schoolPremium);
            list.add(deliveryLite);
            list.add(deliveryPro);
            list.add(deliveryPremium);

            // Route is open to all three school tiers and all three delivery tiers.
            planFeatureMap.put(ScreenType.Route, list);

            List<PackageTier> list2 = new ArrayList<>();

            list2.add(PackageTier.Pro);
            list2.add(premium);
            list2.add(deliveryLite);
            list2.add(deliveryPro);
            list2.add(deliveryPremium);

            // TerritorialFence is also in extendedFeatures, but this entry decides it in
            // isFeatureAllowed, so only Pro, Premium and the delivery tiers get it.
            planFeatureMap.put(ScreenType.TerritorialFence, list2);

            List<PackageTier> list3 = new ArrayList<>();

            list3.add(schoolPremium);
            list3.add(deliveryPremium);
            list3.add(premium);
            list3.add(PackageTier.FMSLite);
            list3.add(PackageTier.FMSPro);
            list3.add(PackageTier.FMSPremium);

            // VehicleDetailView is open to SchoolPremium, DeliveryPremium, Premium and the three
            // FMS tiers.
            planFeatureMap.put(ScreenType.VehicleDetailView, list3);

            planFeatureMap = planFeatureMap;
        }
    }
}
