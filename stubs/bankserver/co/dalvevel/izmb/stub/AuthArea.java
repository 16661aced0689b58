/*
 * Bank server stand-in: the auth and profile service (AuthApi register, verify, getProfile;
 * ClubService getClubInfo, getClubToken). A mobile number registers a device and gets a code by
 * "SMS" (the server log); the code coming back verifies the device, which then gets its session
 * (token, and the contract that carries its secret) that every later call sends as Basic
 * token:uuid. The profile and club answers come from the bank customer with that mobile number;
 * a mobile number that is no customer's gets, as its club info, the message the app keeps for it.
 * The customers' club (CustomersClubService saveQrCodeContent, on the club's base URL) keeps the
 * content of a club QR code the customer scanned, once per customer, and answers with the
 * customer's name and club score.
 */
package co.dalvevel.izmb.stub;

import co.dalvevel.izmb.stub.BankServer.ApiError;
import co.dalvevel.izmb.stub.BankServer.Call;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.Period;
import java.time.ZoneId;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

final class AuthArea {

    private static final ZoneId TEHRAN = ZoneId.of("Asia/Tehran");
    private static final String NO_CUSTOMER = "شماره موبایل موجود نمی باشد";

    private final Bank bank;
    /** The club QR codes' contents each customer (cif) has saved. */
    private final Map<String, Set<String>> clubCodes = new HashMap<>();

    AuthArea(Bank bank) {
        this.bank = bank;
    }

    void register(BankServer server) {
        server.route("POST", "auto/auth/noauth/register", this::registerDevice);
        server.route("POST", "auto/auth/noauth/verify", this::verify);
        server.route("POST", "profile", this::profile);
        server.route("GET", "profile/club", this::club);
        server.route("GET", "profile/external-access-token", this::externalAccessToken);
        server.route("POST", "club/mobileservices/SaveQRCodeContent", this::saveClubCode);
    }

    /** RegisterRequest (username is the mobile number) -> RegisterResponse; the code goes by SMS. */
    private JsonElement registerDevice(Call call) {
        JsonObject request = call.json();
        String mobile = Bank.string(request, "username");
        if (mobile == null || !mobile.matches("09\\d{9}")) throw new ApiError(400, "invalid.mobile", "شماره موبایل معتبر نیست");
        Bank.Registration registration = new Bank.Registration(mobile, request);
        bank.registrations.put(mobile, registration);
        bank.sms(mobile, "همراه بانک\nرمز فعال‌سازی: " + registration.code);
        JsonObject response = BankServer.ok();
        response.addProperty("mobileNumber", mobile);
        response.addProperty("uuid", registration.uuid);
        response.addProperty("firstLogin", !bank.users.containsKey(mobile));
        return response;
    }

    /**
     * Form (deviceId, pushToken, sdkVersion, username, code, contract, token) -> VerifyResponse. The
     * app's verification screen hands on the registration's uuid as username, the mobile number as
     * code and the SMS code as contract.
     */
    private JsonElement verify(Call call) {
        Map<String, String> form = call.form();
        Bank.Registration registration = bank.registrations.get(form.get("code"));
        if (registration == null || !registration.uuid.equals(form.get("username"))
                || !registration.code.equals(form.get("contract")))
            throw new ApiError(400, "invalid.code", "کد فعال‌سازی اشتباه است");
        bank.registrations.remove(registration.mobile);
        Bank.Device device = bank.addDevice(registration);
        device.pushToken = form.get("pushToken");
        device.osVersion = form.get("sdkVersion");
        JsonObject response = BankServer.ok();
        response.addProperty("token", device.token);
        response.addProperty("contract", Crypto.encrypt(device.secret, device.token));
        response.addProperty("now", System.currentTimeMillis());
        return response;
    }

    /** Form (pushToken, osVersion) -> ProfileResponse of the device's user. */
    private JsonElement profile(Call call) {
        Bank.Device device = call.device();
        Map<String, String> form = call.form();
        if (form.containsKey("pushToken")) device.pushToken = form.get("pushToken");
        if (form.containsKey("osVersion")) device.osVersion = form.get("osVersion");
        Bank.User user = device.user;
        Bank.Customer customer = bank.customerByMobile(user.mobile);
        JsonObject response = BankServer.ok();
        response.addProperty("uuid", user.uuid);
        response.addProperty("mobileNumber", user.mobile);
        response.addProperty("username", user.mobile);
        response.addProperty("deviceCount", user.devices.size());
        response.addProperty("unreadCount", customer == null ? 0 : customer.unreadCount());
        if (customer != null) {
            response.addProperty("name", customer.name);
            response.addProperty("email", customer.email);
            response.add("clubInfo", clubInfo(customer));
        } else response.add("clubInfo", new ApiError(404, "not.found", NO_CUSTOMER).toJson());
        return response;
    }

    /** ClubInfoResponse; a mobile number that is no customer's gets the message the app keeps as club info. */
    private JsonElement club(Call call) {
        Bank.Customer customer = bank.customerByMobile(call.device().user.mobile);
        if (customer == null) throw new ApiError(404, "not.found", NO_CUSTOMER);
        return clubInfo(customer);
    }

    /** CustomersClubRequest (Input: the club QR code's content, PartnerUsername: the user's mobile number) -> SaveQRResponse. */
    private JsonElement saveClubCode(Call call) {
        call.device();
        JsonObject request = call.json();
        Bank.Customer customer = bank.customerByMobile(Bank.string(request, "PartnerUsername"));
        if (customer == null) throw new ApiError(404, "not.found", NO_CUSTOMER);
        if (!clubCodes.computeIfAbsent(customer.cif, cif -> new HashSet<>()).add(Bank.string(request, "Input")))
            throw new ApiError(400, "code.saved", "این کد قبلا در باشگاه مشتریان ثبت شده است");
        JsonObject response = BankServer.ok();
        response.addProperty("message", "کد در باشگاه مشتریان " + customer.name + " ثبت شد؛ امتیاز شما: " + customer.club.get("score").getAsLong());
        return response;
    }

    /** ClubTokenResponse: a token the destination sync accepts as "bearer <token>". */
    private JsonElement externalAccessToken(Call call) {
        Bank.Device device = call.device();
        String token = Crypto.random(32);
        bank.clubTokens.put(token, device);
        JsonObject response = BankServer.ok();
        response.addProperty("data", token);
        return response;
    }

    private static JsonObject clubInfo(Bank.Customer customer) {
        JsonObject info = BankServer.ok();
        for (Map.Entry<String, JsonElement> field : customer.club.entrySet()) info.add(field.getKey(), field.getValue());
        info.addProperty("fullName", customer.name);
        info.addProperty("cif", customer.cif);
        info.addProperty("genderType", customer.gender);
        LocalDate birth = Instant.ofEpochMilli(customer.club.get("birthDate").getAsLong()).atZone(TEHRAN).toLocalDate();
        info.addProperty("age", Period.between(birth, LocalDate.now(TEHRAN)).getYears());
        return info;
    }
}
