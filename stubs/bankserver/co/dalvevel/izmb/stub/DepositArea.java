/*
 * Bank server stand-in: the logged-in customer's deposits (DepositService getUserDeposits,
 * getDepositBalance): every deposit of the customer whose bank session the bankToken names, with
 * its balance, blocked and available amount, IBAN and the PANs of its cards, as the bank's state
 * holds them now.
 */
package co.dalvevel.izmb.stub;

import co.dalvevel.izmb.stub.BankServer.Call;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class DepositArea {

    private final Bank bank;

    DepositArea(Bank bank) {
        this.bank = bank;
    }

    void register(BankServer server) {
        server.route("POST", "bank/{bank}/user-deposits", this::userDeposits);
        server.route("POST", "bank/{bank}/user-deposits/{deposit}/balance", this::balance);
    }

    /** UserDepositsRequest (bankToken) -> UserDepositsResponse (items, customer). */
    private JsonElement userDeposits(Call call) {
        bank.checkSwift(call.var("bank"));
        Bank.Customer customer = bank.session(Bank.string(call.json(), "bankToken"), call.device()).customer;
        JsonArray items = new JsonArray();
        for (Bank.Deposit deposit : customer.deposits) {
            JsonObject item = Bank.GSON.toJsonTree(deposit).getAsJsonObject();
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
}
