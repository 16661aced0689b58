package app.repository;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.db.dao.DestinationDao;
import app.db.dao.UserDao;
import error.ErrorMapper;
import app.helpers.CryptoUtils;
import app.network.api.ClubService;

import co.dalvevel.izmb.api.model.club.WidgetTokenResponse;
import co.dalvevel.izmb.db.entity.Destination;
import co.dalvevel.izmb.db.entity.User;
import co.dalvevel.izmb.model.LiveResponse;
import co.dalvevel.izmb.model.LiveResponseStatus;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Club-side data of the device user: the widget access tokens from ClubService and the saved
 * destinations kept in the local store.
 */
public class ClubRepository {
    private final ClubService clubService;
    private final DestinationDao destinationDao;
    private final UserDao userDao;
    private final ErrorMapper errorMapper;

    public ClubRepository(ClubService clubService, DestinationDao destinationDao, UserDao userDao, ErrorMapper errorMapper) {
        this.clubService = clubService;
        this.destinationDao = destinationDao;
        this.userDao = userDao;
        this.errorMapper = errorMapper;
    }

    /**
     * Asks for a token of the given scope with the device credential, serverToken:uuid in Basic
     * form, as DestinationRepository does for the club token. Success needs a body that reports
     * success; anything else is mapped from the error body.
     */
    public LiveData<LiveResponse<WidgetTokenResponse>> fetchWidgetToken(String scope) {
        MutableLiveData<LiveResponse<WidgetTokenResponse>> result = new MutableLiveData<>();
        result.setValue(LiveResponse.of(LiveResponseStatus.IN_PROGRESS));

        User user = userDao.getUser();
        String basicAuth = "Basic " + CryptoUtils.base64Encode(String.format("%s:%s",
                user != null && user.getServerToken() != null ? user.getServerToken() : "",
                user != null && user.getUuid() != null ? user.getUuid() : ""));

        clubService.getWidgetToken(basicAuth, "DEVICE", scope).enqueue(new Callback<WidgetTokenResponse>() {
            @Override
            public void onResponse(Call<WidgetTokenResponse> call, Response<WidgetTokenResponse> response) {
                if (response.body() != null && response.body().isSuccessful()) {
                    result.setValue(LiveResponse.of(response.body()));
                } else {
                    result.setValue(LiveResponse.of(errorMapper.fromErrorBody(response.errorBody())));
                }
            }

            @Override
            public void onFailure(Call<WidgetTokenResponse> call, Throwable t) {
                result.setValue(LiveResponse.of(errorMapper.fromThrowable(t)));
            }
        });
        return result;
    }

    public LiveData<List<Destination>> observeDestinations() {
        return destinationDao.getDestinations();
    }

    public LiveData<List<Destination>> observeDestinationsByType(int type) {
        return destinationDao.observeDestinations(type);
    }

    public void insertDestination(Destination destination) {
        destinationDao.save(destination);
    }
}
