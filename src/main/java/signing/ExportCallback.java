package signing;

/**
 * Told when a document export ends; error is null on success.
 */
public interface ExportCallback {
    void onComplete(Throwable error);
}
