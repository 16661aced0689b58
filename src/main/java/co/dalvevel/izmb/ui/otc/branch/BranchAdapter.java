/*
 * Adapter for a branch list that also exposes a filter. It keeps two lists. branches drives the
 * rows shown and the item count. filteredBranches is passed to the BranchFilter created on the
 * first getFilter call. Row holders receive the BranchSelectListener, so a row tap reports that
 * Branch object to it.
 */
package co.dalvevel.izmb.ui.otc.branch;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.recyclerview.widget.RecyclerView;

import co.dalvevel.izmb.db.entity.Branch;

import filter.BranchFilter;

import java.util.ArrayList;
import java.util.List;

public class BranchAdapter extends RecyclerView.Adapter<BranchViewHolder> implements Filterable {

    private BranchFilter filter;
    private Context context;
    private BranchViewHolder.BranchSelectListener listener;
    private List<Branch> branches = new ArrayList<>();
    private List<Branch> filteredBranches = new ArrayList<>();

    public BranchAdapter(Context context, BranchViewHolder.BranchSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Appends rather than replaces; call clearBranches first to show a fresh set.
     */
    public void addBranches(List<Branch> branches) {
        this.branches.addAll(branches);
        notifyDataSetChanged();
    }

    /**
     * Adds to filteredBranches, the list passed to BranchFilter; the rows on screen are still read
     * from branches.
     */
    public void addFilteredBranches(List<Branch> branches) {
        this.filteredBranches.addAll(branches);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(BranchViewHolder holder, int position) {
        Branch branch = branches.get(position);
        holder.bindBranch(branch);
    }

    @Override
    public int getItemViewType(int position) {
        // One view type per position keeps RecyclerView from reusing a row's holder at another
        // position.
        return position;
    }

    @Override
    public BranchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(2131558677, parent, false);
        return new BranchViewHolder(context, listener, view);
    }

    public void clearBranches() {
        branches.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return branches.size();
    }

    @Override
    public Filter getFilter() {
        // Built once and cached; later calls return the same filter, tied to this adapter and to
        // the filteredBranches list.
        if (filter == null) {
            filter = new BranchFilter(this, filteredBranches);
        }
        return filter;
    }
}
