/*
 * Thin front for booklet requests with no state of its own: every method passes its arguments to
 * BookletRepository and returns the LiveData it gives. Listing is paged. Details, edit, confirm,
 * cancel and user changes are keyed by the booklet id, and date calculation works from a date
 * range and a count.
 */
package viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import co.dalvevel.izmb.api.model.booklet.BookletAction;
import co.dalvevel.izmb.api.model.booklet.BookletDetailsResponse;
import co.dalvevel.izmb.api.model.booklet.BookletItem;
import co.dalvevel.izmb.api.model.booklet.BookletOperationResponse;
import co.dalvevel.izmb.api.model.booklet.RemoveBookletRequest;
import co.dalvevel.izmb.api.model.booklet.RemoveBookletResponse;
import co.dalvevel.izmb.api.model.transfer.AutoAchTransferCalculateResponse;
import co.dalvevel.izmb.model.LiveResponse;

import app.repository.BookletRepository;

import java.util.Date;
import java.util.List;

/**
 * Booklets (transfers that wait for their co-signers): the user's list, one booklet's details,
 * the signers' actions on it, and the dates of its automatic transfers. The booklet id goes in
 * the request path.
 */
public class BookletViewModel extends ViewModel {

    private final BookletRepository repository;

    public BookletViewModel(BookletRepository repository) {
        this.repository = repository;
    }

    public LiveData<LiveResponse<List<BookletItem>>> loadBooklets(int page, int pageSize) {
        return repository.getUserBooklets(page, pageSize);
    }

    /**
     * getDetails and getBookletDetails make the same repository call, so either one gives the same
     * result.
     */
    public LiveData<LiveResponse<BookletDetailsResponse>> getDetails(String bookletId) {
        return repository.getBookletDetails(bookletId);
    }

    public LiveData<LiveResponse<BookletDetailsResponse>> getBookletDetails(String bookletId) {
        return repository.getBookletDetails(bookletId);
    }

    /**
     * The edit request carries the new description and expiration date.
     */
    public LiveData<LiveResponse<BookletOperationResponse>> edit(String bookletId, String description, long expirationDate) {
        return repository.editBooklet(bookletId, description, expirationDate);
    }

    /**
     * The confirm request carries the action and the description as its note.
     */
    public LiveData<LiveResponse<BookletOperationResponse>> applyAction(String bookletId, BookletAction action, String description) {
        return repository.confirmBooklet(bookletId, action, description);
    }

    /**
     * Execution is a confirm request carrying the EXECUTE action, so it goes through applyAction
     * instead of a separate repository call.
     */
    public LiveData<LiveResponse<BookletOperationResponse>> execute(String bookletId, String description) {
        return applyAction(bookletId, BookletAction.EXECUTE, description);
    }

    public LiveData<LiveResponse<BookletOperationResponse>> cancel(String bookletId, String description) {
        // Cancelling has its own repository call, unlike execution, which is sent as a confirm
        // action.
        return repository.cancelBooklet(bookletId, description);
    }

    public LiveData<LiveResponse<RemoveBookletResponse>> changeBookletUsers(String bookletId, List<RemoveBookletRequest.ChangedBookletUser> changedUsers) {
        // Changes to the booklet's users go through the repository's removeBooklet call and are
        // answered with a RemoveBookletResponse.
        return repository.removeBooklet(bookletId, changedUsers);
    }

    public LiveData<LiveResponse<AutoAchTransferCalculateResponse>> calculateDates(Date startDate, Date endDate, int count, String termType, Integer transactionCount) {
        // transactionCount is an Integer and is passed on as given, so it may be null, unlike
        // count.
        return repository.calculateAutoAchTransfer(startDate, endDate, count, termType, transactionCount);
    }
}
