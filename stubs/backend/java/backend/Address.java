/*
 * Turns rows of the Store tables into the JSON the address screens read, and registers on
 * BackendServer the routes that list, add, edit and deactivate them. Each dto looks up parent rows
 * by id and writes an empty name or 0 where the parent is missing; a society's area comes from its
 * sub-area, and from its own area_id only when that sub-area is gone. Adds go through unique,
 * which rejects a blank name with 400 and compares trimmed names case-insensitively among active
 * rows under the same parent, so a deleted name can be reused. The block add and edit routes put
 * status and msg fields in the body instead of raising ApiError as the others do.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Part of the REST backend stand-in (see BackendServer).
 * Address master data: areas, sub-areas, societies and blocks (add, edit, soft delete, lists).
 * Rows keep status ACTIVE/INACTIVE; area and sub-area lists show it as "1"/"0" as their screens
 * expect, society and block lists as ACTIVE/INACTIVE.
 */
final class Address {

    private Address() {
    }

    /** "1", "ACTIVE" (any case) -> ACTIVE; anything else INACTIVE. */
    static String status(String s) {
        return s != null && (s.trim().equals("1") || s.trim().equalsIgnoreCase("ACTIVE")) ? "ACTIVE" : "INACTIVE";
    }

    static String flag(JsonObject row) {
        return Store.active(row) ? "1" : "0";
    }

    static JsonObject areaDto(Store st, JsonObject a) {
        JsonObject c = st.byId("centers", J.s(a, "center_id"));
        JsonObject city = st.byId("cities", J.s(a, "city_id"));
        return J.o("id", J.l(a, "id"), "area_id", J.l(a, "id"), "name", J.s(a, "name"), "area_name", J.s(a, "name"),
                "pincode", J.s(a, "pincode"), "center_id", J.l(a, "center_id"), "center_name", c == null ? "" : J.s(c, "name"),
                "city_id", J.l(a, "city_id"), "city_name", city == null ? "" : J.s(city, "name"), "status", flag(a), "user_id", J.l(a, "user_id"));
    }

    static JsonObject subAreaDto(Store st, JsonObject s) {
        JsonObject a = st.byId("areas", J.s(s, "area_id"));
        return J.o("id", J.l(s, "id"), "subarea_id", J.l(s, "id"), "name", J.s(s, "name"), "subarea_name", J.s(s, "name"),
                "area_id", J.l(s, "area_id"), "area_name", a == null ? "" : J.s(a, "name"), "description", J.s(s, "description"),
                "distributor_id", J.l(s, "distributor_id"), "distributor_name", Orders.ceeName(st, J.l(s, "distributor_id")),
                "center_id", a == null ? 0 : J.l(a, "center_id"), "status", flag(s), "user_id", J.l(s, "user_id"));
    }

    static JsonObject societyDto(Store st, JsonObject so) {
        JsonObject sub = st.byId("sub_areas", J.s(so, "subarea_id"));
        JsonObject a = st.byId("areas", sub == null ? J.s(so, "area_id") : J.s(sub, "area_id"));
        return J.o("id", J.l(so, "id"), "society_id", J.l(so, "id"), "name", J.s(so, "name"), "society_name", J.s(so, "name"),
                "latitude", J.d(so, "latitude"), "longitude", J.d(so, "longitude"), "is_alphanumeric", String.valueOf(J.i(so, "is_alphanumeric")),
                "subarea_id", J.l(so, "subarea_id"), "subarea_name", sub == null ? "" : J.s(sub, "name"),
                "area_id", a == null ? 0 : J.l(a, "id"), "area_name", a == null ? "" : J.s(a, "name"), "description", J.s(so, "description"),
                "center_id", a == null ? 0 : J.l(a, "center_id"), "user_id", J.l(so, "bde_id"), "status", status(J.s(so, "status")));
    }

