package app.db.dao;

import androidx.lifecycle.LiveData;

import co.dalvevel.izmb.db.entity.Destination;

import java.util.List;

/**
 * Destination queries filtered by kind or looked up by key; the LiveData methods return observable
 * results.
 */
public interface DestinationDao {
    LiveData<List<Destination>> observeDestinations(int kind);

    List<Destination> getDestinationsByKind(int kind);

    List<Destination> getDestinationsInRange(int kind, int startPosition);

    List<Destination> getAllDestinations();

    LiveData<List<Destination>> getDestinations();

    Destination getDestinationByKey(String destinationKey);

    void deleteDestinationByKey(String key);

    void updateDestination(Destination destination);

    void insertDestinations(List<Destination> destinations);

    void deleteDestination(Destination destination);

    void deleteAll();

    long insertDestinationAndGetId(final Destination destination);

}
