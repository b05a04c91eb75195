// Stands in for the fleet server: the answers it works out from the stored records (sign-in, counts,
// summaries, dashboards) and the writes that do more than merge a record.
package fleetserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;
import java.util.function.Function;

import static fleetserver.FleetServer.*;

/**
 * run picks a case by the route's op: most cases read rows through s.find and fold them with the
 * small helpers at the end, while the write cases (token, share, renew, assign and others) set
 * fields on the objects that one and s.find return or add new ones to s.coll. num turns a missing,
 * non-numeric or unparseable value into 0 (a boolean into 1 or 0), so sums and counts skip bad
 * fields instead of failing; group drops rows whose key is null. token keeps each signed-in user
 * in s.tokens under a fresh 32-character hex token.
 */
final class Computed {
    /** VehicleAlertCounts field per alert type id. */
    static final String[] ALERTS = {null, "ContinuesDriving", "DailyDrivingLimit", "Disconnection", "Idling", "Ignition", "OutOfOfficeHour",
            "Overspeed", "Overstay", "TemperatureSensor", "Fuel", "PoiFence", "RashDriving", "Fuel", "InactiveRFIDPunch", "TerritorialFence",
            "BatteryVoltage", "TripAlert", "DoorAlert", "EngineTemp"};
    /** GpsRecord field per sensor of the event-vs-time report. */
    static final String[] SENSORS = {null, "FuelLevel", "Speed", "IsEngineOn", "TotalMilage", "IsSeatBeltOn", "IsDoorOpen", "IsDoorOpen",
            "IsAcOn", "EngineTemp", "EngineRpm", "TemperatureSensor1", "TemperatureSensor2", "TemperatureSensor3", "TemperatureSensor4", "BatteryVoltage"};
    /** Expense categories: type, name, collection, date field, amount field, colour. */
    static final String[][] SPEND = {{"1", "Service", "services", "ServiceDoneOn", "AmountSpent", "#3F51B5"},
            {"2", "Renewal", "renewals", "RenewalDoneOn", "AmountSpent", "#009688"}, {"3", "Fuel", "refuels", "FilledOn", "Amount", "#FF9800"},
            {"4", "Miscellaneous", "expenses", "Date", "Price", "#9C27B0"}, {"5", "Toll", "tolls", "TollRecordedOn", "Amount", "#4CAF50"},
            {"6", "Traffic fine", "fines", "FineRecordedOn", "Fees", "#F44336"}};
    static final String[] LIVE = {"TimeStamp", "Angle", "Speed", "TotalMilage", "VirtualOdometer", "TrackingStatus", "CurrentLocation",
            "FuelLevel", "Latitude", "Longitude", "IsEngineOn"};
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd MMM", Locale.US);

