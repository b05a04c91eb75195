/*
 * Loads delivery data for the screens. Each fetch method builds a JSON body from the stored user's
 * client and partner IDs plus date or group arguments, calls FleetService on the io scheduler, and
 * puts the result into one MutableLiveData per report on the main thread. Most fetches set the
 * shared loading flag to 1, and their observers reset it to 0. Every observer is added to
 * disposables. Some replies go through separate observer classes that write straight into the
 * public fields, and the task observers chain further requests using driverId and workStatus,
 * which nothing in this class assigns.
 */
package app.delivery;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Single;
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

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.util.ApiClient;
import app.util.PreferenceStore;
import app.callbacks3.FleetService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Holds one field per report and issues the delivery API calls. Every fetch ends with loading.setValue(0)
 * on both success and error.
 */
public class DeliveryViewModel extends AndroidViewModel {
    public MutableLiveData<List<VehicleGroup>> vehicleGroups;
    /**
     * The progress flag shared by all requests: 1 when a call starts and 0 as soon as any observer
     * finishes, so when calls overlap, the first to return clears it while others are still
     * pending.
     */
    public MutableLiveData<Integer> loading;
    public MutableLiveData<List<DeliveryPerformanceSummary>> deliveryPerformance;
    public MutableLiveData<TaskSummary> taskSummary;
    /**
     * Holds the reply of assignTaskToDriver, set to null when that call fails.
     */
    public MutableLiveData<FleetrootResponse> response;
    /**
     * Filled by the task observers; on error HistoryObserver sets null, while TaskListObserver
     * keeps the old list.
     */
    public MutableLiveData<List<Task>> tasks;
    /**
     * Written by three fetches (by date, with tasks, basic list), so whichever finishes last wins.
     * A null success keeps the previous list, and an error sets null.
     */
    public MutableLiveData<List<Driver>> drivers;
    /**
     * The single driver from getDriverDetails, left unchanged when that call fails.
     */
    public MutableLiveData<Driver> driver;
    /**
     * Written only by DistanceCoveredObserver, which posts rather than sets it.
     */
    public MutableLiveData<List<DistanceCovered>> distancesCovered;
    /**
     * Written only by HeatMapObserver.
     */
    public MutableLiveData<List<TaskHeatMapReport>> heatMapReports;
    public MutableLiveData<List<DeliverySummaryReport>> deliverySummaryReports;
    public MutableLiveData<List<TaskCountBarList>> taskCountBars;
    /**
     * Written by both DistributionReportObserver and TaskDistributionObserver under the same
     * rules.
     */
    public MutableLiveData<List<TaskDistributionReport>> taskDistributionReports;

    public Context context;
    public FleetService apiService;
    /**
     * Holds every observer subscribed by this class and by HistoryObserver; HistoryObserver clears
     * it, disposing any calls still in flight.
     */
    public CompositeDisposable disposables;
    /**
     * Read once at construction; its client and partner IDs go into most request bodies, so later
     * changes in PreferenceStore are not seen here.
     */
    public UserInfo userInfo;

    /**
     * Passed by the task observers to fetchDriversWithTask; nothing in this class assigns it, so
     * it stays 0 until set from outside.
     */
    public int workStatus ;
    /**
     * Sent as DriverID by buildRequestJson, and when non-null it makes the task observers load
     * drivers; getDriverDetails takes its own argument and leaves this field alone.
     */
    public String driverId;

    /**
     * Creates the service and reads the user info; each LiveData starts with no value, so its
     * observers get nothing until the first fetch returns.
     */
    public DeliveryViewModel(Application application) {

        super(application);

        context = application;
        disposables = new CompositeDisposable();
        apiService = ApiClient.createService(context);
        userInfo = PreferenceStore.getUserInfo(context);

        vehicleGroups = new MutableLiveData<>();
        loading = new MutableLiveData<>();
        deliveryPerformance = new MutableLiveData<>();
        taskSummary = new MutableLiveData<>();
        response = new MutableLiveData<>();
        tasks = new MutableLiveData<>();
        drivers = new MutableLiveData<>();
        driver = new MutableLiveData<>();
        distancesCovered = new MutableLiveData<>();
        heatMapReports = new MutableLiveData<>();
        deliverySummaryReports = new MutableLiveData<>();
        taskCountBars = new MutableLiveData<>();
        taskDistributionReports = new MutableLiveData<>();
    }

