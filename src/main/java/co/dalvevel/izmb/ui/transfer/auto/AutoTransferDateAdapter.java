/*
 * Holds the dates chosen for an auto transfer as strings, shows each through an
 * AutoTransferDateViewHolder, and converts them back to Date objects on request. The adapter is
 * also the holders' remove listener, so a remove tap comes back to onRemove, which deletes the
 * matching string and animates just that row.
 */
package co.dalvevel.izmb.ui.transfer.auto;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import dates.DateFormatter;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AutoTransferDateAdapter extends RecyclerView.Adapter<AutoTransferDateViewHolder> implements AutoTransferDateViewHolder.OnRemoveListener {

    private ArrayList<String> dates = new ArrayList<>();

    // Dates containing '/' are formatted text, others are epoch milliseconds
    private Date parseDate(String item) {
        if (item.contains("/")) {
            return DateFormatter.parse(item);
        } else {
            // A string without '/' that is not a number makes parseLong throw; the exception is
            // swallowed and null is returned.
            try {
                return new Date(Long.parseLong(item));
            } catch (Exception ignored) { }
            return null;
        }
    }

    public void addDate(String date) {
        // Duplicates are skipped here by string equality; setDates does no such check.
        if (!dates.contains(date)) {
            dates.add(date);
            notifyItemInserted(dates.size() - 1);
        }
    }

    public void setDates(List<String> items, boolean append) {
        if (!append) {
            dates.clear();
        }
        dates.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Builds a fresh list on each call and skips entries that parse to null, so it can be shorter
     * than getItemCount.
     */
    public List<Date> getDates() {
        List<Date> dateList = new ArrayList<>();
        for (String item : dates) {
            Date date = parseDate(item);
            if (date != null)
                dateList.add(date);
        }
        return dateList;
    }

    @Override
    public void onBindViewHolder(AutoTransferDateViewHolder autoTransferDateViewHolder, int position) {
        autoTransferDateViewHolder.bind(dates.get(position));
    }

    @Override
    public AutoTransferDateViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new AutoTransferDateViewHolder(viewGroup, this);
    }

    public void clearDates() {
        dates = new ArrayList<>();
        notifyDataSetChanged();
    }

    @Override
    public void onRemove(String date) {
        // Removes only the first equal string; a value not in the list is ignored.
        int index = dates.indexOf(date);
        if (index < 0) {
            return;
        }
        dates.remove(index);
        notifyItemRemoved(index);
    }

    @Override
    public int getItemCount() {
        return dates.size();
    }
}
