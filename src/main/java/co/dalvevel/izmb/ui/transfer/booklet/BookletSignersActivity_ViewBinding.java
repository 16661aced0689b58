/*
 * Binds the views of BookletSignersActivity after the base binding, and sends clicks on the accept
 * button to onAcceptClick through a ThrottledClickListener. unbind nulls the fields, detaches the
 * click listener and then runs the base unbind.
 */
package co.dalvevel.izmb.ui.transfer.booklet;

import app.binding.ThrottledClickListener;
import butterknife.internal.Utils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import co.dalvevel.izmb.ui.common.BaseActivity_ViewBinding;

import com.google.android.material.textfield.TextInputEditText;

public class BookletSignersActivity_ViewBinding extends BaseActivity_ViewBinding {
    private BookletSignersActivity target;

    /**
     * Kept only so unbind can detach its listener.
     */
    private View acceptButton;

    public BookletSignersActivity_ViewBinding(final BookletSignersActivity target, View source) {
        super(target, source);
        this.target = target;

        target.swipeRefresh = Utils.findRequiredViewAsType(source, 2131362605, "field 'swipeRefresh'", SwipeRefreshLayout.class);
        target.rootView = Utils.findRequiredViewAsType(source, 2131362518, "field 'rootView'", ViewGroup.class);
        target.list = Utils.findRequiredViewAsType(source, 2131362404, "field 'list'", RecyclerView.class);
        target.etExpireDate = Utils.findRequiredViewAsType(source, 2131362202, "field 'etExpireDate'", EditText.class);
        target.etDescription = Utils.findRequiredViewAsType(source, 2131362197, "field 'etDescription'", TextInputEditText.class);

        View view;
        // Required like the fields, so a layout without this id fails at bind time; the quoted
        // method name goes into the error message.
        view = Utils.findRequiredView(source, 2131361957, "method 'onAcceptClick'");
        acceptButton = view;

        // The anonymous listener holds the final target, which keeps the activity reachable from
        // the button until unbind removes the listener.
        view.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View v) {
                target.onAcceptClick(v);
            }
        });

    }

    @Override
    public void unbind() {
        BookletSignersActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.swipeRefresh = null;
        target.rootView = null;
        target.list = null;
        target.etExpireDate = null;
        target.etDescription = null;

        // Removing the listener drops that reference to the activity.
        acceptButton.setOnClickListener(null);
        acceptButton = null;

        super.unbind();
    }
}
