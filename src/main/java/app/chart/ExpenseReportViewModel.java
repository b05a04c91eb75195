/*
 * Holds the LiveData an expense-report screen reads, and starts the request that fills it. The
 * constructor builds the service through ApiClient and reads the stored UserInfo. loadData then
 * picks the fleet-wide or the per-vehicle endpoint, subscribes on the io scheduler and delivers on
 * the main thread. The result goes to an ExpenseReportObserver bound to this model, which posts
 * into expenseReports and messageResId. Each subscription is added to disposables.
 */
package app.chart;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.oblavia.fleetroot.model.AllVehicles;
import com.oblavia.fleetroot.model.ExpenseReport;
import com.oblavia.fleetroot.model.UserInfo;

import app.callbacks3.FleetService;
import app.util.ApiClient;
import app.util.PreferenceStore;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

public class ExpenseReportViewModel extends AndroidViewModel {
    public MutableLiveData<ExpenseReport> expenseReports;
    public MutableLiveData<Integer> messageResId;
    public FleetService reportService;
    public CompositeDisposable disposables;
    public UserInfo userInfo;

    public ExpenseReportViewModel(Application application) {
        super(application);
        expenseReports = new MutableLiveData<>();
        messageResId = new MutableLiveData<>();
        disposables = new CompositeDisposable();
        reportService = ApiClient.createService(application);
        // UserInfo is read once here, so loadData uses the client id captured at construction
        // rather than reading preferences again.
        userInfo = PreferenceStore.getUserInfo(application);
    }

    /** The all-zero vehicle ID asks for the whole fleet's report. */
    public void loadData(AllVehicles vehicle, String fromDate, String toDate) {
        // The ternary only chooses which Single to build; the fleet-wide test uses contains, not
        // equality, and both branches share the scheduling and the observer below.
        disposables.add((vehicle.getVehicleID().contains("00000000-0000-0000-0000-000000000000")
                ? reportService.getAllExpenseReport(userInfo.getClientID(), fromDate, toDate)
                : reportService.getExpenseReport(userInfo.getClientID(), fromDate, toDate, vehicle.getVehicleID()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ExpenseReportObserver(this)));
    }
}
