package co.dalvevel.izmb.stub;

/** For the tests: money moved at the bank outside the app (at a branch), on the stand-in's state. */
public final class Teller {
    private Teller() {
    }

    /** Pays out an amount from a deposit, as a branch teller does: the balance drops and the turnover shows it. */
    public static void withdraw(BankServer server, String depositNumber, long amount) {
        for (Bank.Customer customer : server.bank().seed.customers)
            for (Bank.Deposit deposit : customer.deposits)
                if (deposit.depositNumber.equals(depositNumber)) Bank.turnover(deposit, -amount, "برداشت نقدی در شعبه", null);
    }
}
