/*
 * Bank server stand-in: the app's own service data (VersionApi getVersionInfo, LayoutService
 * getDynamicWidgets). The version answer describes the latest version, required when the
 * installed one is older than the oldest still served; the layout answer is the services-tab
 * widgets of the asked section for Android, in their order.
 */
package co.dalvevel.izmb.stub;

import co.dalvevel.izmb.stub.BankServer.Call;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class AppArea {

    private final Bank bank;

    AppArea(Bank bank) {
        this.bank = bank;
    }

    void register(BankServer server) {
        server.route("GET", "auto/version/android/{versionCode}", this::version);
        server.route("GET", "auto/lv/layout/{section}/android", this::layout);
    }

    /** -> VersionInfoResponse (data: VersionInfo). */
    private JsonElement version(Call call) {
        int installed = Integer.parseInt(call.var("versionCode"));
        JsonObject latest = bank.seed.version.deepCopy();
        int oldestServed = latest.remove("minVersionCode").getAsInt();
        latest.addProperty("versionStatus", installed < oldestServed ? "REQUIRED" : "OPTIONAL");
        JsonObject response = BankServer.ok();
        response.add("data", latest);
        return response;
    }

    /** -> DynamicWidgetsResponse (items: DynamicWidgetItem). */
    private JsonElement layout(Call call) {
        call.device();
        List<JsonObject> widgets = new ArrayList<>();
        for (JsonElement widget : bank.seed.widgets) {
            JsonObject item = widget.getAsJsonObject();
            if (call.var("section").equals(Bank.string(item, "section")) && "android".equals(Bank.string(item, "platform")))
                widgets.add(item);
        }
        widgets.sort(Comparator.comparingInt(item -> item.get("ord").getAsInt()));
        JsonArray items = new JsonArray();
        widgets.forEach(items::add);
        JsonObject response = BankServer.ok();
        response.add("items", items);
        return response;
    }
}
