package co.dalvevel.izmb.more;

import static co.dalvevel.izmb.StartApp.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import calendar.CalendarDate;

import co.dalvevel.izmb.AppTest;
import co.dalvevel.izmb.MainActivity;
import co.dalvevel.izmb.R;
import co.dalvevel.izmb.StartApp;
import co.dalvevel.izmb.service.IranZaminMessagingService;
import co.dalvevel.izmb.ui.more.ClubActivity;
import co.dalvevel.izmb.ui.more.HelpActivity;
import co.dalvevel.izmb.ui.more.NotificationsActivity;
import co.dalvevel.izmb.widget.MyNumberPicker;
import co.dalvevel.izmb.widget.MyRecipientWidget;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The more tab and the screens its widgets open, against the bank server stand-in. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MoreTest extends AppTest {
    /**
     * The registered mobile number under which server.bank() stores destinations; the assertions
     * read the server's state through it.
     */
    private static final String MOBILE = "09121234567";

    /**
     * Resolves a string resource through the application context, so the static helpers and the
     * tests can use it whichever activity is open.
     */
    private static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /**
     * Ten rounds of draining the main looper, with 20 ms sleeps between them (about 200 ms in
     * all), give work finishing on other threads time to post back and be run; a single idle only
     * runs what is already queued.
     */
    private static void idle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void theMoreTabListsItsServicesAndOpensHelpAndAboutUs() throws Exception {
        Activity main = StartApp.register(server);
        MoreTab.open(main);
        // waitForText polls, so a tile that appears only after the tab switch has laid out is
        // still found.
        for (int title : new int[]{R.string.destinations, R.string.notifications, R.string.settings, R.string.calendar})
            assertTrue(StartApp.waitForText(main, text(title)));

        Activity help = StartApp.tapWidget(main, text(R.string.help));
        assertEquals(HelpActivity.class, help.getClass());
        // Matching a 20-character prefix is enough to show the help text loaded; substring would
        // throw if that text were shorter than 20 characters.
        assertTrue(StartApp.waitForText(help, text(R.string.help_text).substring(0, 20)));

        // about us shows the app's own version (its manifest's) and the latest the stand-in announces
        Activity about = StartApp.tapWidget(main, text(R.string.about_us));
        // The first check passes the version code as the string "1", the second as the int 1,
        // matching each resource's format arguments.
        assertTrue(StartApp.waitForText(about, about.getString(R.string.app_version_value, "1.0.0", "1")));
        assertTrue(StartApp.waitForText(about, about.getString(R.string.latest_version_info, "1.0.0", 1)));
    }

    @Test
    public void aThemeChosenInSettingsRestartsTheAppInIt() throws Exception {
        Activity main = StartApp.register(server);
        MoreTab.open(main);
        Activity settings = StartApp.tapWidget(main, text(R.string.settings));
        Activity themes = StartApp.tapWidget(settings, text(R.string.themes));
        ListView list = themes.findViewById(android.R.id.list);
        // Position 1 is the second theme in the list, which the check below expects to be
        // AppThemePurple; the item id is taken from the list so the click listener gets consistent
        // arguments.
        list.performItemClick(list.getChildAt(1), 1, list.getItemIdAtPosition(1));
        idle();

        // Picking a theme finishes the running MainActivity and starts a new one; follow picks
        // that up from the themes screen, and its theme resource shows the choice took effect.
        assertTrue(main.isFinishing());
        Activity restarted = StartApp.follow(themes);
        assertEquals(MainActivity.class, restarted.getClass());
        assertEquals(R.style.AppThemePurple, restarted.getThemeResId());
    }

    @Test
    public void aServiceHiddenInShortcutsLeavesTheBankServices() throws Exception {
        Activity main = StartApp.register(server);
        // Seeing the card transfer tile before the change proves its later absence comes from the
        // shortcut setting.
        assertTrue(StartApp.waitForText(main, text(R.string.card_transfer)));
        MoreTab.open(main);
        Activity settings = StartApp.tapWidget(main, text(R.string.settings));
        Activity shortcuts = StartApp.tapWidget(settings, text(R.string.shortcuts));
        ListView sections = shortcuts.findViewById(android.R.id.list);
        // The search has no bound, so it relies on the bills section being in the list; getChildAt
        // with the same index further on assumes the list is not scrolled, so child index equals
        // position.
        int bills = 0;
        while (!sections.getItemAtPosition(bills).toString().equals(text(R.string.bills)))
            bills++;
        sections.performItemClick(sections.getChildAt(bills), bills, sections.getItemIdAtPosition(bills));
        Activity section = StartApp.follow(shortcuts);
        assertTrue(StartApp.waitForText(section, text(R.string.card_transfer)));
        ((android.widget.CheckBox) MoreTab.find(section.getWindow().getDecorView(), text(R.string.card_transfer))).setChecked(false);
        // Saving through the options menu finishes the section screen and shows the success toast.
        shadowOf(section).clickMenuItem(R.id.action_save);
        idle();

        assertTrue(section.isFinishing());
        assertEquals(text(R.string.more_shortcuts_update_success), toast());
        // Back on the bank tab, only the unchecked service disappears; deposit transfer staying
        // shows the other services are kept.
        main.<com.google.android.material.bottomnavigation.BottomNavigationView>findViewById(R.id.bottom_navigation).setSelectedItemId(R.id.bank);
        StartApp.waitFor(() -> MoreTab.find(main.getWindow().getDecorView(), text(R.string.card_transfer)) == null);
        assertNull(MoreTab.find(main.getWindow().getDecorView(), text(R.string.card_transfer)));
        assertNotNull(MoreTab.find(main.getWindow().getDecorView(), text(R.string.deposit_transfer)));
    }

    @Test
    public void destinationsAddedEditedAndDeletedAreKeptInStepWithTheServer() throws Exception {
        Activity main = StartApp.register(server);
        MoreTab.open(main);
        Activity destinations = StartApp.tapWidget(main, text(R.string.destinations));

        // add a card destination
        destinations.findViewById(R.id.btn_add).performClick();
        // follow returns the add-destination screen that the add button started.
        Activity add = StartApp.follow(destinations);
        add.<EditText>findViewById(R.id.title_text).setText("کارت برادر");
        MyRecipientWidget recipient = add.findViewById(R.id.recipient_text);
        recipient.setRecipientType("CARD");
        recipient.setText("5057851134567897");
        // the slider's position 1 is a card
        add.<co.dalvevel.izmb.widget.CustomSlider>findViewById(R.id.discreteSlider).setPosition(1);
        // The screen finishes only after saving, so waiting on isFinishing, then checking the
        // server and the list, shows the entry reached both.
        shadowOf(add).clickMenuItem(R.id.menu_next_arrow);
        StartApp.waitFor(add::isFinishing);
        assertTrue(add.isFinishing());
        assertTrue(server.bank().destinations(MOBILE).contains("کارت برادر"));
        assertTrue(StartApp.waitForText(destinations, "کارت برادر"));

        // edit its title from the row's menu
        row(destinations, "کارت برادر").performClick();
        AlertDialog actions = (AlertDialog) ShadowDialog.getLatestDialog();
        // Index 1 in the row's action list is edit; the delete step below uses index 2.
        actions.getListView().performItemClick(null, 1, 1);
        Activity edit = StartApp.follow(destinations);
        edit.<EditText>findViewById(R.id.title_text).setText("کارت علی");
        shadowOf(edit).clickMenuItem(R.id.menu_next_arrow);
        StartApp.waitFor(edit::isFinishing);
        assertTrue(server.bank().destinations(MOBILE).contains("کارت علی"));
        assertTrue(StartApp.waitForText(destinations, "کارت علی"));

        // delete it from the row's menu, confirming
        row(destinations, "کارت علی").performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 2, 2);
        // Idling lets the confirmation dialog open after delete is chosen, so getLatestDialog
        // returns it rather than the action list.
        idle();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(android.R.id.button1).performClick();
        // The server's destinations for the number compare equal to "[]" once the only entry is
        // deleted.
        StartApp.waitFor(() -> !server.bank().destinations(MOBILE).contains("5057851134567897"));
        assertEquals("[]", server.bank().destinations(MOBILE));
        StartApp.waitFor(() -> MoreTab.find(destinations.getWindow().getDecorView(), "کارت علی") == null);
        assertNull(MoreTab.find(destinations.getWindow().getDecorView(), "کارت علی"));
    }

    /**
     * Walks up from the view showing the title until its parent is a RecyclerView, returning the
     * whole row so a click reaches the row's own listener; it throws if the title is not shown or
     * has no RecyclerView ancestor.
     */
    private static android.view.View row(Activity activity, String title) {
        android.view.View view = MoreTab.find(activity.getWindow().getDecorView(), title);
        while (!(view.getParent() instanceof RecyclerView))
            view = (android.view.View) view.getParent();
        return view;
    }

    @Test
    public void destinationsSavedWithSyncOffReachTheServerWhenSyncIsTurnedOn() throws Exception {
        Activity main = StartApp.register(server);
        MoreTab.open(main);
        Activity settings = StartApp.tapWidget(main, text(R.string.settings));
        Activity sync = StartApp.tapWidget(settings, text(R.string.destinations_sync));
        // Sync starts on; tapping the card around the switch, not the switch itself, toggles it
        // off.
        SwitchCompat syncSwitch = sync.findViewById(R.id.switchSyncDestinations);
        assertTrue(syncSwitch.isChecked());
        sync.findViewById(R.id.cardSync).performClick();
        assertFalse(syncSwitch.isChecked());

        Activity destinations = StartApp.tapWidget(main, text(R.string.destinations));
        destinations.findViewById(R.id.btn_add).performClick();
        Activity add = StartApp.follow(destinations);
        add.<EditText>findViewById(R.id.title_text).setText("موبایل مادر");
        // Slider position 2 is paired with the MOBILE recipient type, as position 1 is with CARD.
        add.<co.dalvevel.izmb.widget.CustomSlider>findViewById(R.id.discreteSlider).setPosition(2);
        MyRecipientWidget recipient = add.findViewById(R.id.recipient_text);
        recipient.setRecipientType("MOBILE");
        recipient.setText("09351112233");
        shadowOf(add).clickMenuItem(R.id.menu_next_arrow);
        idle();
        assertTrue(add.isFinishing());
        // With sync off the saved destination stays on the phone: the server still has none.
        assertEquals("[]", server.bank().destinations(MOBILE));

        Activity syncAgain = StartApp.tapWidget(settings, text(R.string.destinations_sync));
        // Turning sync back on sends the destinations saved meanwhile, and the sync screen
        // finishes once that is done, so the wait on isFinishing precedes the server check.
        syncAgain.findViewById(R.id.cardSync).performClick();
        StartApp.waitFor(syncAgain::isFinishing);
        assertTrue(syncAgain.isFinishing());
        assertTrue(server.bank().destinations(MOBILE).contains("09351112233"));
    }

    @Test
    public void messagesAreFilteredByCategoryAndTheNewsShow() throws Exception {
        Activity main = StartApp.register(server);
        MoreTab.open(main);
        AppCompatActivity notifications = (AppCompatActivity) StartApp.tapWidget(main, text(R.string.notifications));
        assertEquals(NotificationsActivity.class, notifications.getClass());
        // both messages the bank keeps for the customer
        assertTrue(StartApp.waitForText(notifications, text(R.string.notif_plain)));
        // "150" is part of the second message's text, the one that survives the filter below.
        assertTrue(StartApp.waitForText(notifications, "150"));

        // Category code 1 removes the plain message and keeps the "150" one.
        filterMessages(notifications, 1);
        StartApp.waitFor(() -> MoreTab.find(notifications.getWindow().getDecorView(), text(R.string.notif_plain)) == null);
        assertNull(MoreTab.find(notifications.getWindow().getDecorView(), text(R.string.notif_plain)));
        assertTrue(StartApp.waitForText(notifications, "150"));

        // no message of the chapar category: the list says so
        filterMessages(notifications, 4);
        // The first fragment is the messages page; its empty-list text is polled until shown
        // because the filtered reply arrives asynchronously.
        android.view.View none = notifications.getSupportFragmentManager().getFragments().get(0).requireView().findViewById(R.id.tv_no_history);
        StartApp.waitFor(none::isShown);
        assertTrue(none.isShown());

        // Pager page 1 holds the news.
        notifications.<ViewPager>findViewById(R.id.pager).setCurrentItem(1);
        assertTrue(StartApp.waitForText(notifications, "ساعات کار شعب در ایام نوروز"));
    }

    /** Picks the category with this code in the messages' filter sheet. */
    private static void filterMessages(AppCompatActivity notifications, int category) throws Exception {
        // The sheet is a child fragment of the messages fragment, so it is looked up in that
        // fragment's child manager, not the activity's; idling first lets it and its dialog be
        // created.
        notifications.findViewById(R.id.btn_filter).performClick();
        idle();
        Fragment messages = notifications.getSupportFragmentManager().getFragments().get(0);
        DialogFragment filter = (DialogFragment) messages.getChildFragmentManager().findFragmentByTag("FilterSheet");
        // The number picker's value selects the category by code, and the positive button applies
        // it.
        filter.getDialog().<MyNumberPicker>findViewById(R.id.np_type).setValue(category);
        filter.getDialog().findViewById(android.R.id.button1).performClick();
    }

    @Test
    public void aPushMessageShowsANotificationThatOpensTheMessages() throws Exception {
        Activity main = StartApp.register(server);
        // The bundle follows Firebase's message keys, with gcm.n.body as the text the notification
        // shows.
        Bundle push = new Bundle();
        push.putString("gcm.n.e", "1");
        push.putString("gcm.n.body", "۱۵۰ امتیاز باشگاه دریافت کردید");
        push.putString("google.message_id", "m-1");
        // Robolectric creates the service and onMessageReceived is called directly, with no real
        // delivery.
        Robolectric.buildService(IranZaminMessagingService.class).create().get()
                .onMessageReceived(new RemoteMessage(push));

        NotificationManager manager = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("۱۵۰ امتیاز باشگاه دریافت کردید", shadowOf(notification).getContentText().toString());

        // The saved intent of the notification's PendingIntent is what a tap would start; building
        // NotificationsActivity from it checks that it opens the messages.
        Intent opened = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(NotificationsActivity.class.getName(), opened.getComponent().getClassName());
        Activity notifications = Robolectric.buildActivity(NotificationsActivity.class, opened).setup().get();
        assertTrue(StartApp.waitForText(notifications, text(R.string.notif_plain)));
    }

    @Test
    public void aCustomersOwnEventIsAddedToTheCalendarAndDeleted() throws Exception {
        Activity main = StartApp.register(server);
        MoreTab.open(main);
        AppCompatActivity calendar = (AppCompatActivity) StartApp.tapWidget(main, text(R.string.calendar));

        // the app's own events: Bahman 22nd, 1405 is a holiday
        CalendarDate today = new CalendarDate(System.currentTimeMillis());
        // The month difference counted as year*12+month; for example, a today of 1404 month 3
        // gives 16871 - 16851 = 20 taps on next, and a negative result taps previous instead.
        int months = 1405 * 12 + 11 - (today.getYear() * 12 + today.getMonth());
        for (int i = 0; i < Math.abs(months); i++) {
            // Idling after each tap lets the new month render before the next one.
            calendar.findViewById(months > 0 ? R.id.include_nav_next : R.id.include_nav_prev).performClick();
            idle();
        }
        tapDay(calendar.findViewById(R.id.calendar_view), 1405, 11, 22);
        assertTrue(StartApp.waitForText(calendar, "پیروزی انقلاب اسلامی"));

        // an event needs a name
        shadowOf(calendar).clickMenuItem(R.id.action_create_custom_event);
        // The custom-event dialog is found by tag; a positive tap with no name shows the
        // illegal-event toast and leaves it open, so the same dialog is reused.
        idle();
        DialogFragment dialog = (DialogFragment) calendar.getSupportFragmentManager().findFragmentByTag("CalendarEventTypeCustomDialogFragment");
        dialog.getDialog().findViewById(android.R.id.button1).performClick();
        idle();
        assertEquals(text(R.string.all_illegal_event), toast());

        // MoreTab.find compares text exactly, so finding the name without its surrounding spaces
        // shows the app trims it before saving.
        dialog.getDialog().<EditText>findViewById(R.id.et_event).setText("  تولد مادر ");
        dialog.getDialog().findViewById(android.R.id.button1).performClick();
        assertTrue(StartApp.waitForText(calendar, "تولد مادر"));
        assertEquals(text(R.string.custom_event_save_success), toast());

        // a tap on the day's event opens it with a delete button, which asks first
        row(calendar, "تولد مادر").performClick();
        idle();
        DialogFragment event = (DialogFragment) calendar.getSupportFragmentManager().findFragmentByTag("CustomEventDeleteDialog");
        event.getDialog().findViewById(android.R.id.button3).performClick();
        idle();
        DialogFragment confirm = (DialogFragment) calendar.getSupportFragmentManager().findFragmentByTag("CustomEventDialog");
        confirm.getDialog().findViewById(android.R.id.button1).performClick();
        StartApp.waitFor(() -> MoreTab.find(calendar.getWindow().getDecorView(), "تولد مادر") == null);
        assertNull(MoreTab.find(calendar.getWindow().getDecorView(), "تولد مادر"));
        assertEquals(text(R.string.custom_event_deleted), toast());
    }

    /** Taps a day of the shown month in the calendar's grid (seven columns from Saturday, right to left, under a row of week days). */
    private static void tapDay(android.view.View grid, int year, int month, int day) throws Exception {
        java.util.Calendar first = java.util.Calendar.getInstance();
        first.setTime(new CalendarDate(year, month, 1));
        // DAY_OF_WEEK runs Sunday=1 to Saturday=7, so % 7 makes Saturday 0 and Friday 6, giving
        // the first day's column in a Saturday-first week; adding day - 1 gives the cell. If the
        // 1st is a Tuesday, day 22 is cell 3 + 21 = 24: row 3, column 3.
        int cell = first.get(java.util.Calendar.DAY_OF_WEEK) % 7 + day - 1;
        // Columns run right to left, so x is measured from the right edge to the column's centre;
        // for column 3 that is width minus 3.5 column widths.
        float x = grid.getWidth() - (cell % 7 + 0.5f) * grid.getWidth() / 7f;
        // Rows are a seventh of the height; the extra 1 skips the week-day header and 0.5 centres
        // the row, so row 3 sits at 4.5/7 of the height.
        float y = (cell / 7 + 1.5f) * grid.getHeight() / 7f;
        // A single ACTION_UP at the cell is what the grid reacts to here; no ACTION_DOWN is sent.
        grid.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    @Test
    public void theClubShowsTheCustomersScoresAndOpensItsLinks() throws Exception {
        // Registration still sets up the customer whose scores the club shows, though the main
        // activity isn't used.
        StartApp.register(server);
        // widget 17 (the club) is seeded inactive, so no tile opens it: its own intent does
        Activity club = Robolectric.buildActivity(ClubActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ClubActivity.class)).setup().get();
        assertTrue(StartApp.waitForText(club, "1200"));
        assertTrue(StartApp.waitForText(club, "1002345"));

        row(club, "قوانین باشگاه مشتریان").performClick();
        // The link starts an ACTION_VIEW activity; getNextStartedActivity reads its intent without
        // launching anything.
        Intent link = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertTrue(link.getDataString().endsWith("Ghanoon_Club.pdf"));
    }

    @Test
    public void aDestinationNeedsANumberATitleAndAValidNumberOfItsKindAndIsSavedOnce() throws Exception {
        Activity main = StartApp.register(server);
        MoreTab.open(main);
        Activity destinations = StartApp.tapWidget(main, text(R.string.destinations));
        destinations.findViewById(R.id.btn_add).performClick();
        Activity add = StartApp.follow(destinations);
        EditText title = add.findViewById(R.id.title_text);
        MyRecipientWidget recipient = add.findViewById(R.id.recipient_text);
        co.dalvevel.izmb.widget.CustomSlider kind = add.findViewById(R.id.discreteSlider);

        // Each submission shows the toast of the first failed check, in this order: missing
        // number, missing title, invalid card, invalid mobile.
        kind.setPosition(1);
        recipient.setRecipientType("CARD");
        shadowOf(add).clickMenuItem(R.id.menu_next_arrow);
        assertEquals(text(R.string.err_empty_destination), toast());

        recipient.setText("5057851134567890");
        shadowOf(add).clickMenuItem(R.id.menu_next_arrow);
        assertEquals(text(R.string.err_empty_destination_title), toast());

        title.setText("کارت");
        shadowOf(add).clickMenuItem(R.id.menu_next_arrow);
        // This card number differs from the one accepted in the other destinations test only in
        // its last digit.
        assertEquals(text(R.string.err_invalid_card_number), toast());

        kind.setPosition(2);
        recipient.setRecipientType("MOBILE");
        // Seven digits are too few for a mobile number.
        recipient.setText("0935111");
        shadowOf(add).clickMenuItem(R.id.menu_next_arrow);
        assertEquals(text(R.string.err_invalid_mobile_number), toast());

        recipient.setText("09351112233");
        shadowOf(add).clickMenuItem(R.id.menu_next_arrow);
        StartApp.waitFor(add::isFinishing);
        assertTrue(server.bank().destinations(MOBILE).contains("09351112233"));

        // The same number under a different title is refused with err_destination_exist and the
        // screen stays open, so the duplicate check goes by number.
        destinations.findViewById(R.id.btn_add).performClick();
        Activity again = StartApp.follow(destinations);
        again.<EditText>findViewById(R.id.title_text).setText("دوباره");
        again.<co.dalvevel.izmb.widget.CustomSlider>findViewById(R.id.discreteSlider).setPosition(2);
        again.<MyRecipientWidget>findViewById(R.id.recipient_text).setRecipientType("MOBILE");
        again.<MyRecipientWidget>findViewById(R.id.recipient_text).setText("09351112233");
        shadowOf(again).clickMenuItem(R.id.menu_next_arrow);
        assertEquals(text(R.string.err_destination_exist), toast());
        assertFalse(again.isFinishing());
    }
}
