/*
 * Adapter for a list of cheque book requests. Each holder gets the DeleteListener, so a delete tap
 * is only reported outward. The adapter's own list changes only through addChequeBooks,
 * removeChequeBook and clearChequeBooks, and each of these redraws the whole list.
 */
package co.dalvevel.izmb.ui.otc.cheque;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import co.dalvevel.izmb.api.model.otc.ChequeBook;

import java.util.ArrayList;
import java.util.List;

public class ChequeBookAdapter extends RecyclerView.Adapter<ChequeBookViewHolder> {

    private Context context;
    private ChequeBookViewHolder.DeleteListener listener;
    private List<ChequeBook> chequeBooks = new ArrayList<>();

    public ChequeBookAdapter(Context context, ChequeBookViewHolder.DeleteListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void addChequeBooks(List<ChequeBook> chequeBooks) {
        this.chequeBooks.addAll(chequeBooks);
        notifyDataSetChanged();
    }

    public void removeChequeBook(ChequeBook chequeBook) {
        // List.remove(Object) drops the first element equal to the argument and does nothing if
        // none matches; equality is whatever ChequeBook defines.
        chequeBooks.remove(chequeBook);
        notifyDataSetChanged();
    }

    public void clearChequeBooks() {
        chequeBooks.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // A separate view type per position stops holders from being shared between positions.
        return position;
    }

    @Override
    public void onBindViewHolder(ChequeBookViewHolder holder, int position) {
        ChequeBook chequeBook = chequeBooks.get(position);
        holder.bindChequeBook(chequeBook);
    }

    @Override
    public ChequeBookViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View chequeBookView = inflater.inflate(2131558685, parent, false);
        // Each holder gets the context to resolve its format strings.
        return new ChequeBookViewHolder(context, listener, chequeBookView);
    }

    @Override
    public int getItemCount() {
        return chequeBooks.size();
    }

    public boolean isEmpty() {
        // True when no cheque books are held, for example right after clearChequeBooks.
        return getItemCount() == 0;
    }
}
