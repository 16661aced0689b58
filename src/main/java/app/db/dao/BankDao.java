package app.db.dao;

import co.dalvevel.izmb.db.entity.Bank;

public interface BankDao {

    Bank findById(long id);

    /**
     * Returns null when no bank has this swift code.
     */
    Bank findBySwiftCode(String swiftCode);

    int count();

    void insert(Bank bank);

    /**
     * The bank the app works with: the first bank row (IRZAIR, which the bank seed writes first).
     */
    Bank findCurrent();

    default Bank findIrzair() {
        return findBySwiftCode("IRZAIR");
    }
}
