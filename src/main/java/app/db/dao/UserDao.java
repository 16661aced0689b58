/*
 * Declares the storage operations for User records, including a LiveData read that can be
 * observed.
 */
package app.db.dao;

import androidx.lifecycle.LiveData;

import co.dalvevel.izmb.db.entity.User;

public interface UserDao {
    long insert(User user);

    void update(User user);

    void delete(User user);

    void clear();

    User getUser();

    int count();

    LiveData<User> getUserLiveData();
}
