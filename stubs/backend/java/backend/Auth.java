package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Part of the REST backend stand-in (see BackendServer).
 * Users, login, OTP, app meta, centres, groups and notifications.
 * Tables: users (staff), groups, group_permissions, centers, cities, app_versions, cees,
 * notifications, delivery_requests (customers' questions), delivery_replies.
 */
final class Auth {

    static final String[] ACCESS_FLAGS = {"is_admin_access", "is_manager", "is_marketing_access", "is_vendor_access",
            "is_delivery_access", "is_picker_access", "is_purchase_access", "is_payment_access", "is_hr_access", "is_report_access"};

    static final String NO_USER = "User does not exist.";
    static final String NO_CEE = "Delivery Boy not Found !";

    private Auth() {
    }

    // ---- DTO shapes ----

    /** A staff user as UserDTO (keys of dto/UserDTO). */
    static JsonObject userDto(Store st, JsonObject u) {
        JsonObject d = J.map(new JsonObject(), u, "id", "id", "firstName", "firstName", "lastName", "lastName", "mobile", "mobile",
                "email", "email", "status", "status", "group_id", "group_id", "dc_id", "dc_id", "center_id", "center_id",
                "center_in", "center_in", "vendor_id", "vendor_id", "city_id", "city_id", "emp_code", "emp_code",
                "registered_on", "create_date_time", "gcm_id", "fcm_key");
        for (String f : ACCESS_FLAGS) d.addProperty(f, "1".equals(J.s(u, f)) ? "1" : "0");
        JsonObject g = st.byId("groups", J.s(u, "group_id"));
        if (g != null) {
            J.map(d, g, "group_name", "name", "group_description", "description");
        }
        List<String> pages = new ArrayList<>();
        for (JsonObject p : st.where("group_permissions", "group_id", J.s(u, "group_id"))) {
            if (J.i(p, "group_view") == 1) pages.add(J.s(p, "page_name"));
        }
        d.add("permission", J.v(pages));
        JsonObject c = st.byId("centers", J.s(u, "center_id"));
        if (c != null) d.addProperty("center_name", J.s(c, "name"));
        JsonObject city = st.byId("cities", J.s(u, "city_id"));
        if (city != null) d.addProperty("city_name", J.s(city, "name"));
        if (J.s(u, "vendor_id") == null) d.addProperty("vendor_id", 0);
        return d;
    }

    /** A CEE (delivery boy) as UserDTO. */
    static JsonObject ceeDto(Store st, JsonObject c) {
        JsonObject d = J.map(new JsonObject(), c, "id", "id", "firstName", "name", "mobile", "mobile", "email", "email",
                "status", "status", "emp_code", "emp_code", "center_id", "center_id", "vendor_id", "vendor_id",
                "city_id", "city_id", "gcm_id", "fcm_key", "registered_on", "create_date_time");
        JsonObject center = st.byId("centers", J.s(c, "center_id"));
        if (center != null) d.addProperty("center_name", J.s(center, "name"));
        return d;
    }

    static JsonObject centerDto(JsonObject c) {
        return J.map(new JsonObject(), c, "center_id", "id", "center_name", "name", "level_id", "level_id", "status", "status");
    }

    static JsonObject announcementDto(JsonObject n) {
        return J.map(new JsonObject(), n, "id", "id", "mobile", "mobile", "title", "title", "message", "message",
                "date", "date", "create_date_time", "create_date_time", "update_date_time", "update_date_time",
                "image_url", "image_url", "tag", "tag", "link_url", "link_url", "distributor_id", "distributor_id",
                "customer_id", "customer_id", "line_id", "line_id", "is_topup", "is_topup", "delivery_message", "delivery_message");
    }

    static JsonObject staffByMobileOrEmail(Store st, String key) {
        if (key == null || key.trim().isEmpty()) return null;
        for (JsonObject u : st.t("users")) {
            if (key.trim().equals(J.s(u, "mobile")) || key.trim().equalsIgnoreCase(J.s(u, "email"))) return u;
        }
        return null;
    }

    /** Dotted version compare: "1.10" > "1.9"; text parts count as 0. */
    static int compareVersions(String a, String b) {
        String[] x = a.split("[.\\-]"), y = b.split("[.\\-]");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? J.num(x[i]).intValue() : 0, q = i < y.length ? J.num(y[i]).intValue() : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    static JsonObject serverDate(Store st) {
        LocalDateTime now = st.now();
        int cutoff = J.num(st.setting("order_cutoff_hour", "21")).intValue();
        return J.o("date", now.format(Store.YMD), "time", now.format(Store.HMS), "year", now.getYear(),
                "month", now.getMonthValue() - 1, "day", now.getDayOfMonth(), "show", now.getHour() >= cutoff ? "true" : "false");
    }

    // ---- routes ----

    static void register(BackendServer s, Store st) {

        // password login of staff: "mobile" carries the mobile or e-mail typed on the login screen
        s.post("/api/admin/signInNew", r -> {
            String key = r.s("mobile") != null && !r.s("mobile").isEmpty() ? r.s("mobile") : r.s("email");
            String password = r.s("password");
            if (key == null || password == null) throw ApiError.bad("Please enter your mobile number and password.");
            JsonObject u = staffByMobileOrEmail(st, key);
            if (u == null) throw ApiError.notFound(NO_USER);
            if (!Store.active(u)) throw new ApiError(403, "Your account is inactive. Please contact your manager.");
            if (!st.checkPassword(u, password)) throw new ApiError(401, "Invalid mobile number or password.");
            String token = st.token();
            u.addProperty("token", token);
            u.addProperty("last_login", st.stamp());
            JsonObject d = userDto(st, u);
            d.addProperty("token", token);
            return d;
        });

        s.get("/api/admin/userDetails/{id}", r -> {
            JsonObject u = st.byId("users", r.p("id"));
            if (u == null || !Store.active(u)) throw ApiError.notFound(NO_USER);
            return userDto(st, u);
        });

        s.get("/api/notification/serverDate", r -> serverDate(st));
        s.get("/api/notification/newserverDate", r -> serverDate(st));

        // status false when the version is older than the oldest supported one
        s.get("api/notification/NewcheckVersionEmp/{versionId}/{user_id}", r -> {
            String min = null;
            for (JsonObject v : st.t("app_versions")) {
                if (Store.active(v) && (min == null || compareVersions(J.s(v, "version"), min) < 0)) min = J.s(v, "version");
            }
            boolean ok = min == null || compareVersions(r.p("versionId"), min) >= 0;
            return J.o("status", ok);
        });

        s.get("/api/group/allGroupPermissionByGroup/{group_id}", r -> {
            JsonObject g = st.byId("groups", r.p("group_id"));
            if (g == null || !Store.active(g)) throw ApiError.notFound("Group not found.");
            JsonArray out = new JsonArray();
            for (JsonObject p : st.where("group_permissions", "group_id", r.p("group_id"))) {
                out.add(J.map(new JsonObject(), p, "id", "id", "page_name", "page_name", "group_view", "group_view",
                        "group_add", "group_add", "group_update", "group_update", "group_delete", "group_delete"));
            }
            return out;
        });

        s.get("/api/group/activeGroupAll", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject g : st.t("groups")) {
                if (Store.active(g)) out.add(J.map(new JsonObject(), g, "group_id", "id", "id", "id", "group_name", "name",
                        "group_description", "description", "status", "status"));
            }
            return out;
        });

        s.get("/api/v1/address/allActiveCenterDetails", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject c : st.t("centers")) if (Store.active(c)) out.add(centerDto(c));
            return out;
        });

        // the active centres of the user's dark store (its dc_id)
        s.get("/api/v1/address/allActiveCenterByDarkStore/{user_id}", r -> {
            // user 0 (the add-user step's centre list): every active centre
            if ("0".equals(r.p("user_id"))) {
                JsonArray all = new JsonArray();
                for (JsonObject c : st.t("centers")) if (Store.active(c)) all.add(centerDto(c));
                return all;
            }
            JsonObject u = st.byId("users", r.p("user_id"));
            if (u == null) throw ApiError.notFound(NO_USER);
            JsonArray out = new JsonArray();
            for (JsonObject c : st.t("centers")) {
                if (Store.active(c) && (J.eq(c, "dc_id", J.s(u, "dc_id")) || J.eq(c, "id", J.s(u, "dc_id")))) out.add(centerDto(c));
            }
            return out;
        });

        s.put("/api/admin/changeManagerCenter", r -> {
            JsonObject u = st.byId("users", r.s("user_id"));
            if (u == null) throw ApiError.notFound(NO_USER);
            JsonObject c = st.byId("centers", r.s("center_id"));
            if (c == null || !Store.active(c)) throw ApiError.notFound("Hub not found.");
            u.addProperty("center_id", J.l(c, "id"));
            return J.ok("Hub changed to " + J.s(c, "name") + ".");
        });

        // seller sign-up from the login screen: a staff account in the sign-up group (no pages yet), which then logs in with its password
        s.post("/api/seller/signUp", r -> {
            String name = r.s("name"), mobile = r.s("mobile"), email = r.s("email"), password = r.s("password");
            if (name == null || name.trim().isEmpty() || mobile == null || mobile.trim().isEmpty() || password == null || password.isEmpty()) {
                throw ApiError.bad("Please fill all the details.");
            }
            if (staffByMobileOrEmail(st, mobile) != null || st.one("cees", "mobile", mobile.trim()) != null) {
                throw new ApiError(409, "This mobile number is already registered.");
            }
            if (staffByMobileOrEmail(st, email) != null) throw new ApiError(409, "This email is already registered.");
            JsonObject u = J.o("firstName", name.trim(), "lastName", r.s("legal_name"), "mobile", mobile.trim(), "email", email,
                    "status", "ACTIVE", "userType", "seller", "group_id", J.num(st.setting("signup_group_id", "0")).longValue());
            st.setPassword(u, password);
            st.insert("users", u);
            return userDto(st, u);
        });

        // ---- forgotten / changed password (staff) ----

        s.post("/api/admin/otpPasswordChange", r -> {
            JsonObject u = staffByMobileOrEmail(st, r.s("mobile"));
            if (u == null || !Store.active(u)) throw ApiError.notFound(NO_USER);
            st.newOtp("admin", J.s(u, "mobile"));
            return J.o("id", J.l(u, "id"), "user_id", J.l(u, "id"), "msg", "OTP sent to your registered mobile number.");
        });

        s.post("/api/admin/adminOtpVerify", r -> {
            JsonObject u = st.byId("users", r.s("user_id"));
            if (u == null) throw ApiError.notFound(NO_USER);
            boolean ok = st.checkOtp("admin", J.s(u, "mobile"), r.s("admin_otp"), false);
            return ok ? J.o("isValidate", true, "token", st.token()) : J.o("isValidate", false);
        });

        s.post("/api/admin/otpServerSidePasswordChange", r -> {
            JsonObject u = st.byId("users", r.s("user_id"));
            if (u == null) u = staffByMobileOrEmail(st, r.s("mobile"));
            if (u == null) throw ApiError.notFound(NO_USER);
            String password = r.s("password");
            if (password == null || password.trim().isEmpty()) throw ApiError.bad("Please enter the new password.");
            if (!st.checkOtp("admin", J.s(u, "mobile"), r.s("admin_otp"), true)) throw ApiError.bad("Invalid or expired OTP.");
            st.setPassword(u, password);
            return J.o("id", J.l(u, "id"), "user_id", J.l(u, "id"), "msg", "Password changed successfully.");
        });

        s.put("/api/admin/", r -> {
            JsonObject u = st.byId("users", r.s("id"));
            if (u == null) throw ApiError.notFound(NO_USER);
            if (!st.checkPassword(u, r.s("oldPassword"))) throw ApiError.bad("Old password is incorrect.");
            String np = r.s("newPassword");
            if (np == null || np.trim().isEmpty()) throw ApiError.bad("Please enter the new password.");
            st.setPassword(u, np);
            return userDto(st, u);
        });

        // ---- CEE (delivery boy) OTP login ----

        s.post("/api/distributor/loginCeeByOtp", r -> {
            JsonObject c = st.one("cees", "mobile", r.s("mobile"));
            if (c == null) throw ApiError.notFound(NO_CEE);
            if (!Store.active(c)) throw new ApiError(403, "Your account is inactive. Please contact your hub incharge.");
            st.newOtp("cee", J.s(c, "mobile"));
            return ceeDto(st, c);
        });

        s.post("/api/distributor/validateCeeOtp", r -> {
            JsonObject c = st.byId("cees", r.s("distributor_id"));
            if (c == null) c = st.one("cees", "mobile", r.s("mobile"));
            if (c == null) throw ApiError.notFound(NO_CEE);
            if (!st.checkOtp("cee", J.s(c, "mobile"), r.s("otp"), true)) return J.o("isValidate", false);
            String token = st.token();
            c.addProperty("token", token);
            return J.o("isValidate", true, "token", token);
        });

        s.get("/api/distributor/ceeDetails/{distributor_id}/{mobile}", r -> {
            JsonObject c = st.byId("cees", r.p("distributor_id"));
            if (c == null || !J.eq(c, "mobile", r.p("mobile"))) throw ApiError.notFound(NO_CEE);
            return ceeDto(st, c);
        });

        s.put("/api/distributor/fcmUpdate", r -> {
            JsonObject c = st.one("cees", "mobile", r.s("mobile"));
            JsonObject u = c != null ? c : st.one("users", "mobile", r.s("mobile"));
            if (u == null) throw ApiError.notFound(NO_CEE);
            u.addProperty("fcm_key", r.s("fcm_key"));
            return c != null ? ceeDto(st, c) : userDto(st, u);
        });

        // ---- notifications ----

        s.get("/api/distributor/distributorAnnouncements/{distributor_id}", r -> {
            JsonObject c = st.byId("cees", r.p("distributor_id"));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject n : st.t("notifications")) {
                boolean mine = J.eq(n, "distributor_id", r.p("distributor_id")) || (c != null && J.eq(n, "mobile", J.s(c, "mobile")));
                String aud = J.s(n, "audience");
                if (mine || "CEE".equals(aud) || "ALL".equals(aud)) rows.add(n);
            }
            return newestFirst(rows);
        });

        s.get("/api/distributor/fcmNotificationAll/{mobile}", r -> {
            List<JsonObject> rows = new ArrayList<>();
            boolean isCee = st.one("cees", "mobile", r.p("mobile")) != null;
            for (JsonObject n : st.t("notifications")) {
                String aud = J.s(n, "audience");
                if (J.eq(n, "mobile", r.p("mobile")) || "ALL".equals(aud) || (isCee && "CEE".equals(aud)) || (!isCee && "STAFF".equals(aud))) rows.add(n);
            }
            return newestFirst(rows);
        });

        // a CEE tells a customer how far away the delivery is (delivery_message = minutes)
        s.post("/api/distributor/sendReplyFcmNotification", r -> {
            JsonObject c = st.one("cees", "mobile", r.s("distributor_mobile"));
            int minutes = r.i("delivery_message");
            JsonObject line = st.byId("order_lines", r.s("line_id"));
            if (line != null) line.addProperty("delivery_message", minutes);
            // the reply keeps the question it answers: the customer's latest of the day
            JsonObject asked = null;
            for (JsonObject q : st.where("delivery_requests", "customer_id", r.s("customer_id"), "date", st.today())) asked = q;
            st.insert("delivery_replies", J.o("customer_id", r.l("customer_id"), "line_id", r.l("line_id"), "message", asked == null ? null : J.s(asked, "message"),
                    "delivery_message", minutes, "distributor_id", c == null ? null : J.l(c, "id"),
                    "distributor_mobile", r.s("distributor_mobile"), "distributor_name", r.s("distributor_name"), "date", st.today()));
            // the customer's notification carries the answer
            JsonObject cust = st.byId("customers", r.l("customer_id"));
            if (cust != null) {
                st.insert("notifications", J.o("mobile", J.s(cust, "mobile"), "title", "Delivery",
                        "message", "Your delivery will reach you in " + minutes + " minutes.", "date", st.today(),
                        "create_date_time", st.stamp(), "customer_id", r.l("customer_id"), "line_id", r.l("line_id"),
                        "distributor_id", c == null ? null : J.l(c, "id"), "delivery_message", minutes));
            }
            return J.o("status", "200", "msgs", "Your delivery will reach you in " + minutes + " minutes.");
        });
    }

    /** A stored page (table "pages", e.g. "terms") as a small HTML document; GET /{name} serves it. */
    static String page(Store st, String name) {
        JsonObject p = st.one("pages", "name", name);
        if (p == null) throw ApiError.notFound("Page not found.");
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + J.s(p, "title") + "</title></head><body><h2>"
                + J.s(p, "title") + "</h2>" + J.s(p, "html") + "</body></html>";
    }

    static JsonArray newestFirst(List<JsonObject> rows) {
        rows.sort(Comparator.comparing((JsonObject n) -> String.valueOf(J.s(n, "create_date_time"))).reversed());
        JsonArray out = new JsonArray();
        for (JsonObject n : rows) out.add(announcementDto(n));
        return out;
    }
}
