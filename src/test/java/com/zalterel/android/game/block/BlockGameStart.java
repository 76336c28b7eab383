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
		Bitmap shown = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(shown));
		save(shown, "target/menu.png");

		menu.findViewById(R.id.start).performClick();
		GameRun run = new GameRun(shadowOf(menu).getNextStartedActivity());
		run.touch(MotionEvent.ACTION_MOVE, run.view.getWidth() / 3);
		run.frames(40);
		save(run.frame, "target/game.png");
	}

	private static void save(Bitmap b, String file) throws Exception {
		try (FileOutputStream out = new FileOutputStream(file)) {
			b.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
