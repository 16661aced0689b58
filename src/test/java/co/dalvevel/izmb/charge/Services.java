package co.dalvevel.izmb.charge;

import android.app.Activity;
import android.content.Intent;

import co.dalvevel.izmb.StartApp;

/** How the charge screens are opened: as a tile of a card's services section. */
final class Services {
    private Services() {
    }

    /** From the bank tab, the card's details and the tile with this title among its services. */
    static Activity openFromCard(Activity main, String title) throws Exception {
        return StartApp.openService(StartApp.openRow(main, "5057-8510-2345-6780"), title);
    }

    /**
     * What a services tile does with no card chosen (WidgetViewHolder: the widget's intent, "source"
     * null), started from MainActivity.
     */
    static Activity openAsCardWidget(Activity main, Class<? extends Activity> screen, String pan) throws Exception {
        main.startActivity(new Intent(main, screen).putExtra("source", pan).putExtra("firstSelected", false));
        return StartApp.follow(main);
    }
}
