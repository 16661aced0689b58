/*
 * Dagger factory for NotificationRepository that holds providers for the notification API, the
 * detail API and the error mapper.
 */
package app.repository;

import app.network.api.ChaparApi;
import app.network.api.NotificationApi;

import dagger.internal.Factory;

import error.ErrorMapper;

import javax.inject.Provider;

public final class NotificationRepositoryFactory implements Factory<NotificationRepository> {
    private final Provider<NotificationApi> notificationApiProvider;

    private final Provider<ChaparApi> chaparApiProvider;

    private final Provider<ErrorMapper> errorMapperProvider;

    public NotificationRepositoryFactory(Provider<NotificationApi> notificationApiProvider, Provider<ChaparApi> chaparApiProvider, Provider<ErrorMapper> errorMapperProvider) {
        this.notificationApiProvider = notificationApiProvider;
        this.chaparApiProvider = chaparApiProvider;
        this.errorMapperProvider = errorMapperProvider;
    }

    @Override
    public NotificationRepository get() {
        // Each get draws one value from every provider and builds a new repository; nothing is
        // cached between calls.
        return new NotificationRepository(notificationApiProvider.get(), chaparApiProvider.get(), errorMapperProvider.get());
    }

    /**
     * Static form of the constructor, taking the same three providers.
     */
    public static NotificationRepositoryFactory create(Provider<NotificationApi> notificationApiProvider, Provider<ChaparApi> chaparApiProvider, Provider<ErrorMapper> errorMapperProvider) {
        return new NotificationRepositoryFactory(notificationApiProvider, chaparApiProvider, errorMapperProvider);
    }
}
