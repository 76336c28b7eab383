/*
 * Shown when a game is lost, this dialog restarts the game activity at a saved stage. Its button
 * dismisses the dialog, reads the stage text from the hiscore file if it exists (otherwise "1"),
 * finishes the calling game activity if that is the context, and starts a new one with the stage
 * in the SAVEGAME extra. onKeyDown consumes every key, so the button is the only way to close it.
 */
package com.zalterel.android.game.block;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class LoseDialog extends Dialog implements View.OnClickListener{
	Button cButton;
	TextView textView;
	private Context context;
	
	public LoseDialog(Context context) {
		super(context);
		this.context = context;
	}
	
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.losedialog);
		setTitle("Continue Game !!");
		textView = (TextView)findViewById(R.id.loseText);
		cButton = (Button)findViewById(R.id.closed);
		cButton.setOnClickListener(this);
	}
	public void onClick(View v) {
	
		dismiss();
		// "1" is the stage used when no hiscore file exists.
		String savedStage = "1";
		if(UtilFile.isExistFile("/sdcard/blockgame/hiscore.txt")) {
			byte[] hiScoreData = UtilFile.readFile("/sdcard/blockgame/hiscore.txt");
			// The whole file, decoded with the default charset and not trimmed, becomes the stage
			// string.
			String hiScoreStr = new String(hiScoreData);
			Log.d("BlockGame", "######### hiScoreStr read:"+hiScoreStr);
			savedStage = hiScoreStr;
		} else {
			Log.d("BlockGame", "######### hiScoreStr None !!!");
		}
		// Finishing the old game instance keeps two of them from stacking.
		if(context instanceof AndroidBlockGame3 ) {
			((Activity)context).finish();
		}
		Intent game = new Intent(context, AndroidBlockGame3.class);
		game.putExtra("SAVEGAME", savedStage);
		context.startActivity(game);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return true;
	}
	
}
