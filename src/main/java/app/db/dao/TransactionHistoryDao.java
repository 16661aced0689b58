/*
 * Declares storage operations on TransactionHistory rows: single and bulk insert, filtered paged
 * reads, update, two counts, and deletion either of everything or by a period in days.
 */
package app.db.dao;

import co.dalvevel.izmb.db.entity.TransactionHistory;

import java.util.List;

public interface TransactionHistoryDao {

    void insert(TransactionHistory transactionHistory);

    void insertAll(List<TransactionHistory> transactionHistories);

    List<TransactionHistory> getFilteredHistory(
            Long from,
            Long to,
            String[] transactionType,
            String query,
            int limit,
            int offset
    );

    void deleteAll();

    void update(TransactionHistory transactionHistory);

    long countAll();


    int countRows();

    void deleteBefore(int savePeriodDays);

}
