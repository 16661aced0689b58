/*
 * Accumulates pages of a deposit's cheque books into one list and remembers the deposit number
 * they belong to, binding each book through bindChequeBook.
 */
package cheques;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import co.dalvevel.izmb.api.model.cheque.ChequeBook;
import co.dalvevel.izmb.ui.cheque.books.ChequeBookViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * The cheque books of one deposit, page after page.
 */
public class ChequeBooksAdapter extends RecyclerView.Adapter<ChequeBookViewHolder> {

    private final List<ChequeBook> chequeBooks = new ArrayList<>();
    /**
     * Replaced on every setChequeBooks call, even when appending, so it always reflects the
     * deposit of the most recent page.
     */
    private String depositNumber;

    /**
     * With append false the list starts over; a null page adds nothing.
     */
    public void setChequeBooks(String depositNumber, List<ChequeBook> books, boolean append) {
        this.depositNumber = depositNumber;
        if (!append)
            chequeBooks.clear();
        if (books != null)
            chequeBooks.addAll(books);
        // For example, setChequeBooks(d, 4 books, false) then setChequeBooks(d, null, true) still
        // shows 4 rows, since a null page only triggers a redraw.
        notifyDataSetChanged();
    }

    public String getDepositNumber() {
        return depositNumber;
    }

    @Override
    public ChequeBookViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ChequeBookViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(ChequeBookViewHolder holder, int position) {
        holder.bindChequeBook(chequeBooks.get(position));
    }

    @Override
    public int getItemCount() {
        return chequeBooks.size();
    }
}
