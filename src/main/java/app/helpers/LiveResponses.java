/*
 * Adapts Retrofit calls into LiveResponse results, either synchronously or as LiveData updated
 * from the asynchronous callback. A Mapper turns a successful body into the wanted type.
 * ErrorMapper turns error bodies and exceptions into the error form of LiveResponse, and the
 * identity variants pass the body through unchanged. A network connectivity check sits alongside.
 */
package app.helpers;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import co.dalvevel.izmb.model.LiveResponse;
import co.dalvevel.izmb.model.LiveResponseStatus;

import error.ErrorMapper;
import java.io.IOException;
import androidx.lifecycle.MutableLiveData;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LiveResponses {

    private static <T> T identityOf(T var) {
        return var;
    }

    private static <T> T identityLiveOf(T var) {
        return var;
    }

    /**
     * Blocks on call.execute, so it must run off the main thread. A successful response is mapped
     * even when its body is null; mapper exceptions and network failures both go through
     * fromThrowable.
     */
    public static <T, K> LiveResponse<K> mapToLiveResponse(Call<T> call,
                                                           ErrorMapper errorMapper,
                                                           Mapper<T, K> mapper) {
        try {
            Response<T> response = call.execute();
            if (response.isSuccessful()) {
                return LiveResponse.of(mapper.map(response.body()));
            } else {
                return LiveResponse.of(errorMapper.fromErrorBody(response.errorBody()));
            }
        } catch (Exception err) {
            return LiveResponse.of(errorMapper.fromThrowable(err));
        }
    }

    public static <T> LiveResponse<T> toLiveResponse(Call<T> call, ErrorMapper errorMapper) {
        return mapToLiveResponse(call, errorMapper, LiveResponses::identityOf);
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // Reports true while a connection is still being set up, not only once it is up.
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    public static <T, K> MutableLiveData<LiveResponse<K>> mapToLiveData(
            Call<T> call,
            ErrorMapper errorMapper,
            Mapper<T, K> mapper
    ) {
        MutableLiveData<LiveResponse<K>> liveData = new MutableLiveData<>();
        // setValue must run on the main thread, so this method has to be called there; the
        // callbacks use postValue, which works from any thread.
        liveData.setValue(LiveResponse.of(LiveResponseStatus.IN_PROGRESS));
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                try {
                    // Unlike the synchronous version, a successful response with a null body goes
                    // to the error mapper here.
                    if (response.isSuccessful() && response.body() != null) {
                        liveData.postValue(
                                LiveResponse.of(
                                        mapper.map(response.body()),
                                        LiveResponseStatus.SUCCEED
                                )
                        );
                    } else {
                        liveData.postValue(LiveResponse.of(errorMapper.fromErrorBody(response.errorBody())));
                    }
                } catch (Exception err) {
                    liveData.postValue(LiveResponse.of(errorMapper.fromThrowable(err)));
                }
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                // Transport failures and cancellations arrive here and are mapped the same way as
                // exceptions thrown while mapping.
                liveData.postValue(LiveResponse.of(errorMapper.fromThrowable(t)));
            }
        });
        return liveData;
    }

    public static <T> MutableLiveData<LiveResponse<T>> toLiveData(Call<T> call, ErrorMapper errorMapper) {
        return mapToLiveData(call, errorMapper, LiveResponses::identityLiveOf);
    }

    /**
     * map may throw IOException, for example while reading a response body; both callers catch it
     * and route it to fromThrowable.
     */
    public interface Mapper<T, K> {
        K map(T response) throws IOException;
    }
}
