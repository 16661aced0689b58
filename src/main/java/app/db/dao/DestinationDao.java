/*
 * Declares the operations on Destination records: lookups by kind, by key or over all rows,
 * returned either as LiveData that updates on change or as plain lists, plus save, update, bulk
 * insert and several delete forms.
 */
package app.db.dao;

import androidx.lifecycle.LiveData;

import co.dalvevel.izmb.db.entity.Destination;

import java.util.List;

public interface DestinationDao {
    LiveData<List<Destination>> observeDestinations(int kind);

    List<Destination> getDestinationsByKind(int kind);

    List<Destination> getDestinationsInRange(int kind, int startPosition);

    List<Destination> getAllDestinations();

    LiveData<List<Destination>> getDestinations();

    Destination findByEntity(String destinationKey);

    void deleteById(String key);

    void update(Destination destination);

    void save(Destination destination);

    void insertAll(List<Destination> destinations);

    void deleteDestination(Destination destination);

    void deleteAll();

    void clearAll();

    long insertDestinationAndGetId(final Destination destination);

}
