package app.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.q_2;

import co.dalvevel.izmb.model.LiveResponse;
import co.dalvevel.izmb.model.LiveResponseStatus;

import java.util.concurrent.Callable;

public class DisposableViewModel extends ViewModel {

  private final c7.a_2 disposables = new c7.a_2();

  @Override
  protected void onCleared() {
    super.onCleared();
    // Disposes everything registered through addDisposable when the view model is cleared.
    disposables.a();
  }

  protected void addDisposable(c7.b_2 disposable) {
    disposables.b(disposable);
  }

  /**
   * The response published by the callable replaces the current value in liveData.
   */
  protected <T> void loadWithProgress(q_2<LiveResponse<T>> liveData,
                                      Callable<? extends LiveResponse<T>> callable) {
    // && binds before ||, so IN_PROGRESS is set only when there is no value yet, or the value is
    // both finished and failed. A previous success stays visible during the reload.
    if (liveData.f() == null || liveData.f().isNotInProgress() && liveData.f().isFailed()) {
      liveData.m(LiveResponse.of(LiveResponseStatus.IN_PROGRESS));
    }
    addDisposable(
            Z6.b_2.f(callable)
                    .k(m7.a_2.a())
                    .h(response -> liveData.m(response))
    );
  }
}
