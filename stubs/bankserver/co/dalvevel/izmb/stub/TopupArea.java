/*
 * Bank server stand-in: the bank's value-added services for mobile phones (TopupApi
 * getTopupOptions, topup; PinService getPinOptions, purchasePin; InternetPackageService
 * fetchPackages, purchasePackage: the packages offered for a number, by SIM type and duration, and
 * one bought for it; GiftCardService initGiftCardPurchase, purchaseGiftCard: a gift card number
 * charged with an amount, started and then paid) and the customer's transaction report that lists
 * what was bought, and the other payments made through the app (Bank.transactions: transfers,
 * bills, donations) (TransactionApi fetchTransactions). The options list, per operator, the top-up
 * amounts and charge PINs the bank sells. A purchase is paid from a card (its PIN2, encrypted with
 * the device secret, CVV2 and expiry must be right) or from a deposit of the logged-in customer
 * (its transfer password and the SMS ticket issued for it, as TransferArea checks them), lowers
 * the balance of the deposit it is paid from (a line on its statement), and is kept with its
 * tracking code (and a charge PIN's code and serial), newest first in the report.
 */
package co.dalvevel.izmb.stub;

import co.dalvevel.izmb.stub.BankServer.ApiError;
import co.dalvevel.izmb.stub.BankServer.Call;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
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

    /** Charge PINs sold: serviceId -> operator and amount (rials). */
    private static final Map<String, Object[]> PINS = new LinkedHashMap<>();

    static {
        for (String operator : new String[]{"MCI", "MTN", "RTL"})
            for (long amount : new long[]{10000, 20000, 50000})
                PINS.put(operator + "-" + amount, new Object[]{operator, amount});
    }

    private static final Map<String, String> OPERATOR_NAMES = Map.of("MCI", "همراه اول", "MTN", "ایرانسل", "RTL", "رایتل");

    /** What each kind of purchase is called on the statement of the deposit it is paid from. */
    private static final Map<String, String> KIND_NAMES = Map.of("TOP_UP", "خرید شارژ مستقیم", "CHARGE_CODE", "خرید کد شارژ",
            "INTERNET_PACKAGE", "خرید بسته اینترنت", "GIFT", "شارژ کارت هدیه");

    /** Internet packages: SIM types, durations, and per duration the volume (GB) and price (rials), for each SIM type. */
    private static final String[][] SIM_TYPES = {{"PREPAID", "اعتباری"}, {"POSTPAID", "دائمی"}};
    private static final String[][] DURATIONS = {{"DAILY", "روزانه"}, {"WEEKLY", "هفتگی"}, {"MONTHLY", "ماهانه"}};
    private static final long[][] VOLUMES_AND_PRICES = {{1, 50000}, {5, 150000}, {20, 400000}};

    private final Bank bank;
    private final TransferArea transfers;
    /** Gift card charges started: txSerial -> gift card number, amount, trace code. */
    private final Map<String, String[]> giftCharges = new HashMap<>();
    /** Package lists handed out: requestId -> the operator and mobile number they were fetched for. */
    private final Map<String, String[]> packageRequests = new HashMap<>();
    /** Every payment made (Bank.record): what was bought, its amount, the source paid from and its tracking code. */
    final List<JsonObject> purchases;

    TopupArea(Bank bank, TransferArea transfers) {
        this.bank = bank;
        this.transfers = transfers;
        this.purchases = bank.transactions;
    }

    void register(BankServer server) {
        server.route("GET", "auto/bank-gateway/bank/{bank}/topup-options", this::topupOptions);
        server.route("POST", "vas/{bank}/purchase/topup", this::topup);
        server.route("GET", "auto/bank-gateway/bank/{bank}/charge-pin-options", this::pinOptions);
        server.route("POST", "vas/{bank}/purchase/pin/{amount}", this::purchasePin);
        server.route("POST", "auto/report/transactions/{page}/{size}", this::transactions);
        server.route("POST", "auto/phone/packages/fetch", this::fetchPackages);
        server.route("POST", "phone/purchase/package", this::purchasePackage);
        server.route("POST", "giftcard/nocontext/v2/purchase/init/smart/{amount}", this::initGiftCard);
        server.route("POST", "giftcard/nocontext/v2/purchase/do/{txSerial}", this::purchaseGiftCard);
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
        JsonObject purchase = pay(call.device(), request.getAsJsonObject("paymentInfo"), mobile, amount, "TOP_UP");
        purchase.addProperty("operator", operator);
        purchase.addProperty("mobile", mobile);
        JsonObject response = BankServer.ok();
        response.addProperty("externalTxId", Bank.string(purchase, "followupCode"));
        return response;
    }

    /** -> PinOptionsResponse: items of title, serviceId, amount, operatorType. */
    private JsonElement pinOptions(Call call) {
        bank.checkSwift(call.var("bank"));
        call.device();
        JsonArray items = new JsonArray();
        for (Map.Entry<String, Object[]> pin : PINS.entrySet()) {
            JsonObject item = new JsonObject();
            item.addProperty("title", "شارژ " + OPERATOR_NAMES.get((String) pin.getValue()[0]));
            item.addProperty("serviceId", pin.getKey());
            item.addProperty("amount", (Long) pin.getValue()[1]);
            item.addProperty("operatorType", (String) pin.getValue()[0]);
            items.add(item);
        }
        JsonObject response = BankServer.ok();
        response.add("items", items);
        return response;
    }

    /** PinPurchaseRequest (serviceId, paymentInfo, description) -> PinPurchaseResponse (pinCode, chargeSerial, followupCode). */
    private JsonElement purchasePin(Call call) {
        bank.checkSwift(call.var("bank"));
        JsonObject request = call.json();
        Object[] pin = PINS.get(Bank.string(request, "serviceId"));
        long amount = Long.parseLong(call.var("amount"));
        if (pin == null || (Long) pin[1] != amount) throw new ApiError(400, "invalid.service", "این شارژ فروخته نمی‌شود");
        JsonObject purchase = pay(call.device(), request.getAsJsonObject("paymentInfo"), Bank.string(request, "serviceId"), amount, "CHARGE_CODE");
        purchase.addProperty("operator", (String) pin[0]);
        purchase.addProperty("serviceId", Bank.string(request, "serviceId"));
        purchase.addProperty("chargePin", Crypto.digits(16));
        purchase.addProperty("chargeSerial", Crypto.digits(10));
        JsonObject response = BankServer.ok();
        response.addProperty("pinCode", Bank.string(purchase, "chargePin"));
        response.addProperty("chargeSerial", Bank.string(purchase, "chargeSerial"));
        response.addProperty("followupCode", Bank.string(purchase, "followupCode"));
        return response;
    }

    /**
     * FetchPackagesRequest (operatorType, mobile) -> FetchPackagesResponse: data of requestId,
     * products (id, description, duration, price, productType), productTypes and durationTypes.
     */
    private JsonElement fetchPackages(Call call) {
        call.device();
        JsonObject request = call.json();
        String operator = Bank.string(request, "operatorType");
        String mobile = Bank.string(request, "mobile");
        if (!OPERATOR_NAMES.containsKey(operator) || mobile == null || !mobile.matches("09\\d{9}"))
            throw new ApiError(400, "invalid.mobile", "شماره موبایل یا اپراتور معتبر نیست");
        JsonArray types = new JsonArray();
        JsonArray durations = new JsonArray();
        JsonArray products = new JsonArray();
        for (String[] duration : DURATIONS) {
            JsonObject item = new JsonObject();
            item.addProperty("persianTitle", duration[1]);
            item.addProperty("englishTitle", duration[0]);
            durations.add(item);
        }
        for (String[] sim : SIM_TYPES) {
            JsonObject type = new JsonObject();
            type.addProperty("id", sim[0]);
            type.addProperty("persianTitle", sim[1]);
            types.add(type);
            for (int d = 0; d < DURATIONS.length; d++) {
                long[] volume = VOLUMES_AND_PRICES[d];
                JsonObject product = new JsonObject();
                product.addProperty("id", operator + "-" + sim[0] + "-" + DURATIONS[d][0]);
                product.addProperty("description", "بسته " + volume[0] + " گیگ " + DURATIONS[d][1] + " " + OPERATOR_NAMES.get(operator));
                product.addProperty("duration", DURATIONS[d][0]);
                product.addProperty("price", volume[1]);
                product.add("productType", type);
                products.add(product);
            }
        }
        String requestId = Crypto.random(16);
        packageRequests.put(requestId, new String[]{operator, mobile});
        JsonObject data = new JsonObject();
        data.addProperty("requestId", requestId);
        data.add("products", products);
        data.add("productTypes", types);
        data.add("durationTypes", durations);
        JsonObject response = BankServer.ok();
        response.add("data", data);
        return response;
    }

    /**
     * PurchasePackageRequest (paymentInfo: bank, cardNumber, cardExpiryDate, cardCvv2, pin,
     * amount; packageData: destinationNumber, paymentServiceProviderId, operatorType, refCode) ->
     * PurchasePackageResponse (followupCode). The package must be one of the list fetched for
     * that number (refCode), at its price.
     */
    private JsonElement purchasePackage(Call call) {
        Bank.Device device = call.device();
        JsonObject request = call.json();
        JsonObject payment = request.getAsJsonObject("paymentInfo");
        JsonObject data = request.getAsJsonObject("packageData");
        bank.checkSwift(Bank.string(payment, "bank"));
        String[] fetched = packageRequests.get(Bank.string(data, "refCode"));
        String id = Bank.string(data, "paymentServiceProviderId");
        String mobile = Bank.string(data, "destinationNumber");
        if (fetched == null || !fetched[1].equals(mobile) || id == null || !id.startsWith(fetched[0] + "-"))
            throw new ApiError(400, "invalid.package", "بسته انتخاب‌شده معتبر نیست");
        long price = -1;
        for (int d = 0; d < DURATIONS.length; d++) if (id.endsWith("-" + DURATIONS[d][0])) price = VOLUMES_AND_PRICES[d][1];
        long amount = Long.parseLong(Bank.string(payment, "amount"));
        if (price != amount) throw new ApiError(400, "invalid.amount", "مبلغ بسته درست نیست");
        JsonObject purchase = payByCard(device, bank.customerByMobile(device.user.mobile), Bank.string(payment, "cardNumber"),
                Bank.string(payment, "pin"), Bank.string(payment, "cardCvv2"), Bank.string(payment, "cardExpiryDate"), amount, "INTERNET_PACKAGE");
        purchase.addProperty("mobile", mobile);
        purchase.addProperty("operator", fetched[0]);
        purchase.addProperty("packageCode", id);
        JsonObject response = BankServer.ok();
        response.addProperty("followupCode", Bank.string(purchase, "followupCode"));
        return response;
    }

    /** InitGiftCardRequest (giftCardType: the gift card's number, amount) -> InitGiftCardResponse (txSerial, traceCode). */
    private JsonElement initGiftCard(Call call) {
        call.device();
        JsonObject request = call.json();
        String giftCard = Bank.string(request, "giftCardType");
        long amount = Long.parseLong(call.var("amount"));
        if (giftCard == null || !giftCard.matches("\\d{16}")) throw new ApiError(400, "invalid.gift.card", "شماره کارت هدیه معتبر نیست");
        if (amount <= 0 || request.get("amount").getAsLong() != amount) throw new ApiError(400, "invalid.amount", "مبلغ معتبر نیست");
        String txSerial = Crypto.random(20);
        String traceCode = Crypto.digits(6);
        giftCharges.put(txSerial, new String[]{giftCard, String.valueOf(amount), traceCode});
        JsonObject response = BankServer.ok();
        response.addProperty("txSerial", txSerial);
        response.addProperty("traceCode", traceCode);
        return response;
    }

    /**
     * PurchaseGiftCardRequest -> PurchaseGiftCardResponse (followupCode, amount). The app sends the
     * paying card's PAN under transactionRef, the started charge's trace code under amount and the
     * card's PIN2 (encrypted with the device secret) under pan, beside cvv2 and expireDate.
     */
    private JsonElement purchaseGiftCard(Call call) {
        Bank.Device device = call.device();
        JsonObject request = call.json();
        String[] charge = giftCharges.get(call.var("txSerial"));
        if (charge == null || !charge[2].equals(Bank.string(request, "amount")))
            throw new ApiError(400, "invalid.transaction", "تراکنش کارت هدیه یافت نشد؛ دوباره تلاش کنید");
        long amount = Long.parseLong(charge[1]);
        JsonObject purchase = payByCard(device, bank.customerByMobile(device.user.mobile), Bank.string(request, "transactionRef"),
                Bank.string(request, "pan"), Bank.string(request, "cvv2"), Bank.string(request, "expireDate"), amount, "GIFT");
        giftCharges.remove(call.var("txSerial"));
        purchase.addProperty("serial", charge[0]);
        JsonObject response = BankServer.ok();
        response.addProperty("followupCode", Bank.string(purchase, "followupCode"));
        response.addProperty("amount", amount);
        return response;
    }

    /**
     * TransactionsRequest (cif, from, to, types) -> TransactionsResponse: the payments of the
     * customer with that cif (of the device's own mobile number), of those types, saved after from
     * and before to, newest first, one page.
     */
    private JsonElement transactions(Call call) {
        Bank.Customer customer = bank.customerByMobile(call.device().user.mobile);
        JsonObject request = call.json();
        String cif = Bank.string(request, "cif");
        Long from = request.has("from") && !request.get("from").isJsonNull() ? request.get("from").getAsLong() : null;
        Long to = request.has("to") && !request.get("to").isJsonNull() ? request.get("to").getAsLong() : null;
        List<String> types = new ArrayList<>();
        if (request.has("types") && request.get("types").isJsonArray())
            for (JsonElement type : request.getAsJsonArray("types")) types.add(type.getAsString());
        int page = Integer.parseInt(call.var("page"));
        int size = Integer.parseInt(call.var("size"));
        List<JsonObject> found = new ArrayList<>();
        for (int i = purchases.size() - 1; i >= 0; i--) {
            JsonObject purchase = purchases.get(i);
            long date = purchase.get("date").getAsLong();
            if (customer == null || !customer.cif.equals(Bank.string(purchase, "cif"))) continue;
            if (cif != null && !"none".equals(cif) && !cif.equals(customer.cif)) continue;
            if ((!types.isEmpty() && !types.contains(Bank.string(purchase, "kind"))) || (from != null && date < from) || (to != null && date >= to)) continue;
            found.add(purchase);
        }
        JsonArray items = new JsonArray();
        for (int i = page * size; i < Math.min(found.size(), (page + 1) * size); i++) {
            JsonObject purchase = found.get(i);
            JsonObject item = new JsonObject();
            item.addProperty("id", purchases.indexOf(purchase) + 1);
            item.addProperty("transactionType", Bank.string(purchase, "kind"));
            item.addProperty("transactionStatus", "SUCCEED");
            item.addProperty("cif", customer.cif);
            item.add("amount", purchase.get("amount"));
            item.add("saveDate", purchase.get("date"));
            item.add("lastUpdateDate", purchase.get("date"));
            JsonObject source = new JsonObject();
            source.addProperty("value", Bank.string(purchase, "source"));
            source.addProperty("sourceType", Bank.string(purchase, "sourceType"));
            item.add("source", source);
            for (String field : new String[]{"followupCode", "mobile", "operator", "chargePin", "chargeSerial", "serviceId", "packageCode", "serial", "pin",
                    "destination", "description", "billCode", "payCode", "title"})
                if (purchase.has(field)) item.add(field, purchase.get(field));
            items.add(item);
        }
        JsonObject response = BankServer.ok();
        response.add("items", items);
        return response;
    }

    /**
     * Pays the amount from the VasPaymentInfo's source: a card ("card": PIN2, CVV2 and expiry
     * checked) or a deposit of the customer whose bank session the bankToken names (its transfer
     * password and the SMS ticket issued for what is bought, e.g. a charge PIN's service id, and the amount).
     */
    JsonObject pay(Bank.Device device, JsonObject paymentInfo, String destination, long amount, String kind) {
        Bank.Session session = bank.session(Bank.string(paymentInfo, "bankToken"), device);
        String source = Bank.string(paymentInfo, "source");
        if ("card".equals(Bank.string(paymentInfo, "type")))
            return payByCard(device, session.customer, source, Bank.string(paymentInfo, "sourcePin"),
                    Bank.string(paymentInfo, "sourceCvv2"), Bank.string(paymentInfo, "sourceExpiration"), amount, kind);
        Bank.Deposit deposit = session.customer.deposit(source);
        transfers.authorize(session, device, deposit, destination, amount, Bank.string(paymentInfo, "txPass"), Bank.string(paymentInfo, "ticket"));
        return charge(session.customer, deposit, source, "ACCOUNT", amount, kind);
    }

    /** Pays from a card whose PIN2 (encrypted with the device secret), CVV2 and expiry are right. */
    JsonObject payByCard(Bank.Device device, Bank.Customer customer, String pan, String pin, String cvv2, String expiration, long amount, String kind) {
        Bank.Card card = bank.card(pan, device, pin, cvv2, expiration);
        return charge(customer, card.deposit, pan, "CARD", amount, kind);
    }

    /** Lowers the deposit's balance by the amount and keeps the purchase, which it returns. */
    private JsonObject charge(Bank.Customer customer, Bank.Deposit deposit, String source, String sourceType, long amount, String kind) {
        if (amount <= 0) throw new ApiError(400, "invalid.amount", "مبلغ معتبر نیست");
        if (deposit.availableBalance() < amount) throw new ApiError(400, "insufficient.balance", "موجودی کافی نیست");
        Bank.turnover(deposit, -amount, KIND_NAMES.get(kind), null);
        JsonObject purchase = bank.record(customer, kind, source, sourceType, amount);
        Bank.log(kind + " of " + amount + " paid from " + source + ", balance of " + deposit.depositNumber + " now " + deposit.balance);
        return purchase;
    }

    private static boolean contains(long[] values, long value) {
        for (long v : values) if (v == value) return true;
        return false;
    }
}
