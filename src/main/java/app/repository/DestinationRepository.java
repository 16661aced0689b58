/*
 * Keeps the local destination table in step with a remote destinations service. Each remote
 * destination call first gets a club token: requestClubToken sends Basic credentials built from
 * the stored user, onTokenReceived turns a successful reply into a bearer header, and a
 * TokenConsumer hands that header to the worker method, which enqueues the Retrofit call and
 * writes the outcome into the DAO. Each public LiveData method builds a fresh MediatorLiveData
 * that moves from IN_PROGRESS to the mapped reply or error. syncDestinations chains steps by
 * adding the next step as a new source once the previous one reports SUCCEED. A preference key
 * records whether syncing is enabled.
 */
package app.repository;

import android.annotation.SuppressLint;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.db.dao.DestinationDao;
import app.db.dao.UserDao;
import error.ErrorMapper;
import app.helpers.CryptoUtils;
import app.helpers.PreferenceStore;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import app.network.api.ClubService;
import app.network.api.DestinationsSyncService;

import co.dalvevel.izmb.api.model.club.ClubTokenResponse;
import co.dalvevel.izmb.api.model.destinationssync.ServerDestinationDTO;
import co.dalvevel.izmb.db.entity.Bank;
import co.dalvevel.izmb.db.entity.BankCard;
import co.dalvevel.izmb.db.entity.Destination;
import co.dalvevel.izmb.db.entity.User;
import co.dalvevel.izmb.model.DestinationType;
import co.dalvevel.izmb.model.LiveResponse;
import co.dalvevel.izmb.model.LiveResponseStatus;

import java.util.ArrayList;
import java.util.List;

public class DestinationRepository {
    /**
     * The two Retrofit services, the two DAOs, the preference store and the error mapper are the
     * only state; no request keeps anything in fields, so concurrent operations share only the
     * database and preferences.
     */
    private final DestinationsSyncService destinationsApi;
    private final ClubService clubAuthApi;
    private final DestinationDao destinationDao;
    private final ErrorMapper errorMapper;
    private final UserDao userDao;
    private final PreferenceStore preferences;

    public DestinationRepository(
            DestinationsSyncService destinationsApi,
            app.network.api.ClubService clubAuthApi,
            DestinationDao destinationDao,
            app.db.dao.UserDao userDao,
            PreferenceStore preferences,
            ErrorMapper errorMapper
    ) {
        this.destinationsApi = destinationsApi;
        this.clubAuthApi = clubAuthApi;
        this.destinationDao = destinationDao;
        this.userDao = userDao;
        this.preferences = preferences;
        this.errorMapper = errorMapper;
    }

    /**
     * Gets the club token that every destination call needs, as a LiveData that starts at
     * IN_PROGRESS and then holds either the ClubTokenResponse or a mapped error.
     */
    private LiveData<LiveResponse<ClubTokenResponse>> requestClubToken() {
        MutableLiveData<LiveResponse<ClubTokenResponse>> result = new MutableLiveData<>();
        result.postValue(LiveResponse.of(LiveResponseStatus.IN_PROGRESS));

        // The user row is read synchronously on the calling thread, before the request is
        // enqueued.
        User user = this.userDao.getUser();
        // The credentials are serverToken:uuid, and a missing user or field becomes an empty
        // string. With no user the pair is just a colon, and the header is still built and sent.
        String basicAuth = "Basic " + CryptoUtils.base64Encode(String.format("%s:%s",
                user != null && user.getServerToken() != null ? user.getServerToken() : "",
                user != null && user.getUuid() != null ? user.getUuid() : ""));

        clubAuthApi.getClubToken(basicAuth, "DEVICE").enqueue(new Callback<ClubTokenResponse>() {
            @Override
            public void onResponse(Call<ClubTokenResponse> call, Response<ClubTokenResponse> response) {
                // HTTP success alone is not enough: the parsed body must also report
                // isSuccessful(). A body that reports failure falls to the else branch, which maps
                // errorBody() and not the body itself.
                if (response.body() != null && response.body().isSuccessful()) {
                    result.postValue(LiveResponse.of(response.body()));
                } else {
                    result.postValue(LiveResponse.of(getErrorMapper(DestinationRepository.this).fromErrorBody(response.errorBody())));
                }
            }

            @Override
            public void onFailure(Call<ClubTokenResponse> call, Throwable t) {
                // Network and parsing failures are mapped from the Throwable, so callers see the
                // same LiveResponse error shape as for HTTP errors.
                result.postValue(LiveResponse.of(getErrorMapper(DestinationRepository.this).fromThrowable(t)));
            }
        });

        return result;
    }

