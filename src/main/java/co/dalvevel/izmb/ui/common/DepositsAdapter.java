/*
 * Binds Deposit items into a spinner's closed row and its drop-down rows, both through one bind
 * step that rewrites a single text view.
 */
package co.dalvevel.izmb.ui.common;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.model.Deposit;

/** Spinner adapter of the customer's source deposits (accounts and cards): title (where it has one) and number per row. */
public class DepositsAdapter extends ArrayAdapter<Deposit> {

    public DepositsAdapter(Context context) {
        super(context, R.layout.spinner_item_single_line, android.R.id.text1);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The super call inflates or reuses the row and fills text1 from the item; bind then
        // overwrites that text.
        return bind(position, super.getView(position, convertView, parent));
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return bind(position, super.getDropDownView(position, convertView, parent));
    }

    /**
     * A null or empty title shows only the number; otherwise the title and the number appear on
     * two lines, joined by a line break.
     */
    private View bind(int position, View view) {
        Deposit deposit = getItem(position);
        String title = deposit.getDepositTitle();
        ((TextView) view.findViewById(android.R.id.text1)).setText(TextUtils.isEmpty(title) ? deposit.getDepositNumber() : title + "\n" + deposit.getDepositNumber());
        return view;
    }
}
