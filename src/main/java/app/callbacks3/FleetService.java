/*
 * Declares the HTTP endpoints a client uses to reach the fleet back end: token login, live and
 * historical GPS data, vehicles, drivers, tasks, issues, inspections, schools and trips, plus many
 * report and analytics queries. Retrofit builds the implementation from the annotations, so each
 * method only says where its arguments go (query string, path segment, form fields, multipart
 * parts or request body) and which model type the response body becomes. The methods share no
 * state, and each call produces its own request. Several endpoints are declared twice, once as a
 * Call and once as a Single, and many use a {path} placeholder that lets the caller choose the
 * action segment.
 */
package app.callbacks3;

import com.oblavia.fleetroot.model.AllVehicles;
import com.oblavia.fleetroot.model.Broadcast;
import com.oblavia.fleetroot.model.BusUtilization;
import com.oblavia.fleetroot.model.ChangeLocation;
import com.oblavia.fleetroot.model.DailyFuelKmSummary;
import com.oblavia.fleetroot.model.DailyFuelSummary;
import com.oblavia.fleetroot.model.DailySummary;
import com.oblavia.fleetroot.model.DeliveryMode;
import com.oblavia.fleetroot.model.DeliveryPerformanceSummary;
import com.oblavia.fleetroot.model.DeliverySummaryReport;
import com.oblavia.fleetroot.model.DistanceCovered;
import com.oblavia.fleetroot.model.Driver;
import com.oblavia.fleetroot.model.DriverLogReport;
import com.oblavia.fleetroot.model.EnterpriseDashboard;
import com.oblavia.fleetroot.model.EventVsTimeReport;
import com.oblavia.fleetroot.model.ExpenseReport;
import com.oblavia.fleetroot.model.ExpenseSummary;
import com.oblavia.fleetroot.model.FleetrootResponse;
import com.oblavia.fleetroot.model.GpsRecord;
import com.oblavia.fleetroot.model.IdlingReport;
import com.oblavia.fleetroot.model.IgnitionStoppageReport;
import com.oblavia.fleetroot.model.Incident;
import com.oblavia.fleetroot.model.Inspection;
import com.oblavia.fleetroot.model.InspectionForm;
import com.oblavia.fleetroot.model.Issue;
import com.oblavia.fleetroot.model.MiscExpense;
import com.oblavia.fleetroot.model.MiscExpenseType;
import com.oblavia.fleetroot.model.NeedAttention;
import com.oblavia.fleetroot.model.NewIDCard;
import com.oblavia.fleetroot.model.OverSpeedReport;
import com.oblavia.fleetroot.model.POIZone;
import com.oblavia.fleetroot.model.ParentIncidentReport;
import com.oblavia.fleetroot.model.PoiWiseFleetDistribution;
import com.oblavia.fleetroot.model.PortalSettings;
import com.oblavia.fleetroot.model.RefuelLog;
import com.oblavia.fleetroot.model.RefuelReport;
import com.oblavia.fleetroot.model.Reminder;
import com.oblavia.fleetroot.model.RenewalReminder;
import com.oblavia.fleetroot.model.RenewalType;
import com.oblavia.fleetroot.model.ResetPassword;
import com.oblavia.fleetroot.model.Role;
import com.oblavia.fleetroot.model.School;
import com.oblavia.fleetroot.model.SchoolSummary;
import com.oblavia.fleetroot.model.ServiceReminder;
import com.oblavia.fleetroot.model.ServiceType;
import com.oblavia.fleetroot.model.ShareLocation;
import com.oblavia.fleetroot.model.Student;
import com.oblavia.fleetroot.model.StudentLeave;
import com.oblavia.fleetroot.model.StudentsByTripModel;
import com.oblavia.fleetroot.model.Task;
import com.oblavia.fleetroot.model.TaskCountBarList;
import com.oblavia.fleetroot.model.TaskDistributionReport;
import com.oblavia.fleetroot.model.TaskHeatMapReport;
import com.oblavia.fleetroot.model.TaskSummary;
import com.oblavia.fleetroot.model.TemperatureSensorAlertSetting;
import com.oblavia.fleetroot.model.TemperatureSensorReport;
import com.oblavia.fleetroot.model.TollTraffic;
import com.oblavia.fleetroot.model.Tolls;
import com.oblavia.fleetroot.model.TotalAlertCount;
import com.oblavia.fleetroot.model.TrafficFine;
import com.oblavia.fleetroot.model.TransportationAlert;
import com.oblavia.fleetroot.model.TripFilter;
import com.oblavia.fleetroot.model.TripModel;
import com.oblavia.fleetroot.model.TripStoppages;
import com.oblavia.fleetroot.model.TripViewModel;
import com.oblavia.fleetroot.model.UserInfo;
import com.oblavia.fleetroot.model.UserProfile;
import com.oblavia.fleetroot.model.UserSetting;
import com.oblavia.fleetroot.model.Vehicle;
import com.oblavia.fleetroot.model.VehicleAlert;
import com.oblavia.fleetroot.model.VehicleAlertCounts;
import com.oblavia.fleetroot.model.VehicleAssignment;
import com.oblavia.fleetroot.model.VehicleFavourites;
import com.oblavia.fleetroot.model.VehicleGroup;
import com.oblavia.fleetroot.model.VehicleModel;
import com.oblavia.fleetroot.model.VehicleMovement;
import com.oblavia.fleetroot.model.VehicleSummary;

