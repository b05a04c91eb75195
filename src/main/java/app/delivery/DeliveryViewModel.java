package app.delivery;

import android.app.Application;
import android.content.Context;
import android.util.ArrayMap;
import android.util.Log;

import com.google.gson.Gson;
import com.oblavia.fleetroot.model.DeliveryPerformanceSummary;
import com.oblavia.fleetroot.model.DeliverySummaryReport;
import com.oblavia.fleetroot.model.DistanceCovered;
import com.oblavia.fleetroot.model.Driver;
import com.oblavia.fleetroot.model.FleetrootResponse;
import com.oblavia.fleetroot.model.Task;
import com.oblavia.fleetroot.model.TaskCountBarList;
import com.oblavia.fleetroot.model.TaskDistributionReport;
import com.oblavia.fleetroot.model.TaskHeatMapReport;
import com.oblavia.fleetroot.model.TaskSummary;
import com.oblavia.fleetroot.model.UserInfo;
import com.oblavia.fleetroot.model.VehicleGroup;

import d.p.a;
import d.p.p;

import app.util.ApiClient;
import app.util.PreferenceStore;
import app.callbacks3.FleetService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Holds one field per report and issues the delivery API calls. Every fetch ends with loading.i(0)
 * on both success and error.
 */
public class DeliveryViewModel extends a {
    public p<List<VehicleGroup>> vehicleGroups;
    public p<Integer> loading;
    public p<List<DeliveryPerformanceSummary>> deliveryPerformance;
    public p<TaskSummary> taskSummary;
    public p<FleetrootResponse> response;
    public p<List<Task>> tasks;
    public p<List<Driver>> drivers;
    public p<Driver> driver;
    public p<List<DistanceCovered>> distancesCovered;
    public p<List<TaskHeatMapReport>> heatMapReports;
    public p<List<DeliverySummaryReport>> deliverySummaryReports;
    public p<List<TaskCountBarList>> taskCountBars;
    public p<List<TaskDistributionReport>> taskDistributionReports;

    public Context context;
    public FleetService apiService;
    public g.a.k.a disposables;
    public UserInfo userInfo;

    /**
     * HistoryObserver and TaskListObserver read this when they chain a driver fetch. A value of 3
     * goes to the server as 1.
     */
    public int workStatus ;
    public String driverId;

    public DeliveryViewModel(Application application) {

        super(application);

        context = application;
        disposables = new g.a.k.a();
        apiService = ApiClient.createService(context);
        // userInfo is read once here, but fetchDriverList reads it again from PreferenceStore on
        // each call.
        userInfo = PreferenceStore.getUserInfo(context);

        vehicleGroups = new p<>();
        loading = new p<>();
        deliveryPerformance = new p<>();
        taskSummary = new p<>();
        response = new p<>();
        tasks = new p<>();
        drivers = new p<>();
        driver = new p<>();
        distancesCovered = new p<>();
        heatMapReports = new p<>();
        deliverySummaryReports = new p<>();
        taskCountBars = new p<>();
        taskDistributionReports = new p<>();
    }

    public void fetchVehicleGroups() {

        // Unlike the other fetches, this one does not call loading.i(1) first, though it still
        // calls i(0) when done.
        VehicleGroup vehicleGroup = new VehicleGroup();
        vehicleGroup.setClientID(userInfo.getClientID());

        String json = new Gson().toJson(vehicleGroup);
        Log.d("DeliveryApiCall", "GetAllVehicleGroup Request = " + json);
        g.a.h_2<List<VehicleGroup>> observable = apiService.listVehicleGroupsAlt(json).a(g.a.j.a.a.a()).d(g.a.p.a.a_5);
        g.a.o.a<List<VehicleGroup>> observer = new g.a.o.a<List<VehicleGroup>>() {
            @Override
            public void a(List<VehicleGroup> response) {
                vehicleGroups.i(response);
                loading.i(0);
            }

            @Override
            public void c(Throwable e) {
                vehicleGroups.i(null);
                loading.i(0);
            }
        };
        observable.b(observer);
        disposables.c(observer);
    }

