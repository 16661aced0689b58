/*
 * Supplies a BankCardDao by taking a MyDatabase from its provider and passing it to
 * DatabaseModule.provideBankCardDao. get() and the static proxyProvideDao share one path. No DAO
 * is stored, so each get() reaches the module again.
 */
package app.di;

import app.db.dao.BankCardDao;
import co.dalvevel.izmb.db.MyDatabase;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BankCardDaoFactory implements Factory<BankCardDao> {
  private final DatabaseModule module;

  private final Provider<MyDatabase> databaseProvider;

  public BankCardDaoFactory(DatabaseModule module, Provider<MyDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public BankCardDao get() {
    return proxyProvideDao(module, databaseProvider.get());
  }

  public static BankCardDaoFactory create(DatabaseModule module,
      Provider<MyDatabase> databaseProvider) {
    return new BankCardDaoFactory(module, databaseProvider);
  }

  public static BankCardDao proxyProvideDao(DatabaseModule instance, MyDatabase database) {
    // A null from the module becomes a NullPointerException carrying this message, so callers
    // never receive null here.
    return Preconditions.checkNotNull(instance.provideBankCardDao(database), "Cannot return null from a non-@Nullable @Provides method");
  }
}
