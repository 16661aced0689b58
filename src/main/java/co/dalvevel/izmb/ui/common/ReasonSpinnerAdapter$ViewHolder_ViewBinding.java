/*
 * Fills a ReasonSpinnerAdapter.ViewHolder's background and reasonText fields from a row view by
 * id, requiring each view to exist with the expected type. unbind nulls both fields and throws if
 * called again on the same binding.
 */
package co.dalvevel.izmb.ui.common;

import butterknife.internal.Utils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;

import co.dalvevel.izmb.R;

public class ReasonSpinnerAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ReasonSpinnerAdapter.ViewHolder target;

    public ReasonSpinnerAdapter$ViewHolder_ViewBinding(ReasonSpinnerAdapter.ViewHolder target, View source) {
        this.target = target;

        // Typed as ViewGroup, so the background id must name a layout container and not a plain
        // view.
        target.background = Utils.findRequiredViewAsType(source, R.id.background, "field 'background'", ViewGroup.class);
        target.reasonText = Utils.findRequiredViewAsType(source, R.id.reasonText, "field 'reasonText'", TextView.class);
    }

    @Override
    public void unbind() {
        ReasonSpinnerAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.background = null;
        target.reasonText = null;
    }
}
