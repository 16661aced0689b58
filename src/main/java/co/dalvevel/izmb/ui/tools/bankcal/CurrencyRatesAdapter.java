/*
 * Flattens a map of titled rate groups into one list for a RecyclerView: a header row for each
 * non-null key, followed by one row per rate. A row's type depends on whether its title is set.
 * getItemViewType maps a title to type 0 and no title to type 1. onCreateViewHolder builds the
 * header or rate holder for that type, and onBindViewHolder fills it from the same list position.
 */
package co.dalvevel.izmb.ui.tools.bankcal;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import co.dalvevel.izmb.api.model.bankcalc.CurrencyRatesResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CurrencyRatesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Holds one row: a header carries a title and a null rate, and a rate row carries a null title
     * and a rate.
     */
    private class RateItem {

        private String title;
        private CurrencyRatesResponse.CurrencyRate rate;

        RateItem(String title, CurrencyRatesResponse.CurrencyRate rate) {
            this.title = title;
            this.rate = rate;
        }

        String getTitle() {
            return title;
        }

        CurrencyRatesResponse.CurrencyRate getRate() {
            return rate;
        }
    }

    private List<RateItem> items = new ArrayList<>();

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        switch (type) {
            case 1:
                return new CurrencyRateViewHolder(viewGroup);
            case 0:
                return new CurrencyRateHeaderViewHolder(viewGroup);
        }
        // getItemViewType only returns 0 or 1, so any other value here means that method and this
        // switch disagree.
        throw new RuntimeException("There is no type that matches the type " + type + " + make sure your using types correctly");
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int pos) {
        if (viewHolder instanceof CurrencyRateViewHolder)
            ((CurrencyRateViewHolder) viewHolder).bind(items.get(pos).getRate());
        else if (viewHolder instanceof CurrencyRateHeaderViewHolder)
            ((CurrencyRateHeaderViewHolder) viewHolder).bindTitle(items.get(pos).getTitle());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Swaps in a fresh list instead of emptying the old one, then redraws all rows.
     */
    public void clear() {
        items = new ArrayList<>();
        notifyDataSetChanged();
    }

    /**
     * Appends to the current rows rather than replacing them, so callers who want a fresh list
     * call clear first. Each value list must be non-null. Example: {USD=[a,b], null=[c]} adds a
     * USD header, then a, b and c. That gives four rows of types 0, 1, 1, 1, in the map's
     * iteration order.
     */
    public void addRates(Map<String, List<CurrencyRatesResponse.CurrencyRate>> rates) {
        for (Map.Entry<String, List<CurrencyRatesResponse.CurrencyRate>> item : rates.entrySet()) {
            if (item.getKey() != null) {
                items.add(new RateItem(item.getKey(), null));
            }
            for (CurrencyRatesResponse.CurrencyRate itemRate : item.getValue())
                items.add(new RateItem(null, itemRate));
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        if (items.get(position).getTitle() != null)
            return 0;
        return 1;
    }
}