    static JsonElement run(FleetServer s, FleetServer.Route r, FleetServer.Req q) {
        switch (r.op) {
            case "token": return token(s, q);
            case "fcm": {
                JsonObject u = one(s, "users", "Email", q.s("emailid"));
                if (u == null) u = q.user;
                u.addProperty("FcmToken", q.s("fcmtoken"));
                return ok("Token updated.");
            }
            case "profile": {
                JsonObject u = q.s("id") == null ? q.user : one(s, "users", "UserID", q.s("id"));
                if (u == null) return status(404, msg("User not found."));
                JsonObject p = u.deepCopy(), c = one(s, "clients", "ClientID", str(u.get("ClientID")));
                p.remove("Password");
                p.add("Id", u.get("UserID"));
                p.add("UserName", u.get("Email"));
                if (c != null) { p.add("ClientStatus", c.get("ClientStatus")); p.add("ClientName", c.get("CompanyName")); }
                put(p, "Role", one(s, "roles", "RoleId", str(u.get("RoleID"))));
                put(p, "UserSetting", one(s, "settings", "UserID", str(u.get("UserID"))));
                return p;
            }
            case "password": {
                JsonObject b = body(q), u = one(s, "users", "UserID", str(field(b, "UserId")));
                if (u == null) u = one(s, "users", "Email", str(field(b, "Email")));
                if (u == null || blank(str(field(b, "Password")))) return fail("Unable to change the password.");
                u.add("Password", field(b, "Password"));
                return ok("Password changed successfully.");
            }
            case "mapKey": {
                JsonObject c = one(s, "clients", "ClientID", q.s("clientid"));
                return new JsonPrimitive(c == null ? "" : str(c.get("GoogleMapKey")));
            }
            case "theme": settings(s, q).addProperty("ThemeColor", (int) num(q.p.get("themecolor"))); return ok("Theme color updated.");
            case "favourite": {
                JsonArray favs = settings(s, q).getAsJsonArray("VehicleFavourites");
                JsonArray in = q.body == null ? new JsonArray() : q.body.isJsonArray() ? q.body.getAsJsonArray() : new JsonArray();
                if (q.body != null && q.body.isJsonObject()) in.add(q.body);
                for (JsonElement e : in) {
                    String id = str(e.getAsJsonObject().get("VehicleID"));
                    for (int i = favs.size() - 1; i >= 0; i--) if (id != null && id.equalsIgnoreCase(str(favs.get(i).getAsJsonObject().get("VehicleID")))) favs.remove(i);
                    favs.add(e);
                }
                return ok("Favourites updated.");
            }
            case "after": {
                LocalDateTime from = date(q.s("fromdate"), false);
                List<JsonObject> l = s.find(r, q, r.coll, null);
                l.removeIf(o -> from != null && !date(str(o.get("TimeStamp")), false).isAfter(from));
                l.sort(Comparator.comparing(o -> str(o.get("TimeStamp"))));
                JsonArray out = new JsonArray();
                for (JsonObject p : l) { // each point over its vehicle's live record (name, driver, ...)
                    JsonObject v = one(s, "live", "VehicleID", str(p.get("VehicleID"))), o = v == null ? new JsonObject() : v.deepCopy();
                    p.entrySet().forEach(e -> o.add(e.getKey(), e.getValue()));
                    out.add(o);
                }
                return out;
            }
            case "poiFleet": {
                List<JsonObject> live = s.find(r, q), out = new ArrayList<>();
                for (JsonObject p : s.find(r, q, "pois", null)) {
                    JsonArray in = new JsonArray();
                    for (JsonObject v : live) if (meters(v, "Latitude", "Longitude", p) <= Math.max(num(p.get("Radius")), 1)) in.add(v);
                    out.add(o("PoiID", p.get("POIZoneID"), "Name", p.get("Name"), "POIType", p.get("POIType"), "Count", in.size(),
                            "Percent", live.isEmpty() ? 0 : 100f * in.size() / live.size(), "Vehicles", in));
                }
                out.sort(Comparator.comparing(o -> -num(o.get("Count"))));
                return arr(out);
            }
            case "share": {
                JsonObject b = body(q);
                String id = UUID.randomUUID().toString();
                b.addProperty("Id", id);
                b.addProperty("Action", q.last());
                b.addProperty("CreatedOn", now());
                s.coll(r.coll).add(b);
                return reply(true, s.baseUrl() + "share/" + id);
            }
            case "vehicleBasics": {
                List<JsonObject> out = new ArrayList<>();
                for (JsonObject v : s.find(r, q)) out.add(withLive(s, v));
                return arr(out);
            }
            case "vehicleLocation": {
                List<JsonObject> l = s.find(r, q);
                return l.isEmpty() ? status(404, msg("Vehicle not found.")) : withLive(s, l.get(0));
            }
            case "odometer": {
                List<JsonObject> l = s.find(r, q);
                return new JsonPrimitive(l.isEmpty() ? 0 : num(l.get(0).get("Odometer")));
            }
            case "vehicleSummary": return vehicleSummary(s.find(r, q));
            case "vehicleStatus": {
                JsonObject b = body(q), v = one(s, "vehicles", "VehicleID", str(b.get("VehicleID")));
                if (v == null) return fail("Vehicle not found.");
                JsonObject note = b.has("VehicleStatusNote") ? b.getAsJsonObject("VehicleStatusNote") : new JsonObject();
                note.addProperty("ModifiedOn", now());
                note.add("ModifiedBy", q.user.get("UserID"));
                note.add("ModifiedByName", q.user.get("DisplayName"));
                note.add("VehicleID", v.get("VehicleID"));
                v.add("VehicleStatus", note.has("Status") ? note.get("Status") : new JsonPrimitive(0));
                JsonArray h = new JsonArray();
                h.add(note);
                if (v.has("ClientVehicleStatus")) h.addAll(v.getAsJsonArray("ClientVehicleStatus"));
                v.add("ClientVehicleStatus", h);
                return ok("Vehicle status updated.");
            }
            case "enterprise": return enterprise(s, r, q);
            case "alertCounts": {
                JsonObject c = new JsonObject();
                for (String n : ALERTS) if (n != null) c.addProperty(n, 0);
                c.addProperty("Battery", 0);
                for (JsonObject a : s.find(r, q)) {
                    int t = (int) num(a.get("VehicleAlertType"));
                    if (t > 0 && t < ALERTS.length) c.addProperty(ALERTS[t], c.get(ALERTS[t]).getAsInt() + 1);
                }
                return c;
            }
            case "alertTotal": return o("Total", s.find(r, q).size());
            case "ack": {
                List<JsonObject> l = s.find(r, q);
                if (l.isEmpty()) return fail("Alert not found.");
                boolean seen = "true".equalsIgnoreCase(q.s("acknowledgestatus"));
                l.forEach(a -> a.addProperty("IsAcknowledge", seen));
                return ok(seen ? "Alert acknowledged." : "Alert marked as not seen.");
            }
            case "events": {
                int k = 2;
                for (String n : new String[]{"reportvstimeenm", "period", "sensor", "sensortype", "eventtype", "type"})
                    if (q.s(n) != null && q.s(n).matches("\\d+")) k = Integer.parseInt(q.s(n));
                String f = SENSORS[k > 0 && k < SENSORS.length ? k : 2];
                List<JsonObject> l = s.find(r, q);
                if (l.isEmpty()) return new JsonArray();
                l.sort(Comparator.comparing(o -> str(o.get("TimeStamp"))));
                JsonArray ts = new JsonArray(), vs = new JsonArray();
                for (JsonObject p : l) { ts.add(p.get("TimeStamp")); vs.add(k == 3 ? new JsonPrimitive(num(p.get(f)) != 0) : new JsonPrimitive(num(p.get(f)))); }
                JsonArray out = new JsonArray();
                out.add(o("VehicleID", l.get(0).get("VehicleID"), "ReportVsTimeEnm", String.valueOf(k), "TimeStamp", l.get(0).get("TimeStamp"),
                        "TimeStamps", ts, "Values", vs));
                return out;
            }
            case "tripReport": {
                List<JsonObject> out = new ArrayList<>();
                for (JsonObject t : s.find(r, q)) {
                    LocalDateTime a = date(str(t.get("ActualStartOn")), false), b = date(str(t.get("ActualEndOn")), false);
                    long m = a == null || b == null || b.isBefore(a) ? 0 : Duration.between(a, b).toMinutes();
                    JsonObject c = t.deepCopy();
                    for (String f : new String[]{"ActualStartOn", "ActualEndOn", "ExpectedStartOn", "ExpectedEndOn"}) {
                        LocalDateTime d = date(str(t.get(f)), false);
                        c.addProperty(f, d == null ? "00:00:00" : d.toLocalTime().format(DateTimeFormatter.ofPattern("HH:mm:ss")));
                    }
                    out.add(o("Trip", c, "Note", t.get("Note"), "Duration", m / 60 + ":" + String.format("%02d", m % 60)));
                }
                return arr(out);
            }
            case "expenseReport": {
                JsonObject out = new JsonObject();
                String[][] parts = {{"MiscExpense", "expenses", "Date"}, {"RefuelReport", "refuels", "FilledOn"},
                        {"VehicleRenewal", "renewals", "RenewalDoneOn"}, {"TollEntry", "tolls", "TollRecordedOn"},
                        {"TrafficFine", "fines", "FineRecordedOn"}, {"VehicleService", "services", "ServiceDoneOn"}, {"WorkOrder", "workOrders", "WorkOrderOn"}};
                for (String[] p : parts) out.add(p[0], arr(s.find(r, q, p[1], p[2])));
                return out;
            }
            case "spend": {
                List<JsonObject> out = new ArrayList<>();
                for (String[] c : SPEND) {
                    List<JsonObject> l = s.find(r, q, c[2], c[3]);
                    String last = l.stream().map(o -> str(o.get(c[3]))).filter(x -> x != null).max(String::compareTo).orElse(null);
                    out.add(o("ExpenseType", Integer.parseInt(c[0]), "Name", c[1], "Color", c[5], "SpendAmt", sum(l, c[4]), "Count", l.size(),
                            "LastTransaction", last, "BarSummary", new JsonArray()));
                }
                return arr(out);
            }
            case "spendTrend": {
                String ids = q.p.containsKey("typeids") ? q.p.get("typeids").toString().replaceAll("[^0-9,]", "") : "";
                LocalDate month = LocalDate.now().withDayOfMonth(1);
                List<JsonObject> out = new ArrayList<>();
                for (String[] c : SPEND) {
                    if (!ids.isEmpty() && !("," + ids + ",").contains("," + c[0] + ",")) continue;
                    JsonArray bars = new JsonArray();
                    double total = 0;
                    for (int i = 5; i >= 0; i--) {
                        LocalDate m = month.minusMonths(i);
                        double v = 0;
                        for (JsonObject o : s.find(r, q, c[2], null)) {
                            LocalDateTime d = date(str(o.get(c[3])), false);
                            if (d != null && d.getYear() == m.getYear() && d.getMonth() == m.getMonth()) v += num(o.get(c[4]));
                        }
                        bars.add(v);
                        total += v;
                    }
                    out.add(o("ExpenseType", Integer.parseInt(c[0]), "Name", c[1], "Color", c[5], "SpendAmt", total, "BarSummary", bars));
                }
                return arr(out);
            }
            case "dueCounts": {
                LocalDate today = LocalDate.now();
                int over = 0, soon = 0;
                Map<String, Integer> overBy = new TreeMap<>(), soonBy = new TreeMap<>();
                for (JsonObject o : s.find(r, q)) {
                    LocalDateTime due = date(str(o.get("DueDate")), false);
                    if (due == null) continue;
                    JsonElement n = path(o, "ServiceType.Name") != null ? path(o, "ServiceType.Name") : path(o, "RenewalType.Name");
                    String name = n == null ? "Other" : n.getAsString();
                    long before = num(o.get("ReminderBeforeDays")) > 0 ? (long) num(o.get("ReminderBeforeDays")) : 30;
                    if (due.toLocalDate().isBefore(today)) { over++; overBy.merge(name, 1, Integer::sum); }
                    else if (!due.toLocalDate().isAfter(today.plusDays(before))) { soon++; soonBy.merge(name, 1, Integer::sum); }
                }
                return o("OverDue", over, "DueSoon", soon, "OverDueByType", values(overBy), "DueSoonByType", values(soonBy));
            }
            case "tollSummary": {
                List<JsonObject> l = s.find(r, q);
                String amount = r.coll.equals("tolls") ? "Amount" : "Fees";
                Map<String, Integer> by = new TreeMap<>();
                Map<String, Double> spent = new TreeMap<>();
                for (JsonObject o : l) spent.merge(str(o.get("PlateNo")), num(o.get(amount)), Double::sum);
                JsonArray entry = new JsonArray();
                spent.forEach((k, v) -> entry.add(o("Name", k, "Total", v)));
                JsonObject c = one(s, "clients", "ClientID", q.s("clientid"));
                double total = sum(l, amount), balance = c == null ? 0 : num(c.get("TollBalance"));
                return o("Entry", entry, "GatePassed", l.size(), "SpentAmt", total, "Balance", r.coll.equals("tolls") ? balance : 0);
            }
            case "serviceDue": {
                String vid = q.s("vehicleid"), tid = q.s("servicetypeid");
                JsonObject type = one(s, "serviceTypes", "ServiceTypeId", tid);
                if (type == null) return com.google.gson.JsonNull.INSTANCE;
                JsonObject last = null;
                for (JsonObject o : s.all("services"))
                    if (vid != null && vid.equalsIgnoreCase(str(field(o, "VehicleID"))) && tid.equalsIgnoreCase(str(field(o, "ServiceTypeId")))
                            && date(str(o.get("ServiceDoneOn")), false) != null
                            && (last == null || date(str(o.get("ServiceDoneOn")), false).isAfter(date(str(last.get("ServiceDoneOn")), false)))) last = o;
                JsonObject live = one(s, "live", "VehicleID", vid);
                double km = last != null ? num(last.get("ServiceDoneOnKms")) : live == null ? 0 : num(live.get("Odometer"));
                LocalDateTime on = last != null ? date(str(last.get("ServiceDoneOn")), false) : LocalDate.now().atStartOfDay();
                JsonObject out = o("ServiceType", type, "Vehicle", o("VehicleID", vid, "Odometer", live == null ? 0 : (int) num(live.get("Odometer"))), "LastServiceDoneKms", (int) km,
                        "DueKms", (int) (km + num(type.get("FrequencyKm"))), "DueDate", on.plusDays((long) num(type.get("FrequencyDays"))).format(ISO),
                        "EngineHours", (int) num(type.get("FrequencyEngineHrs")));
                if (last != null) out.add("LastServiceDoneOn", last.get("ServiceDoneOn"));
                return out;
            }
            case "renew": {
                JsonObject b = body(q), rec = one(s, r.coll, r.key, str(b.get(r.key)));
                if (rec == null) return fail("Renewal not found.");
                JsonObject next = rec.deepCopy();
                s.set(r, q, b, false);
                if (blank(str(rec.get("RenewalDoneOn")))) rec.addProperty("RenewalDoneOn", now());
                LocalDateTime expiry = date(str(rec.get("ExpiryDate")), false);
                if (expiry != null && expiry.isAfter(date(str(next.get("DueDate")), false) == null ? LocalDateTime.MIN : date(str(next.get("DueDate")), false))) {
                    next.addProperty(r.key, UUID.randomUUID().toString());
                    next.addProperty("DueDate", expiry.format(ISO));
                    next.add("ExpiryDate", rec.get("ExpiryDate"));
                    next.remove("RenewalDoneOn");
                    next.addProperty("AmountSpent", 0);
                    s.coll(r.coll).add(next);
                }
                return ok("Renewal saved successfully.");
            }
            case "tripCounts": {
                List<JsonObject> l = s.find(r, q);
                JsonObject pick = tripCount(l, 1), drop = tripCount(l, 2);
                JsonArray list = new JsonArray();
                Set<String> seen = new HashSet<>();
                int inBus = 0;
                for (JsonObject t : l) {
                    if (num(t.get("TripStatus")) == 2) inBus += (int) num(t.get("InBus"));
                    if (seen.add(str(t.get("TripScheduleID"))))
                        list.add(o("Text", path(t, "TripSchedule.Name"), "Value", t.get("TripScheduleID"), "Selected", false));
                }
                return o("Pickup", pick, "Dropoff", drop, "InBus", inBus, "TripList", list);
            }
            case "tripDetails": return o("Trips", arr(s.find(r, q)));
            case "tripSchedules": {
                JsonArray out = new JsonArray();
                Set<String> seen = new HashSet<>();
                for (JsonObject t : s.find(r, q))
                    if (seen.add(str(t.get("TripScheduleID"))))
                        out.add(o("TripScheduleID", t.get("TripScheduleID"), "Name", path(t, "TripSchedule.Name"),
                                "TripType", path(t, "TripSchedule.TripType"), "SchoolID", t.get("SchoolID"), "ClientID", t.get("ClientID")));
                return out;
            }
            case "schoolSummary": {
                List<JsonObject> st = s.find(r, q);
                int total = st.size(), pick = count(st, o -> is(o, "PickupAllocated")), drop = count(st, o -> is(o, "DropoffAllocated"));
                int both = count(st, o -> is(o, "PickupAllocated") || is(o, "DropoffAllocated"));
                Set<String> points = new HashSet<>();
                for (JsonObject t : s.find(r, q, "trips", null)) for (JsonElement p : fields(t, "POIZoneID")) points.add(norm(p));
                return o("Total", total, "Male", count(st, o -> num(o.get("Gender")) == 1), "Female", count(st, o -> num(o.get("Gender")) == 2),
                        "Inactive", count(st, o -> !is(o, "IsActive")), "Determination", count(st, o -> is(o, "Determination")),
                        "PickupPoints", points.size(), "SAPickup", pick, "SADropoff", drop, "SATotal", both,
                        "SNAPickup", total - pick, "SNADropoff", total - drop, "SNATotal", total - both);
            }
            case "busUse": {
                List<JsonObject> v = s.find(r, q);
                return o("Total", v.size(), "Available", count(v, o -> num(o.get("VehicleStatus")) == 1),
                        "OnService", count(v, o -> num(o.get("VehicleStatus")) == 2), "OnWorkOrder", count(v, o -> num(o.get("VehicleStatus")) == 3),
                        "NeedAttention", attention(s, r, q));
            }
            case "attention": return attention(s, r, q);
            case "driverTasks": {
                // every driver of the group on that duty (1 on, 2 off, else all), with the day's tasks, if any
                Map<String, List<JsonObject>> by = group(s.find(r, q), t -> str(path(t, "Driver.DriverID")));
                int ws = (int) num(q.p.get("workstatus"));
                List<JsonObject> out = new ArrayList<>();
                for (JsonObject d0 : s.find(r, q, "drivers", null)) {
                    boolean on = num(d0.get("WorkStatus")) == 1;
                    if (ws == 1 && !on || ws == 2 && on) continue;
                    List<JsonObject> tasks = by.getOrDefault(str(d0.get("DriverID")), List.of());
                    JsonObject d = d0.deepCopy();
                    d.addProperty("Assigned", count(tasks, t -> List.of(1, 2, 5, 6).contains(taskStatus(t))));
                    d.addProperty("Completed", count(tasks, t -> taskStatus(t) == 3));
                    d.add("Tasks", arr(tasks));
                    out.add(d);
                }
                return arr(out);
            }
            case "taskSummary": {
                List<JsonObject> l = s.find(r, q);
                String[] names = {"Unassigned", "Assigned", "Running", "Completed", "Cancelled", "OnHold", "ReAssign", "Deleted"};
                JsonObject tc = o("All", l.size());
                for (int i = 0; i < names.length; i++) { int st = i; tc.addProperty(names[i], count(l, t -> taskStatus(t) == st)); }
                List<JsonObject> drivers = s.find(r, q, "drivers", null);
                Set<String> busy = new HashSet<>();
                for (JsonObject t : l) if (taskStatus(t) == 2) busy.add(norm(path(t, "Driver.DriverID")));
                int on = count(drivers, d -> num(d.get("WorkStatus")) == 1);
                int free = count(drivers, d -> num(d.get("WorkStatus")) == 1 && !busy.contains(norm(d.get("DriverID"))));
                return o("TaskCount", tc, "DriverCount", o("All", drivers.size(), "OnDuty", on, "OffDuty", drivers.size() - on, "Free", free),
                        "TotalDistCovered", sum(l, "Distance"));
            }
            case "topDrivers": case "deliveryDrivers": {
                List<JsonObject> out = new ArrayList<>();
                group(s.find(r, q), t -> str(path(t, "Driver.DriverID"))).forEach((id, tasks) -> {
                    int done = count(tasks, t -> taskStatus(t) == 3), onTime = count(tasks, t -> taskStatus(t) == 3 && onTime(t));
                    JsonObject d = r.op.equals("topDrivers") ? driver(s, id, tasks.get(0)) : o("DriverID", id, "DriverName", path(tasks.get(0), "Driver.DriverName"));
                    d.addProperty(r.op.equals("topDrivers") ? "Assigned" : "AssignedTasks", tasks.size());
                    d.addProperty("Completed", done);
                    d.addProperty(r.op.equals("topDrivers") ? "OnTimeEarlyCompleted" : "OnTimeTask", onTime);
                    d.addProperty("Cancelled", count(tasks, t -> taskStatus(t) == 4));
                    d.addProperty("OnDelayedTask", done - onTime);
                    d.addProperty("DistanceTravelled", sum(tasks, "Distance"));
                    out.add(d);
                });
                out.sort(Comparator.comparing(d -> -num(d.get("Completed"))));
                return arr(out);
            }
            case "assign": {
                JsonObject b = body(q), t = one(s, r.coll, "TaskID", str(b.get("TaskID")));
                if (t == null) return fail("Task not found.");
                // the driver and vehicle are the stored ones of the posted ids
                JsonObject d = one(s, "drivers", "DriverID", str(path(b, "Driver.DriverID"))), v = one(s, "vehicles", "VehicleID", str(path(b, "Vehicle.VehicleID")));
                if (d == null) return fail("Driver not found.");
                t.add("Driver", o("DriverID", d.get("DriverID"), "Name", d.get("Name"), "DriverName", d.get("DriverName"), "MobileNo", d.get("MobileNo")));
                if (v != null) t.add("Vehicle", o("VehicleID", v.get("VehicleID"), "VehicleNo", v.get("VehicleNo"), "Name", v.get("Name"), "GroupID", v.get("GroupID")));
                t.add("TaskTracking", o("Status", 1, "ModifiedOn", now(), "Note", path(b, "TaskTracking.Note")));
                return ok("Task assigned successfully.");
            }
            case "upload": {
                s.coll(r.coll).add(o("Id", UUID.randomUUID().toString(), "Size", q.body, "CreatedOn", now()));
                return ok("File uploaded successfully.");
            }
            case "taskBars": {
                JsonArray out = new JsonArray();
                group(s.find(r, q), t -> day(t.get("TaskOn"))).forEach((d, tasks) -> {
                    JsonArray bars = new JsonArray();
                    group(tasks, t -> String.valueOf(taskStatus(t))).forEach((st, l) -> bars.add(o("TaskStatus", Integer.parseInt(st), "Count", l.size())));
                    out.add(o("CategoryName", date(d, false).format(DAY), "TaskCountBar", bars));
                });
                return out;
            }
            case "taskPlaces": case "heatmap": {
                if ("-1".equals(q.s("status"))) q.p.remove("status");
                List<JsonObject> points = new ArrayList<>();
                for (JsonObject t : s.find(r, q))
                    if (t.has("RoutePoint")) for (JsonElement p : t.getAsJsonArray("RoutePoint")) points.add(p.getAsJsonObject());
                List<JsonObject> out = new ArrayList<>();
                boolean heat = r.op.equals("heatmap");
                group(points, p -> heat ? str(p.get("CurrentLat")) + "," + str(p.get("CurrentLon")) : str(p.get("POIZoneID"))).forEach((k, l) -> {
                    JsonObject p = l.get(0);
                    out.add(heat ? o("Latitude", p.get("CurrentLat"), "Longitude", p.get("CurrentLon"), "Weight", l.size())
                            : o("TerritoryID", p.get("POIZoneID"), "Name", p.get("POIName"), "Latitude", p.get("CurrentLat"),
                            "Longitude", p.get("CurrentLon"), "TaskCount", l.size()));
                });
                if (!heat) out.sort(Comparator.comparing(x -> -num(x.get("TaskCount"))));
                return arr(out);
            }
            case "distance": {
                JsonArray out = new JsonArray();
                group(s.find(r, q), t -> str(path(t, "Driver.DriverName"))).forEach((name, tasks) -> {
                    int days = group(tasks, t -> day(t.get("TaskOn"))).size();
                    double km = sum(tasks, "Distance");
                    out.add(o("CategoryName", name, "Distance", km, "ReportDays", days, "AvgPerDay", km / Math.max(days, 1)));
                });
                return out;
            }
            case "deliveryDays": {
                JsonArray out = new JsonArray();
                group(s.find(r, q), t -> day(t.get("TaskOn"))).forEach((d, l) -> out.add(o("ReportOn", d + "T00:00:00", "Total", l.size(),
                        "Completed", count(l, t -> taskStatus(t) == 3), "Cancelled", count(l, t -> taskStatus(t) == 4), "Deleted", count(l, t -> taskStatus(t) == 7),
                        "Unattended", count(l, t -> taskStatus(t) == 0), "Assigned", count(l, t -> List.of(1, 2, 5, 6).contains(taskStatus(t))))));
                return out;
            }
            default: return status(404, msg("Unknown operation " + r.op));
        }
    }

