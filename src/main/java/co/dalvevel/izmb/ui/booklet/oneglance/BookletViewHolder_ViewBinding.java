/*
 * Finds the eight text views of a booklet row by id, assigns them to BookletViewHolder's fields,
 * and clears them again in unbind. BookletViewHolder's constructor triggers this through
 * ButterKnife.bind(this, itemView), so every id must exist in the row layout or creating the
 * holder fails.
 */
package co.dalvevel.izmb.ui.booklet.oneglance;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import co.dalvevel.izmb.R;

public class BookletViewHolder_ViewBinding implements Unbinder {
  private BookletViewHolder target;

  public BookletViewHolder_ViewBinding(BookletViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not a TextView, and the message names
    // the field.
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tvId, "field 'tvId'", TextView.class);
    target.tvSource = Utils.findRequiredViewAsType(source, R.id.tvSource, "field 'tvSource'", TextView.class);
    target.tvOperation = Utils.findRequiredViewAsType(source, R.id.tvOperation, "field 'tvOperation'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tvAmount, "field 'tvAmount'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tvDescription, "field 'tvDescription'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    target.tvCreationDate = Utils.findRequiredViewAsType(source, R.id.tvCreationDate, "field 'tvCreationDate'", TextView.class);
    target.tvExpirationDate = Utils.findRequiredViewAsType(source, R.id.tvExpirationDate, "field 'tvExpirationDate'", TextView.class);
  }

  @Override
  public void unbind() {
    BookletViewHolder target = this.target;
    // A null target means unbind already ran, and it throws instead of returning quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the row's views.
    target.tvId = null;
    target.tvSource = null;
    target.tvOperation = null;
    target.tvAmount = null;
    target.tvDescription = null;
    target.tvStatus = null;
    target.tvCreationDate = null;
    target.tvExpirationDate = null;
  }
}
