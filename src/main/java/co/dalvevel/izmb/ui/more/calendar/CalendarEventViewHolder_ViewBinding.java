/*
 * Links CalendarEventViewHolder's title field to its text view inside the row view, and releases
 * it again on unbind. This class has no base class and no listeners.
 */
package co.dalvevel.izmb.ui.more.calendar;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import co.dalvevel.izmb.R;

public class CalendarEventViewHolder_ViewBinding implements Unbinder {
    private CalendarEventViewHolder target;

    public CalendarEventViewHolder_ViewBinding(CalendarEventViewHolder target, View source) {
        this.target = target;

        // Throws at once if the row layout has no text view with this id.
        target.tvItemCalendarEventTitle = Utils.findRequiredViewAsType(source, R.id.tv_item_calendar_event_title, "field 'tvItemCalendarEventTitle'", AppCompatTextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        CalendarEventViewHolder target = this.target;
        // Calling unbind a second time throws, because target has already been set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.tvItemCalendarEventTitle = null;
    }
}
