/*
 * Combines locally stored transaction history with the transaction API. getTransactions reads a
 * filtered page from the history DAO and, when that page is short, tops it up with items fetched
 * from the server. syncTransactionHistory pulls up to 200 server items into the local table.
 * Non-payment actions are served only from their own DAO. Every server read goes through
 * fetchTransactionsFromServer, which blocks on execute and replaces errors with a response built
 * by ErrorMapper.
 */
package app.repository;

import error.ErrorMapper;

import app.db.dao.BankCustomerDao;
import app.db.dao.BankDao;
import app.db.dao.NonPaymentActionHistoryDao;
import app.db.dao.TransactionHistoryDao;
import app.network.api.TransactionApi;

import co.dalvevel.izmb.api.model.tx.TransactionsRequest;
import co.dalvevel.izmb.api.model.tx.TransactionsResponse;
import co.dalvevel.izmb.db.MyDatabase;
import co.dalvevel.izmb.db.entity.BankCustomer;
import co.dalvevel.izmb.db.entity.NonPaymentActionHistory;
import co.dalvevel.izmb.db.entity.TransactionHistory;
import co.dalvevel.izmb.model.tx.ActionType;
import co.dalvevel.izmb.model.tx.TransactionType;

import retrofit2.Response;

import timber.log.Timber;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class TransactionRepository {

    BankDao bankDao;

    BankCustomerDao customerDao;

    NonPaymentActionHistoryDao nonPaymentDao;

    TransactionHistoryDao historyDao;

    MyDatabase database;

    TransactionApi transactionApi;

    ErrorMapper errorHandler;

    public TransactionRepository(BankDao bankDao, BankCustomerDao customerDao, NonPaymentActionHistoryDao nonPaymentDao, TransactionHistoryDao historyDao, MyDatabase database, TransactionApi transactionApi, ErrorMapper errorHandler) {
        this.bankDao = bankDao;
        this.customerDao = customerDao;
        this.nonPaymentDao = nonPaymentDao;
        this.historyDao = historyDao;
        this.database = database;
        this.transactionApi = transactionApi;
        this.errorHandler = errorHandler;

    }

    /**
     * Returns Boolean so that it can be passed as the body of runInTransaction.
     */
    private Boolean clearAllLocalData()
    {
        historyDao.deleteAll();
        nonPaymentDao.deleteAll();

        return true;
    }

    public boolean clearLocalDataInTransaction() {
        // Both deletes run inside one database transaction, so the two history tables are cleared
        // together.
        return database.runInTransaction(this::clearAllLocalData);
    }

    /**
     * Null dates or type arrays are sent as null filters. Non-2xx replies and exceptions both
     * return a TransactionsResponse built by ErrorMapper, and exceptions are also logged.
     */
    protected TransactionsResponse fetchTransactionsFromServer(Date from, Date to, String[] txType, String customerCif, int page, int size) {
        try {
            TransactionsRequest request = new TransactionsRequest(customerCif,
                    from == null ? null : from.getTime(),
                    to == null ? null : to.getTime(),
                    txType == null ? null : Arrays.asList(txType));
            Response<TransactionsResponse> response = transactionApi.fetchTransactions(page, size, request).execute();


            if (response.isSuccessful()) {
                return response.body();
            } else {
                return errorHandler.fallbackForMessage(response.errorBody(), new TransactionsResponse());
            }
        } catch (Exception e) {
            Timber.tag("ERROR").e(e);
            return errorHandler.fallbackForThrowable(e, new TransactionsResponse());
        }
    }

    /**
     * When no customer is active, the string "none" is used as the CIF filter; null action types
     * default to every ActionType label.
     */
    public List<NonPaymentActionHistory> getNonPaymentActions(Date from, Date to, String[] actionTypes, int page, int size){

        BankCustomer customer = customerDao.findActive();

        return nonPaymentDao.getFilteredHistory(from == null ? null: from.getTime(),
                to== null ? null: to.getTime(),
                actionTypes == null ? ActionType.labels() : actionTypes,
                customer == null ? "none" : customer.getCif(), 0 ,size);
    }

    public List<TransactionHistory> getTransactions(Date from, Date to, String[] txType,int page, int size){
        BankCustomer customer = customerDao.findActive();

        // Uses the same "none" CIF and all-labels defaults as getNonPaymentActions, with
        // TransactionType labels in place of ActionType labels.
        List<TransactionHistory> localHistory = historyDao.getFilteredHistory(from == null ? null: from.getTime(),
                to== null ? null: to.getTime(),
                txType == null ? TransactionType.labels() : txType,
                customer == null ? "none" : customer.getCif(), 0 ,size);

        // For example, size 20 with 12 local rows asks the server for 8 more. These are bounded
        // above by the save date of the last local row, or by to when there are none, and below by
        // from. The server items are appended after the local ones.
        if(localHistory.size() < size) {

            Date remoteFrom;
            remoteFrom = localHistory.size() > 0 ? new Date(localHistory.get(localHistory.size() - 1).getSaveDate()) : to;

            Timber.tag("HR").i("NOT ENOUGH LOCAL DATA:" + page + "," + localHistory.size());

            TransactionsResponse transactionsResponse =
                    fetchTransactionsFromServer(from, remoteFrom, txType, customer == null ? "none":customer.getCif(), 0, size - localHistory.size());

            List<TransactionHistory> retList = new ArrayList<>(localHistory);
            retList.addAll(transactionsResponse.getItems());

            return retList;

        } else {

            Timber.tag("HR").i("LOCAL DATA:" + page + "," + localHistory.size());
            return localHistory;
        }
    }

    public boolean syncTransactionHistory() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, -180);
        long lastSaveTime = historyDao.countAll();

        calendar.add(Calendar.DAY_OF_MONTH, 140);
        // A zero from countAll sends a null lower bound, so the request has no start date; at most
        // 200 items are requested from page 0.
        TransactionsResponse txResponse = fetchTransactionsFromServer(lastSaveTime == 0 ? null : new Date(lastSaveTime), null, null, null, 0, 200);

        // Local rows change only when the fetch succeeds with at least one item; otherwise the
        // method returns false and the table is untouched.
        if (txResponse.isSuccessful() && !txResponse.getItems().isEmpty()) {
            historyDao.insertAll(txResponse.getItems());
            // Trimming runs after the insert, so it also sees the newly inserted rows.
            historyDao.deleteBefore(200);
            Timber.tag("HR").i("SERVER DATA:0," + txResponse.getItems().size() + " DB SIZE:" + historyDao.countRows());
            return true;
        }
        return false;
    }

    public void saveTransaction(TransactionHistory transactionHistory) {
        historyDao.insert(transactionHistory);
    }
}
