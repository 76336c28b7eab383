/*
 * A plain dialog titled Help; its content comes from the help layout, set when the dialog is first
 * created.
 */
package com.zalterel.android.game.block;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

/**
 * Shows the help image.
 */
public class HelpDialog extends Dialog {

	public HelpDialog(Context context) {
		super(context);
	}

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.help);
		setTitle("Help");
	}
}
