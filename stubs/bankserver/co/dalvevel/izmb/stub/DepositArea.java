/*
 * Bank server stand-in: the logged-in customer's deposits (DepositService getUserDeposits,
 * getDepositBalance, getDepositStatements): every deposit of the customer whose bank session the
 * bankToken names, with its balance, blocked and available amount, IBAN and the PANs of its cards,
 * as the bank's state holds them now; a deposit's statements are its turnover filtered by the
 * request (dates, credit/debit, description, pay id), ordered and paged as asked.
 */
package co.dalvevel.izmb.stub;

import co.dalvevel.izmb.stub.BankServer.Call;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

final class DepositArea {

    private final Bank bank;

    DepositArea(Bank bank) {
        this.bank = bank;
    }

    void register(BankServer server) {
        server.route("POST", "bank/{bank}/user-deposits", this::userDeposits);
        server.route("POST", "bank/{bank}/user-deposits/{deposit}/balance", this::balance);
        server.route("POST", "bank/{bank}/deposit/{deposit}/statements", this::statements);
    }

    /** UserDepositsRequest (bankToken) -> UserDepositsResponse (items, customer). */
    private JsonElement userDeposits(Call call) {
        bank.checkSwift(call.var("bank"));
        Bank.Customer customer = bank.session(Bank.string(call.json(), "bankToken"), call.device()).customer;
        JsonArray items = new JsonArray();
        for (Bank.Deposit deposit : customer.deposits) {
            JsonObject item = Bank.GSON.toJsonTree(deposit).getAsJsonObject();
            item.remove("statements");
            item.addProperty("customerNumber", customer.cif);
            item.addProperty("availableBalance", deposit.availableBalance());
            JsonArray pans = new JsonArray();
            for (Bank.Card card : deposit.cards) {
                JsonObject pan = new JsonObject();
                pan.addProperty("pan", card.pan);
                pans.add(pan);
            }
            JsonObject cards = BankServer.ok();
            cards.add("items", pans);
            item.add("cards", cards);
            items.add(item);
        }
        JsonObject owner = new JsonObject();
        owner.addProperty("code", customer.cif);
        owner.addProperty("foreignName", customer.foreignName);
        owner.addProperty("gender", customer.gender);
        owner.addProperty("name", customer.name);
        JsonObject response = BankServer.ok();
        response.add("items", items);
        response.add("customer", owner);
        return response;
    }

    /** DepositBalanceRequest (cif, bankToken) -> DepositBalanceResponse of one of the customer's deposits. */
    private JsonElement balance(Call call) {
        bank.checkSwift(call.var("bank"));
        Bank.Deposit deposit = bank.session(Bank.string(call.json(), "bankToken"), call.device()).customer.deposit(call.var("deposit"));
        JsonObject data = new JsonObject();
        data.addProperty("balance", deposit.balance);
        data.addProperty("blockedAmount", deposit.blockedAmount);
        data.addProperty("availableBalance", deposit.availableBalance());
        JsonObject response = BankServer.ok();
        response.add("data", data);
        return response;
    }

    /**
     * DepositStatementsRequest (bankToken, offset, length, fromDate, toDate as epoch ms, action
     * CREDIT/DEBIT, description, payId, order ASC/DESC) -> DepositStatementsResponse (items, hasMore).
     */
    private JsonElement statements(Call call) {
        bank.checkSwift(call.var("bank"));
        JsonObject request = call.json();
        Bank.Deposit deposit = bank.session(Bank.string(request, "bankToken"), call.device()).customer.deposit(call.var("deposit"));
        String from = Bank.string(request, "fromDate");
        String to = Bank.string(request, "toDate");
        String action = Bank.string(request, "action");
        String description = Bank.string(request, "description");
        String payId = Bank.string(request, "payId");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject statement : deposit.statements) {
            long date = statement.get("date").getAsLong();
            long amount = statement.get("transferAmount").getAsLong();
            if (from != null && date < Long.parseLong(from)) continue;
            // the to-date names a day: the whole of it counts
            if (to != null && date >= Long.parseLong(to) + 86_400_000L) continue;
            if ("CREDIT".equals(action) && amount < 0 || "DEBIT".equals(action) && amount >= 0) continue;
            if (description != null && !Bank.string(statement, "description").contains(description)) continue;
            if (payId != null && !payId.equals(Bank.string(statement, "payId"))) continue;
            found.add(statement);
        }
        if (!"ASC".equals(Bank.string(request, "order"))) Collections.reverse(found);
        int offset = request.get("offset").getAsInt();
        int end = Math.min(found.size(), offset + request.get("length").getAsInt());
        JsonArray items = new JsonArray();
        for (int i = offset; i < end; i++) items.add(found.get(i));
        JsonObject response = BankServer.ok();
        response.add("items", items);
        response.addProperty("hasMore", end < found.size());
        return response;
    }
}
