/*
 * Inflates one item_cheque row and fills its text views from a TransferredChequeItem. Dates are
 * numbers turned into strings for DateFormatter, and each date row is hidden unless its value is
 * positive. The status text is found by building a string resource name from the item's status,
 * with an undefined-status text as fallback.
 */
package co.dalvevel.izmb.ui.cheque.transfered;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.api.model.cheque.TransferredChequeItem;

import dates.DateFormatter;

public class ChequeTransferredViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tvChequeNumber)
    TextView tvChequeNumber;
    @BindView(R.id.tvDespositNumber)
    TextView tvDespositNumber;
    @BindView(R.id.tvAmount)
    TextView tvAmount;
    @BindView(R.id.tvPassDate)
    TextView tvPassDate;
    @BindView(R.id.tvRegisterDate)
    TextView tvRegisterDate;
    @BindView(R.id.tvDoDate)
    TextView tvDoDate;
    @BindView(R.id.tvStatus)
    TextView tvStatus;

    /**
     * Taken from the parent, so getString and the resource lookup use the list's context.
     */
    private Context context;

    public ChequeTransferredViewHolder(ViewGroup parent) {
        super((LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_cheque, parent, false)));
        ButterKnife.bind(this, itemView);
        context = parent.getContext();
    }

    public void bind(TransferredChequeItem item) {

        // Adding an empty string turns the number into the text argument for the format.
        tvChequeNumber.setText(context.getString(R.string.cheque_number_transferred, item.getNumber() + ""));
        tvDespositNumber.setText(context.getString(R.string.cheque_price_criter_transferred, item.getDepositNumber()));
        tvAmount.setText(context.getString(R.string.amount_transfered, item.getAmount()));
        tvPassDate.setText(context.getString(R.string.cheque_pass_date_transferred, DateFormatter.format(item.getPassDate() + "").toString()));
        // The text is set even when hidden; only a positive date shows the row, so 0 hides it.
        tvPassDate.setVisibility(item.getPassDate() > 0 ? View.VISIBLE : View.GONE);

        tvRegisterDate.setText(context.getString(R.string.cheque_register_date_transferred, DateFormatter.format(item.getRegisterDate() + "").toString()));
        tvRegisterDate.setVisibility(item.getRegisterDate() > 0 ? View.VISIBLE : View.GONE);

        tvDoDate.setText(context.getString(R.string.cheque_do_date_transferred, DateFormatter.format(item.getDueDate() + "").toString()));
        tvDoDate.setVisibility(item.getDueDate() > 0 ? View.VISIBLE : View.GONE);

        // The resource name is built at run time; for a status of PASSED it looks up
        // transferred_cheque_status_passed, and getIdentifier returns 0 when no such string
        // exists.
        int resId = context.getResources().getIdentifier("transferred_cheque_status_" + item.getStatus()
                .toLowerCase(), "string", context.getPackageName());
        if (resId <= 0) {
            // Falls back to the undefined-status text, so unknown statuses still show a label.
            resId = R.string.transferred_cheque_status_undefined;
        }
        tvStatus.setText(context.getString(R.string.cheque_status_transferred, context
                .getString(resId)));


    }

}
