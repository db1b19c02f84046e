// Part of the community server stand-in (see CommunityServer): DC-cons. The packages (kind "dccon_packages":
// {package_idx, title, description, main_img, mandu}), their DC-cons (kind "dccon_details": {detail_idx,
// package_idx, title, img}; ReplyArea's dccon_detail.php reads the same kind for a reply's DC-con) and the
// packages each user has (kind "dccon_owned": {user_id, package_idx, order}; those with an order are in
// use, in that order). Buying is a purchase, which this stand-in can't take: it is refused as unpaid
// unless kind "dccon_payments" holds a payment {user_id, package_idx}, which nothing but a test's own call
// puts there.
package community.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

final class DcconArea implements Area {

    static final String NOT_PAID = "The purchase was not paid.";

    @Override
    public void register(Map<String, Endpoint> endpoints) {
        endpoints.put("dccon_list.php", this::list);
        endpoints.put("dccon_save.php", this::save);
        endpoints.put("dccon_packages.php", this::packages);
        endpoints.put("dccon_package.php", this::detail);
        endpoints.put("dccon_buy.php", this::buy);
    }

    /** The user's packages: those in use by their order, then the others. */
    private static List<JsonObject> owned(Store store, String user, boolean inUse) {
        List<JsonObject> owned = new ArrayList<>();
        for (JsonObject record : store.list("dccon_owned")) {
            if (user.equals(Json.str(record, "user_id")) && record.has("order") == inUse) {
                owned.add(record);
            }
        }
        owned.sort(Comparator.comparingInt(record -> inUse ? record.get("order").getAsInt() : 0));
        return owned;
    }

    private static JsonObject owning(Store store, String user, String packageIdx) {
        for (JsonObject record : store.list("dccon_owned")) {
            if (user.equals(Json.str(record, "user_id")) && packageIdx.equals(Json.str(record, "package_idx"))) {
                return record;
            }
        }
        return null;
    }

    private static JsonArray items(Store store, List<JsonObject> owned) {
        JsonArray items = new JsonArray();
        for (JsonObject record : owned) {
            JsonObject pack = store.find("dccon_packages", "package_idx", Json.str(record, "package_idx"));
            items.add(Json.obj("package_idx", pack.get("package_idx"), "title", Json.str(pack, "title"), "img", Json.str(pack, "main_img")));
        }
        return items;
    }

    /** GET: the logged-in user's packages in use and the others (success: empty result and cause). */
    private Object list(Call call) throws Status {
        String user = call.requireUser();
        JsonObject answer = Json.result("", "");
        answer.add("use_list", items(call.store, owned(call.store, user, true)));
        answer.add("unuse_list", items(call.store, owned(call.store, user, false)));
        return answer;
    }

    /** POST package_idx (comma-separated): these of the user's packages are in use, in this order; the others not. */
    private Object save(Call call) throws Status {
        String user = call.requireUser();
        String[] ids = call.require("package_idx").split(",");
        for (String id : ids) {
            if (owning(call.store, user, id) == null) {
                return Json.result(false, "You don't have this DC-con.");
            }
        }
        for (JsonObject record : owned(call.store, user, true)) {
            record.remove("order");
        }
        for (int i = 0; i < ids.length; i++) {
            owning(call.store, user, ids[i]).addProperty("order", i);
        }
        return Json.result("true", "");
    }

    /** GET: the packages in use as tabs, and for each its DC-cons. */
    private Object packages(Call call) throws Status {
        String user = call.requireUser();
        List<JsonObject> inUse = owned(call.store, user, true);
        JsonArray list = new JsonArray();
        for (JsonObject record : inUse) {
            JsonArray details = new JsonArray();
            for (JsonObject detail : call.store.list("dccon_details")) {
                if (Json.str(record, "package_idx").equals(Json.str(detail, "package_idx"))) {
                    details.add(detail);
                }
            }
            list.add(details);
        }
        JsonObject answer = Json.result("true", "");
        answer.add("tab", items(call.store, inUse));
        answer.add("list", list);
        return answer;
    }

    /**
     * GET idx: the package of the DC-con with that detail index, else the package with that index;
     * its info (get_state "1": the logged-in user has it) and its DC-cons' images.
     */
    private Object detail(Call call) throws Status {
        String idx = call.require("idx");
        JsonObject detail = call.store.find("dccon_details", "detail_idx", idx);
        String packageIdx = detail != null ? Json.str(detail, "package_idx") : idx;
        JsonObject pack = call.store.find("dccon_packages", "package_idx", packageIdx);
        if (pack == null) {
            return Json.result(false, "The DC-con does not exist.");
        }
        String user = call.user();
        boolean has = user != null && owning(call.store, user, packageIdx) != null;
        JsonArray images = new JsonArray();
        for (JsonObject item : call.store.list("dccon_details")) {
            if (packageIdx.equals(Json.str(item, "package_idx"))) {
                images.add(Json.obj("img", Json.str(item, "img")));
            }
        }
        JsonObject answer = Json.result(true, "");
        answer.add("info", Json.GSON.toJsonTree(List.of(Json.obj("package_idx", packageIdx, "title", Json.str(pack, "title"),
                "description", Json.str(pack, "description"), "main_img", Json.str(pack, "main_img"),
                "mandu", Json.str(pack, "mandu"), "get_state", has ? "1" : "0"))));
        answer.add("detail", images);
        return answer;
    }

    /** POST package_idx: the logged-in user buys the package, which takes a payment for it (see the top). */
    private Object buy(Call call) throws Status {
        String user = call.requireUser();
        String packageIdx = call.require("package_idx");
        if (call.store.find("dccon_packages", "package_idx", packageIdx) == null) {
            return Json.result(false, "The DC-con does not exist.");
        }
        if (owning(call.store, user, packageIdx) != null) {
            return Json.result(false, "You already have this DC-con.");
        }
        if (!call.store.list("dccon_payments").removeIf(p -> user.equals(Json.str(p, "user_id")) && packageIdx.equals(Json.str(p, "package_idx")))) {
            return Json.result(false, NOT_PAID);
        }
        call.store.list("dccon_owned").add(Json.obj("user_id", user, "package_idx", Integer.parseInt(packageIdx)));
        return Json.result("true", "Bought.");
    }
}
