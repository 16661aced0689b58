/*
 * Bank server stand-in: the bank's merchant payment gateway (PurchaseApi purchaseHistory and
 * asyncPay). A merchant's purchase (seed.json: purchases, each with its reference, serial, amount,
 * merchant and terminal) is looked up by merchant code and reference; the lookup gives it a trace
 * number. It is paid once, by card: as PurchaseRepository fills PurchaseRequest, the card number is
 * its amount (and bank), the serial its customerId, the trace number its session, the PIN2
 * (encrypted with the device secret) its billNumber, the CVV2 its payId and the expiry its
 * description; the HMAC header is CryptoUtils.hmacForUser over T and those fields. The purchase's
 * amount is taken from the card's deposit.
 */
package co.dalvevel.izmb.stub;

import co.dalvevel.izmb.stub.BankServer.ApiError;
import co.dalvevel.izmb.stub.BankServer.Call;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class GatewayArea {

    /** A merchant's purchase as the gateway keeps it. */
    static final class Purchase {
        String ref;
        String serial;
        long amount;
        String merchantCode;
        String merchantTitle;
        String terminalCode;
        String terminalTitle;
        String redirectUrl;
        transient String traceNumber;
        transient boolean paid;
    }

    private final Bank bank;

    GatewayArea(Bank bank) {
        this.bank = bank;
    }

    void register(BankServer server) {
        server.route("GET", "{merchantCode}/nocontext/v2/purchase/history/{txSerial}", this::history);
        server.route("POST", "{merchantCode}/{terminalCode}/v2/purchase/async/pay/{txSerial}", this::pay);
    }

    /** -> PurchaseInfoResponse. */
    private JsonElement history(Call call) {
        call.device();
        Purchase purchase = purchase(call);
        if (purchase.traceNumber == null) purchase.traceNumber = Crypto.digits(12);
        JsonObject transaction = new JsonObject();
        transaction.addProperty("amount", purchase.amount);
        transaction.addProperty("serial", purchase.serial);
        JsonObject response = BankServer.ok();
        response.add("transaction", transaction);
        response.addProperty("purchaseStatus", purchase.paid ? "PAID" : "WAITING");
        response.addProperty("traceNumber", purchase.traceNumber);
        response.addProperty("merchantTitle", purchase.merchantTitle);
        response.addProperty("merchantCode", purchase.merchantCode);
        response.addProperty("terminalTitle", purchase.terminalTitle);
        response.addProperty("terminalCode", purchase.terminalCode);
        response.addProperty("redirectUrl", purchase.redirectUrl);
        return response;
    }

    /** PurchaseRequest, headers HMAC and T -> PurchaseResponse. */
    private synchronized JsonElement pay(Call call) {
        Bank.Device device = call.device();
        Purchase purchase = purchase(call);
        JsonObject request = call.json();
        String pan = Bank.string(request, "amount");
        String pin = Bank.string(request, "billNumber");
        String cvv2 = Bank.string(request, "payId");
        String expiration = Bank.string(request, "description");
        if (!purchase.terminalCode.equals(call.var("terminalCode")) || !purchase.serial.equals(Bank.string(request, "customerId"))
                || purchase.traceNumber == null || !purchase.traceNumber.equals(Bank.string(request, "session")))
            throw new ApiError(400, "invalid.purchase", "اطلاعات خرید نامعتبر است");
        if (!SignatureArea.hmac(device.secret, call.header("T") + purchase.traceNumber + pan + pin + cvv2 + expiration).equals(call.header("HMAC")))
            throw new ApiError(400, "invalid.hmac", "امضای درخواست نامعتبر است");
        if (purchase.paid) throw new ApiError(400, "purchase.paid", "این خرید قبلاً پرداخت شده است");
        Bank.Card card = bank.card(pan, device, pin, cvv2, expiration);
        if (purchase.amount > card.deposit.availableBalance()) throw new ApiError(400, "insufficient.balance", "موجودی کافی نیست");
        Bank.turnover(card.deposit, -purchase.amount, "خرید اینترنتی", purchase.merchantTitle);
        purchase.paid = true;
        JsonObject response = BankServer.ok();
        response.addProperty("amount", purchase.amount);
        response.addProperty("followupCode", Crypto.digits(10));
        return response;
    }

    private Purchase purchase(Call call) {
        for (Purchase purchase : bank.seed.purchases)
            if (purchase.ref.equals(call.var("txSerial")) && purchase.merchantCode.equals(call.var("merchantCode"))) return purchase;
        throw new ApiError(404, "purchase.not.found", "خرید یافت نشد");
    }
}
