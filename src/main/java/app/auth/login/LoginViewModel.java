package app.auth.login;

import Z6.b_2;

import co.dalvevel.izmb.api.model.customer.LoginTicketResponse;
import co.dalvevel.izmb.api.model.customer.TwoPhaseLoginResponse;
import co.dalvevel.izmb.model.LiveResponse;
import co.dalvevel.izmb.model.LiveResponseStatus;

import app.viewmodel.DisposableViewModel;

import m7.a_2;

import app.repository.LoginRepository;

/**
 * View model for the two login requests. Each request publishes its result through its own public
 * field, so the two requests never overwrite each other's state.
 */
public class LoginViewModel extends DisposableViewModel {

    public final androidx.lifecycle.q_2<LiveResponse<TwoPhaseLoginResponse>> twoPhaseLoginResult = new androidx.lifecycle.q_2<>();
    public final androidx.lifecycle.q_2<LiveResponse<LoginTicketResponse>> loginTicketResult = new androidx.lifecycle.q_2<>();
    private final LoginRepository loginRepository;

    public LoginViewModel(LoginRepository loginRepository) {
        this.loginRepository = loginRepository;
    }

    public void startTwoPhaseLogin(String username, String password) {
        // The chain is registered with addDisposable. requestTwoPhaseLogin runs inside it and
        // publishes IN_PROGRESS before its result is handed to twoPhaseLoginResult.m.
        addDisposable(b_2.f(() -> requestTwoPhaseLogin(username, password)).k(a_2.a()).h(twoPhaseLoginResult::m));
    }

    public void startLoginTicket(String username) {
        addDisposable(b_2.f(() -> requestLoginTicket(username)).k(a_2.a()).h(loginTicketResult::m));
    }

    /**
     * IN_PROGRESS is published before the repository call so observers see the pending state
     * first.
     */
    private LiveResponse requestTwoPhaseLogin(String username, String password) {
        twoPhaseLoginResult.m(LiveResponse.of(LiveResponseStatus.IN_PROGRESS));
        return loginRepository.c(username, password);
    }

    private LiveResponse requestLoginTicket(String username) {
        loginTicketResult.m(LiveResponse.of(LiveResponseStatus.IN_PROGRESS));
        return loginRepository.d(username);
    }

}
