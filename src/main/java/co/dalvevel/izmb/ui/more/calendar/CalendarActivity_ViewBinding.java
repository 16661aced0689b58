/*
 * Links CalendarActivity's view fields to views found by id in the given root view. It also routes
 * clicks on the next-month and previous-month controls, through throttled listeners, to the
 * activity's onClick. The two clickable views are kept in fields so that unbind can detach their
 * listeners. Binding happens once in the constructor, and unbind works only once after that.
 */
package co.dalvevel.izmb.ui.more.calendar;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ThrottledClickListener;
import butterknife.internal.Utils;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.ui.common.BaseActivity_ViewBinding;

import ir.mirrajabi.persiancalendar.PersianCalendarView;

public class CalendarActivity_ViewBinding extends BaseActivity_ViewBinding {
    private CalendarActivity target;

    public CalendarActivity_ViewBinding(CalendarActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // Each required lookup throws if the id is missing or if the view has a different type.
        // That way a layout mismatch shows up as soon as the binding is built.
        target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", TextView.class);
        target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendar_view, "field 'calendarView'", PersianCalendarView.class);
        target.tvSelectedDay = Utils.findRequiredViewAsType(source, R.id.tv_selected_day, "field 'tvSelectedDay'", AppCompatTextView.class);
        target.tvEventOfDay = Utils.findRequiredViewAsType(source, R.id.tv_event_of_day, "field 'tvEventOfDay'", AppCompatTextView.class);
        target.listEvent = Utils.findRequiredViewAsType(source, android.R.id.list, "field 'listEvent'", RecyclerView.class);
        target.cardViewCustomEventSection = Utils.findRequiredViewAsType(source, R.id.card_view_custom_event_section, "field 'cardViewCustomEventSection'", CardView.class);
        target.cardViewNormalEventSection = Utils.findRequiredViewAsType(source, R.id.card_view_normal_event_section, "field 'cardViewNormalEventSection'", CardView.class);

        // This view is stored because unbind needs it later to remove the listener.
        view = Utils.findRequiredView(source, R.id.include_nav_next, "method 'onClick'");
        this.nextButtonView = view;

        // ThrottledClickListener wraps the click, and only onThrottledClick forwards it to the
        // activity.
        view.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View view) {
                target.onClick(view);
            }
        });

        view = Utils.findRequiredView(source, R.id.include_nav_prev, "method 'onClick'");
        this.prevButtonView = view;

        view.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View view) {
                target.onClick(view);
            }
        });
    }

    /**
     * These fields are set only in the constructor and are read only by unbind.
     */
    private View nextButtonView;
    private View prevButtonView;

    @Override
    public void unbind() {
        CalendarActivity target = this.target;
        // After the first call, target is null, so a second unbind throws instead of clearing the
        // fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvMonth = null;
        target.calendarView = null;
        target.tvSelectedDay = null;
        target.tvEventOfDay = null;
        target.listEvent = null;
        target.cardViewCustomEventSection = null;
        target.cardViewNormalEventSection = null;

        // The listeners are removed before the references are dropped, so the views no longer
        // point back at the activity.
        nextButtonView.setOnClickListener(null);
        nextButtonView = null;

        prevButtonView.setOnClickListener(null);
        prevButtonView = null;

        // The base class bindings are released last, after every field of this class.
        super.unbind();
    }
}
