package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Part of the REST backend stand-in (see BackendServer).
 * Which CEE delivers to which block: non-milk block and sub-area assignment per slot, CEE
 * rename / replacement, and the history of these changes (table mapping_history), each entry of
 * which can be reverted once.
 */
final class Mapping {

    private Mapping() {
    }

    static boolean inHubs(Store st, Set<Long> hubs, JsonObject block) {
        JsonObject so = st.byId("societies", J.s(block, "society_id"));
        return so != null && hubs.contains(Address.centerOfSociety(st, so));
    }

    static JsonObject history(Store st, String kind, long userId, JsonObject before, JsonObject after, List<Long> blocks, long slotId) {
        StringBuilder ids = new StringBuilder();
        for (Long b : blocks) ids.append(ids.length() == 0 ? "" : ",").append(b);
        return st.insert("mapping_history", J.o("kind", kind, "user_id", userId, "slot_id", slotId, "blocks_id", ids.toString(),
                "before_distributor_id", before == null ? 0 : J.l(before, "id"), "after_distributor_id", after == null ? 0 : J.l(after, "id"),
                "before_name", before == null ? "" : J.s(before, "name"), "before_mobile", before == null ? "" : J.s(before, "mobile"),
                "after_name", after == null ? "" : J.s(after, "name"), "after_mobile", after == null ? "" : J.s(after, "mobile"),
                "date", st.today(), "reverted", 0));
    }

    static JsonObject recentDto(Store st, JsonObject h) {
        StringBuilder names = new StringBuilder();
        JsonObject firstSoc = null;
        for (String id : String.valueOf(J.s(h, "blocks_id")).split(",")) {
            JsonObject b = st.byId("blocks", id);
            if (b == null) continue;
            JsonObject so = st.byId("societies", J.s(b, "society_id"));
            if (firstSoc == null) firstSoc = so;
            names.append(names.length() == 0 ? "" : ", ").append(so == null ? "" : J.s(so, "name") + " ").append(J.s(b, "block"));
        }
        JsonObject sub = firstSoc == null ? null : st.byId("sub_areas", J.s(firstSoc, "subarea_id"));
        JsonObject area = sub == null ? null : st.byId("areas", J.s(sub, "area_id"));
        return J.o("id", J.l(h, "id"), "user_id", J.l(h, "user_id"), "slot_id", J.i(h, "slot_id"), "blocks_id", J.s(h, "blocks_id"),
                "blocks", names.toString(), "before_distributor_id", J.l(h, "before_distributor_id"), "after_distributor_id", J.l(h, "after_distributor_id"),
                "before_distributor", J.s(h, "before_name"), "after_distributor", J.s(h, "after_name"),
                "before_name", J.s(h, "before_name"), "before_mobile", J.s(h, "before_mobile"),
                "after_name", J.s(h, "after_name"), "after_mobile", J.s(h, "after_mobile"),
                "society_id", firstSoc == null ? 0 : J.l(firstSoc, "id"), "society_name", firstSoc == null ? "" : J.s(firstSoc, "name"),
                "sub_area", sub == null ? "" : J.s(sub, "name"), "area_name", area == null ? "" : J.s(area, "name"), "date", J.s(h, "date"));
    }

    /** History of one kind made by the users of the same hubs, newest first, not yet reverted. */
    static JsonArray historyOf(Store st, Object userId, long slotId, String... kinds) {
        Set<Long> hubs = Delivery.hubsOf(st, userId);
        JsonArray out = new JsonArray();
        List<JsonObject> rows = new ArrayList<>(st.t("mapping_history"));
        java.util.Collections.reverse(rows);
        for (JsonObject h : rows) {
            if (J.i(h, "reverted") == 1 || (slotId > 0 && J.l(h, "slot_id") != slotId)) continue;
            boolean kindOk = false;
            for (String k : kinds) kindOk |= k.equals(J.s(h, "kind"));
            if (!kindOk) continue;
            JsonObject by = st.byId("users", J.s(h, "user_id"));
            boolean sameHub = by == null || Delivery.hubsOf(st, J.l(by, "id")).stream().anyMatch(hubs::contains);
            if (sameHub) out.add(recentDto(st, h));
        }
        return out;
    }

