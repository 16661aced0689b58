package viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import co.dalvevel.izmb.api.model.transfer.DestinationOwnerResponse;
import co.dalvevel.izmb.db.entity.BankAccount;
import co.dalvevel.izmb.model.LiveResponse;

import app.repository.DepositRepository;
import app.repository.TransferService;

/**
 * Deposit transfer destination step: the source account and the owner the bank reports for the
 * destination deposit. The owner is looked up from the account found last; the owner request has
 * no field for a payment id.
 */
public class DestinationViewModel extends ViewModel {

    private final TransferService transferService;
    private final DepositRepository depositRepository;
    private BankAccount source;

    public DestinationViewModel(TransferService transferService, DepositRepository depositRepository) {
        this.transferService = transferService;
        this.depositRepository = depositRepository;
    }

    public BankAccount findAccount(long accountId) {
        source = depositRepository.getAccountById(accountId);
        return source;
    }

    public LiveData<LiveResponse<DestinationOwnerResponse>> fetchDestinationOwner(String destinationDeposit, String payId) {
        return transferService.getDestinationOwnerByDeposit(source == null ? null : source.getNumber(), destinationDeposit);
    }
}
