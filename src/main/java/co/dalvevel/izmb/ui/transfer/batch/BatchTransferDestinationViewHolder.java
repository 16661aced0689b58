/*
 * Row view for one destination in a batch transfer list. create picks the subclass from the
 * DestinationType, ACCOUNT getting AccountDestinationViewHolder and every other type
 * IbanDestinationViewHolder; both inflate the same layout through the shared constructor. bind
 * fills the destination, owner, factor number, amount and description, hides the factor and
 * description sections when they are empty, wires edit and remove taps to the
 * BatchTransferActionListener, and marks rows whose destination carries an error.
 */
package co.dalvevel.izmb.ui.transfer.batch;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import batchtransfer.BatchTransferActionListener;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.api.model.transfer.BatchTransferRequest;
import co.dalvevel.izmb.model.DestinationType;

public abstract class BatchTransferDestinationViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.account)
    TextView destination;

    @BindView(R.id.destination_label)
    TextView destinationLabel;

    @BindView(R.id.recipient)
    TextView recipient;

    @BindView(R.id.factor_section)
    View factorNumberSection;

    @BindView(R.id.factor_number)
    TextView factorNumber;

    @BindView(R.id.amount)
    TextView amount;

    @BindView(R.id.description)
    TextView description;

    @BindView(R.id.description_section)
    View descriptionSection;

    @BindView(R.id.edit_btn)
    View editBtn;

    @BindView(R.id.remove_btn)
    View removeBtn;

    @BindView(R.id.error)
    TextView error;

    /**
     * Set only by the subclass constructors; bind does not read it.
     */
    DestinationType destinationType;

    /**
     * Resolved once per holder from the parent's context, so bind can switch colors without
     * further lookups.
     */
    private int errorColor;
    private int normalColor;

    Context context;
    BatchTransferActionListener listener;

    /**
     * Inflates batch_transfer_details_item into the parent without attaching it and binds the
     * annotated views before the colors are read.
     */
    public BatchTransferDestinationViewHolder(ViewGroup viewGroup, BatchTransferActionListener listener) {
        super(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.batch_transfer_details_item, viewGroup, false));
        ButterKnife.bind(this, this.itemView);
        context = viewGroup.getContext();

        this.listener = listener;

        errorColor = ContextCompat.getColor(context, R.color.color_alert);
        normalColor = ContextCompat.getColor(context, R.color.color_text1);

    }

    private void onRemoveClick(BatchTransferRequest.BatchTransferDestination destination, View view) {
        // With no listener, taps on remove and edit are ignored.
        if (listener != null)
            listener.onDestinationRemoved(destination);
    }

    private void onEditClick(BatchTransferRequest.BatchTransferDestination destination, View view) {
        if (listener != null)
            listener.onEditDestination(destination);
    }

    public static BatchTransferDestinationViewHolder create(ViewGroup viewGroup, BatchTransferActionListener listener, DestinationType destinationType) {
        // Any type other than ACCOUNT gets the IBAN holder.
        if (destinationType.equals(DestinationType.ACCOUNT))
            return new AccountDestinationViewHolder(viewGroup, listener);
        else
            return new IbanDestinationViewHolder(viewGroup, listener);
    }

    public void bind(BatchTransferRequest.BatchTransferDestination destination) {
        this.destination.setText(destination.getDestination());
        this.recipient.setText(destination.getOwnerName());

        this.factorNumber.setText(destination.getFactorNumber());
        // Runs on every bind, so it overrides the section hiding done in
        // AccountDestinationViewHolder's constructor: an account row with a factor number still
        // shows it.
        this.factorNumberSection.setVisibility(TextUtils.isEmpty(destination.getFactorNumber()) ? View.GONE : View.VISIBLE);

        this.amount.setText(context.getString(R.string.money_template, destination.getAmount()));

        this.description.setText(destination.getDescription());
        this.descriptionSection.setVisibility(TextUtils.isEmpty(destination.getDescription()) ? View.GONE : View.VISIBLE);

        // Listeners are replaced on each bind, so a recycled holder reports the destination it
        // currently shows.
        removeBtn.setOnClickListener(v -> onRemoveClick(destination, v));
        editBtn.setOnClickListener(v -> onEditClick(destination, v));

        String err = destination.getError();
        // Both branches set the text colors, so a recycled row that last showed an error goes back
        // to the normal color.
        if (err == null) {
            error.setVisibility(View.GONE);
            this.destination.setTextColor(normalColor);
            this.destinationLabel.setTextColor(normalColor);
        } else {
            error.setVisibility(View.VISIBLE);
            error.setText(err);
            this.destination.setTextColor(errorColor);
            this.destinationLabel.setTextColor(errorColor);
        }

    }

    public static class AccountDestinationViewHolder extends BatchTransferDestinationViewHolder {

        public AccountDestinationViewHolder(ViewGroup viewGroup, BatchTransferActionListener listener) {
            super(viewGroup, listener);
            this.destinationType = DestinationType.ACCOUNT;
            // Hidden at creation, but bind sets this visibility again from the factor number.
            this.factorNumberSection.setVisibility(View.GONE);
        }
    }

    public static class IbanDestinationViewHolder extends BatchTransferDestinationViewHolder {

        public IbanDestinationViewHolder(ViewGroup viewGroup, BatchTransferActionListener listener) {
            super(viewGroup, listener);
            this.destinationType = DestinationType.IBAN;
        }
    }
}
