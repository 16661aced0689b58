/*
 * Shows calendar entries as a list of titles and forwards taps to an OnEventClickListener.
 * setEvents replaces the whole list and redraws every row. Each row's view is tagged with its
 * position when it is bound. The adapter is the click listener for every row and reads that tag
 * back to find the tapped entry.
 */
package co.dalvevel.izmb.ui.more.calendar;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.db.entity.Calendar;

import java.util.List;

public class CalendarEventAdapter extends RecyclerView.Adapter<CalendarEventViewHolder> implements View.OnClickListener {

    public interface OnEventClickListener {
        void onEventClick(Calendar item);
    }

    private List<Calendar> events;
    private OnEventClickListener listener;

    @Override
    public CalendarEventViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_calendar_event, parent, false);
        v.setOnClickListener(this);
        return new CalendarEventViewHolder(v);
    }

    @Override
    public void onBindViewHolder(CalendarEventViewHolder holder, int position) {
        holder.getTitleView().setText(events.get(position).getEvent());
        // The position is read back in onClick
        holder.itemView.setTag(position);
    }

    public void setEvents(List<Calendar> events) {
        this.events = events;
        notifyDataSetChanged();
    }

    public void setOnEventClickListener(OnEventClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // Before setEvents is first called the list is null, so the adapter reports zero rows
        // instead of failing.
        return events != null ? events.size() : 0;
    }

    @Override
    public void onClick(View v) {
        Calendar item = events.get((Integer) v.getTag());
        // Loan entries are never forwarded, so tapping them does nothing; other types reach the
        // listener only if one was set.
        if (listener != null && item.getEventType() != Calendar.EventType.Loan)
            listener.onEventClick(item);
    }
}
