/*
 * Bank server stand-in: transfers (TransferApi getTransferReasons, getTransferLimits,
 * createTransferTicket, getDestinationOwnerByCard, transferByCard, getDestinationOwnerByDeposit,
 * transferByDeposit, interbankTransferByDeposit, getInterbankStatements, changeAchTransferStatus;
 * ClubService getWidgetToken for the 'pol' gateway page). A card transfer takes the source card's
 * PIN2 (encrypted with the device secret), CVV2 and expiry and moves the amount from the card's
 * deposit to the destination card's (or deposit's) within the bank. A deposit transfer takes the
 * customer's transfer password and the ticket the bank sent by SMS (the log) for that source,
 * destination and amount; inside the bank it moves the amount between deposits, to another bank's
 * IBAN it takes the amount from the source and registers an interbank order: PAYA (ach) below the
 * SATNA threshold, SATNA (rtgs) from it on; each move adds a statement line (Bank.turnover) to the
 * deposits it touches. The interbank history lists those orders; an ACH order
 * still waiting can be suspended, resumed or cancelled (cancelling returns the amount). Owners of
 * other banks' IBANs come from seed.json's interbankAccounts. As the app fills its requests: the
 * card transfer carries whether the destination is a deposit as acceptedRules; the deposit transfer
 * carries its description as amount; the deposit-owner
 * lookup carries the destination as payId; the ACH request carries the encrypted transfer password
 * as destinationRfi and the encrypted ticket as destination. Each transfer is kept for the
 * transaction report (Bank.record: TRANSFER, its destination and follow-up code).
 */
package co.dalvevel.izmb.stub;

