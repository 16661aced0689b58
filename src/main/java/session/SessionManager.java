package session;

import app.db.dao.UserDao;
import app.helpers.CryptoUtils;

import co.dalvevel.izmb.db.entity.User;

import okhttp3.CertificatePinner;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit instances of ApiServiceModule. They share one HTTP client, which carries the
 * device session on every request: the stored user's serverToken and uuid as a Basic credential,
 * the form the club token calls send explicitly. A request that already has an Authorization
 * header, or a device with no session yet, goes out unchanged.
 */
public class SessionManager {

    private final UserDao userDao;
    private final OkHttpClient httpClient;

    public SessionManager(UserDao userDao, CertificatePinner certificatePinner, HttpLoggingInterceptor loggingInterceptor) {
        this.userDao = userDao;
        this.httpClient = new OkHttpClient.Builder()
                .certificatePinner(certificatePinner)
                .addInterceptor(chain -> chain.proceed(withSession(chain.request())))
                .addInterceptor(loggingInterceptor)
                .build();
    }

    public Retrofit withBaseUrl(String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(httpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    private Request withSession(Request request) {
        if (request.header("Authorization") != null) return request;
        User user = userDao.getUser();
        if (user == null || user.getServerToken() == null) return request;
        String credential = String.format("%s:%s", user.getServerToken(), user.getUuid() != null ? user.getUuid() : "");
        return request.newBuilder()
                .header("Authorization", "Basic " + CryptoUtils.base64Encode(credential))
                .build();
    }
}
