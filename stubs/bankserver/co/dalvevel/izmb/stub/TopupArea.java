/*
 * Bank server stand-in: the bank's value-added services for mobile phones (TopupApi
 * getTopupOptions, topup). The options list, per operator, the top-up amounts the bank sells; a
 * purchase is paid from a card (its PIN2, encrypted with the device secret, CVV2 and expiry must
 * be right) or from a deposit of the logged-in customer, lowers the balance of the deposit it is
 * paid from, and is kept with its tracking code.
 */
package co.dalvevel.izmb.stub;

import co.dalvevel.izmb.stub.BankServer.ApiError;
import co.dalvevel.izmb.stub.BankServer.Call;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class TopupArea {

    /** Operator -> the top-up amounts sold for it (rials), in the order of the app's OperatorType. */
    private static final Map<String, long[]> TOPUP_AMOUNTS = new LinkedHashMap<>();

    static {
        TOPUP_AMOUNTS.put("MCI", new long[]{10000, 20000, 50000, 100000, 200000});
        TOPUP_AMOUNTS.put("MTN", new long[]{10000, 20000, 50000, 100000, 200000});
        TOPUP_AMOUNTS.put("RTL", new long[]{20000, 50000, 100000});
    }

    private final Bank bank;
    /** Every purchase made: what was bought, its amount, the source paid from and its tracking code. */
    final List<JsonObject> purchases = new ArrayList<>();

    TopupArea(Bank bank) {
        this.bank = bank;
    }

    void register(BankServer server) {
        server.route("GET", "auto/bank-gateway/bank/{bank}/topup-options", this::topupOptions);
        server.route("POST", "vas/{bank}/purchase/topup", this::topup);
    }

    /** -> TopupOptionResponse: items of operatorType with their amounts. */
    private JsonElement topupOptions(Call call) {
        bank.checkSwift(call.var("bank"));
        call.device();
        JsonArray items = new JsonArray();
        for (Map.Entry<String, long[]> operator : TOPUP_AMOUNTS.entrySet()) {
            JsonObject item = new JsonObject();
            item.addProperty("operatorType", operator.getKey());
            JsonArray amounts = new JsonArray();
            for (long amount : operator.getValue()) amounts.add(amount);
            item.add("amounts", amounts);
            items.add(item);
        }
        JsonObject response = BankServer.ok();
        response.add("items", items);
        return response;
    }

    /** TopupRequest (operatorType, mobile, amount, paymentInfo) -> TopupResponse (externalTxId). */
    private JsonElement topup(Call call) {
        bank.checkSwift(call.var("bank"));
        JsonObject request = call.json();
        String operator = Bank.string(request, "operatorType");
        String mobile = Bank.string(request, "mobile");
        long amount = request.get("amount").getAsLong();
        long[] amounts = TOPUP_AMOUNTS.get(operator);
        if (amounts == null || mobile == null || !mobile.matches("09\\d{9}"))
            throw new ApiError(400, "invalid.mobile", "شماره موبایل یا اپراتور معتبر نیست");
        if (!contains(amounts, amount)) throw new ApiError(400, "invalid.amount", "این مبلغ شارژ فروخته نمی‌شود");
        JsonObject purchase = pay(call.device(), request.getAsJsonObject("paymentInfo"), amount, "topup");
        purchase.addProperty("operator", operator);
        purchase.addProperty("mobile", mobile);
        JsonObject response = BankServer.ok();
        response.addProperty("externalTxId", Bank.string(purchase, "followupCode"));
        return response;
    }

    /**
     * Pays the amount from the VasPaymentInfo's source: a card ("card": PIN2, CVV2 and expiry
     * checked) or a deposit of the customer whose bank session the bankToken names. Lowers the
     * deposit's balance and keeps the purchase, which it returns.
     */
    JsonObject pay(Bank.Device device, JsonObject paymentInfo, long amount, String kind) {
        Bank.Session session = bank.session(Bank.string(paymentInfo, "bankToken"), device);
        String source = Bank.string(paymentInfo, "source");
        Bank.Deposit deposit;
        if ("card".equals(Bank.string(paymentInfo, "type"))) {
            Bank.Card card = bank.card(source);
            String expiration = Bank.string(paymentInfo, "sourceExpiration");
            if (!card.pin2.equals(device.decrypt(Bank.string(paymentInfo, "sourcePin")))
                    || !card.cvv2.equals(Bank.string(paymentInfo, "sourceCvv2"))
                    || expiration == null || !card.expiration.equals(expiration.replaceAll("\\D", "")))
                throw new ApiError(400, "invalid.card", "اطلاعات کارت اشتباه است");
            deposit = card.deposit;
        } else {
            deposit = session.customer.deposit(source);
        }
        if (amount <= 0) throw new ApiError(400, "invalid.amount", "مبلغ معتبر نیست");
        if (deposit.availableBalance() < amount) throw new ApiError(400, "insufficient.balance", "موجودی کافی نیست");
        deposit.balance -= amount;
        JsonObject purchase = new JsonObject();
        purchase.addProperty("kind", kind);
        purchase.addProperty("cif", session.customer.cif);
        purchase.addProperty("source", source);
        purchase.addProperty("amount", amount);
        purchase.addProperty("date", System.currentTimeMillis());
        purchase.addProperty("followupCode", Crypto.digits(12));
        purchases.add(purchase);
        Bank.log(kind + " of " + amount + " paid from " + source + ", balance of " + deposit.depositNumber + " now " + deposit.balance);
        return purchase;
    }

    private static boolean contains(long[] values, long value) {
        for (long v : values) if (v == value) return true;
        return false;
    }
}
