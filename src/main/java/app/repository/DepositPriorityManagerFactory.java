/*
 * Dagger factory that holds providers for the priority DAO and the database. On each get() call it
 * builds a new DepositPriorityManager from their current values; create is a static shortcut to
 * the constructor.
 */
package app.repository;

import co.dalvevel.izmb.db.MyDatabase;

import app.db.dao.AccountPriorityDao;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class DepositPriorityManagerFactory implements Factory<DepositPriorityManager> {
    private final Provider<AccountPriorityDao> priorityDaoProvider;
    private final Provider<MyDatabase> databaseProvider;

    public DepositPriorityManagerFactory(Provider<AccountPriorityDao> priorityDaoProvider, Provider<MyDatabase> databaseProvider) {
        this.priorityDaoProvider = priorityDaoProvider;
        this.databaseProvider = databaseProvider;
    }
    @Override
    public DepositPriorityManager get() {
        // No instance is kept, so any shared state lives in the DAO and database, not the manager.
        return new DepositPriorityManager(priorityDaoProvider.get(), databaseProvider.get());
    }

    public static DepositPriorityManagerFactory create(Provider<AccountPriorityDao> priorityDaoProvider, Provider<MyDatabase> databaseProvider) {
        return new DepositPriorityManagerFactory(priorityDaoProvider, databaseProvider);
    }
}
