/*
 * Lists SecurityCondition titles in a RecyclerView, one TextView row per condition, bound through
 * ButterKnife. The fragments push new lists with setConditions, which replaces the adapter's own
 * copy and redraws all rows.
 */
package co.dalvevel.izmb.ui.more.customer;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.api.model.customer.SecurityCondition;

import java.util.ArrayList;
import java.util.List;

public class SecurityConditionsAdapter extends RecyclerView.Adapter<SecurityConditionsAdapter.ViewHolder> {

    /**
     * Owned by the adapter; setConditions copies into it, so later changes to a caller's list do
     * not reach the rows.
     */
    private final ArrayList<SecurityCondition> conditions = new ArrayList<>();

    @Override
    public SecurityConditionsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(2131558720, parent, false);

        return new SecurityConditionsAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SecurityConditionsAdapter.ViewHolder holder, int position) {
        // position stays within 0 to getItemCount() - 1 because the count comes from this same
        // list.
        holder.bind(conditions.get(position));
    }

    @Override
    public int getItemCount() {
        return conditions.size();
    }

    public void setConditions(List<SecurityCondition> conditions) {
        // addAll throws on a null list; the fragments here map a null response to an empty list
        // first. notifyDataSetChanged then redraws every row, since no finer change is computed.
        this.conditions.clear();
        this.conditions.addAll(conditions);
        notifyDataSetChanged();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvTitle)
        TextView tvTitle;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills tvTitle from itemView through
            // SecurityConditionsAdapter$ViewHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }

        public void bind(SecurityCondition condition) {
            tvTitle.setText(condition.getTitle());
        }
    }
}
