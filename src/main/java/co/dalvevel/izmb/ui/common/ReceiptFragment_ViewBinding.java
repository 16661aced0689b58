/*
 * Links ReceiptFragment's receiptView, tvStatus and tvNote to views in its layout by id, and fails
 * if any view is missing or has another type. unbind nulls those three fields and throws if it is
 * run a second time.
 */
package co.dalvevel.izmb.ui.common;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.widget.ReceiptView;

public class ReceiptFragment_ViewBinding implements Unbinder {
    private ReceiptFragment target;

    public ReceiptFragment_ViewBinding(ReceiptFragment target, View source) {
        this.target = target;

        target.receiptView = Utils.findRequiredViewAsType(source, R.id.receiptView, "field 'receiptView'", ReceiptView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.status, "field 'tvStatus'", TextView.class);
        target.tvNote = Utils.findRequiredViewAsType(source, R.id.note, "field 'tvNote'", TextView.class);
    }

    @Override
    public void unbind() {
        ReceiptFragment target = this.target;
        // A null this.target marks a binding that was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.receiptView = null;
        target.tvStatus = null;
        target.tvNote = null;
    }
}
