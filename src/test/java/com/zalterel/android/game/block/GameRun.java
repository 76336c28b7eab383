package com.zalterel.android.game.block;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.MotionEvent;

import java.lang.reflect.Field;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * A game activity whose view is handed frames and touches, as its surface and the touch screen
 * would on a phone.
 */
final class GameRun {
	static final String SAVE = "/sdcard/blockgame/hiscore.txt";

	final ActivityController<AndroidBlockGame3> controller;
	final BlockGameView view;
	final Bitmap frame;
	final Canvas canvas;
	final GameManager gm;

	GameRun(Intent intent) throws Exception {
		controller = Robolectric.buildActivity(AndroidBlockGame3.class, intent).setup();
		view = (BlockGameView) controller.get().findViewById(R.id.BlockGame);
		frame = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		canvas = new Canvas(frame);
		view.onDraw(canvas);
		Field f = BlockGameView.class.getDeclaredField("gameManager");
		f.setAccessible(true);
		gm = (GameManager) f.get(view);
	}

	// a game started with no saved stage
	static GameRun newGame() throws Exception {
		return new GameRun(new Intent(RuntimeEnvironment.getApplication(), AndroidBlockGame3.class));
	}

	void frames(int n) {
		for (int i = 0; i < n; i++)
			view.onDraw(canvas);
	}

	void touch(int action, int x) {
		view.onTouchEvent(MotionEvent.obtain(0, 0, action, x, view.getHeight() - 60, 0));
	}

	// an alert's buttons act through the main looper
	static void press(AlertDialog d, int button) {
		d.getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}
}
