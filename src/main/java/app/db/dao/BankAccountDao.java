/*
 * Declares bank account storage operations: LiveData streams of a user's accounts and account list
 * items, blocking insert, update, full listing and lookups by id or account number, and deleting
 * everything.
 */
package app.db.dao;

import androidx.lifecycle.LiveData;

import co.dalvevel.izmb.db.entity.BankAccount;
import co.dalvevel.izmb.db.entity.BankAccountListItem;

import java.util.List;

public interface BankAccountDao {
    LiveData<List<BankAccount>> observeAccounts(long userId);

    LiveData<BankAccountListItem> observeAccountListItem(long accountId);

    LiveData<List<BankAccountListItem>> observeAccountListItems(long userId);

    long insert(BankAccount account);

    void update(BankAccount account);

    List<BankAccount> getAll();

    BankAccount findById(long id);

    BankAccount findByAccountNumber(String accountNumber);

    void deleteAll();
}
