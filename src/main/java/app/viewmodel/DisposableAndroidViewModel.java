package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

public class DisposableAndroidViewModel extends AndroidViewModel {

    private final c7.a_2 disposables = new c7.a_2();

    public DisposableAndroidViewModel(Application application) {
        super(application);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Runs after super.onCleared, once the view model is being discarded.
        disposables.a();
    }
}
