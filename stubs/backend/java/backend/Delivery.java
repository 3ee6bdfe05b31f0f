/*
 * Serves delivery routes by reading and changing the in-memory tables of `Store` (cees,
 * order_lines, blocks, slots, societies and others), and replies with `JsonObject` or `JsonArray`
 * values built from those rows. `register` adds every route to the `BackendServer`, and the routes
 * are built from the shared helpers above it. `hubsOf` and `ceesOf` find a staff user's hubs and
 * their active CEEs. `lines` takes the rows from `Orders.today` and keeps those of one product
 * type that match the given key/value pairs. `counts`, `ceeRow`, `productRows` and `summary` then
 * turn those rows into count, per-product and earnings rows. The PUT routes change order lines and
 * blocks in place. The delivery update also posts the difference in delivered quantity to the
 * customer's wallet through `Orders.wallet`, and the block transfer records history through
 * `Mapping.history`.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Part of the REST backend stand-in (see BackendServer).
 * CEE delivery (slots, the CEE's order lines, delivery updates, map points, past consumption,
 * earnings) and the hub views over them (counts per CEE and per product, CEE lists, block
 * mapping of CEEs).
 */
final class Delivery {

    private Delivery() {
    }

    // ---- shared ----

    /** The hubs a staff user looks after: center_in ("1,2") plus center_id. */
    static Set<Long> hubsOf(Store st, Object userId) {
        JsonObject u = st.byId("users", userId);
        if (u == null) throw ApiError.notFound(Auth.NO_USER);
        Set<Long> hubs = new LinkedHashSet<>();
        String in = J.s(u, "center_in");
        if (in != null) for (String p : in.split(",")) if (!p.trim().isEmpty()) hubs.add(J.num(p).longValue());
        if (J.l(u, "center_id") > 0) hubs.add(J.l(u, "center_id"));
        return hubs;
    }

