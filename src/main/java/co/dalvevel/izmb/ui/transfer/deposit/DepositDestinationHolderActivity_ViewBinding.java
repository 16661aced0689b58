/*
 * Binds DepositDestinationHolderActivity's fields to views in its layout and routes the accept
 * button to onAcceptClick. The constructor looks up each view by id and fails when a view is
 * missing or has another type. It keeps the accept button in a field so that unbind can detach its
 * listener. unbind nulls every field it set, clears that listener and releases the base binding
 * last; a second call throws.
 */
package co.dalvevel.izmb.ui.transfer.deposit;

import app.binding.ThrottledClickListener;
import butterknife.internal.Utils;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.TableRow;
import android.widget.TextView;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.ui.common.BaseActivity_ViewBinding;

public class DepositDestinationHolderActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set to null by unbind, which uses that to detect a repeat call.
   */
  private DepositDestinationHolderActivity target;

  /**
   * Kept only so unbind can remove the click listener set in the constructor.
   */
  private View acceptView;

  public DepositDestinationHolderActivity_ViewBinding(final DepositDestinationHolderActivity target,
      View source) {
    // The base binding is set up first; unbind reverses the order by calling super.unbind last.
    super(target, source);

    this.target = target;

    View view;
    target.progress = Utils.findRequiredViewAsType(source, android.R.id.progress, "field 'progress'", ProgressBar.class);
    target.detailsLayout = Utils.findRequiredView(source, R.id.detailsLayout, "field 'detailsLayout'");
    target.sourceText = Utils.findRequiredViewAsType(source, R.id.textSource, "field 'sourceText'", TextView.class);
    target.destinationText = Utils.findRequiredViewAsType(source, R.id.textDestination, "field 'destinationText'", TextView.class);
    target.holderText = Utils.findRequiredViewAsType(source, R.id.textDestinationHolder, "field 'holderText'", TextView.class);
    target.amountText = Utils.findRequiredViewAsType(source, R.id.textAmount, "field 'amountText'", TextView.class);
    target.favoritesCheckBox = Utils.findRequiredViewAsType(source, R.id.checkFavorites, "field 'favoritesCheckBox'", CheckBox.class);
    target.trReason = Utils.findRequiredViewAsType(source, R.id.trReason, "field 'trReason'", TableRow.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tvReason, "field 'tvReason'", TextView.class);
    // The accept button is only a click target, not a field of the activity, so it is looked up
    // without a type cast.
    view = Utils.findRequiredView(source, R.id.buttonAccept, "method 'onAcceptClick'");
    acceptView = view;
    // Clicks reach onAcceptClick through ThrottledClickListener's onThrottledClick rather than
    // directly.
    view.setOnClickListener(new ThrottledClickListener() {
      @Override
      public void onThrottledClick(View v) {
        target.onAcceptClick();
      }
    });
  }

  @Override
  public void unbind() {
    DepositDestinationHolderActivity target = this.target;
    // Guards against a second unbind, which would otherwise reach the fields already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progress = null;
    target.detailsLayout = null;
    target.sourceText = null;
    target.destinationText = null;
    target.holderText = null;
    target.amountText = null;
    target.favoritesCheckBox = null;
    target.trReason = null;
    target.tvReason = null;

    // Removing the listener drops the anonymous class's reference to the activity held by the
    // button.
    acceptView.setOnClickListener(null);
    acceptView = null;

    super.unbind();
  }
}