    /**
     * Runs consumer with a bearer header once the token arrives. result is the caller's own
     * mediator, so token failures end up in the LiveData the caller already observes.
     */
    private <T> void fetchWithToken(TokenConsumer consumer, MediatorLiveData<LiveResponse<T>> result) {
        result.postValue(LiveResponse.of(LiveResponseStatus.IN_PROGRESS));
        // The token request is enqueued at once, because requestClubToken runs here.
        // onTokenReceived fires only while result has an active observer, and it runs for every
        // value the token LiveData emits, including its first IN_PROGRESS.
        result.addSource(requestClubToken(), tokenResponse -> onTokenReceived(consumer, result, tokenResponse));
    }

    /**
     * Sends each row's type, id and version, with title and number left null, to deleteContacts,
     * then removes the local rows the server reports as gone.
     */
    private void pushNewDestinations(
            List destinations,
            MediatorLiveData result,
            String token
    ) {
        List<ServerDestinationDTO> requestBody = new ArrayList<>();
        // The raw List is cast unchecked, so callers must pass only Destination elements.
        for (Destination dest : (List<Destination>) destinations) {
            requestBody.add(new ServerDestinationDTO(
                    DestinationType.getType(dest.getType()),
                    null, null,
                    dest.getId(),
                    dest.getVersion()
            ));
        }
        destinationsApi.deleteContacts(token, requestBody).enqueue(new Callback<List<ServerDestinationDTO>>() {
            @Override
            public void onResponse(Call<List<ServerDestinationDTO>> call, Response<List<ServerDestinationDTO>> response) {
                if (response.isSuccessful() && response.body() != null) {
                    for (ServerDestinationDTO responseDto : response.body()) {
                        if (responseDto != null) {
                            // A row counts as gone when the server marks it deleted, or when it
                            // answers status 400 with error "not.found". Every other per-item
                            // outcome leaves the local row untouched.
                            if (responseDto.isDeleted() || (responseDto.getStatus() == 400 && responseDto.getError().equals("not.found"))) {
                                getDestinationDao(DestinationRepository.this).deleteById(responseDto.getId());
                            }
                        }
                    }
                    // The full reply list is posted, including items that were not deleted, so
                    // callers must inspect each DTO.
                    result.postValue(LiveResponse.of(response.body()));
                } else {
                    result.postValue(LiveResponse.of(getErrorMapper(DestinationRepository.this).fromErrorBody(response.errorBody())));
                }
            }

            @Override
            public void onFailure(Call<List<ServerDestinationDTO>> call, Throwable t) {
                result.postValue(LiveResponse.of(getErrorMapper(DestinationRepository.this).fromThrowable(t)));
            }
        });
    }

