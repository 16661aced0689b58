package signstatus;

import androidx.lifecycle.MutableLiveData;

import app.db.dao.UserDao;
import app.repository.DigitalSignatureManager;
import app.viewmodel.DisposableViewModel;

import co.dalvevel.izmb.api.model.digitalsignature.DigitalSignatureInfoResponse;
import co.dalvevel.izmb.api.model.digitalsignature.DigitalSignatureUserInfo;
import co.dalvevel.izmb.db.entity.User;
import co.dalvevel.izmb.model.LiveResponse;

import dates.DateFormatter;

import java.util.Date;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

/**
 * Signature status screen: the signer of the stored certificate if there is one, else the price
 * of a new signature; and revoking the signing session.
 */
public class DigitalSignatureStatusViewModel extends DisposableViewModel {

    public final MutableLiveData<DigitalSignatureUserInfo> userInfo = new MutableLiveData<>();
    public final MutableLiveData<Boolean> validity = new MutableLiveData<>();
    public final MutableLiveData<LiveResponse<DigitalSignatureInfoResponse>> status = new MutableLiveData<>();

    private final DigitalSignatureManager digitalSignatureManager;
    private final UserDao userDao;
    private User user;

    public DigitalSignatureStatusViewModel(DigitalSignatureManager digitalSignatureManager, UserDao userDao) {
        this.digitalSignatureManager = digitalSignatureManager;
        this.userDao = userDao;
    }

    /**
     * Reads the certificate's signer and its validity; with none, loads the price of a signature.
     */
    public void load() {
        addDisposable(Completable.fromAction(() -> {
                    user = userDao.getUser();
                    DigitalSignatureUserInfo info = digitalSignatureManager.getUserInfoFromCertificate();
                    userInfo.postValue(info);
                    if (info == null) {
                        loadWithProgress(status, digitalSignatureManager::getSignatureInfo);
                        return;
                    }
                    // The signature is valid until its certificate's expiry date; an unreadable
                    // date leaves validity unknown.
                    Date expireDate = DateFormatter.parseDate(info.getExpireDate());
                    if (expireDate != null)
                        validity.postValue(expireDate.after(new Date()));
                })
                .subscribeOn(Schedulers.io())
                .subscribe(() -> { }, Throwable::printStackTrace));
    }

    /**
     * The signature's cost, 0 until it is loaded.
     */
    public long getAmount() {
        LiveResponse<DigitalSignatureInfoResponse> response = status.getValue();
        return response != null && response.getData() != null ? response.getData().getCost() : 0;
    }

    /**
     * Whom the signature is for: the stored user's name.
     */
    public String getDescriptionArgument() {
        return user != null ? user.getName() : "";
    }

    /**
     * Closes the signing session; the screen then shows no signer.
     */
    public void revoke() {
        digitalSignatureManager.clearSession();
        userInfo.setValue(digitalSignatureManager.getUserInfoFromCertificate());
    }
}
