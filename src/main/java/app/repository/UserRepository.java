package app.repository;

import androidx.lifecycle.LiveData;

import app.db.dao.UserDao;

import co.dalvevel.izmb.db.entity.User;

/**
 * Delegates to UserDao. hasUser() is true once at least one user row exists.
 */
public class UserRepository {
    private final UserDao userRepo;

    public UserRepository(UserDao userRepo) {
        this.userRepo = userRepo;
    }

    public User getUser() {
        return userRepo.getUser();
    }

    public LiveData<User> getUserLiveData() {
        return userRepo.getUserLiveData();
    }

    public boolean hasUser() {
        return userRepo.count() > 0;
    }
}
