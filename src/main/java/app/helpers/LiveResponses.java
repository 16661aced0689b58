package app.helpers;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import co.dalvevel.izmb.model.LiveResponse;
import co.dalvevel.izmb.model.LiveResponseStatus;

import errors.ErrorMapper;

import java.io.IOException;

public class LiveResponses {

    private static <T> T identityOf(T var) {
        return var;
    }

    private static <T> T identityLiveOf(T var) {
        return var;
    }

    public static <T, K> LiveResponse<K> mapToLiveResponse(u8.b_2<T> call,
                                                           ErrorMapper errorMapper,
                                                           Mapper<T, K> mapper) {
        try {
            u8.F_2<T> response = call.g();
            if (response.e()) {
                return LiveResponse.of(mapper.map(response.a()));
            } else {
                return LiveResponse.of(errorMapper.fromErrorBody(response.d()));
            }
        } catch (Exception err) {
            return LiveResponse.of(errorMapper.fromThrowable(err));
        }
    }

    public static <T> LiveResponse<T> toLiveResponse(u8.b_2<T> call, ErrorMapper errorMapper) {
        return mapToLiveResponse(call, errorMapper, LiveResponses::identityOf);
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    public static <T, K> androidx.lifecycle.q_2<LiveResponse<K>> mapToLiveData(
            u8.b_2<T> call,
            ErrorMapper errorMapper,
            Mapper<T, K> mapper
    ) {
        androidx.lifecycle.q_2<LiveResponse<K>> liveData = new androidx.lifecycle.q_2<>();
        liveData.o(LiveResponse.of(LiveResponseStatus.IN_PROGRESS));
        call.y1(new u8.d_2<T>() {
            @Override
            public void a(u8.b_2<T> call, u8.F_2<T> response) {
                try {
                    if (response.e() && response.a() != null) {
                        liveData.m(
                                LiveResponse.of(
                                        mapper.map(response.a()),
                                        LiveResponseStatus.SUCCEED
                                )
                        );
                    } else {
                        liveData.m(LiveResponse.of(errorMapper.fromErrorBody(response.d())));
                    }
                } catch (Exception err) {
                    liveData.m(LiveResponse.of(errorMapper.fromThrowable(err)));
                }
            }

            @Override
            public void b(u8.b_2<T> call, Throwable t) {
                liveData.m(LiveResponse.of(errorMapper.fromThrowable(t)));
            }
        });
        return liveData;
    }

    public static <T> androidx.lifecycle.q_2<LiveResponse<T>> toLiveData(u8.b_2<T> call, ErrorMapper errorMapper) {
        return mapToLiveData(call, errorMapper, LiveResponses::identityLiveOf);
    }

    public interface Mapper<T, K> {
        K map(T response) throws IOException;
    }
}