    public void fetchDriversByDate(String fromDate, String toDate) {

        loading.i(1);
        // The dates are logged before the time suffixes are added.
        Log.d("DeliveryApiCall", "GetDriverList Performed = FromDate: " + fromDate + " & Todate:"+toDate);

        // Widens the range to whole days: a date D becomes "D 00:00:00" through "D 23:59:59".
        fromDate +=  " 00:00:00";
        toDate =  toDate + " 23:59:59";

        g.a.h_2<List<Driver>> observable = apiService.getTopPerformedDrivers(userInfo.getClientID(), fromDate, toDate).a(g.a.j.a.a.a()).d(g.a.p.a.a_5);
        g.a.o.a<List<Driver>> observer = new g.a.o.a<List<Driver>>() {
            @Override
            public void a(List<Driver> response) {
                loading.i(0);
                if (response != null)
                    drivers.i(response);
            }

            @Override
            public void c(Throwable e) {
                drivers.i(null);
                loading.i(0);
            }
        };
        observable.b(observer);
        disposables.c(observer);
    }

    public void fetchTaskList(String fromDate, String toDate){

        loading.i(1);
        String json="";
        try {
            // An empty status list is sent, and groupId is null, so GroupID is left out of the
            // request.
            List<Integer> taskStatuses = new ArrayList<>();
            JSONObject req = buildRequestJson(fromDate,toDate,taskStatuses,null);
            json = new Gson().toJson(req);
            // Removes Gson's wrapper: {"nameValuePairs":{"ClientID":..}} splits to
            // {"ClientID":..}}, and the substring drops the last brace.
            json = json.split("\"nameValuePairs\":")[1];
            json = json.substring(0, json.length() - 1);
            Log.d("DeliveryApiCall", "GetTaskList Request = " + json);
        }
        catch (Exception e){
            e.printStackTrace();
        }
        g.a.h_2<List<TaskCountBarList>> observable = apiService.getTaskCountBar(json).a(g.a.j.a.a.a()).d(g.a.p.a.a_5);
        g.a.o.a<List<TaskCountBarList>> observer = new g.a.o.a<List<TaskCountBarList>>() {
            @Override
            public void a(List<TaskCountBarList> response) {
                loading.i(0);
                if (response != null){
                    taskCountBars.j(response);
                }
            }

            @Override
            public void c(Throwable e) {
                taskCountBars.i(null);
                loading.i(0);
            }
        };
        observable.b(observer);
        disposables.c(observer);
    }

