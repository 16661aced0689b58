/*
 * Declares access to PushNotification rows: clear, insert, update, read the first row once, or
 * observe it as LiveData.
 */
package app.db.dao;

import androidx.lifecycle.LiveData;

import co.dalvevel.izmb.db.entity.PushNotification;

public interface PushNotificationDao {

    void deleteAll();

    void insert(PushNotification pushNotification);

    void update(PushNotification pushNotification);

    PushNotification getPushNotification();

    LiveData<PushNotification> observePushNotification();
}
