/*
 * Provides two comparators that put directories before files and then order entries by lower-cased
 * name, ascending or descending. Also provides a FileFilter that selects entries by hidden status,
 * by whether directories are wanted, and by file extension.
 */
package app.helpers;

import android.content.Context;

import java.io.File;
import java.io.FileFilter;
import java.util.Arrays;
import java.util.Comparator;

public class FileListUtils {

    public FileListUtils(Context context) {
        this.context = context;
    }

    private Context context;

    /**
     * Comparing f2's directory flag with f1's puts directories first: if f1 is a directory and f2
     * is not, false.compareTo(true) is negative, so f1 sorts earlier. Ties fall back to the
     * lower-cased names.
     */
    private static int compareAscending(File f1, File f2) {
        int result = Boolean.valueOf(f2.isDirectory()).compareTo(f1.isDirectory());
        if (result == 0) result = f1.getName().toLowerCase().compareTo(f2.getName().toLowerCase());
        return result;
    }

    /**
     * Keeps directories before files; only the name order is reversed.
     */
    private static int compareDescending(File f1, File f2) {
        int result = Boolean.valueOf(f2.isDirectory()).compareTo(f1.isDirectory());
        if (result == 0) result = f2.getName().toLowerCase().compareTo(f1.getName().toLowerCase());
        return result;
    }

    public static Comparator<File> directoryFirstAscending = (f1, f2) -> compareAscending(f1, f2);
    public static Comparator<File> directoryFirstDescending = (f1, f2) -> compareDescending(f1, f2);

    public static class ExtensionFileFilter implements FileFilter {

        /**
         * A null extensions array accepts every regular file. Otherwise the text after the last
         * dot must exactly match an entry, without the dot and with case counting.
         */
        public ExtensionFileFilter(boolean dirs, boolean showHiddenFiles, String[] extensions) {
            showDirectories = dirs;
            showHidden = showHiddenFiles;
            this.extensions = extensions;
        }

        boolean showDirectories;
        boolean showHidden;
        String[] extensions;

        @Override
        public boolean accept(File file) {
            String fileExt = null;
            // An extension exists only when the path has a dot that is not its last character;
            // "/dir/photo.JPG" gives "JPG", which does not match "jpg".
            boolean fExt = file.getPath().lastIndexOf(".") > -1 && file.getPath().lastIndexOf(".") < file.getPath().length() - 1;
            if (fExt) {
                fileExt = file.getPath().substring(file.getPath().lastIndexOf(".") + 1);
            }
            boolean fShowHidden = showHidden;
            // A hidden entry is one whose name starts with a dot; when showHidden is true, every
            // entry passes this check.
            if (!showHidden) {
                fShowHidden = !file.getName().startsWith(".");
            }
            boolean fDir = false;
            if (file.isDirectory()) {
                if (showDirectories) {
                    fDir = true;
                }
            }
            boolean fFile = false;
            if (file.isFile()) {
                if (extensions == null || Arrays.asList(extensions).contains(fileExt)) {
                    fFile = true;
                }
            }

            // An entry that is neither a directory nor a regular file, including one that does not
            // exist, is rejected.
            return fShowHidden && (fDir || fFile);
        }

    }
}