    static JsonObject blockDto(Store st, JsonObject b) {
        JsonObject so = st.byId("societies", J.s(b, "society_id"));
        return J.o("id", J.l(b, "id"), "block", J.s(b, "block"), "name", J.s(b, "block"), "min_floor", J.i(b, "min_floor"),
                "max_floor", J.i(b, "max_floor"), "society_id", J.l(b, "society_id"), "society_name", so == null ? "" : J.s(so, "name"),
                "distributor_id", J.l(b, "milk_cee_id"), "distributor_name", Orders.ceeName(st, J.l(b, "milk_cee_id")),
                "nonmilk_distributor_id", J.l(b, "nonmilk_cee_id"), "status", status(J.s(b, "status")));
    }

    static JsonObject blockShort(JsonObject b) {
        return J.o("id", J.l(b, "id"), "block_id", J.l(b, "id"), "block", J.s(b, "block"), "society_id", J.l(b, "society_id"),
                "cee_id", J.l(b, "milk_cee_id"), "status", status(J.s(b, "status")), "is_selected", false);
    }

    /** A society with its blocks (BuildingDTO keys). */
    static JsonObject buildingDto(Store st, JsonObject so, boolean activeBlocksOnly) {
        JsonObject d = societyDto(st, so);
        JsonObject sub = st.byId("sub_areas", J.s(so, "subarea_id"));
        JsonObject a = st.byId("areas", J.s(d, "area_id"));
        JsonObject city = a == null ? null : st.byId("cities", J.s(a, "city_id"));
        JsonObject bde = st.byId("users", J.s(so, "bde_id"));
        JsonArray blocks = new JsonArray();
        for (JsonObject b : st.where("blocks", "society_id", J.s(so, "id"))) {
            if (!activeBlocksOnly || Store.active(b)) blocks.add(blockShort(b));
        }
        return J.o("id", J.l(so, "id"), "society_id", J.l(so, "id"), "society_name", J.s(so, "name"), "latitude", J.d(so, "latitude"),
                "longitude", J.d(so, "longitude"), "is_alphanumeric", J.i(so, "is_alphanumeric"), "status", status(J.s(so, "status")),
                "sub_area", sub == null ? "" : J.s(sub, "name"), "sub_area_id", J.l(so, "subarea_id"), "area_id", J.l(d, "area_id"),
                "area_name", J.s(d, "area_name"), "pin_code", a == null ? "" : J.s(a, "pincode"), "city_name", city == null ? "" : J.s(city, "name"),
                "user_name", bde == null ? "" : J.s(bde, "firstName") + " " + J.s(bde, "lastName"), "is_primary", true, "blocks", blocks);
    }

    static long centerOfSociety(Store st, JsonObject so) {
        JsonObject sub = st.byId("sub_areas", J.s(so, "subarea_id"));
        JsonObject a = st.byId("areas", sub == null ? J.s(so, "area_id") : J.s(sub, "area_id"));
        return a == null ? 0 : J.l(a, "center_id");
    }

    /** Societies of a centre; vendor_id > 0 keeps those with a block served by that vendor's CEEs. */
    static JsonArray societiesOfCenter(Store st, long centerId, long vendorId, boolean all) {
        JsonArray out = new JsonArray();
        for (JsonObject so : st.t("societies")) {
            if ((!all && !Store.active(so)) || centerOfSociety(st, so) != centerId) continue;
            if (vendorId > 0 && !servedByVendor(st, so, vendorId)) continue;
            out.add(buildingDto(st, so, !all));
        }
        return out;
    }

    static boolean servedByVendor(Store st, JsonObject so, long vendorId) {
        for (JsonObject b : st.where("blocks", "society_id", J.s(so, "id"))) {
            for (String k : new String[]{"milk_cee_id", "nonmilk_cee_id"}) {
                JsonObject c = st.byId("cees", J.s(b, k));
                if (c != null && J.l(c, "vendor_id") == vendorId) return true;
            }
        }
        return false;
    }

    static void unique(Store st, String table, String field, String value, Object... scope) {
        if (value == null || value.trim().isEmpty()) throw ApiError.bad("Please enter a name.");
        for (JsonObject row : st.where(table, scope)) {
            if (value.trim().equalsIgnoreCase(J.s(row, field)) && Store.active(row)) throw new ApiError(409, "\"" + value.trim() + "\" already exists.");
        }
    }

