package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Part of the REST backend stand-in (see BackendServer).
 * HR of the CEEs: shifts and shift assignments, penalties and salary deductions, assets,
 * profiles, attendance. Attendance has no writer in the app, so it is derived from the
 * delivery times (first and last delivery of a day) and the distance between the societies
 * delivered to, in delivery order.
 */
final class Hr {

    static final java.time.format.DateTimeFormatter UTC = java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");

    private Hr() {
    }

    static JsonObject hrCee(Store st, JsonObject c) {
        JsonObject center = st.byId("centers", J.s(c, "center_id"));
        return J.o("id", J.l(c, "id"), "name", J.s(c, "name"), "mobile", J.s(c, "mobile"), "status", J.s(c, "status"),
                "centerid", J.l(c, "center_id"), "centername", center == null ? "" : J.s(center, "name"), "joindate", J.s(c, "join_date"),
                "disid", J.l(c, "id"), "disname", J.s(c, "name"), "approveflag", J.i(c, "approved"));
    }

    static JsonObject shiftDto(JsonObject sh) {
        return J.o("id", J.l(sh, "id"), "shiftid", J.l(sh, "id"), "shiftname", J.s(sh, "name"), "name", J.s(sh, "name"),
                "starttime", J.s(sh, "start_time"), "endtime", J.s(sh, "end_time"), "status", J.s(sh, "status"),
                "description", J.s(sh, "description"));
    }

    static JsonObject assignmentDto(Store st, JsonObject a) {
        JsonObject d = shiftDto(st.need("shifts", J.s(a, "shift_id"), "Shift not found."));
        JsonObject c = st.byId("cees", J.s(a, "user_id"));
        d.addProperty("shiftassid", J.l(a, "id"));
        d.addProperty("startdate", J.s(a, "start_date"));
        J.put(d, "enddate", J.s(a, "end_date"));
        d.addProperty("disid", J.l(a, "user_id"));
        d.addProperty("disname", c == null ? "" : J.s(c, "name"));
        d.addProperty("mobile", J.s(a, "mobile"));
        return d;
    }

    static JsonObject deductionDto(Store st, JsonObject d) {
        JsonObject p = st.byId("penalties", J.s(d, "penalty_id"));
        JsonObject c = st.byId("cees", J.s(d, "distributor_id"));
        JsonObject sh = st.byId("shifts", J.s(d, "shift_id"));
        return J.o("shiftname", sh == null ? "" : J.s(sh, "name"), "penaltyassid", J.l(d, "id"), "penaltyid", J.l(d, "penalty_id"), "penalty", p == null ? "" : J.s(p, "name"),
                "penaltyamt", p == null ? 0 : J.d(p, "amount"), "actualpenaltyamt", J.d(d, "amount"), "amount", J.d(d, "amount"),
                "signstatus", p == null ? -1 : J.i(p, "sign"), "penaltydate", J.s(d, "date"), "date", J.s(d, "date"), "comment", J.s(d, "comment"),
                "approveflag", J.i(d, "approved"), "shiftid", J.l(d, "shift_id"), "disid", J.l(d, "distributor_id"),
                "disname", c == null ? "" : J.s(c, "name"), "id", J.l(d, "distributor_id"));
    }

    /** One day of a CEE: first/last delivery time and the route length in km. */
    static JsonObject day(Store st, long ceeId, LocalDate date) {
        List<JsonObject> ls = Delivery.ceeLinesBetween(st, ceeId, date, date);
        List<JsonObject> done = new ArrayList<>();
        for (JsonObject l : ls) if (!Orders.notDelivered(l) && J.s(l, "client_time") != null) done.add(l);
        if (done.isEmpty()) return null;
        done.sort(Comparator.comparing(l -> time(J.s(l, "client_time"))));
        double km = 0;
        JsonObject prev = null;
        for (JsonObject l : done) {
            JsonObject soc = st.byId("societies", J.s(l, "society_id"));
            if (prev != null && soc != null) km += haversine(J.d(prev, "latitude"), J.d(prev, "longitude"), J.d(soc, "latitude"), J.d(soc, "longitude"));
            if (soc != null) prev = soc;
        }
        return J.o("start_time", time(J.s(done.get(0), "client_time")), "end_time", time(J.s(done.get(done.size() - 1), "client_time")),
                "distance", Math.round(km * 100) / 100.0);
    }

