/*
 * Registers REST routes on the given server that read and change in-memory Store tables (products,
 * categories, purchases, purchase items, stock counts, purchase payments, recharges) and answer
 * with JSON built by the dto helpers. Stock is never stored. The stock method works it out on each
 * call: it takes the newest stock count, adds purchase items created after it and subtracts
 * delivered order lines after it, comparing date-time text as plain strings. Register has to run
 * after the store is seeded, because it sets purchase_date and create_date_time on seeded rows
 * that carry day_offset. A purchase counts as paid once its payments come within 0.005 of its
 * amount.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Part of the REST backend stand-in (see BackendServer).
 * Products and categories, purchases from vendors (with bill image), stock, purchase payments and
 * the customer recharges collected by delivery vendors. Current stock of a product = the last
 * stock count (or 0) + purchases since then - quantities delivered since then.
 */
final class Purchase {

    private Purchase() {
    }

    static final String APOLOGY = "We apologize for the inconvenience. Please try again later";

    static JsonObject productDto(Store st, JsonObject p) {
        JsonObject d = J.copy(p);
        d.addProperty("image_url", st.url(J.s(p, "image_url")));
        JsonObject cat = st.byId("categories", J.s(p, "category_id"));
        JsonObject sub = st.byId("sub_categories", J.s(p, "sub_cat_id"));
        JsonObject v = st.byId("purchase_vendors", J.s(p, "vendor_id"));
        d.addProperty("productcategory", cat == null ? "" : J.s(cat, "name"));
        d.addProperty("productsubcategory", sub == null ? "" : J.s(sub, "name"));
        d.addProperty("sub_category", sub == null ? "" : J.s(sub, "name"));
        d.addProperty("primary_sub_cat_id", J.l(p, "sub_cat_id"));
        d.addProperty("sub_cat_id", J.s(p, "sub_cat_id"));
        d.addProperty("vendor_name", v == null ? "" : J.s(v, "name"));
        d.addProperty("type", J.s(p, "product_type"));
        d.addProperty("mrp", J.s(p, "mrp"));
        d.addProperty("purchase_price", J.s(p, "purchase_price"));
        d.addProperty("purchase_quantity", J.text(new com.google.gson.JsonPrimitive(stock(st, J.l(p, "id")))));
        d.addProperty("is_outofstock", stock(st, J.l(p, "id")) <= 0 ? 1 : 0);
        return d;
    }

    /** Current stock of a product. */
    static double stock(Store st, long productId) {
        String since = "";
        double qty = 0;
        for (JsonObject c : st.where("stock_counts", "product_id", productId)) {
            if (J.s(c, "create_date_time").compareTo(since) >= 0) {
                since = J.s(c, "create_date_time");
                qty = J.d(c, "quantity");
            }
        }
        for (JsonObject i : st.where("purchase_items", "product_id", productId)) {
            if (J.s(i, "create_date_time").compareTo(since) > 0) qty += J.d(i, "purchase_quantity");
        }
        for (JsonObject l : st.where("order_lines", "product_id", productId)) {
            String t = J.s(l, "date") + " " + Hr.time(J.s(l, "client_time"));
            if (!Orders.notDelivered(l) && t.compareTo(since) > 0) qty -= J.d(l, "delivered_quantity");
        }
        return Math.round(qty * 100) / 100.0;
    }