    /**
     * Single-row variant that also sends to deleteContacts. Unlike the list version, it writes
     * destinationData back with update() whenever the row is not confirmed gone, including on HTTP
     * errors and network failures.
     */
    private void pushNewDestination(
            Destination destinationData,
            MediatorLiveData result,
            String token
    ) {
        List<ServerDestinationDTO> requestBody = new ArrayList<>();
        requestBody.add(new ServerDestinationDTO(
                DestinationType.getType(destinationData.getType()),
                null, null,
                destinationData.getId(),
                destinationData.getVersion()
        ));
        destinationsApi.deleteContacts(token, requestBody).enqueue(new Callback<List<ServerDestinationDTO>>() {
            @Override
            public void onResponse(Call<List<ServerDestinationDTO>> call, Response<List<ServerDestinationDTO>> response) {
                if (response.isSuccessful() && response.body() != null) {
                    // Only the first element of the reply is read, matching the one-item request.
                    ServerDestinationDTO responseDto = response.body().get(0);
                    if (responseDto != null
                            && (responseDto.isDeleted()
                            || (responseDto.getStatus() == 400
                            && responseDto.getError().equals("not.found")))) {
                        getDestinationDao(DestinationRepository.this).deleteById(responseDto.getId());
                    } else {
                        getDestinationDao(DestinationRepository.this).update(destinationData);
                    }
                    // The DTO is posted whichever branch ran; its own fields carry the per-item
                    // outcome.
                    result.postValue(LiveResponse.of(responseDto));
                } else {
                    getDestinationDao(DestinationRepository.this).update(destinationData);
                    result.postValue(LiveResponse.of(getErrorMapper(DestinationRepository.this).fromErrorBody(response.errorBody())));
                }
            }

            @Override
            public void onFailure(Call<List<ServerDestinationDTO>> call, Throwable t) {
                getDestinationDao(DestinationRepository.this).update(destinationData);
                result.postValue(LiveResponse.of(getErrorMapper(DestinationRepository.this).fromThrowable(t)));
            }
        });
    }
    /**
     * Turns each value of the token LiveData into the next step. On SUCCEED the consumer receives
     * "bearer " followed by the token's data field, so data abc gives "bearer abc".
     */
    private static void onTokenReceived(TokenConsumer consumer, MediatorLiveData result, LiveResponse tokenResponse) {
        if (tokenResponse != null && tokenResponse.getLiveStatus() == LiveResponseStatus.SUCCEED) {
            consumer.accept("bearer " + ((ClubTokenResponse) tokenResponse.getData()).getData());
        } else if (tokenResponse != null) {
            // Any other status, including the first IN_PROGRESS, is copied into result as a bare
            // status, so the mapped error details from requestClubToken do not carry over.
            result.postValue(LiveResponse.of(tokenResponse.getLiveStatus()));
        } else {
            result.postValue(LiveResponse.of(LiveResponseStatus.FAILED));
        }
    }
    /**
     * Sends title and number, along with type, id and version, to saveContacts. It then copies the
     * server-assigned id and version back onto local rows matched by entity key.
     */
    private void updateDestinationsRemote(
            List destinations,
            MediatorLiveData result,
            String token
    ) {
        List<ServerDestinationDTO> requestBody = new ArrayList<>();
        for (Destination dest : (List<Destination>) destinations) {
            requestBody.add(new ServerDestinationDTO(
                    DestinationType.getType(dest.getType()),
                    dest.getTitle(),
                    dest.getNumber(),
                    dest.getId(),
                    dest.getVersion()
            ));
        }
        destinationsApi.saveContacts(token, requestBody).enqueue(new Callback<List<ServerDestinationDTO>>() {
            @Override
            public void onResponse(Call<List<ServerDestinationDTO>> call, Response<List<ServerDestinationDTO>> response) {
                if (response.isSuccessful() && response.body() != null) {
                    for (ServerDestinationDTO responseDto : response.body()) {
                        // Rows are matched by the entity key echoed in each reply item; a reply
                        // item with no matching local row is ignored.
                        Destination existing = getDestinationDao(DestinationRepository.this)
                                .findByEntity(responseDto.getEntity());
                        if (existing != null) {
                            existing.setId(responseDto.getId());
                            existing.setVersion(responseDto.getVersion());
                            existing.setFlag(0);
                            getDestinationDao(DestinationRepository.this).update(existing);
                        }
                    }
                    result.postValue(LiveResponse.of(response.body()));
                } else {
                    result.postValue(LiveResponse.of(getErrorMapper(DestinationRepository.this).fromErrorBody(response.errorBody())));
                }
            }

            @Override
            public void onFailure(Call<List<ServerDestinationDTO>> call, Throwable t) {
                result.postValue(LiveResponse.of(getErrorMapper(DestinationRepository.this).fromThrowable(t)));
            }
        });
    }

