/*
 * EditText that, once a ClipboardListener is set, routes the cut, copy and paste context-menu
 * actions to it instead of performing them; without a listener every action behaves as in a plain
 * EditText.
 */
package co.dalvevel.izmb.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class ClipboardListenableEditText extends AppCompatEditText {

    private ClipboardListener clipboardListener;

    public ClipboardListenableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public ClipboardListener getClipboardListener() {
        return clipboardListener;
    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        if (clipboardListener == null) {
            return super.onTextContextMenuItem(id);
        }
        // Returning true marks the action handled, so the text is not actually cut, copied or
        // pasted; any other id falls through to the default handling below.
        switch (id) {
            case android.R.id.cut:
                clipboardListener.onStop();
                return true;
            case android.R.id.copy:
                clipboardListener.onStart();
                return true;
            case android.R.id.paste:
                clipboardListener.onReset();
                return true;
        }
        return super.onTextContextMenuItem(id);
    }

    public void setClipboardListener(ClipboardListener clipboardListener) {
        this.clipboardListener = clipboardListener;
    }
}
