/*
 * RecyclerView adapter for ready-to-pay loan items: replaceItems swaps the whole list and triggers
 * a full rebind, and LoanReadyToPayViewHolder builds and fills each row, whatever the view type.
 */
package app.loan.payable;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import co.dalvevel.izmb.api.model.loan.ReadyToPayLoanItem;
import co.dalvevel.izmb.ui.loan.payable.LoanReadyToPayViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ReadyToPayAdapter extends RecyclerView.Adapter<LoanReadyToPayViewHolder> {

  private ArrayList<ReadyToPayLoanItem> items = new ArrayList<>();

  /**
   * Copies the entries into the adapter's own list, so later changes to the caller's list do not
   * reach the adapter.
   */
  public void replaceItems(List<ReadyToPayLoanItem> items) {
    this.items.clear();
    this.items.addAll(items);
    notifyDataSetChanged();
  }

  @Override
  public void onBindViewHolder(LoanReadyToPayViewHolder holder, int position) {
    holder.bind(items.get(position));
  }

  @Override
  public LoanReadyToPayViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new LoanReadyToPayViewHolder(parent);
  }

  @Override
  public int getItemCount() {
    return items.size();
  }
}
