/*
 * Dagger factory for BankAccountDao. Each get() fetches the MyDatabase from databaseProvider and
 * lets DatabaseModule return that database's DAO, so no DAO is held between calls.
 */
package app.di;

import app.db.dao.BankAccountDao;
import co.dalvevel.izmb.db.MyDatabase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class BankAccountDaoFactory implements Factory<BankAccountDao> {
  private final DatabaseModule module;

  private final Provider<MyDatabase> databaseProvider;

  public BankAccountDaoFactory(DatabaseModule module, Provider<MyDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public BankAccountDao get() {
    return provideBankAccountDao(module, databaseProvider.get());
  }

  public static BankAccountDaoFactory create(DatabaseModule module,
      Provider<MyDatabase> databaseProvider) {
    return new BankAccountDaoFactory(module, databaseProvider);
  }

  public static BankAccountDao provideBankAccountDao(DatabaseModule instance, MyDatabase database) {
    // Does the work for get() and fails with a NullPointerException carrying this message if the
    // module yields null.
    return Preconditions.checkNotNull(instance.provideBankAccountDao(database), "Cannot return null from a non-@Nullable @Provides method");
  }
}
