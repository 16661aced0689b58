/*
 * Binds the fragment's account spinner, list, empty message, refresh layout and request button
 * from the source view. The button's clicks go through a ThrottledClickListener to
 * onRequestChequeBookClick. The button view is also kept here, so unbind can remove its listener
 * after nulling the fragment's fields.
 */
package co.dalvevel.izmb.ui.cheque.books;

import app.binding.ThrottledClickListener;
import butterknife.internal.Utils;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.widget.CustomSpinner;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class ChequeBooksFragment_ViewBinding implements Unbinder {
  private ChequeBooksFragment target;

  /**
   * Kept apart from target.requestChequeBook because unbind nulls the target field before it
   * removes the listener.
   */
  private View requestChequeBookView;

  public ChequeBooksFragment_ViewBinding(final ChequeBooksFragment target, View source) {
    this.target = target;

    target.spinnerAccount = Utils.findRequiredViewAsType(source, R.id.spinnerAccount, "field 'spinnerAccount'", CustomSpinner.class);
    target.list = Utils.findRequiredViewAsType(source, android.R.id.list, "field 'list'", RecyclerView.class);
    target.noDataMessage = Utils.findRequiredViewAsType(source, R.id.noDataMessage, "field 'noDataMessage'", TextView.class);
    target.swipeToRefresh = Utils.findRequiredViewAsType(source, R.id.swipeToRefresh, "field 'swipeToRefresh'", SwipeRefreshLayout.class);

    View view;
    view = Utils.findRequiredView(source, R.id.requestChequeBook, "field 'requestChequeBook' and method 'onRequestChequeBookClick'");
    target.requestChequeBook = Utils.castView(view, R.id.requestChequeBook, "field 'requestChequeBook'", FloatingActionButton.class);
    requestChequeBookView = view;
    // Clicks reach onRequestChequeBookClick only through onThrottledClick in this
    // ThrottledClickListener subclass.
    view.setOnClickListener(new ThrottledClickListener() {
      @Override
      public void onThrottledClick(View view) {
        target.onRequestChequeBookClick(view);
      }
    });
  }

  @Override
  public void unbind() {
    ChequeBooksFragment target = this.target;
    // The first unbind clears target, so a second call throws here; the fragment guards against
    // that by nulling its unbinder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spinnerAccount = null;
    target.list = null;
    target.noDataMessage = null;
    target.swipeToRefresh = null;
    target.requestChequeBook = null;

    // Detaching the listener drops its reference to the fragment once the view is torn down.
    requestChequeBookView.setOnClickListener(null);
    requestChequeBookView = null;
  }
}
