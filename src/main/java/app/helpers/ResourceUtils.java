/*
 * Helpers for seeding a SQLite database: one runs SQL stored in a raw resource, the other turns a
 * Bank into column-keyed ContentValues.
 */
package app.helpers;

import android.content.ContentValues;
import android.content.Context;

import androidx.sqlite.db.SupportSQLiteDatabase;

import co.dalvevel.izmb.db.entity.Bank;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class ResourceUtils {

    public static void readRawResource(SupportSQLiteDatabase database, Context context, int res) {
        try (InputStream inputStream = context.getResources().openRawResource(res);
             BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream))) {
            StringBuilder script = new StringBuilder();

            // Lines are joined without separators, so "SELECT 1\nFROM t" becomes "SELECT 1FROM t";
            // each line must end with whitespace or punctuation that keeps tokens apart. The whole
            // text goes to a single execSQL call.
            while (bufferedReader.ready()) {
                script.append(bufferedReader.readLine());
            }

            database.execSQL(script.toString());

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Keys must match the bank table's column names exactly.
     */
    public static ContentValues toContentValues(Bank bank) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("name", bank.getName());
        contentValues.put("logo", bank.getLogo());
        contentValues.put("color", bank.getColor());
        contentValues.put("swiftCode", bank.getSwiftCode());
        contentValues.put("minPaya", bank.getMinPaya());
        contentValues.put("maxPaya", bank.getMaxPaya());
        return contentValues;

    }
}
