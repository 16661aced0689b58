/*
 * Builds Room Migration objects, one for each step between consecutive schema versions from 1 up
 * to 18, each overriding migrate to run SQL, inserts or updates against the SupportSQLiteDatabase
 * that Room passes in. Factories that take a Context read strings, drawables or raw resources from
 * it. Several do this when the factory is called and capture the results in the anonymous
 * Migration, so migrate itself only touches the database. Room picks migrations by their start and
 * end versions, so declaration order plays no part, but a missing step would leave that upgrade
 * path without a migration.
 */
package app.database;

import androidx.sqlite.db.SupportSQLiteDatabase;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.db.entity.Bank;
import co.dalvevel.izmb.ui.tools.SectionBrowserActivity;

import app.helpers.ViewUtils;
import app.helpers.ShareUtils;
import app.helpers.ResourceUtils;

import androidx.room.migration.Migration;

// Schema and data migrations between database versions.
public class DatabaseMigrations {

    /**
     * Empties Calendar before handing the calender_init raw resource and the open database to
     * ResourceUtils.readRawResource, so rows from before the migration do not remain alongside
     * what that step loads.
     */
    public static Migration migration1To2(Context context) {
        return new Migration(1, 2) {
            @Override
            public void migrate(SupportSQLiteDatabase database) {
                database.execSQL("DELETE FROM Calendar");

                ResourceUtils.readRawResource(
                        database,
                        context,
                        R.raw.calender_init
                );
            }
        };
    }

    /**
     * Adds availableBalance to both BankAccount and BankCard. SQLite fills existing rows with the
     * column default, so no separate backfill statement is needed.
     */
    public static Migration migration2To3(Context context) {
        return new Migration(2, 3) {
            @Override
            public void migrate(SupportSQLiteDatabase database) {
                database.execSQL("ALTER TABLE BankAccount ADD availableBalance INTEGER DEFAULT .0");
                database.execSQL("ALTER TABLE BankCard ADD availableBalance INTEGER DEFAULT .0");
            }
        };
    }

    /**
     * Three banks are inserted with CONFLICT_IGNORE, so a row that clashes with an existing key or
     * unique constraint is skipped instead of aborting the migration. The fourth is applied only
     * as an update. Each row's logo is a drawable passed through ViewUtils.bitmapToPngBytes, and
     * each Bank is then turned into ContentValues by ResourceUtils.toContentValues.
     */
    public static Migration migration3To4(Context context) {
        return new Migration(3, 4) {
            @Override
            public void migrate(SupportSQLiteDatabase database) {
                // This bank's name is a literal, while the other three names come from string
                // resources through the Context.
                ContentValues noori = ResourceUtils.toContentValues(
                        new Bank(
                                "نور",
                                ViewUtils.bitmapToPngBytes(context, R.drawable.noor_ir1),
                                "#77C7C8",
                                "NOORIR",
                                null,
                                0L, 0L
                        )
                );

                database.insert("Bank", SQLiteDatabase.CONFLICT_IGNORE, noori);

                ContentValues bt = ResourceUtils.toContentValues(
                        new Bank(
                                context.getString(R.string.shina_bank),
                                ViewUtils.bitmapToPngBytes(context, R.drawable.bt_ir),
                                "#A31A05",
                                "BTOSIR",
                                null,
                                0L, 0L
                        )
                );

                database.insert("Bank", SQLiteDatabase.CONFLICT_IGNORE, bt);

                ContentValues bmji = ResourceUtils.toContentValues(
                        new Bank(
                                context.getString(R.string.mosaseseat_qhre_iman),
                                ViewUtils.bitmapToPngBytes(context, R.drawable.bmji_ir),
                                "#001B49",
                                "BMJIIR",
                                null,
                                0L, 0L
                        )
                );

                database.insert("Bank", SQLiteDatabase.CONFLICT_IGNORE, bmji);

                ContentValues irza = ResourceUtils.toContentValues(
                        new Bank(
                                context.getString(R.string.bank_al_taramomol),
                                ViewUtils.bitmapToPngBytes(context, R.drawable.irza_ir),
                                "#5613A2",
                                "IRZAIR",
                                null,
                                0L, 0L
                        )
                );

                // Writes irza's values over any row whose swiftCode is IRZAIR. When no row
                // matches, update affects zero rows and nothing is inserted, unlike the three
                // insert calls above.
                database.update("Bank", SQLiteDatabase.CONFLICT_REPLACE, irza, "swiftCode=?", new String[]{"IRZAIR"});
            }
        };
    }

