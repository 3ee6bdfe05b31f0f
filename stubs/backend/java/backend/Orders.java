package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;

/**
 * Part of the REST backend stand-in (see BackendServer).
 * The daily order lines. For a date, the active subscriptions (frequency, week days, start/end,
 * temporary changes) and the top-ups of that date become order lines, priced with the product MRP
 * times the slot's price factor and given to the CEE mapped to the customer's block (milk or
 * non-milk). Lines are made once per date (table order_days) and then changed by picking,
 * delivery and refunds.
 *
 * <p>delivery_status: "0" open, "1" delivered, "2" partly delivered, "3" not delivered.
 * pick_status: "0" not picked, "1" picked.
 */
final class Orders {

    private Orders() {
    }

    static boolean isMilk(JsonObject product) {
        return product != null && "milk".equalsIgnoreCase(J.s(product, "product_type"));
    }

    /** The order lines of a date, made from the subscriptions and top-ups when first asked for. */
    static List<JsonObject> of(Store st, LocalDate date) {
        String d = date.format(Store.YMD);
        if (st.one("order_days", "date", d) == null) {
            st.insert("order_days", J.o("date", d));
            for (JsonObject sub : st.t("subscriptions")) {
                if (!Store.active(sub) || !due(st, sub, date)) continue;
                double qty = J.d(sub, "quantity");
                for (JsonObject mod : st.where("sub_mods", "subscription_id", J.s(sub, "id"))) {
                    if (Store.active(mod) && within(d, J.s(mod, "start_date"), J.s(mod, "end_date"))) qty = J.d(mod, "quantity");
                }
                if (qty > 0) addLine(st, d, sub, J.l(sub, "customer_id"), J.l(sub, "product_id"), qty, J.l(sub, "slot_id"), 0);
            }
            for (JsonObject tp : st.where("topups", "date", d)) {
                if (Store.active(tp)) addLine(st, d, tp, J.l(tp, "customer_id"), J.l(tp, "product_id"), J.d(tp, "quantity"), J.l(tp, "slot_id"), 1);
            }
        }
        return st.where("order_lines", "date", d);
    }

    static List<JsonObject> today(Store st) {
        return of(st, st.todayDate());
    }

    static boolean within(String d, String start, String end) {
        return (start == null || start.compareTo(d) <= 0) && (end == null || end.isEmpty() || end.compareTo(d) >= 0);
    }

    /** Frequency 1 daily, 2 alternate days (from the start date), 3 on the listed week days (1 = Monday). */
    static boolean due(Store st, JsonObject sub, LocalDate date) {
        String d = date.format(Store.YMD);
        if (!within(d, J.s(sub, "start_date"), J.s(sub, "end_date"))) return false;
        if (J.b(sub, "is_paused")) return false;
        int f = J.i(sub, "frequency_id");
        if (f == 2) {
            long days = ChronoUnit.DAYS.between(LocalDate.parse(J.s(sub, "start_date")), date);
            return days % 2 == 0;
        }
        if (f == 4) {
            // "Selected Days" from the customer screens: week days 0 (Sunday) to 6 (Saturday)
            for (JsonElement w : J.a(sub, "week_days")) if (w.getAsInt() == date.getDayOfWeek().getValue() % 7) return true;
            return false;
        }
        if (f == 3) {
            DayOfWeek dow = date.getDayOfWeek();
            for (JsonElement w : J.a(sub, "week_days")) if (w.getAsInt() == dow.getValue()) return true;
            return false;
        }
        return true;
    }