    /**
     * Single-row saveContacts call. Local state is rewritten with server values only when the
     * reply item reports isSuccessful().
     */
    private void updateDestinationRemote(
            Destination destinationData,
            MediatorLiveData result,
            String token
    ) {
        List<ServerDestinationDTO> requestBody = new ArrayList<>();
        requestBody.add(new ServerDestinationDTO(
                DestinationType.getType(destinationData.getType()),
                destinationData.getTitle(),
                destinationData.getNumber(),
                destinationData.getId(),
                destinationData.getVersion()
        ));
        destinationsApi.saveContacts(token, requestBody).enqueue(new Callback<List<ServerDestinationDTO>>() {
            @Override
            public void onResponse(Call<List<ServerDestinationDTO>> call, Response<List<ServerDestinationDTO>> response) {
                if (response.isSuccessful() && response.body() != null) {
                    ServerDestinationDTO responseDto = response.body().get(0);
                    // A null or unsuccessful item skips the local save, yet the item is still
                    // posted below.
                    if (responseDto != null && responseDto.isSuccessful()) {
                        destinationData.setFlag(0);
                        destinationData.setId(responseDto.getId());
                        destinationData.setVersion(responseDto.getVersion());
                        getDestinationDao(DestinationRepository.this).save(destinationData);
                    }
                    result.postValue(LiveResponse.of(responseDto));
                } else {
                    // On an HTTP error or network failure, the row is saved exactly as the caller
                    // passed it, so local edits persist without a new id or version.
                    getDestinationDao(DestinationRepository.this).save(destinationData);
                    result.postValue(LiveResponse.of(getErrorMapper(DestinationRepository.this).fromErrorBody(response.errorBody())));
                }
            }

            @Override
            public void onFailure(Call<List<ServerDestinationDTO>> call, Throwable t) {
                getDestinationDao(DestinationRepository.this).save(destinationData);
                result.postValue(LiveResponse.of(getErrorMapper(DestinationRepository.this).fromThrowable(t)));
            }
        });
    }
    /**
     * Later step of a chain. Once the previous step succeeded, it re-pulls the full list and
     * forwards every value of that pull, including its IN_PROGRESS, to result. Any other status
     * posts nothing and leaves result at its previous value.
     */
    private void reloadAfterSuccess(
            MediatorLiveData result,
            LiveResponse syncResponse
    ) {
        if (syncResponse.getLiveStatus() == LiveResponseStatus.SUCCEED) {
            result.addSource(loadDestinations(), (Observer<LiveResponse>) result::postValue);
        }
    }

    /**
     * Called for each value of the saveContacts step in syncDestinations. After success it sends
     * destinationEntities to deleteContacts, through createDestinations, when that list is
     * non-empty, and reloads afterwards; with an empty list it reloads directly.
     */
    private void loadAfterSync(
            List destinationEntities,
            MediatorLiveData result,
            LiveResponse syncResponse
    ) {
        if (syncResponse.getLiveStatus() == LiveResponseStatus.SUCCEED) {
            if (!destinationEntities.isEmpty()) {
                // Send the second list before reloading.
                result.addSource(
                        createDestinations(destinationEntities),
                        (Observer<LiveResponse>) updateResponse -> reloadAfterSuccess(result, updateResponse)
                );
            } else {
                result.addSource(loadDestinations(), (Observer<LiveResponse>) result::postValue);
            }
        }
    }

