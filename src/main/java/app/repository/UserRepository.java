/*
 * Passes user reads straight to UserDao, either as a plain object or as LiveData, and reports
 * whether at least one user row is stored.
 */
package app.repository;

import androidx.lifecycle.LiveData;

import app.db.dao.UserDao;

import co.dalvevel.izmb.db.entity.User;

public class UserRepository {
    private final UserDao userDao;

    public UserRepository(UserDao userDao) {
        this.userDao = userDao;
    }

    public User getUser() {
        return userDao.getUser();
    }

    public LiveData<User> getUserLiveData() {
        return userDao.getUserLiveData();
    }

    public boolean hasUser() {
        return userDao.count() > 0;
    }
}