    static JsonElement token(FleetServer s, FleetServer.Req q) {
        String name = q.s("username") != null ? q.s("username") : q.s("email");
        JsonObject u = one(s, "users", "Email", name);
        if (u == null || q.s("password") == null || !q.s("password").equals(str(u.get("Password"))))
            return status(400, o("error", "invalid_grant", "error_description", "The user name or password is incorrect."));
        String token = UUID.randomUUID().toString().replace("-", "");
        s.tokens.put(token, u);
        JsonObject out = u.deepCopy(), c = one(s, "clients", "ClientID", str(u.get("ClientID")));
        out.remove("Password");
        out.add("ClientStatus", c == null ? new JsonPrimitive(1) : c.get("ClientStatus"));
        out.addProperty("access_token", token);
        out.addProperty("token_type", "bearer");
        out.addProperty("expires_in", 1209599);
        out.addProperty("userName", str(u.get("Email")));
        DateTimeFormatter f = DateTimeFormatter.ofPattern("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
        ZonedDateTime now = ZonedDateTime.now(ZoneOffset.UTC);
        out.addProperty(".issued", f.format(now));
        out.addProperty(".expires", f.format(now.plusDays(14)));
        return out;
    }

    static JsonObject enterprise(FleetServer s, FleetServer.Route r, FleetServer.Req q) {
        List<JsonObject> live = s.find(r, q, "live", null);
        JsonObject counts = o("TotalCount", live.size());
        String[] st = {null, "Running", "Idle", "Stopped", "Disconnected"};
        for (int i = 1; i < st.length; i++) { int k = i; counts.addProperty(st[i], count(live, v -> num(v.get("TrackingStatus")) == k)); }
        int[] watch = new int[4];
        for (JsonObject v : live) {
            LocalDateTime t = date(str(v.get("TimeStamp")), false);
            long d = t == null ? 99 : Duration.between(t, LocalDateTime.now(ZoneOffset.UTC)).toDays();
            watch[d < 2 ? 0 : d <= 3 ? 1 : d <= 21 ? 2 : 3]++;
        }
        List<JsonObject> rows = s.find(r, q);
        Map<String, List<JsonObject>> byDay = new TreeMap<>(group(rows, o -> day(o.get("ReportOn"))));
        while (byDay.size() > 7) byDay.remove(byDay.keySet().iterator().next());
        List<JsonObject> week = new ArrayList<>();
        byDay.values().forEach(week::addAll);
        JsonArray km = new JsonArray(), fuel = new JsonArray(), trips = new JsonArray();
        byDay.forEach((d, l) -> {
            String n = date(d, false).format(DAY);
            km.add(o("Name", n, "Total", sum(l, "Distance")));
            fuel.add(o("Name", n, "Total", sum(l, "FuelUsed")));
            trips.add(o("Name", n, "Total", sum(l, "Trips")));
        });
        List<JsonObject> per = new ArrayList<>();
        group(week, o -> str(o.get("VehicleName"))).forEach((n, l) -> per.add(o("Name", n, "Distance", sum(l, "Distance"),
                "Moving", secs(l, "MovingHours") / 3600.0, "Idle", secs(l, "IdleHours") / 3600.0)));
        double days = Math.max(byDay.size(), 1), vehicles = Math.max(per.size(), 1), dist = sum(week, "Distance"), tripCount = sum(week, "Trips");
        List<JsonObject> refuels = new ArrayList<>();
        for (JsonObject f : s.find(r, q, "refuels", null)) if (byDay.containsKey(day(f.get("FilledOn")))) refuels.add(f);
        double moving = secs(week, "MovingHours"), idle = secs(week, "IdleHours"), litres = sum(refuels, "FuelFilled");
        JsonObject summary = o("DailyMileage", dist / days, "DailyMileagePerVehicle", dist / days / vehicles, "TripsPerDay", tripCount / days,
                "TripsPerVehicle", tripCount / vehicles, "RefuelPerDay", refuels.size() / days, "RefuelPerVehicle", refuels.size() / vehicles,
                "RefuelLtrPerDay", litres / days, "RefuelLtrPerVehicle", litres / vehicles, "DrivingTimePerDay", dhms(moving / days),
                "IdleTimePerDay", dhms(idle / days), "DrivingTimePerVehicle", hms(moving / vehicles), "IdleTimePerVehicle", hms(idle / vehicles));
        return o("VehicleStatusWiseCount", counts, "WatchLog", o("Ok", watch[0], "Offline2to3Days", watch[1], "Offline4to21Days", watch[2],
                "OfflineMoreThan21Days", watch[3]), "KmTrend", km, "FuelTrend", fuel, "TripTrend", trips, "DashboardVehicleSummary", summary,
                "TopRunningVehicles", rank(per, "Moving", true), "LessRunningVehicles", rank(per, "Moving", false),
                "TopIdlingVehicles", rank(per, "Idle", true), "LessIdlingVehicles", rank(per, "Idle", false),
                "TopDistanceVehicles", rank(per, "Distance", true), "LessDistanceVehicles", rank(per, "Distance", false));
    }

    static JsonObject vehicleSummary(List<JsonObject> rows) {
        String latest = rows.stream().map(o -> day(o.get("ReportOn"))).filter(d -> d != null).max(String::compareTo).orElse(null);
        rows.removeIf(o -> latest == null || !latest.equals(day(o.get("ReportOn"))));
        Set<String> ids = new HashSet<>();
        rows.forEach(o -> ids.add(str(o.get("VehicleID"))));
        JsonObject out = o("ReportOn", latest == null ? null : latest + "T00:00:00", "TotalMovingTime", hms(secs(rows, "MovingHours")),
                "TotalStoppageTime", hms(secs(rows, "StoppageHours")), "TotalIdealTime", hms(secs(rows, "IdleHours")),
                "KmsDriven", (int) Math.round(sum(rows, "Distance")), "TripCount", (int) sum(rows, "Trips"), "VehicleCount", ids.size());
        if (rows.size() == 1) for (String k : new String[]{"VehicleID", "VehicleName", "GroupID", "VehicleGroupName", "DriverID", "DriverName", "ClientID"})
            if (rows.get(0).has(k)) out.add(k, rows.get(0).get(k));
        return out;
    }

    static JsonObject attention(FleetServer s, FleetServer.Route r, FleetServer.Req q) {
        return o("NewIDCardRequest", count(s.find(r, q, "idCards", null), o -> num(o.get("Status")) == 0),
                "IncidentReported", count(s.find(r, q, "parentIncidents", null), o -> num(o.get("IncidentReportStatus")) == 0),
                "ChangeLocation", count(s.find(r, q, "changeLocations", null), o -> num(o.get("Status")) == 0),
                "RegistrationApproval", count(s.find(r, q, "students", null), o -> o.has("IsApproved") && !is(o, "IsApproved")));
    }

    static JsonObject tripCount(List<JsonObject> trips, int type) {
        List<JsonObject> l = new ArrayList<>(trips);
        l.removeIf(t -> num(path(t, "TripSchedule.TripType")) != type);
        return o("Total", l.size(), "Scheduled", count(l, t -> num(t.get("TripStatus")) == 1), "Running", count(l, t -> num(t.get("TripStatus")) == 2),
                "Completed", count(l, t -> num(t.get("TripStatus")) == 3), "Cancelled", count(l, t -> num(t.get("TripStatus")) == 4),
                "Exception", count(l, t -> num(t.get("TripStatus")) > 4));
    }

    static JsonObject withLive(FleetServer s, JsonObject v) {
        JsonObject out = v.deepCopy(), live = one(s, "live", "VehicleID", str(v.get("VehicleID")));
        if (live != null) for (String k : LIVE) if (!out.has(k) && live.has(k)) out.add(k, live.get(k));
        return out;
    }

    static JsonObject settings(FleetServer s, FleetServer.Req q) {
        String id = q.s("userid") != null ? q.s("userid") : str(q.user.get("UserID"));
        JsonObject o = one(s, "settings", "UserID", id);
        if (o == null) s.coll("settings").add(o = o("UserID", id, "MapTheme", 0, "ThemeColor", 0));
        if (!o.has("VehicleFavourites")) o.add("VehicleFavourites", new JsonArray());
        return o;
    }

    static JsonObject driver(FleetServer s, String id, JsonObject task) {
        JsonObject d = one(s, "drivers", "DriverID", id);
        return d != null ? d.deepCopy() : task.has("Driver") ? task.getAsJsonObject("Driver").deepCopy() : new JsonObject();
    }

    static JsonArray rank(List<JsonObject> per, String key, boolean top) {
        List<JsonObject> l = new ArrayList<>(per);
        l.sort(Comparator.comparing(o -> (top ? -1 : 1) * num(o.get(key))));
        JsonArray a = new JsonArray();
        for (JsonObject o : l.subList(0, Math.min(5, l.size()))) a.add(o("Name", o.get("Name"), "Total", Math.round(num(o.get(key)) * 10) / 10.0));
        return a;
    }

    // ---- small helpers ----

    static JsonObject one(FleetServer s, String coll, String key, String id) { return id == null ? null : s.byKey(coll, key, id); }

    static int taskStatus(JsonObject task) { return (int) num(path(task, "TaskTracking.Status")); }

    static boolean onTime(JsonObject t) {
        LocalDateTime done = date(str(path(t, "TaskTracking.ModifiedOn")), false), due = date(str(t.get("ExpectedEndOn")), false);
        return done != null && due != null && !done.isAfter(due);
    }

    static boolean is(JsonObject o, String k) { return o.has(k) && o.get(k).isJsonPrimitive() && o.get(k).getAsBoolean(); }

    static double num(JsonElement e) {
        try { return e == null || !e.isJsonPrimitive() ? 0 : e.getAsJsonPrimitive().isBoolean() ? (e.getAsBoolean() ? 1 : 0) : e.getAsDouble(); }
        catch (RuntimeException x) { return 0; }
    }

    static double sum(List<JsonObject> l, String k) { return l.stream().mapToDouble(o -> num(o.get(k))).sum(); }

    static int count(List<JsonObject> l, java.util.function.Predicate<JsonObject> p) { return (int) l.stream().filter(p).count(); }

    static Map<String, List<JsonObject>> group(List<JsonObject> l, Function<JsonObject, String> key) {
        Map<String, List<JsonObject>> m = new LinkedHashMap<>();
        for (JsonObject o : l) { String k = key.apply(o); if (k != null) m.computeIfAbsent(k, x -> new ArrayList<>()).add(o); }
        return m;
    }

    static String day(JsonElement e) {
        LocalDateTime d = date(str(e), false);
        return d == null ? null : d.toLocalDate().toString();
    }

    /** Seconds in "HH:mm:ss" or "d.HH:mm:ss" texts, summed over the rows. */
    static double secs(List<JsonObject> l, String k) {
        double t = 0;
        for (JsonObject o : l) {
            String v = str(o.get(k));
            if (v == null || !v.contains(":")) continue;
            String[] p = v.split(":");
            String[] h = p[0].split("\\.");
            t += (h.length > 1 ? Long.parseLong(h[0]) * 86400 + Long.parseLong(h[1]) * 3600 : Long.parseLong(h[0]) * 3600)
                    + Long.parseLong(p[1]) * 60 + (p.length > 2 ? Long.parseLong(p[2]) : 0);
        }
        return t;
    }

    /** A day figure as the app reads it: days, a dot, then hours:minutes:seconds. */
    static String dhms(double secs) {
        return (long) (secs / 86400) + "." + hms(secs % 86400);
    }

    static String hms(double secs) {
        long t = Math.round(secs);
        return String.format("%02d:%02d:%02d", t / 3600, t % 3600 / 60, t % 60);
    }

    static double meters(JsonObject v, String lat, String lon, JsonObject p) {
        double a = Math.toRadians(num(v.get(lat))), b = Math.toRadians(num(p.get("CurrentLat")));
        double dl = Math.toRadians(num(p.get("CurrentLon")) - num(v.get(lon)));
        double h = Math.pow(Math.sin((b - a) / 2), 2) + Math.cos(a) * Math.cos(b) * Math.pow(Math.sin(dl / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }

    static JsonArray values(Map<String, Integer> m) {
        JsonArray a = new JsonArray();
        m.forEach((k, v) -> a.add(o("Text", k, "Value", v)));
        return a;
    }

    static void put(JsonObject o, String k, JsonObject v) { if (v != null) o.add(k, v); }

    /** A JSON object from key, value pairs (values: JSON, text, numbers, booleans; nulls left out). */
    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            Object v = kv[i + 1];
            String k = (String) kv[i];
            if (v instanceof JsonElement) { if (!((JsonElement) v).isJsonNull()) o.add(k, (JsonElement) v); }
            else if (v instanceof Number) o.addProperty(k, (Number) v);
            else if (v instanceof Boolean) o.addProperty(k, (Boolean) v);
            else if (v != null) o.addProperty(k, v.toString());
        }
        return o;
    }
}
