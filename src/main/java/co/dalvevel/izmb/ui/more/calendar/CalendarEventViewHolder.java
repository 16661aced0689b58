/*
 * Holds one row of the calendar event list, with its title text view bound by ButterKnife as soon
 * as the holder is constructed.
 */
package co.dalvevel.izmb.ui.more.calendar;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import co.dalvevel.izmb.R;

public class CalendarEventViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_item_calendar_event_title)
    AppCompatTextView tvItemCalendarEventTitle;

    public CalendarEventViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * Gives the adapter access to the title view without touching the package-visible field.
     */
    public AppCompatTextView getTitleView() {
        return tvItemCalendarEventTitle;
    }
}
