/*
 * Bank server stand-in: the bank's internet-banking login (CustomerService getToken, getLoginTicket,
 * twoPhaseLogin). Username and password (the password encrypted with the device secret) open a
 * bank session whose id the app sends as bankToken; for a customer with two-phase login they open
 * a temporary session instead, whose login ticket goes to the customer's mobile by SMS (the log)
 * and, typed back, opens the bank session.
 */
package co.dalvevel.izmb.stub;

import co.dalvevel.izmb.stub.BankServer.ApiError;
import co.dalvevel.izmb.stub.BankServer.Call;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;

final class CustomerArea {

    private final Bank bank;

    CustomerArea(Bank bank) {
        this.bank = bank;
    }

    void register(BankServer server) {
        server.route("POST", "bank/{bank}/token", this::token);
        server.route("POST", "auto/bank-gateway/customer/login-ticket", this::loginTicket);
        server.route("POST", "auto/bank-gateway/customer/tow-phase-login", this::twoPhaseLogin);
    }

    /** TokenRequest (username, password) -> TokenResponse (not a BasicResponse). */
    private JsonElement token(Call call) {
        bank.checkSwift(call.var("bank"));
        Bank.Device device = call.device();
        JsonObject request = call.json();
        Bank.Customer customer = bank.customerByUsername(Bank.string(request, "username"));
        if (customer == null || !customer.password.equals(device.decrypt(Bank.string(request, "password"))))
            throw new ApiError(400, "invalid.credentials", "نام کاربری یا رمز عبور اشتباه است");
        JsonObject response = new JsonObject();
        response.addProperty("code", customer.cif);
        response.addProperty("name", customer.name);
        response.addProperty("foreignName", customer.foreignName);
        response.addProperty("gender", customer.gender);
        if (customer.lastLoginDate != null) response.addProperty("lastLoginDate", Instant.ofEpochMilli(customer.lastLoginDate.getTime()).toString());
        response.addProperty("usernameChangeRequired", customer.usernameChangeRequired);
        response.addProperty("passwordChangeRequired", customer.passwordChangeRequired);
        response.addProperty("passwordChangeDaysLeft", customer.passwordChangeDaysLeft());
        Bank.Session session = bank.openSession(customer, device, customer.twoPhaseLogin);
        if (session.temporary) {
            response.addProperty("tmpSessionId", session.id);
        } else {
            response.addProperty("sessionID", session.id);
            response.addProperty("encryptCode", session.encryptCode());
        }
        return response;
    }

    /** LoginTicketRequest (username: the temporary session id) -> LoginTicketResponse; the ticket goes by SMS. */
    private JsonElement loginTicket(Call call) {
        Bank.Session session = bank.temporarySession(Bank.string(call.json(), "username"), call.device());
        session.ticket = Crypto.digits(6);
        bank.sms(session.customer.mobile, "همراه بانک\nرمز بلیت امنیتی ورود: " + session.ticket);
        return BankServer.ok();
    }

    /** TwoPhaseLoginRequest (username: the temporary session id, password: the ticket) -> TwoPhaseLoginResponse. */
    private JsonElement twoPhaseLogin(Call call) {
        JsonObject request = call.json();
        Bank.Session temporary = bank.temporarySession(Bank.string(request, "username"), call.device());
        if (temporary.ticket == null || !temporary.ticket.equals(Bank.string(request, "password")))
            throw new ApiError(400, "invalid.ticket", "بلیت امنیتی اشتباه است");
        bank.sessions.remove(temporary.id);
        Bank.Session session = bank.openSession(temporary.customer, temporary.device, false);
        JsonObject response = BankServer.ok();
        response.addProperty("sessionID", session.id);
        response.addProperty("encryptCode", session.encryptCode());
        return response;
    }
}
