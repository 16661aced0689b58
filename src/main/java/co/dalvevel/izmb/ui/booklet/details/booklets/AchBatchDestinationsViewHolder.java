/*
 * Shows the destination transactions of a booklet's ACH batch transfer as a vertical list in a
 * details section. bind creates a new adapter, sets up the nested RecyclerView and fills it from
 * the response's batch transfer detail. Each row formats IBAN, owner name, amount and factor
 * number through string resources.
 */
package co.dalvevel.izmb.ui.booklet.details.booklets;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.dalvevel.izmb.api.model.booklet.BookletDetailsResponse;
import co.dalvevel.izmb.api.model.booklet.Transaction;

import viewholders.BaseSectionViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * The layout passed to super holds the RecyclerView behind the list field.
 */
public class AchBatchDestinationsViewHolder extends BaseSectionViewHolder {

  @BindView(2131362404) RecyclerView list;

  private Context context;

  public AchBatchDestinationsViewHolder(Context context, ViewGroup parent) {
    super(parent, 2131558671);
    this.context = context;
  }

  @Override
  public void bind(BookletDetailsResponse model) {
    DestinationsAdapter adapter = new DestinationsAdapter(context);
    LinearLayoutManager layoutManager = new LinearLayoutManager(context);
    list.setLayoutManager(layoutManager);
    // Adding the divider only when none exists keeps rebinding from adding a second divider.
    if (list.getItemDecorationCount() == 0)
      list.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
    list.setNestedScrollingEnabled(false);
    list.setAdapter(adapter);
    // Only the model is checked for null here; a null transaction list inside it is handled by
    // addTransactions.
    if (model != null)
      adapter.addTransactions(model.getAchBatchTransferDetail().getTransactions());
  }

  /**
   * Keeps its own growing copy of the transactions; the list is extended, never cleared.
   */
  static class DestinationsAdapter extends RecyclerView.Adapter<DestinationsViewHolder> {

    private List<Transaction> transactions = new ArrayList<>();
    private Context context;

    public DestinationsAdapter(Context context) {
      this.context = context;
    }

    /**
     * A null list adds nothing, but notifyDataSetChanged still runs.
     */
    public void addTransactions(List<Transaction> transactions) {

      if (transactions != null) {
        this.transactions.addAll(transactions);
      }
      notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(DestinationsViewHolder holder, int position) {

      holder.bind(transactions.get(position));
    }

    @Override
    public DestinationsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

      View view =
          LayoutInflater.from(context)
              .inflate(2131558669, parent, false);
      return new DestinationsViewHolder(context, view);
    }

    @Override
    public int getItemCount() {
      return transactions.size();
    }
  }

  /**
   * Row holder; its four TextViews are set by ButterKnife.bind in the constructor.
   */
  static class DestinationsViewHolder extends RecyclerView.ViewHolder {

    @BindView(2131362757)
    TextView number, owner, amount, factor;

    private Context context;

    public DestinationsViewHolder(Context context, View itemView) {
      super(itemView);
      this.context = context;
      ButterKnife.bind(this, itemView);
    }

    /**
     * IBAN, owner and factor fall back to "-" when null, and each goes through its own format
     * resource.
     */
    void bind(Transaction transaction) {
      //noinspection ConstantConditions
      number.setText(
          context.getString(
              2131951773,
              transaction.getIbanNumber() != null ? transaction.getIbanNumber() : "-"));
      owner.setText(
          context.getString(
              2131951777,
              transaction.getOwnerName() != null ? transaction.getOwnerName() : "-"));
      // The amount is passed straight to the format resource with no fallback.
      amount.setText(
          context.getString(
              2131951764, transaction.getAmount()));
      factor.setText(
          context.getString(
              2131951776,
              transaction.getFactorNumber() != null ? transaction.getFactorNumber() : "-"));
    }
  }
}