    static void register(BackendServer s, Store st) {

        // ---- areas ----

        s.get("/api/v1/address/areaByDC/{dc_id}", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject a : st.t("areas")) {
                JsonObject c = st.byId("centers", J.s(a, "center_id"));
                if (c != null && (J.eq(c, "dc_id", r.p("dc_id")) || J.eq(c, "id", r.p("dc_id")))) out.add(areaDto(st, a));
            }
            return out;
        });

        s.post("api/v1/address/area", r -> {
            unique(st, "areas", "name", r.s("area_name"), "center_id", r.s("center_id"));
            st.insert("areas", J.o("name", r.s("area_name").trim(), "pincode", r.has("pincode") ? String.valueOf(r.l("pincode")) : null,
                    "center_id", r.l("center_id"), "city_id", J.l(st.byId("centers", r.s("center_id")), "city_id"),
                    "user_id", r.l("user_id"), "status", "ACTIVE"));
            return J.ok("Area added successfully.");
        });

        s.put("/api/v1/address/area", r -> {
            JsonObject a = st.need("areas", r.s("id"), "Area not found.");
            a.addProperty("name", r.s("name"));
            a.addProperty("center_id", r.l("center_id"));
            if (r.has("pincode")) a.addProperty("pincode", r.s("pincode"));
            a.addProperty("status", status(r.s("status")));
            a.addProperty("update_date_time", st.stamp());
            return J.ok("Area updated successfully.");
        });

        s.delete("/api/v1/address/area/{id}", r -> {
            st.deactivate("areas", r.p("id"), "Area not found.");
            return J.ok("Area deleted.");
        });

        // ---- sub-areas ----

        s.get("/api/v1/address/subareaByArea/{id}", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject x : st.where("sub_areas", "area_id", r.p("id"))) out.add(subAreaDto(st, x));
            return out;
        });

        s.post("/api/v1/address/subArea", r -> {
            st.need("areas", r.s("area_id"), "Area not found.");
            unique(st, "sub_areas", "name", r.s("sub_area"), "area_id", r.s("area_id"));
            st.insert("sub_areas", J.o("name", r.s("sub_area").trim(), "area_id", r.l("area_id"), "distributor_id", r.l("distributor_id"),
                    "description", r.s("description"), "user_id", r.l("user_id"), "status", "ACTIVE"));
            return J.ok("Sub area added successfully.");
        });

        s.put("/api/v1/address/subArea", r -> {
            JsonObject x = st.need("sub_areas", r.s("id"), "Sub area not found.");
            x.addProperty("name", r.s("name"));
            x.addProperty("area_id", r.l("area_id"));
            if (r.l("distributor_id") > 0) x.addProperty("distributor_id", r.l("distributor_id"));
            x.addProperty("status", status(r.s("status")));
            x.addProperty("update_date_time", st.stamp());
            return J.ok("Sub area updated successfully.");
        });

        s.delete("/api/v1/address/subArea/{id}", r -> {
            st.deactivate("sub_areas", r.p("id"), "Sub area not found.");
            return J.ok("Sub area deleted.");
        });

        // ---- societies ----

        s.get("/api/v1/address/societiesBySubarea/{id}", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject so : st.where("societies", "subarea_id", r.p("id"))) out.add(societyDto(st, so));
            return out;
        });

        s.post("/api/v1/address/society", r -> {
            st.need("sub_areas", r.s("subarea_id"), "Sub area not found.");
            unique(st, "societies", "name", r.s("society_name"), "subarea_id", r.s("subarea_id"));
            st.insert("societies", J.o("name", r.s("society_name").trim(), "subarea_id", r.l("subarea_id"), "area_id", r.l("area_id"),
                    "latitude", r.d("latitude"), "longitude", r.d("longitude"), "is_alphanumeric", r.i("is_alphanumeric"),
                    "description", r.s("description"), "bde_id", r.has("bde_id") ? r.l("bde_id") : r.l("user_id"),
                    "user_id", r.l("user_id"), "status", "ACTIVE"));
            return J.ok("Society added successfully.");
        });

        s.put("/api/v1/address/society", r -> {
            JsonObject so = st.need("societies", r.s("id"), "Society not found.");
            so.addProperty("name", r.s("society_name"));
            so.addProperty("subarea_id", r.l("subarea_id"));
            so.addProperty("latitude", r.d("latitude"));
            so.addProperty("longitude", r.d("longitude"));
            so.addProperty("is_alphanumeric", r.i("is_alphanumeric"));
            so.addProperty("status", status(r.s("status")));
            so.addProperty("update_date_time", st.stamp());
            return J.ok("Society updated successfully.");
        });

        s.delete("/api/v1/address/society/{id}", r -> {
            st.deactivate("societies", r.p("id"), "Society not found.");
            return J.ok("Society deleted.");
        });

        s.get("/api/v1/address/societiesByCenter/{center_id}/{vendor_id}", r -> societiesOfCenter(st, r.pl("center_id"), r.pl("vendor_id"), false));
        s.get("/api/v1/address/allSocietiesByCenter/{center_id}/{vendor_id}", r -> societiesOfCenter(st, r.pl("center_id"), r.pl("vendor_id"), true));

        s.get("/api/v1/address/societiesByBDE/{user_id}", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject so : st.where("societies", "bde_id", r.p("user_id"))) if (Store.active(so)) out.add(buildingDto(st, so, true));
            return out;
        });

        // the societies a CEE delivers to, with the area each is in
        s.get("/api/distributor/AreaDetails/{userId}", r -> {
            JsonObject c = Delivery.cee(st, r.p("userId"));
            Set<Long> socs = new LinkedHashSet<>();
            for (JsonObject b : st.t("blocks")) {
                if (Store.active(b) && (J.l(b, "milk_cee_id") == J.l(c, "id") || J.l(b, "nonmilk_cee_id") == J.l(c, "id"))) socs.add(J.l(b, "society_id"));
            }
            JsonArray out = new JsonArray();
            for (Long id : socs) out.add(buildingDto(st, st.byId("societies", id), true));
            return out;
        });

        // ---- blocks ----

        s.get("/api/address/allBlockBySociety/{id}", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject b : st.where("blocks", "society_id", r.p("id"))) out.add(blockDto(st, b));
            return out;
        });

        s.get("/api/block/societyblocks/{addressId}", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject b : st.where("blocks", "society_id", r.p("addressId"))) if (Store.active(b)) out.add(blockShort(b));
            return out;
        });

        s.post("/api/address/v1_0_0/block", r -> {
            JsonObject b = r.body();
            if (st.byId("societies", J.s(b, "society_id")) == null) return J.o("status", 404, "msg", "Society not found.");
            String name = J.s(b, "block");
            if (name == null || name.trim().isEmpty()) return J.o("status", 400, "msg", "Please enter the block name.");
            for (JsonObject x : st.where("blocks", "society_id", J.s(b, "society_id"))) {
                if (name.trim().equalsIgnoreCase(J.s(x, "block")) && Store.active(x)) return J.o("status", 409, "msg", "Block " + name.trim() + " already exists.");
            }
            st.insert("blocks", J.o("society_id", J.l(b, "society_id"), "block", name.trim(), "min_floor", J.i(b, "min_floor"),
                    "max_floor", J.i(b, "max_floor"), "milk_cee_id", 0, "nonmilk_cee_id", 0, "user_id", J.l(b, "user_id"), "status", "ACTIVE"));
            return J.o("status", 200, "msg", "Block added successfully.");
        });

        s.put("/api/address/v1_0_0/block", r -> {
            JsonObject b = r.body();
            JsonObject x = st.byId("blocks", J.s(b, "id"));
            if (x == null) return J.o("status", 404, "msg", "Block not found.");
            if (J.s(b, "block") != null) x.addProperty("block", J.s(b, "block").trim());
            x.addProperty("min_floor", J.i(b, "min_floor"));
            x.addProperty("max_floor", J.i(b, "max_floor"));
            if (J.s(b, "status") != null) x.addProperty("status", status(J.s(b, "status")));
            x.addProperty("update_date_time", st.stamp());
            return J.o("status", 200, "msg", "Block updated successfully.");
        });

        s.delete("/api/v1/address/block/{id}", r -> {
            st.deactivate("blocks", r.p("id"), "Block not found.");
            return J.ok("Block deleted.");
        });
    }
}
