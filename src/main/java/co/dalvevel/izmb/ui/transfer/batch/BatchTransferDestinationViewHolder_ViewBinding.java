/*
 * Binds the child views of a BatchTransferDestinationViewHolder row. The constructor looks up each
 * required view in the source view and assigns it to the holder's field. unbind later nulls those
 * same fields so the holder stops referencing the views. A binding can be cleared only once.
 */
package co.dalvevel.izmb.ui.transfer.batch;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

public class BatchTransferDestinationViewHolder_ViewBinding implements Unbinder {
    private BatchTransferDestinationViewHolder target;

    /**
     * findRequiredView and findRequiredViewAsType throw if the id is not found under source, and
     * the quoted field text is used in that error message, so a layout missing any of these views
     * fails here rather than later.
     */
    public BatchTransferDestinationViewHolder_ViewBinding(BatchTransferDestinationViewHolder target, View source) {
        this.target = target;

        target.recipient = Utils.findRequiredViewAsType(source, 2131362876, "field 'recipient'", TextView.class);
        // The two section containers are bound as plain Views, while the fields holding text are
        // cast to TextView by the AsType lookups.
        target.factorNumberSection = Utils.findRequiredView(source, 2131362280,
                "field 'factorNumberSection'");
        target.factorNumber = Utils.findRequiredViewAsType(source, 2131362758, "field 'factorNumber'", TextView.class);
        target.descriptionSection = Utils.findRequiredView(source, 2131362135,
                "field 'descriptionSection'");
        target.description = Utils.findRequiredViewAsType(source, 2131362732, "field 'description'", TextView.class);
        target.amount = Utils.findRequiredViewAsType(source, 2131362679, "field 'amount'", TextView.class);
        target.destinationLabel = Utils.findRequiredViewAsType(source, 2131362739, "field 'destinationLabel'", TextView.class);
        target.destination = Utils.findRequiredViewAsType(source, 2131362735, "field 'destination'", TextView.class);
        target.error = Utils.findRequiredViewAsType(source, 2131362754, "field 'error'", TextView.class);
        // The remove and edit buttons are only stored here; no click listeners are attached in
        // this binding.
        target.removeBtn = Utils.findRequiredView(source, 2131361954, "field 'removeBtn'");
        target.editBtn = Utils.findRequiredView(source, 2131361953, "field 'editBtn'");
    }

    @Override
    public void unbind() {
        BatchTransferDestinationViewHolder target = this.target;
        // target is nulled right after this check, so a second unbind call finds null and throws
        // instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recipient = null;
        target.factorNumberSection = null;
        target.factorNumber = null;
        target.descriptionSection = null;
        target.description = null;
        target.amount = null;
        target.destinationLabel = null;
        target.destination = null;
        target.error = null;
        target.removeBtn = null;
        target.editBtn = null;
    }
}
