/*
 * Registers the HTTP handlers for customers and leads, subscriptions and their pauses, slots and
 * slot groups, coupons, payments and cash collection, the BDE task lists, reports, merchants and
 * partner offers, all reading and changing JSON rows in one shared Store that every handler lambda
 * captures. A handler reads its inputs from the request's path, form or JSON body. It looks rows
 * up with need, which fails with the given message when the row is missing, or with byId and one,
 * which give null. It then changes those rows in place or inserts new ones. Replies are built by
 * the DTO helpers, which join a row to its society, block, sub-area, area, product, slot and
 * frequency, and fill empty strings when a joined row is absent. A subscription counts as paused
 * when its flag is set or when an active sub_mod with quantity 0 covers today. The cash payment
 * handler checks every row's customer and amount before it changes any balance, so one bad row
 * rejects the whole batch unchanged.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.TextStyle;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Part of the REST backend stand-in (see BackendServer).
 * Customers and marketing leads, subscriptions and their slots, coupons, customer payments and
 * cash collection, the BDE task lists, reports, merchants and partner offers.
 */
final class Sales {

    private Sales() {
    }

    static JsonObject customer(Store st, Object id) {
        return st.need("customers", id, "Customer not found.");
    }

    /** Address and contact keys shared by the customer DTOs. */
    static JsonObject customerKeys(Store st, JsonObject c) {
        JsonObject so = st.byId("societies", J.s(c, "society_id"));
        JsonObject b = st.byId("blocks", J.s(c, "block_id"));
        JsonObject sub = so == null ? null : st.byId("sub_areas", J.s(so, "subarea_id"));
        JsonObject a = sub == null ? null : st.byId("areas", J.s(sub, "area_id"));
        return J.o("id", J.l(c, "id"), "customer_id", J.l(c, "id"), "name", J.s(c, "name"), "customer_name", J.s(c, "name"),
                "mobile", J.s(c, "mobile"), "email", J.s(c, "email"), "society_id", J.l(c, "society_id"), "address_id", J.l(c, "society_id"),
                "society_name", so == null ? "" : J.s(so, "name"), "society", so == null ? "" : J.s(so, "name"),
                "block_id", J.l(c, "block_id"), "block", b == null ? "" : J.s(b, "block"), "block_no", b == null ? "" : J.s(b, "block"),
                "flat_no", J.s(c, "flat_no"), "flat", J.s(c, "flat_no"), "sub_area", sub == null ? "" : J.s(sub, "name"),
                "area_name", a == null ? "" : J.s(a, "name"), "pin_code", a == null ? "" : J.s(a, "pincode"),
                "balance", J.d(c, "balance"), "status", J.s(c, "status"));
    }

    static JsonObject subscriptionDto(Store st, JsonObject sub) {
        JsonObject c = st.byId("customers", J.s(sub, "customer_id"));
        JsonObject p = st.byId("products", J.s(sub, "product_id"));
        JsonObject slot = st.byId("slots", J.s(sub, "slot_id"));
        JsonObject f = st.byId("frequencies", J.s(sub, "frequency_id"));
        JsonObject d = c == null ? new JsonObject() : customerKeys(st, c);
        boolean paused = J.b(sub, "is_paused");
        for (JsonObject m : st.where("sub_mods", "subscription_id", J.s(sub, "id"))) {
            if (Store.active(m) && J.d(m, "quantity") == 0 && Orders.within(st.today(), J.s(m, "start_date"), J.s(m, "end_date"))) paused = true;
        }
        StringBuilder days = new StringBuilder();
        for (JsonElement w : J.a(sub, "week_days")) days.append(days.length() == 0 ? "" : ",").append(w.getAsInt());
        J.map(d, sub, "id", "id", "start_date", "start_date", "end_date", "end_date", "quantity", "quantity", "status", "status",
                "frequency_id", "frequency_id", "slot_id", "slot_id", "product_id", "product_id", "customer_id", "customer_id");
        d.addProperty("customer_name", c == null ? "" : J.s(c, "name"));
        d.addProperty("week_days", days.toString());
        d.addProperty("is_paused", paused);
        d.addProperty("frequency_name", f == null ? "" : J.s(f, "frequency"));
        d.addProperty("slot_name", slot == null ? "" : J.s(slot, "name"));
        d.addProperty("timing", slot == null ? "" : J.s(slot, "name"));
        d.addProperty("start_time", slot == null ? "" : J.s(slot, "start_time"));
        d.addProperty("end_time", slot == null ? "" : J.s(slot, "end_time"));
        d.addProperty("price_factor", slot == null ? 1 : Math.round(J.d(slot, "subscription_price_factor")));
        if (p != null) {
            d.addProperty("product_name", J.s(p, "name"));
            d.addProperty("pack_size", J.s(p, "pack_size"));
            d.addProperty("image_url", st.url(J.s(p, "image_url")));
            d.addProperty("price", J.d(p, "mrp"));
            d.addProperty("sub_cat_id", J.l(p, "sub_cat_id"));
            d.addProperty("seller_id", String.valueOf(J.l(p, "vendor_id")));
        }
        return d;
    }

