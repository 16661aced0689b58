/*
 * Hands out a BankCustomerDao built by DatabaseModule from the MyDatabase that the provider yields
 * when a DAO is requested. create() and the constructor only store the two collaborators. The work
 * happens in get(), which delegates to the static proxyProvideDao.
 */
package app.di;

import app.db.dao.BankCustomerDao;
import co.dalvevel.izmb.db.MyDatabase;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BankCustomerDaoFactory implements Factory<BankCustomerDao> {
  private final DatabaseModule module;

  private final Provider<MyDatabase> databaseProvider;

  public BankCustomerDaoFactory(DatabaseModule module, Provider<MyDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public BankCustomerDao get() {
    // The database provider is called on every get(), not at construction, so the database is not
    // resolved until a DAO is requested.
    return proxyProvideDao(module, databaseProvider.get());
  }

  public static BankCustomerDaoFactory create(DatabaseModule module,
      Provider<MyDatabase> databaseProvider) {
    return new BankCustomerDaoFactory(module, databaseProvider);
  }

  public static BankCustomerDao proxyProvideDao(DatabaseModule instance, MyDatabase database) {
    return Preconditions.checkNotNull(instance.provideBankCustomerDao(database), "Cannot return null from a non-@Nullable @Provides method");
  }
}
