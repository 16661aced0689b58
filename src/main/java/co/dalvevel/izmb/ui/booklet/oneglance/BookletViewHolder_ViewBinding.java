package co.dalvevel.izmb.ui.booklet.oneglance;

import app.binding.ViewFinder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import co.dalvevel.izmb.R;

/**
 * Fills the row's eight TextView fields from the item view. Each id is looked up as required; the
 * quoted field names only describe which view was being bound.
 */
public class BookletViewHolder_ViewBinding implements Unbinder {
  private BookletViewHolder target;

  public BookletViewHolder_ViewBinding(BookletViewHolder target, View source) {
    this.target = target;

    target.tvId = ViewFinder.findRequiredViewAsType(source, R.id.tvId, "field 'tvId'", TextView.class);
    target.tvSource = ViewFinder.findRequiredViewAsType(source, R.id.tvSource, "field 'tvSource'", TextView.class);
    target.tvOperation = ViewFinder.findRequiredViewAsType(source, R.id.tvOperation, "field 'tvOperation'", TextView.class);
    target.tvAmount = ViewFinder.findRequiredViewAsType(source, R.id.tvAmount, "field 'tvAmount'", TextView.class);
    target.tvDescription = ViewFinder.findRequiredViewAsType(source, R.id.tvDescription, "field 'tvDescription'", TextView.class);
    target.tvStatus = ViewFinder.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    target.tvCreationDate = ViewFinder.findRequiredViewAsType(source, R.id.tvCreationDate, "field 'tvCreationDate'", TextView.class);
    target.tvExpirationDate = ViewFinder.findRequiredViewAsType(source, R.id.tvExpirationDate, "field 'tvExpirationDate'", TextView.class);
  }
}
