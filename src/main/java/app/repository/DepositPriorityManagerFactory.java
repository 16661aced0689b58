package app.repository;

import co.dalvevel.izmb.db.MyDatabase;

import app.db.dao.AccountPriorityDao;

import u7.a_2;

import Y6.c_2;

/**
 * Each get() returns a new DepositPriorityManager. The DAO and database are fetched at that call,
 * not at construction.
 */
public final class DepositPriorityManagerFactory implements c_2<DepositPriorityManager> {
    private final a_2<AccountPriorityDao> priorityDaoProvider;
    private final a_2<MyDatabase> databaseProvider;

    public DepositPriorityManagerFactory(a_2<AccountPriorityDao> priorityDaoProvider, a_2<MyDatabase> databaseProvider) {
        this.priorityDaoProvider = priorityDaoProvider;
        this.databaseProvider = databaseProvider;
    }
    @Override
    public DepositPriorityManager get() {
        return new DepositPriorityManager(priorityDaoProvider.get(), databaseProvider.get());
    }

    public static DepositPriorityManagerFactory create(a_2<AccountPriorityDao> priorityDaoProvider, a_2<MyDatabase> databaseProvider) {
        return new DepositPriorityManagerFactory(priorityDaoProvider, databaseProvider);
    }
}
