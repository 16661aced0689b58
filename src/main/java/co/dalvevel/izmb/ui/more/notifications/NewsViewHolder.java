/*
 * Shows one news item as a row with its title and the time parsed from its date string, and opens
 * the item's link with an ACTION_VIEW intent when the row is tapped.
 */
package co.dalvevel.izmb.ui.more.notifications;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.model.NewsItem;
import dates.DateFormatter;

public class NewsViewHolder extends RecyclerView.ViewHolder {

    @BindView(android.R.id.text1)
    TextView titleText;
    @BindView(android.R.id.text2)
    TextView timeText;

    /**
     * item.getDate() must match this pattern. On a ParseException, timeText is cleared.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
    private Context context;

    public NewsViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(2131558702, parent, false));
        ButterKnife.bind(this, itemView);
        // Kept for starting the link activity from openNewsLink.
        context = parent.getContext();
    }

    private void openNewsLink(NewsItem item, View view) {
        // Parses the item's link string into a Uri and starts the view intent from the stored
        // context.
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(item.getLink())));
    }

    public void bind(NewsItem item) {
        titleText.setText(item.getTitle());
        try {
            // Parsing uses this holder's own dateFormat, and the resulting Date is shown through
            // DateFormatter.toTime.
            Date date = dateFormat.parse(item.getDate());
            timeText.setText(DateFormatter.of(date).toTime());
        } catch (ParseException e) {
            timeText.setText("");
            e.printStackTrace();
        }

        // The listener captures this item, so rebinding a reused holder replaces it with the new
        // item's link.
        itemView.setOnClickListener(view -> openNewsLink(item, view));
    }
}
