/*
 * Derives the club info for the screen from the stored user that AccountRepository reports,
 * copying only the user's name and club fields into a ClubInfoResponse.
 */
package club;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import co.dalvevel.izmb.api.model.club.ClubInfoResponse;
import co.dalvevel.izmb.db.entity.User;
import co.dalvevel.izmb.model.LiveResponse;

import app.repository.AccountRepository;

/**
 * Customers' club state: the club fields of the stored user, refreshed from the server at most
 * once a day.
 */
public class ClubViewModel extends ViewModel {

    private final AccountRepository repository;

    public ClubViewModel(AccountRepository repository) {
        this.repository = repository;
    }

    public LiveData<LiveResponse<ClubInfoResponse>> getClubInfo() {
        // Transformations.map builds a new LiveData on each call, so callers should keep one
        // result rather than calling again. The mapping runs on the main thread for every user
        // update.
        return Transformations.map(repository.getClubInfo(false), response -> {
            User user = response.getData();
            // No stored user yet, so only the status is forwarded, with no data.
            if (user == null)
                return LiveResponse.of(response.getLiveStatus());
            return LiveResponse.of(new ClubInfoResponse(user.getName(), null, null, null, null,
                    null, true, null, null, null, null, user.getClubCif(),
                    user.getClubScore(), user.getClubEScore(),
                    user.getClubLevel(), user.getClubRemainScore()), response.getLiveStatus());
        });
    }
}
