package app.notification;

import app.repository.NotificationRepository;

/**
 * Builds a NotificationViewModel from the repository provider.
 */
public final class NotificationViewModelFactory implements Y6.c_2<NotificationViewModel> {
    private final u7.a_2<NotificationRepository> provider;

    public NotificationViewModelFactory(u7.a_2<NotificationRepository> provider) {
        this.provider = provider;
    }

    public static NotificationViewModelFactory create(u7.a_2<NotificationRepository> provider) {
        return new NotificationViewModelFactory(provider);
    }

    @Override
    public NotificationViewModel get() {
        // Every get() returns a new view model instance.
        return new NotificationViewModel(provider.get());
    }
}