    /**
     * Turns widget 16 off by setting active to 0. The row stays, so WidgetSection rows that point
     * to it remain valid.
     */
    public static Migration migration10To11() {
        return new Migration(10, 11) {
            @Override
            public void migrate(SupportSQLiteDatabase database) {
                database.execSQL("UPDATE Widget SET active=0 WHERE id=16");
            }
        };
    }

    /**
     * Adds two text columns with '' defaults, so existing accounts read back as an empty string
     * rather than null.
     */
    public static Migration migration4To5(Context context) {
        return new Migration(4, 5) {
            @Override
            public void migrate(SupportSQLiteDatabase database) {
                database.execSQL("ALTER TABLE BankAccount ADD personality varchar(255) DEFAULT ''");
                database.execSQL("ALTER TABLE BankAccount ADD authorizationRequirements varchar(255) DEFAULT ''");
            }
        };
    }

    /**
     * Deactivates widget 27. migration6To7 reactivates it, so a database upgraded straight from 5
     * to 7 ends with widget 27 active.
     */
    public static Migration migration5To6(Context context) {
        return new Migration(5, 6) {
            @Override
            public void migrate(SupportSQLiteDatabase database) {
                database.execSQL("UPDATE Widget SET active=0 WHERE id=27");
            }
        };
    }

    public static Migration migration6To7(Context context) {
        return new Migration(6, 7) {
            @Override
            public void migrate(SupportSQLiteDatabase database) {
                database.execSQL("UPDATE Widget SET active=1 WHERE id=27");
            }
        };
    }

    /**
     * Uses the same delete-then-load pattern as migration1To2 with calender_persian_init, so
     * nothing loaded by the version 2 step survives into version 8.
     */
    public static Migration migration7To8(Context context) {
        return new Migration(7, 8) {
            @Override
            public void migrate(SupportSQLiteDatabase database) {
                database.execSQL("DELETE FROM Calendar");

                ResourceUtils.readRawResource(
                        database,
                        context,
                        R.raw.calender_persian_init
                );
            }
        };
    }

    /**
     * Unlike the calendar steps, nothing is deleted first, so messege_init is loaded on top of
     * whatever rows already exist.
     */
    public static Migration migration8To9(Context context) {
        return new Migration(8, 9) {
            @Override
            public void migrate(SupportSQLiteDatabase database) {
                ResourceUtils.readRawResource(
                        database,
                        context,
                        R.raw.messege_init
                );
            }
        };
    }

    /**
     * Existing TransactionHistory rows get payId set to the '' default.
     */
    public static Migration migration9To10() {
        return new Migration(9, 10) {
            @Override
            public void migrate(SupportSQLiteDatabase database) {
                database.execSQL("ALTER TABLE TransactionHistory ADD payId text DEFAULT ''");
            }
        };
    }

    /**
     * The title is resolved from the string resource when the factory is called, not when migrate
     * runs. It is then spliced into the statement, giving UPDATE Widget SET title='<resolved
     * text>' WHERE id==12.
     */
    public static Migration migration14To15(Context context) {
        final String newWidgetTitle = context.getString(R.string.transfer_to_riyal_card);

        return new Migration(14, 15) {
            @Override
            public void migrate(SupportSQLiteDatabase database) {
                database.execSQL(String.format("UPDATE Widget SET title='%s' WHERE id==12;", newWidgetTitle));
            }
        };
    }