import io.reactivex.Single;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.TreeMap;

/**
 * Retrofit declaration of the fleet API. Call methods run only when execute or enqueue is called.
 * Single methods need an RxJava 2 call adapter registered on the Retrofit instance, and they
 * send nothing until subscribed. Paths without a leading slash are appended to the base URL, and
 * their case ("Api" vs "api") is sent exactly as written.
 */
public interface FleetService {

    /**
     * The RefuelLog goes into the request body through the converter registered on the Retrofit
     * instance. A Call yields a Response even for 4xx and 5xx replies, and body() is then null, so
     * callers must check isSuccessful() before reading the FleetrootResponse.
     */
    @POST("Api/RefuelLog/Insert")
    Call<FleetrootResponse> sendFuelLog(@Body RefuelLog refuelLog);


    /**
     * Each map entry becomes one query pair. Retrofit throws IllegalArgumentException while
     * building the request if the map, a key or a value is null, so an unused filter has to be
     * left out of the map rather than mapped to null. Because the declared type is ArrayList, the
     * converter must produce that concrete list type.
     */
    @GET("api/GpsTracking/GetLiveGpsData")
    Call<ArrayList<GpsRecord>> getLatestData(@QueryMap Map<String, String> parameters);


    /**
     * Login request: each map entry is sent as a form field in an
     * application/x-www-form-urlencoded POST body, not in the URL, and the reply is parsed as
     * UserInfo. As with query maps, a null key or value makes Retrofit throw before anything is
     * sent.
     */
    @FormUrlEncoded
    @POST("Token")
    Call<UserInfo> getToken(@FieldMap HashMap<String, String> parameters);

    @POST("api/User/UpdateFCMToken")
    Call<FleetrootResponse> SendFCMtoServer(@QueryMap HashMap<String, String> parameters);

    @GET("Api/School/GetAll")
    public Call<List<School>> GetAllSchools(@Query("school") String SchoolID);

    /**
     * Both ids go out as separate query keys. The Single emits the parsed list only for a 2xx
     * reply. Any other status reaches onError as an HttpException, and network failures arrive as
     * IOException.
     */
    @GET("api/NewIDCard/GetAll")
    Single<List<NewIDCard>> getIDCardBy(@Query("clientID") String clientId, @Query("schoolID") String schoolId);

    /**
     * The path argument fills {path}, so the caller chooses the NewIDCard action, and that
     * action's reply must still parse as a list. A null path makes Retrofit throw, whereas a null
     * query value is simply omitted.
     */
    @GET("api/NewIDCard/{path}")
    Single<List<NewIDCard>> getIDCards(@Path("path") String path, @Query(value = "newIDCard") String parameter);

    /**
     * This lookup uses the query key newIDCard, while the history lookup below uses
     * newIDCardParameter. Each key string is sent exactly as written.
     */
    @GET("api/NewIDCard/GetByID")
    Single<NewIDCard> getIDCardById(@Query(value = "newIDCard") String parameter);

    /**
     * Nothing is posted until the Single is subscribed, and every further subscription posts the
     * card again.
     */
    @POST("api/NewIDCard/Update")
    Single<FleetrootResponse> updateNewIDCard(@Body NewIDCard card);

    @GET("api/NewIDCard/GetHistoryByID")
    Single<NewIDCard> getIDCardHistoryById(@Query(value = "newIDCardParameter") String parameter);

    @GET("api/POIZone/GetAll")
    Call<List<POIZone>> getPOIZoneBy(@Query(value = "poiZone") String encryptedClientId);

    /**
     * The trailing slash makes this a different URL path from one without it, so the request reads
     * GetIdAndName/ followed by the poiZone query.
     */
    @GET("api/POIZone/GetIdAndName/")
    Call<List<POIZone>> getPOIZoneIdAndNameBy(@Query(value = "poiZone") String encryptedClientId);

    @POST("api/POIZone/Create")
    Call<FleetrootResponse> createPOIZone(@Body POIZone poiZone);

    @GET("api/PoiZone/GetPoiZoneCenterById")
    Call<POIZone> getPOIZoneCenterById(@QueryMap Map<String, String> options);

    @GET("Api/TripTracking/GetTripCountDetails")
    Call<TripViewModel> getTripViewModelBy(@Query(value = "parameters") String vehicleCode);

    @GET("Api/TripTracking/GetTripDetails")
    Call<TripModel> getTripDetails(@Query(value = "parameters") String parameters);

    /**
     * The report endpoints in this group take one prepared string under the key parameter.
     * Retrofit URL-encodes it, so a '%2F' already inside the value goes out as '%252F'.
     */
    @GET("api/OverspeedReport/GetOverspeedReportByVehicle")
    Call<List<OverSpeedReport>> getOverspeedReportBy(@Query(value = "parameter") String encryptedGuidId);


