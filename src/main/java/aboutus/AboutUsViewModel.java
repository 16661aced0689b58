package aboutus;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import co.dalvevel.izmb.model.LiveResponse;
import co.dalvevel.izmb.model.version.VersionInfo;

import app.repository.VersionInfoRepository;

/**
 * About-us state: the latest version the server offers, even an optional one shown recently.
 */
public class AboutUsViewModel extends ViewModel {

    private final VersionInfoRepository repository;

    public AboutUsViewModel(VersionInfoRepository repository) {
        this.repository = repository;
    }

    public LiveData<LiveResponse<VersionInfo>> getLatestVersion() {
        return repository.checkVersion(true);
    }
}
