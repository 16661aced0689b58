/*
 * Binds an AchReasonSpinnerAdapter row holder's background and reason text to views in an inflated
 * row, and nulls them again on unbind; a second unbind throws.
 */
package co.dalvevel.izmb.ui.common;

import butterknife.internal.Utils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;

import co.dalvevel.izmb.R;

public class AchReasonSpinnerAdapter$ViewHolder_ViewBinding implements Unbinder {
    private AchReasonSpinnerAdapter.ViewHolder target;

    public AchReasonSpinnerAdapter$ViewHolder_ViewBinding(AchReasonSpinnerAdapter.ViewHolder target, View source) {
        this.target = target;

        // Both views are required, so a row layout missing either id fails here when the holder is
        // created.
        target.background = Utils.findRequiredViewAsType(source, R.id.background, "field 'background'", ViewGroup.class);
        target.reasonText = Utils.findRequiredViewAsType(source, R.id.reasonText, "field 'reasonText'", TextView.class);
    }

    @Override
    public void unbind() {
        AchReasonSpinnerAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.background = null;
        target.reasonText = null;
    }
}