    private static void addLine(Store st, String d, JsonObject src, long customerId, long productId, double qty, long slotId, int topup) {
        JsonObject cust = st.byId("customers", customerId);
        JsonObject prod = st.byId("products", productId);
        JsonObject slot = st.byId("slots", slotId);
        if (cust == null || prod == null || !Store.active(cust)) return;
        JsonObject block = st.byId("blocks", J.s(cust, "block_id"));
        JsonObject soc = st.byId("societies", J.s(cust, "society_id"));
        double factor = slot == null ? 1 : J.d(slot, topup == 1 ? "topup_price_factor" : "subscription_price_factor");
        if (factor == 0) factor = 1;
        long cee = block == null ? 0 : J.l(block, isMilk(prod) ? "milk_cee_id" : "nonmilk_cee_id");
        JsonObject sub = st.byId("sub_areas", soc == null ? null : J.s(soc, "subarea_id"));
        JsonObject area = st.byId("areas", sub == null ? null : J.s(sub, "area_id"));
        st.insert("order_lines", J.o("date", d, "slot_id", slotId, "customer_id", customerId, "product_id", productId,
                "quantity", qty, "price", Math.round(J.d(prod, "mrp") * factor * 100) / 100.0, "is_topup", topup,
                "source_id", J.l(src, "id"), "cee_id", cee, "society_id", J.l(cust, "society_id"), "block_id", J.l(cust, "block_id"),
                "flat", J.s(cust, "flat_no"), "center_id", area == null ? 0 : J.l(area, "center_id"),
                "basket_no", 0, "pick_status", "0", "picked_quantity", 0, "delivery_status", "0", "delivered_quantity", 0,
                "refunded_quantity", 0, "comment", J.s(src, "comment")));
    }

    // ---- selections ----

    static boolean milkLine(Store st, JsonObject line) {
        return isMilk(st.byId("products", J.s(line, "product_id")));
    }

    /** product_type of the routes: 0 = milk lines, any other value = non-milk lines of that slot. */
    static boolean ofType(Store st, JsonObject line, int productType) {
        return productType == 0 ? milkLine(st, line) : !milkLine(st, line) && J.l(line, "slot_id") == productType;
    }

