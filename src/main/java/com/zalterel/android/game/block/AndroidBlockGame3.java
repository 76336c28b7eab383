/*
 * Hosts the game screen and, whenever the activity pauses, saves the current stage number as text
 * to a file on external storage.
 */
package com.zalterel.android.game.block;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import java.io.File;

public class AndroidBlockGame3  extends Activity {
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.game);
    }


    @Override
	protected void onPause() 
	{
		super.onPause();
		Log.d("BlockGame", "######### onPause !!!");		
		
		// The result of creating the directory is only logged, and the write below is tried
		// whatever it returns.
		boolean isMkDir = UtilFile.mkDir( new File("/sdcard/blockgame/") );
		Log.d("BlockGame", "######### hiScoreStr scores isMkDir:"+isMkDir);
		try {
			// The stage is stored as decimal text, so stage 75 becomes the bytes of "75".
			String writeData = String.valueOf( BlockGameView.m_nCurStage );
			Log.d("BlockGame", "######### hiScoreStr writeData:"+writeData);
			UtilFile.write(new File("/sdcard/blockgame/hiscore.txt"), writeData.getBytes());
		} catch(Exception err) {
			err.printStackTrace();
			Log.d("BlockGame", "######### hiScoreStr scores write error:"+err);
		}
	}

}
