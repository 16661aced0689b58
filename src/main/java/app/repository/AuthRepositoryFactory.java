/*
 * Supplies AuthRepository instances for Dagger. It holds one provider per constructor dependency
 * and, in get, takes a value from each in this order: user DAO, device info, auth API, error
 * mapper.
 */
package app.repository;

import app.network.api.AuthApi;

import dagger.internal.Factory;

import app.db.dao.UserDao;

import error.ErrorMapper;

import app.helpers.DeviceInfo;

import javax.inject.Provider;

public final class AuthRepositoryFactory implements Factory<AuthRepository> {
    private final Provider<UserDao> userStoreProvider;

    private final Provider<DeviceInfo> deviceInfoProvider;

    private final Provider<AuthApi> authApiProvider;

    private final Provider<ErrorMapper> errorMapperProvider;

    public AuthRepositoryFactory(Provider<UserDao> userStoreProvider, Provider<DeviceInfo> deviceInfoProvider, Provider<AuthApi> authApiProvider, Provider<ErrorMapper> errorMapperProvider) {
        this.userStoreProvider = userStoreProvider;
        this.deviceInfoProvider = deviceInfoProvider;
        this.authApiProvider = authApiProvider;
        this.errorMapperProvider = errorMapperProvider;
    }

    @Override
    public AuthRepository get() {
        // Each call reads every provider again and builds a new AuthRepository, so this factory
        // keeps no instance between calls.
        return new AuthRepository(userStoreProvider.get(), deviceInfoProvider.get(), authApiProvider.get(), errorMapperProvider.get());
    }

    /**
     * Static shortcut that only calls the constructor with the same four providers.
     */
    public static AuthRepositoryFactory create(Provider<UserDao> userStoreProvider, Provider<DeviceInfo> deviceInfoProvider, Provider<AuthApi> authApiProvider, Provider<ErrorMapper> errorMapperProvider) {
        return new AuthRepositoryFactory(userStoreProvider, deviceInfoProvider, authApiProvider, errorMapperProvider);
    }
}
