/*
 * Supplies BranchRepository instances for Dagger from six providers, one per constructor argument:
 * user DAO, branch DAO, system DAO, database, branch service and error mapper.
 */
package app.repository;

import app.network.api.BranchesService;

import dagger.internal.Factory;

import app.db.dao.BranchDao;
import app.db.dao.SystemDao;
import app.db.dao.UserDao;

import error.ErrorMapper;

import javax.inject.Provider;

import co.dalvevel.izmb.db.MyDatabase;

public final class BranchRepositoryFactory implements Factory<BranchRepository> {
    private final Provider<UserDao> userStoreProvider;

    private final Provider<BranchDao> branchStoreProvider;

    private final Provider<SystemDao> systemStoreProvider;

    private final Provider<MyDatabase> databaseProvider;

    private final Provider<BranchesService> branchApiProvider;

    private final Provider<ErrorMapper> errorMapperProvider;

    /**
     * Stores the providers without calling them, so no dependency is created until get runs.
     */
    public BranchRepositoryFactory(Provider<UserDao> userStoreProvider, Provider<BranchDao> branchStoreProvider, Provider<SystemDao> systemStoreProvider, Provider<MyDatabase> databaseProvider, Provider<BranchesService> branchApiProvider, Provider<ErrorMapper> errorMapperProvider) {
        this.userStoreProvider = userStoreProvider;
        this.branchStoreProvider = branchStoreProvider;
        this.systemStoreProvider = systemStoreProvider;
        this.databaseProvider = databaseProvider;
        this.branchApiProvider = branchApiProvider;
        this.errorMapperProvider = errorMapperProvider;
    }

    @Override
    public BranchRepository get() {
        // Each call takes one value from every provider and builds a new BranchRepository, so two
        // calls yield two separate repositories.
        return new BranchRepository(userStoreProvider.get(), branchStoreProvider.get(), systemStoreProvider.get(), databaseProvider.get(), branchApiProvider.get(), errorMapperProvider.get());
    }

    /**
     * Static shortcut that builds the factory from the same six providers the constructor takes.
     */
    public static BranchRepositoryFactory create(Provider<UserDao> userStoreProvider, Provider<BranchDao> branchStoreProvider, Provider<SystemDao> systemStoreProvider, Provider<MyDatabase> databaseProvider, Provider<BranchesService> branchApiProvider, Provider<ErrorMapper> errorMapperProvider) {
        return new BranchRepositoryFactory(userStoreProvider, branchStoreProvider, systemStoreProvider, databaseProvider, branchApiProvider, errorMapperProvider);
    }
}
