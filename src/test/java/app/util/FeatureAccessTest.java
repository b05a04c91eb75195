/*
 * Checks which screens FeatureAccess.isFeatureAllowed opens. The inputs are static fields on
 * FleetDisplayUtils: statusFormatter holds the PackageTier, filteredTypeIds holds FleetFeature
 * ordinals, and pendingIds holds ScreenType ordinals. A screen opens only when the tier allows it,
 * any hardware it needs is listed, and it appears in the role list whenever that list is set.
 */
package app.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import app.feature.FleetFeature;
import app.feature.PackageTier;
import app.feature.ScreenType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.TreeSet;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FeatureAccessTest {

    /**
     * These statics outlive a single test, so each test starts with no hardware and no role list.
     * Every test sets statusFormatter itself.
     */
    @Before
    public void noSensorsNoRole() {
        FleetDisplayUtils.filteredTypeIds = null;
        FleetDisplayUtils.selectedTypeIds = null;
        FleetDisplayUtils.pendingIds = null;
    }

    @Test
    public void planTierOpensItsScreens() {
        // Lite opens Dashboard but not ExpenseReport, TripView or Issue. Pro adds ExpenseReport.
        FleetDisplayUtils.statusFormatter = PackageTier.Lite;
        assertTrue(FeatureAccess.isFeatureAllowed(ScreenType.Dashboard));
        assertFalse(FeatureAccess.isFeatureAllowed(ScreenType.ExpenseReport));
        assertFalse(FeatureAccess.isFeatureAllowed(ScreenType.TripView));
        assertFalse(FeatureAccess.isFeatureAllowed(ScreenType.Issue));

        FleetDisplayUtils.statusFormatter = PackageTier.Pro;
        assertTrue(FeatureAccess.isFeatureAllowed(ScreenType.ExpenseReport));

        // The tiers are not nested: SchoolLite opens TripView, while FMSLite opens Issue but still
        // not TripView.
        FleetDisplayUtils.statusFormatter = PackageTier.SchoolLite;
        assertTrue(FeatureAccess.isFeatureAllowed(ScreenType.TripView));

        FleetDisplayUtils.statusFormatter = PackageTier.FMSLite;
        assertTrue(FeatureAccess.isFeatureAllowed(ScreenType.Issue));
        assertFalse(FeatureAccess.isFeatureAllowed(ScreenType.TripView));
    }

    @Test
    public void sensorScreensNeedTheirHardware() {
        FleetDisplayUtils.statusFormatter = PackageTier.Premium;
        // Premium alone does not open FuelUsageTrend. It opens once the FuelManagement ordinal is
        // in filteredTypeIds, so reordering FleetFeature would change these ids.
        assertFalse(FeatureAccess.isFeatureAllowed(ScreenType.FuelUsageTrend));

        FleetDisplayUtils.filteredTypeIds = new TreeSet<>(Arrays.asList(FleetFeature.FuelManagement.ordinal()));
        assertTrue(FeatureAccess.isFeatureAllowed(ScreenType.FuelUsageTrend));
    }

    @Test
    public void roleFeatureListRestrictsEvenPremium() {
        FleetDisplayUtils.statusFormatter = PackageTier.Premium;
        // A role list holding only Dashboard's ordinal shuts MapView even on Premium.
        FleetDisplayUtils.pendingIds = new ArrayList<>(Arrays.asList(ScreenType.Dashboard.ordinal()));
        assertTrue(FeatureAccess.isFeatureAllowed(ScreenType.Dashboard));
        assertFalse(FeatureAccess.isFeatureAllowed(ScreenType.MapView));
    }
}
