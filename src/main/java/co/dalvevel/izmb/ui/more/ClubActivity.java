/*
 * Shows the user's customer club profile and a fixed menu of portal links. onCreate creates the
 * progress dialog before loadClubInfo shows it, then fills the menu. onInfoResult waits for a
 * final status, dismisses the dialog and lets ResponseHandler choose between the success and
 * fallback paths; both call bindClubInfo, and the fallback also shows the error in a toast.
 * bindClubInfo shows the full profile when a CIF is present and otherwise hides it and leaves only
 * a message.
 */
package co.dalvevel.izmb.ui.more;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.api.model.club.ClubInfoResponse;
import co.dalvevel.izmb.model.LiveResponse;
import co.dalvevel.izmb.model.LiveResponseStatus;
import co.dalvevel.izmb.ui.common.BaseActivity;
import co.dalvevel.izmb.ui.more.club.ClubLinkAdapter;
import co.dalvevel.izmb.widget.CustomToast;
import club.ClubViewModel;
import app.helpers.ResponseHandler;
import app.helpers.ViewUtils;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.AndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

public class ClubActivity extends BaseActivity implements HasSupportFragmentInjector {
    /**
     * Created once in onCreate and reused for every load; loadClubInfo fails if it is still null.
     */
    protected ProgressDialog progressDialog;
    @BindView(R.id.club)
    TextView club;
    @BindView(R.id.number)
    TextView number;
    @BindView(R.id.level)
    RatingBar level;
    @BindView(R.id.score)
    TextView score;
    @BindView(R.id.escore)
    TextView escore;
    @BindView(R.id.remain_score)
    TextView remainScore;
    @BindView(R.id.info_section)
    View infoSection;
    @BindView(R.id.list)
    RecyclerView list;

    ResponseHandler responseHandler;
    DispatchingAndroidInjector<Fragment> fragmentInjector;

    ClubViewModel viewModel;

    private void loadClubInfo() {
        progressDialog.show();
        viewModel.getClubInfo().observe(this, this::onInfoResult);
    }

    private void createProgressDialog() {
        progressDialog = ViewUtils.createProgressDialog(this, false, getString(2131952837));
    }


    private void onInfoLoaded(LiveResponse<ClubInfoResponse> response, LiveResponse r) {
        bindClubInfo(response);
    }

    private void onInfoError(LiveResponse<ClubInfoResponse> response, LiveResponse r) {
        bindClubInfo(response);

        // A null message falls back to a fixed string and a null error to "-1", so message
        // "Timeout" with no error gives "Timeout (-1)".
        String error = String.format("%s (%s)",
                response.getMessage() != null ? response.getMessage() : getString(2131952739),
                response.getError() != null ? response.getError() : "-1");

        new CustomToast(this, error);
    }

    private void onInfoResult(LiveResponse<ClubInfoResponse> response) {
        // IN_PROGRESS emissions are skipped, so the dialog stays up until a final status arrives.
        if (response.getLiveStatus() != LiveResponseStatus.IN_PROGRESS) {
            progressDialog.dismiss();
            responseHandler.handleResponseWithFallback(this, (r) -> onInfoLoaded(response, r), r -> onInfoError(response, r), response);
        }
    }

    private void setupMenu() {
        // Each ClubLink takes a resource id, a title and a web address.
        ClubLinkAdapter adapter = new ClubLinkAdapter(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        list.setAdapter(adapter);

        adapter.addLink(new ClubLinkAdapter.ClubLink(2131231004, "ثبت نام", "https://portal.bank.example/Membership.aspx"));
        adapter.addLink(new ClubLinkAdapter.ClubLink(2131231002, "ورود به پنل کاربری", "https://portal.bank.example/Default.aspx"));
        adapter.addLink(new ClubLinkAdapter.ClubLink(2131231003, "قوانین باشگاه مشتریان", "https://portal.bank.example/Ghanoon_Club.pdf"));
        adapter.addLink(new ClubLinkAdapter.ClubLink(2131231001, "راهنما", "https://portal.bank.example/Help.aspx"));
        adapter.addLink(new ClubLinkAdapter.ClubLink(2131231000, "دریافت کد تخفیف", "https://portal.bank.example/Discount.aspx"));
        adapter.addLink(new ClubLinkAdapter.ClubLink(2131230999, "توسعه دهندگان", "https://portal.bank.example/Api.aspx"));
    }

    private void bindClubInfo(LiveResponse<ClubInfoResponse> response) {
        ClubInfoResponse data = response.getData();

        // A null or empty name shows "-", since TextUtils.isEmpty treats null as empty.
        club.setText(TextUtils.isEmpty(data.getFullName()) ? "-" : data.getFullName());
        number.setText(getString(2131951935, !TextUtils.isEmpty(data.getCif()) ? data.getCif() : "-"));
        // A null range shows zero stars.
        level.setRating(data.getRange() != null ? data.getRange() : 0);

        // The CIF decides the layout: with one, all three score lines are filled; without one,
        // only remainScore stays visible and carries a message.
        if (!TextUtils.isEmpty(data.getCif())) {
            score.setText(getString(2131951938, data.getScore()));
            escore.setText(getString(2131951931, data.getEbankingScore()));
            remainScore.setText(getString(2131951937, data.getRemainScore()));
        } else {
            score.setVisibility(View.GONE);
            escore.setVisibility(View.GONE);
            club.setVisibility(View.GONE);
            number.setVisibility(View.GONE);
            level.setVisibility(View.GONE);

            // A successful response without a CIF gets a fixed message; a failed one shows its
            // message and error code in the same form as onInfoError.
            if (response.isSuccessful()) {
                remainScore.setText(getString(2131952624));
            } else {
                remainScore
                        .setText(String.format("%s (%s)", response.getMessage() != null ? response.getMessage() : getString(2131952739),
                                response.getError()));
            }
        }

        // Revealed in both branches, so the section appears only after the first final result.
        infoSection.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558464);
        ButterKnife.bind(this);

        // Must run before loadClubInfo, which shows the dialog.
        createProgressDialog();
        loadClubInfo();
        setupMenu();
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentInjector;
    }

}
