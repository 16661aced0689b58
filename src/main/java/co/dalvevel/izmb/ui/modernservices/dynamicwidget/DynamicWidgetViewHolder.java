/*
 * Inflates one widget card, caches its views and two theme colours, and on bind sets the title and
 * loads the image. It then picks a normal or locked look from the login requirement and the
 * logged-in flag. A click on a locked widget builds a CustomToast from a string resource, and any
 * other click goes to the listener.
 */
package co.dalvevel.izmb.ui.modernservices.dynamicwidget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.api.model.layout.DynamicWidgetsResponse;
import co.dalvevel.izmb.widget.CustomToast;

import app.di.GlideExtensions;
import app.helpers.ShareUtils;
import app.helpers.ViewUtils;

/** One server-provided widget of the services tab, drawn like WidgetViewHolder. */
public class DynamicWidgetViewHolder extends RecyclerView.ViewHolder {

    public interface OnWidgetClickListener {
        void onItemClicked(DynamicWidgetsResponse.DynamicWidgetItem item);
    }

    @BindView(R.id.widget)
    CardView widget;
    @BindView(android.R.id.icon)
    ImageView icon;
    @BindView(android.R.id.text1)
    TextView text;

    private final Context context;
    /**
     * Both colours are resolved once per holder from theme attributes given by raw resource ids,
     * and reused on every bind.
     */
    private final int defaultCardColor, lockedCardColor;

    public DynamicWidgetViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.widget_item, parent, false));
        // no generated binding for this holder: its views are looked up here
        widget = itemView.findViewById(R.id.widget);
        icon = itemView.findViewById(android.R.id.icon);
        text = itemView.findViewById(android.R.id.text1);

        context = itemView.getContext();
        defaultCardColor = ViewUtils.resolveThemeData(context, 2130968823);
        lockedCardColor = ViewUtils.resolveThemeData(context, 2130968822);
    }

    public void bind(DynamicWidgetsResponse.DynamicWidgetItem item, boolean loggedIn, OnWidgetClickListener listener) {
        text.setText(item.getTitle());
        // ShareUtils.getImageUrl turns the item's image value into the URL that Glide loads into
        // the icon.
        GlideExtensions.withView(itemView).load(ShareUtils.getImageUrl(context, item.getImage())).into(icon);

        // As in WidgetViewHolder, a widget is locked only when it needs login and the user is not logged in.
        boolean locked = item.isLoginRequired() && !loggedIn;
        // The same colour is used for the text and the card background in each state. The icon
        // filter is reset to 0 when unlocked so a reused holder does not keep the locked filter.
        text.setTextColor(locked ? lockedCardColor : defaultCardColor);
        icon.setColorFilter(locked ? 0x88CCCCCC : 0);
        widget.setCardBackgroundColor(locked ? lockedCardColor : defaultCardColor);
        // locked is captured at bind time, so after a login change the click behaviour changes
        // only when the adapter rebinds the row.
        widget.setOnClickListener(v -> {
            if (locked) new CustomToast(context, context.getString(2131952221));
            else listener.onItemClicked(item);
        });
    }
}