    static List<JsonObject> filter(List<JsonObject> lines, Object... kv) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject l : lines) if (Store.matches(l, kv)) out.add(l);
        return out;
    }

    static boolean delivered(JsonObject l) {
        return "1".equals(J.s(l, "delivery_status"));
    }

    static boolean partial(JsonObject l) {
        return "2".equals(J.s(l, "delivery_status"));
    }

    static boolean notDelivered(JsonObject l) {
        String s = J.s(l, "delivery_status");
        return !"1".equals(s) && !"2".equals(s);
    }

    // ---- DTOs ----

    /** One order line as DeliveryBoydto (keys of dto/DeliveryBoydto). */
    static JsonObject lineDto(Store st, JsonObject l) {
        JsonObject p = st.byId("products", J.s(l, "product_id"));
        JsonObject c = st.byId("customers", J.s(l, "customer_id"));
        JsonObject soc = st.byId("societies", J.s(l, "society_id"));
        JsonObject b = st.byId("blocks", J.s(l, "block_id"));
        JsonObject cee = st.byId("cees", J.s(l, "cee_id"));
        JsonObject slot = st.byId("slots", J.s(l, "slot_id"));
        JsonObject sub = soc == null ? null : st.byId("sub_areas", J.s(soc, "subarea_id"));
        double qty = J.d(l, "quantity");
        double litre = p == null ? 0 : J.d(p, "litre");
        JsonObject d = J.o("id", J.l(l, "id"), "order_id", J.l(l, "id"), "pid", J.l(l, "id"), "date", J.s(l, "date"),
                "start_date", J.s(l, "date"), "customer_id", J.l(l, "customer_id"), "product_id", J.l(l, "product_id"),
                "product_type", isMilk(p) ? 0 : 1, "is_topup", J.s(l, "is_topup"), "quantity", qty,
                "delivered_quantity", J.d(l, "delivered_quantity"), "litre", (float) (litre * qty),
                "delivered_litre", (float) (litre * J.d(l, "delivered_quantity")),
                "total_pick_quantity", qty, "remaning_pick_quantity", qty - J.d(l, "picked_quantity"),
                "pick_status", J.s(l, "pick_status"), "delivery_status", J.s(l, "delivery_status"),
                "mainstatus", J.s(l, "delivery_status"), "sign_status", J.s(l, "sign_status") == null ? "" : J.s(l, "sign_status"),
                "client_time", J.s(l, "client_time"), "comment", J.s(l, "comment"),
                "slot_id", J.s(l, "slot_id"), "timing", slot == null ? "" : J.s(slot, "name"),
                "center_id", J.s(l, "center_id"), "basket_no", J.i(l, "basket_no"), "basket_id", J.l(l, "basket_no"),
                "baskets", String.valueOf(J.i(l, "basket_no")), "error", 0, "vip", c == null ? 0 : J.i(c, "vip"),
                "cee_id", J.l(l, "cee_id"), "distributor_id", J.l(l, "cee_id"), "Distributor_id", J.l(l, "cee_id"),
                "delivery_boy_id", J.i(l, "cee_id"), "delivery_boy_name", cee == null ? "" : J.s(cee, "name"),
                "distributor", cee == null ? "" : J.s(cee, "name"),
                "society_id", J.l(l, "society_id"), "address_id", J.l(l, "society_id"), "society_name", soc == null ? "" : J.s(soc, "name"),
                "society", soc == null ? "" : J.s(soc, "name"), "subarea_id", soc == null ? "" : J.s(soc, "subarea_id"),
                "sub_area", sub == null ? "" : J.s(sub, "name"),
                "block_id", J.l(l, "block_id"), "block", b == null ? "" : J.s(b, "block"), "flat", J.s(l, "flat"),
                "bell", c == null ? "" : J.s(c, "bell"), "name", c == null ? "" : J.s(c, "name"), "mobile", c == null ? "" : J.s(c, "mobile"),
                "latitude", soc == null ? 0 : J.d(soc, "latitude"), "longitude", soc == null ? 0 : J.d(soc, "longitude"),
                "time", J.s(l, "client_time") == null ? "" : J.s(l, "client_time"));
        if (p != null) {
            J.map(d, p, "product_name", "name", "brand_name", "brand_name", "pack_size", "pack_size", "image_url", "image_url",
                    "mrp", "mrp", "weight", "weight", "rack_no", "rack_no", "sub_cat_id", "sub_cat_id", "subcat_id", "sub_cat_id",
                    "cat_id", "category_id", "type", "product_type");
            d.addProperty("image_url", st.url(J.s(p, "image_url")));
            d.addProperty("discounted_bill", String.valueOf(J.d(l, "price") * qty));
            JsonObject sc = st.byId("sub_categories", J.s(p, "sub_cat_id"));
            if (sc != null) d.addProperty("subcat_name", J.s(sc, "name"));
            JsonObject cat = st.byId("categories", J.s(p, "category_id"));
            if (cat != null) d.addProperty("cat_name", J.s(cat, "name"));
        }
        return d;
    }

    static String ceeName(Store st, long ceeId) {
        JsonObject c = st.byId("cees", ceeId);
        return c == null ? "" : J.s(c, "name");
    }

    /** Wallet change with a transaction row (negative amount = debit). */
    static void wallet(Store st, long customerId, double amount, String msg) {
        JsonObject c = st.byId("customers", customerId);
        if (c == null || amount == 0) return;
        double bal = Math.round((J.d(c, "balance") + amount) * 100) / 100.0;
        c.addProperty("balance", bal);
        st.insert("transactions", J.o("customer_id", customerId, "amount", Math.abs(amount), "status", "SUCCESS",
                "type", amount < 0 ? "DEBIT" : "CREDIT", "txn_id", "TXN" + st.token().substring(0, 10).toUpperCase(),
                "pg_id", "WALLET", "txn_start", st.stamp(), "txn_end", st.stamp(), "msg", msg, "is_success", 1));
    }
}
