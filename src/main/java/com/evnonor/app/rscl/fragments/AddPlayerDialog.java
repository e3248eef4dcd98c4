/*
 * Shows a dialog with a player-entry layout and Add and Cancel buttons, and reports an Add click
 * to the fragment that opened it. onAttach reads the team number from the arguments and uses the
 * target fragment as the listener. The caller must therefore set arguments and a target fragment
 * before showing the dialog. The positive button passes this dialog and the team number to
 * onAddButtonClick.
 */
package com.evnonor.app.rscl.fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;

import com.evnonor.app.rscl.R;

public class AddPlayerDialog extends DialogFragment {

    int team = 0;
    Context context;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The arguments must be set before attach; a missing "team" key gives 0.
        team = getArguments().getInt("team");
        try {
            // The cast throws when the target fragment does not implement the listener. A null
            // target casts without error and leaves the listener null.
            addPlayerDialogListener = (AddPlayerDialogListener) getTargetFragment();
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement addPlayerDialogListener");
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        // A null parent is passed because the AlertDialog provides the container for the custom
        // view.
        builder.setView(inflater.inflate(R.layout.layout_add_player,null))
                .setPositiveButton(R.string.add, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        addPlayerDialogListener.onAddButtonClick(AddPlayerDialog.this, team);
                    }
                }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                AddPlayerDialog.this.getDialog().cancel();
            }
        });
        builder.setIcon(R.drawable.app_logo);
        builder.setTitle("Add New Player Here");

        return builder.create();
    }

    @Override
    public void onStart() {
        // super.onStart() shows the dialog, and getButton returns null until then, so the button
        // colours can only be set after this call.
        super.onStart();
        ((AlertDialog)getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.parseColor("#084c63"));
        ((AlertDialog) getDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.parseColor("#084c63"));
    }

    public interface AddPlayerDialogListener {
        /**
         * Team carries the value read from the "team" argument.
         */
        public void onAddButtonClick(DialogFragment dialog , int Team);
    }

    AddPlayerDialogListener addPlayerDialogListener;
}
