/*
 * A base fragment that inflates a layout chosen at construction. It also offers helpers that show
 * a string resource as an error dialog or a toast.
 */
package screen;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import co.dalvevel.izmb.widget.CustomToast;
import co.dalvevel.izmb.widget.ErrorDialog;

public class BaseFragment extends Fragment {

    private final int layoutResId;

    public BaseFragment() {
        // Zero means no layout, so onCreateView falls back to Fragment's default view creation.
        layoutResId = 0;
    }

    public BaseFragment(int layoutResId) {
        this.layoutResId = layoutResId;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (layoutResId != 0) {
            // attachToRoot is false because the fragment manager adds the returned view to the
            // container itself.
            return inflater.inflate(layoutResId, container, false);
        }

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    protected final void showErrorDialog(int errorMessageId) {
        // getString and requireContext need an attached fragment, so call these helpers only while
        // the fragment is attached.
        ErrorDialog dialog = ErrorDialog.newInstance(getString(errorMessageId));
        // The child fragment manager ties the dialog to this fragment. The null tag means it
        // cannot be looked up by tag later.
        dialog.show(getChildFragmentManager(), null);
    }

    protected final void showNotice(int noticeMessageId) {
        new CustomToast(requireContext(), getString(noticeMessageId));
    }
}
