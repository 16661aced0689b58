/*
 * Lists directory entries, either synchronously or on a background thread, and reads CSV content
 * from a content URI into rows of strings. Directory listings are filtered and sorted, and can
 * record the listed path under the "last.path" preference that getLastPath reads back. The
 * asynchronous listing reuses the synchronous one through listFilesSorted and posts its list or
 * its error into LiveData. readCsv validates column and row counts and signals bad input by
 * throwing.
 */
package app.repository;

import android.content.ContentResolver;
import android.net.Uri;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.helpers.FileListUtils;
import app.helpers.PreferenceStore;

import co.dalvevel.izmb.model.LiveResponse;
import co.dalvevel.izmb.model.LiveResponseStatus;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileFilter;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import io.reactivex.Observable;

import io.reactivex.schedulers.Schedulers;

public class FileRepository {

    private final FileListUtils fileListUtils;
    private final PreferenceStore preferences;
    private final ContentResolver contentResolver;

    public FileRepository(FileListUtils fileListUtils, PreferenceStore preferences, ContentResolver contentResolver) {
        this.fileListUtils = fileListUtils;
        this.preferences = preferences;
        this.contentResolver = contentResolver;
    }

    /**
     * An untyped wrapper over listFiles, used as the callable for the background listing.
     */
    private List listFilesSorted(String path, Comparator<File> comparator, FileFilter fileFilter, boolean rememberPath) {
        return listFiles(path, comparator, fileFilter, rememberPath);
    }

    /**
     * postValue is used instead of setValue because these helpers run on the io scheduler thread.
     */
    private static void postFiles(MutableLiveData<LiveResponse<List<File>>> result, List files){
        result.postValue(LiveResponse.of(files));
    }

    private static void postError(MutableLiveData<LiveResponse<List<File>>> result, Throwable e){
        result.postValue(LiveResponse.of(e));
    }

    public String getLastPath() {
        return preferences.getString("last.path");
    }

    /**
     * File.listFiles returns null when the path is not a readable directory, and that case yields
     * an empty list rather than an error. The path is still stored when rememberPath is true, even
     * if nothing was listed.
     */
    public List<File> listFiles(String path, Comparator<File> comparator, FileFilter fileFilter, boolean rememberPath) {
        List<File> fileList = new ArrayList<>();

        File file = new File(path);
        // A null fileFilter accepts every entry.
        File[] files = file.listFiles(fileFilter);


        if (files != null) {
            Arrays.sort(files, comparator);
            fileList.addAll(Arrays.asList(files));
        }

        if ( rememberPath) {
            preferences.putString("last.path", path);
        }

        return fileList;
    }

    public LiveData<LiveResponse<List<File>>> listFilesAsync(String path, Comparator<File> comparator, FileFilter fileFilter, boolean rememberPath) {
        MutableLiveData<LiveResponse<List<File>>> result = new MutableLiveData<>();
        // Because this uses setValue, listFilesAsync must be called on the main thread.
        result.setValue(LiveResponse.of(LiveResponseStatus.IN_PROGRESS));

        // The subscription is not kept, so the listing cannot be cancelled and runs to completion
        // on an io thread.
        Observable
                .fromCallable(() -> listFilesSorted(path,comparator,fileFilter,rememberPath))
                .subscribeOn(Schedulers.io())
                .subscribe(files -> postFiles(result,files),e -> postError(result,e));
        return result;
    }

    /**
     * Setting any of the four limits to -1 disables that check. Rows are counted after the header
     * is skipped and blank lines are dropped; for example, with minRows 1, a file holding only a
     * header throws "invalid file".
     */
    public List<List<String>> readCsv(Uri uri, int maxColumns, int minColumns, int minRows, int maxRows) {

        try (InputStream inputStream = contentResolver.openInputStream(uri);
             InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
             BufferedReader reader = new BufferedReader(inputStreamReader)) {
            List<List<String>> lists = new ArrayList<>();

            String line = "";

            int totalRows = 0;

            // first line is the header
            reader.readLine();

            while ((line = reader.readLine()) != null) {
                // Skips empty lines and lines made only of commas, such as ",,,", so they count
                // toward neither the row limits nor the result.
                if (!TextUtils.isEmpty(line) && !line.replaceAll(",", "").isEmpty()) {
                    // split drops trailing empty fields, so "a,b,," becomes two columns; the
                    // minColumns check sees that reduced length.
                    String[] row = line.split(",");

                    if (minColumns != -1 && row.length < minColumns)
                        throw new RuntimeException("invalid file");

                    if (maxColumns != -1 && row.length > maxColumns)
                        throw new RuntimeException("invalid file");

                    lists.add(Arrays.asList(row));
                    totalRows++;
                }
            }

            if (minRows != -1 && totalRows < minRows)
                throw new RuntimeException("invalid file");

            if (maxRows != -1 && totalRows > maxRows)
                throw new RuntimeException("invalid file");

            return lists;
        } catch (RuntimeException e) {
            e.printStackTrace();
            throw e;
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
    }
}
