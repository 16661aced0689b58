/*
 * Produces a BankDao for injection. get() takes a MyDatabase from its provider and routes it
 * through the static proxyProvideDao into DatabaseModule.provideBankDao. The factory holds only
 * the module and the provider.
 */
package app.di;

import app.db.dao.BankDao;
import co.dalvevel.izmb.db.MyDatabase;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BankDaoFactory implements Factory<BankDao> {
  private final DatabaseModule module;

  private final Provider<MyDatabase> databaseProvider;

  public BankDaoFactory(DatabaseModule module, Provider<MyDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public BankDao get() {
    return proxyProvideDao(module, databaseProvider.get());
  }

  public static BankDaoFactory create(DatabaseModule module,
      Provider<MyDatabase> databaseProvider) {
    return new BankDaoFactory(module, databaseProvider);
  }

  public static BankDao proxyProvideDao(DatabaseModule instance, MyDatabase database) {
    // Preconditions.checkNotNull turns a null DAO into a NullPointerException with this text
    // instead of returning it.
    return Preconditions.checkNotNull(instance.provideBankDao(database), "Cannot return null from a non-@Nullable @Provides method");
  }
}
