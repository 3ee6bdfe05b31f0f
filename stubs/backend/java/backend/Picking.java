package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Part of the REST backend stand-in (see BackendServer).
 * Picking of today's order lines into baskets, the basket lists, refunds of what was not picked
 * or not delivered, and the morning/evening order sheets of a centre.
 */
final class Picking {

    private Picking() {
    }

    static List<JsonObject> slotLines(Store st, List<Integer> slots, Object... kv) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject l : Orders.today(st)) {
            if (slots.contains((int) J.l(l, "slot_id")) && Store.matches(l, kv)) out.add(l);
        }
        return out;
    }

    /**
     * A line for the picker screens: delivery_status carries the pick state, error the basket,
     * name the product. The picker keeps these in its local table with distributor as the hub,
     * bell as the drop point, litre as the quantity to pick, comment as the rack and
     * discounted_bill as the grams of one piece (the basket weight); weight is in grams too.
     */
    static JsonObject pickDto(Store st, JsonObject l) {
        JsonObject d = Orders.lineDto(st, l);
        JsonObject p = st.byId("products", J.s(l, "product_id"));
        double grams = p == null ? 0 : J.d(p, "weight") * 1000;
        d.addProperty("delivery_status", J.s(l, "pick_status"));
        d.addProperty("error", J.i(l, "basket_no"));
        d.addProperty("name", p == null ? "" : J.s(p, "name"));
        d.addProperty("distributor", J.s(l, "center_id"));
        d.addProperty("bell", J.s(d, "subarea_id"));
        d.addProperty("litre", J.d(l, "quantity"));
        d.addProperty("comment", p == null ? "" : J.s(p, "rack_no"));
        d.addProperty("discounted_bill", J.text(new JsonPrimitive(grams)));
        d.addProperty("weight", grams);
        return d;
    }

    /** Lines to download for picking: delivery_status "0" still to pick, "-1" picked, else the quantity picked. */
    static JsonArray pickList(Store st, List<JsonObject> lines) {
        JsonArray out = new JsonArray();
        for (JsonObject l : lines) {
            JsonObject d = pickDto(st, l);
            d.addProperty("delivery_status", "1".equals(J.s(l, "pick_status")) ? "-1" : J.text(new JsonPrimitive(J.d(l, "picked_quantity"))));
            out.add(d);
        }
        return out;
    }

    static double refundable(JsonObject l) {
        return Math.max(0, J.d(l, "quantity") - J.d(l, "delivered_quantity") - J.d(l, "refunded_quantity"));
    }

    static JsonObject refundDto(Store st, JsonObject l) {
        JsonObject d = Orders.lineDto(st, l);
        JsonObject center = st.byId("centers", J.s(l, "center_id"));
        double left = refundable(l);
        JsonObject r = J.map(new JsonObject(), d, "society_id", "society_id", "subarea_id", "subarea_id", "block_id", "block_id",
                "customer_id", "customer_id", "product_id", "product_id", "name", "product_name", "mrp", "mrp", "pick_status", "pick_status",
                "start_date", "date", "basket_no", "basket_no", "mobile", "mobile", "distributor", "distributor", "society", "society_name",
                "center_id", "center_id", "sub_area", "sub_area", "block", "block", "flat", "flat", "bell", "bell", "image_url", "image_url",
                "pack_size", "pack_size", "timing", "timing", "sub_cat_id", "sub_cat_id", "time", "time", "litre", "litre", "comment", "comment");
        r.addProperty("pid", J.l(l, "id"));
        r.addProperty("delivery_status", J.i(l, "delivery_status"));
        r.addProperty("is_topup", J.i(l, "is_topup"));
        r.addProperty("quantity", left);
        r.addProperty("remaning_quantity", left);
        r.addProperty("remaning_refund_quantity", left);
        r.addProperty("refunded_quantity", J.d(l, "refunded_quantity"));
        r.addProperty("discounted_bill", (float) (J.d(l, "price") * left));
        r.addProperty("temp_discounted_bill", (float) (J.d(l, "price") * left));
        r.addProperty("center_name", center == null ? "" : J.s(center, "name"));
        r.addProperty("error", 0);
        return r;
    }

    static JsonArray refunds(Store st, List<JsonObject> lines, boolean notPickedOnly) {
        JsonArray out = new JsonArray();
        for (JsonObject l : lines) {
            boolean open = notPickedOnly ? "0".equals(J.s(l, "pick_status")) : !Orders.delivered(l);
            if (open && refundable(l) > 0) out.add(refundDto(st, l));
        }
        return out;
    }

    /**
     * Lines not wholly picked yet: pick_status carries the quantity picked so far (the picker adds
     * to it), remaning_quantity what is left to pick, remaning_refund_quantity what may be refunded.
     */
    static JsonArray nonPicked(Store st, List<JsonObject> lines) {
        JsonArray out = new JsonArray();
        for (JsonObject l : lines) {
            double left = J.d(l, "quantity") - J.d(l, "picked_quantity") - J.d(l, "refunded_quantity");
            if ("1".equals(J.s(l, "pick_status")) || left <= 0) continue;
            JsonObject r = refundDto(st, l);
            r.addProperty("pick_status", J.text(new JsonPrimitive(J.d(l, "picked_quantity"))));
            r.addProperty("remaning_quantity", left);
            r.addProperty("remaning_refund_quantity", Math.min(left, refundable(l)));
            out.add(r);
        }
        return out;
    }

    /** Refunds part of a line to the customer's wallet (reason = id of refund_reasons). */
    static JsonObject refund(Store st, Req r, String reasonField) {
        JsonObject l = st.need("order_lines", r.s("id"), "Order not found.");
        double qty = r.d("quantity");
        if (qty <= 0) throw ApiError.bad("Enter a quantity to refund.");
        if (qty > refundable(l) + 1e-9) throw ApiError.bad("Only " + J.text(new JsonPrimitive(refundable(l))) + " can be refunded.");
        JsonObject reason = st.byId("refund_reasons", r.s(reasonField));
        l.addProperty("refunded_quantity", J.d(l, "refunded_quantity") + qty);
        st.insert("refunds", J.o("line_id", J.l(l, "id"), "customer_id", J.l(l, "customer_id"), "quantity", qty,
                "amount", J.d(l, "price") * qty, "reason_id", r.i(reasonField), "user_id", r.i("user_id"), "date", st.today()));
        Orders.wallet(st, J.l(l, "customer_id"), J.d(l, "price") * qty, "Refund: " + (reason == null ? "order" : J.s(reason, "name")));
        if (reason != null) l.addProperty("comment", J.s(reason, "name"));
        if (reason != null && "MDNR".equals(J.s(reason, "code"))) st.insert("complaints", J.o("line_id", J.l(l, "id"), "type", "MDNR", "date", st.today()));
        return refundDto(st, l);
    }

    static JsonArray orderSheet(Store st, long centerId, boolean morning) {
        Map<String, JsonObject> rows = new LinkedHashMap<>();
        for (JsonObject l : Orders.filter(Orders.today(st), "center_id", centerId)) {
            JsonObject slot = st.byId("slots", J.s(l, "slot_id"));
            boolean am = slot == null || LocalTime.parse(J.s(slot, "start_time")).isBefore(LocalTime.NOON);
            if (am != morning) continue;
            JsonObject p = st.byId("products", J.s(l, "product_id"));
            JsonObject soc = st.byId("societies", J.s(l, "society_id"));
            JsonObject sub = soc == null ? null : st.byId("sub_areas", J.s(soc, "subarea_id"));
            String key = J.s(l, "product_id") + "/" + J.s(l, "society_id");
            JsonObject row = rows.computeIfAbsent(key, k -> J.o("productname", p == null ? "" : J.s(p, "name"), "quantity", "0",
                    "societyname", soc == null ? "" : J.s(soc, "name"), "subarea", sub == null ? "" : J.s(sub, "name")));
            row.addProperty("quantity", J.text(new JsonPrimitive(J.num(J.s(row, "quantity")) + J.d(l, "quantity"))));
        }
        return (JsonArray) J.v(new ArrayList<>(rows.values()));
    }

    static void register(BackendServer s, Store st) {

        s.get("/api/distributor/pickupData/{slot_id}/{center_id}", r ->
                pickList(st, Orders.filter(Orders.today(st), "slot_id", r.p("slot_id"), "center_id", r.p("center_id"))));

        s.post("/api/distributor/pickByDistributorData", r ->
                pickList(st, slotLines(st, r.ints("slots"), "cee_id", r.s("distributor_id"))));

        // pick / delivery progress per CEE for the chosen slots
        s.post("/api/distributor/pickupDistributorAll", r -> {
            Map<Long, List<JsonObject>> byCee = new LinkedHashMap<>();
            for (JsonObject l : slotLines(st, r.ints("slots"))) byCee.computeIfAbsent(J.l(l, "cee_id"), k -> new ArrayList<>()).add(l);
            JsonArray out = new JsonArray();
            for (Map.Entry<Long, List<JsonObject>> e : byCee.entrySet()) {
                JsonObject c = st.byId("cees", e.getKey());
                if (c == null) continue;
                int picked = 0, delivered = 0, partial = 0;
                for (JsonObject l : e.getValue()) {
                    if ("1".equals(J.s(l, "pick_status"))) picked++;
                    if (Orders.delivered(l)) delivered++;
                    if (Orders.partial(l)) partial++;
                }
                JsonObject center = st.byId("centers", J.s(c, "center_id"));
                int n = e.getValue().size();
                out.add(J.o("distributor_id", e.getKey(), "distributor_name", J.s(c, "name"), "mobile", J.s(c, "mobile"),
                        "center_id", J.l(c, "center_id"), "center_name", center == null ? "" : J.s(center, "name"),
                        "pick_count", picked, "non_pick", n - picked, "delivered", delivered, "partial_count", partial,
                        "non_delivered", n - delivered - partial, "delivery_status", picked == n ? 1 : 0));
            }
            return out;
        });

        // picked lines from the picker app: delivery_status "-1" = the whole line picked, another
        // number = the quantity picked so far, "0" = taken out again; basket in basket_no/error
        s.put("/api/distributor/updatePickupStatus", r -> {
            JsonObject body = r.body();
            List<JsonObject> rows = J.list(J.a(body, "orders"));
            rows.addAll(J.list(J.a(body, "DeliveryData")));
            int n = 0;
            for (JsonObject o : rows) {
                String id = J.l(o, "pid") > 0 ? J.s(o, "pid") : J.l(o, "order_id") > 0 ? J.s(o, "order_id") : J.s(o, "id");
                JsonObject l = st.byId("order_lines", id);
                if (l == null) continue;
                String status = J.s(o, "delivery_status") != null ? J.s(o, "delivery_status") : J.s(o, "pick_status");
                double qty = J.d(l, "quantity");
                double picked = "-1".equals(status) ? qty : Math.max(0, Math.min(qty, J.num(status)));
                l.addProperty("pick_status", picked >= qty ? "1" : "0");
                l.addProperty("picked_quantity", picked);
                int basket = J.i(o, "basket_no") > 0 ? J.i(o, "basket_no") : J.i(o, "error");
                // comment is not kept: the picker sends back the rack it was given there
                if (basket > 0) l.addProperty("basket_no", basket);
                n++;
            }
            return J.ok(n + " lines updated.");
        });

        s.get("/api/distributor/basketMappingData/{slot_id}/{center_id}", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject l : Orders.filter(Orders.today(st), "slot_id", r.p("slot_id"), "center_id", r.p("center_id"))) {
                if (J.i(l, "basket_no") > 0) out.add(pickDto(st, l));
            }
            return out;
        });

        s.post("/api/distributor/basketMappingDataByDistributor", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject l : slotLines(st, r.ints("slots"), "cee_id", r.s("distributor_id"))) {
                if (J.i(l, "basket_no") > 0) out.add(pickDto(st, l));
            }
            return out;
        });

        s.get("/api/distributor/distributorBasketAndProduts/{slot_id}/{mobile}/{center_id}", r -> {
            // mobile "0": the baskets of every CEE of the centre (the hub in-charge's CEE-wise view)
            boolean all = "0".equals(r.p("mobile"));
            JsonObject one = all ? null : Delivery.ceeByIdOrMobile(st, r.p("mobile"));
            JsonArray out = new JsonArray();
            // grouped by basket: the app's list hides a basket only when it repeats the row above
            List<JsonObject> ls = Orders.filter(Orders.today(st), "slot_id", r.p("slot_id"));
            ls.sort(Comparator.comparingInt(l -> J.i(l, "basket_no")));
            for (JsonObject l : ls) {
                if (all ? !J.eq(l, "center_id", r.p("center_id")) : J.l(l, "cee_id") != J.l(one, "id")) continue;
                JsonObject c = all ? st.byId("cees", J.s(l, "cee_id")) : one;
                if (J.i(l, "basket_no") <= 0 || c == null) continue;
                JsonObject p = st.byId("products", J.s(l, "product_id"));
                out.add(J.o("id", J.l(l, "id"), "basket_no", J.i(l, "basket_no"), "product_id", J.l(l, "product_id"),
                        "product_name", p == null ? "" : J.s(p, "name"), "pack_size", p == null ? "" : J.s(p, "pack_size"),
                        "image_url", p == null ? null : st.url(J.s(p, "image_url")), "quantity", J.d(l, "quantity"),
                        "name", J.s(c, "name"), "mobile", J.s(c, "mobile")));
            }
            return out;
        });

        // ---- refunds ----

        s.get("/api/distributor/storeManagerDistributorRefund/{user_id}", r -> {
            Set<Long> hubs = Delivery.hubsOf(st, r.p("user_id"));
            List<JsonObject> ls = new ArrayList<>();
            for (JsonObject l : Orders.today(st)) if (hubs.contains(J.l(l, "center_id")) && Orders.milkLine(st, l)) ls.add(l);
            return refunds(st, ls, false);
        });

        s.get("/api/distributor/allNonMilkRefundOrdersByStoreManagerNew/{slot_id}/{user_id}", r -> {
            Set<Long> hubs = Delivery.hubsOf(st, r.p("user_id"));
            List<JsonObject> ls = new ArrayList<>();
            for (JsonObject l : Delivery.lines(st, r.pi("slot_id"))) if (hubs.contains(J.l(l, "center_id"))) ls.add(l);
            return refunds(st, ls, false);
        });

        s.get("/api/distributor/refundNonPickProducts/{slot_id}/{center_id}", r ->
                nonPicked(st, Orders.filter(Orders.today(st), "slot_id", r.p("slot_id"), "center_id", r.p("center_id"))));

        // the slot's lines of the centre not yet picked (NonPickingActivity)
        s.get("/api/distributor/notPickProducts/{slot_id}/{center_id}", r -> {
            List<JsonObject> open = new ArrayList<>();
            for (JsonObject l : Orders.filter(Orders.today(st), "slot_id", r.p("slot_id"), "center_id", r.p("center_id"))) {
                if (!"1".equals(J.s(l, "pick_status"))) open.add(l);
            }
            return pickList(st, open);
        });

        s.post("/api/distributor/refundNonPickProductByDistributor", r ->
                nonPicked(st, slotLines(st, r.ints("slots"), "cee_id", r.s("distributor_id"))));

        s.post("/api/orderReturn/refundPastConsumption", r -> refund(st, r, "comment"));
        s.post("/api/orderreturn/topupRefundById/", r -> refund(st, r, "comment_id"));

        // ---- centre order sheets ----

        s.post("api/purchase/orderCenterMorning", r -> orderSheet(st, r.l("center_id"), true));
        s.post("api/purchase/orderCenterEvening", r -> orderSheet(st, r.l("center_id"), false));
    }
}
