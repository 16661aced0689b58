/*
 * Gives out a PassengerDao built by DatabaseModule.providePassengerDao from the MyDatabase
 * returned by databaseProvider when get() runs. The provider is not touched at construction, and
 * no DAO is kept, so every get() goes back to the module.
 */
package app.di;

import app.db.dao.PassengerDao;
import co.dalvevel.izmb.db.MyDatabase;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PassengerDaoFactory implements Factory<PassengerDao> {
  private final DatabaseModule module;

  private final Provider<MyDatabase> databaseProvider;

  public PassengerDaoFactory(DatabaseModule module, Provider<MyDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public PassengerDao get() {
    return proxyProvideDao(module, databaseProvider.get());
  }

  public static PassengerDaoFactory create(DatabaseModule module,
      Provider<MyDatabase> databaseProvider) {
    return new PassengerDaoFactory(module, databaseProvider);
  }

  public static PassengerDao proxyProvideDao(DatabaseModule instance, MyDatabase database) {
    // A null from the module raises a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providePassengerDao(database), "Cannot return null from a non-@Nullable @Provides method");
  }
}
