package co.dalvevel.izmb.stub;

import com.google.gson.JsonObject;

/** For the tests: money moved at the bank outside the app (at a branch), on the stand-in's state. */
public final class Teller {
    private Teller() {
    }

    /** Pays out an amount from a deposit, as a branch teller does: the balance drops and the turnover shows it. */
    public static void withdraw(BankServer server, String depositNumber, long amount) {
        for (Bank.Customer customer : server.bank().seed.customers)
            for (Bank.Deposit deposit : customer.deposits)
                if (deposit.depositNumber.equals(depositNumber)) {
                    deposit.balance -= amount;
                    JsonObject statement = new JsonObject();
                    statement.addProperty("date", System.currentTimeMillis());
                    statement.addProperty("statementSerial", String.valueOf(880100 + deposit.statements.size()));
                    statement.addProperty("transferAmount", -amount);
                    statement.addProperty("description", "برداشت نقدی در شعبه");
                    statement.addProperty("ownerFullName", customer.name);
                    statement.addProperty("balance", deposit.balance);
                    deposit.statements.add(statement);
                }
    }
}
