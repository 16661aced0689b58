/*
 * Shows one club link row and opens its URL when the row is tapped. bind fills the icon and title,
 * installs the click handler and gives the row the theme's selectable background. openLink starts
 * an ACTION_VIEW intent for the link's URL through the stored context.
 */
package co.dalvevel.izmb.ui.more.club;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.di.GlideExtensions;

public class ClubLinkViewHolder extends RecyclerView.ViewHolder {

    @BindView(android.R.id.icon)
    ImageView icon;

    @BindView(android.R.id.text1)
    TextView text;

    private Context context;

    public ClubLinkViewHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;

        ButterKnife.bind(this, itemView);
    }


    private void openLink(ClubLinkAdapter.ClubLink link, View view) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(link.getUrl()));
        context.startActivity(intent);
    }

    public void bind(ClubLinkAdapter.ClubLink link) {
        GlideExtensions.withContext(context).load(link.getImageResId())
                .into(icon);
        text.setText(link.getTitle());
        // Each bind replaces the click handler, so a recycled row opens the link it currently
        // shows.
        itemView.setOnClickListener(v -> openLink(link, v));
        // Use the theme's selectable background for the click feedback
        TypedValue resolvedAttr = new TypedValue();
        context.getTheme().resolveAttribute(android.R.attr.selectableItemBackground, resolvedAttr, true);
        // If the theme attribute resolves to a resource, that drawable is used; otherwise its raw
        // data is applied as a colour.
        if (resolvedAttr.resourceId != 0)
            itemView.setBackgroundResource(resolvedAttr.resourceId);
        else
            itemView.setBackgroundColor(resolvedAttr.data);
    }
}
