/*
 * Static entry points that return Glide's request manager for a Context, View or Fragment, cast to
 * GlideRequests. The cast succeeds only when Glide creates GlideRequests managers; otherwise it
 * throws ClassCastException.
 */
package app.di;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;

public final class GlideExtensions {

    public static GlideRequests withContext(Context context) {
        return (GlideRequests) Glide.with(context);
    }

    public static GlideRequests withView(View view) {
        return (GlideRequests) Glide.with(view);
    }

    public static GlideRequests withFragment(Fragment fragment) {
        return (GlideRequests) Glide.with(fragment);
    }
}
