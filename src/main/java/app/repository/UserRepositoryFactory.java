package app.repository;

import app.db.dao.UserDao;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Builds a new UserRepository on every get(), taking the UserDao from the provider each time.
 */
public final class UserRepositoryFactory implements Factory<UserRepository> {
    private final Provider<UserDao> provider;

    public UserRepositoryFactory(Provider<UserDao> provider) {
        this.provider = provider;
    }

    public static UserRepositoryFactory create(Provider<UserDao> provider) {
        return new UserRepositoryFactory(provider);
    }

    @Override
    public UserRepository get() {
        return new UserRepository(provider.get());
    }
}
