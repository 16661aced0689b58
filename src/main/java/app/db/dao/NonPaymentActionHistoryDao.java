/*
 * Declares operations on stored non-payment action history: clearing it, inserting one record, and
 * reading filtered pages.
 */
package app.db.dao;

import co.dalvevel.izmb.db.entity.NonPaymentActionHistory;

import java.util.List;

public interface NonPaymentActionHistoryDao {

    void deleteAll();

    long insertAndGetId(NonPaymentActionHistory history);

    List<NonPaymentActionHistory> getFilteredHistory(Long pageFromDate, Long pageToDate, String[] actionSource, String cif, int offset, int limit);
}
