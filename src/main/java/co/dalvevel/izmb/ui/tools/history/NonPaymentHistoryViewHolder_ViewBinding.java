/*
 * Attaches and detaches NonPaymentHistoryViewHolder's view fields for one inflated row. The
 * constructor resolves each id under the root view with ButterKnife's Utils and checks the class
 * for the typed lookups. unbind() releases the holder and nulls every field the constructor set.
 * Each id must exist under the view passed in, which is the holder's inflated itemView, or
 * construction fails.
 */
package co.dalvevel.izmb.ui.tools.history;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import co.dalvevel.izmb.R;

public class NonPaymentHistoryViewHolder_ViewBinding implements Unbinder {
  private NonPaymentHistoryViewHolder target;

  public NonPaymentHistoryViewHolder_ViewBinding(NonPaymentHistoryViewHolder target, View view) {
    this.target = target;

    target.ivIcon = Utils.findRequiredViewAsType(view, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    // tvType must be an AppCompatTextView in the layout, matching the holder field whose
    // background tint bindItem() sets.
    target.tvType = Utils.findRequiredViewAsType(view, R.id.tv_type, "field 'tvType'", AppCompatTextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDateTime = Utils.findRequiredViewAsType(view, R.id.tv_date_time, "field 'tvDateTime'", TextView.class);
    target.tvSource = Utils.findRequiredViewAsType(view, R.id.tv_source, "field 'tvSource'", TextView.class);
    target.tvSourceLabel = Utils.findRequiredViewAsType(view, R.id.tv_source_label, "field 'tvSourceLabel'", TextView.class);
    target.btnMore = Utils.findRequiredViewAsType(view, R.id.btn_more, "field 'btnMore'", ImageButton.class);
    target.btnShare = Utils.findRequiredView(view, R.id.btn_share, "field 'btnShare'");
    target.btnCopy = Utils.findRequiredView(view, R.id.btn_copy, "field 'btnCopy'");
    target.moreSection = Utils.findRequiredView(view, R.id.more_section, "field 'moreSection'");
  }

  @Override
  public void unbind() {
    NonPaymentHistoryViewHolder target = this.target;
    // Repeated unbind() calls throw rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvType = null;
    target.tvTitle = null;
    target.tvDateTime = null;
    target.tvSource = null;
    target.tvSourceLabel = null;
    target.btnMore = null;
    target.btnShare = null;
    target.btnCopy = null;
    target.moreSection = null;
  }
}
