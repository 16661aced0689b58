/*
 * Performs cheque operations against the cheque service synchronously. These cover listing
 * available sheets, cheque books, sheets and transferred cheques, blocking a cheque, and
 * registering a cheque book or a sheet. Each method reads the bank row with id 1 and the active
 * bank customer, builds a request from their swift code, cif and token plus the caller's
 * arguments, and blocks on execute(). A non-2xx reply goes to ErrorMapper.applyErrorBody with a
 * new empty response, and any thrown exception goes to applyException, so no exception leaves
 * these methods. Because execute() blocks, callers must run them off the Android main thread.
 */
package app.repository;

import app.network.api.ChequeService;

import error.ErrorMapper;

import app.db.dao.BankCustomerDao;
import app.db.dao.BankDao;
import app.db.dao.UserDao;

import co.dalvevel.izmb.api.model.cheque.AvailableChequeSheetRequest;
import co.dalvevel.izmb.api.model.cheque.AvailableChequeSheetResponse;
import co.dalvevel.izmb.api.model.cheque.ChequeBlockRequest;
import co.dalvevel.izmb.api.model.cheque.ChequeBlockResponse;
import co.dalvevel.izmb.api.model.cheque.ChequeBooksRequest;
import co.dalvevel.izmb.api.model.cheque.ChequeBooksResponse;
import co.dalvevel.izmb.api.model.cheque.ChequeSheetsRequest;
import co.dalvevel.izmb.api.model.cheque.ChequeSheetsResponse;
import co.dalvevel.izmb.api.model.cheque.RegisterChequeBookRequest;
import co.dalvevel.izmb.api.model.cheque.RegisterChequeBookResponse;
import co.dalvevel.izmb.api.model.cheque.RegisterChequeSheetRequest;
import co.dalvevel.izmb.api.model.cheque.RegisterChequeSheetResponse;
import co.dalvevel.izmb.api.model.cheque.TransferredChequesRequest;
import co.dalvevel.izmb.api.model.cheque.TransferredChequesResponse;
import co.dalvevel.izmb.db.entity.Bank;
import co.dalvevel.izmb.db.entity.BankCustomer;
import co.dalvevel.izmb.model.BasicResponse;

import java.util.Collections;
import java.util.Date;

import retrofit2.Response;

public class ChequeRepository {

    private final BankDao bankDao;
    private final BankCustomerDao bankCustomerDao;
    private final UserDao userDao;
    private final ChequeService chequeApi;
    private final ErrorMapper errorHandler;

    public ChequeRepository(BankDao bankDao, BankCustomerDao bankCustomerDao,
                            UserDao userDao, ChequeService chequeApi, ErrorMapper errorHandler) {
        this.bankDao = bankDao;
        this.bankCustomerDao = bankCustomerDao;
        this.userDao = userDao;
        this.chequeApi = chequeApi;
        this.errorHandler = errorHandler;
    }

    /**
     * Only this method post-processes the body: the items are sorted in place into their natural
     * compareTo order before returning. A null body or a null item list is returned without
     * sorting.
     */
    public AvailableChequeSheetResponse getAvailableChequeSheets(String srcDeposit) {
        try {
            // The bank and customer lookups sit inside the try. A null bank or a missing active
            // customer therefore raises a NullPointerException, which the catch turns into an
            // error response instead of letting it propagate.
            Bank bank = bankDao.findById(1L);
            BankCustomer customer = bankCustomerDao.findActive();
            AvailableChequeSheetRequest request = new AvailableChequeSheetRequest(customer.getCif(),
                    bank.getSwiftCode(), customer.getToken(), srcDeposit);
            // execute() blocks the calling thread until the reply arrives or an IOException is
            // thrown; the catch below handles the exception.
            Response<AvailableChequeSheetResponse> response = chequeApi.getAvailableChequeSheets(request).execute();
            if (response.isSuccessful()) {
                AvailableChequeSheetResponse chequeSheets = response.body();
                if (chequeSheets != null && chequeSheets.getItems() != null) {
                    Collections.sort(chequeSheets.getItems());
                }
                return chequeSheets;
            } else {
                // A new empty response is passed in so the error mapper has an object of the right
                // type to fill. Every method in this class follows the same pattern.
                return errorHandler.applyErrorBody(response.errorBody(), new AvailableChequeSheetResponse());
            }
        } catch (Exception e) {
            return errorHandler.applyException(e, new AvailableChequeSheetResponse());
        }
    }

    /**
     * bookSeriesStart and size are forwarded unchanged, with no range check here.
     */
    public ChequeBooksResponse getChequeBooks(String srcDeposit, int bookSeriesStart,
                                              int size) {
        try {
            Bank bank = bankDao.findById(1L);
            BankCustomer customer = bankCustomerDao.findActive();
            ChequeBooksRequest request = new ChequeBooksRequest(customer.getCif(), bank.getSwiftCode(),
                    customer.getToken(), srcDeposit, bookSeriesStart, size);
            Response<ChequeBooksResponse> response = chequeApi.getChequeBooks(request).execute();
            if (response.isSuccessful()) {
                // A 2xx reply with no body yields null here, so callers must check for it.
                return response.body();
            } else {
                return errorHandler.applyErrorBody(response.errorBody(), new ChequeBooksResponse());
            }
        } catch (Exception e) {
            return errorHandler.applyException(e, new ChequeBooksResponse());
        }
    }