    static List<JsonObject> ceesOf(Store st, Set<Long> hubs) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : st.t("cees")) if (Store.active(c) && hubs.contains(J.l(c, "center_id"))) out.add(c);
        return out;
    }

    static List<JsonObject> lines(Store st, int productType, Object... kv) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject l : Orders.today(st)) if (Orders.ofType(st, l, productType) && Store.matches(l, kv)) out.add(l);
        return out;
    }

    static void counts(JsonObject row, List<JsonObject> lines) {
        int delivered = 0, partial = 0, not = 0;
        Set<Long> customers = new LinkedHashSet<>();
        double qty = 0;
        for (JsonObject l : lines) {
            if (Orders.delivered(l)) delivered++;
            else if (Orders.partial(l)) partial++;
            else not++;
            customers.add(J.l(l, "customer_id"));
            qty += J.d(l, "quantity");
        }
        row.addProperty("delivered", delivered);
        row.addProperty("partial_delivered", partial);
        row.addProperty("not_delivered", not);
        row.addProperty("non_delivered", not);
        row.addProperty("total_customer", customers.size());
        row.addProperty("total", (int) Math.round(qty));
        row.addProperty("quantity", J.text(new com.google.gson.JsonPrimitive(qty)));
        row.addProperty("packet", String.valueOf(lines.size()));
    }

    /** Counts of one CEE (DistributorDto / ProductModel keys). */
    static JsonObject ceeRow(Store st, JsonObject cee, List<JsonObject> lines) {
        JsonObject r = J.o("distributor_id", J.l(cee, "id"), "distributors_id", J.l(cee, "id"), "distributor_name", J.s(cee, "name"),
                "distributors_name", J.s(cee, "name"), "distributor", J.s(cee, "name"), "mobile", J.s(cee, "mobile"),
                "distributor_mobile", J.s(cee, "mobile"), "date", st.today(), "identify", "cee");
        JsonObject v = st.byId("vendors", J.s(cee, "vendor_id"));
        if (v != null) J.map(r, v, "vendor_name", "name", "vendor_mobile", "mobile");
        counts(r, lines);
        return r;
    }

    /** Per-product totals of some lines (DistributorDto / ProductModel keys). */
    static JsonArray productRows(Store st, List<JsonObject> lines) {
        Map<Long, List<JsonObject>> by = new LinkedHashMap<>();
        for (JsonObject l : lines) by.computeIfAbsent(J.l(l, "product_id"), k -> new ArrayList<>()).add(l);
        JsonArray out = new JsonArray();
        for (Map.Entry<Long, List<JsonObject>> e : by.entrySet()) {
            JsonObject p = st.byId("products", e.getKey());
            JsonObject r = J.map(new JsonObject(), p, "product_name", "name", "brand_name", "brand_name", "pack_size", "pack_size",
                    "image_url", "image_url");
            r.addProperty("product_id", e.getKey());
            if (p != null) r.addProperty("image_url", st.url(J.s(p, "image_url")));
            r.addProperty("date", st.today());
            counts(r, e.getValue());
            double litre = 0;
            for (JsonObject l : e.getValue()) litre += J.d(l, "quantity") * (p == null ? 0 : J.d(p, "litre"));
            r.addProperty("litre", J.text(new com.google.gson.JsonPrimitive(Math.round(litre * 100) / 100.0)));
            out.add(r);
        }
        return out;
    }

    static JsonObject envelope(JsonElement results) {
        return J.o("status", 200, "message", "Success", "results", results);
    }

    static JsonObject cee(Store st, Object id) {
        JsonObject c = st.byId("cees", id);
        if (c == null) throw ApiError.notFound(Auth.NO_CEE);
        return c;
    }

    /** A CEE by id, or by mobile (some screens put the mobile where the id goes). */
    static JsonObject ceeByIdOrMobile(Store st, String key) {
        JsonObject c = key != null && key.length() >= 10 ? st.one("cees", "mobile", key) : st.byId("cees", key);
        if (c == null) throw ApiError.notFound(Auth.NO_CEE);
        return c;
    }

    static JsonArray waypoints(Store st, List<JsonObject> lines, long ceeId) {
        Set<Long> seen = new LinkedHashSet<>();
        JsonArray out = new JsonArray();
        for (JsonObject l : lines) {
            JsonObject soc = st.byId("societies", J.s(l, "society_id"));
            if (soc != null && seen.add(J.l(soc, "id"))) {
                out.add(J.o("society_name", J.s(soc, "name"), "latitude", J.d(soc, "latitude"), "longitude", J.d(soc, "longitude"),
                        "distributor_id", ceeId));
            }
        }
        return out;
    }

    static JsonObject pastDto(Store st, JsonObject l) {
        JsonObject d = Orders.lineDto(st, l);
        // "name" is shown as "<name>  X <pack size>": the product's name
        JsonObject r = J.map(new JsonObject(), d, "name", "product_name", "society_name", "society_name", "society", "society_name",
                "society_id", "society_id", "block", "block", "blocks", "block", "block_id", "block_id", "sub_area", "sub_area",
                "flat", "flat", "address_id", "address_id", "image_url", "image_url", "time", "time", "timing", "timing",
                "start_date", "date", "sub_cat_id", "sub_cat_id", "bell", "bell", "customer_id", "customer_id", "mobile", "mobile",
                "pack_size", "pack_size", "mrp", "mrp", "discounted_bill", "discounted_bill", "comment", "comment");
        r.addProperty("is_topup", J.i(l, "is_topup"));
        r.addProperty("pid", J.s(l, "id"));
        r.addProperty("product_id", J.s(l, "product_id"));
        r.addProperty("quantity", J.text(new com.google.gson.JsonPrimitive(J.d(l, "delivered_quantity"))));
        r.addProperty("litre", J.s(d, "delivered_litre"));
        r.addProperty("delivery_status", J.i(l, "delivery_status"));
        r.addProperty("distributor_name", Orders.ceeName(st, J.l(l, "cee_id")));
        r.addProperty("distributors_name", Orders.ceeName(st, J.l(l, "cee_id")));
        r.addProperty("distributors_id", J.l(l, "cee_id"));
        r.addProperty("delivery_by", Orders.ceeName(st, J.l(l, "cee_id")));
        r.addProperty("error", 0);
        return r;
    }

    /** Earnings summary of a CEE over some lines (UiV2OrderDetailsCeeModel keys). */
    static JsonObject summary(Store st, List<JsonObject> lines) {
        int milk = 0, nonmilk = 0, milkOnTime = 0, nonmilkOnTime = 0, milkWpd = 0, nonmilkWpd = 0, milkDone = 0, nonmilkDone = 0, done = 0;
        for (JsonObject l : lines) {
            boolean m = Orders.milkLine(st, l);
            boolean ok = Orders.delivered(l) || Orders.partial(l);
            if (m) milk++; else nonmilk++;
            if (ok) done++;
            if (ok && m) milkDone++;
            if (ok && !m) nonmilkDone++;
            if (ok && onTime(st, l)) { if (m) milkOnTime++; else nonmilkOnTime++; }
            if (Orders.partial(l)) { if (m) milkWpd++; else nonmilkWpd++; }
        }
        int rate = J.num(st.setting("cee_rate_per_order", "10")).intValue();
        return J.o("total_orders", lines.size(), "milk_total_orders", milk, "non_milk_total_orders", nonmilk,
                "milk_otd_orders", pct(milkOnTime, milkDone), "non_milk_otd_orders", pct(nonmilkOnTime, nonmilkDone),
                "milk_wpd_orders", milkWpd, "non_milk_wpd_orders", nonmilkWpd,
                "milk_mdnr_orders", mdnr(st, lines, true), "non_milk_mdnr_orders", mdnr(st, lines, false), "total_earning", done * rate);
    }

    static String pct(int part, int whole) {
        if (whole == 0) return "0";
        return J.text(new com.google.gson.JsonPrimitive(Math.round(part * 1000.0 / whole) / 10.0));
    }

    /** Delivered before the slot's end time. */
    static boolean onTime(Store st, JsonObject l) {
        JsonObject slot = st.byId("slots", J.s(l, "slot_id"));
        String t = J.s(l, "client_time");
        if (slot == null || t == null || t.length() < 8) return false;
        String hms = t.length() >= 19 ? t.substring(11, 19) : t.substring(0, 8);
        try {
            return !LocalTime.parse(hms).isAfter(LocalTime.parse(J.s(slot, "end_time")));
        } catch (RuntimeException e) {
            return false;
        }
    }

    /** Marked delivered, not received: customer complaints on delivered lines. */
    static int mdnr(Store st, List<JsonObject> lines, boolean milk) {
        int n = 0;
        for (JsonObject l : lines) {
            if (Orders.milkLine(st, l) == milk && st.one("complaints", "line_id", J.s(l, "id"), "type", "MDNR") != null) n++;
        }
        return n;
    }

    static List<JsonObject> ceeLinesBetween(Store st, long ceeId, LocalDate from, LocalDate to) {
        List<JsonObject> out = new ArrayList<>();
        for (LocalDate d = from; !d.isAfter(to); d = d.plusDays(1)) {
            List<JsonObject> day = d.equals(st.todayDate()) ? Orders.today(st) : st.where("order_lines", "date", d.format(Store.YMD));
            for (JsonObject l : day) if (J.l(l, "cee_id") == ceeId) out.add(l);
        }
        return out;
    }

    // ---- routes ----

    static void register(BackendServer s, Store st) {

        // the top-up (non-milk) delivery slots
        s.get("/api/distributor/topupSlotName", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject sl : st.t("slots")) {
                if (Store.active(sl) && J.i(sl, "is_topup") == 1) {
                    out.add(J.o("id", J.s(sl, "id"), "topup_name", J.s(sl, "name"), "status", J.s(sl, "status"),
                            "create_date_time", J.s(sl, "create_date_time"), "sign_confirm", J.i(sl, "sign_confirm")));
                }
            }
            return out;
        });

        // today's lines of a CEE: product_type 0 = milk, otherwise the non-milk slot id
        s.get("/api/cee/v1_0_0/fetchDeliveryData/{product_type}/{cee_id}", r -> {
            JsonObject c = cee(st, r.p("cee_id"));
            JsonArray out = new JsonArray();
            for (JsonObject l : lines(st, r.pi("product_type"), "cee_id", J.l(c, "id"))) out.add(Orders.lineDto(st, l));
            return J.o("status", 200, "message", out.size() == 0 ? "No orders for today." : "Success", "results", out);
        });

        // delivered quantities from the CEE app; each delivered value is debited from the wallet
        s.put("/api/distributor/v1_1/updateDeliveryDataByCee", r -> {
            JsonObject body = r.body();
            List<JsonObject> rows = J.list(J.a(body, "orders"));
            rows.addAll(J.list(J.a(body, "DeliveryData")));
            int updated = 0;
            for (JsonObject o : rows) {
                JsonObject l = st.byId("order_lines", J.s(o, "order_id"));
                if (l == null) continue;
                // an open line, or the rest of a part-delivered one (the app sends the total delivered)
                double before = J.d(l, "delivered_quantity");
                if (!"0".equals(J.s(l, "delivery_status")) && !(Orders.partial(l) && J.d(o, "delivered_quantity") > before)) continue;
                double qty = Math.min(J.d(o, "delivered_quantity"), J.d(l, "quantity"));
                l.addProperty("delivered_quantity", qty);
                l.addProperty("delivery_status", qty <= 0 ? "3" : qty < J.d(l, "quantity") ? "2" : "1");
                l.addProperty("client_time", J.s(o, "client_time") == null ? st.stamp() : J.s(o, "client_time"));
                l.addProperty("latitude", J.d(o, "latitude"));
                l.addProperty("longitude", J.d(o, "longitude"));
                if (J.s(o, "sign_status") != null) l.addProperty("sign_status", J.s(o, "sign_status"));
                JsonObject p = st.byId("products", J.s(l, "product_id"));
                Orders.wallet(st, J.l(l, "customer_id"), -J.d(l, "price") * (qty - before), "Delivered " + (p == null ? "" : J.s(p, "name")) + " x " + J.text(new com.google.gson.JsonPrimitive(qty - before)));
                updated++;
            }
            return J.ok(updated + " orders updated.");
        });

        s.get("/api/distributor/allAddressOnMap/{distributor_id}/{slot_id}", r -> {
            JsonObject c = ceeByIdOrMobile(st, r.p("distributor_id"));
            return waypoints(st, lines(st, r.pi("slot_id"), "cee_id", J.l(c, "id")), J.l(c, "id"));
        });

        s.get("/api/distributor/allAddressOnMapMilk/{mobile}", r -> {
            JsonObject c = ceeByIdOrMobile(st, r.p("mobile"));
            return waypoints(st, lines(st, 0, "cee_id", J.l(c, "id")), J.l(c, "id"));
        });

        s.get("/api/society/addressOnMap/{address_id}", r -> {
            JsonObject soc = st.need("societies", r.p("address_id"), "Society not found.");
            return J.o("id", J.l(soc, "id"), "latitude", J.d(soc, "latitude"), "longitude", J.d(soc, "longitude"), "societyname", J.s(soc, "name"));
        });

        // what was delivered to a block (all days so far)
        s.get("/api/distributor/distributorMilkDeliveryDetails/{society_id}/{block_id}", r -> {
            Orders.today(st);
            JsonArray out = new JsonArray();
            for (JsonObject l : st.where("order_lines", "society_id", r.p("society_id"), "block_id", r.p("block_id"))) {
                if (!Orders.notDelivered(l)) out.add(pastDto(st, l));
            }
            return out;
        });

        // the societies a CEE delivers to, one row each with its assigned blocks ("A,B")
        s.get("/api/distributor/DistributorSocieties/{distributor_id}", r -> {
            JsonObject c = cee(st, r.p("distributor_id"));
            JsonArray out = new JsonArray();
            Map<Long, JsonObject> bySociety = new LinkedHashMap<>();
            for (JsonObject b : st.t("blocks")) {
                if (!Store.active(b) || (J.l(b, "milk_cee_id") != J.l(c, "id") && J.l(b, "nonmilk_cee_id") != J.l(c, "id"))) continue;
                JsonObject known = bySociety.get(J.l(b, "society_id"));
                if (known != null) {
                    known.addProperty("blocks", J.s(known, "blocks") + "," + J.s(b, "block"));
                    continue;
                }
                JsonObject soc = st.byId("societies", J.s(b, "society_id"));
                JsonObject sub = soc == null ? null : st.byId("sub_areas", J.s(soc, "subarea_id"));
                out.add(J.o("society_id", J.l(b, "society_id"), "society_name", soc == null ? "" : J.s(soc, "name"),
                        "society", soc == null ? "" : J.s(soc, "name"), "block_id", J.l(b, "id"), "block", J.s(b, "block"),
                        "blocks", J.s(b, "block"), "sub_area", sub == null ? "" : J.s(sub, "name"), "distributors_id", J.l(c, "id"),
                        "distributors_name", J.s(c, "name"), "distributor_name", J.s(c, "name"), "mobile", J.s(c, "mobile"), "error", 0,
                        "is_topup", 0, "delivery_status", 0));
                bySociety.put(J.l(b, "society_id"), out.get(out.size() - 1).getAsJsonObject());
            }
            return out;
        });

        // ---- CEE earnings ----

        s.get("/api/cee/v2_0_0/todayWiseCEEOrderStatus/{cee_id}", r -> {
            JsonObject c = cee(st, r.p("cee_id"));
            List<JsonObject> ls = Orders.filter(Orders.today(st), "cee_id", J.l(c, "id"));
            return J.o("status", 200, "msg", "Success", "results", summary(st, ls));
        });

        s.get("/api/cee/v2_0_0/monthlyWiseCEEOrderStatus/{cee_id}", r -> {
            JsonObject c = cee(st, r.p("cee_id"));
            LocalDate today = st.todayDate();
            List<JsonObject> ls = ceeLinesBetween(st, J.l(c, "id"), today.withDayOfMonth(1), today);
            return J.o("status", 200, "msg", "Success", "results", summary(st, ls));
        });

        // day by day in a month ("yyyy-MM"), 6 days a page; _start is 0, then rows loaded + 1
        s.get("/api/cee/v2_0_0/dayWiseCEEOrderStatus/{cee_id}/{month}", r -> {
            JsonObject c = cee(st, r.p("cee_id"));
            LocalDate first;
            try {
                first = LocalDate.parse(r.p("month") + "-01");
            } catch (RuntimeException e) {
                throw ApiError.bad("Month must be yyyy-MM.");
            }
            LocalDate last = first.plusMonths(1).minusDays(1);
            if (last.isAfter(st.todayDate())) last = st.todayDate();
            List<JsonObject> days = new ArrayList<>();
            int milkAll = 0, nonmilkAll = 0, mdnrAll = 0, wpdAll = 0;
            for (LocalDate d = last; !d.isBefore(first); d = d.minusDays(1)) {
                List<JsonObject> ls = ceeLinesBetween(st, J.l(c, "id"), d, d);
                if (ls.isEmpty()) continue;
                JsonObject sm = summary(st, ls);
                int mdnr = J.i(sm, "milk_mdnr_orders") + J.i(sm, "non_milk_mdnr_orders");
                int wpd = J.i(sm, "milk_wpd_orders") + J.i(sm, "non_milk_wpd_orders");
                days.add(J.o("order_date", d.format(Store.YMD), "milk_order", J.i(sm, "milk_total_orders"),
                        "non_milk_order", J.i(sm, "non_milk_total_orders"), "mdnr_orders", mdnr, "wpd_orders", wpd));
                milkAll += J.i(sm, "milk_total_orders");
                nonmilkAll += J.i(sm, "non_milk_total_orders");
                mdnrAll += mdnr;
                wpdAll += wpd;
            }
            int offset = Math.max(0, r.i("_start") - 1);
            if (offset >= days.size()) return J.o("status", 404, "msg", "No Data");
            return J.o("status", 200, "msg", "Success", "results", J.o("dailyOrderStatus", days.subList(offset, Math.min(days.size(), offset + 6)),
                    "total_milk_orders", milkAll, "total_non_milk_orders", nonmilkAll, "total_mdnr_orders", mdnrAll, "total_wpd_orders", wpdAll));
        });

        // ---- hub counts ----

        s.get("/api/hubincharge/v1_0_0/orderCountByCee/{product_type}/{userid}", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject c : ceesOf(st, hubsOf(st, r.p("userid")))) {
                out.add(ceeRow(st, c, lines(st, r.pi("product_type"), "cee_id", J.l(c, "id"))));
            }
            return envelope(out);
        });

        s.get("/api/hubIncharge/v1_0_0/productCountByCee/{ProductType}/{user_id}", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject c : ceesOf(st, hubsOf(st, r.p("user_id")))) {
                List<JsonObject> ls = lines(st, r.pi("ProductType"), "cee_id", J.l(c, "id"));
                JsonObject center = st.byId("centers", J.s(c, "center_id"));
                out.add(J.o("cee_id", J.l(c, "id"), "name", J.s(c, "name"), "mobile", J.s(c, "mobile"), "status", J.s(c, "status"),
                        "center_id", J.l(c, "center_id"), "center_name", center == null ? "" : J.s(center, "name"),
                        "product_id", 0, "brand_name", "", "is_order", ls.isEmpty() ? 0 : 1, "productCount", productRows(st, ls)));
            }
            return envelope(out);
        });

        s.get("/api/hubIncharge/v1_0_0/productCountByHub/{ProductType}/{user_id}", r -> {
            Set<Long> hubs = hubsOf(st, r.p("user_id"));
            List<JsonObject> ls = new ArrayList<>();
            for (JsonObject l : lines(st, r.pi("ProductType"))) if (hubs.contains(J.l(l, "center_id"))) ls.add(l);
            return envelope(productRows(st, ls));
        });

        s.get("/api/cee/v1_0_0/productCount/{ProductType}/{cee_id}", r -> {
            JsonObject c = cee(st, r.p("cee_id"));
            return envelope(productRows(st, lines(st, r.pi("ProductType"), "cee_id", J.l(c, "id"))));
        });

        // the CEEs of the user's hubs (paths chosen with the app's helper); the screen asks for a
        // CEE's products of its product type with ceeWiseProductCount when a row is opened
        s.get("/api/hubIncharge/v1_0_0/ceeList/{userId}", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject c : ceesOf(st, hubsOf(st, r.p("userId")))) {
                out.add(J.o("distributorId", J.l(c, "id"), "distributorName", J.s(c, "name"), "productModelList", new JsonArray(),
                        "isExpanded", false));
            }
            return J.o("status", 200, "message", "Success", "ceeDetails", out);
        });

        s.get("/api/hubIncharge/v1_0_0/ceeWiseProductCount/{productType}/{ceeId}", r -> {
            JsonObject c = cee(st, r.p("ceeId"));
            JsonArray rows = productRows(st, lines(st, r.pi("productType"), "cee_id", J.l(c, "id")));
            for (JsonElement e : rows) {
                J.map(e.getAsJsonObject(), c, "distributors_id", "id", "distributors_name", "name", "mobile", "mobile");
            }
            return J.o("status", 200, "message", "Success", "productCount", rows);
        });

        // per-product totals of a centre (milk)
        s.get("/api/distributor/storeManagerDistributorsCountByCenter/{center_id}", r ->
                productRows(st, lines(st, 0, "center_id", r.p("center_id"))));

        // per-product non-milk totals of a slot in the user's hubs
        s.get("/api/distributor/nonMilkProductCountByUser/{slot_id}/{userId}", r -> {
            // user 0: the store-mode product count sends its hub (center) id first: today's non-milk lines of that hub
            if (r.pi("userId") == 0) {
                List<JsonObject> hub = new ArrayList<>();
                for (JsonObject l : Orders.today(st)) if (J.l(l, "center_id") == r.pi("slot_id") && !Orders.milkLine(st, l)) hub.add(l);
                return productRows(st, hub);
            }
            Set<Long> hubs = hubsOf(st, r.p("userId"));
            List<JsonObject> ls = new ArrayList<>();
            for (JsonObject l : lines(st, r.pi("slot_id"))) if (hubs.contains(J.l(l, "center_id"))) ls.add(l);
            return productRows(st, ls);
        });

        // per-CEE non-milk counts of a slot in the user's hubs
        s.get("/api/distributor/storeManagernonMilkDistributorsDetailsNew/{userId}/{slot_id}", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject c : ceesOf(st, hubsOf(st, r.p("userId")))) {
                out.add(ceeRow(st, c, lines(st, r.pi("slot_id"), "cee_id", J.l(c, "id"))));
            }
            return out;
        });

        // today's late-delivery messages of a centre: what its CEEs told customers who asked how
        // long their delivery would take (sendReplyFcmNotification), grouped by CEE mobile
        s.get("/api/distributor/lateDeliveryData/{center_id}", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject m : st.where("delivery_replies", "date", st.today())) {
                JsonObject c = st.byId("cees", J.s(m, "distributor_id"));
                if (c != null && J.eq(c, "center_id", r.p("center_id"))) rows.add(m);
            }
            rows.sort(java.util.Comparator.comparing((JsonObject m) -> String.valueOf(J.s(st.byId("cees", J.s(m, "distributor_id")), "mobile"))));
            JsonArray out = new JsonArray();
            for (JsonObject m : rows) {
                JsonObject c = st.byId("cees", J.s(m, "distributor_id"));
                JsonObject line = st.byId("order_lines", J.s(m, "line_id"));
                JsonObject cust = st.byId("customers", J.s(m, "customer_id"));
                JsonObject slot = st.byId("slots", line != null ? J.s(line, "slot_id") : J.s(m, "slot_id"));
                String stamp = J.s(m, "create_date_time");
                out.add(J.o("distributor_name", J.s(c, "name"), "mobile", J.s(c, "mobile"), "customer_id", J.l(m, "customer_id"),
                        "customer_name", cust == null ? "" : J.s(cust, "name"), "line_id", J.l(m, "line_id"),
                        "slot", slot == null ? "" : J.s(slot, "name"), "start_time", slot == null ? "" : J.s(slot, "start_time"),
                        "is_topup", line == null ? 0 : J.i(line, "is_topup"),
                        "message", J.s(m, "message") == null ? "" : J.s(m, "message"),
                        "delivery_message", J.i(m, "delivery_message") + " minutes",
                        "time", J.s(m, "time") != null ? J.s(m, "time") : stamp != null && stamp.length() >= 19 ? stamp.substring(11, 19) : ""));
            }
            return out;
        });

        // ---- CEE block mapping (hub incharge) ----

        s.get("/api/hubIncharge/v1_0_0/ceeDeliveryMappingInfo/{userid}", r -> {
            Set<Long> hubs = hubsOf(st, r.p("userid"));
            JsonArray out = new JsonArray();
            for (JsonObject c : ceesOf(st, hubs)) {
                Map<Long, JsonObject> bySoc = new LinkedHashMap<>();
                for (JsonObject b : st.t("blocks")) {
                    if (!Store.active(b)) continue;
                    boolean milk = J.l(b, "milk_cee_id") == J.l(c, "id"), non = J.l(b, "nonmilk_cee_id") == J.l(c, "id");
                    if (!milk && !non) continue;
                    JsonObject soc = st.byId("societies", J.s(b, "society_id"));
                    JsonObject row = bySoc.computeIfAbsent(J.l(b, "society_id"), k -> J.o("cee_id", J.l(c, "id"), "cee_name", J.s(c, "name"),
                            "mobile", J.s(c, "mobile"), "society_id", k, "society_name", soc == null ? "" : J.s(soc, "name"),
                            "milkBlock", new JsonArray(), "nonMilkBlock", new JsonArray(), "bothBlock", new JsonArray()));
                    row.getAsJsonArray(milk && non ? "bothBlock" : milk ? "milkBlock" : "nonMilkBlock").add(J.s(b, "block"));
                }
                for (JsonObject row : bySoc.values()) out.add(row);
            }
            return envelope(out);
        });

        // moves blocks from one CEE to another; mapping_type 1 milk, 2 non-milk, otherwise both
        s.put("/api/hubIncharge/v1_0_0/transferBlocks", r -> {
            JsonObject b = r.body();
            JsonObject from = cee(st, J.s(b, "before_cee_id"));
            JsonObject to = cee(st, J.s(b, "after_cee_id"));
            int type = J.i(b, "mapping_type");
            List<Long> milk = new ArrayList<>(), nonmilk = new ArrayList<>();
            for (JsonObject blk : st.t("blocks")) {
                if (type != 2 && J.l(blk, "milk_cee_id") == J.l(from, "id")) { blk.addProperty("milk_cee_id", J.l(to, "id")); milk.add(J.l(blk, "id")); }
                if (type != 1 && J.l(blk, "nonmilk_cee_id") == J.l(from, "id")) { blk.addProperty("nonmilk_cee_id", J.l(to, "id")); nonmilk.add(J.l(blk, "id")); }
            }
            for (JsonObject l : Orders.today(st)) {
                if (J.l(l, "cee_id") == J.l(from, "id") && "0".equals(J.s(l, "delivery_status"))) {
                    boolean m = Orders.milkLine(st, l);
                    if ((m && type != 2) || (!m && type != 1)) l.addProperty("cee_id", J.l(to, "id"));
                }
            }
            if (!milk.isEmpty()) Mapping.history(st, "milk_blocks", J.l(b, "user_id"), from, to, milk, 0);
            if (!nonmilk.isEmpty()) Mapping.history(st, "nonmilk_blocks", J.l(b, "user_id"), from, to, nonmilk, 0);
            int moved = milk.size() + nonmilk.size();
            return J.o("status", 200, "message", moved + " blocks moved from " + J.s(from, "name") + " to " + J.s(to, "name") + ".",
                    "results", new JsonArray());
        });

        s.get("/api/hubIncharge/v1_0_0/assingedBlocks", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject b : st.t("blocks")) {
                if (!Store.active(b)) continue;
                JsonObject soc = st.byId("societies", J.s(b, "society_id"));
                out.add(J.o("society_id", J.l(b, "society_id"), "society_name", soc == null ? "" : J.s(soc, "name"), "block_id", J.l(b, "id"),
                        "block", J.s(b, "block"), "milk_cee_id", J.l(b, "milk_cee_id"), "non_milk_cee_id", J.l(b, "nonmilk_cee_id"),
                        "milk_cee_name", Orders.ceeName(st, J.l(b, "milk_cee_id")), "nonmilk_cee_name", Orders.ceeName(st, J.l(b, "nonmilk_cee_id"))));
            }
            return envelope(out);
        });

        // today's orders per CEE, society and block, milk (0) and non-milk (1)
        s.get("/api/hubIncharge/v1_0_0/orderSummaryByCee", r -> {
            Map<String, JsonObject> rows = new LinkedHashMap<>();
            for (JsonObject l : Orders.today(st)) {
                int type = Orders.milkLine(st, l) ? 0 : 1;
                String key = J.s(l, "cee_id") + "/" + J.s(l, "block_id") + "/" + type;
                JsonObject row = rows.get(key);
                if (row == null) {
                    JsonObject soc = st.byId("societies", J.s(l, "society_id"));
                    JsonObject blk = st.byId("blocks", J.s(l, "block_id"));
                    JsonObject hub = st.byId("centers", J.s(l, "center_id"));
                    row = J.o("hub_id", J.l(l, "center_id"), "hub_name", hub == null ? "" : J.s(hub, "name"), "cee_id", J.l(l, "cee_id"),
                            "cee_name", Orders.ceeName(st, J.l(l, "cee_id")), "Society_id", J.l(l, "society_id"),
                            "society_name", soc == null ? "" : J.s(soc, "name"), "block_id", J.l(l, "block_id"),
                            "block", blk == null ? "" : J.s(blk, "block"), "order_type", type, "orders", 0);
                    rows.put(key, row);
                }
                row.addProperty("orders", J.l(row, "orders") + 1);
            }
            return J.o("status", 200, "msg", "Success", "results", J.v(new ArrayList<>(rows.values())));
        });
    }
}