    static JsonObject leadDto(Store st, JsonObject l) {
        JsonObject so = st.byId("societies", J.s(l, "society_id"));
        return J.o("customer_name", J.s(l, "name"), "mobile", J.s(l, "mobile"), "email", J.s(l, "email"), "status", J.s(l, "status"),
                "comment", J.s(l, "comment"), "date", J.s(l, "date"), "society_id", J.l(l, "society_id"),
                "society_name", so == null ? J.s(l, "society_name") : J.s(so, "name"), "block_id", J.l(l, "block_id"),
                "block_no", J.s(l, "block"), "flat_no", J.s(l, "flat_no"), "balance", 0, "last_sub_del", "");
    }

    /** The sales lead screen sends its follow-up comment as its number in this list (1 to 5). */
    static final String[] LEAD_COMMENTS = {"Call and Confirm", "Not interested", "Taking from other Vendor", "Not picking call", "Senior Citizen"};

    /** A customer's follow-up comment: its own, else the one of the lead it came from. */
    static String followUp(Store st, JsonObject c) {
        if (J.s(c, "comment") != null) return J.s(c, "comment");
        JsonObject lead = st.one("leads", "mobile", J.s(c, "mobile"));
        String k = lead == null ? null : J.s(lead, "comment");
        if (k != null && k.matches("[1-5]")) return LEAD_COMMENTS[Integer.parseInt(k) - 1];
        return k == null ? "" : k;
    }

    static boolean knownMobile(Store st, String mobile) {
        return st.one("customers", "mobile", mobile) != null || st.one("leads", "mobile", mobile) != null;
    }

    /** Stored "yyyy-MM-dd HH:mm[:ss]" (India time) as the transaction list reads it: "yyyy-MM-ddTHH:mm:ss.000+0530". */
    static String isoTime(String t) {
        if (t == null || !t.matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}(:\\d{2})?")) return t;
        return t.replace(' ', 'T') + (t.length() == 16 ? ":00" : "") + ".000+0530";
    }

    static JsonObject txnDto(JsonObject t, int row) {
        return J.o("rownum", row, "id", J.l(t, "id"), "status", J.s(t, "status"), "txn_id", J.s(t, "txn_id"), "amount", J.d(t, "amount"),
                "pg_id", J.s(t, "pg_id"), "txn_start", isoTime(J.s(t, "txn_start")), "txn_end", J.s(t, "txn_end"),
                "update_date_time", J.s(t, "txn_end"), "msg", (("DEBIT".equals(J.s(t, "type")) ? "Debit: " : "Credit: ") + J.s(t, "msg")),
                "is_success", J.i(t, "is_success"));
    }

    static JsonObject taskDto(Store st, JsonObject c, String type, String comment) {
        JsonObject k = customerKeys(st, c);
        JsonObject bde = st.byId("users", J.s(c, "bde_id"));
        return J.o("id", J.l(c, "id"), "customer_id", J.l(c, "id"), "customer_name", J.s(c, "name"), "name", J.s(c, "name"),
                "mobile", J.s(c, "mobile"), "email", J.s(c, "email"), "society_id", J.l(c, "society_id"), "society_name", J.s(k, "society_name"),
                "society", J.s(k, "society_name"), "block", J.s(k, "block"), "flat_no", J.s(c, "flat_no"), "flat", J.s(c, "flat_no"),
                "balance", J.d(c, "balance"), "amount", J.d(c, "balance"), "date", st.today(), "status", J.s(c, "status"),
                "type", type, "comment", comment, "distributor_name", bde == null ? "" : J.s(bde, "firstName"));
    }

    /** The first date a new subscription can start: tomorrow, or the day after past the cut-off hour. */
    static LocalDate firstDay(Store st) {
        int cutoff = J.num(st.setting("order_cutoff_hour", "21")).intValue();
        return st.todayDate().plusDays(st.now().getHour() >= cutoff ? 2 : 1);
    }

    static JsonArray slotsFor(Store st, JsonObject product, boolean subscription) {
        JsonArray out = new JsonArray();
        boolean milk = Orders.isMilk(product);
        for (JsonObject sl : st.t("slots")) {
            if (!Store.active(sl) || milk != "milk".equals(J.s(sl, "product_type"))) continue;
            if (subscription && J.i(sl, "is_subscription") != 1) continue;
            out.add(J.o("id", J.l(sl, "id"), "name", J.s(sl, "name"), "timing", J.s(sl, "name"), "status", J.s(sl, "status"),
                    "start_time", J.s(sl, "start_time"), "end_time", J.s(sl, "end_time"), "group_id", J.s(sl, "group_id"),
                    "price_factor", J.s(sl, subscription ? "subscription_price_factor" : "topup_price_factor"),
                    "product_id", product == null ? 0 : J.l(product, "id"), "description", J.s(sl, "name")));
        }
        return out;
    }

    static JsonArray reportRows(Store st, JsonObject report) {
        JsonArray rows = new JsonArray();
        String kind = J.s(report, "kind");
        if ("deliveries".equals(kind)) {
            for (JsonObject c : st.t("cees")) {
                if (!Store.active(c)) continue;
                JsonObject row = Delivery.ceeRow(st, c, Orders.filter(Orders.today(st), "cee_id", J.l(c, "id")));
                rows.add(J.o("cee", J.s(c, "name"), "mobile", J.s(c, "mobile"), "orders", J.s(row, "packet"), "delivered", J.s(row, "delivered"),
                        "partial", J.s(row, "partial_delivered"), "not_delivered", J.s(row, "not_delivered")));
            }
        } else if ("balances".equals(kind)) {
            for (JsonObject c : st.t("customers")) {
                if (!Store.active(c)) continue;
                JsonObject k = customerKeys(st, c);
                rows.add(J.o("customer", J.s(c, "name"), "mobile", J.s(c, "mobile"), "society", J.s(k, "society_name"),
                        "flat", J.s(c, "flat_no"), "balance", J.text(new JsonPrimitive(J.d(c, "balance")))));
            }
        } else if ("stock".equals(kind)) {
            for (JsonObject p : st.t("products")) {
                if (Store.active(p)) rows.add(J.o("product", J.s(p, "name"), "pack_size", J.s(p, "pack_size"),
                        "stock", J.text(new JsonPrimitive(Purchase.stock(st, J.l(p, "id"))))));
            }
        }
        return rows;
    }

