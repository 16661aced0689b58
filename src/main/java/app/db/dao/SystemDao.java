/*
 * Declares insert, update, a one-shot read and an observable read of the stored System row.
 */
package app.db.dao;

import androidx.lifecycle.LiveData;

import co.dalvevel.izmb.db.entity.System;

public interface SystemDao {

    void insert(System system);

    void update(System system);

    System getSystem();

    LiveData<System> observeSystem();
}
