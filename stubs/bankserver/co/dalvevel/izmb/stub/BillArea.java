/*
 * Bank server stand-in: bill payment and charity (BillPaymentApi payBills, CharityService
 * getCharities and donate). A payment from a card needs the card's PIN2 (encrypted with the device
 * secret), CVV2 and expiry; one from a deposit needs the customer's bank session, the deposit,
 * the transfer password and the SMS ticket issued for it (TransferArea: for bills, the first bill's
 * "billId#paymentId" and amount; for a donation, the charity's service id and the amount).
 * Each bill is checked as Iranian bills carry their check digits (the bill id's last digit over
 * the digits before it; the payment id's second-to-last digit over its own digits before it, its
 * last digit over the bill id followed by the payment id; weights 2..7 from the right, mod 11), its
 * amount is read from the payment id (the digits before the last five, in thousands), and a bill
 * already paid is refused. The bills paid lower the balance of the source's deposit; each gets a
 * follow-up code in the answer's items, one per bill in the request's order. A donation to one of
 * the bank's charities (seed.json) lowers the source's balance the same way. Each bill paid and
 * each donation is kept for the transaction report (Bank.record: BILL with its bill and payment
 * ids, CHARITY with the charity's service id and title).
 */
package co.dalvevel.izmb.stub;

import co.dalvevel.izmb.stub.BankServer.ApiError;
import co.dalvevel.izmb.stub.BankServer.Call;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashSet;
import java.util.Set;

final class BillArea {

    private final Bank bank;
    /** Bill id and payment id of every bill paid. */
    private final Set<String> paid = new HashSet<>();
    private final TransferArea transfers;

    BillArea(Bank bank, TransferArea transfers) {
        this.bank = bank;
        this.transfers = transfers;
    }

    void register(BankServer server) {
        server.route("POST", "bank/{bank}/bills/pay", this::pay);
        server.route("GET", "bank/{bank}/charities", this::charities);
        server.route("POST", "vas/{bank}/donate/{amount}", this::donate);
    }

    /** PayBillsRequest (paymentInfo, bills) -> PayBillsResponse (items: status, message, followupCode per bill). */
    private synchronized JsonElement pay(Call call) {
        bank.checkSwift(call.var("bank"));
        Bank.Device device = call.device();
        JsonObject request = call.json();
        JsonObject info = request.getAsJsonObject("paymentInfo");
        // the SMS ticket was issued for the first bill, as the app asks for it
        JsonObject first = request.getAsJsonArray("bills").get(0).getAsJsonObject();
        Bank.Deposit deposit = source(device, info, Bank.string(first, "billId") + "#" + Bank.string(first, "paymentId"),
                amount(Bank.string(first, "paymentId")));
        JsonArray items = new JsonArray();
        long total = 0;
        for (JsonElement element : request.getAsJsonArray("bills")) {
            JsonObject bill = element.getAsJsonObject();
            String key = Bank.string(bill, "billId") + "/" + Bank.string(bill, "paymentId");
            JsonObject item = new JsonObject();
            String error = check(Bank.string(bill, "billId"), Bank.string(bill, "paymentId"));
            if (error == null && paid.contains(key)) error = "این قبض قبلا پرداخت شده است";
            if (error == null && deposit.availableBalance() < amount(Bank.string(bill, "paymentId")))
                error = "موجودی کافی نیست";
            if (error != null) {
                item.addProperty("status", 400);
                item.addProperty("message", error);
            } else {
                long amount = amount(Bank.string(bill, "paymentId"));
                Bank.turnover(deposit, -amount, "پرداخت قبض", Bank.string(bill, "billId"));
                total += amount;
                paid.add(key);
                JsonObject transaction = record(device, info, "BILL", amount);
                transaction.addProperty("billCode", Bank.string(bill, "billId"));
                transaction.addProperty("payCode", Bank.string(bill, "paymentId"));
                item.addProperty("status", 200);
                item.addProperty("message", "پرداخت شد");
                item.add("followupCode", transaction.get("followupCode"));
            }
            items.add(item);
        }
        Bank.log("bills paid from " + deposit.depositNumber + ": " + total);
        JsonObject response = BankServer.ok();
        response.add("items", items);
        return response;
    }

    /** -> CharitiesResponse (items: serviceId, title). */
    private JsonElement charities(Call call) {
        bank.checkSwift(call.var("bank"));
        call.device();
        JsonObject response = BankServer.ok();
        response.add("items", bank.seed.charities);
        return response;
    }