    @GET("api/OverspeedReport/GetOverspeedReportByClient")
    Call<List<OverSpeedReport>> getOverspeedReportByClient(@Query(value = "parameter") String encodedParameter);


    @GET("api/IgnitionStoppageReport/GetIgnitionStoppageReportByVehicle")
    Call<List<IgnitionStoppageReport>> getIgnitionStoppageReportByVehicle(@Query(value = "parameter") String encodedParameter);

    /**
     * Sends exactly the same request as getIgnitionStoppageReportByVehicle: same path, same key
     * and same return type.
     */
    @GET("api/IgnitionStoppageReport/GetIgnitionStoppageReportByVehicle")
    Call<List<IgnitionStoppageReport>> getIgnitionStoppageReportByVehicleId(@Query(value = "parameter") String encodedParameter);

    @GET("api/IgnitionStoppageReport/GetIgnitionStoppageReportByClient")
    Call<List<IgnitionStoppageReport>> getIgnitionStoppageByClient(@Query(value = "parameter") String encodedParameter);

    @GET("Api/DailyFuelSummaryReport/GetFuelSummaryReportByVehicle")
    Call<List<DailyFuelSummary>> getDailyFuelSummaryByVehicle(@Query(value = "parameter") String encodedParameter);

    @GET("Api/DailyFuelSummaryReport/GetFuelSummaryReportByClient")
    Call<List<DailyFuelSummary>> getDailyFuelSummaryByClient(@Query(value = "parameter") String encodedParameter);

    /**
     * The {path} segment chooses an action under VehicleDailySummaryReport, but the reply is
     * parsed as DailyFuelSummary, while getDailySummaryBy uses the same prefix with DailySummary.
     * The chosen action's JSON has to fit DailyFuelSummary.
     */
    @GET("api/VehicleDailySummaryReport/{path}")
    Call<List<DailyFuelSummary>> getVehicleDailyFuelSummary(@Path("path") String path, @Query(value = "parameter") String encodedParameter);

    @GET("api/FuelKmSummaryReport/GetDailyFuelKmSummaryReportByVehicle")
    Call<List<DailyFuelKmSummary>> getDailyFuelKmSummaryByVehicle(@Query(value = "parameter") String encodedParameter);


    /**
     * Every key and value in the map must be non-null, and the reply is one VehicleAlertCounts
     * object, not a list.
     */
    @GET("api/VehicleAlert/GetVehicleAlertsByVehicle")
    Call<VehicleAlertCounts> getVehicleAlertsByVehicle(@QueryMap Map<String, String> options);


    @GET("api/VehicleAlert/GetVehicleAlertsByClient")
    Call<VehicleAlertCounts> getVehicleAlertByClient(@QueryMap Map<String, String> options);

    @GET("api/VehicleAlert/GetVehicleAlertNotificationCountByClient")
    Call<TotalAlertCount> getVehicleAlertNotificationCountByClient(@Query("clientID") String encryptedClientId);

    /**
     * Because of the leading slash, Retrofit resolves this path from the host root and drops any
     * path segments the base URL has. The map values are typed Object, so the default string
     * conversion calls toString on each; for example, Boolean true is sent as "true".
     */
    @GET("/api/VehicleAlert/UpdateAcknowledgeStatus")
    Call<FleetrootResponse> UpdateAcknowledgeStatus(@QueryMap Map<String, Object> options);

    /**
     * Returns individual alerts matching the map's filters rather than counts, and the map must
     * hold no null values.
     */
    @GET("api/VehicleAlert/GetVehicleAlertsByVehicleAndTypeAndDate")
    Call<List<VehicleAlert>> getVehicleAlertsByVehicleAndTypeAndDate(@QueryMap Map<String, String> options);


    @GET("api/VehicleAlert/GetVehicleAlertsByClientAndTypeAndDate")
    Call<List<VehicleAlert>> getVehicleAlertsByClientAndTypeAndDate(@QueryMap Map<String, String> options);


    @GET("api/VehicleDailySummaryReport/GetVehicleDailySummaryReportByVehicle")
    Call<List<DailySummary>> getDailySummaryBy(@Query("parameter") String encryptedParameter);

    @GET("api/VehicleDailySummaryReport/GetVehicleDailySummaryReportByClient")
    Call<List<DailySummary>> getDailySummaryByClient(@Query("parameter") String encryptedParameter);


    /**
     * Stoppage reports are parsed into IgnitionStoppageReport, the same type the ignition and
     * POI-to-POI reports use, so that class has to carry the fields of all these replies.
     */
    @GET("api/StoppageReport/GetStoppageReportByVehicle")
    Call<List<IgnitionStoppageReport>> getStoppageReportByVehicle(@Query("parameter") String encryptedStoppageReport);

    @GET("api/StoppageReport/GetStoppageReportByClient")
    Call<List<IgnitionStoppageReport>> getStoppageReportByClient(@Query("parameter") String encryptedStoppageReport);

