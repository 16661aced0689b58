/*
 * Builds the app's Room database with its migration chain and a create callback that runs three
 * raw seed scripts. It then checks that the seeded calendar rows, and the bank rows written
 * through the DAO, read back. open produces the database, and await turns a LiveData query into a
 * plain value by observing it and pumping the Robolectric main looper. The test uses them in that
 * order and closes the database at the end.
 */
package co.dalvevel.izmb.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.database.DatabaseMigrations;
import app.helpers.ResourceUtils;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.db.entity.Bank;
import co.dalvevel.izmb.db.entity.Calendar;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The app's database, built as app.di.DatabaseModule builds it, with its seed scripts and DAOs. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MyDatabaseTest {

    // DatabaseModule's builder, less the SQLCipher open-helper factory (no native SQLCipher on the
    // JVM) and with main-thread queries allowed so the test can call the DAOs directly.
    private static MyDatabase open(Application application) {
        // The migrations run only when an existing file has an older schema version. A newly
        // created file is built at the current version and goes to the onCreate callback instead.
        return Room.databaseBuilder(application, MyDatabase.class, "izmb.db")
                .addMigrations(
                        DatabaseMigrations.migration1To2(application),
                        DatabaseMigrations.migration2To3(application),
                        DatabaseMigrations.migration3To4(application),
                        DatabaseMigrations.migration4To5(application),
                        DatabaseMigrations.migration5To6(application),
                        DatabaseMigrations.migration6To7(application),
                        DatabaseMigrations.migration7To8(application),
                        DatabaseMigrations.migration8To9(application),
                        DatabaseMigrations.migration9To10(),
                        DatabaseMigrations.migration10To11(),
                        DatabaseMigrations.migration11To12(),
                        DatabaseMigrations.migration12To13(),
                        DatabaseMigrations.migration13To14(application),
                        DatabaseMigrations.migration14To15(application),
                        DatabaseMigrations.migration15To16(application),
                        DatabaseMigrations.migration16To17(),
                        DatabaseMigrations.migration17To18()
                ).fallbackToDestructiveMigration()
                .allowMainThreadQueries()
                .addCallback(new RoomDatabase.Callback() {
                    @Override
                    public void onCreate(SupportSQLiteDatabase db) {
                        // Room opens the file lazily, so this callback and its seed scripts run on
                        // the first DAO access, not during build.
                        super.onCreate(db);
                        // The three scripts are applied in a fixed order to the handle Room passes
                        // in, so rows from a later script land after those of an earlier one.
                        ResourceUtils.readRawResource(db, application, R.raw.init1);
                        ResourceUtils.readRawResource(db, application, R.raw.init2);
                        ResourceUtils.readRawResource(db, application, R.raw.init3);
                    }
                })
                .build();
    }

    /**
     * The observer writes each emitted value into a one-element array, since a lambda cannot
     * assign a local variable.
     */
    private static <T> T await(LiveData<T> liveData) throws InterruptedException {
        Object[] value = new Object[1];
        liveData.observeForever(v -> value[0] = v);
        // The loop polls up to 250 times, each a 20 ms sleep plus a main-looper idle, so it waits
        // about 5 s at most. The idle lets Room's main-thread delivery reach the observer. A first
        // emission of null keeps the loop waiting, and a timeout returns null.
        for (int i = 0; i < 250 && value[0] == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The array holds Object, so the cast back to T is unchecked.
        @SuppressWarnings("unchecked") T result = (T) value[0];
        return result;
    }

    @Test
    public void seedScriptsAndDaoWritesAreReadBack() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        MyDatabase database = open(application);

        List<Calendar> days = await(database.calendarDao().getCalendars());
        assertNotNull(days);
        // The 35 rows and 28 holidays are what the seed scripts contain. The holiday count sums
        // getIsHoliday as a number, so each holiday row must store exactly 1.
        assertEquals(35, days.size());
        boolean nowruz = false;
        int holidays = 0;
        for (Calendar day : days) {
            holidays += day.getIsHoliday();
            // The result is OR-ed over all rows, so one row with this date and event text is
            // enough.
            nowruz |= day.getYear() == 1405 && day.getMonth() == 1 && day.getDay() == 1 && "عید نوروز".equals(day.getEvent());
        }
        assertTrue(nowruz);
        assertEquals(28, holidays);

        // With allowMainThreadQueries these writes run synchronously on the test thread.
        database.bankDao().insert(new Bank("ایران زمین", null, "#5613A2", "IRZAIR", null, 0L, 0L));
        database.bankDao().insert(new Bank("ملی", null, "#FCF06F", "MELIIR", null, 0L, 0L));
        assertEquals(2, database.bankDao().count());
        Bank irzair = database.bankDao().findIrzair();
        assertEquals("ایران زمین", irzair.getName());
        // The rows are compared by generated id, not object identity, because each DAO call
        // returns a new entity.
        assertEquals(irzair.getId(), database.bankDao().findCurrent().getId());
        // The lookup by code must return the second bank inserted, not the first.
        assertEquals("#FCF06F", database.bankDao().findBySwiftCode("MELIIR").getColor());
        database.close();
    }
}
