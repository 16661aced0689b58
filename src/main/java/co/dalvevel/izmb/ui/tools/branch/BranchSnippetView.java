/*
 * Empty LinearLayout subclass whose only constructor passes a null Context.
 */
package co.dalvevel.izmb.ui.tools.branch;

import android.widget.LinearLayout;

public class BranchSnippetView extends LinearLayout {

    protected BranchSnippetView() {
        super(null);
    }

}
