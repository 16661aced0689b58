/*
 * Creates VersionInfoRepository instances for dependency injection under Dagger's Factory
 * contract, keeping one Provider per constructor dependency. create and the constructor take the
 * providers in the same order that get() uses for the repository constructor.
 */
package app.repository;

import dagger.internal.Factory;

import error.ErrorMapper;
import app.db.dao.SystemDao;
import app.helpers.DeviceInfo;
import app.network.api.VersionApi;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class VersionInfoRepositoryFactory implements Factory<VersionInfoRepository> {

    private final Provider<VersionApi> apiProvider;

    private final Provider<ErrorMapper> errorHandlerProvider;

    private final Provider<DeviceInfo> infoProvider;

    private final Provider<SystemDao> storeProvider;

    public VersionInfoRepositoryFactory(Provider<VersionApi> apiProvider,
                                        Provider<ErrorMapper> errorHandlerProvider, Provider<DeviceInfo> infoProvider,
                                        Provider<SystemDao> storeProvider) {
        this.apiProvider = apiProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.infoProvider = infoProvider;
        this.storeProvider = storeProvider;
    }

    public static VersionInfoRepositoryFactory create(Provider<VersionApi> apiProvider,
                                                      Provider<ErrorMapper> errorHandlerProvider, Provider<DeviceInfo> infoProvider,
                                                      Provider<SystemDao> storeProvider) {
        return new VersionInfoRepositoryFactory(apiProvider, errorHandlerProvider, infoProvider, storeProvider);
    }

    @Override
    public VersionInfoRepository get() {
        // Each call builds a new repository and calls every provider once, in the constructor's
        // parameter order.
        return new VersionInfoRepository(apiProvider.get(), errorHandlerProvider.get(), infoProvider.get(), storeProvider.get());
    }
}