    @GET("api/PoiToPoiReport/GetPOIToPOIReportByVehicle")
    Call<List<IgnitionStoppageReport>> getPoiToPoiReportByVehicle(@Query("parameter") String encryptedParameter);

    @GET("api/PoiToPoiReport/GetPOIToPOIReportByClient")
    Call<List<IgnitionStoppageReport>> getPoiToPoiReportByClient(@Query("parameter") String encryptedParameter);

    @GET("Api/IdlingReport/GetIdlingReportByVehicle")
    Call<List<IdlingReport>> getIdlingReportByVehicle(@Query("parameter") String encryptedParameter);

    @GET("Api/IdlingReport/GetIdlingReportByClient")
    Call<List<IdlingReport>> getIdlingReportByClient(@Query("parameter") String encryptedParameter);

    /**
     * Shares its template with the next method. The chosen path decides whether the reply is a
     * JSON array, which this method needs, or the single object that getParentIncidentReportBy
     * expects. A mismatch shows up as a conversion error on the Single.
     */
    @GET("api/ParentIncidentReport/{path}")
    Single<List<ParentIncidentReport>> getParentIncidentReportsBy(@Path("path") String path, @Query("parentIncidentReport") String encryptedClientId);

    @GET("api/ParentIncidentReport/{path}")
    Single<ParentIncidentReport> getParentIncidentReportBy(@Path("path") String path, @Query(value = "parentIncidentReport") String encryptedGuid);


    @GET("api/IncidentReport/GetIncidentReports")
    Call<List<Incident>> getIncidentReports(@Query("reportParam") String encryptedTripScheduleGuid);


    @GET("Api/Student/GetAllBasicDetail")
    Call<List<Student>> getAllStudentBasicDetailByClientId(@Query("student") String encrptedClientId);

    /**
     * getTaskListById and getTaskDrivers share this template and query key, and only the url value
     * and the declared type differ. The url passed must therefore name an action that returns
     * tasks here and drivers in the next method.
     */
    @GET("api/Task/{url}")
    Single<List<Task>> getTaskListById(@Path("url") String url, @Query("taskParameter") String encryptedTaskId);

    @GET("api/Task/{url}")
    Single<List<Driver>> getTaskDrivers(@Path("url") String url, @Query("taskParameter") String encryptedTaskId);

    /**
     * A null argument is simply left out of the query string, so getTaskDetailBy(c, p, null)
     * requests GetTaskDetail?clientID=c&partnerID=p.
     */
    @GET("api/Task/GetTaskDetail")
    Call<Task> getTaskDetailBy(@Query("clientID") String clientId, @Query("partnerID") String partnerId, @Query("id") String id);

    @POST("api/VehicleHistory/Create")
    Single<FleetrootResponse> vehicleHistoryCreate(@Body VehicleMovement vehicleMovement);

    /**
     * The task is keyed by taskOn here, not by id as in getTaskDetailBy.
     */
    @GET("api/Task/GetHistoryByID")
    Call<Task> getTaskHistoryById(@Query("clientID") String clientId, @Query("partnerID") String partnerId, @Query("taskOn") String taskOn);

    @GET("api/SchoolDashboard/GetAttentionSummary")
    Call<NeedAttention> getSchoolDashboardAlertCount(@Query("clientID") String encClientGuid);

    @GET("api/SchoolDashboard/Get")
    Single<SchoolSummary> getSchoolSummary(@Query("clientID") String clientId, @Query("partnerID") String partnerId);

    /**
     * status is a primitive int, so it is always sent as its decimal string; for example, 2
     * becomes status=2. The date strings pass through unchanged apart from URL encoding.
     */
    @GET("api/TaskAnalyticsReport/GetTaskDistributionReport")
    Single<List<TaskDistributionReport>> getTaskDistributionReport(@Query("clientID") String clientId, @Query("fromDate") String fromDate, @Query("toDate") String toDate, @Query("status") int status);

    @GET("api/TaskAnalyticsReport/GetTopPerformGeoLocation")
    Single<List<TaskDistributionReport>> getDeliveryGeoLocationAnalysys(@Query("taskParam") String param);

    @GET("api/TaskAnalyticsReport/GetHeatmapReport")
    Single<List<TaskHeatMapReport>> getHeatmapReport(@Query("clientID") String clientId, @Query("fromDate") String fromDate, @Query("toDate") String toDate);

    @GET("api/TaskAnalyticsReport/GetDailyDistanceCovered")
    Single<List<DistanceCovered>> getDailyDistanceCovered(@Query("clientID") String clientId, @Query("fromDate") String fromDate, @Query("toDate") String toDate);

    @GET("api/SchoolReport/GetTripReport")
    Call<List<TripModel>> getTripsForDashboard(@Query("parameter") String queryParameter);

    @GET("api/TaskAnalyticsReport/GetTaskCountBar")
    Single<List<TaskCountBarList>> getTaskCountBar(@Query("taskParam") String parameter);

    @GET("api/Task/GetTopPerformedDrivers")
    Single<List<Driver>> getTopPerformedDrivers(@Query("clientID") String clientId, @Query("fromDate") String fromDate, @Query("toDate") String toDate);

