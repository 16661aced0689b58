package co.dalvevel.izmb.ui.otc;

import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.ui.common.BaseActivity_ViewBinding;

public class BranchListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BranchListActivity target;

  /**
   * Assigns the activity's search and list fields from views found by id in source. setupViews
   * uses both right after binding.
   */
  public BranchListActivity_ViewBinding(BranchListActivity target, View source) {
    super(target, source);

    this.target = target;

    target.search = W.c_2.f(source, R.id.search, "field 'search'", SearchView.class);
    target.list = W.c_2.f(source, R.id.list, "field 'list'", RecyclerView.class);
  }
}
