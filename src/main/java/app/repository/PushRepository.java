package app.repository;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import app.db.dao.PushNotificationDao;
import app.db.dao.UserDao;
import app.helpers.CryptoUtils;
import app.network.api.PushApi;

import co.dalvevel.izmb.api.model.push.JoinAppRequest;
import co.dalvevel.izmb.api.model.push.JoinAppResponse;
import co.dalvevel.izmb.db.entity.PushNotification;
import co.dalvevel.izmb.db.entity.User;

import com.google.firebase.iid.FirebaseInstanceId;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Registers the device with the push service in three steps and keeps the step to run next in
 * the single PushNotification row: 1 createUser, 2 joinApp, 3 loginUser, 0 when done and -1 after
 * a failed step, which starts over with createUser.
 */
public class PushRepository {

    private final PushApi pushApi;
    private final PushNotificationDao pushNotificationDao;
    private final UserDao userDao;

    public PushRepository(PushApi pushApi, PushNotificationDao pushNotificationDao, UserDao userDao) {
        this.pushApi = pushApi;
        this.pushNotificationDao = pushNotificationDao;
        this.userDao = userDao;
    }

    /**
     * The step to run next; null while no row is stored.
     */
    public LiveData<Integer> observeNotificationState() {
        return Transformations.map(pushNotificationDao.observePushNotification(),
                pushNotification -> pushNotification == null ? null : pushNotification.getNextCall());
    }

    public PushNotification getPushNotification() {
        return pushNotificationDao.getPushNotification();
    }

    /**
     * Starts over with a new row: the device user's name and mobile, and a random username and
     * password for the push service. The row is stored once the service answers, so that no step
     * is observed before then.
     */
    public void createUser() {
        User user = userDao.getUser();
        pushNotificationDao.deleteAll();
        PushNotification pushNotification = new PushNotification();
        pushNotification.setFullName(user == null ? null : user.getName());
        pushNotification.setMobile(user == null ? null : user.getUsername());
        pushNotification.setUsername(CryptoUtils.randomString(16));
        pushNotification.setPassword(CryptoUtils.randomString(16));
        pushApi.createUser(pushNotification.getFullName(), pushNotification.getUsername(),
                pushNotification.getPassword(), pushNotification.getMobile())
                .enqueue(new StepCallback(pushNotification, 2) {
                    @Override
                    void onStepDone(JoinAppResponse body) {
                        pushNotification.setUserId(body.getUserId());
                    }
                });
    }

    /**
     * Sends the device id with the Firebase token; the token is kept on the row.
     */
    public void joinApp() {
        PushNotification stored = pushNotificationDao.getPushNotification();
        User user = userDao.getUser();
        String token;
        try {
            token = FirebaseInstanceId.getInstance().getToken();
        } catch (Exception e) {
            e.printStackTrace();
            token = null;
        }
        stored.setToken(token);
        pushApi.joinApp(new JoinAppRequest(user == null ? null : user.getUuid(), token))
                .enqueue(new StepCallback(stored, 3));
    }

    public void loginUser() {
        PushNotification stored = pushNotificationDao.getPushNotification();
        pushApi.loginUser(stored.getUsername(), stored.getPassword())
                .enqueue(new StepCallback(stored, 0));
    }

    /**
     * Moves the row to the next step on a successful answer and to -1 otherwise. The update
     * reaches observeNotificationState, which runs the next step.
     */
    private class StepCallback implements Callback<JoinAppResponse> {
        private final PushNotification pushNotification;
        private final int nextCall;

        StepCallback(PushNotification pushNotification, int nextCall) {
            this.pushNotification = pushNotification;
            this.nextCall = nextCall;
        }

        void onStepDone(JoinAppResponse body) {
        }

        @Override
        public void onResponse(Call<JoinAppResponse> call, Response<JoinAppResponse> response) {
            if (response.isSuccessful() && response.body() != null) {
                onStepDone(response.body());
                pushNotification.setNextCall(nextCall);
            } else {
                pushNotification.setNextCall(-1);
            }
            save();
        }

        @Override
        public void onFailure(Call<JoinAppResponse> call, Throwable t) {
            pushNotification.setNextCall(-1);
            save();
        }

        /**
         * The row of createUser is new (id 0) and is inserted; the later steps update it.
         */
        private void save() {
            if (pushNotification.getId() == 0) {
                pushNotificationDao.insert(pushNotification);
            } else {
                pushNotificationDao.update(pushNotification);
            }
        }
    }
}
