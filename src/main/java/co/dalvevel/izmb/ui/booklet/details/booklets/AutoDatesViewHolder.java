/*
 * Shows a list of date strings in a booklet details section. bind sets up the RecyclerView with an
 * empty adapter and hands that adapter to an AdapterReadyListener. The caller adds the dates later
 * through addDates, so the response model passed to bind is not read. Rows reuse the ACH period
 * row layout with its factor view hidden.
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

import viewholders.BaseSectionViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Uses the same section layout as AchAutoDatesViewHolder.
 */
public class AutoDatesViewHolder extends BaseSectionViewHolder {

  @BindView(2131362404) RecyclerView list;

  /**
   * Must be non-null, as bind calls it without a check.
   */
  private AdapterReadyListener adapterListener;
  private Context context;

  public AutoDatesViewHolder(
      Context context, ViewGroup parent, AdapterReadyListener adapterListener) {
    super(parent, 2131558672);
    this.context = context;
    this.adapterListener = adapterListener;
  }

  @Override
  public void bind(BookletDetailsResponse model) {
    DatesAdapter adapter = new DatesAdapter(context);
    LinearLayoutManager layoutManager = new LinearLayoutManager(context);
    list.setLayoutManager(layoutManager);
    if (list.getItemDecorationCount() == 0)
      list.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
    list.setNestedScrollingEnabled(false);
    list.setAdapter(adapter);
    // The adapter is handed over empty; dates appear only once the listener or a later caller
    // calls addDates.
    adapterListener.onAdapterReady(adapter);
  }

  /**
   * Called once per bind with that bind's new adapter, so the caller should drop any adapter from
   * an earlier bind.
   */
  public interface AdapterReadyListener {
    void onAdapterReady(DatesAdapter adapter);
  }

  public static class DatesAdapter extends RecyclerView.Adapter<DatesViewHolder> {

    private List<String> dates = new ArrayList<>();
    private Context context;

    DatesAdapter(Context context) {
      this.context = context;
    }

    /**
     * Appends to the existing dates. The list must be non-null, as ArrayList.addAll throws
     * NullPointerException on null.
     */
    public void addDates(List<String> dates) {
      this.dates.addAll(dates);
      notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(DatesViewHolder holder, int position) {
      holder.bind(dates.get(position));
    }

    @Override
    public DatesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      // Inflates the same row layout as the ACH periods list, so the row has a factor view.
      View view =
          LayoutInflater.from(context).inflate(2131558668, parent, false);
      return new DatesViewHolder(view);
    }

    @Override
    public int getItemCount() {
      return dates.size();
    }
  }

  static class DatesViewHolder extends RecyclerView.ViewHolder {

    @BindView(2131362720) TextView date;
    @BindView(2131362757) TextView factor;

    DatesViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }

    /**
     * The string is shown as given, with no date formatting, and the unused factor view is removed
     * from the layout.
     */
    void bind(String item) {
      date.setText(item);
      factor.setVisibility(View.GONE);
    }
  }
}
