/*
 * Holds the sheets shown for one cheque book, together with the deposit number they were loaded
 * under, and feeds RecyclerView one holder per sheet.
 */
package cheque;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import co.dalvevel.izmb.api.model.cheque.ChequeSheetItem;
import co.dalvevel.izmb.ui.cheque.sheets.ChequeSheetViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter of the cheque sheets of one book.
 */
public class ChequeSheetsAdapter extends RecyclerView.Adapter<ChequeSheetViewHolder> {

    private final List<ChequeSheetItem> sheets = new ArrayList<>();
    /**
     * Overwritten by every setData call, whether appending or not, so it names the deposit of the
     * latest page.
     */
    private String depositNumber;

    /**
     * With append false the list starts over; a null page adds nothing.
     */
    public void setData(String depositNumber, List<ChequeSheetItem> items, boolean append) {
        this.depositNumber = depositNumber;
        if (!append)
            sheets.clear();
        if (items != null)
            sheets.addAll(items);
        // Redraws the whole list. For example, two appended pages of 10 give 20 rows, and a
        // following reset with a null page gives 0.
        notifyDataSetChanged();
    }

    public String getDepositNumber() {
        return depositNumber;
    }

    @Override
    public ChequeSheetViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ChequeSheetViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(ChequeSheetViewHolder holder, int position) {
        holder.bind(sheets.get(position));
    }

    @Override
    public int getItemCount() {
        return sheets.size();
    }
}