    public void fetchDriversWithTask(String fromDate, int workStatus, String groupId) {
        loading.i(1);
        Gson gson = new Gson();
        JSONObject req = new JSONObject();

        try {
            req.put("ClientID", userInfo.getClientID());
            req.put("PartnerID", userInfo.getPartnerID());
            req.put("FromDate", fromDate + " 00:00:00");
            // Both bounds come from fromDate, so the summary covers a single day.
            req.put("ToDate", fromDate + " 23:59:59");
            req.put("GroupID", groupId);
            // WorkStatus 3 is sent as 1; every other value is sent unchanged.
            req.put("WorkStatus", workStatus == 3 ? 1 : workStatus);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        // Gson writes the JSONObject's fields under "nameValuePairs"; keep only that inner object
        String json = gson.toJson(req);
        json = json.split("\"nameValuePairs\":")[1];
        json = json.substring(0, json.length() - 1);
        Log.d("DeliveryApiCall", "GetDriverListWithTask Request = " + json);

        g.a.h_2<List<Driver>> observable = apiService.getTasksByPath("GetDriverTaskSummary", json).a(g.a.j.a.a.a()).d(g.a.p.a.a_5);
        g.a.o.a<List<Driver>> observer = new g.a.o.a<List<Driver>>() {
            @Override
            public void a(List<Driver> drivers1) {
                loading.i(0);
                if (drivers1 != null)
                    drivers.i(drivers1);
            }

            @Override
            public void c(Throwable e) {
                drivers.i(null);
                loading.i(0);
            }
        };
        observable.b(observer);
        disposables.c(observer);
    }

    public void fetchDriverList(String groupId){
        loading.i(1);

        // Takes the client ID fresh from PreferenceStore, not from the userInfo read in the
        // constructor.
        String clientId = PreferenceStore.getUserInfo(context).getClientID();
        Driver driver = new Driver(clientId);
        driver.setClientID(clientId);
        VehicleGroup vehicleGroup = new VehicleGroup();
        vehicleGroup.setVehicleGroupID(groupId);
        driver.setGroup(vehicleGroup);

        String json = new Gson().toJson(driver);
        Log.d("DeliveryApiCall", "GetDriverList Request = " + json);

        g.a.h_2<List<Driver>> observable = apiService.getDriversBasicDetail(json).a(g.a.j.a.a.a()).d(g.a.p.a.a_5);
        g.a.o.a<List<Driver>> observer = new g.a.o.a<List<Driver>>() {
            @Override
            public void a(List<Driver> response) {
                loading.i(0);
                if (response != null)
                    drivers.i(response);
            }

            @Override
            public void c(Throwable throwable) {
                drivers.i(null);
                loading.i(0);
            }
        };
        observable.b(observer);
        disposables.c(observer);
    }

    public void fetchTaskSummaryCount(String fromDate, String toDate, String groupId) {
        loading.i(1);

        Map<String,Object> request = new HashMap<>();
        try{
            request.put("ClientID", userInfo.getClientID());
            request.put("PartnerID", userInfo.getPartnerID());
            request.put("FromDate", fromDate + " 00:00:00");
            request.put("ToDate", toDate + " 23:59:59");
            request.put("GroupID", groupId);
        }catch (Exception e){
            e.printStackTrace();
        }

        String json = new Gson().toJson(request);
        Log.d("DeliveryApiCall", "Get TaskSummaryCount Request = " + json);

        g.a.h_2<TaskSummary> observable = apiService.getTaskCountSummary(json)
                .a(g.a.j.a.a.a())
                .d(g.a.p.a.a_5);
        g.a.o.a<TaskSummary> observer = new g.a.o.a<TaskSummary>() {
                    @Override
                    public void a(TaskSummary response) {
                        taskSummary.i(response);
                        loading.i(0);
                    }

                    @Override
                    public void c(Throwable e) {
                        loading.i(0);
                        taskSummary.i(null);
                    }
                };
        observable.b(observer);
        disposables.c(observer);
    }

    public void fetchDeliveryPerformance(String fromDate, String toDate) {
        loading.i(1);

        String clientId = userInfo.getClientID();
        Map<String, String> request = new ArrayMap<>();
        request.put("ClientID", clientId);
        // These dates go out exactly as given, without the 00:00:00 and 23:59:59 suffixes that the
        // other fetches add.
        request.put("FromDate", fromDate);
        request.put("ToDate", toDate);

        String json = new Gson().toJson(request);
        Log.d("DeliveryApiCall", "GetDeliveryPerformance Request = " + json);
        g.a.h_2<List<DeliveryPerformanceSummary>> observable = apiService.getDeliveryPerformanceSummary(json).a(g.a.j.a.a.a()).d(g.a.p.a.a_5);
        g.a.o.a<List<DeliveryPerformanceSummary>> observer = new g.a.o.a<List<DeliveryPerformanceSummary>>() {
            @Override
            public void a(List<DeliveryPerformanceSummary> performanceSummaryList) {
                loading.i(0);
                if (performanceSummaryList != null)
                    deliveryPerformance.i(performanceSummaryList);
            }

            @Override
            public void c(Throwable e) {
                deliveryPerformance.i(null);
                loading.i(0);
            }
        };
        observable.b(observer);
        disposables.c(observer);
    }

    public void fetchDeliverySummaryReports(String fromDate, String toDate) {

        loading.i(1);
        String clientId = userInfo.getClientID();
        Map<String, String> request = new ArrayMap<>();
        request.put("ClientID", clientId);
        request.put("FromDate", fromDate);
        request.put("ToDate", toDate);

        String json = new Gson().toJson(request);
        Log.d("DeliveryApiCall", "GetDeliveryPerformance Request = " + json);
        g.a.h_2<List<DeliverySummaryReport>> observable = apiService.getDeliverySummaryReport(json).a(g.a.j.a.a.a()).d(g.a.p.a.a_5);
        g.a.o.a<List<DeliverySummaryReport>> observer = new g.a.o.a<List<DeliverySummaryReport>>() {
            @Override
            public void a(List<DeliverySummaryReport> response) {
                loading.i(0);
                if (response != null) {
                    deliverySummaryReports.i(response);
                }
            }

            @Override
            public void c(Throwable e) {
                deliverySummaryReports.i(null);
                loading.i(0);
            }
        };
        observable.b(observer);
        disposables.c(observer);
    }

    /**
     * Status groups: 0 unassigned, 1 assigned, 2 running, 3 completed plus cancelled plus deleted,
     * 5 on hold plus reassign. A status of 4 or any other value gives 0. Example: all 40 with
     * running 6 gives 15.
     */
    public float getTaskPercentage(TaskSummary taskSummary, int status){

        float percentage =0f,statustask;
        try {
            float totalTask = taskSummary.getTaskCount().getAll();
            switch (status) {

                case 0: {
                    statustask = taskSummary.getTaskCount().getUnAssigned();
                    // A zero count skips the division, so 0 of 0 tasks gives 0 rather than NaN.
                    if (statustask != 0) {
                        percentage = (statustask / totalTask) * 100.0f;
                    }

                    break;
                }
                case 1: {
                    statustask = taskSummary.getTaskCount().getAssigned();
                    if (statustask != 0) {
                        percentage = (statustask / totalTask) * 100.0f;
                    }

                    break;
                }
                case 2: {
                    statustask = taskSummary.getTaskCount().getRunning();
                    if (statustask != 0) {
                        percentage = (statustask / totalTask) * 100.0f;
                    }
                    break;
                }
                case 3: { //Combining Completed + Cancelled + Deleted as one group.
                    statustask = taskSummary.getTaskCount().getCompleted();
                    statustask += taskSummary.getTaskCount().getCancelled();
                    statustask += taskSummary.getTaskCount().getDeleted();
                    if (statustask != 0) {
                        percentage = (statustask / totalTask) * 100.0f;
                    }
                    break;
                }
                case 5: { //Combining OnHold + Reassign as one group.
                    int taskcount2 = taskSummary.getTaskCount().getReAssign();
                    statustask = taskSummary.getTaskCount().getOnHold();
                    statustask += taskcount2;
                    if (statustask != 0) {
                        percentage = (statustask / totalTask) * 100.0f;
                    }
                    break;
                }
            }
        }
        catch (Exception e){
            // A null summary or task count ends up here, and the percentage stays 0.
            e.printStackTrace();
        }

        return Float.parseFloat(f.c.a.c.y.a0.Q0(percentage,"0.0"));
    }

    /**
     * Widens the dates to whole days. A null groupId or driverId leaves that key out, because
     * org.json drops keys put with null. DriverID comes from the driverId field, not from a
     * parameter.
     */
    public final JSONObject buildRequestJson(String fromDate, String toDate, List<Integer> taskStatuses, String groupId) {

        JSONObject req = new JSONObject();
        try {
           req.put("ClientID", userInfo.getClientID());
           req.put("PartnerID", userInfo.getPartnerID());
           req.put("FromDate", fromDate + " 00:00:00");
           req.put("ToDate", toDate + " 23:59:59");
           req.put("GroupID", groupId);
           req.put("DriverID", driverId);
           req.put("TaskStatus", taskStatuses);
        }
        catch (Exception e){
            e.printStackTrace();
        }

        return req;
    }
}
