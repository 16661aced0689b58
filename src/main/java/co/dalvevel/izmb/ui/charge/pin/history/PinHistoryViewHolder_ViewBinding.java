/*
 * Connects a PinHistoryViewHolder to its row views for ButterKnife. The constructor looks up each
 * required view by id, casts it to the field's type and assigns it. It then wires the two charge
 * buttons to the holder's click methods through ThrottledClickListener. unbind reverses all of
 * this: it clears the holder's view fields and detaches both click listeners, and it can succeed
 * only once per binding.
 */
package co.dalvevel.izmb.ui.charge.pin.history;

import app.binding.ThrottledClickListener;
import butterknife.internal.Utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;

import co.dalvevel.izmb.R;

public class PinHistoryViewHolder_ViewBinding implements Unbinder {
    private PinHistoryViewHolder target;

    /**
     * These are kept so unbind can remove the click listeners installed here.
     */
    private View chargeView;
    private View surprisedChargeView;

    public PinHistoryViewHolder_ViewBinding(final PinHistoryViewHolder target, View source) {
        this.target = target;

        View view;
        // Each lookup throws with a message naming the field if the id is missing or has the wrong
        // view type, so the layout and the holder's fields must agree.
        target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvDateTime = Utils.findRequiredViewAsType(source, R.id.tv_date_time, "field 'tvDateTime'", TextView.class);
        target.tvSource = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'tvSource'", TextView.class);
        target.tvTrackingCode = Utils.findRequiredViewAsType(source, R.id.tv_tracking_code, "field 'tvTrackingCode'", TextView.class);
        target.tvField1Label = Utils.findRequiredViewAsType(source, R.id.tv_field1_label, "field 'tvField1Label'", TextView.class);
        target.tvField1 = Utils.findRequiredViewAsType(source, R.id.tv_field1, "field 'tvField1'", TextView.class);
        target.tvField2Label = Utils.findRequiredViewAsType(source, R.id.tv_field2_label, "field 'tvField2Label'", TextView.class);
        target.tvField2 = Utils.findRequiredViewAsType(source, R.id.tv_field2, "field 'tvField2'", TextView.class);
        target.switchUsed = Utils.findRequiredViewAsType(source, R.id.switch_used, "field 'switchUsed'", SwitchCompat.class);
        // The description string names the handler method and appears in the error if the button
        // id is missing from the layout.
        view = Utils.findRequiredView(source, R.id.charge_button, "method 'onChargeClick'");
        chargeView = view;
        // Clicks reach the holder through onThrottledClick rather than onClick, so whatever
        // filtering ThrottledClickListener applies runs before the handler.
        view.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View p0) {
                target.onChargeClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.surprised_charge_button, "method 'onSurprisedChargeClick'");
        surprisedChargeView = view;
        view.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View p0) {
                target.onSurprisedChargeClick();
            }
        });
    }

    @Override
    public void unbind() {
        PinHistoryViewHolder target = this.target;
        // Because target is set to null right after this check, a second unbind call always
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.icon = null;
        target.tvTitle = null;
        target.tvDateTime = null;
        target.tvSource = null;
        target.tvTrackingCode = null;
        target.tvField1Label = null;
        target.tvField1 = null;
        target.tvField2Label = null;
        target.tvField2 = null;
        target.switchUsed = null;

        // Detaching the listeners drops the anonymous classes, which each hold a reference to the
        // holder.
        chargeView.setOnClickListener(null);
        chargeView = null;
        surprisedChargeView.setOnClickListener(null);
        surprisedChargeView = null;
    }
}