    /**
     * Deletes WidgetSection first, then Widget and Section, so the rows linking widgets to
     * sections go before the rows they refer to.
     */
    public static Migration migration16To17() {
        return new Migration(16, 17) {
            @Override
            public void migrate(SupportSQLiteDatabase database) {
                database.execSQL("DELETE FROM WidgetSection;");
                database.execSQL("DELETE FROM Widget;");
                database.execSQL("DELETE FROM Section;");
            }
        };
    }

    /**
     * Runs the same three deletes in the same order for the 17 to 18 step.
     */
    public static Migration migration17To18() {
        return new Migration(17, 18) {
            @Override
            public void migrate(SupportSQLiteDatabase database) {
                database.execSQL("DELETE FROM WidgetSection;");
                database.execSQL("DELETE FROM Widget;");
                database.execSQL("DELETE FROM Section;");
            }
        };
    }

    /**
     * All four statements are built when the factory runs. The title comes from a string resource,
     * the deep link is the SectionBrowserActivity intent for section 8 serialized by toUri(0), and
     * the icon URI comes from ShareUtils.resolveIconUri for ic_history. migrate then executes them
     * in the order written.
     */
    public static Migration migration13To14(Context context) {
        String sectionTitle = context.getString(R.string.loans);
        final String sectionDeepLink = SectionBrowserActivity.createIntent(context, 8L, sectionTitle).toUri(0);
        final String sectionIconResName = "ic_history";
        final String sectionIconUri = ShareUtils.resolveIconUri(context, sectionIconResName);

        // INSERT OR REPLACE overwrites an existing row with the same key, here Section 8 or Widget
        // 43, instead of failing with a constraint error.
        final String sectionInsert = String.format("INSERT OR REPLACE INTO Section VALUES (8, null, '%s', 0);", sectionTitle);
        final String sectionWidgetInsert = String.format("INSERT OR REPLACE INTO Widget VALUES (43, '%s', '%s', '%s', 0, 0, 0, 1);", sectionTitle, sectionIconUri, sectionDeepLink);
        // Links widget 43 to section 8. The following update also moves widgets 12 and 13 into
        // section 8, after the section row has been written.
        final String sectionWidgetSectionInsert = "INSERT OR REPLACE INTO WidgetSection VALUES (43, 2, 43, 8, 1);";
        final String sectionWidgetSectionUpdate = "UPDATE WidgetSection SET sectionId=8 WHERE widgetId IN (12, 13);";

        return new Migration(13, 14) {
            @Override
            public void migrate(SupportSQLiteDatabase database) {
                database.execSQL(sectionInsert);
                database.execSQL(sectionWidgetInsert);
                database.execSQL(sectionWidgetSectionInsert);
                database.execSQL(sectionWidgetSectionUpdate);
            }
        };
    }

    /**
     * The Context is held in a final local that the anonymous Migration captures. migrate only
     * passes R.raw.full_reset to ResourceUtils.readRawResource.
     */
    public static Migration migration15To16(Context context) {
        final Context ctx = context;

        return new Migration(15, 16) {
            @Override
            public void migrate(SupportSQLiteDatabase database) {
                ResourceUtils.readRawResource(database, ctx, R.raw.full_reset);
            }
        };
    }

    /**
     * Creates AccountPriority keyed by depositOrCard, with every column NOT NULL. IF NOT EXISTS
     * leaves an existing table as it is instead of raising an error.
     */
    public static Migration migration11To12() {
        return new Migration(11, 12) {
            @Override
            public void migrate(SupportSQLiteDatabase database) {
                database.execSQL("CREATE TABLE IF NOT EXISTS `AccountPriority` (`depositOrCard` TEXT NOT NULL, `priority` INTEGER NOT NULL, `isDefault` INTEGER NOT NULL, `type` TEXT NOT NULL, PRIMARY KEY(`depositOrCard`))");
            }
        };
    }

    /**
     * Deactivates widget 15 the same way migration10To11 handles widget 16.
     */
    public static Migration migration12To13() {
        return new Migration(12, 13) {
            @Override
            public void migrate(SupportSQLiteDatabase database) {
                database.execSQL("UPDATE Widget SET active=0 WHERE id=15");
            }
        };
    }
}
