/*
 * Inflates the header row of a currency-rate group and sets its title text on bind.
 */
package co.dalvevel.izmb.ui.tools.bankcal;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.dalvevel.izmb.R;

/**
 * Title row of one group of currency rates.
 */
public class CurrencyRateHeaderViewHolder extends RecyclerView.ViewHolder {
    private final TextView title;

    public CurrencyRateHeaderViewHolder(ViewGroup parent) {
        // attachToRoot is false because the RecyclerView attaches the row itself; the parent is
        // still passed so the row gets layout params from it.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_currency_rate_header, parent, false));
        title = itemView.findViewById(R.id.tv_title);
    }

    public void bindTitle(String text) {
        title.setText(text);
    }
}