    static String time(String clientTime) {
        if (clientTime == null) return "";
        return clientTime.length() >= 19 ? clientTime.substring(11, 19) : clientTime;
    }

    /** A local (India) time of that day as the attendance screen reads it: UTC, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'". */
    static String utc(LocalDate date, String hms) {
        return date.atTime(LocalTime.parse(hms, java.time.format.DateTimeFormatter.ofPattern("H:m:s"))).minusHours(5).minusMinutes(30).format(UTC);
    }

    static double haversine(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    static void register(BackendServer s, Store st) {

        s.get("/api/distributor/all", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject c : st.t("cees")) out.add(hrCee(st, c));
            return out;
        });

        s.get("/api/hr/distributorsDetails/{distributor_id}", r -> {
            JsonObject c = Delivery.cee(st, r.p("distributor_id"));
            JsonObject center = st.byId("centers", J.s(c, "center_id"));
            JsonArray shifts = new JsonArray();
            for (JsonObject a : st.where("shift_assignments", "user_id", J.s(c, "id"))) {
                JsonObject sh = st.byId("shifts", J.s(a, "shift_id"));
                if (sh == null) continue;
                shifts.add(J.o("shift_id", J.l(sh, "id"), "shift_name", J.s(sh, "name"), "shift_start_time", J.s(sh, "start_time"),
                        "shift_end_time", J.s(sh, "end_time"), "start_date", J.s(a, "start_date"), "end_date", J.s(a, "end_date"),
                        "status", J.s(a, "end_date") == null ? "ACTIVE" : "ENDED"));
            }
            return J.o("user_id", J.l(c, "user_id"), "distributor_id", J.l(c, "id"), "distributor_name", J.s(c, "name"), "mobile", J.s(c, "mobile"),
                    "center_id", J.l(c, "center_id"), "center_name", center == null ? "" : J.s(center, "name"), "salary", J.s(c, "salary"),
                    "id_card", J.i(c, "id_card"), "t_shirt", J.i(c, "t_shirt"), "shifts", shifts, "account_number", J.s(c, "account_number"),
                    "bank_name", J.s(c, "bank_name"), "ifsc_code", J.s(c, "ifsc_code"), "join_date", J.s(c, "join_date"),
                    "status", J.s(c, "status"), "bencode", J.s(c, "emp_code"), "create_date_time", J.s(c, "create_date_time"));
        });

        // one row per working day of the month (shift times against the first/last delivery)
        s.post("/api/hr/monthlyAttendanceBydistributor&Shift", r -> {
            JsonObject c = Delivery.cee(st, r.s("id"));
            JsonObject sh = st.byId("shifts", r.s("shift_id"));
            int year = r.i("year") > 0 ? r.i("year") : st.todayDate().getYear();
            int month = r.i("month") > 0 ? r.i("month") : st.todayDate().getMonthValue();
            LocalDate first = LocalDate.of(year, month, 1);
            JsonArray out = new JsonArray();
            int n = 0;
            for (LocalDate d = first; d.getMonthValue() == month && !d.isAfter(st.todayDate()); d = d.plusDays(1)) {
                JsonObject day = day(st, J.l(c, "id"), d);
                if (day == null) continue;
                int overtime = 0;
                if (sh != null) {
                    try {
                        long mins = java.time.Duration.between(LocalTime.parse(J.s(sh, "end_time")), LocalTime.parse(J.s(day, "end_time"))).toMinutes();
                        overtime = (int) Math.max(0, mins);
                    } catch (RuntimeException ignored) {
                        overtime = 0;
                    }
                }
                out.add(J.o("rownum", ++n, "date", d.format(Store.YMD), "start_time", J.s(day, "start_time"), "end_time", J.s(day, "end_time"),
                        "distance", J.d(day, "distance"), "over_time", overtime, "status", "PRESENT", "leave_type", "PRESENT",
                        "t_shirt", J.i(c, "t_shirt"), "id_card", J.i(c, "id_card"), "month", month, "year", year,
                        "shift_id", sh == null ? 0 : J.l(sh, "id"), "shift_name", sh == null ? "" : J.s(sh, "name"),
                        "distributor_id", J.l(c, "id"), "distributor_name", J.s(c, "name"), "mobile", J.s(c, "mobile")));
            }
            return out;
        });

