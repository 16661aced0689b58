package app.di;

import co.dalvevel.izmb.ui.transfer.CardTransferActivity;

/**
 * Both interfaces must be typed to CardTransferActivity, or the binding mismatches.
 */
public interface CardTransferActivityInjector extends W6.b_2<CardTransferActivity> {

    interface CardTransferActivityBuilder extends W6.b_2.a_2<CardTransferActivity> {
    }
}
