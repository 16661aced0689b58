package app.deposits.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import co.dalvevel.izmb.db.entity.Bank;
import co.dalvevel.izmb.db.entity.BankAccountListItem;
import co.dalvevel.izmb.db.entity.BankCardListItem;
import co.dalvevel.izmb.db.entity.Section;
import co.dalvevel.izmb.db.entity.Widget;

import app.repository.BankStore;
import app.repository.CardRepository;
import app.repository.DepositRepository;
import app.repository.HomeWidgetRepository;
import app.repository.SecurityViewModel;

import java.util.List;

/**
 * View model of the account and card details screens: the account or card with its list state,
 * its bank, and the widgets of the section picked on the slider.
 */
public class DepositViewModel extends ViewModel {
    private final HomeWidgetRepository widgetRepository;
    private final DepositRepository depositRepository;
    private final CardRepository cardRepository;
    private final BankStore bankStore;
    private final SecurityViewModel customerRepository;

    public DepositViewModel(HomeWidgetRepository widgetRepository, DepositRepository depositRepository,
                            CardRepository cardRepository, BankStore bankStore, SecurityViewModel customerRepository) {
        this.widgetRepository = widgetRepository;
        this.depositRepository = depositRepository;
        this.cardRepository = cardRepository;
        this.bankStore = bankStore;
        this.customerRepository = customerRepository;
    }

    public List<Section> getSections() {
        return widgetRepository.getSections();
    }

    public LiveData<BankAccountListItem> getAccountItem(long accountId) {
        return depositRepository.observeAccountItem(accountId);
    }

    public LiveData<BankCardListItem> getCardItem(long cardId) {
        return cardRepository.getCardItem(cardId);
    }

    public Bank getBank(long bankId) {
        return bankStore.findBankById(bankId);
    }

    /** As on the services page, the widgets are compact while a customer is signed in. */
    public boolean isCompact() {
        return customerRepository.hasCustomer();
    }

    public LiveData<List<Widget>> getAccountWidgets(Section section) {
        return widgetRepository.getWidgetsForSection(section.getId());
    }

    public LiveData<List<Widget>> getCardWidgets(Section section) {
        return widgetRepository.getWidgetsForSection(section.getId());
    }
}
