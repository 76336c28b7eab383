package com.zalterel.android.game.block;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app under Robolectric: the menu, its start button, then the game with a drag and some
 * frames, doing what the surface and the touch screen do on a phone. Writes target/menu.png and
 * target/game.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BlockGameStart {

	@Test
	public void start() throws Exception {
		BlockGameMain menu = Robolectric.buildActivity(BlockGameMain.class).setup().get();
		View root = menu.getWindow().getDecorView();
		save(root, "target/menu.png");

		menu.findViewById(R.id.start).performClick();
		AndroidBlockGame3 game = Robolectric.buildActivity(AndroidBlockGame3.class,
				shadowOf(menu).getNextStartedActivity()).setup().get();
		BlockGameView view = (BlockGameView) game.findViewById(R.id.BlockGame);
		Bitmap frame = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(frame);
		view.onDraw(canvas);
		view.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, view.getWidth() / 3, view.getHeight() - 60, 0));
		for (int i = 0; i < 40; i++)
			view.onDraw(canvas);
		try (FileOutputStream out = new FileOutputStream("target/game.png")) {
			frame.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}

	private static void save(View v, String file) throws Exception {
		Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
		v.draw(new Canvas(b));
		try (FileOutputStream out = new FileOutputStream(file)) {
			b.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
