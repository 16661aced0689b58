/*
 * Row holder for one cheque book request. bindChequeBook fills seven text views by passing each
 * field into a format string resource, and wires the delete icon to the DeleteListener with this
 * row's ChequeBook. The holder only reports the tap and never changes the adapter's list itself.
 */
package co.dalvevel.izmb.ui.otc.cheque;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.api.model.otc.ChequeBook;

import app.helpers.TextUtils2;

import dates.DateFormatter;

import java.util.Date;

public class ChequeBookViewHolder extends RecyclerView.ViewHolder {

    /**
     * Used only to resolve the format strings in bindChequeBook.
     */
    private Context context;
    private DeleteListener listener;

    @BindView(R.id.ivDelete)
    ImageView delete;

    @BindView(R.id.tvDeposit)
    TextView tvDeposit;

    @BindView(R.id.tvRequestDate)
    TextView tvRequestDate;

    @BindView(R.id.tvBranchCode)
    TextView tvBranchCode;

    @BindView(R.id.tvStatus)
    TextView tvStatus;

    @BindView(R.id.tvCentralStatus)
    TextView tvCentralBankStatus;

    @BindView(R.id.tvRequestNumber)
    TextView tvRequestNumber;

    @BindView(R.id.tvSheetCount)
    TextView tvSheetCount;

    public ChequeBookViewHolder(Context context, DeleteListener listener, View itemView) {
        super(itemView);
        this.context = context;
        this.listener = listener;
        ButterKnife.bind(this, itemView);
    }

    public void bindChequeBook(ChequeBook chequeBook) {
        // Rebound on every bind so the callback carries the ChequeBook now shown, not one from an
        // earlier use of this holder.
        delete.setOnClickListener(v -> onDeleteClicked(chequeBook, v));
        // Each text field value passes through TextUtils2.valueOrDash before it is inserted into
        // its format string.
        tvDeposit.setText(context.getString(2131952036, TextUtils2.valueOrDash(chequeBook.getDeposit())));
        // The request date goes to the Date(long) constructor, which reads it as milliseconds
        // since the epoch. It is then formatted by DateFormatter and passed through valueOrDash
        // like the other fields.
        tvRequestDate.setText(context.getString(2131952292, TextUtils2.valueOrDash(DateFormatter.formatDate(new Date(chequeBook.getRequestDate())).toString())));
        tvBranchCode.setText(context.getString(2131951886, TextUtils2.valueOrDash(chequeBook.getRequestBranchCode())));
        tvStatus.setText(context.getString(2131952294, TextUtils2.valueOrDash(chequeBook.getStatusDescription())));
        tvCentralBankStatus.setText(context.getString(2131951887, TextUtils2.valueOrDash(chequeBook.getCentralBankStatus())));
        tvRequestNumber.setText(context.getString(2131951899, TextUtils2.valueOrDash(chequeBook.getRequestId())));
        // The sheet count skips valueOrDash and is converted with String.valueOf before it is
        // inserted.
        tvSheetCount.setText(context.getString(2131951902, String.valueOf(chequeBook.getSheetCount())));
    }

    private void onDeleteClicked(ChequeBook chequeBook, View v) {
        listener.onDelete(chequeBook);
    }

    public interface DeleteListener {
        void onDelete(ChequeBook chequeBook);
    }
}