        s.post("/api/tracker/allDeliveryStartEndByCenters", r -> {
            LocalDate date = r.s("date") == null || r.s("date").isEmpty() ? st.todayDate() : LocalDate.parse(r.s("date").substring(0, 10));
            JsonArray out = new JsonArray();
            for (JsonObject c : st.where("cees", "center_id", r.s("center_id"))) {
                if (!Store.active(c)) continue;
                JsonObject day = day(st, J.l(c, "id"), date);
                JsonObject saved = st.one("distances", "user_id", J.s(c, "id"), "date", date.format(Store.YMD));
                // one attendance row per CEE and day, made on first use; its id names that day
                JsonObject att = st.one("attendance", "user_id", J.s(c, "id"), "date", date.format(Store.YMD));
                if (att == null) att = st.insert("attendance", J.o("user_id", J.l(c, "id"), "date", date.format(Store.YMD)));
                out.add(J.o("id", J.s(att, "id"), "_id", J.s(att, "id"), "user_id", J.s(c, "id"), "name", J.s(c, "name"), "mobile", J.s(c, "mobile"),
                        "date", date.format(Store.YMD), "start_time", day == null ? "" : utc(date, J.s(day, "start_time")),
                        "end_time", day == null ? "" : utc(date, J.s(day, "end_time")),
                        "distance", saved != null ? J.d(saved, "distance") : day == null ? 0 : J.d(day, "distance"),
                        "submitflag", saved != null ? "1" : "0"));
            }
            return out;
        });

        s.post("api/tracker/calculateDistanceByStartEnd", r -> {
            JsonObject att = st.need("attendance", r.s("id"), "Attendance not found.");
            JsonObject c = Delivery.cee(st, J.s(att, "user_id"));
            LocalDate date = LocalDate.parse(J.s(att, "date"));
            JsonObject day = day(st, J.l(c, "id"), date);
            return J.o("id", J.s(att, "id"), "name", J.s(c, "name"), "mobile", J.s(c, "mobile"), "date", J.s(att, "date"),
                    "start_time", day == null ? "" : utc(date, J.s(day, "start_time")), "end_time", day == null ? "" : utc(date, J.s(day, "end_time")),
                    "distance", day == null ? 0 : J.d(day, "distance"));
        });

        // distances confirmed by the hub (Marketdto.distance rows)
        s.post("/api/distributor/distributorDistanceAdd", r -> {
            int n = 0;
            for (JsonObject a : J.list(J.a(r.body(), "distance"))) {
                String date = J.s(a, "date") == null ? st.today() : J.s(a, "date");
                String id = J.s(a, "user_id") != null ? J.s(a, "user_id") : J.s(a, "id");
                JsonObject row = st.one("distances", "user_id", id, "date", date);
                if (row == null) row = st.insert("distances", J.o("user_id", id, "date", date));
                row.addProperty("distance", J.d(a, "distance"));
                row.addProperty("submitted_by", J.l(r.body(), "uid"));
                n++;
            }
            return J.ok(n + " distances saved.");
        });

        // ---- shifts ----

