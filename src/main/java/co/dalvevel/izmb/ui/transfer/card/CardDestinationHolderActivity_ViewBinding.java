/*
 * Binds CardDestinationHolderActivity's views to the layout and hooks the accept button to
 * onAcceptClick through a throttled listener. unbind() nulls the fields, detaches the listener and
 * then lets the base binding release its part.
 */
package co.dalvevel.izmb.ui.transfer.card;

import app.binding.ThrottledClickListener;
import butterknife.internal.Utils;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.TextView;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.ui.common.BaseActivity_ViewBinding;

public class CardDestinationHolderActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CardDestinationHolderActivity activity;

  private View acceptView;

  public CardDestinationHolderActivity_ViewBinding(CardDestinationHolderActivity activity,
      View source) {
    // The base binding handles views shared with BaseActivity; this class binds only views
    // specific to this screen.
    super(activity, source);

    this.activity = activity;

    activity.progress = Utils.findRequiredViewAsType(source, android.R.id.progress, "field 'progress'",
        ProgressBar.class);
    activity.detailsLayout = Utils.findRequiredView(source, R.id.details_layout, "field 'detailsLayout'");
    activity.sourceText = Utils.findRequiredViewAsType(source, R.id.source_text, "field 'sourceText'",
        TextView.class);
    activity.destinationText = Utils.findRequiredViewAsType(source, R.id.destination_text, "field 'destinationText'",
        TextView.class);
    activity.holderText = Utils.findRequiredViewAsType(source, R.id.holder_text, "field 'holderText'",
        TextView.class);
    activity.amountText = Utils.findRequiredViewAsType(source, R.id.amount_text, "field 'amountText'",
        TextView.class);
    activity.favoritesCheckBox = Utils.findRequiredViewAsType(source, R.id.favorites_checkbox, "field 'favoritesCheckBox'", CheckBox.class);
    // The accept button is looked up only to attach the click handler; the activity keeps no field
    // for it, so its view is held here for unbind().
    View view = Utils.findRequiredView(source, R.id.accept_button, "method 'onAcceptClick'");
    acceptView = view;
    // ThrottledClickListener decides when rapid repeat taps reach onAcceptClick, guarding the
    // result from being built twice.
    view.setOnClickListener(new ThrottledClickListener() {
      @Override
      public void onThrottledClick(View v) {
        activity.onAcceptClick();
      }
    });
  }

  @Override
  public void unbind() {
    CardDestinationHolderActivity activity = this.activity;
    // Calling unbind() twice throws, because the first call clears the activity reference.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    activity.progress = null;
    activity.detailsLayout = null;
    activity.sourceText = null;
    activity.destinationText = null;
    activity.holderText = null;
    activity.amountText = null;
    activity.favoritesCheckBox = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    acceptView.setOnClickListener(null);
    acceptView = null;

    // The base class unbinds last, after this class has cleared its own fields.
    super.unbind();
  }
}
