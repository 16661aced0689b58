package co.dalvevel.izmb.ui.cheque.books;

import app.binding.ViewFinder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import co.dalvevel.izmb.R;

/**
 * Binds the five text fields and the card of item_cheque_book. The card is a plain View because
 * only its click listener is used.
 */
public class ChequeBookViewHolder_ViewBinding implements Unbinder {
    private ChequeBookViewHolder target;

    public ChequeBookViewHolder_ViewBinding(ChequeBookViewHolder target, View source) {
        this.target = target;

        // Every id here has to exist in item_cheque_book.
        target.tvChequeBook = ViewFinder.findRequiredViewAsType(source, R.id.tvChequeBook, "field 'tvChequeBook'", TextView.class);
        target.tvIssueDate = ViewFinder.findRequiredViewAsType(source, R.id.tvIssueDate, "field 'tvIssueDate'", TextView.class);
        target.tvNumberOfUsedCheques = ViewFinder.findRequiredViewAsType(source, R.id.tvNumberOfUsedCheques, "field 'tvNumberOfUsedCheques'", TextView.class);
        target.tvNumberOfRemainedCheques = ViewFinder.findRequiredViewAsType(source, R.id.tvNumberOfRemainedCheques, "field 'tvNumberOfRemainedCheques'", TextView.class);
        target.tvNumberOfRejectedCheques = ViewFinder.findRequiredViewAsType(source, R.id.tvNumberOfRejectedCheques, "field 'tvNumberOfRejectedCheques'", TextView.class);
        target.card = ViewFinder.findRequiredView(source, R.id.card, "field 'card'");
    }
}
