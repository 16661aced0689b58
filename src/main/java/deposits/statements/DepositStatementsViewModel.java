/*
 * Drives a paged, filterable list of deposit statements and an export that uses the same filter.
 * The filter picks its deposit account once both the customer's accounts and a requested deposit
 * number are known. reloadStatements copies the current filter, posts an in-progress response and
 * loads the next page through loadWithProgress. Each successful page is appended to one shared
 * list and moves pageOffset on by the page size. resetAndReload bumps a generation counter,
 * rewinds the offset and clears the list before loading, so a page whose request began before the
 * reset is dropped when it returns.
 */
package deposits.statements;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import co.dalvevel.izmb.api.model.deposit.DepositStatement;
import co.dalvevel.izmb.api.model.deposit.DepositStatementsFilterItem;
import co.dalvevel.izmb.api.model.deposit.DepositStatementsResponse;
import co.dalvevel.izmb.db.entity.BankAccount;
import co.dalvevel.izmb.model.Deposit;
import co.dalvevel.izmb.model.LiveResponse;
import co.dalvevel.izmb.model.LiveResponseStatus;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import app.repository.DepositRepository;

import app.viewmodel.DisposableViewModel;

public class DepositStatementsViewModel extends DisposableViewModel {
   /**
    * Rows per request, and also the step pageOffset takes after each accepted page: 0, 10, 20 and
    * so on.
    */
   private final int PAGE_SIZE;
   public final LiveData<List<BankAccount>> bankAccounts;
   public final LiveData<String> depositNumber;
   public final MediatorLiveData<DepositStatementsFilterItem> filter;
   /**
    * Offset of the next page to request; after construction it is written only while holding the
    * lock on this.
    */
   private int pageOffset;
   /**
    * Bumped by each reset. A fetch notes it before its request and discards the result if it has
    * changed; volatile lets that read happen without the lock.
    */
   private volatile int loadGeneration;
   private final DepositRepository repository;
   public final MutableLiveData<LiveResponse<DepositStatementsResponse>> statementsResponse;
   /**
    * One ArrayList is kept and changed in place; pages are appended to it and it is posted again
    * so observers see the change.
    */
   public final LiveData<ArrayList<DepositStatement>> statements;

   public DepositStatementsViewModel(DepositRepository repository) {
      this.pageOffset = 0;
      this.PAGE_SIZE = 10;
      this.repository = repository;
      this.bankAccounts = repository.observeCurrentCustomerAccounts();
      this.statementsResponse = new MutableLiveData<>();
      this.statements = new MutableLiveData<>(new ArrayList<>());
      this.depositNumber = new MutableLiveData<>(null);
      this.filter = new MediatorLiveData<>();
      this.filter.setValue(new DepositStatementsFilterItem());
      // Re-select the filtered deposit whenever the accounts or the requested deposit number change
      this.filter.addSource(this.bankAccounts, list -> onBankAccountsChanged(list));
      this.filter.addSource(this.depositNumber, number -> onDepositNumberChanged(number));
   }

   /**
    * Titles follow enum order, so index i of the result matches values()[i]; getOrderTitles keeps
    * the same order for Order.
    */
   public static String[] getActionTypeTitles(Context context) {
      DepositStatementsFilterItem.ActionType[] types = DepositStatementsFilterItem.ActionType.values();
      String[] typeTitles = new String[types.length];

      for (int index = 0; index < types.length; index++) {
         typeTitles[index] = context.getString(types[index].title);
      }

      return typeTitles;
   }

   public static String[] getOrderTitles(Context context) {
      DepositStatementsFilterItem.Order[] orders = DepositStatementsFilterItem.Order.values();
      String[] orderTitles = new String[orders.length];

      for (int index = 0; index < orders.length; index++) {
         orderTitles[index] = context.getString(orders[index].title);
      }

      return orderTitles;
   }

   /**
    * The repository returns its response directly, and it is handed back for loadWithProgress to
    * publish. The generation check and the append share one lock with resetAndReload, so a reset
    * cannot clear the list between them. Example: a load starts at generation 2, a reset moves it
    * to 3, and the old response is ignored, leaving offset 0 and an empty list.
    */
   private LiveResponse fetchStatementsPage(String depositNumber, Date fromDate, Date toDate, String keywords, String payId, DepositStatementsFilterItem.ActionType type, DepositStatementsFilterItem.Order order) {
      int generation = this.loadGeneration;
      LiveResponse<DepositStatementsResponse> response = this.repository.getStatements(depositNumber, this.pageOffset, this.PAGE_SIZE, fromDate, toDate, keywords, payId, type, order);
      synchronized (this) {
         // A failed page leaves the list and the offset as they were, so the next reload asks for
         // the same page again.
         if (response.isSucceeded() && generation == this.loadGeneration) {
            ArrayList statements = this.statements.getValue();
            List<DepositStatement> newStatements = response.getData().getStatements();
            // A successful page with no statement list still moves the offset on and posts the
            // list again.
            if (newStatements != null) {
               Objects.requireNonNull(statements);
               statements.addAll(newStatements);
            }

            postValue(this.statements, statements);
            this.pageOffset += this.PAGE_SIZE;
         }
      }

      return response;
   }

