/*
 * Finds the eleven statement-row views by id and stores them in the holder's fields. No click
 * listeners are set here, because the holder attaches them in bind. unbind clears the fields and
 * throws if it is called twice.
 */
package co.dalvevel.izmb.ui.transfer.interbank;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.dalvevel.izmb.R;

public class InterbankStatementViewHolder_ViewBinding implements Unbinder {
    private InterbankStatementViewHolder target;

    @UiThread
    public InterbankStatementViewHolder_ViewBinding(InterbankStatementViewHolder target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvDateTime = Utils.findRequiredViewAsType(source, R.id.tvDateTime, "field 'tvDateTime'", TextView.class);
        target.tvSource = Utils.findRequiredViewAsType(source, R.id.tvSource, "field 'tvSource'", TextView.class);
        target.tvDestination = Utils.findRequiredViewAsType(source, R.id.tvDestination, "field 'tvDestination'", TextView.class);
        target.tvFollowingUp = Utils.findRequiredViewAsType(source, R.id.tvFollowingUp, "field 'tvFollowingUp'", TextView.class);
        target.tvDefinition = Utils.findRequiredViewAsType(source, R.id.tvDefinition, "field 'tvDefinition'", TextView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
        target.btnShare = Utils.findRequiredViewAsType(source, R.id.btnShare, "field 'btnShare'", ImageButton.class);
        target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btnCancel, "field 'btnCancel'", ImageButton.class);
        target.btnSuspend = Utils.findRequiredViewAsType(source, R.id.btnSuspend, "field 'btnSuspend'", ImageButton.class);
        target.btnResume = Utils.findRequiredViewAsType(source, R.id.btnResume, "field 'btnResume'", ImageButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InterbankStatementViewHolder target = this.target;
        // Clearing target first means a second unbind reaches this check and fails.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvDateTime = null;
        target.tvSource = null;
        target.tvDestination = null;
        target.tvFollowingUp = null;
        target.tvDefinition = null;
        target.tvStatus = null;
        target.btnShare = null;
        target.btnCancel = null;
        target.btnSuspend = null;
        target.btnResume = null;
    }
}