    /**
     * DonateRequest (amount: the charity's service id, as CharityActivity sends it; paymentInfo)
     * with the amount in the path -> DonateResponse (title of the charity, followupCode).
     */
    private synchronized JsonElement donate(Call call) {
        bank.checkSwift(call.var("bank"));
        JsonObject request = call.json();
        JsonObject charity = null;
        for (JsonElement element : bank.seed.charities)
            if (element.getAsJsonObject().get("serviceId").getAsString().equals(Bank.string(request, "amount")))
                charity = element.getAsJsonObject();
        if (charity == null) throw new ApiError(404, "not.found", "موسسه خیریه یافت نشد");
        long amount = Long.parseLong(call.var("amount"));
        Bank.Deposit deposit = source(call.device(), request.getAsJsonObject("paymentInfo"), Bank.string(request, "amount"), amount);
        if (amount <= 0) throw new ApiError(400, "invalid.amount", "مبلغ نامعتبر است");
        if (deposit.availableBalance() < amount) throw new ApiError(400, "insufficient.balance", "موجودی کافی نیست");
        Bank.turnover(deposit, -amount, "کمک به خیریه", charity.get("title").getAsString());
        Bank.log("donated " + amount + " from " + deposit.depositNumber + " to " + charity.get("title").getAsString());
        JsonObject transaction = record(call.device(), request.getAsJsonObject("paymentInfo"), "CHARITY", amount);
        transaction.add("serviceId", charity.get("serviceId"));
        transaction.add("title", charity.get("title"));
        JsonObject response = BankServer.ok();
        response.add("title", charity.get("title"));
        response.add("followupCode", transaction.get("followupCode"));
        return response;
    }

    /**
     * The deposit a payment comes from: a card ("card": its PIN2, CVV2 and expiry must match) or one
     * of the session customer's deposits ("normal": its transfer password and the SMS ticket issued
     * for this destination and amount).
     */
    private Bank.Deposit source(Bank.Device device, JsonObject info, String destination, long amount) {
        Bank.Session session = bank.session(Bank.string(info, "bankToken"), device);
        if ("card".equals(Bank.string(info, "type"))) {
            return bank.card(Bank.string(info, "source"), device, Bank.string(info, "sourcePin"),
                    Bank.string(info, "sourceCvv2"), Bank.string(info, "sourceExpiration")).deposit;
        }
        Bank.Deposit deposit = session.customer.deposit(Bank.string(info, "source"));
        transfers.authorize(session, device, deposit, destination, amount, Bank.string(info, "txPass"), Bank.string(info, "ticket"));
        return deposit;
    }

    /** Keeps the payment from the paymentInfo's source (a card or a deposit) for the transaction report. */
    private JsonObject record(Bank.Device device, JsonObject info, String kind, long amount) {
        return bank.record(bank.session(Bank.string(info, "bankToken"), device).customer, kind, Bank.string(info, "source"),
                "card".equals(Bank.string(info, "type")) ? "CARD" : "ACCOUNT", amount);
    }

    /** Null when the bill id and payment id carry right check digits, else why not. */
    private static String check(String billId, String paymentId) {
        if (billId == null || !billId.matches("\\d{6,13}") || checkDigit(billId.substring(0, billId.length() - 1)) != billId.charAt(billId.length() - 1) - '0')
            return "شناسه قبض نامعتبر است";
        String pid = paymentId == null ? "" : paymentId.replaceFirst("^0+", "");
        if (!pid.matches("\\d{6,13}") || checkDigit(pid.substring(0, pid.length() - 2)) != pid.charAt(pid.length() - 2) - '0'
                || checkDigit(billId + pid.substring(0, pid.length() - 1)) != pid.charAt(pid.length() - 1) - '0')
            return "شناسه پرداخت نامعتبر است";
        return null;
    }

    private static int checkDigit(String digits) {
        int sum = 0;
        for (int i = 0; i < digits.length(); i++)
            sum += (digits.charAt(digits.length() - 1 - i) - '0') * (2 + i % 6);
        int remainder = 11 - sum % 11;
        return remainder > 9 ? 0 : remainder;
    }

    /** The payment id without its last five digits, in thousands of rials. */
    static long amount(String paymentId) {
        return Long.parseLong(paymentId.substring(0, paymentId.length() - 5)) * 1000;
    }
}