    /**
     * Looks sheets up by series and number. inquiryType and size are forwarded as given, without
     * validation.
     */
    public ChequeSheetsResponse getChequeSheets(String chequeSeries, String chequeNumber,
                                                int inquiryType, int size) {
        try {
            Bank bank = bankDao.findById(1L);
            BankCustomer customer = bankCustomerDao.findActive();
            ChequeSheetsRequest request = new ChequeSheetsRequest(customer.getCif(), bank.getSwiftCode(),
                    customer.getToken(), chequeSeries, chequeNumber, inquiryType, size);
            Response<ChequeSheetsResponse> response = chequeApi.getChequeSheets(request).execute();
            if (response.isSuccessful()) {
                return response.body();
            } else {
                return errorHandler.applyErrorBody(response.errorBody(), new ChequeSheetsResponse());
            }
        } catch (Exception e) {
            return errorHandler.applyException(e, new ChequeSheetsResponse());
        }
    }

    /**
     * The date-range and owner-status ints are forwarded unchanged, alongside the same cif, swift
     * code and token as the other requests.
     */
    public TransferredChequesResponse getTransferredCheques(String srcDeposit, int trDateRange, int creditDestOwnerStatus) {
        try {
            Bank bank = bankDao.findById(1L);
            BankCustomer customer = bankCustomerDao.findActive();
            TransferredChequesRequest request = new TransferredChequesRequest(customer.getCif(),
                    bank.getSwiftCode(), customer.getToken(), srcDeposit, trDateRange,
                    creditDestOwnerStatus);
            Response<TransferredChequesResponse> response = chequeApi.getTransferredCheques(request).execute();
            if (response.isSuccessful()) {
                return response.body();
            } else {
                return errorHandler.applyErrorBody(response.errorBody(), new TransferredChequesResponse());
            }
        } catch (Exception e) {
            return errorHandler.applyException(e, new TransferredChequesResponse());
        }
    }

    /**
     * The service replies with ChequeBlockResponse, which is returned here as its BasicResponse
     * supertype. The error paths build a plain BasicResponse, so callers cannot rely on getting
     * the subtype.
     */
    public BasicResponse blockCheque(String srcDeposit, String chequeNumber) {
        try {
            Bank bank = bankDao.findById(1L);
            BankCustomer customer = bankCustomerDao.findActive();
            ChequeBlockRequest request = new ChequeBlockRequest(customer.getCif(), bank.getSwiftCode(),
                    customer.getToken(), srcDeposit, chequeNumber);
            Response<ChequeBlockResponse> response = chequeApi.blockCheque(request).execute();
            if (response.isSuccessful()) {
                return response.body();
            } else {
                return errorHandler.applyErrorBody(response.errorBody(), new BasicResponse());
            }
        } catch (Exception e) {
            return errorHandler.applyException(e, new BasicResponse());
        }
    }

    public RegisterChequeBookResponse registerChequeBook(String srcDeposit, int bookSeriesStart) {
        try {
            Bank bank = bankDao.findById(1L);
            BankCustomer customer = bankCustomerDao.findActive();
            // Here the token comes before the swift code in the constructor arguments, unlike the
            // listing requests. Each call must follow its own request class's constructor order.
            RegisterChequeBookRequest request = new RegisterChequeBookRequest(customer.getCif(), customer.getToken(),
                    bank.getSwiftCode(), srcDeposit, bookSeriesStart);
            Response<RegisterChequeBookResponse> response = chequeApi.registerChequeBook(request).execute();
            if (response.isSuccessful()) {
                return response.body();
            } else {
                return errorHandler.applyErrorBody(response.errorBody(), new RegisterChequeBookResponse());
            }
        } catch (Exception e) {
            return errorHandler.applyException(e, new RegisterChequeBookResponse());
        }
    }

    public RegisterChequeSheetResponse registerChequeSheet(String referenceOwnerId,
                                                           String checkOwnerId,
                                                           String checkOwnerName,
                                                           String srcDeposit,
                                                           long amount,
                                                           Date issueDate) {
        try {
            Bank bank = bankDao.findById(1L);
            BankCustomer customer = bankCustomerDao.findActive();
            // issueDate is sent as milliseconds since the epoch from Date.getTime(), and a null
            // date is sent as 0. For example, a date one second after the epoch becomes 1000. The
            // arguments follow the same cif, token, swift-code order as registerChequeBook.
            RegisterChequeSheetRequest request = new RegisterChequeSheetRequest(
                    customer.getCif(),
                    customer.getToken(),
                    bank.getSwiftCode(),
                    referenceOwnerId,
                    checkOwnerId,
                    checkOwnerName,
                    srcDeposit,
                    amount,
                    issueDate != null ? issueDate.getTime() : 0L);
            Response<RegisterChequeSheetResponse> response = chequeApi.registerChequeSheet(request).execute();
            if (response.isSuccessful()) {
                return response.body();
            } else {
                return errorHandler.applyErrorBody(response.errorBody(), new RegisterChequeSheetResponse());
            }
        } catch (Exception e) {
            return errorHandler.applyException(e, new RegisterChequeSheetResponse());
        }
    }
}
