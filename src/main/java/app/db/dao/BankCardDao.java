/*
 * Declares the card storage operations: blocking reads, inserts, updates and deletes, plus
 * LiveData views that track all cards, one card, or one customer's list items as the stored data
 * changes.
 */
package app.db.dao;

import androidx.lifecycle.LiveData;

import co.dalvevel.izmb.db.entity.BankCard;
import co.dalvevel.izmb.db.entity.BankCardListItem;

import java.util.List;

public interface BankCardDao {

    LiveData<List<BankCard>> observeAll();

    List<BankCard> getAllByCustomer(String customerName);

    BankCard getById(long id);

    BankCard getByNumber(String number);

    BankCard getByBankAndNumber(String bank, String number);

    long insert(BankCard bankCard);

    void delete(BankCard bankCard);

    void deleteAllRows();

    void insertAll(List<BankCard> cards);

    LiveData<List<BankCardListItem>> observeListItems(String customerName);

    LiveData<BankCardListItem> observeListItemById(long id);

    LiveData<BankCard> observeById(long id);

    LiveData<BankCard> observeByBankAndNumber(String bank, String number);

    void update(BankCard bankCardElem);

    void deleteAll();

}
