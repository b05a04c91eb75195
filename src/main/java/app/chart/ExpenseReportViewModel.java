package app.chart;

import android.app.Application;

import com.oblavia.fleetroot.model.ExpenseReport;
import com.oblavia.fleetroot.model.UserInfo;

import d.p.a;
import d.p.p;

import app.callbacks3.FleetService;
import app.util.ApiClient;
import app.util.PreferenceStore;

/**
 * Built from the Application, not an Activity. The API service and stored user info are read once,
 * in the constructor, for each view model instance.
 */
public class ExpenseReportViewModel extends a {
    public p<ExpenseReport> expenseReports;
    public p<Integer> messageResId;
    public FleetService reportService;
    public g.a.k.a disposables;
    public UserInfo userInfo;

    public ExpenseReportViewModel(Application application) {
        super(application);
        expenseReports = new p<>();
        messageResId = new p<>();
        disposables = new g.a.k.a();
        reportService = ApiClient.createService(application);
        userInfo = PreferenceStore.getUserInfo(application);
    }
}
