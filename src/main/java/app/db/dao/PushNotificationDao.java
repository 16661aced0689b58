package app.db.dao;

public interface PushNotificationDao {

    void deleteAll();
}
