/*
 * Shows a searchable list of branches and hands the chosen one back to the caller as an activity
 * result. onCreate binds the views, setupViews wires the adapter and the search box, and
 * loadBranches shows a progress dialog while it observes the repository's branch LiveData.
 * onBranchesLoaded fills the adapter once a final status arrives. Typing in the search box filters
 * the adapter, and tapping a row ends the activity through onBranchSelected with the branch code
 * and name in the result Intent.
 */
package co.dalvevel.izmb.ui.otc;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.helpers.ViewUtils;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.db.entity.Branch;
import co.dalvevel.izmb.model.LiveResponse;
import co.dalvevel.izmb.model.LiveResponseStatus;
import co.dalvevel.izmb.ui.common.BaseActivity;
import co.dalvevel.izmb.ui.otc.branch.BranchAdapter;

import app.repository.BranchRepository;
import java.util.List;
import dagger.android.AndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

public class BranchListActivity extends BaseActivity implements HasSupportFragmentInjector {

    @BindView(R.id.list)
    RecyclerView list;

    @BindView(R.id.search)
    SearchView search;

    /**
     * loadBranches reads this during onCreate, so it must be assigned (see
     * BranchListActivityInjector) before onCreate runs.
     */
    BranchRepository branchRepository;

    private ProgressDialog progressDialog;
    private BranchAdapter branchAdapter;

    private void setupViews() {
        progressDialog = ViewUtils.createProgressDialog(this, false, getString(R.string.refreshing));

        branchAdapter = new BranchAdapter(BranchListActivity.this, this::onBranchSelected);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        list.setLayoutManager(layoutManager);
        list.addItemDecoration(new DividerItemDecoration(this, layoutManager.getOrientation()));
        list.setAdapter(branchAdapter);

        // Opens the search field expanded and focused, but leaves it deactivated until
        // onBranchesLoaded receives a successful list.
        search.setActivated(false);
        search.onActionViewExpanded();
        search.setIconified(false);
        search.requestFocus();
        search.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String s) {
                // Each text change re-runs the adapter's filter with the whole current query,
                // including an empty one after the text is cleared. Returning false leaves the
                // SearchView's default handling in place.
                getBranchAdapter(BranchListActivity.this).getFilter().filter(s);
                return false;
            }

            @Override
            public boolean onQueryTextSubmit(String s) {
                return false;
            }
        });
    }

    private void onBranchesLoaded(LiveResponse response) {
        // IN_PROGRESS updates are skipped so the progress dialog stays up until a final status
        // arrives. Any other status dismisses it, but only SUCCEED puts data into the list.
        if (response.getLiveStatus() == LiveResponseStatus.IN_PROGRESS)
            return;

        progressDialog.dismiss();

        if (response.getLiveStatus() == LiveResponseStatus.SUCCEED) {
            // The same response data goes into both the filtered and the full branch sets of the
            // adapter.
            branchAdapter.addFilteredBranches((List<Branch>) response.getData());
            branchAdapter.addBranches((List<Branch>) response.getData());
            search.setActivated(true);
        }
    }

    /**
     * The query listener is an anonymous class, and it reaches the adapter through this accessor.
     */
    static BranchAdapter getBranchAdapter(BranchListActivity activity) {
        return activity.branchAdapter;
    }

    private void loadBranches() {
        progressDialog.show();
        // The observer is tied to this activity's lifecycle and is removed when the activity is
        // destroyed. Until then, every emission of this LiveData runs onBranchesLoaded again.
        branchRepository.observeBranches().observe(BranchListActivity.this, response -> onBranchesLoaded(response));
    }

    public void onBranchSelected(Branch branch) {
        Intent data = new Intent();
        // The caller reads the result under the keys "BranchId", which holds the branch code, and
        // "BranchName".
        data.putExtra("BranchId", branch.getCode());
        data.putExtra("BranchName", branch.getName());
        setResult(RESULT_OK, data);
        finish();
    }

    // Activity

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_branches);
        ButterKnife.bind(this);

        // setupViews must follow ButterKnife.bind, which fills list and search. loadBranches must
        // follow setupViews, which creates progressDialog.
        setupViews();
        loadBranches();
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return null;
    }
}
