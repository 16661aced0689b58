/*
 * Dagger factory that builds a new CalendarRepository on each get, passing the DAO taken from its
 * single provider at that moment; create is a static form of the constructor.
 */
package app.repository;

import dagger.internal.Factory;

import app.db.dao.CalendarDao;

import javax.inject.Provider;

public final class CalendarRepositoryFactory implements Factory<CalendarRepository> {
    private final Provider<CalendarDao> calendarStoreProvider;

    public CalendarRepositoryFactory(Provider<CalendarDao> calendarStoreProvider) {
        this.calendarStoreProvider = calendarStoreProvider;
    }

    @Override
    public CalendarRepository get() {
        return new CalendarRepository(calendarStoreProvider.get());
    }

    public static CalendarRepositoryFactory create(Provider<CalendarDao> calendarStoreProvider) {
        return new CalendarRepositoryFactory(calendarStoreProvider);
    }
}
