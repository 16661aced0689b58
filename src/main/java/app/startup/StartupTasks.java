package app.startup;

import app.db.dao.PushNotificationDao;

/**
 * State the start of MainActivity builds for the device user. Only the push registration keeps
 * such state (its PushNotification row); without the row the next start registers from its first
 * step, for the user then stored.
 */
public class StartupTasks {

    private final PushNotificationDao pushNotificationDao;

    public StartupTasks(PushNotificationDao pushNotificationDao) {
        this.pushNotificationDao = pushNotificationDao;
    }

    public void reset() {
        pushNotificationDao.deleteAll();
    }
}
