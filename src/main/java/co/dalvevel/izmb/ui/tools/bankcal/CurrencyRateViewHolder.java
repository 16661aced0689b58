/*
 * Inflates a currency-rate row and, on bind, fills the code, buy price and sell price labels from
 * a CurrencyRate.
 */
package co.dalvevel.izmb.ui.tools.bankcal;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.api.model.bankcalc.CurrencyRatesResponse;

import java.text.NumberFormat;

/**
 * One rate row: currency code, buy price and sell price; a price the bank does not trade shows "-".
 */
public class CurrencyRateViewHolder extends RecyclerView.ViewHolder {
    private final TextView code;
    private final TextView buyPrice;
    private final TextView sellPrice;

    public CurrencyRateViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_currency_rate, parent, false));
        code = itemView.findViewById(R.id.tv_code);
        buyPrice = itemView.findViewById(R.id.tv_buy_price);
        sellPrice = itemView.findViewById(R.id.tv_sell_price);
    }

    public void bind(CurrencyRatesResponse.CurrencyRate rate) {
        // A NumberFormat for the default locale is created on each bind, so prices use that
        // locale's grouping; for example, 1234567 shows as 1,234,567 in an English locale.
        NumberFormat format = NumberFormat.getInstance();
        code.setText(rate.getCode());
        // The buyable and sellable flags are checked separately, so a row can show a buy price
        // next to a dash for the sell price.
        buyPrice.setText(rate.isBuyable() ? format.format(rate.getBuyPrice()) : "-");
        sellPrice.setText(rate.isSellable() ? format.format(rate.getSellPrice()) : "-");
    }
}
