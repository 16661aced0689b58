/*
 * Shows one booklet user as a card with a name and an active switch. bind copies the user's state
 * to the switch and writes every later switch change back into the same user object, which
 * BookletSignersActivity reads when accept is pressed. Tapping the card flips the switch when it
 * is enabled.
 */
package co.dalvevel.izmb.ui.transfer.booklet;

import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.api.model.booklet.BookletDetailsResponse;

public class BookletUsersViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.card)
    CardView card;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.active_switch)
    SwitchCompat activeSwitch;
    private Context context;

    public BookletUsersViewHolder(Context context, View view) {
        super(view);
        this.context = context;
        ButterKnife.bind(this, view);
    }

    private static void setUserActive(BookletDetailsResponse.User user, CompoundButton buttonView, boolean isChecked) {
        // Changes the user object passed to bind, so the new flag is seen by whoever holds that
        // object.
        user.setActiveUser(isChecked);
    }

    private void toggleSwitch(View view) {
        // A switch disabled because users are not removable also ignores card taps.
        if (!activeSwitch.isEnabled()) return;
        activeSwitch.setChecked(!activeSwitch.isChecked());
    }

    public void bind(BookletDetailsResponse.User user, boolean isUserRemovable) {
        activeSwitch.setEnabled(isUserRemovable);
        // The listener is removed first, so setChecked for the new user does not fire the old
        // listener and write into the user this recycled holder showed before.
        activeSwitch.setOnCheckedChangeListener(null);
        activeSwitch.setChecked(user.isActiveUser());
        activeSwitch.setOnCheckedChangeListener((buttonView, isChecked) ->
                setUserActive(user, buttonView, isChecked));

        card.setOnClickListener(this::toggleSwitch);
        name.setText(user.getName());
    }
}
