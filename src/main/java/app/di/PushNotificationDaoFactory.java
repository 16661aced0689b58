/*
 * Yields a PushNotificationDao. get() resolves MyDatabase from databaseProvider and passes it to
 * proxyProvideDao, which calls DatabaseModule.providePushNotificationDao. The static proxy can
 * also be called directly with a database, skipping the provider but keeping the same null check.
 */
package app.di;

import app.db.dao.PushNotificationDao;
import co.dalvevel.izmb.db.MyDatabase;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PushNotificationDaoFactory implements Factory<PushNotificationDao> {
  private final DatabaseModule module;

  private final Provider<MyDatabase> databaseProvider;

  public PushNotificationDaoFactory(DatabaseModule module, Provider<MyDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public PushNotificationDao get() {
    return proxyProvideDao(module, databaseProvider.get());
  }

  public static PushNotificationDaoFactory create(DatabaseModule module,
      Provider<MyDatabase> databaseProvider) {
    return new PushNotificationDaoFactory(module, databaseProvider);
  }

  public static PushNotificationDao proxyProvideDao(DatabaseModule instance, MyDatabase database) {
    // A null DAO throws a NullPointerException with this message rather than being returned.
    return Preconditions.checkNotNull(instance.providePushNotificationDao(database), "Cannot return null from a non-@Nullable @Provides method");
  }
}
