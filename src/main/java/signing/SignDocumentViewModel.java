/*
 * Keeps the sign-document screen's state on top of DigitalSignatureManager: the signer read once
 * at construction, the document loaded by id, and the result of signing it. accept needs
 * loadDocument to have put data into document first. It then posts IN_PROGRESS, hands the document
 * to exportDocument, and that call's callback posts SUCCEED_NO_DATA or the error.
 */
package signing;

import androidx.lifecycle.MutableLiveData;

import app.repository.DigitalSignatureManager;
import app.viewmodel.DisposableViewModel;

import co.dalvevel.izmb.api.model.digitalsignature.DigitalSignatureUserInfo;
import co.dalvevel.izmb.api.model.sign.DigitalSignDocument;
import co.dalvevel.izmb.model.LiveResponse;
import co.dalvevel.izmb.model.LiveResponseStatus;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

/**
 * Sign-document screen: the signer read from the stored certificate, the downloaded document, and
 * signing it.
 */
public class SignDocumentViewModel extends DisposableViewModel {

    public final MutableLiveData<DigitalSignatureUserInfo> userInfo = new MutableLiveData<>();
    public final MutableLiveData<LiveResponse<DigitalSignDocument>> document = new MutableLiveData<>();
    public final MutableLiveData<LiveResponse<Void>> acceptResult = new MutableLiveData<>();

    private final DigitalSignatureManager digitalSignatureManager;

    public SignDocumentViewModel(DigitalSignatureManager digitalSignatureManager) {
        this.digitalSignatureManager = digitalSignatureManager;
        // userInfo's observer expects one value, null meaning no valid signature.
        addDisposable(Completable.fromAction(() -> userInfo.postValue(digitalSignatureManager.getUserInfoFromCertificate()))
                .subscribeOn(Schedulers.io())
                .subscribe());
    }

    public void loadDocument(String id) {
        // loadWithProgress fills document with the download's LiveResponse, whose data accept
        // reads later.
        loadWithProgress(document, () -> digitalSignatureManager.downloadDocument(id));
    }

    /**
     * Signs the loaded document into its export file.
     */
    public void accept() {
        // Without a response yet, or with a response that has no data, accept does nothing and
        // acceptResult keeps its value.
        DigitalSignDocument loaded = document.getValue() != null ? document.getValue().getData() : null;
        if (loaded == null)
            return;
        // setValue here needs the main thread; the callback below uses postValue so that it can
        // arrive from any thread.
        acceptResult.setValue(LiveResponse.of(LiveResponseStatus.IN_PROGRESS));
        digitalSignatureManager.exportDocument(loaded, error -> acceptResult.postValue(error == null
                ? LiveResponse.of(LiveResponseStatus.SUCCEED_NO_DATA) : LiveResponse.of(error)));
    }
}
