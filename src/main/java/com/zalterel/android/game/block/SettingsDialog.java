/*
 * Lets the player pick a difficulty and turn sound on or off. When the apply button is tapped, it
 * copies those choices into BlockGameView static fields, shows a toast and closes. Nothing is
 * written until apply is tapped, so closing the dialog any other way leaves the current level and
 * sound setting unchanged.
 */
package com.zalterel.android.game.block;

import android.app.Dialog;
import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.Toast;

public class SettingsDialog extends Dialog {
	private Context context;
	private RadioButton easy;
	private RadioButton normal;
	private int def_vol;

	public SettingsDialog(Context context) {

		super(context);
		this.context = context;
		this.def_vol = 1;
		AudioManager am = (AudioManager)context.getSystemService(Context.AUDIO_SERVICE);
		def_vol = am.getStreamVolume(AudioManager.STREAM_MUSIC);
		float volume = def_vol * 0.666666666666666666666667f; 
		Log.d("snake", ""+volume);
	}

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.settings);
		setTitle("Settings");

		Button buttonOK = (Button) findViewById(R.id.apply);
		buttonOK.setOnClickListener(new OKListener());

        // Only easy and normal are looked up, because any other state falls through to the hard
        // level.
        easy = (RadioButton) findViewById(R.id.reasy);
        normal = (RadioButton) findViewById(R.id.rnormal);


	}



	private class OKListener implements android.view.View.OnClickListener {

		public void onClick(View v) {

			// Easy gives 1 and normal gives 2. Any other state gives 3, including no radio button
			// checked.
			if(easy.isChecked()){
				BlockGameView.GameLevel=1;
			} else if(normal.isChecked()){
				BlockGameView.GameLevel=2;
			} else{
				BlockGameView.GameLevel=3;
			}
			
			// This is looked up at click time, within this dialog's own content view.
			CheckBox es = (CheckBox) findViewById(R.id.enableSound);
			if(es.isChecked()){
				// Paddle.hit checks this flag before it plays the hit sound.
				BlockGameView.isSoundOn=true;	
			}else{
				BlockGameView.isSoundOn=false;
			}
			
			Toast.makeText(context, "Settings saved", Toast.LENGTH_SHORT).show();			
			
			dismiss();


		}
	}



}
