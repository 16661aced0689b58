/*
 * Displays one club membership entry: name, club number, star level, scores and last update date.
 * bind fills the views from a User and sets the refresh and share listeners. Refresh hands this
 * holder to the action handler as a UserCallback. onUserLoaded then binds the user it receives, so
 * a reload redraws the same row.
 */
package co.dalvevel.izmb.ui.bank.deposits;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.deposits.DepositActionHandler;
import app.deposits.UserCallback;
import app.helpers.ShareUtils;
import dates.DateFormatter;
import butterknife.BindView;
import butterknife.ButterKnife;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.db.entity.User;
import co.dalvevel.izmb.widget.CustomToast;

import java.text.DecimalFormat;

public class ClubViewHolder extends RecyclerView.ViewHolder implements UserCallback {

    public ClubViewHolder(ViewGroup viewGroup, DepositActionHandler actions) {
        // Inflated without attaching to the parent, because RecyclerView attaches the row itself.
        super(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.card_club, viewGroup, false));

        // Fills the @BindView fields below from itemView; they are null before this line.
        ButterKnife.bind(this, itemView);

        context = itemView.getContext();
        // Groups digits by thousands, e.g. 1234567 becomes 1,234,567 in a locale that groups with
        // commas.
        amountFormat = new DecimalFormat("###,###");
        this.actions = actions;
    }

    @BindView(R.id.club)
    TextView club;

    @BindView(R.id.number)
    TextView number;

    @BindView(R.id.updateDate)
    TextView updateDate;

    @BindView(R.id.level)
    RatingBar level;

    @BindView(R.id.score)
    TextView score;

    @BindView(R.id.escore)
    TextView escore;

    @BindView(R.id.remainScore)
    TextView remainScore;

    @BindView(R.id.refreshButton)
    View refreshButton;

    @BindView(R.id.shareButton)
    View shareButton;

    @BindView(R.id.detailButton)
    TextView detailButton;

    private Context context;
    private DecimalFormat amountFormat;
    private DepositActionHandler actions;

    private void onRefreshClicked(View view) {
        if (actions != null) {
            // Does nothing when no handler was passed in.
            actions.selectUser(this);
        }
    }

    private void onShareClicked(View view) {
        Intent intent = ShareUtils.createShareIntent(context, itemView);
        // A null intent shows an error toast instead of the chooser.
        if (intent == null)
            new CustomToast(context, context.getString(R.string.error_unknown));
        else
            context.startActivity(Intent.createChooser(intent, context.getString(R.string.share_this_club)));
    }

    public void bind(User user) {
        club.setText(TextUtils.isEmpty(user.getName()) ? "-" : user.getName());
        number.setText(context.getString(R.string.club_number_info, TextUtils.isEmpty(user.getClubCif()) ? "-" : user.getClubCif()));
        // A null level shows as zero stars.
        level.setRating(user.getClubLevel() != null ? user.getClubLevel() : 0);
        String date = DateFormatter.from(user.getClubLastUpdate()).format();

        // With a club number, the three score lines are filled. Without one, the score line is
        // hidden and the remaining-score line shows a message instead: the register hint when
        // there is no update date, otherwise the unmapped message.
        if (!TextUtils.isEmpty(user.getClubCif())) {
            score.setText(context.getString(R.string.club_score, user.getClubScore()));
            escore.setText(context.getString(R.string.club_escore, user.getClubEScore()));
            remainScore.setText(context.getString(R.string.club_remain, user.getClubRemainScore()));
            score.setVisibility(View.VISIBLE);
            remainScore.setVisibility(View.VISIBLE);
        } else {
            score.setVisibility(View.GONE);
            remainScore.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(date))
                remainScore.setText(context.getString(R.string.club_register_hint));
            else
                remainScore.setText(context.getString(R.string.club_unmapped));
        }
        // Runs after both branches, so the e-score line is hidden even when its text was set.
        escore.setVisibility(View.GONE);

        updateDate.setText(context.getString(R.string.club_update_date, !TextUtils.isEmpty(date) ? date : "-"));

        // Set again on every bind, so each click goes to this holder's current handlers.
        refreshButton.setOnClickListener(this::onRefreshClicked);
        shareButton.setOnClickListener(this::onShareClicked);
    }

    @Override
    public void onUserLoaded(User user) {
        bind(user);
    }
}
