package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Part of the REST backend stand-in (see BackendServer).
 * Staff users (add, edit, soft delete, lists), the access catalogue, delivery vendors, purchase
 * vendors, account heads and CEE records (add, edit, soft delete, lists).
 */
final class Admin {

    private Admin() {
    }

    /** AddUserDto keys. */
    static JsonObject addUserDto(Store st, JsonObject u) {
        JsonObject d = Auth.userDto(st, u);
        JsonObject v = st.byId("vendors", J.s(u, "vendor_id"));
        d.addProperty("vendor_name", v == null ? "" : J.s(v, "name"));
        return d;
    }

    static int activeFlag(JsonObject row) {
        return Store.active(row) ? 1 : 0;
    }

    static JsonObject vendorDto(Store st, JsonObject v) {
        JsonObject d = J.copy(v);
        d.remove("status");
        d.addProperty("status", activeFlag(v));
        d.addProperty("vendor_id", J.l(v, "id"));
        d.addProperty("vendor_name", J.s(v, "name"));
        JsonObject c = st.byId("centers", J.s(v, "center_id"));
        if (c != null) d.addProperty("center_name", J.s(c, "name"));
        JsonObject h = st.byId("account_heads", J.s(v, "acc_head_id"));
        if (h != null) d.addProperty("acc_head_name", J.s(h, "name"));
        return d;
    }

    static JsonObject distriDto(Store st, JsonObject c) {
        JsonObject d = J.map(new JsonObject(), c, "id", "id", "user_id", "user_id", "center_id", "center_id", "vendor_id", "vendor_id",
                "city_id", "city_id", "name", "name", "email", "email", "mobile", "mobile", "account_number", "account_number",
                "ifsc_code", "ifsc_code", "bank_name", "bank_name", "create_date_time", "create_date_time", "status", "status");
        JsonObject center = st.byId("centers", J.s(c, "center_id"));
        JsonObject v = st.byId("vendors", J.s(c, "vendor_id"));
        d.addProperty("center_name", center == null ? "" : J.s(center, "name"));
        d.addProperty("vendor_name", v == null ? "" : J.s(v, "name"));
        return d;
    }

    static void uniqueMobile(Store st, String table, String mobile, Object exceptId) {
        if (mobile == null || !mobile.trim().matches("\\d{10}")) throw ApiError.bad("Please enter a valid 10 digit mobile number.");
        for (JsonObject row : st.where(table, "mobile", mobile.trim())) {
            if (!J.eq(row, "id", exceptId)) throw new ApiError(409, "Mobile number " + mobile.trim() + " is already registered.");
        }
    }

    static String first(Req r, String... keys) {
        for (String k : keys) if (r.s(k) != null && !r.s(k).trim().isEmpty()) return r.s(k).trim();
        return null;
    }

    /** Access flags from "access" (names granted) and/or "access_list" (field_name + flag toggles). */
    static void applyAccess(JsonObject user, JsonObject body, boolean reset) {
        JsonArray names = J.a(body, "access");
        if (reset || names.size() > 0) for (String f : Auth.ACCESS_FLAGS) user.addProperty(f, "0");
        for (JsonElement e : names) user.addProperty(e.getAsString().trim(), "1");
        for (JsonObject a : J.list(J.a(body, "access_list"))) {
            // the edit step names the flag in access_name
            String f = J.s(a, "field_name") != null ? J.s(a, "field_name") : J.s(a, "access_name");
            if (f != null) user.addProperty(f.trim(), J.b(a, "selectedall") || J.i(a, "flag") == 1 ? "1" : "0");
        }
    }