    /** Undoes a history entry (found by id, else by its blocks and CEEs). */
    static JsonObject revert(Store st, JsonObject body, String... kinds) {
        JsonObject h = st.byId("mapping_history", J.s(body, "id"));
        if (h == null) {
            for (JsonObject x : st.t("mapping_history")) {
                boolean kindOk = false;
                for (String k : kinds) kindOk |= k.equals(J.s(x, "kind"));
                if (kindOk && J.i(x, "reverted") == 0 && J.eq(x, "after_distributor_id", J.s(body, "after_distributor_id"))
                        && (J.s(body, "blocks_id") == null || J.eq(x, "blocks_id", J.s(body, "blocks_id")))
                        && (J.s(body, "after_mobile") == null || J.eq(x, "after_mobile", J.s(body, "after_mobile")))) h = x;
            }
        }
        if (h == null || J.i(h, "reverted") == 1) throw ApiError.notFound("Nothing to revert.");
        String kind = J.s(h, "kind");
        if (kind.equals("rename")) {
            JsonObject c = Delivery.cee(st, J.s(h, "before_distributor_id"));
            c.addProperty("name", J.s(h, "before_name"));
            c.addProperty("mobile", J.s(h, "before_mobile"));
        } else {
            String field = kind.equals("milk_blocks") ? "milk_cee_id" : "nonmilk_cee_id";
            for (String id : J.s(h, "blocks_id").split(",")) {
                JsonObject b = st.byId("blocks", id);
                if (b != null && J.l(b, field) == J.l(h, "after_distributor_id")) b.addProperty(field, J.l(h, "before_distributor_id"));
            }
        }
        h.addProperty("reverted", 1);
        JsonObject d = recentDto(st, h);
        d.addProperty("msg", "Change reverted.");
        return d;
    }

    /** Sub-areas with the non-milk CEE of their blocks (DistributorDto keys). */
    static JsonObject subAreaRow(Store st, JsonObject sub) {
        JsonObject area = st.byId("areas", J.s(sub, "area_id"));
        JsonObject cee = st.byId("cees", J.s(sub, "distributor_id"));
        StringBuilder blocks = new StringBuilder();
        for (JsonObject so : st.where("societies", "subarea_id", J.s(sub, "id"))) {
            for (JsonObject b : st.where("blocks", "society_id", J.s(so, "id"))) {
                if (Store.active(b)) blocks.append(blocks.length() == 0 ? "" : ", ").append(J.s(so, "name")).append(" ").append(J.s(b, "block"));
            }
        }
        return J.o("sub_area_id", J.l(sub, "id"), "sub_area_name", J.s(sub, "name"), "sub_area", J.s(sub, "name"),
                "area_id", J.l(sub, "area_id"), "area_name", area == null ? "" : J.s(area, "name"), "blocks", blocks.toString(),
                "distributor_id", cee == null ? 0 : J.l(cee, "id"), "distributors_id", cee == null ? 0 : J.l(cee, "id"),
                "distributor_name", cee == null ? "" : J.s(cee, "name"), "distributors_name", cee == null ? "" : J.s(cee, "name"),
                "mobile", cee == null ? "" : J.s(cee, "mobile"), "is_selected", false);
    }

