package app.di;

import W6.b_2;
import co.dalvevel.izmb.ui.otc.BranchListActivity;

/**
 * Type argument ties this binding to BranchListActivity; Factory matches it.
 */
public abstract interface BranchListMembersInjector extends b_2<BranchListActivity> {

    interface Factory extends b_2.a_2<BranchListActivity> {
    }
}
