/*
 * Thin wrapper over BankDao that finds banks by id or SWIFT code, reports whether any bank is
 * stored, and inserts new ones, passing each call straight through.
 */
package app.repository;

import app.db.dao.BankDao;

import co.dalvevel.izmb.db.entity.Bank;

public class BankStore {
    private final BankDao bankDao;

    public BankStore(BankDao bankDao) {
        this.bankDao = bankDao;
    }

    public Bank findBankById(long bankId) {
        return bankDao.findById(bankId);
    }

    public Bank findBankByCode(String swiftCode) {
        return bankDao.findBySwiftCode(swiftCode);
    }

    public boolean hasBanks() {
        return bankDao.count() > 0;
    }

    public void saveBank(Bank bank) {
        bankDao.insert(bank);
    }
}
