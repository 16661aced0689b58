/*
 * Fills the cheque book row's five TextViews and its card view from the source layout; unbind
 * nulls all six fields and throws if called a second time.
 */
package co.dalvevel.izmb.ui.cheque.books;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import co.dalvevel.izmb.R;

public class ChequeBookViewHolder_ViewBinding implements Unbinder {
    private ChequeBookViewHolder target;

    public ChequeBookViewHolder_ViewBinding(ChequeBookViewHolder target, View source) {
        this.target = target;

        target.tvChequeBook = Utils.findRequiredViewAsType(source, R.id.tvChequeBook, "field 'tvChequeBook'", TextView.class);
        target.tvIssueDate = Utils.findRequiredViewAsType(source, R.id.tvIssueDate, "field 'tvIssueDate'", TextView.class);
        target.tvNumberOfUsedCheques = Utils.findRequiredViewAsType(source, R.id.tvNumberOfUsedCheques, "field 'tvNumberOfUsedCheques'", TextView.class);
        target.tvNumberOfRemainedCheques = Utils.findRequiredViewAsType(source, R.id.tvNumberOfRemainedCheques, "field 'tvNumberOfRemainedCheques'", TextView.class);
        target.tvNumberOfRejectedCheques = Utils.findRequiredViewAsType(source, R.id.tvNumberOfRejectedCheques, "field 'tvNumberOfRejectedCheques'", TextView.class);
        // The card is stored as a plain View with no cast, since the holder only sets a click
        // listener on it.
        target.card = Utils.findRequiredView(source, R.id.card, "field 'card'");
    }

    @Override
    public void unbind() {
        ChequeBookViewHolder target = this.target;
        // The first unbind clears target, so any later call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvChequeBook = null;
        target.tvIssueDate = null;
        target.tvNumberOfUsedCheques = null;
        target.tvNumberOfRemainedCheques = null;
        target.tvNumberOfRejectedCheques = null;
        target.card = null;
    }
}
