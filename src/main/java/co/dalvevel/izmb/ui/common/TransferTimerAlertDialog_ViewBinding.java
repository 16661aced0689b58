/*
 * Wires TransferTimerAlertDialog's message, timer and accept fields to views of the inflated
 * dialog layout by id, each one required and type-checked. unbind nulls all three, and a second
 * call throws because the stored target is already gone.
 */
package co.dalvevel.izmb.ui.common;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;

import co.dalvevel.izmb.R;

public class TransferTimerAlertDialog_ViewBinding implements Unbinder {
    private TransferTimerAlertDialog target;

    public TransferTimerAlertDialog_ViewBinding(TransferTimerAlertDialog target, View source) {
        this.target = target;

        target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", TextView.class);
        target.timer = Utils.findRequiredViewAsType(source, R.id.timer, "field 'timer'", TextView.class);
        target.accept = Utils.findRequiredViewAsType(source, R.id.accept, "field 'accept'", Button.class);
    }

    @Override
    public void unbind() {
        TransferTimerAlertDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.message = null;
        // Once timer is null, onTick's null check skips the text update.
        target.timer = null;
        target.accept = null;
    }
}
