/*
 * Wires the nine view fields of AssessmentViewHolder from a row view and clears them again. The
 * constructor looks up each field by its view id and expected type. unbind sets every field back
 * to null and drops the target, so a second unbind is rejected.
 */
package co.dalvevel.izmb.ui.otc.assessment;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import co.dalvevel.izmb.R;

public class AssessmentViewHolder_ViewBinding implements Unbinder {
  private AssessmentViewHolder target;

  public AssessmentViewHolder_ViewBinding(AssessmentViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the row or the view has a different
    // type, so the row layout must contain all nine views.
    target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", ImageView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    target.firstName = Utils.findRequiredViewAsType(source, R.id.firstName, "field 'firstName'", TextView.class);
    target.lastName = Utils.findRequiredViewAsType(source, R.id.lastName, "field 'lastName'", TextView.class);
    target.firstNameEn = Utils.findRequiredViewAsType(source, R.id.firstNameEn, "field 'firstNameEn'", TextView.class);
    target.lastNameEn = Utils.findRequiredViewAsType(source, R.id.lastNameEn, "field 'lastNameEn'", TextView.class);
    target.requestDate = Utils.findRequiredViewAsType(source, R.id.requestDate, "field 'requestDate'", TextView.class);
    target.period = Utils.findRequiredViewAsType(source, R.id.period, "field 'period'", TextView.class);
    target.currency = Utils.findRequiredViewAsType(source, R.id.currency, "field 'currency'", TextView.class);
  }

  @Override
  public void unbind() {
    AssessmentViewHolder target = this.target;
    // target is nulled before the fields, so unbind can only succeed once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.delete = null;
    target.status = null;
    target.firstName = null;
    target.lastName = null;
    target.firstNameEn = null;
    target.lastNameEn = null;
    target.requestDate = null;
    target.period = null;
    target.currency = null;
  }
}
