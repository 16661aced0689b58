/*
 * Connects AboutUsActivity to its inflated layout: the constructor looks up the four widget fields
 * and attaches click listeners to the mail, call and share views, and unbind reverses all of it.
 * Each listener forwards through ThrottledClickListener's onThrottledClick to the matching
 * activity method. unbind may run only once, since it clears target and a second call finds it
 * null.
 */
package co.dalvevel.izmb.ui.more;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.binding.ThrottledClickListener;
import butterknife.internal.Utils;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.ui.common.BaseActivity_ViewBinding;

public class AboutUsActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    private AboutUsActivity target;

    /**
     * Kept so that unbind can detach the listeners set on these views.
     */
    private View view27;
    private View view7;
    private View view8;

    public AboutUsActivity_ViewBinding(AboutUsActivity target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws when the id is missing or the view has another type; the
        // description string names the field in that error.
        target.versionName = Utils.findRequiredViewAsType(source, R.id.tv_version_name, "field 'versionName'", TextView.class);
        target.latestVersionMessage = Utils.findRequiredViewAsType(source, R.id.latest_version_message, "field 'latestVersionMessage'", TextView.class);
        target.update = Utils.findRequiredViewAsType(source, R.id.update, "field 'update'", Button.class);
        target.btnLog = Utils.findRequiredViewAsType(source, R.id.btn_log, "field 'btnLog'", Button.class);
        view7 = Utils.findRequiredView(source, R.id.iv_mail, "method 'onMailClicked'");
        view7.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View v) {
                target.onMailClicked(v);
            }
        });
        view27 = Utils.findRequiredView(source, R.id.ll_about_call_us, "method 'onCallClicked'");
        view27.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View v) {
                target.onCallClicked(v);
            }
        });

        // onShareAppClicked takes no view, so the clicked view is not passed on.
        view8 = Utils.findRequiredView(source, R.id.ll_share_app, "method 'onShareAppClicked'");
        view8.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View v) {
                target.onShareAppClicked();
            }
        });
    }

    @Override
    public void unbind() {
        AboutUsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.versionName = null;
        target.latestVersionMessage = null;
        target.update = null;
        target.btnLog = null;

        // Listeners are cleared before the references are dropped, so the views stop calling into
        // the released activity.
        view27.setOnClickListener(null);
        view27 = null;

        view7.setOnClickListener(null);
        view7 = null;

        view8.setOnClickListener(null);
        view8 = null;

        super.unbind();
    }
}
