/*
 * Robolectric tests that drive the game activity through GameRun. Each test builds the activity,
 * draws frames by calling the view's onDraw on an offscreen bitmap and feeds touches straight to
 * the view. It then checks the GameManager, the Status, the saved stage file and the dialogs. The
 * static BlockGameView fields m_nCurStage and isSoundOn are shared by all tests, so each test sets
 * the ones it relies on.
 */
package com.zalterel.android.game.block;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.media.SoundPool;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSoundPool;

/** The jobs played on the game view: start, play, game over, pause. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AndroidBlockGame3Test {

	@After
	public void tearDown() {
		// Deletes the stage file written by pausing or by the game-over neutral button, so a saved
		// stage cannot carry into the next test.
		new File(GameRun.SAVE).delete();
	}

	@Test
	public void startFromTheMenuDrawsStageOne() throws Exception {
		BlockGameMain menu = Robolectric.buildActivity(BlockGameMain.class).setup().get();
		// Set to 9 first, so the check below proves that the start button resets the stage to 1
		// rather than keeping the old value.
		BlockGameView.m_nCurStage = 9;
		menu.findViewById(R.id.start).performClick();
		GameRun run = new GameRun(shadowOf(menu).getNextStartedActivity());
		GameManager gm = run.gm;
		assertEquals(1, BlockGameView.m_nCurStage);
		// Level numbers count from 0 while the stage counts from 1.
		assertEquals(0, gm.level.getNumber());
		assertEquals(3, gm.status.getLives());
		// stage 1's top row is of kind 10 (block11), the paddle is paddle1, the lives are ball1
		assertEquals(0xff757575, run.frame.getPixel(Level.colWidth / 2, Level.rowHeight / 2));
		assertEquals(0xff37474f, run.frame.getPixel(gm.paddle.getX() + 20, gm.paddle.getY() + 6));
		// The lives row sits 30 px above the bottom, and the two probes, 12 px apart from x 65,
		// land on the first two ball icons.
		int statusTop = run.view.getHeight() - 30;
		assertEquals(0xff1565c0, run.frame.getPixel(65 + 6, statusTop + 8));
		assertEquals(0xff1565c0, run.frame.getPixel(65 + 2 * 12 + 6, statusTop + 8));
	}

	@Test
	public void playLaunchesBreaksBlocksScoresAndLosesABall() throws Exception {
		BlockGameView.isSoundOn = true;
		GameRun run = GameRun.newGame();
		GameManager gm = run.gm;
		// One move touch launches the resting ball and sets the paddle's target, but the paddle
		// only reaches it on the next frame.
		run.touch(MotionEvent.ACTION_MOVE, 100);
		assertTrue(gm.balls[0].isLaunched());
		run.frames(1);
		// The paddle centres on the touch, so its left edge is 100 minus half its width.
		assertEquals(100 - gm.paddle.getWidth() / 2, gm.paddle.getX());
		ShadowSoundPool sounds = Shadow.extract(soundPool());
		assertTrue(sounds.wasResourcePlayed(R.raw.start));

		int blocks = gm.level.blocksLeft;
		// Stops at the first block broken, capped at 300 frames so a missed ball cannot loop
		// forever.
		for (int i = 0; i < 300 && gm.status.score == 0; i++)
			run.frames(1);
		// One broken block gives 10 points.
		assertEquals(10, gm.status.score);
		assertEquals(blocks - 1, gm.level.blocksLeft);
		assertTrue(sounds.wasResourcePlayed(R.raw.shoot));

		// the ball-lost banner stays two seconds, then 1.5 more, and the UI thread never sleeps
		ShadowLooper main = shadowOf(Looper.getMainLooper());
		main.idleFor(Duration.ofMillis(2000));
		gm.balls[0].die();
		run.frames(1);
		// Time of the loss, which serves as the base for the 2000 ms and 3500 ms checks below.
		long lost = SystemClock.uptimeMillis();
		assertEquals(2, gm.status.getLives());
		assertTrue(run.view.isLostState);
		assertFalse(gm.balls[0].isLaunched());
		main.idleFor(Duration.ofMillis(2000));
		assertEquals(lost + 2000, SystemClock.uptimeMillis());
		assertTrue(run.view.isLostState);
		main.idleFor(Duration.ofMillis(1500));
		assertFalse(run.view.isLostState);
	}

	/**
	 * Reads the private pool by reflection so that ShadowSoundPool can report which resources were
	 * played. A started game must already have set BlockGameView.mSoundManager.
	 */
	private static SoundPool soundPool() throws Exception {
		Field f = SoundManager.class.getDeclaredField("mSoundPool");
		f.setAccessible(true);
		return (SoundPool) f.get(BlockGameView.mSoundManager);
	}

	private static AlertDialog gameOver(GameRun run) {
		// Lives below 0 mark the game as over, so the next touch opens the Game Over alert, which
		// is returned once its title is checked.
		run.gm.status.lives = -1;
		run.touch(MotionEvent.ACTION_DOWN, 100);
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Game Over", shadowOf(d).getTitle().toString());
		return d;
	}

	@Test
	public void gameOverDialogRestartsReturnsToMenuOrContinues() throws Exception {
		GameRun run = GameRun.newGame();
		// With no lives left, losing the last ball leaves slot 0 empty instead of putting a new
		// ball there.
		run.gm.status.lives = 0;
		run.gm.balls[0].die();
		run.frames(1);
		assertNull(run.gm.balls[0]);

		BlockGameView.m_nCurStage = 4;
		// Positive restarts the game with full lives at stage 1, even from stage 4.
		GameRun.press(gameOver(run), AlertDialog.BUTTON_POSITIVE);
		assertEquals(3, run.gm.status.getLives());
		assertEquals(1, BlockGameView.m_nCurStage);

		// Negative goes back to the menu activity.
		GameRun.press(gameOver(run), AlertDialog.BUTTON_NEGATIVE);
		Intent menu = shadowOf(run.controller.get()).getNextStartedActivity();
		assertEquals(BlockGameMain.class.getName(), menu.getComponent().getClassName());

		BlockGameView.m_nCurStage = 5;
		// Neutral saves the current stage as text, then shows the LoseDialog.
		GameRun.press(gameOver(run), AlertDialog.BUTTON_NEUTRAL);
		assertEquals("5", new String(UtilFile.readFile(GameRun.SAVE)));
		assertTrue(ShadowDialog.getLatestDialog() instanceof LoseDialog);
	}

	@Test
	public void clearingALevelRaisesTheStageThatPauseSaves() throws Exception {
		GameRun run = GameRun.newGame();
		// With zero blocks left, the next frame moves on to the next level.
		run.gm.level.blocksLeft = 0;
		run.frames(1);
		assertEquals(1, run.gm.level.getNumber());
		assertEquals(2, run.gm.status.level);
		assertEquals(2, BlockGameView.m_nCurStage);
		// Pausing writes the stage counter that clearing the level raised.
		run.controller.pause();
		assertEquals("2", new String(UtilFile.readFile(GameRun.SAVE)));
	}
}
