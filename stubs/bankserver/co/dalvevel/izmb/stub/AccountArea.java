/*
 * Bank server stand-in: the customer's account security (CustomerService getSecurityConditions,
 * changePassword, changeSecondPassword, changeUsername; AuthApi getDevices, disableDevice). The
 * conditions a new password, transfer password or username must meet are the bank's (seed.json
 * securityConditions), and a change is refused when the current password (decrypted with the
 * device secret, or, for a username change, proven by the Hmac header signed with that secret)
 * is wrong or the new value breaks them; a change made is kept, so a later login needs it. The
 * devices are those registered for the device user's mobile number (with the ones the seed says
 * were registered before); disabling one drops it, its session and its bank logins, so a later
 * list lacks it.
 */
package co.dalvevel.izmb.stub;

import co.dalvevel.izmb.stub.BankServer.ApiError;
import co.dalvevel.izmb.stub.BankServer.Call;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.regex.Pattern;

final class AccountArea {

    private final Bank bank;

    AccountArea(Bank bank) {
        this.bank = bank;
        // the devices each customer registered before (RegisterRequest JSON)
        for (Bank.Customer customer : bank.seed.customers)
            for (JsonObject device : customer.devices) bank.addDevice(new Bank.Registration(customer.mobile, device));
    }

    void register(BankServer server) {
        server.route("GET", "auto/auth/noauth/security-conditions/{service}", this::conditions);
        server.route("POST", "bank/{bank}/customer/{username}/change-pass", call -> changePassword(call, false));
        server.route("POST", "bank/{bank}/customer/{username}/change-second-pass", call -> changePassword(call, true));
        server.route("POST", "bank/{bank}/customer/{username}/change", this::changeUsername);
        server.route("GET", "profile/devices", this::devices);
        server.route("DELETE", "profile/devices/{uuid}", this::disableDevice);
    }

    /** -> SecurityConditionsResponse (items: id, regex, title, isMatch) of the service. */
    private JsonElement conditions(Call call) {
        JsonElement items = bank.seed.securityConditions.get(call.var("service"));
        if (items == null) throw new ApiError(404, "not.found", "سرویس یافت نشد");
        JsonObject response = new JsonObject();
        response.add("items", items);
        return response;
    }

    /** ChangePasswordRequest (bankToken, password, newPassword, both encrypted) -> ChangePasswordResponse. */
    private JsonElement changePassword(Call call, boolean transferPassword) {
        Bank.Customer customer = customer(call);
        JsonObject request = call.json();
        Bank.Device device = call.device();
        String current = device.decrypt(Bank.string(request, "password"));
        String wanted = device.decrypt(Bank.string(request, "newPassword"));
        if (!(transferPassword ? customer.transferPassword : customer.password).equals(current))
            throw new ApiError(400, "invalid.password", transferPassword ? "رمز انتقال فعلی اشتباه است" : "رمز عبور فعلی اشتباه است");
        check(transferPassword ? "ChangeTransferPassword" : "ChangePassword", wanted);
        if (transferPassword) {
            customer.transferPassword = wanted;
        } else {
            customer.password = wanted;
            customer.passwordSetAt = System.currentTimeMillis();
            customer.passwordChangeRequired = false;
        }
        return BankServer.ok();
    }

    /**
     * ChangeUsernameRequest (bankToken, username, password: an encrypted empty transfer password,
     * newUsername), headers Hmac (the device secret's HMAC-SHA256 of T + login password +
     * newUsername + that password) and T -> ChangeUsernameResponse.
     */
    private JsonElement changeUsername(Call call) {
        Bank.Customer customer = customer(call);
        JsonObject request = call.json();
        String wanted = Bank.string(request, "newUsername");
        String signed = call.header("T") + customer.password + wanted + Bank.string(request, "password");
        if (!SignatureArea.hmac(call.device().secret, signed).equals(call.header("Hmac")))
            throw new ApiError(400, "invalid.password", "رمز عبور اشتباه است");
        check("ChangeUsername", wanted);
        if (bank.customerByUsername(wanted) != null) throw new ApiError(400, "username.taken", "این نام کاربری قبلا ثبت شده است");
        customer.username = wanted;
        customer.usernameChangeRequired = false;
        return BankServer.ok();
    }

    /** -> DeviceListResponse: the devices registered for the user's mobile number, the asking one first. */
    private JsonElement devices(Call call) {
        Bank.Device asking = call.device();
        JsonArray items = new JsonArray();
        items.add(item(asking));
        for (Bank.Device device : asking.user.devices) if (device != asking) items.add(item(device));
        JsonObject response = BankServer.ok();
        response.add("items", items);
        return response;
    }

    /** -> DeviceDisableResponse; the device of the user's with that id loses its session and bank logins. */
    private JsonElement disableDevice(Call call) {
        Bank.User user = call.device().user;
        Bank.Device device = null;
        for (Bank.Device registered : user.devices) if (registered.uuid.equals(call.var("uuid"))) device = registered;
        if (device == null) throw new ApiError(404, "not.found", "دستگاه یافت نشد");
        user.devices.remove(device);
        bank.devices.remove(device.token);
        final Bank.Device removed = device;
        bank.sessions.values().removeIf(session -> session.device == removed);
        return BankServer.ok();
    }

    private static JsonObject item(Bank.Device device) {
        JsonObject about = new JsonObject();
        about.addProperty("id", device.registeredAt);
        about.addProperty("os", Bank.string(device.registration, "platform"));
        about.addProperty("uniqueIdentity", device.uuid);
        about.addProperty("name", Bank.string(device.registration, "model"));
        about.addProperty("firstRegisterTime", device.registeredAt);
        about.addProperty("lastRegisterTime", device.registeredAt);
        JsonObject item = new JsonObject();
        item.addProperty("id", device.registeredAt);
        item.add("device", about);
        item.addProperty("appVersion", Bank.string(device.registration, "buildVersion"));
        item.addProperty("status", "ACTIVE");
        item.addProperty("registerDate", device.registeredAt);
        item.addProperty("firstRegisterDate", device.registeredAt);
        return item;
    }

    /** The customer of the bank session the bankToken names, who must be the path's username. */
    private Bank.Customer customer(Call call) {
        bank.checkSwift(call.var("bank"));
        Bank.Customer customer = bank.session(Bank.string(call.json(), "bankToken"), call.device()).customer;
        if (!customer.username.equals(call.var("username"))) throw new ApiError(403, "forbidden", "دسترسی مجاز نیست");
        return customer;
    }

    /** The new value must meet each of the service's conditions (its regex found exactly when isMatch). */
    private void check(String service, String value) {
        if (value == null) throw new ApiError(400, "invalid.value", "مقدار جدید معتبر نیست");
        for (JsonElement element : bank.seed.securityConditions.getAsJsonArray(service)) {
            JsonObject condition = element.getAsJsonObject();
            if (Pattern.compile(Bank.string(condition, "regex")).matcher(value).find() != condition.get("isMatch").getAsBoolean())
                throw new ApiError(400, "security.condition", Bank.string(condition, "title"));
        }
    }
}
