/*
 * A deprecated callback that receives an activity result's request code, result code and data.
 */
package screen;

import android.content.Intent;

@Deprecated
public interface OnResultListener {

    void onActivityResult(int requestCode, int resultCode, Intent data);
}
