/*
 * Serves bank branches from the local database and refreshes them from the branch service.
 * observeBranches joins the two: it first emits the stored branches as in progress, then starts
 * fetchBranches, whose result decides whether the stored list is emitted again as succeeded, an
 * empty success is emitted, or an error is. A fetched list is written by syncBranches in one
 * database transaction, which clears the branch table, stores the new rows and stamps the system
 * row with the update time. fetchNearbyBranches is a separate one-off query that returns the
 * service's list without storing it.
 */
package app.repository;

import app.network.api.BranchesService;

import app.db.dao.BranchDao;
import app.db.dao.SystemDao;
import app.db.dao.UserDao;

import error.ErrorMapper;

import app.helpers.LiveResponses;
import app.helpers.TextUtils2;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import io.reactivex.Observable;

import io.reactivex.schedulers.Schedulers;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import co.dalvevel.izmb.api.model.branch.BranchesPatchRequest;
import co.dalvevel.izmb.api.model.branch.BranchesRequest;
import co.dalvevel.izmb.api.model.branch.BranchesResponse;
import co.dalvevel.izmb.db.MyDatabase;
import co.dalvevel.izmb.db.entity.Branch;
import co.dalvevel.izmb.db.entity.System;
import co.dalvevel.izmb.model.LiveResponse;
import co.dalvevel.izmb.model.LiveResponseStatus;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class BranchRepository {
    private final UserDao userDao;
    private final BranchDao branchDao;
    private final SystemDao systemDao;
    private final MyDatabase database;
    private final BranchesService branchApi;
    private final ErrorMapper errorMapper;

    public BranchRepository(
            UserDao userDao,
            BranchDao branchDao,
            SystemDao systemDao,
            MyDatabase database,
            BranchesService branchApi,
            ErrorMapper errorMapper) {
        this.userDao = userDao;
        this.branchDao = branchDao;
        this.systemDao = systemDao;
        this.database = database;
        this.branchApi = branchApi;
        this.errorMapper = errorMapper;
    }

    public LiveData<List<Branch>> getBranches() {
        return branchDao.observeAll();
    }

    /**
     * Sends fixed values: centre latitude 35.0, longitude 55.0, distance 2.0E9 and a one-item bank
     * list. No device location is used.
     */
    public LiveData<LiveResponse<List<Branch>>> fetchNearbyBranches() {
        BranchesRequest branchesRequest = new BranchesRequest();
        List<String> bankNames = new ArrayList<>();
        bankNames.add("IRZAIR");
        branchesRequest.setDistance(2.0E9);
        branchesRequest.setLatitude(35.0);
        branchesRequest.setLongitude(55.0);
        branchesRequest.setBanks(bankNames);

        return LiveResponses.mapToLiveData(
                branchApi.nearBranches(branchesRequest),
                errorMapper,
                BranchRepository::sanitizeBranches);
    }

    /**
     * Each call builds a new chain of sources, so each returned LiveData starts its own network
     * fetch once the database answers. If setting up the sources throws, an empty mediator that
     * never emits is returned.
     */
    public LiveData<LiveResponse<List<Branch>>> observeBranches() {
        try {
            MediatorLiveData<LiveResponse<List<Branch>>> data = new MediatorLiveData<>();
            MutableLiveData<LiveResponse<Boolean>> netData = new MutableLiveData<>();
            LiveData<List<Branch>> dbData = branchDao.observeAll();

            // Only the first database emission is used, because publishInProgress removes the
            // source. Later table changes during the fetch therefore start no further fetches.
            data.addSource(dbData, branches -> publishInProgress(data, dbData, netData, branches));

            data.addSource(netData, netRes -> handleBranchesResponse(data, netData, netRes));

            return data;
        } catch (Exception e) {
            return new MediatorLiveData<>();
        }
    }

    /**
     * Passes each name and address through TextUtils2.normalizePersianChars, changing the branch
     * objects in place, and returns the same list taken from the response.
     */
    private static List<Branch> sanitizeBranches(BranchesResponse branchesResponse) {
        List<Branch> branches = branchesResponse.getItems();

        for (Branch branch : branches) {
            branch.setName(TextUtils2.normalizePersianChars(branch.getName()));
            branch.setAddress(TextUtils2.normalizePersianChars(branch.getAddress()));
        }

        return branches;
    }

    /**
     * dbData is removed before anything else so that this runs once per chain, even though the
     * sync later rewrites the table.
     */
    private void publishInProgress(MediatorLiveData<LiveResponse<List<Branch>>> data, LiveData<List<Branch>> dbData, MutableLiveData<LiveResponse<Boolean>> netData, List<Branch> branches) {
        data.removeSource(dbData);
        data.setValue(LiveResponse.of(branches, LiveResponseStatus.IN_PROGRESS));

        fetchBranches(netData);
    }

    private void handleBranchesResponse(MediatorLiveData<LiveResponse<List<Branch>>> data, MutableLiveData<LiveResponse<Boolean>> netData, LiveResponse<Boolean> netRes) {

        data.removeSource(netData);

        // Three outcomes are possible. A failed fetch becomes an error response. true means new
        // rows were stored, so the table is observed again and the fresh list is emitted as
        // SUCCEED. false means the server sent no branches, so only SUCCEED_NO_DATA is emitted,
        // without a list.
        if (!netRes.isSuccessful()) {
            data.setValue(LiveResponse.of(netRes.toCustomException()));
        } else {
            if (Boolean.TRUE.equals(netRes.getData())) {
                LiveData<List<Branch>> dbData = branchDao.observeAll();

                data.addSource(dbData, branches -> publishSuccess(data, dbData, branches));
            } else {
                data.setValue(LiveResponse.<List<Branch>>of(LiveResponseStatus.SUCCEED_NO_DATA));
            }
        }
    }

    /**
     * Publishes the first list the new database source delivers, then detaches that source so the
     * chain ends with this value.
     */
    private static void publishSuccess(MediatorLiveData<LiveResponse<List<Branch>>> data, LiveData<List<Branch>> dbData, List<Branch> branches) {
        data.setValue(LiveResponse.of(branches, LiveResponseStatus.SUCCEED));
        data.removeSource(dbData);
    }

    public Boolean syncBranches(System system, List<Branch> branches) {
        Calendar now = Calendar.getInstance();
        // The stored update time is set one hour back
        now.add(Calendar.HOUR, -1);

        // storeBranches runs inside one transaction using the shifted time; called at 14:30, it
        // records 13:30 as the branches' last update.
        return database.runInTransaction(() -> storeBranches(branches, system, now));
    }

    private void fetchBranches(MutableLiveData<LiveResponse<Boolean>> netData) {
        try {
            BranchesPatchRequest branchesRequest = new BranchesPatchRequest();

            userDao.getUser();
            // The system row is read before the request, and the same object is handed to the
            // sync, which updates it or inserts a new row when it is null.
            System system = systemDao.getSystem();

            branchesRequest.setLastUpdateDate(null);

            branchApi.patchBranches(branchesRequest).enqueue(new Callback<BranchesResponse>() {
                @Override
                public void onResponse(Call<BranchesResponse> call, Response<BranchesResponse> res) {
                    if (res.isSuccessful()) {
                        BranchesResponse body = res.body();

                        // A missing body or an empty item list counts as success with nothing to
                        // store, and reports false.
                        if (body == null || body.getItems() == null || body.getItems().isEmpty()) {
                            netData.setValue(LiveResponse.of(false));
                        } else {
                            List<Branch> items = body.getItems();

                            if (items != null) {
                                // The sync runs on an io thread, so its outcome is delivered with
                                // postValue; the other branches here call setValue directly from
                                // the callback.
                                Observable.fromCallable(() -> sync(system, items))
                                        .subscribeOn(Schedulers.io())
                                        .subscribe(result -> deliverSuccess(netData, result),
                                                t -> netData.postValue(LiveResponse.<Boolean>of(errorMapper.mapThrowable(t))));
                            }
                        }
                    } else {
                        netData.setValue(LiveResponse.of(errorMapper.mapResponse(res.errorBody())));
                    }
                }

                @Override
                public void onFailure(Call<BranchesResponse> call, Throwable t) {
                    t.printStackTrace();

                    netData.setValue(LiveResponse.of(errorMapper.mapThrowable(t)));
                }

                // Ignores the sync's result and always reports true. A failing sync is reported
                // through the error consumer passed to subscribe.
                private static void deliverSuccess(MutableLiveData<LiveResponse<Boolean>> data,
                                                   Boolean result) {
                    data.postValue(LiveResponse.of(true));
                }

                private Boolean sync(System system, List<Branch> items) {
                    return syncBranches(system, items);
                }
            });
        } catch (Exception e) {
            // A failure while building or enqueuing the request, including reading the system row,
            // is reported on netData as a mapped error.
            netData.setValue(LiveResponse.<Boolean>of(errorMapper.mapThrowable(e)));
            e.printStackTrace();
        }
    }

    /**
     * Clears every branch row first, then inserts each incoming branch that is not flagged deleted
     * and passes flagged ones to update. The system row gets the update time, or is created with
     * it when none exists. Returns true once all of this finishes.
     */
    private Boolean storeBranches(List<Branch> branches, System system, Calendar now) {
        branchDao.deleteAll();

        for (Branch branch : branches) {
            if (branch.isDeleted()) {
                branchDao.update(branch);
            } else {
                branchDao.insert(branch);
            }
        }

        if (system == null) {
            systemDao.insert(new System(now.getTime()));
        } else {
            system.setBranchesLastUpdateDate(now.getTime());
            systemDao.update(system);
        }

        return true;
    }
}
