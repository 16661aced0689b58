/*
 * Base ViewModel that runs background loads into LiveData and disposes their subscriptions when
 * cleared; subclasses register work through addDisposable or loadWithProgress.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import co.dalvevel.izmb.model.LiveResponse;
import co.dalvevel.izmb.model.LiveResponseStatus;

import java.util.concurrent.Callable;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.CompositeDisposable;

public class DisposableViewModel extends ViewModel {

  private final CompositeDisposable disposables = new CompositeDisposable();

  @Override
  protected void onCleared() {
    super.onCleared();
    disposables.dispose();
  }

  protected void addDisposable(Disposable disposable) {
    disposables.add(disposable);
  }

  protected <T> void loadWithProgress(MutableLiveData<LiveResponse<T>> liveData,
                                      Callable<? extends LiveResponse<T>> callable) {
    // && binds tighter than ||, so IN_PROGRESS is posted only when there is no value yet, or the
    // last value is failed and not in progress; a previous success stays visible while reloading.
    if (liveData.getValue() == null || liveData.getValue().isNotInProgress() && liveData.getValue().isFailed()) {
      liveData.postValue(LiveResponse.of(LiveResponseStatus.IN_PROGRESS));
    }
    // There is no observeOn, so results arrive on an IO thread and must go through postValue;
    // errors are posted as a failed LiveResponse.
    addDisposable(
            Observable.fromCallable(callable)
                    .subscribeOn(Schedulers.io())
                    .subscribe(response -> liveData.postValue(response),
                            e -> liveData.postValue(LiveResponse.of(e)))
    );
  }
}
