/*
 * Connects the club holder's view fields to its layout and later releases them. The constructor
 * looks up each view by id in the source view and assigns it to the holder. It throws if a view is
 * missing or has the wrong type. unbind clears every field and works only once per binding.
 */
package co.dalvevel.izmb.ui.bank.deposits;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import co.dalvevel.izmb.R;

public class ClubViewHolder_ViewBinding implements Unbinder {
  private ClubViewHolder target;

  public ClubViewHolder_ViewBinding(ClubViewHolder target, View source) {
    this.target = target;

    target.club = Utils.findRequiredViewAsType(source, R.id.club, "field 'club'", TextView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
    target.updateDate = Utils.findRequiredViewAsType(source, R.id.updateDate, "field 'updateDate'", TextView.class);
    target.level = Utils.findRequiredViewAsType(source, R.id.level, "field 'level'", RatingBar.class);
    target.score = Utils.findRequiredViewAsType(source, R.id.score, "field 'score'", TextView.class);
    target.escore = Utils.findRequiredViewAsType(source, R.id.escore, "field 'escore'", TextView.class);
    target.remainScore = Utils.findRequiredViewAsType(source, R.id.remainScore, "field 'remainScore'", TextView.class);
    // Only these two are untyped Views; every other lookup checks the class.
    target.refreshButton = Utils.findRequiredView(source, R.id.refreshButton, "field 'refreshButton'");
    target.shareButton = Utils.findRequiredView(source, R.id.shareButton, "field 'shareButton'");
    target.detailButton = Utils.findRequiredViewAsType(source, R.id.detailButton, "field 'detailButton'", TextView.class);
  }

  @Override
  public void unbind() {
    ClubViewHolder target = this.target;
    // target is cleared before the fields, so a repeat call fails here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.club = null;
    target.number = null;
    target.updateDate = null;
    target.level = null;
    target.score = null;
    target.escore = null;
    target.remainScore = null;
    target.refreshButton = null;
    target.shareButton = null;
    target.detailButton = null;
  }
}