    static JsonObject merchantDto(Store st, JsonObject m) {
        JsonObject u = st.byId("users", J.s(m, "user_id"));
        return J.o("id", J.l(m, "id"), "marchantid", J.l(m, "id"), "marchantname", J.s(m, "name"), "marchantcode", J.s(m, "merchant_code"),
                "marchantcontact", J.s(m, "contact"), "marchantmail", J.s(m, "mail"), "marchantwebsite", J.s(m, "website"),
                "raincancontact", J.s(m, "raincan_contact"), "status", J.s(m, "status"),
                "username", u == null ? "" : J.s(u, "firstName") + " " + J.s(u, "lastName"));
    }

    /** Copies an offer's fields (OfferAddActivity's JSON) onto a partner_offers row. */
    static JsonObject offerRow(Req r, JsonObject o) {
        String[] toFrom = {"title", "title", "offer_code", "offercode", "category", "category", "short_description", "shortdescription",
                "long_description", "longdescription", "terms", "terms", "start_date", "startdate", "end_date", "enddate"};
        for (int i = 0; i < toFrom.length; i += 2) if (r.s(toFrom[i + 1]) != null) o.addProperty(toFrom[i], r.s(toFrom[i + 1]));
        return o;
    }

    static void register(BackendServer s, Store st) {

        // ---- customers and leads ----

        s.get("/api/customer/exist/{mobile}", r -> {
            JsonObject c = st.one("customers", "mobile", r.p("mobile"));
            return c == null ? J.o("exist", false, "status", false, "msg", "No customer with this mobile number.")
                    : J.o("exist", true, "status", true, "msg", J.s(c, "name") + " is already a customer.");
        });

        // known number -> 200 with the reason; a new number -> the failure text the screen waits for
        s.get("/api/marketing/{mobile}", r -> {
            if (knownMobile(st, r.p("mobile"))) return J.o("exist", true, "status", true, "msg", "This mobile number is already registered.");
            throw ApiError.notFound("Customer added");
        });

        s.get("/api/marketing/customersLeadsMobile/{mobile}", r -> {
            if (knownMobile(st, r.p("mobile"))) return J.o("exist", true, "status", true, "msg", "This mobile number is already registered.");
            throw ApiError.notFound("Customer Leads Added.");
        });

        s.post("api/marketing/customersLeads", r -> {
            if (knownMobile(st, r.s("mobile"))) throw new ApiError(409, "This mobile number is already registered.");
            st.insert("leads", J.o("name", r.s("customer_name"), "mobile", r.s("mobile"), "society_id", r.l("society_id"),
                    "society_name", r.s("society_name"), "block_id", r.l("block_id"), "block", r.s("block"), "flat_no", r.s("flat_no"),
                    "milk", r.i("milk"), "coconut", r.i("coconut"), "user_id", r.l("user_id"), "status", "ACTIVE", "date", st.today()));
            return J.ok("Customer lead added.");
        });

        s.post("/api/marketing/addCustomer/", r -> {
            JsonObject b = r.body();
            int n = 0;
            for (JsonObject d : J.list(J.a(b, "datalist"))) {
                if (J.s(d, "mobile") == null || knownMobile(st, J.s(d, "mobile"))) continue;
                st.insert("leads", J.o("name", J.s(d, "customer_name"), "mobile", J.s(d, "mobile"), "email", J.s(d, "email"),
                        "society_id", J.l(d, "society_id"), "society_name", J.s(d, "society_name"), "block_id", J.l(d, "block_id"),
                        "block", J.s(d, "block_no"), "flat_no", J.s(d, "flat_no"), "comment", J.s(d, "comment"),
                        "status", J.s(d, "status") == null ? "ACTIVE" : J.s(d, "status"), "date", J.s(d, "date") == null ? st.today() : J.s(d, "date"),
                        "user_id", J.l(b, "uid")));
                n++;
            }
            return J.ok(n + " leads added.");
        });

        s.get("/api/marketing/customerDetails/{user_id}", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject l : st.where("leads", "user_id", r.p("user_id"))) out.add(leadDto(st, l));
            return out;
        });

        // customers of the BDE without an active subscription (or inactive themselves)
        s.get("/api/marketing/inActiveCustomer/{user_id}", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject c : st.where("customers", "bde_id", r.p("user_id"))) {
                boolean subscribed = false;
                for (JsonObject sub : st.where("subscriptions", "customer_id", J.s(c, "id"))) subscribed |= Store.active(sub);
                if (subscribed && Store.active(c)) continue;
                JsonObject d = customerKeys(st, c);
                d.addProperty("customer_name", J.s(c, "name"));
                d.addProperty("date", J.s(c, "create_date_time"));
                d.addProperty("status", Store.active(c) ? "NO SUBSCRIPTION" : "INACTIVE");
                d.addProperty("comment", followUp(st, c));
                String last = "";
                for (JsonObject sub : st.where("subscriptions", "customer_id", J.s(c, "id"))) {
                    if (J.s(sub, "end_date") != null && J.s(sub, "end_date").compareTo(last) > 0) last = J.s(sub, "end_date");
                }
                d.addProperty("last_sub_del", last);
                out.add(d);
            }
            return out;
        });

        // leads per month of this year (is_today 0) or today's leads per BDE (is_today 1)
        s.get("api/marketing/leadsMonthlyCount/{is_today}", r -> {
            Map<String, JsonObject> rows = new LinkedHashMap<>();
            boolean today = r.pi("is_today") == 1;
            for (JsonObject l : st.t("leads")) {
                String date = J.s(l, "date");
                if (date == null) continue;
                if (today && !date.startsWith(st.today())) continue;
                if (!today && !date.startsWith(String.valueOf(st.todayDate().getYear()))) continue;
                JsonObject u = st.byId("users", J.s(l, "user_id"));
                int month = Integer.parseInt(date.substring(5, 7));
                String key = today ? J.s(l, "user_id") : String.valueOf(month);
                JsonObject row = rows.computeIfAbsent(key, k -> J.o("month", month,
                        "monthName", java.time.Month.of(month).getDisplayName(TextStyle.FULL, Locale.ENGLISH),
                        "user_name", u == null ? "" : J.s(u, "firstName") + " " + J.s(u, "lastName"),
                        "total_leads", 0, "active_leads", 0, "inactive_leads", 0));
                row.addProperty("total_leads", J.i(row, "total_leads") + 1);
                String k2 = Store.active(l) ? "active_leads" : "inactive_leads";
                row.addProperty(k2, J.i(row, k2) + 1);
            }
            return J.v(new java.util.ArrayList<>(rows.values()));
        });

        // a customer from a lead (ActualCustomerDto JSON)
        s.post("api/customer", r -> {
            JsonObject b = r.body();
            String mobile = J.s(b, "mobile");
            if (mobile == null || !mobile.matches("\\d{10}")) throw ApiError.bad("Please enter a valid 10 digit mobile number.");
            if (st.one("customers", "mobile", mobile) != null) throw new ApiError(409, "This mobile number is already a customer.");
            JsonObject so = st.need("societies", J.s(b, "address_id"), "Society not found.");
            JsonObject c = st.insert("customers", J.o("name", J.s(b, "name"), "mobile", mobile, "email", J.s(b, "email"),
                    "society_id", J.l(so, "id"), "block_id", J.l(b, "block_id"), "flat_no", J.s(b, "flat_no"), "balance", 0,
                    "bde_id", J.l(b, "user_id"), "status", "ACTIVE"));
            c.addProperty("referral_code", J.s(c, "name").replaceAll("[^A-Za-z]", "").toUpperCase() + J.l(c, "id"));
            JsonObject lead = st.one("leads", "mobile", mobile);
            if (lead != null) lead.addProperty("status", "CONVERTED");
            JsonObject out = J.copy(b);
            out.addProperty("user_id", String.valueOf(J.l(c, "id")));
            out.addProperty("date", st.today());
            return out;
        });

        // a customer with balance and subscriptions
        s.get("/api/customer/details/{id}/{mobile}", r -> {
            JsonObject c = customer(st, r.p("id"));
            if (!J.eq(c, "mobile", r.p("mobile"))) throw ApiError.notFound("Customer not found.");
            JsonObject d = customerKeys(st, c);
            JsonArray subs = new JsonArray();
            for (JsonObject sub : st.where("subscriptions", "customer_id", J.s(c, "id"))) subs.add(subscriptionDto(st, sub));
            d.add("subscriptions", subs);
            return d;
        });

        s.get("/api/customer/checkReferralCode/{code}", r -> new JsonPrimitive(st.one("customers", "referral_code", r.p("code")) != null));

        // ---- subscriptions ----

        s.get("/api/subscription/customer/{id}", r -> {
            customer(st, r.p("id"));
            JsonArray out = new JsonArray();
            for (JsonObject sub : st.where("subscriptions", "customer_id", r.p("id"))) if (Store.active(sub)) out.add(subscriptionDto(st, sub));
            return out;
        });

        // products a customer can subscribe to (Product JSON)
        s.get("/api/product/subCategoryByCustomerId/0/{custId}/subscription", r -> {
            customer(st, r.p("custId"));
            JsonArray out = new JsonArray();
            for (JsonObject p : st.t("products")) {
                if (!Store.active(p) || J.i(p, "is_subscription") != 1) continue;
                JsonObject d = Purchase.productDto(st, p);
                d.addProperty("seller_id", J.l(p, "vendor_id"));
                d.addProperty("discounted_price", J.d(p, "mrp"));
                out.add(d);
            }
            return out;
        });

        s.post("/api/subscription", r -> {
            JsonObject b = r.body();
            JsonObject c = customer(st, J.s(b, "customer_id"));
            JsonObject p = st.need("products", J.s(b, "product_id"), "Product not found.");
            if (!Store.active(p)) throw ApiError.bad(J.s(p, "name") + " is not available.");
            JsonObject slot = st.need("slots", J.s(b, "slot_id"), "Please choose a delivery slot.");
            if (J.i(b, "quantity") <= 0) throw ApiError.bad("Please choose a quantity.");
            String start = J.s(b, "start_date") == null ? firstDay(st).format(Store.YMD) : J.s(b, "start_date");
            if (start.compareTo(firstDay(st).format(Store.YMD)) < 0) throw ApiError.bad("The earliest start date is " + firstDay(st).format(Store.YMD) + ".");
            int freq = J.i(b, "frequency_id") > 0 ? J.i(b, "frequency_id") : 1;
            JsonObject sub = J.o("customer_id", J.l(c, "id"), "product_id", J.l(p, "id"), "quantity", J.i(b, "quantity"), "slot_id", J.l(slot, "id"),
                    "frequency_id", freq, "start_date", start, "comment", J.s(b, "comment"), "user_id", J.l(b, "user_id"), "status", "ACTIVE");
            if (J.a(b, "week_days").size() > 0) sub.add("week_days", J.a(b, "week_days"));
            if (J.a(b, "monthly").size() > 0) sub.add("month_days", J.a(b, "monthly"));
            if (J.l(b, "coupon_id") > 0) sub.addProperty("coupon_id", J.l(b, "coupon_id"));
            st.insert("subscriptions", sub);
            return J.ok(J.s(p, "name") + " subscribed from " + start + ".");
        });

        // a request to deliver to another address (kept for the team to add the address)
        s.post("/api/newAddress", r -> {
            customer(st, r.s("customer_id"));
            st.insert("address_requests", J.o("customer_id", r.l("customer_id"), "product_id", r.l("product_id"), "flat_no", r.s("flat_no"),
                    "block", r.s("block"), "society_name", r.s("society_name"), "area_name", r.s("area_name"), "city_name", r.s("city_name"),
                    "pin_code", r.s("pin_code"), "status", "PENDING"));
            return J.ok("Address request saved.");
        });

        s.delete("/api/subscription/{id}/{comment}", r -> {
            JsonObject sub = st.need("subscriptions", r.p("id"), "Subscription not found.");
            sub.addProperty("status", "INACTIVE");
            sub.addProperty("end_date", st.today());
            sub.addProperty("unsubscribe_reason", r.p("comment"));
            return J.ok("Unsubscribed.");
        });

        s.get("/api/subscription/unsubscribeReasons", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject x : st.t("unsubscribe_reasons")) out.add(J.o("comment", J.s(x, "comment")));
            return out;
        });

        // a temporary change (quantity 0 = pause) between start and end date
        s.post("/api/subMod", r -> {
            JsonObject b = r.body();
            String subId = J.s(b, "sub_id") != null ? J.s(b, "sub_id") : J.s(b, "id");
            JsonObject sub = st.need("subscriptions", subId, "Subscription not found.");
            if (J.s(b, "start_date") == null) throw ApiError.bad("Please choose the dates.");
            st.insert("sub_mods", J.o("subscription_id", J.l(sub, "id"), "quantity", J.d(b, "quantity"), "start_date", J.s(b, "start_date"),
                    "end_date", J.s(b, "end_date") == null ? J.s(b, "start_date") : J.s(b, "end_date"), "status", "ACTIVE"));
            JsonObject d = subscriptionDto(st, sub);
            d.addProperty("name", J.s(d, "product_name"));
            d.addProperty("is_subscription", "1");
            return d;
        });

        // resume: ends the pauses of a subscription from today on
        s.delete("/api/subMod/resume/{id}", r -> {
            JsonObject sub = st.need("subscriptions", r.p("id"), "Subscription not found.");
            int n = 0;
            for (JsonObject m : st.where("sub_mods", "subscription_id", J.s(sub, "id"))) {
                if (Store.active(m) && J.d(m, "quantity") == 0 && (J.s(m, "end_date") == null || J.s(m, "end_date").compareTo(st.today()) >= 0)) {
                    m.addProperty("status", "INACTIVE");
                    n++;
                }
            }
            sub.addProperty("is_paused", false);
            return J.ok(n == 0 ? "Subscription is running." : "Subscription resumed.");
        });

        s.get("/api/frequency/allfrequency", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject f : st.t("frequencies")) out.add(J.o("id", J.l(f, "id"), "frequency", J.s(f, "frequency")));
            return out;
        });

        s.get("/api/slot/subscriptionSlot/{cust_id}/{product_id}/{date}", r ->
                slotsFor(st, st.need("products", r.p("product_id"), "Product not found."), true));

        s.post("/api/slot/subscriptionSlotsByDc", r -> {
            JsonObject b = r.body();
            JsonObject p = st.need("products", J.s(b, "product_id"), "Product not found.");
            String min = firstDay(st).format(Store.YMD);
            String date = J.s(b, "date") == null || J.s(b, "date").compareTo(min) < 0 ? min : J.s(b, "date");
            return J.o("slots", slotsFor(st, p, true), "date", date, "min_date", min);
        });

        s.post("/api/coupons/isValidCoupon", r -> {
            JsonObject cp = st.one("coupons", "code", r.s("promotion_name") == null ? "" : r.s("promotion_name").trim().toUpperCase());
            if (cp == null || !Store.active(cp)) throw ApiError.bad("Invalid coupon code.");
            if (J.s(cp, "valid_till") != null && J.s(cp, "valid_till").compareTo(st.today()) < 0) throw ApiError.bad("This coupon has expired.");
            if (J.l(cp, "product_id") > 0 && J.l(cp, "product_id") != r.l("product_id")) throw ApiError.bad("This coupon is not valid for this product.");
            if (st.one("subscriptions", "customer_id", r.s("customer_id"), "coupon_id", J.s(cp, "id")) != null) throw ApiError.bad("You have already used this coupon.");
            return J.o("id", J.l(cp, "id"), "msg", J.s(cp, "description"));
        });

        // ---- slot groups and slots ----

        s.get("api/slot/group/all", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject g : st.t("slot_groups")) out.add(J.o("id", J.l(g, "id"), "name", J.s(g, "name"), "status", J.s(g, "status")));
            return out;
        });

        s.get("/api/distributor/all/{center_id}", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject g : st.where("slot_groups", "center_id", r.p("center_id"))) out.add(J.o("id", J.l(g, "id"), "name", J.s(g, "name"), "status", J.s(g, "status")));
            return out;
        });

        s.post("api/slots/group/{name}", r -> {
            Address.unique(st, "slot_groups", "name", r.p("name"));
            st.insert("slot_groups", J.o("name", r.p("name").trim(), "status", "ACTIVE"));
            return J.ok("Slot group added.");
        });

        // {status} is the group's status as listed; the group leaves the lists
        s.delete("/api/slots/group/{id}/{status}", r -> {
            st.t("slot_groups").remove(st.need("slot_groups", r.p("id"), "Slot group not found."));
            return J.ok("Slot group deleted.");
        });

        s.post("/api/slots/{group_id}", r -> {
            JsonObject g = st.need("slot_groups", r.p("group_id"), "Slot group not found.");
            // the time pickers send hour and minute unpadded, e.g. "17:0"
            java.time.format.DateTimeFormatter hm = java.time.format.DateTimeFormatter.ofPattern("H:m[:s]");
            LocalTime start = LocalTime.parse(r.s("start_time"), hm), end = LocalTime.parse(r.s("end_time"), hm);
            if (!end.isAfter(start)) throw ApiError.bad("The end time must be after the start time.");
            st.insert("slots", J.o("name", J.s(g, "name") + " (" + start + "-" + end + ")", "group_id", J.l(g, "id"),
                    "start_time", start.toString() + ":00", "end_time", end.toString() + ":00", "is_topup", r.i("is_topup"),
                    "is_subscription", r.i("is_subscription"), "topup_price_factor", r.d("topup_price_factor"),
                    "subscription_price_factor", r.d("subscription_price_factor"), "topupEndBeforeHours", r.i("topupEndBeforeHours"),
                    "product_type", r.i("is_topup") == 1 ? "nonmilk" : "milk", "sign_confirm", 0, "status", "ACTIVE"));
            return J.ok("Slot added.");
        });

        // ---- customer payments and cash collection ----

        s.post("/api/customer/V2_0_0/customerSearch", r -> {
            JsonObject b = r.body();
            JsonArray out = new JsonArray();
            for (JsonObject c : st.t("customers")) {
                if (J.s(b, "mobile") != null && !J.s(b, "mobile").isEmpty() && !J.s(c, "mobile").contains(J.s(b, "mobile"))) continue;
                if (J.l(b, "society_id") > 0 && J.l(c, "society_id") != J.l(b, "society_id")) continue;
                if (J.l(b, "block_id") > 0 && J.l(c, "block_id") != J.l(b, "block_id")) continue;
                if (J.s(b, "flat_no") != null && !J.s(b, "flat_no").isEmpty() && !J.s(b, "flat_no").equalsIgnoreCase(J.s(c, "flat_no"))) continue;
                JsonObject d = customerKeys(st, c);
                d.addProperty("amount", J.d(c, "balance"));
                d.addProperty("user_id", J.l(c, "id"));
                d.addProperty("type", "CASH");
                d.addProperty("pin", J.l(d, "pin_code"));
                d.addProperty("bag_count", J.i(c, "bag_count"));
                d.addProperty("last_date_bag_delivered", J.s(c, "last_bag_date"));
                out.add(d);
            }
            if (out.size() == 0) return J.o("status", 404, "msg", "No customer found.", "results", out);
            return J.o("status", 200, "msg", "Success", "results", out);
        });

        // cash customers of a society (name contains) or by mobile (Coupondto)
        s.post("api/cashCollection/customerSearch", r -> {
            String soc = r.s("society_name"), mobile = r.s("mobile");
            JsonArray out = new JsonArray();
            for (JsonObject c : st.t("customers")) {
                if (!Store.active(c)) continue;
                JsonObject k = customerKeys(st, c);
                if (mobile != null && !mobile.isEmpty() && !J.s(c, "mobile").contains(mobile)) continue;
                if (soc != null && !soc.isEmpty() && !J.s(k, "society_name").toLowerCase(Locale.ROOT).contains(soc.toLowerCase(Locale.ROOT))) continue;
                out.add(J.o("id", J.l(c, "id"), "name", J.s(c, "name"), "mobile", J.s(c, "mobile"), "society_name", J.s(k, "society_name"),
                        "block", J.s(k, "block"), "flat_no", J.s(c, "flat_no"), "area_name", J.s(k, "area_name"),
                        "balance", (int) Math.round(J.d(c, "balance")), "Total", (int) Math.round(J.d(c, "balance"))));
            }
            return out;
        });

        // PayU payment hash (PayUAPIHelper): SHA-512 of key|txnid|amount|productinfo|firstname|email|udf1..udf5||||||salt
        s.post("/api/payment/generateHash", r -> {
            for (String k : new String[]{"txnid", "amount", "productinfo", "firstname", "email"}) {
                if (r.s(k) == null) throw ApiError.bad("Mandatory param missing: " + k);
            }
            String key = st.setting("payu_key", "STANDIN");
            StringBuilder text = new StringBuilder(key);
            for (String k : new String[]{"txnid", "amount", "productinfo", "firstname", "email", "udf1", "udf2", "udf3", "udf4", "udf5"}) {
                text.append('|').append(r.s(k) == null ? "" : r.s(k));
            }
            text.append("||||||").append(st.setting("payu_salt", "standin-salt"));
            try {
                StringBuilder hex = new StringBuilder();
                for (byte x : java.security.MessageDigest.getInstance("SHA-512").digest(text.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8))) {
                    hex.append(String.format("%02x", x));
                }
                return J.o("key", key, "txnid", r.s("txnid"), "hash", hex.toString());
            } catch (java.security.NoSuchAlgorithmException e) {
                throw new IllegalStateException(e);
            }
        });

        s.get("/api/payment/allTransaction/{customer_id}", r -> {
            customer(st, r.p("customer_id"));
            JsonArray out = new JsonArray();
            int n = 0;
            for (JsonObject t : st.where("transactions", "customer_id", r.p("customer_id"))) out.add(txnDto(t, ++n));
            return out;
        });

        s.get("/api/payment/checkCustomerPaymentDetail/{id}", r -> txnDto(st.need("transactions", r.p("id"), "Transaction not found."), 1));

        // cash recharges collected by a staff user (PaymentDto: PaymentData rows, user_id the collector)
        s.post("/api/cashCollection/payment_request", r -> {
            JsonObject b = r.body();
            java.util.List<JsonObject> rows = J.list(J.a(b, "PaymentData"));
            if (rows.isEmpty()) throw ApiError.bad("No payment to save.");
            for (JsonObject p : rows) {
                customer(st, J.s(p, "userid_pay"));
                if (J.d(p, "amount_pay") <= 0) throw ApiError.bad("Please enter a valid amount.");
            }
            JsonObject u = st.byId("users", J.s(b, "user_id"));
            for (JsonObject p : rows) {
                JsonObject c = customer(st, J.s(p, "userid_pay"));
                double pre = J.d(c, "balance"), amount = J.d(p, "amount_pay");
                c.addProperty("balance", pre + amount);
                String msg = J.s(p, "comment_pay") == null || J.s(p, "comment_pay").isEmpty() ? "Cash recharge" : J.s(p, "comment_pay");
                st.insert("transactions", J.o("customer_id", J.l(c, "id"), "amount", amount, "status", "SUCCESS", "type", "CREDIT",
                        "txn_id", J.s(p, "receipt_number"), "pg_id", "CASH", "txn_start", J.s(p, "Preferedtime_pay"), "txn_end", st.stamp(),
                        "msg", msg, "is_success", 1, "user_id", J.l(b, "user_id")));
                st.insert("recharges", J.o("customer_id", J.l(c, "id"), "vendor_id", u == null ? 0 : J.l(u, "vendor_id"), "amount", amount,
                        "txn_id", J.s(p, "receipt_number"), "date", st.today(), "remarks", msg,
                        "payment_through", J.s(p, "paymentThrough"), "pre_balance", pre, "user_id", J.l(b, "user_id")));
            }
            return J.ok(rows.size() == 1 ? "Payment saved." : rows.size() + " payments saved.");
        });

        // the month's bill of a customer to an e-mail address: kept in bill_mails, nothing is sent
        s.get("/api/report/sendMonthlyBillApp/{id}/{date}/{email}", r -> {
            JsonObject c = customer(st, r.p("id"));
            if (!r.p("date").matches("\\d{4}-\\d{2}")) throw ApiError.bad("Please choose the bill month.");
            if (!r.p("email").matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw ApiError.bad("Please enter a valid email.");
            st.insert("bill_mails", J.o("customer_id", J.l(c, "id"), "month", r.p("date"), "email", r.p("email"), "date", st.today()));
            System.out.println("[backend] bill " + r.p("date") + " of customer " + J.l(c, "id") + " to " + r.p("email"));
            return J.ok("Bill sent.");
        });

        // one more delivery bag for a customer (form field customer_id)
        s.post("/api/customer/addcustomerBag", r -> {
            JsonObject c = customer(st, r.s("customer_id"));
            c.addProperty("bag_count", J.i(c, "bag_count") + 1);
            c.addProperty("last_bag_date", st.today());
            return J.ok("Bag added.");
        });

        // ---- BDE task lists ----

        s.get("/api/report/cashCollectionByBDE/{user_id}", r -> {
            double min = J.num(st.setting("low_balance", "100"));
            JsonArray out = new JsonArray();
            for (JsonObject c : st.where("customers", "bde_id", r.p("user_id"))) {
                if (Store.active(c) && J.d(c, "balance") < min) out.add(taskDto(st, c, "CASH", "Balance below " + J.text(new JsonPrimitive(min))));
            }
            return out;
        });

        s.get("/api/report/unsubscribedCustomerByBDE/{user_id}", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject c : st.where("customers", "bde_id", r.p("user_id"))) {
                for (JsonObject sub : st.where("subscriptions", "customer_id", J.s(c, "id"))) {
                    if (!Store.active(sub) && J.s(sub, "end_date") != null) {
                        JsonObject p = st.byId("products", J.s(sub, "product_id"));
                        JsonObject d = taskDto(st, c, "UNSUBSCRIBED", J.s(sub, "unsubscribe_reason"));
                        d.addProperty("days", (p == null ? "" : J.s(p, "name")) + " ended " + J.s(sub, "end_date"));
                        d.addProperty("date", J.s(sub, "end_date"));
                        JsonObject cp = st.byId("coupons", J.s(sub, "coupon_id"));
                        d.addProperty("coupon", cp == null ? "" : J.s(cp, "code"));
                        out.add(d);
                    }
                }
            }
            return out;
        });

        // customers of a society with a pause running today
        s.get("/api/marketing/holdBySocietyBDE/{id}", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject c : st.where("customers", "society_id", r.p("id"))) {
                for (JsonObject sub : st.where("subscriptions", "customer_id", J.s(c, "id"))) {
                    if (Store.active(sub) && J.b(subscriptionDto(st, sub), "is_paused")) {
                        out.add(taskDto(st, c, "HOLD", "On hold"));
                        break;
                    }
                }
            }
            return out;
        });

        // ---- reports ----

        s.get("/api/report/allReports/{emails}", r -> {
            JsonObject u = Auth.staffByMobileOrEmail(st, r.p("emails"));
            if (u == null) throw ApiError.notFound(Auth.NO_USER);
            JsonArray out = new JsonArray();
            for (JsonObject rep : st.t("reports")) {
                boolean allowed = false;
                for (JsonElement g : J.a(rep, "groups")) allowed |= J.eq(u, "group_id", g);
                if (!allowed || !Store.active(rep)) continue;
                out.add(J.o("id", J.l(rep, "id"), "name", J.s(rep, "name"), "type", J.s(rep, "type"), "dept_id", J.l(u, "group_id"),
                        "status", 1, "autogenerate", J.i(rep, "autogenerate"), "config", J.a(rep, "columns").toString(),
                        "access_start_time", J.s(rep, "access_start_time"), "access_end_time", J.s(rep, "access_end_time")));
            }
            return out;
        });

        s.get("/api/report/reportData/{id}", r -> {
            JsonObject rep = st.need("reports", r.p("id"), "Report not found.");
            String now = st.now().toLocalTime().toString();
            if (J.s(rep, "access_start_time") != null && (now.compareTo(J.s(rep, "access_start_time")) < 0 || now.compareTo(J.s(rep, "access_end_time")) > 0)) {
                throw new ApiError(403, "This report can be opened between " + J.s(rep, "access_start_time") + " and " + J.s(rep, "access_end_time") + ".");
            }
            return reportRows(st, rep);
        });

        // ---- merchants and partner offers ----

        s.get("/api/merchant/all", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject m : st.t("merchants")) if (!"DELETED".equals(J.s(m, "status"))) out.add(merchantDto(st, m));
            return out;
        });

        s.post("/api/merchant", r -> {
            Address.unique(st, "merchants", "merchant_code", r.s("merchant_code"));
            st.insert("merchants", J.o("name", r.s("name"), "merchant_code", r.s("merchant_code"), "contact", r.s("contact"), "mail", r.s("mail"),
                    "website", r.s("website"), "raincan_contact", r.s("raincan_contact"), "user_id", r.l("user_id"),
                    "status", r.s("status") == null ? "ACTIVE" : Address.status(r.s("status"))));
            return J.ok("Merchant added.");
        });

        s.put("/api/merchant", r -> {
            JsonObject m = st.need("merchants", r.s("id"), "Merchant not found.");
            for (String k : new String[]{"name", "merchant_code", "contact", "mail", "website", "raincan_contact"}) if (r.s(k) != null) m.addProperty(k, r.s(k));
            if (r.s("status") != null) m.addProperty("status", Address.status(r.s("status")));
            m.addProperty("user_id", r.l("user_id"));
            return merchantDto(st, m);
        });

        s.delete("/api/merchant/{id}", r -> {
            st.need("merchants", r.p("id"), "Merchant not found.").addProperty("status", "DELETED");
            return J.ok("Merchant deleted.");
        });

        s.get("/api/merchant/partnerOffersAll/{merchant_id}", r -> {
            JsonObject m = st.need("merchants", r.p("merchant_id"), "Merchant not found.");
            JsonArray out = new JsonArray();
            for (JsonObject o : st.where("partner_offers", "merchant_id", r.p("merchant_id"))) {
                if ("DELETED".equals(J.s(o, "status"))) continue;
                JsonObject d = merchantDto(st, m);
                J.map(d, o, "id", "id", "title", "title", "offercode", "offer_code", "category", "category", "shortdescription", "short_description",
                        "longdescription", "long_description", "terms", "terms", "startdate", "start_date", "enddate", "end_date", "status", "status");
                out.add(d);
            }
            return out;
        });

        s.delete("/api/merchant/partnerOffersDelete/{id}", r -> {
            st.need("partner_offers", r.p("id"), "Offer not found.").addProperty("status", "DELETED");
            return J.ok("Offer deleted.");
        });

        s.post("/api/merchant/partnerOffers", r -> {
            st.need("merchants", r.s("marchantid"), "Merchant not found.");
            st.insert("partner_offers", offerRow(r, J.o("merchant_id", r.l("marchantid"), "status", "ACTIVE")));
            return J.ok("Offer added.");
        });

        s.put("/api/merchant/partnerOffersEdit", r -> {
            JsonObject o = st.need("partner_offers", r.s("id"), "Offer not found.");
            offerRow(r, o);
            return J.ok("Offer updated.");
        });
    }
}