    /**
     * Pairs from a HashMap are sent in the map's iteration order, which Java leaves unspecified,
     * so the order of the query string can differ between runs.
     */
    @GET("api/DriverLogReport/Get")
    Call<List<DriverLogReport>> getDriverLogReportByVehicle(@QueryMap HashMap<String, String> options);

    @GET("api/SchoolDashboard/GetBusUtilization")
    Single<BusUtilization> getBusUtilization(@Query("clientID") String clientId, @Query("partnerID") String partnerId, @Query("userID") String userId);

    @GET("api/Task/GetTaskCountSummary")
    Single<TaskSummary> getTaskCountSummary(@Query("taskParameter") String encryptedTaskParameter);

    @GET("api/RefuelReport/GetRefuelReportByVehicle")
    Call<List<RefuelReport>> getRefuelReportByVehicle(@Query("parameter") String parameter);

    @GET("api/GpsTracking/GetPoiWiseFleetDistribution")
    Call<List<PoiWiseFleetDistribution>> getPoiWiseFleetDistribution(@QueryMap HashMap<String, String> options);

    /**
     * The body is converted straight into a Double, so the registered converter must accept a bare
     * number. On a failed reply body() is null, and unboxing it into a double without a check
     * throws NullPointerException.
     */
    @GET("Api/Vehicle/GetCurrentOdometer")
    Call<Double> getCurrentOdometer(@Query("vehicle") String parameter);

    /**
     * A TreeMap sorts its keys in natural String order, so the query order is fixed: keys toDate,
     * vehicleID and fromDate are sent as fromDate, toDate, vehicleID. Uppercase letters sort
     * before lowercase ones, so a key VehicleID would come first.
     */
    @GET("api/EventVsTime/GetMultipleEvents")
    Call<List<EventVsTimeReport>> getMultipleEvents(@QueryMap TreeMap<String, String> options);

    @GET("api/Vehicle/GetCurrentLocationByID")
    Call<Vehicle> getVehicleByID(@QueryMap Map<String, String> options);

    /**
     * The Broadcast object is the only thing sent, so the trip schedule it targets must be carried
     * inside that body.
     */
    @POST("api/Broadcast/SendByTripSchedule")
    Call<FleetrootResponse> sendBroadcastByTripSchedule(@Body Broadcast newbroadcast);

    @GET("Api/TemperatureSensorReport/GetAll")
    Call<List<TemperatureSensorReport>> getAllTemperatureSensorReports(@Query("param") String param);

    @POST("api/ParentIncidentReport/Update")
    Single<FleetrootResponse> updateParentIncidentReport(@Body ParentIncidentReport report);

    @GET("api/Renewal/GetAll")
    Call<List<RenewalReminder>> getRenewalReminders(@QueryMap HashMap<String, String> parameters);

    @GET("api/Renewal/GetByID")
    Call<RenewalReminder> getRenewalById(@Query("vehicleRenewal") String vehicleRenewal);

    /**
     * Create and AddVehicleRenew both post a RenewalReminder body, and only the action segment
     * tells them apart.
     */
    @POST("api/Renewal/Create")
    Call<FleetrootResponse> addRenewalReminder(@Body RenewalReminder newRenewalReminder);

    @GET("api/RenewalType/GetAll")
    Call<List<RenewalType>> getRenewalTypeCatalog(@Query("renewalType") String encryptedGuid);

    @GET("api/RenewalType/GetByID")
    Call<RenewalType> getRenewalTypeById(@Query("renewalType") String encryptedGuid);

    @POST("api/Renewal/AddVehicleRenew")
    Call<FleetrootResponse> AddVehicleRenewal(@Body RenewalReminder newRenewalReminder);


    @GET("api/TransportAlert/GetTransportAlertByVehicle")
    Call<List<TransportationAlert>> getTransportAlertByVehicle(@QueryMap Map<String, String> options);

    @GET("api/TransportAlert/GetTransportAlertByStudent")
    Call<List<TransportationAlert>> getTransportAlertByStudent(@QueryMap Map<String, String> options);

    @GET("api/Issue/GetAll")
    Single<List<Issue>> getIssueList(@Query("clientID") String clientId);

    /**
     * vid becomes the vehicleID key and is omitted when null. The issue id goes under the key id
     * here, but under issueID in the history call below.
     */
    @GET("api/Issue/GetByID")
    Single<Issue> getIssueById(@Query("clientID") String clientId, @Query("id") String issueId, @Query("vehicleID") String vid);

    @GET("api/Issue/GetHistoryByID")
    Single<Issue> getIssueHistoryById(@Query("clientID") String clientId, @Query("issueID") String issueId, @Query("vehicleID") String vid);

    /**
     * The placeholder is named id but receives the url argument, which supplies the action segment
     * after api/Issue/. One method therefore serves several actions that take the same Issue body.
     */
    @POST("api/Issue/{id}")
    Single<FleetrootResponse> updateIssue(@Path("id") String url, @Body Issue issue);

    @GET("api/InspectionForm/GetAll")
    Single<List<InspectionForm>> getInspectionForms(@Query("clientID") String clientId);