    /**
     * Same as reloadAfterSuccess; syncDestinations uses it when it had only the second list to
     * send.
     */
    private void reloadLocalDestinations(
            MediatorLiveData result,
            LiveResponse pullResponse
    ) {
        if (pullResponse.getLiveStatus() == LiveResponseStatus.SUCCEED) {
            result.addSource(loadDestinations(), (Observer<LiveResponse>) result::postValue);
        }
    }
    /**
     * Pulls every remote destination and merges it into the local table.
     */
    private void fetchDestinationsRemote(MediatorLiveData result, String token) {
        destinationsApi.getAllDestinations(token).enqueue(new Callback<List<ServerDestinationDTO>>() {
            @Override
            public void onResponse(Call<List<ServerDestinationDTO>> call, Response<List<ServerDestinationDTO>> response) {
                // A failed status or a null body stops here, before anything local is touched.
                if (!response.isSuccessful() || response.body() == null) {
                    result.postValue(LiveResponse.of(getErrorMapper(DestinationRepository.this).fromErrorBody(response.errorBody())));
                    return;
                }

                // clearAll() runs before the merge loop, so each findByEntity below queries the
                // table after that call.
                getDestinationDao(DestinationRepository.this).clearAll();
                List<Destination> newEntities = new ArrayList<>();
                for (ServerDestinationDTO remote : response.body()) {
                    Destination existing = getDestinationDao(DestinationRepository.this)
                            .findByEntity(remote.getEntity());
                    if (existing != null) {
                        existing.setId(remote.getId());
                        existing.setVersion(remote.getVersion());
                        existing.setTitle(remote.getTitle());
                        existing.setFlag(0);
                        getDestinationDao(DestinationRepository.this).update(existing);
                    } else {
                        // Unmatched remote items become new rows built from entity, id, title,
                        // version and the type's numeric value, with flag 0. They are collected
                        // and written in a single insertAll call.
                        newEntities.add(new Destination(
                                remote.getEntity(),
                                remote.getId(),
                                remote.getTitle(),
                                remote.getVersion(),
                                remote.getType().getValue(),
                                0
                        ));
                    }
                }
                if (!newEntities.isEmpty()) {
                    getDestinationDao(DestinationRepository.this).insertAll(newEntities);
                }
                // The raw server list is posted, not the merged local rows.
                result.postValue(LiveResponse.of(response.body()));
            }

            @Override
            public void onFailure(Call<List<ServerDestinationDTO>> call, Throwable t) {
                result.postValue(LiveResponse.of(getErrorMapper(DestinationRepository.this).fromThrowable(t)));
            }
        });
    }
    /**
     * Public entry for the saveContacts list path; syncDestinations uses it as its first step.
     */
    public LiveData<LiveResponse<List<ServerDestinationDTO>>> pushUpdatedDestinations(List<Destination> destinationData) {
        MediatorLiveData<LiveResponse<List<ServerDestinationDTO>>> result = new MediatorLiveData<>();
        result.postValue(LiveResponse.of(LiveResponseStatus.IN_PROGRESS));
        fetchWithToken(token -> updateDestinationsRemote(destinationData, result, token), result);
        return result;
    }

    /**
     * Stored under "syncDestinations". isSyncEnabled reads the same key and treats an absent value
     * as true.
     */
    public void setSyncEnabled(boolean enabled) {
        preferences.putBoolean("syncDestinations", enabled);
    }
    /**
     * Chains up to three remote steps on one mediator, each started by the previous step's SUCCEED
     * value. The last value posted is whatever loadDestinations produces.
     */
    public LiveData<LiveResponse> syncDestinations() {
        MediatorLiveData<LiveResponse> result = new MediatorLiveData<>();
        result.postValue(LiveResponse.of(LiveResponseStatus.IN_PROGRESS));

        // Both DAO queries run synchronously on the calling thread, before any network work
        // starts.
        List<Destination> destinationEntities = destinationDao.getDestinationsInRange(1, 2);
        List<Destination> unsavedEntities = destinationDao.getDestinationsByKind(3);

        if (!destinationEntities.isEmpty()) {
            // Send the first list, then the second, then reload.
            result.addSource(pushUpdatedDestinations(destinationEntities), updateResponse -> loadAfterSync(unsavedEntities,result,updateResponse));
        } else if (!unsavedEntities.isEmpty()) {
            // With no rows for the saveContacts step, the second list goes to deleteContacts, and
            // the reload follows its success.
            result.addSource(createDestinations(unsavedEntities), createResponse -> reloadLocalDestinations(result,createResponse));
        } else {
            // Nothing to send, so result just mirrors a fresh pull.
            result.addSource(loadDestinations(), (Observer<LiveResponse>) result::postValue);
        }
        return result;
    }
    /**
     * Each call starts a new token request and a new getAllDestinations call.
     */
    @SuppressLint("CheckResult")
    public LiveData<LiveResponse<List<ServerDestinationDTO>>> loadDestinations() {
        MediatorLiveData<LiveResponse<List<ServerDestinationDTO>>> result = new MediatorLiveData<>();
        result.postValue(LiveResponse.of(LiveResponseStatus.IN_PROGRESS));
        fetchWithToken(token -> fetchDestinationsRemote(result, token), result);
        return result;
    }
    /**
     * Goes through pushNewDestination, so the request goes to deleteContacts.
     */
    public LiveData<LiveResponse<ServerDestinationDTO>> addDestination(Destination destinationData) {
        MediatorLiveData<LiveResponse<ServerDestinationDTO>> result = new MediatorLiveData<>();
        result.postValue(LiveResponse.of(LiveResponseStatus.IN_PROGRESS));
        fetchWithToken(token -> pushNewDestination(destinationData, result, token), result);
        return result;
    }