   private void onBankAccountsChanged(List<BankAccount> bankAccounts) {
      this.selectDepositAccount(bankAccounts, this.depositNumber.getValue());
   }

   private void onDepositNumberChanged(String depositNumber) {
      this.selectDepositAccount(this.bankAccounts.getValue(), depositNumber);
   }

   /**
    * Posts only to a MutableLiveData; any other LiveData is skipped without an error.
    */
   private static <T> void postValue(LiveData<T> data, T value) {
      if (data instanceof MutableLiveData) {
         ((MutableLiveData)data).postValue(value);
      }

   }

   /**
    * The first account whose deposit number equals the requested one goes into the filter, which
    * is then posted. Nothing happens while either input is null, and with no match the filter
    * keeps its earlier deposit.
    */
   private void selectDepositAccount(List<BankAccount> bankAccounts, String depositNumber) {
      DepositStatementsFilterItem filterItem = this.filter.getValue();
      if (bankAccounts != null && depositNumber != null) {
         Iterator<BankAccount> iterator = bankAccounts.iterator();

         while(iterator.hasNext()) {
            BankAccount bankAccount = iterator.next();
            if (bankAccount.getDepositNumber().equals(depositNumber)) {
               Objects.requireNonNull(filterItem);
               filterItem.setDeposit(bankAccount);
               this.filter.postValue(filterItem);
               break;
            }
         }

      }
   }

   /**
    * Needs a filter with a deposit set. The fields are copied into locals, so the load uses the
    * filter as it stood at call time.
    */
   public void reloadStatements() {
      DepositStatementsFilterItem filterItem = this.filter.getValue();
      Objects.requireNonNull(filterItem);
      String depositNumber = filterItem.getDeposit().getDepositNumber();
      DepositStatementsFilterItem.ActionType type = filterItem.getType();
      DepositStatementsFilterItem.Order order = filterItem.getOrder();
      String keywords = filterItem.getDescription();
      String payId = filterItem.getPayId();
      Date fromDate = filterItem.getFromDate();
      Date toDate = filterItem.getToDate();
      postValue(this.statementsResponse, LiveResponse.of(LiveResponseStatus.IN_PROGRESS));
      loadWithProgress(this.statementsResponse, () -> fetchStatementsPage(depositNumber, fromDate, toDate, keywords, payId, type, order));
   }

   /**
    * Bumping the generation, zeroing the offset and clearing the list happen together under the
    * lock, so a page still in flight cannot be appended between those steps; the reload then
    * starts again from offset 0.
    */
   public void resetAndReload() {
      synchronized (this) {
         this.loadGeneration++;
         this.pageOffset = 0;
         ArrayList<DepositStatement> currentStatements = this.statements.getValue();
         Objects.requireNonNull(currentStatements);
         currentStatements.clear();
      }
      this.reloadStatements();
   }

   /**
    * Sends null in place of ActionType.All and of a blank description or pay id, which
    * reloadStatements would pass on unchanged; e.g. a description of two spaces becomes null.
    * Paging state is not touched.
    */
   public LiveData<LiveResponse<File>> exportStatements(String format, Integer maxRows) {
      DepositStatementsFilterItem filterItem = this.filter.getValue();
      Objects.requireNonNull(filterItem);
      String depositNumber = filterItem.getDeposit().getDepositNumber();
      DepositStatementsFilterItem.ActionType type = filterItem.getType() == DepositStatementsFilterItem.ActionType.All ? null : filterItem.getType();
      DepositStatementsFilterItem.Order order = filterItem.getOrder();
      String keywords = filterItem.getDescription() != null && !filterItem.getDescription().isBlank() ? filterItem.getDescription() : null;
      String payId = filterItem.getPayId() != null && !filterItem.getPayId().isBlank() ? filterItem.getPayId() : null;
      return this.repository.downloadStatement(format, depositNumber, filterItem.getFromDate(), filterItem.getToDate(), maxRows, type, order, payId, keywords);
   }

   /**
    * Posted, so the change lands later; the filter's source on depositNumber then selects the
    * matching account.
    */
   public void setDepositNumber(String depositNumber) {
      postValue(this.depositNumber, depositNumber);
   }

   /**
    * Changes the current filter item in place without notifying observers; the new values take
    * effect on the next reloadStatements or exportStatements call.
    */
   public void setFilter(Deposit deposit, DepositStatementsFilterItem.ActionType type, Date fromDate, Date toDate, String description, String payId, DepositStatementsFilterItem.Order order) {
      DepositStatementsFilterItem filterItem = this.filter.getValue();
      filterItem.setDeposit(deposit);
      filterItem.setType(type);
      filterItem.setFromDate(fromDate);
      filterItem.setToDate(toDate);
      filterItem.setDescription(description);
      filterItem.setPayId(payId);
      filterItem.setOrder(order);
   }
}
