/*
 * Shows the help layout with one button that pops the activity nav host's back stack, returning to
 * the step that opened help. The button keeps its layout text only when the arguments carry
 * "first" set to true. Otherwise, including when there are no arguments, it reads cancel.
 */
package co.dalvevel.izmb.ui.kyc.help;

import screen.BaseFragment;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.navigation.Navigation;

import co.dalvevel.izmb.R;

public class HelpFragment extends BaseFragment {
    public HelpFragment() {
        super(R.layout.fragment_help);
    }

    private void onStartClicked(View v) {
        Navigation.findNavController(requireActivity(), R.id.nav_host).popBackStack();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        AppCompatButton button = view.findViewById(R.id.fragment_help_button_start);

        Bundle arg = getArguments();
        if (arg == null || !arg.getBoolean("first", false)) {
            button.setText(R.string.cancel);
        }
        button.setOnClickListener(this::onStartClicked);
    }
}
