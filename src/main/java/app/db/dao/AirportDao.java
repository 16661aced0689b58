/*
 * Declares airport storage: a bulk insert, a row count, and a live list filtered by a source flag.
 */
package app.db.dao;

import androidx.lifecycle.LiveData;

import co.dalvevel.izmb.db.entity.Airport;

import java.util.List;

public interface AirportDao {

    void insertAirports(List<Airport> airports);

    LiveData<List<Airport>> observeAirports(boolean isSource);

    int countAirports();
}
