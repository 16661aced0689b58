/*
 * Fetches pages of notifications and single notification details from two services. Each call
 * returns a LiveData that holds IN_PROGRESS at once and is later set to the body or an error.
 * Unsuccessful HTTP answers are mapped from the error body, while network failures are wrapped as
 * the raw throwable without going through the error mapper.
 */
package app.repository;

import app.network.api.ChaparApi;
import app.network.api.NotificationApi;

import error.ErrorMapper;

import app.model.NotificationDetail;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import co.dalvevel.izmb.api.model.chapar.NotificationMessages;
import co.dalvevel.izmb.model.LiveResponse;
import co.dalvevel.izmb.model.LiveResponseStatus;

import java.util.List;

public class NotificationRepository {
    private final NotificationApi notificationApi;
    private final ChaparApi chaparApi;
    private final ErrorMapper errorMapper;

    public NotificationRepository(NotificationApi notificationApi,
                                  ChaparApi chaparApi,
                                  ErrorMapper errorMapper) {
        this.notificationApi = notificationApi;
        this.chaparApi = chaparApi;
        this.errorMapper = errorMapper;
    }

    /**
     * Expects at least one tag. The joined string loses its last character, so an empty list asks
     * for substring(0, -1) and throws before any request is made.
     */
    public LiveData<LiveResponse<NotificationMessages>> getNotifications(int limit, int offset,
                                                                         List<String> tags) {
        MutableLiveData<LiveResponse<NotificationMessages>> data = new MutableLiveData<>();
        // setValue runs on the caller's thread, so this method must be called on the main thread.
        data.setValue(LiveResponse.of(LiveResponseStatus.IN_PROGRESS));

        StringBuilder strTags = new StringBuilder();
        // Joins the tags with commas: ["news", "offers"] builds "news,offers," and the trim below
        // leaves "news,offers".
        for (String tag : tags) {
            strTags.append(tag);
            strTags.append(",");
        }

        // Drop the trailing comma
        strTags = new StringBuilder(strTags.substring(0, strTags.length() - 1));

        notificationApi.fetchNotificationMessages(limit, offset, strTags.toString())
                .enqueue(new Callback<NotificationMessages>() {
                    @Override
                    public void onResponse(Call<NotificationMessages> call,
                                           Response<NotificationMessages> response) {
                        // A 2xx is reported as success even when the body is null; the body is
                        // wrapped as it is.
                        if (response.isSuccessful()) {
                            data.setValue(LiveResponse.of(response.body()));
                        } else {
                            data.setValue(LiveResponse.of(errorMapper.mapResponse(response.errorBody())));
                        }
                    }

                    @Override
                    public void onFailure(Call<NotificationMessages> call, Throwable t) {
                        data.setValue(LiveResponse.of(t));
                    }
                });

        return data;
    }

    public LiveData<LiveResponse<NotificationDetail>>
    getNotificationDetail(String strNotificationId) {
        // Same flow as getNotifications, but for one notification id through the detail service.
        MutableLiveData<LiveResponse<NotificationDetail>> data = new MutableLiveData<>();
        data.setValue(LiveResponse.of(LiveResponseStatus.IN_PROGRESS));

        chaparApi.notificationDetail(strNotificationId)
                .enqueue(new Callback<NotificationDetail>() {
                    @Override
                    public void onResponse(Call<NotificationDetail> call,
                                           Response<NotificationDetail> response) {
                        if (response.isSuccessful()) {
                            data.setValue(LiveResponse.of(response.body()));
                        } else {
                            data.setValue(LiveResponse.of(errorMapper.mapResponse(response.errorBody())));
                        }
                    }

                    @Override
                    public void onFailure(Call<NotificationDetail> call, Throwable t) {
                        data.setValue(LiveResponse.of(t));
                    }
                });

        return data;
    }

}
