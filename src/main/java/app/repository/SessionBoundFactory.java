package app.repository;

import app.db.dao.UserDao;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Builds a new UserRepository on every get(), taking the UserDao from the provider each time.
 */
public final class SessionBoundFactory implements Factory<UserRepository> {
    private final Provider<UserDao> provider;

    public SessionBoundFactory(Provider<UserDao> provider) {
        this.provider = provider;
    }

    public static SessionBoundFactory create(Provider<UserDao> provider) {
        return new SessionBoundFactory(provider);
    }

    @Override
    public UserRepository get() {
        return new UserRepository(provider.get());
    }
}
