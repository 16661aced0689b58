/*
 * Loads batch-transfer rows from a CSV file on a background thread, looks up destination owners,
 * and forwards batch or booklet submissions to their services. The CSV load reports progress
 * through one LiveData: in progress first, then either the parsed rows or the error that stopped
 * parsing. The owner lookups all go through fetchDestinationOwner, which picks the source deposit
 * itself.
 */
package batchtransfer;

import android.net.Uri;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import co.dalvevel.izmb.api.model.booklet.BookletTransferResponse;
import co.dalvevel.izmb.api.model.booklet.Destination;
import co.dalvevel.izmb.api.model.transfer.BatchTransferRequest;
import co.dalvevel.izmb.api.model.transfer.BatchTransferResponse;
import co.dalvevel.izmb.api.model.transfer.DestinationOwnerResponse;
import co.dalvevel.izmb.db.entity.Bank;
import co.dalvevel.izmb.db.entity.BankAccount;
import co.dalvevel.izmb.model.DestinationType;
import co.dalvevel.izmb.model.LiveResponse;
import co.dalvevel.izmb.model.LiveResponseStatus;

import app.repository.BankStore;
import app.repository.BookletRepository;
import app.repository.DepositRepository;
import app.repository.FileRepository;
import app.repository.TransferService;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Batch transfer: destinations read from a CSV file, owner lookups, and the batch or booklet
 * submission. The CSV has a header line, then one row per destination: destination, amount, and
 * optionally payment id and description.
 */
public class BatchTransferViewModel extends ViewModel {

    private final TransferService transferService;
    private final BookletRepository bookletRepository;
    private final FileRepository fileRepository;
    private final DepositRepository depositRepository;
    private final BankStore bankStore;

    public BatchTransferViewModel(TransferService transferService, BookletRepository bookletRepository,
                                  FileRepository fileRepository, DepositRepository depositRepository, BankStore bankStore) {
        this.transferService = transferService;
        this.bookletRepository = bookletRepository;
        this.fileRepository = fileRepository;
        this.depositRepository = depositRepository;
        this.bankStore = bankStore;
    }

    public Bank getBank(String swiftCode) {
        return bankStore.findBankByCode(swiftCode);
    }

    /**
     * The owner is asked through the user's first deposit; the request has no field for the
     * source the batch will use.
     */
    public LiveData<LiveResponse<DestinationOwnerResponse>> fetchDestinationOwner(String destination) {
        // The source is the number of the first stored account; with no accounts, or a null list,
        // the lookup is sent with a null source.
        List<BankAccount> accounts = depositRepository.getAllAccounts();
        String source = accounts == null || accounts.isEmpty() ? null : accounts.get(0).getNumber();
        return transferService.getDestinationOwnerByDeposit(source, destination);
    }

    /**
     * The owner request has no field for a payment id, so only the destination is looked up.
     */
    public LiveData<LiveResponse<DestinationOwnerResponse>> validateDestination(String destination, String factorNumber) {
        return fetchDestinationOwner(destination);
    }

    public LiveData<LiveResponse<BatchTransferResponse>> submitBatchTransfer(String source, String txPass, String ticket,
                                                                             String description, boolean ach,
                                                                             List<BatchTransferRequest.BatchTransferDestination> destinations,
                                                                             String reason, String personality) {
        return transferService.createBatchTransfer(source, txPass, ticket, description, ach, destinations, reason, personality);
    }

    public LiveData<LiveResponse<BookletTransferResponse>> submitBookletTransfer(String source, String txPass, String ticket,
                                                                                 String description, boolean ach,
                                                                                 List<Destination> destinations,
                                                                                 String reason, String personality) {
        return bookletRepository.createBatchTransfer(source, txPass, ticket, description, ach, destinations, reason, personality);
    }

    public LiveData<LiveResponse<List<BatchTransferRequest.BatchTransferDestination>>> loadDestinationsFromFile(Uri uri, DestinationType destinationType) {
        MutableLiveData<LiveResponse<List<BatchTransferRequest.BatchTransferDestination>>> result = new MutableLiveData<>();
        // Set synchronously so observers see the in-progress state before the background read
        // starts; setValue must be called on the main thread, unlike the postValue calls below.
        result.setValue(LiveResponse.of(LiveResponseStatus.IN_PROGRESS));
        // readDestinations runs on the io scheduler; any exception it throws, such as a failed
        // amount parse, arrives in the error consumer and is posted as a failed response instead
        // of partial rows.
        Observable.fromCallable(() -> readDestinations(uri, destinationType))
                .subscribeOn(Schedulers.io())
                .subscribe(rows -> result.postValue(LiveResponse.of(rows)), e -> result.postValue(LiveResponse.of(e)));
        return result;
    }

    private List<BatchTransferRequest.BatchTransferDestination> readDestinations(Uri uri, DestinationType destinationType) {
        List<BatchTransferRequest.BatchTransferDestination> destinations = new ArrayList<>();
        // Each row is expected to have at least two cells, since the destination and amount are
        // read unconditionally; a shorter row throws and fails the whole load.
        for (List<String> row : fileRepository.readCsv(uri, 4, 2, 1, -1)) {
            BatchTransferRequest.BatchTransferDestination destination = new BatchTransferRequest.BatchTransferDestination();
            String number = row.get(0).trim();
            // IBANs are upper-cased so the same IBAN typed in either case becomes the same string,
            // which matters because the duplicate check in BatchTransferValidator compares
            // destinations as exact strings.
            destination.setDestination(destinationType == DestinationType.IBAN ? number.toUpperCase() : number);
            // The amount must be plain digits with an optional sign: "1,000" throws
            // NumberFormatException, while "0" or "-5" parse here and are rejected later by
            // BatchTransferValidator.
            destination.setAmount(Long.parseLong(row.get(1).trim()));
            // Payment id and description are optional trailing cells; a three-cell row sets only
            // the payment id.
            if (row.size() > 2)
                destination.setFactorNumber(row.get(2).trim());
            if (row.size() > 3)
                destination.setDescription(row.get(3).trim());
            destinations.add(destination);
        }
        return destinations;
    }
}
