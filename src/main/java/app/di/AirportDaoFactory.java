/*
 * Dagger factory that resolves the database from its provider on every get() and asks
 * DatabaseModule for the AirportDao, keeping only the module and provider it was built with.
 */
package app.di;

import app.db.dao.AirportDao;
import co.dalvevel.izmb.db.MyDatabase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AirportDaoFactory implements Factory<AirportDao> {
  private final DatabaseModule module;

  private final Provider<MyDatabase> databaseProvider;

  public AirportDaoFactory(DatabaseModule module, Provider<MyDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public AirportDao get() {
    return provideAirportDao(module, databaseProvider.get());
  }

  public static AirportDaoFactory create(DatabaseModule module,
      Provider<MyDatabase> databaseProvider) {
    return new AirportDaoFactory(module, databaseProvider);
  }

  public static AirportDao provideAirportDao(DatabaseModule instance, MyDatabase database) {
    // A null DAO from the module is turned into a NullPointerException with this message rather
    // than returned.
    return Preconditions.checkNotNull(instance.provideAirportDao(database), "Cannot return null from a non-@Nullable @Provides method");
  }
}
