package co.dalvevel.izmb.ui.tools.history;

import app.binding.ViewFinder;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import co.dalvevel.izmb.R;

/**
 * Binds NonPaymentHistoryViewHolder fields. tv_type must be an AppCompatTextView because the field
 * is declared as one.
 */
public class NonPaymentHistoryViewHolder_ViewBinding implements Unbinder {
  private NonPaymentHistoryViewHolder target;

  public NonPaymentHistoryViewHolder_ViewBinding(NonPaymentHistoryViewHolder target, View view) {
    this.target = target;

    target.ivIcon = ViewFinder.findRequiredViewAsType(view, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvType = ViewFinder.findRequiredViewAsType(view, R.id.tv_type, "field 'tvType'", AppCompatTextView.class);
    target.tvTitle = ViewFinder.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDateTime = ViewFinder.findRequiredViewAsType(view, R.id.tv_date_time, "field 'tvDateTime'", TextView.class);
    target.tvSource = ViewFinder.findRequiredViewAsType(view, R.id.tv_source, "field 'tvSource'", TextView.class);
    // This holder also needs tv_source_label, which bindItem sets per action type.
    target.tvSourceLabel = ViewFinder.findRequiredViewAsType(view, R.id.tv_source_label, "field 'tvSourceLabel'", TextView.class);
    target.btnMore = ViewFinder.findRequiredViewAsType(view, R.id.btn_more, "field 'btnMore'", ImageButton.class);
    target.btnShare = ViewFinder.findRequiredView(view, R.id.btn_share, "field 'btnShare'");
    target.btnCopy = ViewFinder.findRequiredView(view, R.id.btn_copy, "field 'btnCopy'");
    target.moreSection = ViewFinder.findRequiredView(view, R.id.more_section, "field 'moreSection'");
  }
}
