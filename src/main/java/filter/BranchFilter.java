package filter;

import android.widget.Filter;

import co.dalvevel.izmb.db.entity.Branch;
import co.dalvevel.izmb.ui.otc.branch.BranchAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the branches whose name, code or address contains the query; an empty query shows them
 * all.
 */
public class BranchFilter extends Filter {

    private final BranchAdapter adapter;
    private final List<Branch> branches;

    public BranchFilter(BranchAdapter adapter, List<Branch> branches) {
        this.adapter = adapter;
        this.branches = branches;
    }

    private static boolean contains(String value, String query) {
        return value != null && value.contains(query);
    }

    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
        String query = constraint == null ? "" : constraint.toString().trim();
        List<Branch> result = new ArrayList<>();
        for (Branch b : branches)
            if (query.isEmpty() || contains(b.getName(), query) || contains(b.getCode(), query)
                    || contains(b.getAddress(), query))
                result.add(b);
        FilterResults results = new FilterResults();
        results.values = result;
        results.count = result.size();
        return results;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void publishResults(CharSequence constraint, FilterResults results) {
        adapter.clearBranches();
        adapter.addBranches((List<Branch>) results.values);
    }
}
