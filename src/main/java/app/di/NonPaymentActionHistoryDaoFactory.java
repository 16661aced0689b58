/*
 * Provides a NonPaymentActionHistoryDao by resolving MyDatabase from databaseProvider and handing
 * it to DatabaseModule.provideNonPaymentActionHistoryDao via proxyProvideDao. Nothing is stored
 * besides the module and the provider, so each get() resolves the database and calls the module
 * again.
 */
package app.di;

import app.db.dao.NonPaymentActionHistoryDao;
import co.dalvevel.izmb.db.MyDatabase;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NonPaymentActionHistoryDaoFactory implements Factory<NonPaymentActionHistoryDao> {
  private final DatabaseModule module;

  private final Provider<MyDatabase> databaseProvider;

  public NonPaymentActionHistoryDaoFactory(DatabaseModule module, Provider<MyDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public NonPaymentActionHistoryDao get() {
    return proxyProvideDao(module, databaseProvider.get());
  }

  public static NonPaymentActionHistoryDaoFactory create(DatabaseModule module,
      Provider<MyDatabase> databaseProvider) {
    return new NonPaymentActionHistoryDaoFactory(module, databaseProvider);
  }

  public static NonPaymentActionHistoryDao proxyProvideDao(DatabaseModule instance,
      MyDatabase database) {
    // A null DAO triggers a NullPointerException with this message, so injection fails where the
    // DAO is created.
    return Preconditions.checkNotNull(instance.provideNonPaymentActionHistoryDao(database), "Cannot return null from a non-@Nullable @Provides method");
  }
}
