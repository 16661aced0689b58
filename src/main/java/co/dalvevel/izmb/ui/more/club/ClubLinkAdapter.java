/*
 * Lists club links, each with an image, a title and a URL, in a RecyclerView. The list starts
 * empty and grows only through addLink. The constructor's context inflates each row and is passed
 * to every ClubLinkViewHolder, which binds one ClubLink and handles its click.
 */
package co.dalvevel.izmb.ui.more.club;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import co.dalvevel.izmb.R;

import java.util.ArrayList;
import java.util.List;

public class ClubLinkAdapter extends RecyclerView.Adapter<ClubLinkViewHolder> {

    private Context context;
    private List<ClubLink> items;

    public ClubLinkAdapter(Context context) {
        this.items = new ArrayList<>();
        this.context = context;
    }

    /**
     * Appends to the end, so links appear in insertion order, and redraws every row rather than
     * only the new one.
     */
    public void addLink(ClubLink link) {
        this.items.add(link);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ClubLinkViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public ClubLinkViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.view_club_link, parent, false);
        return new ClubLinkViewHolder(context, v);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        // Returns the row position as the id, so ids follow position, not link content.
        return position;
    }

    /**
     * Holds one link: an image resource id, the displayed title, and the URL opened on tap.
     */
    public static class ClubLink {

        private int imageResId;
        private String title;
        private String url;

        public ClubLink(int imageResId, String text, String url) {
            this.imageResId = imageResId;
            this.title = text;
            this.url = url;
        }

        public String getUrl() {
            return url;
        }

        public int getImageResId() {
            return imageResId;
        }

        public String getTitle() {
            return title;
        }
    }
}
