/*
 * Returns a DestinationDao made by DatabaseModule.provideDestinationDao from the MyDatabase that
 * databaseProvider gives at call time. get() forwards to the static proxyProvideDao, so both entry
 * points run the same non-null check.
 */
package app.di;

import app.db.dao.DestinationDao;
import co.dalvevel.izmb.db.MyDatabase;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DestinationDaoFactory implements Factory<DestinationDao> {
  private final DatabaseModule module;

  private final Provider<MyDatabase> databaseProvider;

  public DestinationDaoFactory(DatabaseModule module, Provider<MyDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public DestinationDao get() {
    return proxyProvideDao(module, databaseProvider.get());
  }

  public static DestinationDaoFactory create(DatabaseModule module,
      Provider<MyDatabase> databaseProvider) {
    return new DestinationDaoFactory(module, databaseProvider);
  }

  /**
   * Usable without a factory instance when the caller already holds a module and a database.
   */
  public static DestinationDao proxyProvideDao(DatabaseModule instance, MyDatabase database) {
    return Preconditions.checkNotNull(instance.provideDestinationDao(database), "Cannot return null from a non-@Nullable @Provides method");
  }
}
