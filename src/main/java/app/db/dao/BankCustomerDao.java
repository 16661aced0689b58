/*
 * Room DAO for BankCustomer rows: it finds the active row or a row by username, inserts and
 * updates single rows, and deletes or deactivates all rows.
 */
package app.db.dao;

import androidx.lifecycle.LiveData;

import co.dalvevel.izmb.db.entity.BankCustomer;

public interface BankCustomerDao {

    /**
     * Returns null when no customer is active.
     */
    BankCustomer findActive();

    LiveData<BankCustomer> observeActive();

    BankCustomer findByUsername(String username);

    void insert(BankCustomer customer);

    void update(BankCustomer customer);

    void deleteAll();

    void deactivateAll();
}
