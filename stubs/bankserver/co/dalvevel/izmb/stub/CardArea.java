/*
 * Bank server stand-in: cards (CardService getOperationsInfo, getCardBalance, changeCardPin). The
 * operations info lists, per card operation (bill, pin, topup, transfer), the banks whose cards it
 * currently takes with their amount limits; a card balance is the balance of the card's deposit,
 * given only for the card's right PIN2 (encrypted with the device secret), CVV2 and expiry; a PIN
 * change, for the same right details, sets the card's PIN2 to the new one (encrypted likewise);
 * card statements (getCardStatements), for the same right details, are the turnover of the card's
 * deposit, latest first, paged as asked.
 */
package co.dalvevel.izmb.stub;

import co.dalvevel.izmb.stub.BankServer.ApiError;
import co.dalvevel.izmb.stub.BankServer.Call;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

final class CardArea {

    private final Bank bank;

    CardArea(Bank bank) {
        this.bank = bank;
    }

    void register(BankServer server) {
        server.route("GET", "auto/bank-data/operationsInfo", this::operationsInfo);
        server.route("POST", "bank/{bank}/cards/{pan}/balance", this::balance);
        server.route("POST", "bank/{bank}/cards/{pan}/change-pin", this::changePin);
        server.route("POST", "auto/bank-gateway/card/statements", this::statements);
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
        Bank.Card card = bank.card(call.var("pan"));
        if (!card.pin2.equals(device.decrypt(Bank.string(request, "pin")))
                || !card.cvv2.equals(Bank.string(request, "cvv2"))
                || !card.expiration.equals(digits(Bank.string(request, "expiration"))))
            throw new ApiError(400, "invalid.card", "اطلاعات کارت اشتباه است");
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
        Bank.Card card = bank.card(call.var("pan"));
        if (!card.pin2.equals(device.decrypt(Bank.string(request, "pin")))
                || !card.cvv2.equals(Bank.string(request, "cvv2"))
                || !card.expiration.equals(digits(Bank.string(request, "expiration"))))
            throw new ApiError(400, "invalid.card", "اطلاعات کارت اشتباه است");
        card.pin2 = device.decrypt(Bank.string(request, "newPin"));
        return BankServer.ok();
    }

    /** CardStatementsRequest (bank, bankToken, pan, pin, cvv2, expiration, offset, length) -> CardStatementsResponse (items). */
    private JsonElement statements(Call call) {
        JsonObject request = call.json();
        bank.checkSwift(Bank.string(request, "bank"));
        Bank.Device device = call.device();
        Bank.Card card = bank.card(Bank.string(request, "pan"));
        if (!card.pin2.equals(device.decrypt(Bank.string(request, "pin")))
                || !card.cvv2.equals(Bank.string(request, "cvv2"))
                || !card.expiration.equals(digits(Bank.string(request, "expiration"))))
            throw new ApiError(400, "invalid.card", "اطلاعات کارت اشتباه است");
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

    /** Expiry as YYMM, whether typed with a separator or not. */
    private static String digits(String value) {
        return value == null ? null : value.replaceAll("\\D", "");
    }
}
