package cards;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import co.dalvevel.izmb.db.entity.User;
import co.dalvevel.izmb.model.LiveResponse;

import app.repository.AccountRepository;

/** View model of the bank tab's deposits page: loads the club user for the club row. */
public class CardViewModel extends ViewModel {
    private final AccountRepository accountRepository;

    public CardViewModel(AccountRepository accountRepository) {
        this.accountRepository = accountRepository;
    }

    public LiveData<LiveResponse<User>> loadCards(boolean forceRefresh) {
        return accountRepository.getClubInfo(forceRefresh);
    }
}
