/*
 * Runs two login requests against LoginRepository on the RxJava io scheduler and publishes each
 * outcome through its own LiveData. Each start method wraps its request in fromCallable. The
 * request first posts IN_PROGRESS to the matching LiveData and then returns the repository result,
 * which the subscriber posts as the final value. Every subscription is registered with
 * addDisposable.
 */
package app.auth.login;

import io.reactivex.Observable;

import co.dalvevel.izmb.api.model.customer.LoginTicketResponse;
import co.dalvevel.izmb.api.model.customer.TwoPhaseLoginResponse;
import co.dalvevel.izmb.model.LiveResponse;
import co.dalvevel.izmb.model.LiveResponseStatus;

import app.viewmodel.DisposableViewModel;

import io.reactivex.schedulers.Schedulers;

import app.repository.LoginRepository;
import androidx.lifecycle.MutableLiveData;

public class LoginViewModel extends DisposableViewModel {

    public final MutableLiveData<LiveResponse<TwoPhaseLoginResponse>> twoPhaseLoginResult = new MutableLiveData<>();
    public final MutableLiveData<LiveResponse<LoginTicketResponse>> loginTicketResult = new MutableLiveData<>();
    private final LoginRepository loginRepository;

    public LoginViewModel(LoginRepository loginRepository) {
        this.loginRepository = loginRepository;
    }

    public void startTwoPhaseLogin(String username, String password) {
        addDisposable(Observable.fromCallable(() -> requestTwoPhaseLogin(username, password)).subscribeOn(Schedulers.io()).subscribe(twoPhaseLoginResult::postValue));
    }

    public void startLoginTicket(String username) {
        addDisposable(Observable.fromCallable(() -> requestLoginTicket(username)).subscribeOn(Schedulers.io()).subscribe(loginTicketResult::postValue));
    }

    private LiveResponse requestTwoPhaseLogin(String username, String password) {
        // This is posted from the io thread. Because postValue keeps only the latest value not yet
        // delivered to the main thread, a fast repository reply can replace IN_PROGRESS before any
        // observer sees it.
        twoPhaseLoginResult.postValue(LiveResponse.of(LiveResponseStatus.IN_PROGRESS));
        return loginRepository.twoPhaseLogin(username, password);
    }

    private LiveResponse requestLoginTicket(String username) {
        loginTicketResult.postValue(LiveResponse.of(LiveResponseStatus.IN_PROGRESS));
        return loginRepository.requestLoginTicket(username);
    }

}