    @GET("api/Inspection/GetAll")
    Single<List<Inspection>> getInspectionList(@Query("clientID") String clientId);

    @GET("api/Inspection/GetByID")
    Single<Inspection> getInspectionById(@Query("parameter") String encId);

    @POST("api/Task/AssignDriver")
    Single<FleetrootResponse> assignDriver(@Body Task task);

    @GET("api/Service/GetAllByVehicleID")
    Call<List<ServiceReminder>> getServices(@Query("vehicleService") String vehicleService);

    /**
     * The single-letter query key t is sent exactly as written.
     */
    @GET("api/Service/GetServiceHistory")
    Call<List<ServiceReminder>> getServiceHistory(@Query("t") String service);

    /**
     * Creating a reminder and marking one done both use the ServiceReminder body type and differ
     * only in path.
     */
    @POST("api/Service/CreateServiceReminder")
    Call<FleetrootResponse> createServiceReminder(@Body ServiceReminder reminder);

    @POST("api/Service/ServiceReminderDone")
    Call<FleetrootResponse> markServiceReminderDone(@Body ServiceReminder reminder);

    @GET("api/Service/GetServiceKmsAndFrequencyDays")
    Call<ServiceReminder> GetServiceKmsAndDays(@Query("serviceFilter") String encryptedServiceFilter);

    /**
     * As with the other {path} methods, a null path throws, while a null clientId only removes the
     * changeLocation key.
     */
    @GET("api/ChangeLocation/{path}")
    Single<List<ChangeLocation>> getChangeLocation(@Path("path") String url, @Query("changeLocation") String clientId);

    @GET("api/StudentLeave/{path}")
    Single<List<StudentLeave>> getStudentLeaves(@Path("path") String path, @Query("studentLeave") String parameter);

    /**
     * getAllVehicle and getAllVehicleBasicDetails send the same vehicle key but call different
     * actions and parse into different types, Vehicle and AllVehicles.
     */
    @GET("api/Vehicle/GetAll")
    Call<List<Vehicle>> getAllVehicle(@Query("vehicle") String clientId);

    @GET("api/Vehicle/GetAllBasicDetails")
    Call<List<AllVehicles>> getAllVehicleBasicDetails(@Query("vehicle") String clientId);

    @GET("api/Vehicle/GetByID")
    Call<Vehicle> getVehicleById(@Query("vehicle") String encryptedVehicleId);

    /**
     * Calls the same action as getVehicleById, but the query key is Vehicle with a capital V, and
     * the result arrives through a Single rather than a Call.
     */
    @GET("api/Vehicle/GetByID")
    Single<Vehicle> getVehicleDetailById(@Query("Vehicle") String encryptedVehicleId);

    @POST("api/Vehicle/Create")
    Single<FleetrootResponse> createVehicle(@Body Vehicle vehicle);

    /**
     * Same endpoint as saveVehicleBasicDetail. This Call runs once per instance, so clone it to
     * retry, whereas the Single variant sends a fresh request on each subscription.
     */
    @POST("api/Vehicle/UpdateVehicleBasicDetail")
    Call<FleetrootResponse> updateVehicleBasicDetail(@Body Vehicle vehicle);

    @POST("api/Vehicle/UpdateVehicleBasicDetail")
    Single<FleetrootResponse> saveVehicleBasicDetail(@Body Vehicle vehicle);

    @GET("api/TrafficFine/Get")
    Call<List<TrafficFine>> getTrafficFines(@Query("trafficFineParameter") String encTripScheduleId);

    /**
     * The filters come from a HashMap, so their order in the URL follows that map's iteration
     * order.
     */
    @GET("api/TollEntry/Get")
    Call<List<Tolls>> getAllTolls(@QueryMap HashMap<String, String> filters);

    /**
     * The trailing slash is part of the path, so the request reads GetPortalSetting/ followed by
     * the clientID query.
     */
    @GET("api/PortalSetting/GetPortalSetting/")
    Call<PortalSettings> getPortalSettings(@Query("clientID") String clientId);

    @GET("Api/AlertSettings/GetVehicleAlertSettingByAlertTypeId")
    Call<TemperatureSensorAlertSetting> getTemperatureSensorAlertSetting(@QueryMap HashMap<String, String> filters);

    /**
     * The keys here are capitalized (ClientID, FromDate, ToDate, VehicleID). A null vId leaves
     * VehicleID out, and the request then carries the same query as getAllExpenseReport, with a
     * different path.
     */
    @GET("api/ExpenseReport/Get")
    Single<ExpenseReport> getExpenseReport(@Query("ClientID") String clientID, @Query("FromDate") String fromDate, @Query("ToDate") String toDate, @Query("VehicleID") String vId);

    @GET("api/ExpenseReport/GetAllVehicle")
    Single<ExpenseReport> getAllExpenseReport(@Query("ClientID") String clientID, @Query("FromDate") String fromDate, @Query("ToDate") String toDate);

