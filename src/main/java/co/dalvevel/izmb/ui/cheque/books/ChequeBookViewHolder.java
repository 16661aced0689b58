/*
 * RecyclerView row for one cheque book. The constructor inflates item_cheque_book, binds its
 * views, and keeps the parent's context plus two colors resolved from it. bindChequeBook writes
 * the number, issue date and used, remaining and rejected counts into the row, and sets a card
 * click that starts ChequeSheetsActivity with the book number and deposit number as extras.
 */
package co.dalvevel.izmb.ui.cheque.books;

import dates.DateFormatter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.api.model.cheque.ChequeBook;
import co.dalvevel.izmb.ui.cheque.sheets.ChequeSheetsActivity;

import java.util.Date;

public class ChequeBookViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tvChequeBook)
    TextView tvChequeBook;
    @BindView(R.id.tvIssueDate)
    TextView tvIssueDate;
    @BindView(R.id.tvNumberOfUsedCheques)
    TextView tvNumberOfUsedCheques;
    @BindView(R.id.tvNumberOfRemainedCheques)
    TextView tvNumberOfRemainedCheques;
    @BindView(R.id.tvNumberOfRejectedCheques)
    TextView tvNumberOfRejectedCheques;
    @BindView(R.id.card)
    View card;
    /**
     * Taken from the parent in the constructor; it formats every string and starts the sheets
     * activity.
     */
    Context context;
    /**
     * Both colors are resolved once per holder in the constructor rather than on each bind.
     */
    private int primaryColor;
    private int secondaryColor;

    public ChequeBookViewHolder(ViewGroup parent) {
        // Inflated with attachToRoot false so the RecyclerView attaches the row itself.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cheque_book, parent, false));
        ButterKnife.bind(this, this.itemView);
        context = parent.getContext();
        primaryColor = ContextCompat.getColor(context, R.color.primaryColorV2);
        secondaryColor = ContextCompat.getColor(context, R.color.secondary_text);
    }

    private void onCardClick(ChequeBook chequeBook, View view) {
        openChequeSheets(chequeBook);
    }

    public void bindChequeBook(ChequeBook chequeBook) {
        // Concatenation with an empty string turns the number into its text form before it is
        // formatted.
        tvChequeBook.setText(context.getString(R.string.cheque_book_number, "" + chequeBook.getNumber()));
        // Issue date is read as epoch milliseconds for new Date; zero or a negative value shows
        // "-" instead of a date.
        tvIssueDate.setText(context.getString(R.string.cheque_issue_date, chequeBook.getIssueDate() > 0 ? DateFormatter.formatDate(new Date(chequeBook.getIssueDate())) : "-"));
        // Used count is the sum of four fields: passed, partial cash, permanently blocked and
        // temporarily blocked; for example 3 + 1 + 0 + 2 shows 6. Rejected cheques are shown
        // separately and are not part of this sum.
        tvNumberOfUsedCheques.setText(context.getString(R.string.number_of_used_cheques, chequeBook.getNumberOfPassCheque() + chequeBook.getNumberOfPartialCashCheque() + chequeBook.getNumberOfPermanentBlockedCheque() + chequeBook.getNumberOfTemporaryBlockCheque()));
        tvNumberOfRemainedCheques.setText(context.getString(R.string.number_of_remained_cheques, chequeBook.getNumberOfUnusedCheque()));
        tvNumberOfRejectedCheques.setText(context.getString(R.string.number_of_rejected_cheques, chequeBook.getNumberOfRejectCheque()));
        // The listener is replaced on every bind, so a recycled row opens the book it currently
        // shows.
        card.setOnClickListener(view -> onCardClick(chequeBook, view));
    }

    public void openChequeSheets(ChequeBook chequeBook) {
        Intent intent = new Intent(context, ChequeSheetsActivity.class);
        // ChequeSheetsActivity receives the book number as a String under "chequeBook" and the
        // deposit number under "depositNumber".
        intent.putExtra("chequeBook", "" + chequeBook.getNumber());
        intent.putExtra("depositNumber", chequeBook.getDepositNumber());
        context.startActivity(intent);
    }
}
