/*
 * Stores or clears the single preferred account or card for deposits. It deletes every priority
 * row of the deposit's source type and, when high priority is requested, inserts a default row for
 * that deposit number. trySetPriority wraps this delete-then-insert in one database transaction
 * and reports the outcome as a boolean.
 */
package app.repository;

import co.dalvevel.izmb.db.MyDatabase;
import co.dalvevel.izmb.db.entity.AccountPriority;
import co.dalvevel.izmb.db.entity.BankAccount;
import co.dalvevel.izmb.db.entity.BankCard;
import co.dalvevel.izmb.model.Deposit;

import app.db.dao.AccountPriorityDao;

public class DepositPriorityManager {
    private final AccountPriorityDao priorityDao;
    private final MyDatabase database;

    public DepositPriorityManager(AccountPriorityDao priorityDao, MyDatabase database) {
        this.priorityDao = priorityDao;
        this.database = database;
    }

    // type 0 is an account, type 1 is a card
    private void applyPriority(Deposit deposit, boolean highPriority) {
        // Both the type code and the runtime class must match. On a mismatch nothing is written,
        // and trySetPriority still returns true.
        if (deposit.getType() == 0 && deposit instanceof BankAccount) {
            applyAccountPriority((BankAccount) deposit, highPriority);
        } else if (deposit.getType() == 1 && deposit instanceof BankCard) {
            applyCardPriority((BankCard) deposit, highPriority);
        }
    }

    private void applyAccountPriority(BankAccount account, boolean highPriority) {
        // Clearing all Account-type rows first means a new preferred account replaces the old one,
        // and passing false leaves none.
        priorityDao.deleteAccountPriorityByType(AccountPriority.SourceType.Account);
        if (highPriority) {
            AccountPriority ap = AccountPriority.newDefaultAccountInstance(account.getDepositNumber());
            priorityDao.insertAccountPriority(ap);
        }
    }

    private void applyCardPriority(BankCard card, boolean highPriority) {
        priorityDao.deleteAccountPriorityByType(AccountPriority.SourceType.Card);
        if (highPriority) {
            AccountPriority ap = AccountPriority.newDefaultCardInstance(card.getDepositNumber());
            priorityDao.insertAccountPriority(ap);
        }
    }

    public boolean trySetPriority(Deposit deposit, boolean highPriority) {
        try {
            database.runInTransaction(() -> applyPriority(deposit, highPriority));
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
