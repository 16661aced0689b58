package co.dalvevel.izmb.bank;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import co.dalvevel.izmb.StartApp;
import co.dalvevel.izmb.stub.BankServer;

/** The bank tab as a logged-in customer (rezaei) reaches it, and the toast and waits its tests share. */
final class BankTab {
    private BankTab() {
    }

    /** Registers, logs in to the bank and opens the bank tab's deposits page; returns MainActivity. */
    static Activity open(BankServer server) throws Exception {
        // FileProvider keeps each authority's roots in a static map, which outlives a test's
        // data directory on this host (one process for many tests); a phone starts afresh
        java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
        Activity main = StartApp.bankLogin(StartApp.register(server), "rezaei", "Rz@12345");
        // the deposits page, once it lists the customer's card (scrolled to)
        StartApp.row(main, "5057-8510-2345-6780");
        return main;
    }

    /** The text of the last toast (the app's CustomToast shows its own view). */
    static String toast() {
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        return toast == null ? null : ((android.widget.TextView) toast.getView().findViewById(android.R.id.message)).getText().toString();
    }

    static void settleQuick() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper for a while (answers from the stand-in arrive on other threads). */
    static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }
}
