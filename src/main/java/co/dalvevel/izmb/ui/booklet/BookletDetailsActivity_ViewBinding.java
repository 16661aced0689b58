/*
 * Binds BookletDetailsActivity's views from the inflated source view and wires its five action
 * buttons to the activity's click handlers. The constructor resolves every view by resource ID,
 * and unbind later reverses that. Between the two calls the binding holds the target and the five
 * button views. unbind must run at most once, after the views are no longer needed.
 */
package co.dalvevel.izmb.ui.booklet;

import app.binding.ThrottledClickListener;
import butterknife.internal.Utils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import co.dalvevel.izmb.ui.common.BaseActivity_ViewBinding;

/**
 * Extends the base activity binding, so the base class binds its own fields first and is released
 * last.
 */
public class BookletDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Null after unbind, which is how a second unbind call is detected.
   */
  private BookletDetailsActivity target;

  /**
   * Each button view is kept separately because unbind clears the target's button fields before it
   * detaches the listeners.
   */
  private View approveView;

  private View executeView;

  private View denyView;

  private View cancelView;

  private View editView;

  /**
   * Each lookup throws if its ID is missing from source or has another type, using the quoted
   * description in the message. A layout change therefore fails here rather than later in the
   * activity.
   */
  public BookletDetailsActivity_ViewBinding(final BookletDetailsActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.detailsRoot = Utils.findRequiredViewAsType(source, 2131362142, "field 'detailsRoot'", ViewGroup.class);
    target.list = Utils.findRequiredViewAsType(source, 2131362404, "field 'list'", RecyclerView.class);
    target.usersList = Utils.findRequiredViewAsType(source, 2131362948, "field 'usersList'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, 2131362605, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.tvDetailType = Utils.findRequiredViewAsType(source, 2131362742, "field 'tvDetailType'", TextView.class);
    target.sourceDeposit = Utils.findRequiredViewAsType(source, 2131362901, "field 'sourceDeposit'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, 2131362732, "field 'description'", TextView.class);
    target.destinationCard = Utils.findRequiredViewAsType(source, 2131362066, "field 'destinationCard'", CardView.class);
    target.destinationDeposit = Utils.findRequiredViewAsType(source, 2131362736, "field 'destinationDeposit'", TextView.class);
    target.owner = Utils.findRequiredViewAsType(source, 2131362849, "field 'owner'", TextView.class);
    target.amount = Utils.findRequiredViewAsType(source, 2131362679, "field 'amount'", TextView.class);
    // The button is looked up once as a plain View, then cast for the field. The same object gets
    // the click listener, so the field and the listener always refer to one view.
    view = Utils.findRequiredView(source, 2131361963, "field 'approve' and method 'onApproveClick'");
    target.approve = Utils.castView(view, 2131361963, "field 'approve'", Button.class);
    approveView = view;
    // The anonymous listener captures target, so clicks go to the activity until unbind removes
    // this listener.
    view.setOnClickListener(new ThrottledClickListener() {
      @Override
      public void onThrottledClick(View v) {
        target.onApproveClick(v);
      }

      ;
    });
    view = Utils.findRequiredView(source, 2131361984, "field 'deny' and method 'onDenyClick'");
    target.deny = Utils.castView(view, 2131361984, "field 'deny'", Button.class);
    denyView = view;
    view.setOnClickListener(new ThrottledClickListener() {
      @Override
      public void onThrottledClick(View v) {
        target.onDenyClick(v);
      }

      ;
    });
    view = Utils.findRequiredView(source, 2131361993, "field 'execute' and method 'onExecuteClick'");
    target.execute = Utils.castView(view, 2131361993, "field 'execute'", Button.class);
    executeView = view;
    view.setOnClickListener(new ThrottledClickListener() {
      @Override
      public void onThrottledClick(View v) {
        target.onExecuteClick(v);
      }

      ;
    });
    view = Utils.findRequiredView(source, 2131361967, "field 'cancel' and method 'onCancelClick'");
    target.cancel = Utils.castView(view, 2131361967, "field 'cancel'", Button.class);
    cancelView = view;
    view.setOnClickListener(new ThrottledClickListener() {
      @Override
      public void onThrottledClick(View v) {
        target.onCancelClick(v);
      }

      ;
    });
    view = Utils.findRequiredView(source, 2131361991, "field 'edit' and method 'onEditClick'");
    target.edit = Utils.castView(view, 2131361991, "field 'edit'", Button.class);
    editView = view;
    view.setOnClickListener(new ThrottledClickListener() {
      @Override
      public void onThrottledClick(View v) {
        target.onEditClick(v);
      }

      ;
    });
  }

  /**
   * Order matters: detach target, null its view fields, remove the button listeners, then let the
   * base class release its own bindings.
   */
  @Override
  public void unbind() {
    BookletDetailsActivity target = this.target;
    // A second call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.detailsRoot = null;
    target.list = null;
    target.usersList = null;
    target.swipeRefresh = null;
    target.tvDetailType = null;
    target.sourceDeposit = null;
    target.description = null;
    target.destinationCard = null;
    target.destinationDeposit = null;
    target.owner = null;
    target.amount = null;
    target.approve = null;
    target.deny = null;
    target.execute = null;
    target.cancel = null;
    target.edit = null;

    // Removing the listener drops the reference that the anonymous class holds to the activity.
    approveView.setOnClickListener(null);
    approveView = null;

    executeView.setOnClickListener(null);
    executeView = null;

    denyView.setOnClickListener(null);
    denyView = null;

    cancelView.setOnClickListener(null);
    cancelView = null;

    editView.setOnClickListener(null);
    editView = null;

    // Runs last so the base binding clears only after this subclass's fields are gone.
    super.unbind();
  }
}