    public void fetchVehicleGroups() {

        // Unlike the other fetches, this one does not set loading to 1 first, though it still
        // sets it to 0 when done.
        VehicleGroup vehicleGroup = new VehicleGroup();
        vehicleGroup.setClientID(userInfo.getClientID());

        String json = new Gson().toJson(vehicleGroup);
        Log.d("DeliveryApiCall", "GetAllVehicleGroup Request = " + json);
        // The call runs on the io scheduler and the callbacks run on the main thread, which the
        // observers' setValue calls require.
        Single<List<VehicleGroup>> observable = apiService.listVehicleGroupsWithSlash(json).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
        DisposableSingleObserver<List<VehicleGroup>> observer = new DisposableSingleObserver<List<VehicleGroup>>() {
            @Override
            public void onSuccess(List<VehicleGroup> response) {
                vehicleGroups.setValue(response);
                loading.setValue(0);
            }

            @Override
            public void onError(Throwable e) {
                vehicleGroups.setValue(null);
                loading.setValue(0);
            }
        };
        observable.subscribeWith(observer);
        // Adding the observer to disposables lets clearing them cancel this call.
        disposables.add(observer);
    }

    public void fetchDriversByDate(String fromDate, String toDate) {

        loading.setValue(1);
        Log.d("DeliveryApiCall", "GetDriverList Performed = FromDate: " + fromDate + " & Todate:"+toDate);

        // The bare dates are logged first, then widened to whole days: fromDate gets 00:00:00 and
        // toDate gets 23:59:59, so equal dates cover one full day.
        fromDate +=  " 00:00:00";
        toDate =  toDate + " 23:59:59";

        Single<List<Driver>> observable = apiService.getTopPerformedDrivers(userInfo.getClientID(), fromDate, toDate).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
        DisposableSingleObserver<List<Driver>> observer = new DisposableSingleObserver<List<Driver>>() {
            @Override
            public void onSuccess(List<Driver> response) {
                loading.setValue(0);
                // A null success keeps the previous list; only an error sets null.
                if (response != null)
                    drivers.setValue(response);
            }

            @Override
            public void onError(Throwable e) {
                drivers.setValue(null);
                loading.setValue(0);
            }
        };
        observable.subscribeWith(observer);
        disposables.add(observer);
    }

    public void fetchTaskList(String fromDate, String toDate){

        loading.setValue(1);
        // If an exception occurs before the Gson step, the request goes out with this empty
        // string; if only the split fails, it goes out with the unsplit Gson output.
        String json="";
        try {
            // Uses an empty status list and a null group; Android's JSONObject removes a key put
            // with a null value, so no GroupID is sent.
            List<Integer> taskStatuses = new ArrayList<>();
            JSONObject req = buildRequestJson(fromDate,toDate,taskStatuses,null);
            json = new Gson().toJson(req);
            // Worked example: Gson gives {"nameValuePairs":{"ClientID":"c"}}. The split keeps
            // {"ClientID":"c"}}, and dropping the last character leaves {"ClientID":"c"}.
            json = json.split("\"nameValuePairs\":")[1];
            json = json.substring(0, json.length() - 1);
            Log.d("DeliveryApiCall", "GetTaskList Request = " + json);
        }
        catch (Exception e){
            e.printStackTrace();
        }
        Single<List<TaskCountBarList>> observable = apiService.getTaskCountBar(json).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
        DisposableSingleObserver<List<TaskCountBarList>> observer = new DisposableSingleObserver<List<TaskCountBarList>>() {
            @Override
            public void onSuccess(List<TaskCountBarList> response) {
                loading.setValue(0);
                if (response != null){
                    // postValue delivers on a later main-thread pass, after loading already reads
                    // 0.
                    taskCountBars.postValue(response);
                }
            }

            @Override
            public void onError(Throwable e) {
                taskCountBars.setValue(null);
                loading.setValue(0);
            }
        };
        observable.subscribeWith(observer);
        disposables.add(observer);
    }

