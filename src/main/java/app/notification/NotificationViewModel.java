/*
 * Holds a NotificationRepository for a notification screen and passes its requests straight
 * through. Paged message lists are filtered by type strings, and single details are looked up by
 * id. Each call returns the repository's LiveData for the caller to observe.
 */
package app.notification;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import app.repository.NotificationRepository;
import co.dalvevel.izmb.api.model.chapar.NotificationMessages;
import co.dalvevel.izmb.model.LiveResponse;

import java.util.List;

import app.model.NotificationDetail;

public class NotificationViewModel extends ViewModel {

    NotificationRepository repository;


    public NotificationViewModel(NotificationRepository repository) {
        this.repository = repository;
    }

    /**
     * The page, size and types are passed on unchanged. A category's getMessageTypes list can be
     * used as types.
     */
    public LiveData<LiveResponse<NotificationMessages>> getNotifications(int page, int size, List<String> types) {
        return repository.getNotifications(page, size, types);
    }

    public LiveData<LiveResponse<NotificationDetail>> getNotificationDetail(String id) {
        return repository.getNotificationDetail(id);
    }

}