    /**
     * typeIds is a single string, so the caller must join several type ids before the call.
     * Retrofit expands only arrays and Iterables into repeated keys.
     */
    @GET("api/VehicleAnalytics/GetExpenseAnalytics")
    Call<List<ExpenseSummary>> getExpenseAnalytics(@Query("clientID") String clientId, @Query("vehicleID") String vehicleId, @Query("typeIds") String typeIds);

    @GET("api/VehicleAnalytics/GetThisMonthExpenditures")
    Call<List<ExpenseSummary>> getThisMonthExpenditures(@Query("clientID") String clientId, @Query("vehicleID") String vehicleId, @Query("fromDate") String fromDate, @Query("toDate") String toDate);

    /**
     * getVehicleReminder and getTollTraffic share this template, and the id argument names the
     * analytics action. Their query keys differ in case: ClientID here, clientID in the next
     * method.
     */
    @GET("api/VehicleAnalytics/{id}")
    Call<Reminder> getVehicleReminder(@Path("id") String id, @Query("vehicleID") String vehicleId, @Query("ClientID") String clientId, @Query("PartnerID") String partnerId);

    @GET("api/VehicleAnalytics/{id}")
    Call<TollTraffic> getTollTraffic(@Path("id") String id, @Query("clientID") String clientId, @Query("fromDate") String fromDate, @Query("toDate") String toDate);

    @GET("api/ServiceType/GetAll")
    Call<List<ServiceType>> getServiceTypes(@Query("serviceType") String param);

    /**
     * Takes no arguments, so the request is the bare path with no query string.
     */
    @GET("api/PortalSetting/GetDeliveryMode")
    Call<List<DeliveryMode>> getDeliveryModes();

    @GET("api/DeliverySummaryReport/Get")
    Single<List<DeliverySummaryReport>> getDeliverySummaryReport(@Query("taskParameter") String param);

    @GET("api/DeliveryPerformanceSummary/Get")
    Single<List<DeliveryPerformanceSummary>> getDeliveryPerformanceSummary(@Query("parameter") String param);

    /**
     * TripFilter is both the body posted here and the element type returned by
     * getTripScheduleIdAndName, so one class serves as request and reply.
     */
    @POST("api/TripTracking/ConfirmSecurityCheck")
    Call<FleetrootResponse> confirmSecurityCheck(@Body TripFilter tripFilter);

    @GET("api/TripSchedule/GetTripScheduleIdAndName")
    Call<List<TripFilter>> getTripScheduleIdAndName(@Query("tripScheduleFilter") String tripScheduleFilter);

    /**
     * The json key carries a whole JSON document as one query value, and Retrofit percent-encodes
     * its braces, quotes and other reserved characters before sending.
     */
    @GET("api/Trip/GetStudentsByTrip")
    Call<List<StudentsByTripModel>> getStudentsByTrip(@Query("json") String json);

    @GET("Api/Trip/GetTripStoppagesByTripID")
    Call<List<TripStoppages>> getTripStoppagesByTripId(@Query("tripID") String tripId);

    @GET("api/User/Get")
    Call<UserProfile> getUserInfoByUserId(@Query("id") String id);

    /**
     * The key here is spelled clientId, not clientID as in the neighbouring calls. Keys are sent
     * exactly as written.
     */
    @GET("api/InspectionForm/GetByID")
    Single<InspectionForm> getInspectionFormById(@Query("clientId") String clientId, @Query("id") String id);

    /**
     * The id placeholder carries the action name, so this one method posts an Inspection to
     * whichever action the caller names.
     */
    @POST("api/Inspection/{id}")
    Single<FleetrootResponse> SaveInspection(@Path("id") String url, @Body Inspection inspection);

    @GET("Api/RefuelLog/Get")
    Call<List<RefuelLog>> getFuelLog(@QueryMap Map<String, String> filters);

    /**
     * getAllDrivers and listDrivers send the same request. The Call runs once, when it is executed
     * or enqueued, while the Single sends a new request on every subscription.
     */
    @GET("Api/Driver/GetAll")
    Call<List<Driver>> getAllDrivers(@Query("driver") String clientId);

    @GET("Api/Driver/GetAll")
    Single<List<Driver>> listDrivers(@Query("driver") String clientId);

    @GET("api/VehicleAssignment/GetAll")
    Single<List<VehicleAssignment>> getVehicleAssignments(@Query("clientID") String clientID);

    /**
     * A GET that deletes: both ids travel in the query string, and the reply is a
     * FleetrootResponse.
     */
    @GET("api/VehicleAssignment/Delete")
    Single<FleetrootResponse> deleteVehicleAssignment(@Query("clientID") String clientID, @Query("id") String id);

    @POST("api/VehicleAssignment/{id}")
    Single<FleetrootResponse> updateVehicleAssignment(@Path("id") String url, @Body VehicleAssignment vassign);

    @GET("api/VehicleModel/GetAll")
    Single<List<VehicleModel>> getAllVehicleModels(@Query("vehicleModel") String clientId);

    @GET("api/VehicleModel/GetAll")
    Call<List<VehicleModel>> getVehicleModels(@Query("vehicleModel") String clientId);

    @GET("api/VehicleGroup/GetAll")
    Single<List<VehicleGroup>> listVehicleGroups(@Query("vehicleGroup") String clientId);