    static List<JsonObject> subAreasOfHubs(Store st, Set<Long> hubs) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject sub : st.t("sub_areas")) {
            JsonObject area = st.byId("areas", J.s(sub, "area_id"));
            if (Store.active(sub) && area != null && hubs.contains(J.l(area, "center_id"))) out.add(sub);
        }
        return out;
    }

    static void register(BackendServer s, Store st) {

        // ---- lists for the pickers ----

        s.get("/api/distributor/SubAreaDetails/{userId}", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject sub : subAreasOfHubs(st, Delivery.hubsOf(st, r.p("userId")))) out.add(subAreaRow(st, sub));
            return out;
        });

        s.get("/api/distributor/SubAreaDetails/{userID}/{area_id}", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject sub : subAreasOfHubs(st, Delivery.hubsOf(st, r.p("userID")))) {
                if (J.eq(sub, "area_id", r.p("area_id"))) out.add(subAreaRow(st, sub));
            }
            return out;
        });

        // the CEEs of the user's hubs, each with the sub-areas it holds
        s.get("/api/distributor/SubAreaDistributorsDetails/{userId}", r -> {
            Set<Long> hubs = Delivery.hubsOf(st, r.p("userId"));
            JsonArray out = new JsonArray();
            for (JsonObject c : Delivery.ceesOf(st, hubs)) {
                JsonArray subs = new JsonArray();
                for (JsonObject sub : subAreasOfHubs(st, hubs)) if (J.l(sub, "distributor_id") == J.l(c, "id")) subs.add(subAreaRow(st, sub));
                JsonObject row = Delivery.ceeRow(st, c, Orders.filter(Orders.today(st), "cee_id", J.l(c, "id")));
                row.add("subarea", subs);
                // one row per sub-area of the CEE, one CEE's rows together (NonmilkDataActivity groups them)
                if (subs.size() == 0) {
                    row.addProperty("area_name", "");
                    out.add(row);
                }
                for (int i = 0; i < subs.size(); i++) {
                    out.add(J.map(row.deepCopy(), subs.get(i).getAsJsonObject(), "area_id", "area_id", "area_name", "area_name",
                            "sub_area_id", "sub_area_id", "sub_area_name", "sub_area_name", "sub_area", "sub_area"));
                }
            }
            return out;
        });

        // the CEEs of the user's hubs with their non-milk blocks
        s.get("/api/distributor/nonMilkDistributorsDetailsNew/{userId}/{slot_id}", r -> {
            Set<Long> hubs = Delivery.hubsOf(st, r.p("userId"));
            JsonArray out = new JsonArray();
            for (JsonObject c : Delivery.ceesOf(st, hubs)) {
                JsonArray list = new JsonArray();
                StringBuilder names = new StringBuilder();
                for (JsonObject b : st.where("blocks", "nonmilk_cee_id", J.s(c, "id"))) {
                    if (!Store.active(b) || !inHubs(st, hubs, b)) continue;
                    JsonObject so = st.byId("societies", J.s(b, "society_id"));
                    names.append(names.length() == 0 ? "" : ", ").append(so == null ? "" : J.s(so, "name") + " ").append(J.s(b, "block"));
                    list.add(J.o("block_id", J.l(b, "id"), "blocks", J.s(b, "block"), "society_id", J.l(b, "society_id"),
                            "society_name", so == null ? "" : J.s(so, "name"), "distributors_id", J.l(c, "id"), "distributors_name", J.s(c, "name")));
                }
                JsonObject row = Delivery.ceeRow(st, c, Delivery.lines(st, r.pi("slot_id"), "cee_id", J.l(c, "id")));
                row.addProperty("blocks", names.toString());
                row.add("liststore", list);
                out.add(row);
            }
            return out;
        });

        // every block of the user's hubs with its non-milk CEE (Subareadto keys)
        s.get("/api/distributor/nonMilkAllAddressDetailsNew/{userId}", r -> {
            Set<Long> hubs = Delivery.hubsOf(st, r.p("userId"));
            JsonArray out = new JsonArray();
            for (JsonObject b : st.t("blocks")) {
                if (!Store.active(b) || !inHubs(st, hubs, b)) continue;
                JsonObject so = st.byId("societies", J.s(b, "society_id"));
                JsonObject sub = st.byId("sub_areas", J.s(so, "subarea_id"));
                JsonObject area = sub == null ? null : st.byId("areas", J.s(sub, "area_id"));
                JsonObject cee = st.byId("cees", J.s(b, "nonmilk_cee_id"));
                JsonObject center = area == null ? null : st.byId("centers", J.s(area, "center_id"));
                JsonObject vendor = st.byId("vendors", J.s(b, "vendor_id"));
                out.add(J.o("block_id", J.l(b, "id"), "block_name", J.s(b, "block"), "society_id", J.l(so, "id"), "society_name", J.s(so, "name"),
                        "subarea_id", sub == null ? 0 : J.l(sub, "id"), "subarea_name", sub == null ? "" : J.s(sub, "name"),
                        "area_id", area == null ? 0 : J.l(area, "id"), "area_name", area == null ? "" : J.s(area, "name"),
                        "center_id", area == null ? 0 : J.l(area, "center_id"), "center_name", center == null ? "" : J.s(center, "name"),
                        "city_id", area == null ? 0 : J.l(area, "city_id"), "status", J.s(b, "status"),
                        "distributors_id", cee == null ? 0 : J.l(cee, "id"), "distributors_name", cee == null ? "" : J.s(cee, "name"),
                        "vendor_id", vendor == null ? 0 : J.l(vendor, "id"), "vendor_name", vendor == null ? "" : J.s(vendor, "name"),
                        "selected", false, "selectedall", false));
            }
            return out;
        });

        // ---- changes ----

        // non-milk blocks handed to a CEE (nondeliverylist / nonmilkdelivery_data / cee_mapping rows with block_id)
        s.put("/api/distributor/changeNonMilkDistributorBlockNew", r -> {
            JsonObject b = r.body();
            JsonObject to = Delivery.cee(st, J.s(b, "distributors_id"));
            List<JsonObject> rows = J.list(J.a(b, "nondeliverylist"));
            rows.addAll(J.list(J.a(b, "nonmilkdelivery_data")));
            rows.addAll(J.list(J.a(b, "cee_mapping")));
            java.util.Map<Long, List<Long>> byBefore = new java.util.LinkedHashMap<>();
            for (JsonObject row : rows) {
                JsonObject blk = st.byId("blocks", J.s(row, "block_id"));
                if (blk == null || J.l(blk, "nonmilk_cee_id") == J.l(to, "id")) continue;
                byBefore.computeIfAbsent(J.l(blk, "nonmilk_cee_id"), k -> new ArrayList<>()).add(J.l(blk, "id"));
                blk.addProperty("nonmilk_cee_id", J.l(to, "id"));
            }
            if (byBefore.isEmpty()) throw ApiError.bad("Please select at least one block.");
            for (java.util.Map.Entry<Long, List<Long>> e : byBefore.entrySet()) {
                history(st, "nonmilk_blocks", J.l(b, "user_id"), st.byId("cees", e.getKey()), to, e.getValue(), J.l(b, "slot_id"));
            }
            b.addProperty("msg", "Blocks assigned to " + J.s(to, "name") + ".");
            return b;
        });

        // blocks of societies handed to one CEE (delivery_data rows with their blocks);
        // mapping_type 0 milk, 1 non-milk, 2 both
        s.put("/api/distributor/changeDistributorBlock", r -> {
            JsonObject b = r.body();
            JsonObject to = Delivery.cee(st, J.s(b, "distributors_id"));
            int type = J.i(b, "mapping_type");
            java.util.Map<String, List<Long>> moved = new java.util.LinkedHashMap<>();
            for (JsonObject row : J.list(J.a(b, "delivery_data"))) {
                for (JsonObject x : J.list(J.a(row, "blocks"))) {
                    JsonObject blk = st.byId("blocks", J.l(x, "id") > 0 ? J.s(x, "id") : J.s(x, "block_id"));
                    if (blk == null) continue;
                    for (String field : type == 0 ? new String[]{"milk_cee_id"} : type == 1 ? new String[]{"nonmilk_cee_id"} : new String[]{"milk_cee_id", "nonmilk_cee_id"}) {
                        if (J.l(blk, field) == J.l(to, "id")) continue;
                        moved.computeIfAbsent(field + "/" + J.l(blk, field), k -> new ArrayList<>()).add(J.l(blk, "id"));
                        blk.addProperty(field, J.l(to, "id"));
                    }
                }
            }
            if (moved.isEmpty()) throw ApiError.bad("Please select at least one block.");
            for (java.util.Map.Entry<String, List<Long>> e : moved.entrySet()) {
                String[] k = e.getKey().split("/");
                history(st, k[0].equals("milk_cee_id") ? "milk_blocks" : "nonmilk_blocks", J.l(b, "user_id"), st.byId("cees", k[1]), to, e.getValue(), 0);
            }
            return b;
        });

        // all non-milk blocks of one CEE go to another
        s.put("/api/distributor/changeNonMilkDistributorToDistributor", r -> {
            JsonObject b = r.body();
            JsonObject from = Delivery.cee(st, J.l(b, "old_distributor") > 0 ? J.s(b, "old_distributor") : J.s(b, "before_cee_id"));
            JsonObject to = Delivery.cee(st, J.l(b, "new_distributor") > 0 ? J.s(b, "new_distributor") : J.s(b, "after_cee_id"));
            List<Long> moved = new ArrayList<>();
            for (JsonObject blk : st.where("blocks", "nonmilk_cee_id", J.s(from, "id"))) {
                blk.addProperty("nonmilk_cee_id", J.l(to, "id"));
                moved.add(J.l(blk, "id"));
            }
            if (moved.isEmpty()) throw ApiError.bad(J.s(from, "name") + " has no non-milk blocks.");
            history(st, "nonmilk_blocks", J.l(b, "user_id"), from, to, moved, J.l(b, "slot_id"));
            JsonObject out = J.copy(b);
            out.addProperty("msg", moved.size() + " blocks moved to " + J.s(to, "name") + ".");
            return out;
        });

        // sub-areas (with their blocks' non-milk delivery) handed to a CEE (NonmilkfinalActivity: delivery_datas rows with subarea lists)
        s.put("/api/distributor/changeDistributorSubArea", r -> {
            JsonObject b = r.body();
            JsonObject to = Delivery.cee(st, J.s(b, "distributors_id"));
            java.util.Map<Long, List<Long>> byBefore = new java.util.LinkedHashMap<>();
            int subs = 0;
            for (JsonObject row : J.list(J.a(b, "delivery_datas"))) {
                for (JsonObject pick : J.list(J.a(row, "subarea"))) {
                    JsonObject sub = st.need("sub_areas", J.s(pick, "sub_area_id"), "Sub area not found.");
                    sub.addProperty("distributor_id", J.l(to, "id"));
                    subs++;
                    for (JsonObject so : st.where("societies", "subarea_id", J.s(sub, "id"))) {
                        for (JsonObject blk : st.where("blocks", "society_id", J.s(so, "id"))) {
                            if (J.l(blk, "nonmilk_cee_id") == J.l(to, "id")) continue;
                            byBefore.computeIfAbsent(J.l(blk, "nonmilk_cee_id"), k -> new ArrayList<>()).add(J.l(blk, "id"));
                            blk.addProperty("nonmilk_cee_id", J.l(to, "id"));
                        }
                    }
                }
            }
            if (subs == 0) throw ApiError.bad("Please add at least one area or subarea");
            for (java.util.Map.Entry<Long, List<Long>> e : byBefore.entrySet()) {
                history(st, "nonmilk_blocks", J.l(b, "user_id"), st.byId("cees", e.getKey()), to, e.getValue(), 0);
            }
            b.addProperty("msg", subs + " sub areas assigned to " + J.s(to, "name") + ".");
            return b;
        });

        // a CEE's name and mobile change (the CEE is found by its old mobile)
        s.put("/api/distributor/changeDistributorMobileName", r -> {
            JsonObject b = r.body();
            JsonObject c = st.one("cees", "mobile", J.s(b, "oldMobile"));
            if (c == null) throw ApiError.notFound(Auth.NO_CEE);
            String mobile = J.s(b, "newMobile") != null ? J.s(b, "newMobile") : J.s(b, "mobile");
            // the screens compare this text and then name the CEE who holds the number
            JsonObject holder = mobile == null ? null : st.one("cees", "mobile", mobile.trim());
            if (holder != null && J.l(holder, "id") != J.l(c, "id")) {
                return J.o("msg", "Mobile number already exists.", "name", J.s(holder, "name"), "mobile", J.s(holder, "mobile"));
            }
            if (mobile != null && !mobile.equals(J.s(c, "mobile"))) Admin.uniqueMobile(st, "cees", mobile, J.l(c, "id"));
            JsonObject before = J.copy(c);
            if (J.s(b, "name") != null && !J.s(b, "name").trim().isEmpty()) c.addProperty("name", J.s(b, "name").trim());
            if (mobile != null) c.addProperty("mobile", mobile.trim());
            history(st, "rename", J.l(b, "id"), before, c, new ArrayList<>(), 0);
            JsonObject out = J.copy(b);
            out.addProperty("msg", "Delivery boy updated.");
            return out;
        });

        s.get("/api/distributor/changeDistributorDetails/{userId}", r -> historyOf(st, r.p("userId"), 0, "rename"));
        s.get("api/distributor/blockUpdateDetails/{userId}", r -> historyOf(st, r.p("userId"), 0, "milk_blocks"));
        s.get("/api/distributor/nonmilkblockUpdateDetailsNew/{userId}/{slot_id}", r -> historyOf(st, r.p("userId"), r.pl("slot_id"), "nonmilk_blocks"));
        s.get("api/distributor/SubAreaUpdateDetails/{userId}", r -> historyOf(st, r.p("userId"), 0, "nonmilk_blocks"));

        s.put("/api/distributor/revertMobileName", r -> revert(st, r.body(), "rename"));
        s.put("api/distributor/revertBlocks", r -> revert(st, r.body(), "milk_blocks"));
        s.put("/api/distributor/revertnonMilkBlocksNew", r -> revert(st, r.body(), "nonmilk_blocks"));
    }
}
