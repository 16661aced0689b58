package app.di;

import co.dalvevel.izmb.ui.otc.VirtualBranchActivity;

/**
 * The outer and nested type arguments must both stay VirtualBranchActivity.
 */
public interface VirtualBranchActivityInjector extends W6.b_2<VirtualBranchActivity> {

    interface VirtualBranchActivityBuilder extends W6.b_2.a_2<VirtualBranchActivity> {
    }
}
