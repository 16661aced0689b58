package loanholder;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import co.dalvevel.izmb.api.model.loan.FetchLoanHolderResponse;
import co.dalvevel.izmb.model.LiveResponse;

import app.repository.LoanRepository;

/**
 * Looks up the holder of a loan, so the payer can confirm whose loan is paid.
 */
public class LoanHolderViewModel extends ViewModel {

    private final LoanRepository repository;

    public LoanHolderViewModel(LoanRepository repository) {
        this.repository = repository;
    }

    public LiveData<LiveResponse<FetchLoanHolderResponse>> getLoanHolder(String loanId) {
        return repository.getLoanHolder(loanId);
    }
}
