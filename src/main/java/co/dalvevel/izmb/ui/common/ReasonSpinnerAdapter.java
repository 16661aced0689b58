/*
 * Lists transfer reasons in a spinner, taking the items from a reason response filtered by a
 * reason type. The response and the type can be set in either order; each setter clears the list
 * and refills it only once both are non-null. Collapsed and drop-down rows share one row builder,
 * which reuses views through a holder kept in the view tag and stripes odd rows. The collapsed
 * view also drops its root background.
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

import co.dalvevel.izmb.api.model.transfer.ReasonResponse;
import co.dalvevel.izmb.api.model.transfer.TransferReason;

import app.helpers.ViewUtils;

public class ReasonSpinnerAdapter extends ArrayAdapter<TransferReason> implements ThemedSpinnerAdapter {
    private final LayoutInflater inflater;
    private final int alternateRowColor;
    private ThemedSpinnerAdapter.Helper themeHelper;
    private ReasonResponse reasonResponse;
    private TransferReason.Type reasonType;

    public ReasonSpinnerAdapter(Context context) {
        // Resource id 0, because rows are inflated in getRowView and not by ArrayAdapter's own
        // view creation.
        super(context, 0);
        themeHelper = new ThemedSpinnerAdapter.Helper(context);
        inflater = themeHelper.getDropDownViewInflater();
        // Read once here, so a later theme change does not recolor rows.
        alternateRowColor = ViewUtils.resolveThemeData(context, 2130968828);
    }

    public void setReasonResponse(ReasonResponse reasonResponse) {
        this.reasonResponse = reasonResponse;
        clear();
        if (reasonResponse != null && reasonType != null) {
            addAll(reasonResponse.parseReasons(reasonType));
        }
    }

    public void setReasonType(TransferReason.Type reasonType) {
        this.reasonType = reasonType;
        clear();
        // Example: setReasonType(T) before any response leaves the list empty, and a later
        // setReasonResponse(r) then fills it from r.parseReasons(T).
        if (reasonResponse != null && reasonType != null) {
            addAll(reasonResponse.parseReasons(reasonType));
        }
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
        View v = getRowView(position, convertView, parent);
        // Removes the root background for the collapsed spinner display only; drop-down rows keep
        // theirs.
        v.setBackground(null);
        return v;
    }

    @Override
    public void setDropDownViewTheme(Resources.Theme theme) {
        themeHelper.setDropDownViewTheme(theme);
    }

    private View getRowView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView != null) {
            // A recycled view carries the holder that was set on it when it was first inflated
            // below.
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = inflater.inflate(2131558727, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }

        TransferReason reason = getItem(position);

        // Even positions stay transparent and odd ones get the theme color; for example, positions
        // 0, 1 and 2 give clear, striped, clear.
        holder.background.setBackgroundColor(position % 2 == 0 ? Color.TRANSPARENT : alternateRowColor);
        holder.reasonText.setText(reason.getValue());

        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.background)
        ViewGroup background;
        @BindView(R.id.reasonText)
        TextView reasonText;

        public ViewHolder(View v) {
            ButterKnife.bind(this, v);
        }
    }
}