import co.dalvevel.izmb.stub.BankServer.ApiError;
import co.dalvevel.izmb.stub.BankServer.Call;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class TransferArea {

    /** From this amount on an interbank transfer goes by SATNA (rtgs), below it by PAYA (ach). */
    private static final long RTGS_THRESHOLD = 1_500_000_000L;

    /** An SMS ticket for one transfer. */
    private static final class Ticket {
        final String code = Crypto.digits(6);
        final Bank.Session session;
        final String source;
        final String destination;
        final long amount;

        Ticket(Bank.Session session, String source, String destination, long amount) {
            this.session = session;
            this.source = source;
            this.destination = destination;
            this.amount = amount;
        }
    }

    /** A PAYA or SATNA order (InterbankStatementItem's fields). */
    private static final class Interbank {
        final String referenceNumber = Crypto.digits(16);
        final long date = System.currentTimeMillis();
        final String type;
        final Bank.Customer customer;
        final Bank.Deposit deposit;
        final String destination;
        final long transferAmount;
        final String description;
        String status = "REGISTERED";

        Interbank(String type, Bank.Customer customer, Bank.Deposit deposit, String destination, long amount, String description) {
            this.type = type;
            this.customer = customer;
            this.deposit = deposit;
            this.destination = destination;
            this.transferAmount = amount;
            this.description = description;
        }

        JsonObject toJson() {
            boolean ach = "ach".equals(type);
            JsonObject item = new JsonObject();
            item.addProperty("referenceNumber", referenceNumber);
            item.addProperty("transferAmount", transferAmount);
            item.addProperty("cancelable", ach && !"CANCELED".equals(status));
            item.addProperty("suspendable", ach && "REGISTERED".equals(status));
            item.addProperty("resumable", ach && "SUSPENDED".equals(status));
            item.addProperty("date", date);
            item.addProperty("source", deposit.depositNumber);
            item.addProperty("destination", destination);
            item.addProperty("description", description);
            item.addProperty("status", status);
            return item;
        }
    }

    private final Bank bank;
    private final List<Ticket> tickets = new ArrayList<>();
    private final List<Interbank> interbank = new ArrayList<>();
    private final Map<String, String> widgetTokens = new HashMap<>();

    TransferArea(Bank bank) {
        this.bank = bank;
    }

    void register(BankServer server) {
        server.route("GET", "bank/{bank}/transfer-reasons", this::reasons);
        server.route("POST", "auto/bank-gateway/ticket/transfer-limits", this::limits);
        server.route("POST", "auto/bank-gateway/ticket/transfer", this::ticket);
        server.route("POST", "bank/{bank}/cards/{source}/destination-owner", this::cardOwner);
        server.route("POST", "bank/{bank}/cards/{source}/transfer/{destination}/{amount}", this::cardTransfer);
        server.route("POST", "bank/{bank}/deposits/{source}/destination-owner", this::depositOwner);
        server.route("POST", "bank/{bank}/deposits/{source}/transfer/{destination}/{amount}", this::depositTransfer);
        server.route("POST", "bank/{bank}/deposits/{source}/ach-transfer/{destination}/{amount}", this::interbankTransfer);
        server.route("POST", "bank/{bank}/interbank-statements", this::interbankStatements);
        server.route("POST", "auto/bank-gateway/transfer/ach/change-status", this::changeAchStatus);
        server.route("GET", "profile/widget-access-token", this::widgetToken);
    }

    /** -> ReasonResponse: the reasons of each transfer kind (seed.json's transferReasons). */
    private JsonElement reasons(Call call) {
        bank.checkSwift(call.var("bank"));
        call.device();
        JsonObject reasons = new JsonObject();
        for (Map.Entry<String, JsonElement> kind : bank.seed.transferReasons.entrySet()) {
            JsonObject map = new JsonObject();
            map.add("reasons", kind.getValue().deepCopy());
            reasons.add(kind.getKey(), map);
        }
        JsonObject response = BankServer.ok();
        response.add("reasons", reasons);
        return response;
    }

    /** TransferLimitsRequest (bankToken, bank, transferType) -> TransferLimitsResponse (seed.json's transferLimits). */
    private JsonElement limits(Call call) {
        JsonObject request = call.json();
        bank.checkSwift(Bank.string(request, "bank"));
        bank.session(Bank.string(request, "bankToken"), call.device());
        JsonObject response = BankServer.ok();
        response.add("data", bank.seed.transferLimits.deepCopy());
        return response;
    }

    /** TransferTicketRequest -> TransferTicketResponse; the ticket goes by SMS to the customer's mobile. */
    private JsonElement ticket(Call call) {
        JsonObject request = call.json();
        bank.checkSwift(Bank.string(request, "bank"));
        Bank.Session session = bank.session(Bank.string(request, "bankToken"), call.device());
        String source = Bank.string(request, "source");
        session.customer.deposit(source);
        // a ticket for a payment that has no destination names its rows (a batch) or what it pays (ticketMetadata: a loan's instalment)
        String destination = request.has("destination") ? Bank.string(request, "destination")
                : request.has("rows") ? batchDestination(request.getAsJsonArray("rows")) : Bank.string(request, "ticketMetadata");
        // a bill's ticket carries no amount: the bill's own, read from its payment id (ticketMetadata billId#paymentId)
        long amount = "DEPOSIT_BILL_PAYMENT".equals(Bank.string(request, "transferType"))
                ? BillArea.amount(destination.substring(destination.indexOf('#') + 1)) : amount(Bank.string(request, "amount"));
        Ticket ticket = new Ticket(session, source, destination, amount);
        tickets.add(ticket);
        bank.sms(session.customer.mobile, "همراه بانک\nرمز انتقال وجه " + ticket.amount + " از " + source + ": " + ticket.code);
        return BankServer.ok();
    }

    /** DestinationOwnerByCardRequest (source: the destination card or deposit) -> DestinationOwnerResponse. */
    private JsonElement cardOwner(Call call) {
        bank.checkSwift(call.var("bank"));
        call.device();
        bank.card(call.var("source"));
        JsonObject request = call.json();
        String destination = Bank.string(request, "source");
        boolean toDeposit = request.has("depositAsDestination") && request.get("depositAsDestination").getAsBoolean();
        return owner(destination, toDeposit ? owner(deposit(destination)) : owner(bank.card(destination).deposit));
    }

    /** TransferByCardRequest (pin, cvv2, expiration; reasonCode: the owner's reference code) -> TransferResponse. */
    private JsonElement cardTransfer(Call call) {
        bank.checkSwift(call.var("bank"));
        Bank.Device device = call.device();
        JsonObject request = call.json();
        Bank.Card card = bank.card(call.var("source"), device, Bank.string(request, "pin"),                Bank.string(request, "cvv2"), Bank.string(request, "expiration"));
        long amount = amount(call.var("amount"));
        JsonObject limits = transferLimits();
        if (amount < limits.get("min").getAsLong() || amount > limits.get("max").getAsLong())
            throw new ApiError(400, "invalid.amount", "مبلغ خارج از سقف مجاز کارت به کارت است");
        String destination = call.var("destination");
        boolean toDeposit = request.has("acceptedRules") && request.get("acceptedRules").getAsBoolean();
        Bank.Deposit target = toDeposit ? deposit(destination) : bank.card(destination).deposit;
        move(card.deposit, target, amount, "انتقال کارت به کارت", Bank.string(request, "description"));
        return record(bank.customerByMobile(device.user.mobile), card.pan, "CARD", amount,
                transferResponse(destination, toDeposit ? "DEPOSIT" : "CARD", Bank.string(request, "description")), toDeposit ? "ACCOUNT" : "CARD");
    }

    /** DestinationOwnerByDepositRequest (bankToken, payId: the destination deposit or IBAN) -> DestinationOwnerResponse. */
    private JsonElement depositOwner(Call call) {
        bank.checkSwift(call.var("bank"));
        JsonObject request = call.json();
        bank.session(Bank.string(request, "bankToken"), call.device()).customer.deposit(call.var("source"));
        String destination = Bank.string(request, "payId");
        if (destination != null && destination.startsWith("IR")) {
            Bank.Deposit own = depositByIban(destination);
            return owner(destination, own != null ? owner(own).name : interbankOwner(destination));
        }
        return owner(destination, owner(deposit(destination)));
    }

    /** TransferByDepositRequest (bankToken, txPass, ticket encrypted) -> TransferResponse: a transfer inside the bank. */
    private JsonElement depositTransfer(Call call) {
        bank.checkSwift(call.var("bank"));
        JsonObject request = call.json();
        Bank.Device device = call.device();
        Bank.Session session = bank.session(Bank.string(request, "bankToken"), device);
        Bank.Deposit source = session.customer.deposit(call.var("source"));
        String destination = call.var("destination");
        long amount = amount(call.var("amount"));
        authorize(session, device, source, destination, amount, Bank.string(request, "txPass"), Bank.string(request, "ticket"));
        String description = Bank.string(request, "amount");
        move(source, deposit(destination), amount, "انتقال وجه", description);
        return record(session.customer, source.depositNumber, "ACCOUNT", amount, transferResponse(destination, "ACCOUNT", description), "ACCOUNT");
    }

    /** InterbankTransferByDepositRequest -> TransferResponse: a PAYA or SATNA order to another bank's IBAN. */
    private JsonElement interbankTransfer(Call call) {
        bank.checkSwift(call.var("bank"));
        JsonObject request = call.json();
        Bank.Device device = call.device();
        Bank.Session session = bank.session(Bank.string(request, "bankToken"), device);
        Bank.Deposit source = session.customer.deposit(call.var("source"));
        String iban = call.var("destination");
        long amount = amount(call.var("amount"));
        interbankOwner(iban);
        authorize(session, device, source, iban, amount, Bank.string(request, "destinationRfi"), Bank.string(request, "destination"));
        move(source, null, amount, "انتقال بین بانکی", Bank.string(request, "description"));
        Interbank order = new Interbank(amount >= RTGS_THRESHOLD ? "rtgs" : "ach", session.customer, source, iban, amount,
                Bank.string(request, "description"));
        interbank.add(order);
        JsonObject response = transferResponse(iban, "IBAN", order.description);
        response.addProperty("followupCode", order.referenceNumber);
        return record(session.customer, source.depositNumber, "ACCOUNT", amount, response, "IBAN");
    }

    /** InterbankStatementsRequest (type ach/rtgs, source, from, to as epoch ms, offset, length) -> InterbankStatementsResponse, newest first. */
    private JsonElement interbankStatements(Call call) {
        bank.checkSwift(call.var("bank"));
        JsonObject request = call.json();
        Bank.Customer customer = bank.session(Bank.string(request, "bankToken"), call.device()).customer;
        String type = Bank.string(request, "type");
        String source = Bank.string(request, "source");
        String from = Bank.string(request, "from");
        String to = Bank.string(request, "to");
        List<Interbank> found = new ArrayList<>();
        for (int i = interbank.size() - 1; i >= 0; i--) {
            Interbank order = interbank.get(i);
            if (order.customer == customer && order.type.equals(type)
                    && (source == null || source.isEmpty() || source.equals(order.deposit.depositNumber))
                    && (from == null || order.date >= Long.parseLong(from))
                    // the to-date names a day: the whole of it counts
                    && (to == null || order.date < Long.parseLong(to) + 86_400_000L))
                found.add(order);
        }
        int offset = request.get("offset").getAsInt();
        int length = request.get("length").getAsInt();
        JsonArray items = new JsonArray();
        for (int i = offset; i < found.size() && i < offset + length; i++) items.add(found.get(i).toJson());
        JsonObject response = BankServer.ok();
        response.add("items", items);
        return response;
    }

    /** AchTransferChangeStatusRequest (bank, bankToken, referenceNumber, action) -> AchTransferChangeStatusResponse. */
    private JsonElement changeAchStatus(Call call) {
        JsonObject request = call.json();
        bank.checkSwift(Bank.string(request, "bank"));
        Bank.Customer customer = bank.session(Bank.string(request, "bankToken"), call.device()).customer;
        Interbank order = null;
        for (Interbank item : interbank)
            if (item.customer == customer && "ach".equals(item.type) && item.referenceNumber.equals(Bank.string(request, "referenceNumber")))
                order = item;
        if (order == null) throw new ApiError(404, "not.found", "انتقال پایا یافت نشد");
        JsonObject state = order.toJson();
        String action = Bank.string(request, "action");
        if ("CANCEL".equals(action) && state.get("cancelable").getAsBoolean()) {
            order.status = "CANCELED";
            Bank.turnover(order.deposit, order.transferAmount, "برگشت انتقال پایای لغوشده", order.description);
        } else if ("SUSPEND".equals(action) && state.get("suspendable").getAsBoolean()) {
            order.status = "SUSPENDED";
        } else if ("RESUME".equals(action) && state.get("resumable").getAsBoolean()) {
            order.status = "REGISTERED";
        } else {
            throw new ApiError(400, "invalid.action", "این تغییر وضعیت برای این انتقال ممکن نیست");
        }
        return BankServer.ok();
    }

    /** Headers Authorization (device), Scopes -> WidgetTokenResponse: a token for the gateway page of the scope. */
    private JsonElement widgetToken(Call call) {
        call.device();
        String scope = call.header("Scopes");
        if (scope == null || scope.isEmpty()) throw new ApiError(400, "invalid.scope", "سرویس درخواستی مشخص نیست");
        String token = Crypto.random(32);
        widgetTokens.put(token, scope);
        JsonObject response = BankServer.ok();
        response.addProperty("data", token);
        return response;
    }

    /** What a batch transfer's ticket is issued for: its rows' destinations. */
    static String batchDestination(JsonArray rows) {
        StringBuilder destinations = new StringBuilder();
        for (JsonElement row : rows) destinations.append(Bank.string(row.getAsJsonObject(), "destination")).append(',');
        return destinations.toString();
    }

    /** The transfer password and the SMS ticket issued for this source, destination and amount (used once). */
    void authorize(Bank.Session session, Bank.Device device, Bank.Deposit source, String destination, long amount,
                           String password, String ticket) {
        String plainPassword = password == null ? null : device.decrypt(password);
        if (!session.customer.transferPassword.equals(plainPassword))
            throw new ApiError(400, "invalid.transfer.password", "رمز انتقال وجه اشتباه است");
        String plainTicket = ticket == null ? null : device.decrypt(ticket);
        Ticket issued = null;
        for (Ticket item : tickets)
            if (item.session == session && item.code.equals(plainTicket) && item.source.equals(source.depositNumber)
                    && destination.equals(item.destination) && item.amount == amount)
                issued = item;
        if (issued == null) throw new ApiError(400, "invalid.ticket", "رمز پیامکی انتقال اشتباه است");
        tickets.remove(issued);
    }

    /**
     * The deposit of the SMS ticket the session asked for a payment that names no destination (a
     * flight purchase, whose completion carries neither the deposit nor the ticket), for this amount (used once).
     */
    Bank.Deposit ticketSource(Bank.Session session, long amount) {
        for (Ticket item : tickets)
            if (item.session == session && item.destination == null && item.amount == amount) {
                tickets.remove(item);
                return session.customer.deposit(item.source);
            }
        throw new ApiError(400, "invalid.ticket", "رمز پیامکی انتقال درخواست نشده است");
    }

    /** Takes the amount from source (its available balance must cover it) and adds it to target, if in the bank: a statement line on each. */
    private static void move(Bank.Deposit source, Bank.Deposit target, long amount, String kind, String description) {
        if (source == target) throw new ApiError(400, "same.deposit", "مبدا و مقصد یکی است");
        if (amount > source.availableBalance()) throw new ApiError(400, "insufficient.balance", "موجودی کافی نیست");
        Bank.turnover(source, -amount, kind, description);
        if (target != null) Bank.turnover(target, amount, kind, description);
    }

    private JsonObject transferLimits() {
        for (JsonElement provider : bank.seed.operations.getAsJsonObject("transfer").getAsJsonArray("providers"))
            if (bank.seed.swiftCode.equals(Bank.string(provider.getAsJsonObject(), "bankSwiftCode")))
                return provider.getAsJsonObject();
        throw new IllegalStateException("no transfer limits");
    }

    /** Keeps the transfer answered so for the transaction report, with its destination (of this TransactionSourceType); returns the answer. */
    private JsonObject record(Bank.Customer customer, String source, String sourceType, long amount, JsonObject response, String destinationType) {
        JsonObject transaction = bank.record(customer, "TRANSFER", source, sourceType, amount);
        JsonObject destination = new JsonObject();
        destination.add("value", response.get("destination"));
        destination.addProperty("sourceType", destinationType);
        transaction.add("destination", destination);
        transaction.add("followupCode", response.get("followupCode"));
        transaction.add("description", response.get("description"));
        return response;
    }

    static JsonObject transferResponse(String destination, String type, String description) {
        JsonObject response = BankServer.ok();
        response.addProperty("followupCode", Crypto.digits(12));
        response.addProperty("destination", destination);
        response.addProperty("destinationType", type);
        response.addProperty("description", description);
        return response;
    }

    private static JsonObject owner(String destination, Bank.Customer customer) {
        return owner(destination, customer.name);
    }

    private static JsonObject owner(String destination, String name) {
        JsonObject response = BankServer.ok();
        response.addProperty("destination", destination);
        response.addProperty("fullName", name);
        response.addProperty("referenceCode", Crypto.digits(10));
        return response;
    }

    private Bank.Customer owner(Bank.Deposit deposit) {
        for (Bank.Customer customer : bank.seed.customers) if (customer.deposits.contains(deposit)) return customer;
        throw new IllegalStateException();
    }

    Bank.Deposit deposit(String number) {
        for (Bank.Customer customer : bank.seed.customers)
            for (Bank.Deposit deposit : customer.deposits) if (deposit.depositNumber.equals(number)) return deposit;
        throw new ApiError(404, "destination.not.found", "سپرده مقصد یافت نشد");
    }

    private Bank.Deposit depositByIban(String iban) {
        for (Bank.Customer customer : bank.seed.customers)
            for (Bank.Deposit deposit : customer.deposits) if (iban.equals(deposit.iban)) return deposit;
        return null;
    }

    private String interbankOwner(String iban) {
        for (JsonElement account : bank.seed.interbankAccounts)
            if (iban.equals(Bank.string(account.getAsJsonObject(), "iban"))) return Bank.string(account.getAsJsonObject(), "name");
        throw new ApiError(404, "destination.not.found", "شبای مقصد یافت نشد");
    }

    private static long amount(String value) {
        try {
            long amount = Long.parseLong(value == null ? "" : value.replace(",", ""));
            if (amount > 0) return amount;
        } catch (NumberFormatException ignored) {
        }
        throw new ApiError(400, "invalid.amount", "مبلغ نامعتبر است");
    }
}
