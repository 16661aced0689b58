/*
 * Decodes Base64 text using Android's default flags and writes the bytes to the given file,
 * replacing any content it already had.
 */
package app.helpers;

import android.util.Base64;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class Base64FileWriter {

    public static void writeBase64ToFile(
            File file,
            String data
    ) throws IOException {
        byte[] bytes = Base64.decode(data, Base64.DEFAULT);
        FileOutputStream outputStream = new FileOutputStream(file);
        outputStream.write(bytes);
        outputStream.flush();
        outputStream.close();
    }

}
