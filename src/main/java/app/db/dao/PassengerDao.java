/*
 * Declares passenger reads, either as an observable list or by number, plus an insert.
 */
package app.db.dao;

import androidx.lifecycle.LiveData;

import co.dalvevel.izmb.db.entity.Passenger;

import java.util.List;

public interface PassengerDao {

    LiveData<List<Passenger>> getAllLiveData();

    Passenger getByNumber(String number);

    long insert(Passenger passenger);
}
