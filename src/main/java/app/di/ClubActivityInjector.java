package app.di;

import co.dalvevel.izmb.ui.more.ClubActivity;

/**
 * Both interfaces must be typed to ClubActivity, or the binding mismatches.
 */
public interface ClubActivityInjector extends W6.b_2<ClubActivity> {

    interface ClubActivityBuilder extends W6.b_2.a_2<ClubActivity> {
    }
}