    /**
     * Differs from listVehicleGroups only by the trailing slash, which gives a distinct URL path.
     */
    @GET("api/VehicleGroup/GetAll/")
    Single<List<VehicleGroup>> listVehicleGroupsWithSlash(@Query("vehicleGroup") String clientId);

    @GET("api/VehicleGroup/GetAll")
    Call<List<VehicleGroup>> getVehicleGroups(@Query("vehicleGroup") String clientId);

    @GET("api/UserSetting/GetUserSettingByID")
    Call<UserSetting> getUserSettingById(@Query("userSetting") String id);

    /**
     * themeColor is an int and is always sent in decimal; for example, 5 becomes themeColor=5.
     */
    @GET("api/UserSetting/UpdateThemeColor")
    Call<FleetrootResponse> updateThemeColor(@Query("userID") String userId, @Query("themeColor") int themeColor);

    @Multipart
    @POST("api/Task/PostHttpFile")
    Call<FleetrootResponse> uploadTaskFile(@Part("description") RequestBody description, @Part MultipartBody.Part image);

    @GET("api/Issue/Delete")
    Single<FleetrootResponse> deleteIssue(@Query("clientID") String clientId, @Query("id") String id, @Query("vehicleID") String vid);

    @GET("api/Vehicle/GetTodaysVehicleSummary")
    public Call<VehicleSummary> getTotalVehicle(@QueryMap Map<String, String> filters);

    /**
     * The body is converted into a String, so the Retrofit instance needs a converter that can
     * produce one.
     */
    @GET("Api/PortalSetting/GetGoogleMapKey")
    Call<String> getGoogleMapKeyByClient();

    /**
     * userID goes into the URL while the favourites object forms the body, so both travel in one
     * POST.
     */
    @POST("api/UserSetting/UpdateVehicleFav")
    Call<FleetrootResponse> updateVehiclesFavourites(@Query("userID") String UserID, @Body VehicleFavourites vehicleFavourites);

    @GET("Api/MiscExpense/Get")
    Call<List<MiscExpense>> getMiscExpenseReport(@QueryMap Map<String, String> filters);

    @POST("Api/MiscExpense/Create")
    Call<FleetrootResponse> addMiscExpense(@Body MiscExpense miscExpense);

    /**
     * This path has no action segment after MiscExpenseType, unlike the Create call below.
     */
    @GET("Api/MiscExpenseType")
    Call<List<MiscExpenseType>> getMiscTypes(@Query("clientID") String query);

    @POST("Api/MiscExpenseType/Create")
    Call<FleetrootResponse> addMiscType(@Body MiscExpenseType miscExpenseType);

    @GET("api/Driver/GetAllBasicDetail")
    Single<List<Driver>> getDriverBasicDetail(@Query("driverParameter") String clientId);

    @GET("api/Driver/GetByID")
    Single<Driver> getDriverById(@Query("driver") String id);

    @POST("api/Account/ChangePassword")
    Call<FleetrootResponse> resetPassword(@Body ResetPassword resetPassword);

    @GET("api/Renewal/GetRenewalHistory")
    Call<List<RenewalReminder>> getRenewalHistory(@Query("param") String param);

    /**
     * Arguments are bound by their annotations, not their order, so the body can come first and
     * the path second. The id value names the GpsTracking action.
     */
    @POST("api/GpsTracking/{id}")
    Call<FleetrootResponse> shareLocation(@Body ShareLocation shareLocation, @Path("id") String id);

    @GET("Api/UserSetting/GetFavourites/")
    Call<UserSetting> getFavouriteVehicle(@Query("userID") String userID);

    @GET("Api/UserRole/GetByID")
    Call<Role> getRoleById(@Query("role") String role);

    @GET("api/GpsTracking/GetAllLiveGpsData")
    Call<ArrayList<GpsRecord>> getAllLiveGpsData(@QueryMap Map<String, String> parameters);

    /**
     * Sends the same request as getAllLiveGpsData, but as a Single, so each subscription fetches
     * the live data again.
     */
    @GET("api/GpsTracking/GetAllLiveGpsData")
    Single<ArrayList<GpsRecord>> getAllLiveGpsDataObservable(@QueryMap Map<String, String> parameters);

    /**
     * The declared type is a Queue, so the converter must be able to construct a Queue
     * implementation for the reply.
     */
    @GET("api/GpsTracking/GetSingleLiveGpsDataByDate")
    Call<Queue<GpsRecord>> getSingleLiveGpsDataByDate(@QueryMap Map<String, String> parameters);

    /**
     * The date range and vehicle filters go in the map, and every entry must be non-null.
     */
    @GET("api/GpsTracking/GetSingleTrackingDetailInBetweenDates")
    Call<List<GpsRecord>> getSingleTrackingDetailBetweenDates(@QueryMap Map<String, String> parameters);

    @GET("api/Enterprise/GetDailySummary")
    Call<EnterpriseDashboard> getEnterpriseDailySummary(@Query("partnerID") String partnerId, @Query("clientID") String clientId);
}