        s.get("/api/admin/allShift", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject sh : st.t("shifts")) if (Store.active(sh)) out.add(shiftDto(sh));
            return out;
        });

        s.get("/api/admin/shiftAssignmentDeatails/{id}", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject a : st.where("shift_assignments", "user_id", r.p("id"))) out.add(assignmentDto(st, a));
            return out;
        });

        s.post("/api/admin/shiftAssignment", r -> {
            JsonObject c = Delivery.cee(st, r.s("user_id"));
            st.need("shifts", r.s("shift_id"), "Shift not found.");
            for (JsonObject a : st.where("shift_assignments", "user_id", J.s(c, "id"), "shift_id", r.s("shift_id"))) {
                if (J.s(a, "end_date") == null) throw new ApiError(409, "This shift is already assigned to " + J.s(c, "name") + ".");
            }
            st.insert("shift_assignments", J.o("user_id", J.l(c, "id"), "mobile", J.s(c, "mobile"), "shift_id", r.l("shift_id"),
                    "start_date", r.s("start_date") == null ? st.today() : r.s("start_date")));
            return J.ok("Shift assigned successfully.");
        });

        s.put("/api/admin/distributorShiftEnd", r -> {
            JsonObject b = r.body();
            JsonObject a = st.need("shift_assignments", J.s(b, "shiftassid"), "Shift assignment not found.");
            a.addProperty("end_date", J.s(b, "enddate") == null ? st.today() : J.s(b, "enddate"));
            return J.ok("Shift ended.");
        });

        // ---- penalties and deductions ----

        s.get("/api/admin/allListPenalty/{shift_id}", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject p : st.t("penalties")) {
                if (Store.active(p) && (J.l(p, "shift_id") == 0 || J.eq(p, "shift_id", r.p("shift_id")))) {
                    out.add(J.o("penaltyid", J.l(p, "id"), "id", J.l(p, "id"), "penalty", J.s(p, "name"), "name", J.s(p, "name"),
                            "penaltyamt", J.d(p, "amount"), "amount", J.d(p, "amount"), "signstatus", J.i(p, "sign"), "shiftid", J.l(p, "shift_id")));
                }
            }
            return out;
        });

        s.post("/api/admin/distributorSalaryCalculation", r -> {
            JsonObject c = Delivery.cee(st, r.s("distributor_id"));
            st.need("penalties", r.s("penalty_id"), "Penalty not found.");
            st.insert("deductions", J.o("distributor_id", J.l(c, "id"), "mobile", J.s(c, "mobile"), "shift_id", r.l("shift_id"),
                    "penalty_id", r.l("penalty_id"), "amount", r.d("amount"), "date", r.s("date") == null ? st.today() : r.s("date"),
                    "comment", r.s("comment"), "approved", 0));
            return J.ok("Deduction added.");
        });

        // a CEE with its deductions and the salary left after them
        s.get("/api/admin/distributorsDetails/{id}", r -> {
            JsonObject c = Delivery.cee(st, r.p("id"));
            JsonObject d = hrCee(st, c);
            JsonArray list = new JsonArray();
            double net = J.d(c, "salary");
            for (JsonObject x : st.where("deductions", "distributor_id", J.s(c, "id"))) {
                JsonObject dto = deductionDto(st, x);
                list.add(dto);
                net += J.i(dto, "signstatus") >= 0 ? J.d(x, "amount") : -J.d(x, "amount");
            }
            d.add("penaltylist", list);
            d.addProperty("amount", net);
            return d;
        });

        s.put("/api/admin/EditDistributorSalaryCalculation", r -> {
            JsonObject b = r.body();
            JsonObject x = st.need("deductions", J.s(b, "penaltyassid"), "Deduction not found.");
            if (J.i(x, "approved") == 1) throw new ApiError(409, "An approved deduction cannot be changed.");
            x.addProperty("amount", J.d(b, "amount"));
            if (J.s(b, "comment") != null) x.addProperty("comment", J.s(b, "comment"));
            if (J.s(b, "date") != null) x.addProperty("date", J.s(b, "date"));
            if (J.l(b, "penaltyid") > 0) x.addProperty("penalty_id", J.l(b, "penaltyid"));
            return J.ok("Deduction updated.");
        });

        // approves one deduction (penaltyassid) or all open ones of a CEE (disid / id)
        s.put("/api/admin/distributorSalaryApprove", r -> {
            JsonObject b = r.body();
            int n = 0;
            // HR's approve button: activates the CEE on the chosen shift (HrDto disid + shiftid)
            if (J.l(b, "penaltyassid") == 0 && J.l(b, "shiftid") > 0) {
                JsonObject c = Delivery.cee(st, J.s(b, "disid"));
                st.need("shifts", J.s(b, "shiftid"), "Shift not found.");
                c.addProperty("approved", 1);
                return J.ok(J.s(c, "name") + " activated.");
            }
            if (J.l(b, "penaltyassid") > 0) {
                st.need("deductions", J.s(b, "penaltyassid"), "Deduction not found.").addProperty("approved", 1);
                n = 1;
            } else {
                String cee = J.l(b, "disid") > 0 ? J.s(b, "disid") : J.s(b, "id");
                for (JsonObject x : st.where("deductions", "distributor_id", cee, "approved", 0)) {
                    x.addProperty("approved", 1);
                    n++;
                }
            }
            return J.ok(n + " deductions approved.");
        });

        // ---- assets ----

        s.get("/api/admin/allAssets", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject a : st.t("assets")) {
                if (!Store.active(a)) continue;
                int out_ = 0;
                for (JsonObject x : st.where("asset_assignments", "asset_id", J.s(a, "id"))) if (J.s(x, "returned_date") == null) out_ += J.i(x, "quantity");
                out.add(J.o("id", J.l(a, "id"), "assid", J.l(a, "id"), "name", J.s(a, "name"), "description", J.s(a, "description"),
                        "quantity", J.i(a, "quantity") - out_, "status", "ACTIVE"));
            }
            return out;
        });

        s.post("/api/admin/assetAssignment", r -> {
            JsonObject a = st.need("assets", r.s("asset_id"), "Asset not found.");
            int qty = Math.max(1, r.i("quantity"));
            int out = 0;
            for (JsonObject x : st.where("asset_assignments", "asset_id", J.s(a, "id"))) if (J.s(x, "returned_date") == null) out += J.i(x, "quantity");
            if (out + qty > J.i(a, "quantity")) throw new ApiError(409, "Only " + (J.i(a, "quantity") - out) + " " + J.s(a, "name") + " left in stock.");
            st.insert("asset_assignments", J.o("user_id", r.l("user_id"), "asset_id", J.l(a, "id"), "identifier", r.s("asset_dentifier"),
                    "quantity", qty, "assigned_date", r.s("assigned_date") == null ? st.today() : r.s("assigned_date"),
                    "is_distributor", r.has("is_distributor") ? r.i("is_distributor") : 1));
            return J.ok("Asset assigned.");
        });

        s.get("/api/admin/userAssetsDeatails/{id}/{is_distributor}", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject x : st.where("asset_assignments", "user_id", r.p("id"), "is_distributor", r.p("is_distributor"))) {
                JsonObject a = st.byId("assets", J.s(x, "asset_id"));
                JsonObject holder = J.i(x, "is_distributor") == 1 ? st.byId("cees", J.s(x, "user_id")) : null;
                out.add(J.o("uname", holder == null ? "" : J.s(holder, "name"), "assid", J.l(x, "id"), "id", J.l(x, "asset_id"), "name", a == null ? "" : J.s(a, "name"),
                        "assetidentify", J.s(x, "identifier"), "quantity", J.i(x, "quantity"), "assigndate", J.s(x, "assigned_date"),
                        "returndate", J.s(x, "returned_date"), "status", J.s(x, "returned_date") == null ? "ASSIGNED" : "RETURNED"));
            }
            return out;
        });

        s.put("/api/admin/userAssetsReturn", r -> {
            JsonObject b = r.body();
            JsonObject x = st.need("asset_assignments", J.s(b, "assid"), "Asset assignment not found.");
            if (J.s(x, "returned_date") != null) throw new ApiError(409, "This asset was already returned.");
            x.addProperty("returned_date", J.s(b, "returndate") == null ? st.today() : J.s(b, "returndate"));
            return J.ok("Asset returned.");
        });
    }
}
