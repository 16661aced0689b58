/*
 * Binds a BookletActivity's list, empty-state text, refresh layout and filter button from the
 * source view after the base binding has bound its own part. Throttled filter-button clicks go to
 * onFilterClick with the clicked view cast to Button. unbind nulls those fields and removes the
 * click listener before handing over to the base unbind, and it throws if called a second time.
 */
package co.dalvevel.izmb.ui.booklet;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.ui.common.BaseActivity_ViewBinding;

import app.binding.ThrottledClickListener;

public class BookletActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BookletActivity target;

  private View filterButtonView;

  public BookletActivity_ViewBinding(final BookletActivity target, View source) {
    super(target, source);
    this.target = target;

    target.list = Utils.findRequiredViewAsType(source, android.R.id.list, "field 'list'", RecyclerView.class);
    target.tvNoBooklet = Utils.findRequiredViewAsType(source, R.id.tvNoBooklet, "field 'tvNoBooklet'", TextView.class);
    target.swipeToRefresh = Utils.findRequiredViewAsType(source, R.id.swipeToRefresh, "field 'swipeToRefresh'", SwipeRefreshLayout.class);
    View view;
    // One lookup serves both the field and the click handler. castView then checks that this same
    // view is a Button.
    filterButtonView = view = Utils.findRequiredView(source, R.id.btnFilter, "field 'btnFilter' and method 'onFilterClick'");
    target.btnFilter = Utils.castView(view, R.id.btnFilter, "field 'btnFilter'", Button.class);
    filterButtonView.setOnClickListener(new ThrottledClickListener() {
      @Override
      public void onThrottledClick(View clickedView) {
        // castParam checks that the clicked view is a Button before the call. The strings only
        // label the error raised when it is not.
        target.onFilterClick(Utils.castParam(clickedView, "doClick", 0, "onFilterClick", 0, Button.class));
      }
    });
  }

  @Override
  public void unbind() {
    BookletActivity target = this.target;
    // A null target means this binding was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list = null;
    target.tvNoBooklet = null;
    target.swipeToRefresh = null;
    target.btnFilter = null;

    filterButtonView.setOnClickListener(null);
    filterButtonView = null;

    // The base unbind runs last, after this class has released its own fields and listener.
    super.unbind();
  }
}