    /** A purchase item as AddProductdto. */
    static JsonObject itemDto(Store st, JsonObject i) {
        JsonObject p = st.byId("products", J.s(i, "product_id"));
        JsonObject pu = st.byId("purchases", J.s(i, "purchase_id"));
        JsonObject u = st.byId("users", pu == null ? J.s(i, "user_id") : J.s(pu, "user_id"));
        return J.o("product_id", J.s(i, "product_id"), "Productname", p == null ? "" : J.s(p, "name"),
                "purchase_quantity", J.s(i, "purchase_quantity"), "purchase_price", J.s(i, "purchase_price"), "mrp", J.s(i, "mrp"),
                "pack_size", p == null ? "" : J.s(p, "pack_size"), "brand_name", p == null ? "" : J.s(p, "brand_name"),
                "purchase_date", pu == null ? J.s(i, "date") : J.s(pu, "purchase_date"), "billNo", pu == null ? "" : J.s(pu, "bill_no"),
                "purchase_type", pu == null ? "" : J.s(pu, "purchase_type"), "time", J.s(i, "create_date_time"),
                "user_id", u == null ? "" : J.s(u, "id"), "user_name", u == null ? "" : J.s(u, "firstName") + " " + J.s(u, "lastName"),
                "image_url", pu == null ? null : st.url(J.s(pu, "image_url")), "weight", p == null ? 0 : J.d(p, "weight"),
                "margin", p == null ? 0 : J.d(p, "margin"), "rack_no", p == null ? 0 : J.i(p, "rack_no"), "type", p == null ? "" : J.s(p, "product_type"),
                "packing", p == null ? 0 : J.i(p, "packing"), "min_days", p == null ? 0 : J.d(p, "min_days"), "max_days", p == null ? 0 : J.d(p, "max_days"),
                "is_outofstock", p == null ? 0 : (stock(st, J.l(p, "id")) <= 0 ? 1 : 0));
    }

    static double paid(Store st, long purchaseId) {
        double sum = 0;
        for (JsonObject pay : st.where("purchase_payments", "purchase_id", purchaseId)) sum += J.d(pay, "amount");
        return sum;
    }

    static JsonObject purchaseDto(Store st, JsonObject pu) {
        JsonObject v = st.byId("purchase_vendors", J.s(pu, "vendor_id"));
        JsonObject u = st.byId("users", J.s(pu, "user_id"));
        JsonObject h = st.byId("account_heads", J.s(pu, "acc_head_id") != null ? J.s(pu, "acc_head_id") : J.s(v, "acc_head_id"));
        boolean isPaid = paid(st, J.l(pu, "id")) + 0.005 >= J.d(pu, "amount");
        return J.o("id", J.l(pu, "id"), "purchase_id", J.l(pu, "id"), "invoice_id", J.l(pu, "id"), "date", J.s(pu, "purchase_date"),
                "purchase_date", J.s(pu, "purchase_date"), "amount", J.d(pu, "amount"), "bill_no", J.s(pu, "bill_no"),
                "bill_status", J.s(pu, "image_url") == null ? 0 : 1, "paid", isPaid ? 1 : 0, "vendor_id", J.l(pu, "vendor_id"),
                "vendor_name", v == null ? "" : J.s(v, "name"), "image_url", st.url(J.s(pu, "image_url")), "purchase_by", J.l(pu, "user_id"),
                "user_name", u == null ? "" : J.s(u, "firstName") + " " + J.s(u, "lastName"), "create_date_time", J.s(pu, "create_date_time"),
                "acc_head_id", h == null ? "" : J.s(h, "id"), "acc_head_name", h == null ? "" : J.s(h, "name"), "approved_by", 0, "pay_by", 0);
    }

    static JsonObject paymentDto(Store st, JsonObject pay) {
        JsonObject pu = st.byId("purchases", J.s(pay, "purchase_id"));
        JsonObject d = purchaseDto(st, pu);
        JsonObject h = st.byId("account_heads", J.s(pay, "acc_head_id"));
        JsonObject by = st.byId("users", J.s(pay, "pay_by"));
        d.addProperty("id", J.l(pay, "id"));
        d.addProperty("amount", J.d(pay, "amount"));
        d.addProperty("date", J.s(pay, "create_date_time"));
        d.addProperty("transaction_type", J.s(pay, "transaction_type"));
        d.addProperty("utr_no", J.s(pay, "utr_no"));
        d.addProperty("acc_head_id", J.s(pay, "acc_head_id"));
        d.addProperty("acc_head_name", h == null ? "" : J.s(h, "name"));
        d.addProperty("pay_by", by == null ? "" : J.s(by, "firstName") + " " + J.s(by, "lastName"));
        d.addProperty("approved_by", J.i(pay, "approved_by"));
        return d;
    }

