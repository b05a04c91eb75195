package f.f.a.d0.dashboard;

import android.app.Application;

import com.oblavia.fleetroot.model.BusUtilization;
import com.oblavia.fleetroot.model.SchoolSummary;
import com.oblavia.fleetroot.model.UserInfo;

import d.p.a;
import d.p.p;

import app.callbacks3.FleetService;
import app.util.ApiClient;
import app.util.PreferenceStore;

/**
 * Starts loading as soon as it is created. Without a stored user nothing loads, and loadingState
 * never receives a value.
 */
public class DashboardViewModel2 extends a {
    public FleetService repository;
    public p<SchoolSummary> summaryLiveData;
    public p<Integer> loadingState;
    public p<BusUtilization> utilizationLiveData;
    public UserInfo user;

    public g.a.k.a disposables = new g.a.k.a();

    public DashboardViewModel2(Application application) {
        super(application);

        repository = ApiClient.createService(application);
        summaryLiveData = new p<>();
        utilizationLiveData = new p<>();
        loadingState = new p<>();
        user = PreferenceStore.getUserInfo(j);
        if (user != null) {
            // 1 shows progress until an observer posts 0 on success or failure.
            loadingState.j(1);
            SummaryObserver observer = new SummaryObserver(this);
            repository.getSchoolSummary(user.getClientID(), user.getPartnerID())
                    .a(g.a.j.a.a.a())
                    .d(g.a.p.a.a_5).b(observer);
            disposables.c(observer);
        }
    }
}