    /**
     * Asks GetDriverTaskSummary for drivers on one day. fromDate fills both bounds, so FromDate
     * and ToDate span the same day from 00:00:00 to 23:59:59.
     */
    public void fetchDriversWithTask(String fromDate, int workStatus, String groupId) {
        loading.setValue(1);
        Gson gson = new Gson();
        JSONObject req = new JSONObject();

        try {
            req.put("ClientID", userInfo.getClientID());
            req.put("PartnerID", userInfo.getPartnerID());
            req.put("FromDate", fromDate + " 00:00:00");
            req.put("ToDate", fromDate + " 23:59:59");
            req.put("GroupID", groupId);
            // A workStatus of 3 is sent as 1; any other value passes unchanged, for example 2
            // stays 2.
            req.put("WorkStatus", workStatus == 3 ? 1 : workStatus);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        // Gson writes the JSONObject's fields under "nameValuePairs"; keep only that inner object
        String json = gson.toJson(req);
        // Unlike fetchTaskList, this split sits outside the try, so an exception here propagates
        // to the caller before any request is made.
        json = json.split("\"nameValuePairs\":")[1];
        json = json.substring(0, json.length() - 1);
        Log.d("DeliveryApiCall", "GetDriverListWithTask Request = " + json);

        Single<List<Driver>> observable = apiService.getTaskDrivers("GetDriverTaskSummary", json).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
        DisposableSingleObserver<List<Driver>> observer = new DisposableSingleObserver<List<Driver>>() {
            @Override
            public void onSuccess(List<Driver> drivers1) {
                loading.setValue(0);
                if (drivers1 != null)
                    drivers.setValue(drivers1);
            }

            @Override
            public void onError(Throwable e) {
                drivers.setValue(null);
                loading.setValue(0);
            }
        };
        observable.subscribeWith(observer);
        disposables.add(observer);
    }

    /**
     * Reads the client ID again from PreferenceStore rather than from userInfo, and nests groupId
     * inside a VehicleGroup on the Driver body; fetchDrivers passes null here.
     */
    public void fetchDriverList(String groupId){
        loading.setValue(1);

        String clientId = PreferenceStore.getUserInfo(context).getClientID();
        Driver driver = new Driver(clientId);
        driver.setClientID(clientId);
        VehicleGroup vehicleGroup = new VehicleGroup();
        vehicleGroup.setVehicleGroupID(groupId);
        driver.setGroup(vehicleGroup);

        String json = new Gson().toJson(driver);
        Log.d("DeliveryApiCall", "GetDriverList Request = " + json);

        Single<List<Driver>> observable = apiService.getDriverBasicDetail(json).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
        DisposableSingleObserver<List<Driver>> observer = new DisposableSingleObserver<List<Driver>>() {
            @Override
            public void onSuccess(List<Driver> response) {
                loading.setValue(0);
                if (response != null)
                    drivers.setValue(response);
            }

            @Override
            public void onError(Throwable throwable) {
                drivers.setValue(null);
                loading.setValue(0);
            }
        };
        observable.subscribeWith(observer);
        disposables.add(observer);
    }

    public void fetchTaskSummaryCount(String fromDate, String toDate, String groupId) {
        loading.setValue(1);

        Map<String,Object> request = new HashMap<>();
        try{
            request.put("ClientID", userInfo.getClientID());
            request.put("PartnerID", userInfo.getPartnerID());
            // Both bounds become whole days, as in fetchDriversByDate.
            request.put("FromDate", fromDate + " 00:00:00");
            request.put("ToDate", toDate + " 23:59:59");
            request.put("GroupID", groupId);
        }catch (Exception e){
            e.printStackTrace();
        }

        String json = new Gson().toJson(request);
        Log.d("DeliveryApiCall", "Get TaskSummaryCount Request = " + json);

        Single<TaskSummary> observable = apiService.getTaskCountSummary(json)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
        DisposableSingleObserver<TaskSummary> observer = new DisposableSingleObserver<TaskSummary>() {
                    @Override
                    public void onSuccess(TaskSummary response) {
                        taskSummary.setValue(response);
                        loading.setValue(0);
                    }

                    @Override
                    public void onError(Throwable e) {
                        loading.setValue(0);
                        // On error the summary is cleared; passing that null summary to
                        // getTaskPercentage yields 0.
                        taskSummary.setValue(null);
                    }
                };
        observable.subscribeWith(observer);
        disposables.add(observer);
    }

    /**
     * Unlike the task requests, the dates here go out exactly as given, with no time appended.
     */
    public void fetchDeliveryPerformance(String fromDate, String toDate) {
        loading.setValue(1);

        String clientId = userInfo.getClientID();
        Map<String, String> request = new ArrayMap<>();
        request.put("ClientID", clientId);
        request.put("FromDate", fromDate);
        request.put("ToDate", toDate);

        String json = new Gson().toJson(request);
        Log.d("DeliveryApiCall", "GetDeliveryPerformance Request = " + json);
        Single<List<DeliveryPerformanceSummary>> observable = apiService.getDeliveryPerformanceSummary(json).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
        DisposableSingleObserver<List<DeliveryPerformanceSummary>> observer = new DisposableSingleObserver<List<DeliveryPerformanceSummary>>() {
            @Override
            public void onSuccess(List<DeliveryPerformanceSummary> performanceSummaryList) {
                loading.setValue(0);
                if (performanceSummaryList != null)
                    deliveryPerformance.setValue(performanceSummaryList);
            }

            @Override
            public void onError(Throwable e) {
                deliveryPerformance.setValue(null);
                loading.setValue(0);
            }
        };
        observable.subscribeWith(observer);
        disposables.add(observer);
    }

    /**
     * Builds the same ClientID, FromDate and ToDate body as fetchDeliveryPerformance, but calls
     * the summary report endpoint and fills deliverySummaryReports.
     */
    public void fetchDeliverySummaryReports(String fromDate, String toDate) {

        loading.setValue(1);
        String clientId = userInfo.getClientID();
        Map<String, String> request = new ArrayMap<>();
        request.put("ClientID", clientId);
        request.put("FromDate", fromDate);
        request.put("ToDate", toDate);

        String json = new Gson().toJson(request);
        Log.d("DeliveryApiCall", "GetDeliveryPerformance Request = " + json);
        Single<List<DeliverySummaryReport>> observable = apiService.getDeliverySummaryReport(json).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
        DisposableSingleObserver<List<DeliverySummaryReport>> observer = new DisposableSingleObserver<List<DeliverySummaryReport>>() {
            @Override
            public void onSuccess(List<DeliverySummaryReport> response) {
                loading.setValue(0);
                if (response != null) {
                    deliverySummaryReports.setValue(response);
                }
            }

            @Override
            public void onError(Throwable e) {
                deliverySummaryReports.setValue(null);
                loading.setValue(0);
            }
        };
        observable.subscribeWith(observer);
        disposables.add(observer);
    }

    // The assign dialog's first load: the vehicle groups and every driver of the client.
    public void fetchDrivers() {
        // Both calls share the loading flag: fetchVehicleGroups never sets it to 1, so it reads 1
        // from fetchDriverList and drops to 0 when either call returns.
        fetchVehicleGroups();
        fetchDriverList(null);
    }

    /**
     * The reply goes through DriverObserver into driver. The argument shadows the driverId field,
     * which stays as it was.
     */
    public void getDriverDetails(String driverId) {
        loading.setValue(1);
        String json = new Gson().toJson(new Driver(userInfo.getClientID(), driverId));
        Log.d("DeliveryApiCall", "GetDriverByID Request = " + json);
        DriverObserver observer = new DriverObserver(this);
        apiService.getDriverById(json).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribeWith(observer);
        disposables.add(observer);
    }

    /**
     * The Task goes to the service as an object, and the Gson text is used only for the log.
     * FleetrootResponseObserver stores the reply in response.
     */
    public void assignTaskToDriver(Task task) {
        loading.setValue(1);
        Log.d("DeliveryApiCall", "AssignDriver Request = " + new Gson().toJson(task));
        FleetrootResponseObserver observer = new FleetrootResponseObserver(this);
        apiService.assignDriver(task).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribeWith(observer);
        disposables.add(observer);
    }

    /**
     * Returns one status group's share of the summary's total count, read from the argument and
     * not from the taskSummary field. Example: all 40, unassigned 10, status 0 gives 10/40*100 =
     * 25.0. Any status other than 0 to 3 or 5 returns 0, and a null summary throws inside the try
     * and also gives 0.
     */
    public float getTaskPercentage(TaskSummary taskSummary, int status){

        float percentage =0f,statustask;
        try {
            float totalTask = taskSummary.getTaskCount().getAll();
            switch (status) {

                case 0: {
                    statustask = taskSummary.getTaskCount().getUnAssigned();
                    // A zero count skips the division, so an empty summary where all counts are 0
                    // returns 0 rather than NaN.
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
                    // Example: completed 5, cancelled 2 and deleted 1 out of 16 give 8/16*100 =
                    // 50.0.
                    if (statustask != 0) {
                        percentage = (statustask / totalTask) * 100.0f;
                    }
                    break;
                }
                case 5: { //Combining OnHold + Reassign as one group.
                    int taskcount2 = taskSummary.getTaskCount().getReAssign();
                    statustask = taskSummary.getTaskCount().getOnHold();
                    statustask += taskcount2;
                    // Example: 3 on hold plus 1 reassigned out of 20 give 4/20*100 = 20.0.
                    if (statustask != 0) {
                        percentage = (statustask / totalTask) * 100.0f;
                    }
                    break;
                }
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }

        // The value is formatted with the 0.0 pattern by AppUtils.formatDecimal and parsed back to
        // a float, so the result carries one decimal place as that formatter renders it.
        return Float.parseFloat(app.util.AppUtils.formatDecimal(percentage,"0.0"));
    }

    /**
     * Builds the shared body for the task list and history requests: whole-day bounds, the
     * driverId field as DriverID, and the status list. A null groupId or driverId leaves that key
     * out. Any exception is printed and the partly filled object is returned. Callers serialize it
     * with Gson and strip the nameValuePairs wrapper.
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
