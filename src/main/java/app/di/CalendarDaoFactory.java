/*
 * Creates a CalendarDao on demand from DatabaseModule.provideCalendarDao, using whatever
 * MyDatabase databaseProvider returns at the moment get() runs. Construction only stores
 * references, and the static create() mirrors the constructor.
 */
package app.di;

import app.db.dao.CalendarDao;
import co.dalvevel.izmb.db.MyDatabase;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CalendarDaoFactory implements Factory<CalendarDao> {
  private final DatabaseModule module;

  private final Provider<MyDatabase> databaseProvider;

  public CalendarDaoFactory(DatabaseModule module, Provider<MyDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public CalendarDao get() {
    // Whether repeated calls share one database depends on databaseProvider, since this class
    // keeps no copy.
    return proxyProvideDao(module, databaseProvider.get());
  }

  public static CalendarDaoFactory create(DatabaseModule module,
      Provider<MyDatabase> databaseProvider) {
    return new CalendarDaoFactory(module, databaseProvider);
  }

  public static CalendarDao proxyProvideDao(DatabaseModule instance, MyDatabase database) {
    return Preconditions.checkNotNull(instance.provideCalendarDao(database), "Cannot return null from a non-@Nullable @Provides method");
  }
}