    static String saveImage(Store st, Req r, String prefix) {
        byte[] img = r.files.get("image");
        if (img == null || img.length == 0) return null;
        String name = prefix + "-" + st.token().substring(0, 8) + ".jpg";
        st.images.put(name, img);
        return "images/" + name;
    }

    static void register(BackendServer s, Store st) {

        // seeded purchases dated relative to the start day (the store sets "date" from "day_offset")
        for (String table : new String[]{"purchases", "purchase_items", "purchase_payments"}) {
            for (JsonObject row : st.t(table)) {
                if (!row.has("day_offset")) continue;
                if (table.equals("purchases")) row.addProperty("purchase_date", J.s(row, "date"));
                row.addProperty("create_date_time", J.s(row, "date") + " 08:00:00");
            }
        }

        // ---- products ----

        // products of a dark store; status 1 = active ones, anything else = all
        s.get("/api/product/all/{dc_id}/{status}", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject p : st.where("products", "dc_id", r.p("dc_id"))) {
                if (r.pi("status") != 1 || Store.active(p)) out.add(productDto(st, p));
            }
            return out;
        });

        s.get("/api/purchase/purchaseType", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject c : st.t("categories")) {
                if (Store.active(c)) out.add(J.o("id", J.l(c, "id"), "category_id", J.l(c, "id"), "name", J.s(c, "name"), "status", "ACTIVE",
                        "purchasedate", st.today()));
            }
            return out;
        });

        s.get("/api/subCategory/category/{id}", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject c : st.where("sub_categories", "category_id", r.p("id"))) {
                if (Store.active(c)) out.add(J.o("id", J.l(c, "id"), "subcategory_id", J.l(c, "id"), "name", J.s(c, "name"), "status", "ACTIVE"));
            }
            return out;
        });

        s.get("/api/product/packSize", r -> {
            Set<String> sizes = new LinkedHashSet<>();
            for (JsonObject p : st.t("products")) if (J.s(p, "pack_size") != null) sizes.add(J.s(p, "pack_size"));
            JsonArray out = new JsonArray();
            for (String size : sizes) out.add(J.o("pack_size", size));
            return out;
        });

        // product edit: multipart, part "data" = ProductDTO JSON, optional part "image"
        s.put("/api/product/updateProduct", r -> {
            JsonObject b = r.body();
            JsonObject p = st.need("products", J.s(b, "id"), "Product not found.");
            for (String k : new String[]{"name", "brand_name", "pack_size", "description", "status", "productstartdate", "productenddate"}) {
                if (J.s(b, k) != null) p.addProperty(k, J.s(b, k));
            }
            // the edit screen's ProductDTO always carries its number fields: only those the screen edits count
            for (String k : new String[]{"mrp", "is_subscription", "is_topup"}) {
                if (J.s(b, k) != null && !J.s(b, k).isEmpty()) p.addProperty(k, J.num(J.s(b, k)));
            }
            if (J.s(b, "primary_sub_cat_id") != null) p.addProperty("sub_cat_id", J.l(b, "primary_sub_cat_id"));
            String img = saveImage(st, r, "product");
            if (img != null) p.addProperty("image_url", img);
            return productDto(st, p);
        });

        // attribute edit of several products (Marketdto.attributelist of AddProductdto)
        s.put("/api/product/editProductAttributs", r -> {
            int n = 0;
            for (JsonObject a : J.list(J.a(r.body(), "attributelist"))) {
                JsonObject p = st.byId("products", J.s(a, "product_id"));
                if (p == null) continue;
                for (String k : new String[]{"weight", "margin", "min_days", "max_days", "rack_no", "packing"}) {
                    if (J.s(a, k) != null) p.addProperty(k, J.num(J.s(a, k)));
                }
                for (String k : new String[]{"brand_name", "pack_size"}) if (J.s(a, k) != null) p.addProperty(k, J.s(a, k));
                if (J.s(a, "mrp") != null) p.addProperty("mrp", J.num(J.s(a, "mrp")));
                n++;
            }
            return J.ok(n + " products updated.");
        });

        // ---- purchases and stock ----

        // multipart: part "data" = DataDto JSON (vendor, bill, purchase_data items), part "image" = bill photo
        s.post("/api/purchase/purchaseWithImage", r -> {
            JsonObject b = r.body();
            st.need("purchase_vendors", J.s(b, "vendor_id"), "Vendor not found.");
            if (J.a(b, "purchase_data").size() == 0) throw ApiError.bad("Add at least one product.");
            double total = 0;
            for (JsonObject i : J.list(J.a(b, "purchase_data"))) total += J.d(i, "purchase_quantity") * J.d(i, "purchase_price");
            if (J.d(b, "total_amount") > 0) total = J.d(b, "total_amount");
            JsonObject pu = st.insert("purchases", J.o("vendor_id", J.l(b, "vendor_id"), "user_id", J.l(b, "user_id"),
                    "bill_no", J.s(b, "bill_no") != null ? J.s(b, "bill_no") : J.s(b, "billNo"), "po_number", J.s(b, "po_number"),
                    "purchase_date", J.s(b, "purchase_date") == null ? st.today() : J.s(b, "purchase_date"),
                    "amount", total + J.d(b, "tcs_amount"), "tcs_amount", J.d(b, "tcs_amount"), "image_url", saveImage(st, r, "bill"),
                    "purchase_type", J.s(J.list(J.a(b, "purchase_data")).get(0), "purchase_type")));
            for (JsonObject i : J.list(J.a(b, "purchase_data"))) {
                st.need("products", J.s(i, "product_id"), "Product " + J.s(i, "product_id") + " not found.");
                st.insert("purchase_items", J.o("purchase_id", J.l(pu, "id"), "product_id", J.l(i, "product_id"), "user_id", J.l(b, "user_id"),
                        "purchase_quantity", J.d(i, "purchase_quantity"), "purchase_price", J.d(i, "purchase_price"), "mrp", J.d(i, "mrp"),
                        "date", J.s(pu, "purchase_date")));
            }
            return J.ok("Purchase saved.");
        });

        // counted stock per product (purchase_data rows with product_id and purchase_quantity)
        s.post("/api/purchase/ProductsCurrentStock", r -> {
            int n = 0;
            for (JsonObject i : J.list(J.a(r.body(), "purchase_data"))) {
                if (st.byId("products", J.s(i, "product_id")) == null) continue;
                st.insert("stock_counts", J.o("product_id", J.l(i, "product_id"), "quantity", J.d(i, "purchase_quantity"),
                        "user_id", J.l(r.body(), "user_id")));
                n++;
            }
            return J.ok(n + " stock counts saved.");
        });

        s.get("/api/purchase/currentstockRecord", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject p : st.t("products")) {
                if (!Store.active(p)) continue;
                JsonObject d = itemDto(st, J.o("product_id", J.l(p, "id"), "purchase_quantity", stock(st, J.l(p, "id")),
                        "purchase_price", J.d(p, "purchase_price"), "mrp", J.d(p, "mrp"), "date", st.today()));
                d.addProperty("image_url", st.url(J.s(p, "image_url")));
                out.add(d);
            }
            return out;
        });

        // shelf stock counts of one product, newest first (none = an empty list)
        s.get("/api/purchase/currentstockRecord/{product_id}", r -> {
            JsonObject p = st.need("products", r.p("product_id"), "Product not found.");
            java.util.List<JsonObject> counts = st.where("stock_counts", "product_id", J.l(p, "id"));
            counts.sort((a, b) -> J.s(b, "create_date_time").compareTo(J.s(a, "create_date_time")));
            JsonArray out = new JsonArray();
            for (JsonObject c : counts) {
                JsonObject d = itemDto(st, J.o("product_id", J.l(p, "id"), "purchase_quantity", J.d(c, "quantity"), "user_id", J.l(c, "user_id"),
                        "purchase_price", J.d(p, "purchase_price"), "mrp", J.d(p, "mrp"), "date", J.s(c, "create_date_time").substring(0, 10),
                        "create_date_time", J.s(c, "create_date_time")));
                d.addProperty("image_url", st.url(J.s(p, "image_url")));
                out.add(d);
            }
            return out;
        });

        // purchases of one product in the user's dark store (none = the apology text the screen checks)
        s.get("/api/purchase/purchaseEntry/{product_id}/{user_id}", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject i : st.where("purchase_items", "product_id", r.p("product_id"))) out.add(itemDto(st, i));
            if (out.size() == 0) throw ApiError.notFound(APOLOGY);
            return out;
        });

        // purchases entered in the user's dark store (by anyone working there), newest first
        s.get("/api/purchase/purchaseEntryByDS/{user_id}", r -> {
            JsonObject me = st.need("users", r.p("user_id"), Auth.NO_USER);
            JsonArray out = new JsonArray();
            java.util.List<JsonObject> items = new java.util.ArrayList<>(st.t("purchase_items"));
            items.sort((a, b) -> J.s(b, "create_date_time").compareTo(J.s(a, "create_date_time")));
            for (JsonObject i : items) {
                JsonObject by = st.byId("users", J.s(i, "user_id"));
                if (by != null && J.eq(by, "dc_id", J.s(me, "dc_id"))) out.add(itemDto(st, i));
            }
            return out;
        });

        // ---- purchase payments ----

        // vendor 0 (none picked yet) = the purchases of every vendor
        s.get("/api/purchase/purchaseData/{vendor_id}/{number_days}", r -> {
            String from = st.todayDate().minusDays(Math.max(0, r.pi("number_days"))).format(Store.YMD);
            JsonArray out = new JsonArray();
            for (JsonObject pu : r.pl("vendor_id") == 0 ? st.t("purchases") : st.where("purchases", "vendor_id", r.p("vendor_id"))) {
                if (J.s(pu, "purchase_date").compareTo(from) >= 0) out.add(purchaseDto(st, pu));
            }
            return out;
        });

        s.post("/api/purchase/purchaseTransaction", r -> {
            JsonObject pu = st.need("purchases", r.s("purchase_id"), "Purchase not found.");
            double amount = r.d("paid_amount");
            if (amount <= 0) throw ApiError.bad("Enter the amount paid.");
            double due = J.d(pu, "amount") - paid(st, J.l(pu, "id"));
            if (amount > due + 0.005) throw ApiError.bad("Only " + due + " is due on this purchase.");
            st.insert("purchase_payments", J.o("purchase_id", J.l(pu, "id"), "amount", amount, "acc_head_id", r.l("acc_head_id"),
                    "pay_by", r.l("pay_by"), "approved_by", r.l("approved_by"), "transaction_type", r.s("transaction_type"), "utr_no", r.s("utr_no")));
            return J.ok("Payment saved.");
        });

        // extra bill (transport, labour, ...): multipart, part "data" = DataDto JSON; a purchase without items
        s.post("/api/purchase/purchaseTransactionADD", r -> {
            JsonObject b = r.body();
            st.need("purchase_vendors", J.s(b, "vendor_id"), "Vendor not found.");
            st.need("account_heads", J.s(b, "acc_head_id"), "Account head not found.");
            String bill = J.s(b, "billNo") != null ? J.s(b, "billNo") : J.s(b, "bill_no");
            if (bill == null || bill.trim().isEmpty()) throw ApiError.bad("Please Enter Bill No");
            if (J.d(b, "amount") <= 0) throw ApiError.bad("Enter the bill amount.");
            st.insert("purchases", J.o("vendor_id", J.l(b, "vendor_id"), "user_id", J.l(b, "user_id"), "bill_no", bill.trim(),
                    "purchase_date", J.s(b, "purchase_date") == null ? st.today() : J.s(b, "purchase_date"), "amount", J.d(b, "amount"),
                    "tcs_amount", 0, "acc_head_id", J.l(b, "acc_head_id"), "extra_bill", 1, "image_url", saveImage(st, r, "bill")));
            return J.ok("Extra bill saved.");
        });

        s.get("/api/purchase/PurchasePaymentDetails/{purchase_id}", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject pay : st.where("purchase_payments", "purchase_id", r.p("purchase_id"))) out.add(paymentDto(st, pay));
            return out;
        });

        s.put("/api/purchase/purchaseInvoiceEdit", r -> {
            JsonObject pay = st.need("purchase_payments", r.s("payment_invoice_id"), "Payment not found.");
            if (r.s("utr_no") != null) pay.addProperty("utr_no", r.s("utr_no"));
            if (r.s("transaction_type") != null) pay.addProperty("transaction_type", r.s("transaction_type"));
            if (r.d("amount") > 0) pay.addProperty("amount", r.d("amount"));
            if (r.l("acc_head_id") > 0) pay.addProperty("acc_head_id", r.l("acc_head_id"));
            pay.addProperty("edited_by", r.l("user_id"));
            return J.ok("Payment updated.");
        });

        // purchase edit: multipart, part "data" = DataDto JSON (purchase_id, bill, amount), optional "image"
        s.put("/api/purchase/purchaseTransactionEdit", r -> {
            JsonObject b = r.body();
            JsonObject pu = st.need("purchases", J.s(b, "purchase_id") != null ? J.s(b, "purchase_id") : J.s(b, "id"), "Purchase not found.");
            String bill = J.s(b, "bill_no") != null ? J.s(b, "bill_no") : J.s(b, "billNo");
            if (bill != null) pu.addProperty("bill_no", bill);
            if (J.d(b, "amount") > 0) pu.addProperty("amount", J.d(b, "amount"));
            if (J.s(b, "purchase_date") != null) pu.addProperty("purchase_date", J.s(b, "purchase_date"));
            if (J.l(b, "vendor_id") > 0) pu.addProperty("vendor_id", st.need("purchase_vendors", J.s(b, "vendor_id"), "Vendor not found.").get("id").getAsLong());
            if (J.l(b, "acc_head_id") > 0) pu.addProperty("acc_head_id", J.l(b, "acc_head_id"));
            String img = saveImage(st, r, "bill");
            if (img != null) pu.addProperty("image_url", img);
            return J.ok("Purchase updated.");
        });

        // ---- customer recharges collected by a delivery vendor ----

        s.get("/api/payment/customerRechargeDetailByVendor/{vendor_id}", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject x : st.where("recharges", "vendor_id", r.p("vendor_id"))) {
                JsonObject c = st.byId("customers", J.s(x, "customer_id"));
                JsonObject so = c == null ? null : st.byId("societies", J.s(c, "society_id"));
                JsonObject bl = c == null ? null : st.byId("blocks", J.s(c, "block_id"));
                out.add(J.o("id", J.l(x, "id"), "date", J.s(x, "date"), "txn_id", J.s(x, "txn_id"), "amount", J.d(x, "amount"),
                        "remarks", J.s(x, "remarks"), "paymentThrough", J.s(x, "payment_through"), "pre_balance", J.d(x, "pre_balance"),
                        "society_name", so == null ? "" : J.s(so, "name"), "block_id", c == null ? 0 : J.l(c, "block_id"),
                        "block", bl == null ? "" : J.s(bl, "block"), "block_name", bl == null ? "" : J.s(bl, "block"),
                        "address_id", c == null ? 0 : J.l(c, "society_id")));
            }
            return out;
        });
    }
}
