/*
 * Shows a booklet's ACH automatic transfer periods as a vertical list inside a details section.
 * bind builds a fresh adapter, sets up the nested RecyclerView and passes it the periods from the
 * response. Each period row shows its issue date formatted as year, month and day and its factor
 * number.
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

import co.dalvevel.izmb.api.model.booklet.AchAutoTransferDetail;
import co.dalvevel.izmb.api.model.booklet.BookletDetailsResponse;

import calendar.CalendarDate;
import dates.DateFormatter;

import viewholders.BaseSectionViewHolder;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The section layout passed to super holds the RecyclerView that the list field refers to.
 */
public class AchAutoDatesViewHolder extends BaseSectionViewHolder {

  @BindView(2131362404) RecyclerView list;

  private Context context;

  public AchAutoDatesViewHolder(Context context, ViewGroup parent) {
    super(parent, 2131558672);
    this.context = context;
  }

  @Override
  public void bind(BookletDetailsResponse model) {
    AchPeriodsAdapter adapter = new AchPeriodsAdapter(context);
    LinearLayoutManager layoutManager = new LinearLayoutManager(context);
    list.setLayoutManager(layoutManager);
    // The divider is added only while none exists; without this check each rebind would stack one
    // more divider.
    if (list.getItemDecorationCount() == 0)
      list.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
    // Turning off nested scrolling lets the enclosing scroll container scroll this list with the
    // rest of the section.
    list.setNestedScrollingEnabled(false);
    list.setAdapter(adapter);
    // With a null model or null transfer detail the adapter stays empty and shows no rows.
    if (model != null && model.getAchAutoTransferDetail() != null)
      adapter.addPeriods(model.getAchAutoTransferDetail().getPeriods());
  }

  static class AchPeriodsAdapter extends RecyclerView.Adapter<AchDatesViewHolder> {

    private List<AchAutoTransferDetail.Period> periods = new ArrayList<>();
    private Context context;

    public AchPeriodsAdapter(Context context) {
      this.context = context;
    }

    /**
     * Appends rather than replaces. A null list adds nothing but still triggers a full refresh.
     */
    public void addPeriods(List<AchAutoTransferDetail.Period> periods) {

      if (periods != null) {
        this.periods.addAll(periods);
      }
      notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(AchDatesViewHolder holder, int position) {

      holder.bind(periods.get(position));
    }

    @Override
    public AchDatesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

      View view =
          LayoutInflater.from(context).inflate(2131558668, parent, false);
      return new AchDatesViewHolder(context, view);
    }

    @Override
    public int getItemCount() {
      return periods.size();
    }
  }

  static class AchDatesViewHolder extends RecyclerView.ViewHolder {

    @BindView(2131362720) TextView date;
    @BindView(2131362757) TextView factor;
    private Context context;

    public AchDatesViewHolder(Context context, View itemView) {
      super(itemView);
      this.context = context;
      ButterKnife.bind(this, itemView);
    }

    /**
     * issueDate is treated as epoch milliseconds. DateFormatter turns it into a calendar date
     * before formatting.
     */
    void bind(AchAutoTransferDetail.Period data) {
      Date dateModel = new Date(data.getIssueDate());
      date.setText(formatDate(DateFormatter.toCalendarDate(dateModel)));
      // A null factor number is shown as "-" inside the resource string.
      factor.setText(
          context.getString(
              2131952274,
              data.getFactorNumber() != null ? data.getFactorNumber() : "-"));
    }

    /**
     * Passes year, month and day in that order to the format string held in resources.
     */
    private String formatDate(CalendarDate calendarDate) {
      return String.format(
          context.getString(2131951786),
          calendarDate.getYear(),
          calendarDate.getMonth(),
          calendarDate.getDay());
    }
  }
}
