/*
 * A RecyclerView adapter over a list of LoanItem. setLoans replaces its contents and refreshes
 * every row, and each row is a LoanViewHolder bound to the item at its position.
 */
package app.loan2;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import co.dalvevel.izmb.api.model.loan.LoanItem;
import co.dalvevel.izmb.ui.loan.list.LoanViewHolder;

import java.util.ArrayList;
import java.util.List;

public class LoanAdapter extends RecyclerView.Adapter<LoanViewHolder> {

    private ArrayList<LoanItem> loans = new ArrayList<>();

    /**
     * Copies the items into the adapter's own list, so later changes to the caller's list do not
     * change the rows shown; notifyDataSetChanged redraws all rows.
     */
    public void setLoans(List<LoanItem> loans) {
        this.loans.clear();
        this.loans.addAll(loans);

        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull LoanViewHolder holder, int position) {
        holder.bind(loans.get(position));
    }

    @NonNull
    @Override
    public LoanViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LoanViewHolder(parent);
    }

    @Override
    public int getItemCount() {
        return loans.size();
    }
}
