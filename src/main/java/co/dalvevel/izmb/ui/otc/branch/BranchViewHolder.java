/*
 * Row holder for the branch list: it shows the branch code and name on one line and reports a tap
 * on the whole row to the BranchSelectListener.
 */
package co.dalvevel.izmb.ui.otc.branch;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.db.entity.Branch;

import app.helpers.TextUtils2;

public class BranchViewHolder extends RecyclerView.ViewHolder {

    private Context context;
    private BranchSelectListener listener;

    @BindView(R.id.tvName)
    TextView name;

    public BranchViewHolder(Context context, BranchSelectListener listener, View itemView) {
        super(itemView);
        this.context = context;
        this.listener = listener;
        ButterKnife.bind(this, itemView);
    }

    public void bindBranch(Branch branch) {
        // For example, code 042 and name Main give "042 | Main". The name goes through
        // TextUtils2.valueOrDefault with an empty default, while the code is formatted as it is.
        name.setText(String.format("%s | %s", branch.getCode(), TextUtils2.valueOrDefault(branch.getName(), "")));
        // Rebound on each bind so the click reports the branch now shown.
        itemView.setOnClickListener(view -> onBranchClicked(branch, view));
    }

    private void onBranchClicked(Branch branch, View view) {
        listener.onBranchSelected(branch);
    }

    public interface BranchSelectListener {
        void onBranchSelected(Branch branch);
    }
}
