/*
 * A Dagger factory that builds a NotificationViewModel from a repository provider.
 */
package app.notification;

import app.repository.NotificationRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class NotificationViewModelFactory implements Factory<NotificationViewModel> {
    private final Provider<NotificationRepository> provider;

    public NotificationViewModelFactory(Provider<NotificationRepository> provider) {
        this.provider = provider;
    }

    public static NotificationViewModelFactory create(Provider<NotificationRepository> provider) {
        return new NotificationViewModelFactory(provider);
    }

    @Override
    public NotificationViewModel get() {
        // Each call to get builds a new view model from whatever repository the provider returns
        // at that moment.
        return new NotificationViewModel(provider.get());
    }
}
