/*
 * Exposes the stored branch list and a lazily started server sync of it.
 */
package branches;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import co.dalvevel.izmb.db.entity.Branch;
import co.dalvevel.izmb.model.LiveResponse;

import app.repository.BranchRepository;

import java.util.List;

/**
 * Bank branches: the stored list, and the sync that refreshes it from the server.
 */
public class BranchViewModel extends ViewModel {

    public final LiveData<List<Branch>> branches;
    private final BranchRepository repository;
    private LiveData<LiveResponse<List<Branch>>> response;

    public BranchViewModel(BranchRepository repository) {
        this.repository = repository;
        branches = repository.getBranches();
    }

    public LiveData<LiveResponse<List<Branch>>> getResponse() {
        // Created once and reused, so repeated calls return the same LiveData instead of starting
        // another sync.
        if (response == null)
            response = repository.observeBranches();
        return response;
    }
}
