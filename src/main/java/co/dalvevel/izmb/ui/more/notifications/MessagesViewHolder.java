/*
 * Shows one notification message as a list row with a title, body, date, a collapsible details
 * section and a share button. The constructor inflates and binds the row and caches the colors
 * that bind needs. bind reads everything through a NotificationFormatter and resets per-row state,
 * because the holder is reused for other messages. Tapping the row or the more button toggles the
 * details section, and the share button builds a share intent from the row's view.
 */
package co.dalvevel.izmb.ui.more.notifications;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.dalvevel.izmb.api.model.chapar.NotificationMessage;
import co.dalvevel.izmb.widget.CustomToast;

import app.helpers.ShareUtils;
import app.notification.NotificationFormatter;

import dates.DateFormatter;

public class MessagesViewHolder extends RecyclerView.ViewHolder {

    @BindView(2131362007)
    ImageButton btnMore;
    @BindView(2131362033)
    View btnShare;
    @BindView(2131362778)
    TextView header;
    @BindView(2131362805)
    TextView message;
    @BindView(2131362720)
    TextView date;
    @BindView(2131362434)
    View moreSection;
    @BindView(2131362808)
    TextView moreText;

    /**
     * Cached once in the constructor so bind does not look the color up for every row.
     */
    private int unreadColor;
    /**
     * The header's original colors, kept so that bind can restore them after a row used
     * unreadColor.
     */
    private ColorStateList defaultHeaderColors;
    private Context context;

    public MessagesViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(2131558711, parent, false));
        ButterKnife.bind(this, itemView);

        context = parent.getContext();
        unreadColor = ContextCompat.getColor(context, 2131099821);
        defaultHeaderColors = header.getTextColors();
    }

    private void toggleMoreSection(View view) {
        // The section is shown if it was hidden and hidden otherwise, and the button icon follows
        // its state.
        boolean show = moreSection.getVisibility() == View.GONE;
        moreSection.setVisibility(show ? View.VISIBLE : View.GONE);
        btnMore.setImageResource(show ? 2131231030 : 2131231031);
    }

    private void shareMessage(View view) {
        Intent intent = ShareUtils.createShareIntent(context, itemView);
        // A null intent from ShareUtils leads to a CustomToast built with an error string instead
        // of a chooser.
        if (intent == null) {
            new CustomToast(context, context.getString(2131952137));
        } else {
            context.startActivity(Intent.createChooser(intent, context.getString(2131952958)));
        }
    }

    private void toggleMoreOnItemClick(View view) {
        boolean show = moreSection.getVisibility() == View.GONE;
        moreSection.setVisibility(show ? View.VISIBLE : View.GONE);
        btnMore.setImageResource(show ? 2131231030 : 2131231031);
    }

    public void bind(NotificationMessage msg) {
        NotificationFormatter formatter = new NotificationFormatter(context, msg);

        header.setText(formatter.getTitle());
        // Rows whose formatter reports no success get unreadColor. Other rows get the cached
        // default colors back, which a reused holder needs.
        if (!formatter.isSuccess())
            header.setTextColor(unreadColor);
        else
            header.setTextColor(defaultHeaderColors);
        String body = formatter.getBody();

        message.setText(body);
        // A null body hides the message view; an empty body still shows it.
        message.setVisibility(body == null ? View.GONE : View.VISIBLE);
        date.setText(DateFormatter.of(formatter.getDate()).toShortDate());

        String details = formatter.getDetails();
        // Collapsed on every bind so a reused holder does not keep another message's open state.
        moreSection.setVisibility(View.GONE);
        moreText.setText(TextUtils.isEmpty(details) ? "" : Html.fromHtml(details));
        // Only a null details value hides the more button. An empty one shows the button over an
        // empty section.
        if (details == null) {
            btnMore.setVisibility(View.GONE);
        } else {
            btnMore.setVisibility(View.VISIBLE);
            btnMore.setImageResource(2131231031);
            btnMore.setOnClickListener(view -> toggleMoreSection(view));
        }

        btnShare.setOnClickListener(view -> shareMessage(view));
        // Tapping anywhere on the row toggles the section the same way the more button does, even
        // when that button is hidden.
        itemView.setOnClickListener(view -> toggleMoreOnItemClick(view));
    }
}
