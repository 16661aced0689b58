package app.db.dao;

import co.dalvevel.izmb.db.entity.TransactionHistory;

import java.util.List;

public interface TransactionHistoryDao {

    void insert(TransactionHistory transactionHistory);

    void insertAll(List<TransactionHistory> transactionHistories);

    List<TransactionHistory> findHistory(
            Long from,
            Long to,
            String[] transactionType,
            String query,
            int limit,
            int offset
    );

    void deleteAll();

    long countAll();


    int countRows();

    void deleteBefore(int savePeriodDays);

}
