/*
 * Bank server stand-in: the push-notification service, under /push/ (PushApi createUser, joinApp,
 * loginUser). A device creates its push user (a random username and password the app keeps),
 * joins the app with its push token, then logs that user in.
 */
package co.dalvevel.izmb.stub;

import co.dalvevel.izmb.stub.BankServer.ApiError;
import co.dalvevel.izmb.stub.BankServer.Call;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.UUID;

final class PushArea {

    private final Bank bank;

    PushArea(Bank bank) {
        this.bank = bank;
    }

    void register(BankServer server) {
        server.route("POST", "push/users/create", this::createUser);
        server.route("POST", "push/apps/join", this::joinApp);
        server.route("POST", "push/users/login", this::loginUser);
    }

    /** Form (full_name, username, password, mobile) -> JoinAppResponse with the new user_id. */
    private JsonElement createUser(Call call) {
        Map<String, String> form = call.form();
        if (form.get("username") == null || bank.pushUsers.containsKey(form.get("username")))
            throw new ApiError(400, "duplicate.username", "نام کاربری تکراری است");
        JsonObject user = new JsonObject();
        user.addProperty("user_id", UUID.randomUUID().toString());
        user.addProperty("password", form.get("password"));
        user.addProperty("full_name", form.get("full_name"));
        user.addProperty("mobile", form.get("mobile"));
        bank.pushUsers.put(form.get("username"), user);
        JsonObject response = BankServer.ok();
        response.addProperty("user_id", Bank.string(user, "user_id"));
        return response;
    }

    /** JoinAppRequest (device_uuid, onesignal_token, app_id, ...) -> JoinAppResponse. */
    private JsonElement joinApp(Call call) {
        JsonObject request = call.json();
        if (Bank.string(request, "device_uuid") == null) throw new ApiError(400, "invalid.device", "شناسه دستگاه خالی است");
        Bank.log("push: device " + Bank.string(request, "device_uuid") + " joined app " + Bank.string(request, "app_id"));
        JsonObject response = BankServer.ok();
        response.addProperty("app_id", Bank.string(request, "app_id"));
        response.addProperty("device_uuid", Bank.string(request, "device_uuid"));
        return response;
    }

    /** Form (username, password) -> JoinAppResponse of that push user. */
    private JsonElement loginUser(Call call) {
        Map<String, String> form = call.form();
        JsonObject user = bank.pushUsers.get(form.get("username"));
        if (user == null || !Bank.string(user, "password").equals(form.get("password")))
            throw new ApiError(401, "invalid.credentials", "نام کاربری یا رمز عبور اشتباه است");
        JsonObject response = BankServer.ok();
        response.addProperty("user_id", Bank.string(user, "user_id"));
        return response;
    }
}
