package co.dalvevel.izmb.ui.tools.history;

import app.binding.ViewFinder;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import co.dalvevel.izmb.R;

/**
 * Fills the view fields of a HistoryViewHolder from its row layout. Every lookup is of the
 * required kind, so each id below must exist in any layout bound with it.
 */
public class HistoryViewHolder_ViewBinding implements Unbinder {
  private HistoryViewHolder target;

  public HistoryViewHolder_ViewBinding(HistoryViewHolder target, View view) {
    this.target = target;

    target.ivIcon = ViewFinder.findRequiredViewAsType(view, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvType = ViewFinder.findRequiredViewAsType(view, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvTitle = ViewFinder.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDateTime = ViewFinder.findRequiredViewAsType(view, R.id.tv_date_time, "field 'tvDateTime'", TextView.class);
    target.tvSource = ViewFinder.findRequiredViewAsType(view, R.id.tv_source, "field 'tvSource'", TextView.class);
    target.tvTrackingCode = ViewFinder.findRequiredViewAsType(view, R.id.tv_tracking_code, "field 'tvTrackingCode'", TextView.class);
    target.tvField1Label = ViewFinder.findRequiredViewAsType(view, R.id.tv_field1_label, "field 'tvField1Label'", TextView.class);
    target.tvField1 = ViewFinder.findRequiredViewAsType(view, R.id.tv_field1, "field 'tvField1'", TextView.class);
    target.tvField2Label = ViewFinder.findRequiredViewAsType(view, R.id.tv_field2_label, "field 'tvField2Label'", TextView.class);
    target.tvField2 = ViewFinder.findRequiredViewAsType(view, R.id.tv_field2, "field 'tvField2'", TextView.class);
    target.tvField3Label = ViewFinder.findRequiredViewAsType(view, R.id.tv_field3_label, "field 'tvField3Label'", TextView.class);
    target.tvField3 = ViewFinder.findRequiredViewAsType(view, R.id.tv_field3, "field 'tvField3'", TextView.class);
    // The btn_more view is cast to ImageButton here, so the layout must declare it as one.
    target.btnMore = ViewFinder.findRequiredViewAsType(view, R.id.btn_more, "field 'btnMore'", ImageButton.class);
    // The share, copy and more-section views are looked up without a type, so their fields only
    // need to be declared as View.
    target.btnShare = ViewFinder.findRequiredView(view, R.id.btn_share, "field 'btnShare'");
    target.btnCopy = ViewFinder.findRequiredView(view, R.id.btn_copy, "field 'btnCopy'");
    target.moreSection = ViewFinder.findRequiredView(view, R.id.more_section, "field 'moreSection'");
  }
}
