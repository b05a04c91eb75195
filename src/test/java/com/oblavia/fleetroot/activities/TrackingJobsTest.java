package com.oblavia.fleetroot.activities;

import static org.junit.Assert.assertEquals;

import app.callbacks.LiveTrackingJobsTest;
import app.dashboard.DashboardJobsTest;
import app.fleet.ui.HistoryDatePickerSheet;

import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.main.MainActivity;

import org.junit.Before;
import org.junit.Test;

import start.AppDriver;
import start.JobTest;

@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class TrackingJobsTest extends JobTest {
    @Before
    public void freshViewModels() throws Exception {
        DashboardJobsTest.resetViewModels();
    }

    @Test
    public void probeHistory() throws Exception {
        MainActivity main = signIn(SCHOOL);
        LiveTrackingJobsTest.menu(main, "School Bus 1", R.id.llHistory);
        System.out.println("SHEET " + AppDriver.texts(HistoryDatePickerSheet.instance.getView()));
        HistoryDatePickerSheet.instance.getView().findViewById(R.id.btnSubmit).performClick();
        AppDriver.settle(3000);
        HistoryTrackingActivity history = AppDriver.next(main);
        AppDriver.settle(10000);
        System.out.println("HIST " + AppDriver.texts(history.getWindow().getDecorView()));
        System.out.println("HIST poly=" + history.polylinePoints + " recs=" + (history.records == null ? null : history.records.size()) + " pages=" + history.pagerAdapter.getCount() + " cur=" + history.viewPager.getCurrentItem());
        AppDriver.screenshot(history, new java.io.File("/tmp/jb-hist.png"));
    }
}
