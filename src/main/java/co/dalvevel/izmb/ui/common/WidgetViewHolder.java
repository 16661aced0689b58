/*
 * Displays one widget as a card in a RecyclerView, with its title, cover image and a click action.
 * bind fills the card and marks it locked when the widget needs login and the user is not logged
 * in. A locked card uses the locked theme color and a color filter on the icon. A click on a
 * locked card shows a toast; otherwise an http link opens GatewayActivity, and any other link is
 * parsed as an intent URI and started with extra values.
 */
package co.dalvevel.izmb.ui.common;

import co.dalvevel.izmb.R;
import imagerequest.ImageRequestOptions;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.dalvevel.izmb.db.entity.Widget;
import co.dalvevel.izmb.ui.modernservices.gateway.GatewayActivity;
import co.dalvevel.izmb.widget.CustomToast;

import app.helpers.ShareUtils;
import app.helpers.ViewUtils;

import app.di.GlideExtensions;

import java.net.URISyntaxException;

import imagecache.ImageCacheStrategy;

public class WidgetViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.widget)
    CardView widget;
    @BindView(android.R.id.icon)
    ImageView icon;
    @BindView(android.R.id.text1)
    TextView text;

    private Context context;
    private int defaultCardColor, lockedCardColor;

    public WidgetViewHolder(ViewGroup parent) {
        // Inflated without attaching, since RecyclerView adds item views itself.
        super(LayoutInflater.from(parent.getContext()).inflate(2131558803, parent, false));
        ButterKnife.bind(this, itemView);

        context = itemView.getContext();
        // Both card colors are resolved once per holder from the current theme and reused by every
        // bind.
        defaultCardColor = ViewUtils.resolveThemeData(context, 2130968823);
        lockedCardColor = ViewUtils.resolveThemeData(context, 2130968822);
    }

    public void bind(Widget w, boolean loggedIn, String moduleName, boolean isFirst) {
        text.setText(w.getTitle());
        // The cover is loaded from the URL built by ShareUtils.getImageUrl, with the default cache
        // strategy.
        GlideExtensions.withView(itemView).load(ShareUtils.getImageUrl(context, w.getCover())).apply(new ImageRequestOptions().cacheStrategy(ImageCacheStrategy.DEFAULT)).into(icon);

        // Example: requireLogin true and loggedIn false gives a locked card; if either value
        // differs, the card is unlocked.
        boolean locked = w.requireLogin() && !loggedIn;

        text.setTextColor(locked ? lockedCardColor : defaultCardColor);
        // A locked icon gets the fixed filter color, and an unlocked one gets 0 as its filter
        // color.
        icon.setColorFilter(locked ? 0x88CCCCCC : 0);
        widget.setCardBackgroundColor(locked ? lockedCardColor : defaultCardColor);
        // The listener captures the values of this bind, and a rebind replaces it, so a recycled
        // card acts on the widget it was last bound to.
        widget.setOnClickListener(v -> onWidgetClicked(locked, w, moduleName, isFirst, v));
    }

    private void onWidgetClicked(boolean isLocked, Widget widget, String moduleName, boolean isFirst, View view) {
        if (isLocked) {
            new CustomToast(context, context.getString(2131952221));

        } else {
            // The prefix test also matches "https" links, which go to GatewayActivity with the url
            // and title extras.
            if (widget.getLink().startsWith("http")) {
                context.startActivity(
                        new Intent(context, GatewayActivity.class)
                                .putExtra("url", widget.getLink())
                                .putExtra("title", widget.getTitle()));

            } else {
                try {
                    Intent intent = Intent.parseUri(widget.getLink(), 0);
                    // The parsed intent's selector is removed and the four URI grant flags are
                    // masked out, so the intent starts with neither and keeps only its other
                    // flags.
                    intent.setSelector(null);
                    intent.setFlags(intent.getFlags() & ~(Intent.FLAG_GRANT_READ_URI_PERMISSION
                            | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                            | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
                            | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION));
                    intent.putExtra("source", moduleName);
                    intent.putExtra("firstSelected", isFirst);
                    itemView.getContext().startActivity(intent);

                } catch (URISyntaxException | ActivityNotFoundException e) {
                    // An unparsable or unhandled link is only logged, and nothing is launched.
                    e.printStackTrace();
                }
            }
        }
    }
}