    /**
     * List form of addDestination: it sends to deleteContacts and removes the confirmed rows
     * locally.
     */
    public LiveData<LiveResponse<List<ServerDestinationDTO>>> createDestinations(List<Destination> destinationData) {
        MediatorLiveData<LiveResponse<List<ServerDestinationDTO>>> result = new MediatorLiveData<>();
        result.postValue(LiveResponse.of(LiveResponseStatus.IN_PROGRESS));
        fetchWithToken(token -> pushNewDestinations(destinationData, result, token), result);
        return result;
    }
    public boolean isSyncEnabled() {
        return preferences.getBooleanOrDefault("syncDestinations", true);
    }

    /**
     * Receives the full authorization value, already prefixed with "bearer ", not the bare token.
     */
    interface TokenConsumer {
        void accept(String accessToken);
    }
    /**
     * Single-row saveContacts path. On success the row gets the server's id and version and flag
     * 0.
     */
    public LiveData<LiveResponse<ServerDestinationDTO>> updateDestination(Destination destinationData) {
        MediatorLiveData<LiveResponse<ServerDestinationDTO>> result = new MediatorLiveData<>();
        result.postValue(LiveResponse.of(LiveResponseStatus.IN_PROGRESS));
        fetchWithToken(token -> updateDestinationRemote(destinationData, result, token), result);
        return result;
    }
    /**
     * The stored entity key is the destination number.
     */
    public Destination findByNumber(String number) {
        return destinationDao.findByEntity(number);
    }

    /**
     * These two checks only delegate to static validators on the entity classes; they use no DAO
     * or network.
     */
    public boolean isValidCardNumber(String number) {
        return BankCard.isValidCardNumber(number);
    }

    public boolean isValidIban(String number) {
        return Bank.isValidIBAN(number);
    }

    /**
     * New and edited rows both go to saveContacts.
     */
    public LiveData<LiveResponse<ServerDestinationDTO>> addRemote(Destination destination) {
        // Because this goes through updateDestination, a successful reply rewrites the row's id
        // and version and clears its flag.
        return updateDestination(destination);
    }

    /**
     * Sends the row to deleteContacts.
     */
    public LiveData<LiveResponse<ServerDestinationDTO>> deleteRemote(Destination destination) {
        // Because this goes through addDestination, a reply that does not confirm the row gone, or
        // a failed call, writes the row back with update().
        return addDestination(destination);
    }

    /**
     * The three local writers call the DAO directly on the caller's thread and never contact the
     * server.
     */
    public void saveLocal(Destination destination) {
        destinationDao.save(destination);
    }

    public void update(Destination destination) {
        destinationDao.update(destination);
    }

    public void deleteLocal(Destination destination) {
        destinationDao.deleteDestination(destination);
    }

    /**
     * Static accessors let the anonymous callbacks reach the private DAO and mapper through
     * DestinationRepository.this.
     */
    static DestinationDao getDestinationDao(DestinationRepository repository) {
        return repository.destinationDao;
    }

    static ErrorMapper getErrorMapper(DestinationRepository repository) {
        return repository.errorMapper;
    }
}
