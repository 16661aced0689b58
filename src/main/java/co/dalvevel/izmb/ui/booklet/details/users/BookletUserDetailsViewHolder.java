/*
 * Fills one user row with the user's name, their last action with its date, and the note left with
 * that action, using format string resources for the last two.
 */
package co.dalvevel.izmb.ui.booklet.details.users;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.api.model.booklet.BookletAction;
import co.dalvevel.izmb.api.model.booklet.BookletDetailsResponse;

import app.helpers.TextUtils2;

import calendar.CalendarDate;
import dates.DateFormatter;

import java.util.Date;

public class BookletUserDetailsViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.name) TextView name;
    @BindView(R.id.action) TextView action;
    @BindView(R.id.note) TextView note;

    private Context context;

    public BookletUserDetailsViewHolder(Context context, View view) {
        super(view);
        this.context = context;
        ButterKnife.bind(this, view);
    }

    /**
     * Places the year, month and day of the converted calendar date into a fixed label, separated
     * by slashes.
     */
    private String formatDateLabel(CalendarDate date) {
        return String.format("(در تاریخ %s/%s/%s)", date.getYear(), date.getMonth(), date.getDay());
    }

    public void bindUser(BookletDetailsResponse.User user) {
        name.setText(user.getName());
        // NO_ACTION shows a dash for both action and date. Any other value, null included, formats
        // the last action date, and a null action name is shown as a dash.
        action.setText(user.getLastAction() !=BookletAction.NO_ACTION ?
                context.getString(2131951790, user.getLastAction() != null ? user.getLastAction().getName() : "-", formatDateLabel(DateFormatter.toCalendarDate(new Date(user.getLastActionDate())))):context.getString(2131951790,"-","-"));
        // The note goes through TextUtils2.valueOrDash before being passed as the single format
        // argument.
        note.setText(context.getString(2131951791, TextUtils2.valueOrDash(user.getLastActionNote())));
    }

}
