/*
 * Bank server stand-in: cards (CardService getOperationsInfo, getCardBalance, changeCardPin). The
 * operations info lists, per card operation (bill, pin, topup, transfer), the banks whose cards it
 * currently takes with their amount limits; a card balance is the balance of the card's deposit,
 * given only for the card's right PIN2 (encrypted with the device secret), CVV2 and expiry; a PIN
 * change, for the same right details, sets the card's PIN2 to the new one (encrypted likewise);
 * card statements (getCardStatements), for the same right details, are the turnover of the card's
 * deposit, latest first, paged as asked; a card's deposits (getCardDeposits) are its own deposit
 * (the main one) and those the customer linked to it, and updateCardDeposits links (ADD) or unlinks
 * (REMOVE) one of the customer's deposits: its request names no card, so it changes the card whose
 * deposits the same bank session listed last.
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

final class CardArea {

    private final Bank bank;
    /** The deposit numbers linked to each card besides its own, in the order linked. */
    private final Map<Bank.Card, List<String>> linked = new HashMap<>();
    /** The card whose deposits each bank session listed last. */
    private final Map<Bank.Session, Bank.Card> listed = new HashMap<>();

    CardArea(Bank bank) {
        this.bank = bank;
    }

    void register(BankServer server) {
        server.route("GET", "auto/bank-data/operationsInfo", this::operationsInfo);
        server.route("POST", "bank/{bank}/cards/{pan}/balance", this::balance);
        server.route("POST", "bank/{bank}/cards/{pan}/change-pin", this::changePin);
        server.route("POST", "auto/bank-gateway/card/statements", this::statements);
        server.route("POST", "auto/bank-gateway/card/deposits", this::deposits);
        server.route("POST", "auto/bank-gateway/card/update-deposits", this::updateDeposits);
    }

    /** -> ValidCardsResponse (not a BasicResponse): each operation with its active providers. */
    private JsonElement operationsInfo(Call call) {
        call.device();
        JsonObject info = new JsonObject();
        for (Map.Entry<String, JsonElement> operation : bank.seed.operations.entrySet()) {
            JsonObject item = operation.getValue().getAsJsonObject().deepCopy();
            JsonArray active = new JsonArray();
            for (JsonElement provider : item.remove("providers").getAsJsonArray())
                if ("ACTIVE".equals(Bank.string(provider.getAsJsonObject(), "status"))) active.add(provider);
            item.add("activeProviders", active);
            info.add(operation.getKey(), item);
        }
        JsonObject response = new JsonObject();
        response.add("operationsInfo", info);
        return response;
    }

    /** CardBalanceRequest (bankToken, pin, cvv2, expiration) -> CardBalanceResponse. */
    private JsonElement balance(Call call) {
        bank.checkSwift(call.var("bank"));
        Bank.Device device = call.device();
        JsonObject request = call.json();
        Bank.Card card = bank.card(call.var("pan"), device, Bank.string(request, "pin"),                Bank.string(request, "cvv2"), Bank.string(request, "expiration"));
        JsonObject data = new JsonObject();
        data.addProperty("ledgerBalance", card.deposit.balance);
        data.addProperty("availableBalance", card.deposit.availableBalance());
        JsonObject response = BankServer.ok();
        response.add("data", data);
        return response;
    }

    /** ChangePinRequest (pin, cvv2, expiration, newPin) -> BasicResponse; the card's PIN2 is the new one after. */
    private JsonElement changePin(Call call) {
        bank.checkSwift(call.var("bank"));
        Bank.Device device = call.device();
        JsonObject request = call.json();
        Bank.Card card = bank.card(call.var("pan"), device, Bank.string(request, "pin"),                Bank.string(request, "cvv2"), Bank.string(request, "expiration"));
        card.pin2 = device.decrypt(Bank.string(request, "newPin"));
        return BankServer.ok();
    }

    /** CardStatementsRequest (bank, bankToken, pan, pin, cvv2, expiration, offset, length) -> CardStatementsResponse (items). */
    private JsonElement statements(Call call) {
        JsonObject request = call.json();
        bank.checkSwift(Bank.string(request, "bank"));
        Bank.Device device = call.device();
        Bank.Card card = bank.card(Bank.string(request, "pan"), device, Bank.string(request, "pin"),                Bank.string(request, "cvv2"), Bank.string(request, "expiration"));
        List<JsonObject> turnover = card.deposit.statements;
        int offset = request.get("offset").getAsInt();
        int end = Math.min(turnover.size(), offset + request.get("length").getAsInt());
        JsonArray items = new JsonArray();
        for (int i = offset; i < end; i++) {
            JsonObject statement = turnover.get(turnover.size() - 1 - i);
            JsonObject item = new JsonObject();
            item.add("date", statement.get("date"));
            item.add("referenceNumber", statement.get("statementSerial"));
            item.add("amount", statement.get("transferAmount"));
            item.add("description", statement.get("description"));
            item.add("ownerFullName", statement.get("ownerFullName"));
            item.add("balance", statement.get("balance"));
            items.add(item);
        }
        JsonObject response = BankServer.ok();
        response.add("items", items);
        return response;
    }

    /** CardDepositsRequest (bankToken, bank, pan) -> CardDepositsResponse (items: deposit, depositTitle, main). */
    private JsonElement deposits(Call call) {
        JsonObject request = call.json();
        bank.checkSwift(Bank.string(request, "bank"));
        Bank.Session session = bank.session(Bank.string(request, "bankToken"), call.device());
        Bank.Card card = bank.card(Bank.string(request, "pan"));
        if (!session.customer.deposits.contains(card.deposit))
            throw new ApiError(403, "card.not.owned", "کارت متعلق به شما نیست");
        listed.put(session, card);
        JsonArray items = new JsonArray();
        items.add(cardDeposit(card.deposit, true));
        for (String number : linked.getOrDefault(card, List.of()))
            items.add(cardDeposit(session.customer.deposit(number), false));
        JsonObject response = BankServer.ok();
        response.add("items", items);
        return response;
    }

    private static JsonObject cardDeposit(Bank.Deposit deposit, boolean main) {
        JsonObject item = new JsonObject();
        item.addProperty("deposit", deposit.depositNumber);
        item.addProperty("depositTitle", deposit.depositTitle);
        item.addProperty("main", main);
        return item;
    }

    /** CardDepositUpdateRequest (bank, bankToken, deposit, type ADD or REMOVE, main) -> BasicResponse. */
    private JsonElement updateDeposits(Call call) {
        JsonObject request = call.json();
        bank.checkSwift(Bank.string(request, "bank"));
        Bank.Session session = bank.session(Bank.string(request, "bankToken"), call.device());
        Bank.Card card = listed.get(session);
        if (card == null) throw new ApiError(400, "card.not.selected", "کارت انتخاب نشده است");
        Bank.Deposit deposit = session.customer.deposit(Bank.string(request, "deposit"));
        List<String> deposits = linked.computeIfAbsent(card, c -> new ArrayList<>());
        String type = Bank.string(request, "type");
        if ("ADD".equals(type)) {
            if (deposit == card.deposit || deposits.contains(deposit.depositNumber))
                throw new ApiError(400, "deposit.already.linked", "این سپرده به کارت متصل است");
            deposits.add(deposit.depositNumber);
        } else if ("REMOVE".equals(type)) {
            if (!deposits.remove(deposit.depositNumber))
                throw new ApiError(400, "deposit.not.linked", "این سپرده به کارت متصل نیست");
        } else
            throw new ApiError(400, "bad.request", "درخواست نامعتبر است");
        return BankServer.ok();
    }
}
