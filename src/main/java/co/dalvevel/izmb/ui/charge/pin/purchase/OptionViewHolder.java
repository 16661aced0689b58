/*
 * Displays one purchasable PIN option as a card. The constructor inflates the row layout itself
 * and binds its views. bind looks up the option's OperatorType by name and uses it for the card
 * colour, the amount background and the icon. It formats the amount with a grouping separator plus
 * the currency string, and attaches the caller's click listener to the whole row.
 */
package co.dalvevel.izmb.ui.charge.pin.purchase;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.api.model.pin.PinOption;
import co.dalvevel.izmb.model.OperatorType;

import app.di.GlideExtensions;

import java.text.DecimalFormat;

public class OptionViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.background)
    CardView background;
    @BindView(R.id.amount_text)
    TextView amountText;
    @BindView(R.id.icon)
    ImageView icon;
    @BindView(R.id.tv_title)
    TextView titleText;
    @BindString(R.string.Rials)
    String rials;
    private DecimalFormat formatter;

    public OptionViewHolder(ViewGroup parent) {
        super(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pin_option, parent, false)
        );
        ButterKnife.bind(this, itemView);
        // Thousands are grouped with the default locale's separator, so 50000 becomes "50,000",
        // and no decimals are printed.
        formatter = new DecimalFormat("###,###");
    }

    public void bind(PinOption option, View.OnClickListener listener) {
        // valueOf throws IllegalArgumentException unless the string exactly matches a constant
        // name.
        OperatorType type = OperatorType.valueOf(option.getOperatorType());
        // parseColor needs a colour string such as "#RRGGBB" and throws on an unrecognised format.
        background.setCardBackgroundColor(Color.parseColor(type.getBackgroundColor()));
        amountText.setBackgroundResource(type.getBackgroundDrawableId());
        amountText.setText(String.format("%s %s", formatter.format(option.getAmount()), rials));
        titleText.setText(option.getTitle());
        GlideExtensions.withView(itemView)
                .load(type.getDrawableId())
                .into(icon);
        itemView.setOnClickListener(listener);
    }
}
