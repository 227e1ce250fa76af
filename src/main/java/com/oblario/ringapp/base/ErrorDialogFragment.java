/*
 * Shows a blocking alert whose title is the "errorMsg" string from the fragment's arguments, so
 * arguments must be set before it is shown; its one button closes it and finishes the hosting
 * activity.
 */
package com.oblario.ringapp.base;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;

import com.oblario.ringapp.R;

public class ErrorDialogFragment extends DialogFragment {
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		AlertDialog alertDialog =
				new AlertDialog.Builder(getActivity(),
						R.style.ConfirmDialogStyle).setCancelable(true)
						.setTitle(getArguments().getString("errorMsg"))
						.setPositiveButton("确定", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int whichButton) {
								dialog.dismiss();
								getActivity().finish();
							}
						}).create();
		// Called after create(), so it overrides the builder's setCancelable(true) and the back
		// key cannot dismiss it.
		alertDialog.setCancelable(false);
		alertDialog.setCanceledOnTouchOutside(false);
		return alertDialog;
	}
}
