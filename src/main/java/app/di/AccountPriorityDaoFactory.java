/*
 * Dagger factory producing an AccountPriorityDao. get() pulls a MyDatabase from databaseProvider
 * and passes it, with the stored DatabaseModule, to the static provider method. Nothing is cached
 * here, so each get() asks the provider and the module again.
 */
package app.di;

import app.db.dao.AccountPriorityDao;
import co.dalvevel.izmb.db.MyDatabase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AccountPriorityDaoFactory implements Factory<AccountPriorityDao> {
  private final DatabaseModule module;

  private final Provider<MyDatabase> databaseProvider;

  public AccountPriorityDaoFactory(DatabaseModule module, Provider<MyDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public AccountPriorityDao get() {
    return provideAccountPriorityDao(module, databaseProvider.get());
  }

  public static AccountPriorityDaoFactory create(DatabaseModule module,
      Provider<MyDatabase> databaseProvider) {
    return new AccountPriorityDaoFactory(module, databaseProvider);
  }

  public static AccountPriorityDao provideAccountPriorityDao(DatabaseModule instance, MyDatabase database) {
    // checkNotNull throws a NullPointerException with this message if the module returns null, so
    // get() never hands out null.
    return Preconditions.checkNotNull(instance.provideAccountPriorityDao(database), "Cannot return null from a non-@Nullable @Provides method");
  }
}
