/*
 * Abstract unit of work that yields a Result either synchronously through execute or
 * asynchronously through enqueue, which reports to an OnTaskCompleteListener.
 */
package co.dalvevel.sdk.shenas.model;

public abstract class Task<T> {
    /**
     * Asynchronously executes method calls
     */
    public abstract void enqueue(OnTaskCompleteListener<T> listener);

    /**
     * Executes method calls
     */
    public abstract Result<T> execute();

    public abstract boolean isExecuted();

    public interface OnTaskCompleteListener<T> {
        void onTaskTaskCompleted(Result<T> result);
    }
}
