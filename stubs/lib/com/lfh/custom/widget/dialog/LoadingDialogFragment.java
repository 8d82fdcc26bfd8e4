// Stand-in for the custom widget library's LoadingDialogFragment: a small working replacement written from this app's callers.
package com.lfh.custom.widget.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A dialog with an indeterminate spinner and a message, built in code.
 */
public class LoadingDialogFragment extends DialogFragment {

    private static final String ARG_MESSAGE = "message";

    public static LoadingDialogFragment newInstance(LoadingDialogParam param) {
        Bundle args = new Bundle();
        args.putString(ARG_MESSAGE, param.getMessage());
        LoadingDialogFragment fragment = new LoadingDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        int padding = (int) (24 * getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(getActivity());
        layout.setPadding(padding, padding, padding, padding);
        ProgressBar spinner = new ProgressBar(getActivity());
        spinner.setIndeterminate(true);
        layout.addView(spinner);
        TextView message = new TextView(getActivity());
        message.setText(getArguments().getString(ARG_MESSAGE));
        message.setPadding(padding, 0, 0, 0);
        layout.addView(message);
        return new AlertDialog.Builder(getActivity()).setView(layout).create();
    }
}
