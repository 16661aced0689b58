/*
 * Supplies a Play services Task that resolves to an AppSetIdInfo.
 */
package app.identity;

import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.tasks.Task;

public interface TaskSource {
    Task<AppSetIdInfo> getTask();
}