    static void register(BackendServer s, Store st) {

        s.get("/api/admin/adminAccess", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject a : st.t("access_catalogue")) {
                out.add(J.o("id", J.l(a, "id"), "name", J.s(a, "name"), "access_name", J.s(a, "name"), "field_name", J.s(a, "field_name"),
                        "status", "ACTIVE", "flag", 0));
            }
            return out;
        });

        // users of a centre / group / vendor (0 = any); user_id is the asking manager
        s.get("/api/admin/allUserByCenterandGroups/{user_id}/{center_id}/{group_id}/{vendor_id}", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject u : st.t("users")) {
                if (!Store.active(u)) continue;
                if (r.pl("center_id") > 0 && J.l(u, "center_id") != r.pl("center_id")) continue;
                if (r.pl("group_id") > 0 && J.l(u, "group_id") != r.pl("group_id")) continue;
                if (r.pl("vendor_id") > 0 && J.l(u, "vendor_id") != r.pl("vendor_id")) continue;
                out.add(addUserDto(st, u));
            }
            return out;
        });

        // a new staff user; the password is set later through the forgotten-password OTP
        s.post("/api/admin/addUser", r -> {
            JsonObject b = r.body();
            String mobile = first(r, "mobile");
            uniqueMobile(st, "users", mobile, null);
            String fn = first(r, "firstName", "first_name");
            if (fn == null) throw ApiError.bad("Please enter the first name.");
            JsonObject u = J.o("firstName", fn, "lastName", first(r, "lastName", "last_name"), "mobile", mobile, "email", first(r, "email"),
                    "group_id", r.l("group_id"), "center_id", r.l("center_id"), "center_in", String.valueOf(r.l("center_id")),
                    "dc_id", r.has("dc_id") ? r.l("dc_id") : J.l(st.byId("centers", r.s("center_id")), "dc_id"),
                    "vendor_id", r.l("vendor_id"), "city_id", J.l(st.byId("centers", r.s("center_id")), "city_id"), "status", "ACTIVE");
            applyAccess(u, b, true);
            st.insert("users", u);
            u.addProperty("emp_code", String.format("EMP%03d", J.l(u, "id")));
            return J.ok("User added successfully.");
        });

        s.put("api/admin/adminEdit", r -> {
            JsonObject b = r.body();
            JsonObject u = st.byId("users", r.s("id"));
            if (u == null) throw ApiError.notFound(Auth.NO_USER);
            String mobile = first(r, "mobile");
            if (mobile != null) {
                uniqueMobile(st, "users", mobile, J.l(u, "id"));
                u.addProperty("mobile", mobile);
            }
            String fn = first(r, "firstName", "first_name"), ln = first(r, "lastName", "last_name"), em = first(r, "email");
            if (fn != null) u.addProperty("firstName", fn);
            if (ln != null) u.addProperty("lastName", ln);
            if (em != null) u.addProperty("email", em);
            if (r.l("group_id") > 0) u.addProperty("group_id", r.l("group_id"));
            if (r.l("center_id") > 0) u.addProperty("center_id", r.l("center_id"));
            if (r.has("vendor_id")) u.addProperty("vendor_id", r.l("vendor_id"));
            if (r.s("status") != null) u.addProperty("status", Address.status(r.s("status")));
            applyAccess(u, b, false);
            u.addProperty("update_date_time", st.stamp());
            return J.ok("User updated successfully.");
        });

        s.delete("/api/admin/adminDelete/{id}", r -> {
            st.deactivate("users", r.p("id"), Auth.NO_USER);
            return J.ok("User deleted.");
        });

        // the BDEs (group 17) of a dark store, in the society-list shape the picker uses
        s.get("/api/admin/bdeByDC/{dc_id}", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject u : st.where("users", "group_id", 17, "dc_id", r.p("dc_id"))) {
                if (Store.active(u)) out.add(J.o("id", J.l(u, "id"), "user_name", J.s(u, "firstName") + " " + J.s(u, "lastName"),
                        "status", J.s(u, "status"), "society_id", 0, "is_primary", true));
            }
            return out;
        });

        // ---- delivery vendors ----

        s.get("/api/admin/vendorsByManager/{user_id}", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject v : st.where("vendors", "manager_id", r.p("user_id"))) if (Store.active(v)) out.add(vendorDto(st, v));
            return out;
        });

        s.post("/api/admin/addDeliveryVendor", r -> {
            if (first(r, "name") == null) throw ApiError.bad("Please enter the vendor name.");
            uniqueMobile(st, "vendors", r.s("mobile"), null);
            JsonObject v = J.o("status", "ACTIVE");
            for (String k : new String[]{"name", "mobile", "description", "address", "pan_number", "email", "bank_name", "account_number", "ifsc_code", "gst_number"}) {
                J.put(v, k, r.s(k));
            }
            for (String k : new String[]{"manager_id", "user_id", "center_id", "city_id"}) v.addProperty(k, r.l(k));
            st.insert("vendors", v);
            return J.ok("Vendor added successfully.");
        });

        s.put("/api/admin/editDeliveryVendor", r -> {
            JsonObject v = st.need("vendors", r.s("id"), "Vendor not found.");
            uniqueMobile(st, "vendors", r.s("mobile"), J.l(v, "id"));
            for (String k : new String[]{"name", "mobile", "description", "address", "pan_number", "email", "bank_name", "account_number", "ifsc_code", "gst_number"}) {
                if (r.s(k) != null) v.addProperty(k, r.s(k));
            }
            for (String k : new String[]{"manager_id", "center_id", "city_id"}) if (r.has(k)) v.addProperty(k, r.l(k));
            v.addProperty("status", Address.status(r.s("status")));
            return J.ok("Vendor updated successfully.");
        });

        s.delete("/api/admin/deleteDeliveryVendor/{id}", r -> {
            st.deactivate("vendors", r.p("id"), "Vendor not found.");
            return J.ok("Vendor deleted.");
        });

        // blocks handed to a delivery vendor (vendor_data rows with block_id, selected)
        s.put("/api/distributor/changeVendorBlocks", r -> {
            JsonObject b = r.body();
            JsonObject v = st.need("vendors", J.s(b, "vendor_id"), "Vendor not found.");
            for (JsonObject row : J.list(J.a(b, "vendor_data"))) {
                JsonObject blk = st.byId("blocks", J.s(row, "block_id"));
                if (blk == null) continue;
                // the rows sent are the blocks chosen (the app's rows carry no selection flag)
                blk.addProperty("vendor_id", J.l(v, "id"));
            }
            return b;
        });

        // ---- purchase vendors ----

        s.get("/api/vendor/all", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject v : st.t("purchase_vendors")) if (Store.active(v)) out.add(vendorDto(st, v));
            return out;
        });

        s.get("/api/vendor/allActiveNInactive", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject v : st.t("purchase_vendors")) out.add(vendorDto(st, v));
            return out;
        });

        // the active purchase vendors of the user's dark store
        s.get("/api/vendor/vendorByUser/{user_id}", r -> {
            JsonObject u = st.byId("users", r.p("user_id"));
            if (u == null) throw ApiError.notFound(Auth.NO_USER);
            JsonArray out = new JsonArray();
            for (JsonObject v : st.t("purchase_vendors")) {
                JsonObject c = st.byId("centers", J.s(v, "center_id"));
                if (Store.active(v) && (c == null || J.eq(c, "dc_id", J.s(u, "dc_id")))) out.add(vendorDto(st, v));
            }
            return out;
        });

        s.post("/api/vendor", r -> {
            if (first(r, "name") == null) throw ApiError.bad("Please enter the vendor name.");
            uniqueMobile(st, "purchase_vendors", r.s("mobile"), null);
            JsonObject v = J.o("status", "ACTIVE", "center_id", J.l(st.byId("users", r.s("user_id")), "center_id"));
            for (String k : new String[]{"name", "mobile", "address_1", "address_2", "pan_no", "tan_no", "email", "bank_name", "acc_no", "ifsc_code", "gst_number"}) {
                J.put(v, k, r.s(k));
            }
            v.addProperty("user_id", r.l("user_id"));
            v.addProperty("acc_head_id", r.l("acc_head_id"));
            st.insert("purchase_vendors", v);
            return J.ok("Vendor registered successfully.");
        });

        s.put("api/vendor/editVendor", r -> {
            JsonObject v = st.need("purchase_vendors", r.s("id"), "Vendor not found.");
            uniqueMobile(st, "purchase_vendors", r.s("mobile"), J.l(v, "id"));
            for (String k : new String[]{"name", "mobile", "address_1", "address_2", "pan_no", "tan_no", "email", "bank_name", "acc_no", "ifsc_code", "gst_number"}) {
                if (r.s(k) != null) v.addProperty(k, r.s(k));
            }
            for (String k : new String[]{"acc_head_id", "center_id"}) if (r.has(k)) v.addProperty(k, r.l(k));
            v.addProperty("status", Address.status(r.s("status")));
            return J.ok("Vendor updated successfully.");
        });

        // the products a purchase vendor supplies (VendorFinalActivity), kept on the vendor as "product_ids"
        s.post("/api/vendor/updateVendorProductsMapping", r -> {
            JsonObject v = st.need("purchase_vendors", r.s("vendor_id"), "Vendor not found.");
            StringBuilder ids = new StringBuilder();
            for (Integer id : r.ints("products")) {
                st.need("products", id, "Product not found.");
                ids.append(ids.length() == 0 ? "" : ",").append(id);
            }
            if (ids.length() == 0) throw ApiError.bad("Please Select Products");
            v.addProperty("product_ids", ids.toString());
            return J.ok("Vendor products updated.");
        });

        s.get("/api/purchase/accountingHeadsAll", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject h : st.t("account_heads")) {
                if (Store.active(h)) out.add(J.o("id", J.l(h, "id"), "acc_head_id", J.l(h, "id"), "acc_head_name", J.s(h, "name"),
                        "name", J.s(h, "name"), "status", "ACTIVE"));
            }
            return out;
        });

        // ---- CEE records ----

        s.post("/api/distributor", r -> {
            uniqueMobile(st, "cees", r.s("mobile"), null);
            if (first(r, "name") == null) throw ApiError.bad("Please enter the name.");
            JsonObject c = st.insert("cees", J.o("name", r.s("name").trim(), "mobile", r.s("mobile").trim(), "center_id", r.l("center_id"),
                    "user_id", r.l("user_id"), "city_id", J.l(st.byId("centers", r.s("center_id")), "city_id"), "status", "ACTIVE",
                    "join_date", st.today()));
            c.addProperty("emp_code", String.format("CEE%03d", J.l(c, "id")));
            return J.ok("Delivery boy added successfully.");
        });

        s.post("/api/distributor/", r -> {
            uniqueMobile(st, "cees", r.s("mobile"), null);
            if (first(r, "name") == null) throw ApiError.bad("Please enter the name.");
            JsonObject c = J.o("status", "ACTIVE", "join_date", st.today());
            for (String k : new String[]{"name", "mobile", "email", "bank_name", "account_number", "ifsc_code"}) J.put(c, k, first(r, k));
            for (String k : new String[]{"user_id", "center_id", "city_id", "vendor_id"}) c.addProperty(k, r.l(k));
            st.insert("cees", c);
            c.addProperty("emp_code", String.format("CEE%03d", J.l(c, "id")));
            return J.ok("Delivery boy added successfully.");
        });

        s.put("/api/distributor/", r -> {
            JsonObject c = Delivery.cee(st, r.s("id"));
            uniqueMobile(st, "cees", r.s("mobile"), J.l(c, "id"));
            for (String k : new String[]{"name", "mobile", "email", "bank_name", "account_number", "ifsc_code"}) if (first(r, k) != null) c.addProperty(k, first(r, k));
            for (String k : new String[]{"center_id", "city_id", "vendor_id"}) if (r.has(k)) c.addProperty(k, r.l(k));
            if (r.s("status") != null) c.addProperty("status", Address.status(r.s("status")));
            return J.ok("Delivery boy updated successfully.");
        });

        // name / mobile / status / hub of a CEE (HR edit)
        s.put("/api/distributor", r -> {
            JsonObject c = Delivery.cee(st, r.s("id"));
            if (r.s("mobile") != null) {
                uniqueMobile(st, "cees", r.s("mobile"), J.l(c, "id"));
                c.addProperty("mobile", r.s("mobile").trim());
            }
            if (first(r, "name") != null) c.addProperty("name", first(r, "name"));
            if (r.s("status") != null) c.addProperty("status", Address.status(r.s("status")));
            if (r.l("center_id") > 0) c.addProperty("center_id", r.l("center_id"));
            return Hr.hrCee(st, c);
        });

        s.delete("/api/distributor/{id}", r -> {
            st.deactivate("cees", r.p("id"), Auth.NO_CEE);
            return J.ok("Delivery boy deleted.");
        });

        s.get("/api/distributor/allDistributorByUser/{user_id}", r -> {
            JsonObject u = st.byId("users", r.p("user_id"));
            if (u == null) throw ApiError.notFound(Auth.NO_USER);
            JsonArray out = new JsonArray();
            for (JsonObject c : st.t("cees")) {
                boolean mine = J.l(u, "vendor_id") > 0 ? J.l(c, "vendor_id") == J.l(u, "vendor_id") : Delivery.hubsOf(st, J.l(u, "id")).contains(J.l(c, "center_id"));
                if (mine && Store.active(c)) out.add(distriDto(st, c));
            }
            return out;
        });

        // the CEEs of a delivery vendor with the blocks each serves: one row per CEE and society
        // (a CEE without blocks gets one row with an empty society)
        s.get("/api/distributor/VendorBlocksDetails/{vendor_id}", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject c : st.where("cees", "vendor_id", r.p("vendor_id"))) {
                if (!Store.active(c)) continue;
                java.util.Map<Long, java.util.List<JsonObject>> bySoc = new java.util.LinkedHashMap<>();
                for (JsonObject b : st.t("blocks")) {
                    if (!Store.active(b) || (J.l(b, "milk_cee_id") != J.l(c, "id") && J.l(b, "nonmilk_cee_id") != J.l(c, "id"))) continue;
                    bySoc.computeIfAbsent(J.l(b, "society_id"), k -> new java.util.ArrayList<>()).add(b);
                }
                if (bySoc.isEmpty()) {
                    JsonObject row = Delivery.ceeRow(st, c, Orders.filter(Orders.today(st), "cee_id", J.l(c, "id")));
                    row.addProperty("society_name", "");
                    out.add(row);
                }
                for (java.util.Map.Entry<Long, java.util.List<JsonObject>> e : bySoc.entrySet()) {
                    JsonObject so = st.byId("societies", e.getKey());
                    StringBuilder blocks = new StringBuilder();
                    JsonArray list = new JsonArray();
                    for (JsonObject b : e.getValue()) {
                        blocks.append(blocks.length() == 0 ? "" : ", ").append(J.s(b, "block"));
                        list.add(J.o("society_id", J.l(b, "society_id"), "society_name", so == null ? "" : J.s(so, "name"), "block_id", J.l(b, "id"),
                                "blocks", J.s(b, "block"), "distributors_id", J.l(c, "id"), "distributors_name", J.s(c, "name")));
                    }
                    JsonObject row = Delivery.ceeRow(st, c, Orders.filter(Orders.today(st), "cee_id", J.l(c, "id")));
                    row.addProperty("society_id", e.getKey());
                    row.addProperty("society_name", so == null ? "" : J.s(so, "name"));
                    row.addProperty("blocks", blocks.toString());
                    row.add("liststore", list);
                    out.add(row);
                }
            }
            return out;
        });
    }
}
