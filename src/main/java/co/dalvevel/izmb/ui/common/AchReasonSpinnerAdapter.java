/*
 * Spinner adapter for AchReason items that builds both the closed spinner view and the drop-down
 * rows from one row layout, showing each item's value. Rows reuse their ViewHolder through the
 * view tag, and odd positions get a highlight color read from the theme.
 * ThemedSpinnerAdapter.Helper supplies the inflater and holds the drop-down theme.
 */
package co.dalvevel.izmb.ui.common;

import co.dalvevel.izmb.R;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.appcompat.widget.ThemedSpinnerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.dalvevel.izmb.api.model.transfer.AchReason;

import app.helpers.ViewUtils;
public class AchReasonSpinnerAdapter extends ArrayAdapter<AchReason> implements ThemedSpinnerAdapter {

    private final LayoutInflater inflater;
    private final int highlightColor;
    /**
     * Holds the drop-down theme; the inflater is taken from it only once, in the constructor.
     */
    private Helper themeHelper;

    public AchReasonSpinnerAdapter(Context context) {
        super(context, 0);

        themeHelper = new Helper(context);
        inflater = themeHelper.getDropDownViewInflater();

        highlightColor = ViewUtils.resolveThemeData(context, 2130968833);
    }

    /**
     * A recycled view must already carry a ViewHolder in its tag, which is set below when a row is
     * first inflated. The background and text are reset on every call because a reused row may
     * still show another position's state.
     */
    private View getRowView(int position, View view, ViewGroup parent) {
        ViewHolder holder;

        if (view != null) {
            holder = (ViewHolder) view.getTag();
        } else {
            view = inflater.inflate(2131558722, parent, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        }

        AchReason item = getItem(position);

        // odd rows get the highlight color
        holder.background.setBackgroundColor(position % 2 != 0 ? highlightColor : Color.TRANSPARENT);
        holder.reasonText.setText(item.getValue());

        return view;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getRowView(position, convertView, parent);
    }

    @Override
    public Resources.Theme getDropDownViewTheme() {
        return themeHelper.getDropDownViewTheme();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = getRowView(position, convertView, parent);
        // Only the closed spinner view has its root background cleared; drop-down rows keep
        // theirs.
        view.setBackground(null);
        return view;
    }

    @Override
    public void setDropDownViewTheme(Resources.Theme theme) {
        themeHelper.setDropDownViewTheme(theme);
    }

    static class ViewHolder {

        @BindView(R.id.background)
        ViewGroup background;
        @BindView(R.id.reasonText)
        TextView reasonText;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
