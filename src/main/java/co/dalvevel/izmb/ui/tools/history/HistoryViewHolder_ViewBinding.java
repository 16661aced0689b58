/*
 * Wires a HistoryViewHolder's view fields to the child views of an inflated row and later clears
 * them. The constructor looks up each id under the given root view through ButterKnife's Utils,
 * which fails if a required view is missing or, for the typed lookups, is of the wrong class.
 * unbind() then drops the holder reference and nulls the same fields. The constructor has to run
 * before the holder touches its fields, and unbind() may be called only once.
 */
package co.dalvevel.izmb.ui.tools.history;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import co.dalvevel.izmb.R;

public class HistoryViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(), which treats a null value as proof of an earlier
   * call.
   */
  private HistoryViewHolder target;

  public HistoryViewHolder_ViewBinding(HistoryViewHolder target, View view) {
    this.target = target;

    // The quoted "field '...'" text names the target field in the error raised when the id is not
    // found under this row's root view.
    target.ivIcon = Utils.findRequiredViewAsType(view, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvType = Utils.findRequiredViewAsType(view, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDateTime = Utils.findRequiredViewAsType(view, R.id.tv_date_time, "field 'tvDateTime'", TextView.class);
    target.tvSource = Utils.findRequiredViewAsType(view, R.id.tv_source, "field 'tvSource'", TextView.class);
    target.tvTrackingCode = Utils.findRequiredViewAsType(view, R.id.tv_tracking_code, "field 'tvTrackingCode'", TextView.class);
    target.tvField1Label = Utils.findRequiredViewAsType(view, R.id.tv_field1_label, "field 'tvField1Label'", TextView.class);
    target.tvField1 = Utils.findRequiredViewAsType(view, R.id.tv_field1, "field 'tvField1'", TextView.class);
    target.tvField2Label = Utils.findRequiredViewAsType(view, R.id.tv_field2_label, "field 'tvField2Label'", TextView.class);
    target.tvField2 = Utils.findRequiredViewAsType(view, R.id.tv_field2, "field 'tvField2'", TextView.class);
    target.tvField3Label = Utils.findRequiredViewAsType(view, R.id.tv_field3_label, "field 'tvField3Label'", TextView.class);
    target.tvField3 = Utils.findRequiredViewAsType(view, R.id.tv_field3, "field 'tvField3'", TextView.class);
    target.btnMore = Utils.findRequiredViewAsType(view, R.id.btn_more, "field 'btnMore'", ImageButton.class);
    // btnShare, btnCopy and moreSection are fetched as plain View with no class check, so any view
    // type under these ids is accepted.
    target.btnShare = Utils.findRequiredView(view, R.id.btn_share, "field 'btnShare'");
    target.btnCopy = Utils.findRequiredView(view, R.id.btn_copy, "field 'btnCopy'");
    target.moreSection = Utils.findRequiredView(view, R.id.more_section, "field 'moreSection'");
  }

  @Override
  public void unbind() {
    HistoryViewHolder target = this.target;
    // A second unbind() fails fast here instead of repeating the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvType = null;
    target.tvTitle = null;
    target.tvDateTime = null;
    target.tvSource = null;
    target.tvTrackingCode = null;
    target.tvField1Label = null;
    target.tvField1 = null;
    target.tvField2Label = null;
    target.tvField2 = null;
    target.tvField3Label = null;
    target.tvField3 = null;
    target.btnMore = null;
    target.btnShare = null;
    target.btnCopy = null;
    target.moreSection = null;
  }
}
