/*
 * Spinner adapter over Integer sheet counts that shows each value through the item_number string.
 * The closed spinner and its dropdown both get their rows from getRowView, which reuses a row's
 * ViewHolder tag or inflates a new row, and only the closed view has its background removed.
 */
package co.dalvevel.izmb.ui.cheque.books;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.dalvevel.izmb.R;

public class ChequeBookAvailableSheetsAdapter extends ArrayAdapter<Integer> {

    private LayoutInflater inflater;

    public ChequeBookAvailableSheetsAdapter(Context context) {
        // Passes 0 as the resource because rows are inflated in getRowView, not by ArrayAdapter's
        // own view code.
        super(context, 0);

        inflater = LayoutInflater.from(context);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getRowView(position, convertView, parent);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = getRowView(position, convertView, parent);
        // Only the closed-spinner view loses its background; dropdown rows keep whatever
        // background spinner_item_single_line gives them.
        view.setBackground(null);
        return view;
    }

    private View getRowView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled row always carries the ViewHolder that was set as its tag when the row was
        // first inflated below, so the cast holds for any view this adapter returned.
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = inflater.inflate(R.layout.spinner_item_single_line, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }

        Integer sheet = getItem(position);
        // A stored value such as 25 is passed as the format argument of item_number, so the row
        // text is that string with 25 substituted.
        holder.title.setText(getContext().getString(R.string.item_number, sheet));
        return convertView;
    }

    static class ViewHolder {
        @BindView(android.R.id.text1)
        TextView title;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
