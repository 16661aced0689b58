/*
 * Yields a BankOperationDao by fetching MyDatabase from the provider and passing it to
 * DatabaseModule.provideBankOperationDao via proxyProvideDao. The static proxy lets code that
 * already has a database skip the provider, and both routes share the null check. No result is
 * cached here.
 */
package app.di;

import app.db.dao.BankOperationDao;
import co.dalvevel.izmb.db.MyDatabase;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BankOperationDaoFactory implements Factory<BankOperationDao> {
  private final DatabaseModule module;

  private final Provider<MyDatabase> databaseProvider;

  public BankOperationDaoFactory(DatabaseModule module, Provider<MyDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public BankOperationDao get() {
    return proxyProvideDao(module, databaseProvider.get());
  }

  /**
   * Static entry point that matches the constructor; it resolves nothing.
   */
  public static BankOperationDaoFactory create(DatabaseModule module,
      Provider<MyDatabase> databaseProvider) {
    return new BankOperationDaoFactory(module, databaseProvider);
  }

  public static BankOperationDao proxyProvideDao(DatabaseModule instance, MyDatabase database) {
    return Preconditions.checkNotNull(instance.provideBankOperationDao(database), "Cannot return null from a non-@Nullable @Provides method");
  }
}
