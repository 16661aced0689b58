/*
 * Bank server stand-in: the notifier (NotificationApi fetchNotificationMessages, ChaparApi
 * notificationDetail). The messages are those kept for the customer with the device's mobile
 * number, newest first, of the asked types, one page (offset, length) at a time; a channel (the
 * news) answers the items the bank posted on it.
 */
package co.dalvevel.izmb.stub;

import co.dalvevel.izmb.stub.BankServer.ApiError;
import co.dalvevel.izmb.stub.BankServer.Call;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

final class MoreArea {

    private final Bank bank;

    MoreArea(Bank bank) {
        this.bank = bank;
    }

    void register(BankServer server) {
        server.route("GET", "auto/notifier/messages/{offset}/{length}", this::messages);
        server.route("GET", "auto/notifier/message/{id}", this::channel);
    }

    /** types (comma-joined MessageType names) -> NotificationMessages (items: NotificationMessage). */
    private JsonElement messages(Call call) {
        Bank.Customer customer = bank.customerByMobile(call.device().user.mobile);
        List<String> types = call.query("types") == null ? null : Arrays.asList(call.query("types").split(","));
        List<JsonObject> found = new ArrayList<>();
        if (customer != null)
            for (JsonObject message : customer.notifications)
                if (types == null || types.contains(Bank.string(message, "type"))) found.add(message);
        found.sort(Comparator.comparingLong((JsonObject message) -> message.get("createDate").getAsLong()).reversed());
        int offset = Integer.parseInt(call.var("offset"));
        int end = Math.min(found.size(), offset + Integer.parseInt(call.var("length")));
        JsonArray items = new JsonArray();
        for (int i = offset; i < end; i++) {
            found.get(i).addProperty("read", true);
            items.add(found.get(i));
        }
        JsonObject response = new JsonObject();
        response.add("items", items);
        return response;
    }

    /** -> NotificationDetail (items: NewsItem) of the channel. */
    private JsonElement channel(Call call) {
        call.device();
        JsonElement items = bank.seed.channels.get(call.var("id"));
        if (items == null) throw new ApiError(404, "not.found", "پیامی یافت نشد");
        JsonObject response = new JsonObject();
        response.add("items", items.deepCopy());
        return response;
    }
}
