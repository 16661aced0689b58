package co.dalvevel.izmb.ui.tools.branch;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import co.dalvevel.izmb.R;

public class BranchSnippetView_ViewBinding implements Unbinder {

  public BranchSnippetView_ViewBinding(BranchSnippetView target, View source) {
    TextView title = Utils.findRequiredViewAsType(source, R.id.txt_branch_name, "field 'title'", TextView.class);
    // BranchSnippetView has no field for this view, so binding always fails here.
    throw null;
  }

  /**
   * There is nothing to clear: the constructor stores no references before it throws.
   */
  @Override
  public void unbind() {
  }
}
