package screen;

import android.content.Intent;

@Deprecated
public interface OnResultListener {

    void onActivityResult(int request, int response, Intent data);
}
