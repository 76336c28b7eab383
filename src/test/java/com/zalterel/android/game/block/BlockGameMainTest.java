/*
 * Robolectric tests for the main menu activity. Each test clicks a menu button, then checks the
 * next started intent, the latest dialog or toast, or the static BlockGameView settings. setUp and
 * tearDown delete the saved stage file, so Continue finds no save unless a test writes one. The
 * banner's location alerts are driven by switching the shadow LocationManager's providers and
 * resuming the activity. Alert buttons are pressed through GameRun.press so that their main-looper
 * work runs.
 */
package com.zalterel.android.game.block;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The jobs that start from the main menu. */
@RunWith(RobolectricTestRunner.class)
public class BlockGameMainTest {

	/**
	 * Kept so a test can pause, resume or save state on the same menu instance it clicks.
	 */
	private ActivityController<BlockGameMain> controller;
	private BlockGameMain menu;

	@Before
	public void setUp() {
		// Deleted before setup, so a stage left by another test class cannot change what Continue
		// does.
		new File(GameRun.SAVE).delete();
		controller = Robolectric.buildActivity(BlockGameMain.class).setup();
		menu = controller.get();
	}

	@After
	public void tearDown() {
		new File(GameRun.SAVE).delete();
	}

	private void click(int id) {
		menu.findViewById(id).performClick();
	}

	/**
	 * Takes the next started intent off the shadow's queue, so each call returns the following
	 * one.
	 */
	private Intent next() {
		return shadowOf(menu).getNextStartedActivity();
	}

	@Test
	public void menuShowsSevenButtonsAndDrivesTheBannerLifeCycle() {
		int[] ids = { R.id.start, R.id.start2, R.id.otherapps, R.id.settings, R.id.info, R.id.help, R.id.quit };
		for (int id : ids) {
			View b = menu.findViewById(id);
			assertTrue(b instanceof ImageButton);
			assertTrue(b.hasOnClickListeners());
		}
		Bundle state = new Bundle();
		// Runs the whole teardown with a saved Bundle and then rebuilds from it; the test passes
		// when no life-cycle step throws.
		controller.pause().saveInstanceState(state).stop().destroy();
		Robolectric.buildActivity(BlockGameMain.class).setup(state);
	}

	@Test
	public void startButtonOpensTheGame() {
		click(R.id.start);
		assertEquals(AndroidBlockGame3.class.getName(), next().getComponent().getClassName());
	}

	@Test
	public void continueButtonStartsTheGameAtStageOneWithoutASave() {
		// The continue button first shows a LoseDialog, and only its closed button starts the
		// game.
		click(R.id.start2);
		Dialog d = ShadowDialog.getLatestDialog();
		assertTrue(d instanceof LoseDialog);
		d.findViewById(R.id.closed).performClick();
		Intent game = next();
		assertEquals(AndroidBlockGame3.class.getName(), game.getComponent().getClassName());
		// With no save file, the stage extra is "1".
		assertEquals("1", game.getStringExtra("SAVEGAME"));
		assertFalse(d.isShowing());
	}

	@Test
	public void continueResumesAtTheSavedStage() throws Exception {
		// Writes "7" as the save in the folder GameRun.SAVE uses; mkDir returns false when the
		// folder already exists, and that result is ignored here.
		UtilFile.mkDir(new File("/sdcard/blockgame/"));
		UtilFile.write(new File(GameRun.SAVE), "7".getBytes());
		click(R.id.start2);
		ShadowDialog.getLatestDialog().findViewById(R.id.closed).performClick();
		GameRun run = new GameRun(next());
		assertEquals(7, BlockGameView.m_nCurStage);
		assertEquals(7, run.gm.status.level);
		// Stage 7 maps to level number 6, the same offset as stage 1 to level 0.
		assertEquals(6, run.gm.level.getNumber());
	}

	@Test
	public void untickingSoundInSettingsTurnsSoundOffOnReturn() {
		// Sound is expected on at the start, matching the checked preference box below.
		assertTrue(BlockGameView.isSoundOn);
		click(R.id.settings);
		Intent settings = next();
		assertEquals(BlockPreferences.class.getName(), settings.getComponent().getClassName());
		BlockPreferences prefs = Robolectric.buildActivity(BlockPreferences.class, settings).setup().get();
		CheckBoxPreference box = (CheckBoxPreference) prefs.findPreference("checkbox");
		assertTrue(box.isChecked());
		box.setChecked(false);
		// Pausing and resuming the menu makes onResume read the checkbox key again into isSoundOn.
		controller.pause().resume();
		assertFalse(BlockGameView.isSoundOn);
	}

	@Test
	public void infoShowsTheInfoDialogAndNoConnectionIsBuilt() {
		click(R.id.info);
		AlertDialog info = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(info.isShowing());
		assertEquals("Block Game - 1.0", shadowOf(info).getTitle().toString());
		GameRun.press(info, AlertDialog.BUTTON_NEUTRAL);
		assertFalse(info.isShowing());

		// Dialog id 1 builds the Error alert, whose message is the no_connection string.
		menu.showDialog(1);
		AlertDialog error = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Error", shadowOf(error).getTitle().toString());
		assertEquals(menu.getString(R.string.no_connection),
				((TextView) shadowOf(error).getView()).getText().toString());
	}

	@Test
	public void helpShowsTheHelpDialog() {
		click(R.id.help);
		Dialog d = ShadowDialog.getLatestDialog();
		assertTrue(d instanceof HelpDialog);
		assertTrue(d.isShowing());
	}

	@Test
	public void otherAppsListsThirteenGamesAndOpensTheirMarketSearch() {
		click(R.id.otherapps);
		// The menu's intent opens LinkDialog as an activity; its grid is the list of other games.
		LinkDialog links = Robolectric.buildActivity(LinkDialog.class, next()).setup().get();
		GridView grid = (GridView) links.findViewById(R.id.appleLink);
		assertEquals(13, grid.getAdapter().getCount());
		// Position 3 starts a view intent for a market search on that game's package.
		grid.performItemClick(null, 3, 3);
		Intent market = shadowOf(links).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, market.getAction());
		assertEquals("market://search?q=com.zalterel.android.game.jangki2", market.getDataString());
		// a recycled cell shows its new position's game
		View cell = grid.getAdapter().getView(0, null, grid);
		// Passing the cell as convertView for position 12 must rebind both its icon and its label.
		grid.getAdapter().getView(12, cell, grid);
		ImageView icon = (ImageView) ((ViewGroup) cell).getChildAt(0);
		assertEquals(R.drawable.othello, shadowOf(icon.getDrawable()).getCreatedFromResId());
		assertEquals("othello game", ((TextView) ((ViewGroup) cell).getChildAt(1)).getText().toString());
		// a tap with no store app on the device does not crash
		shadowOf(links.getApplication()).checkActivities(true);
		grid.performItemClick(null, 0, 0);
		// The closed button finishes the LinkDialog activity.
		links.findViewById(R.id.closed).performClick();
		assertTrue(links.isFinishing());
	}

	@Test
	public void quitFinishesTheMenu() {
		click(R.id.quit);
		assertTrue(menu.isFinishing());
	}

	/**
	 * Sets both providers, clears earlier alerts, then pauses and resumes so that the banner's
	 * resume check runs. It returns the alert that was shown, or null when none was.
	 */
	private AlertDialog resumeWith(boolean gps, boolean network) {
		LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.LOCATION_SERVICE);
		shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, gps);
		shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, network);
		// Reset first, so an alert from an earlier resume is not taken for a new one.
		ShadowAlertDialog.reset();
		controller.pause().resume();
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	@Test
	public void locationProvidersOffAlertOpensLocationSettings() {
		AlertDialog alert = resumeWith(false, false);
		GameRun.press(alert, AlertDialog.BUTTON_POSITIVE);
		// The positive button opens the location source settings.
		assertEquals("android.settings.LOCATION_SOURCE_SETTINGS", next().getAction());
	}

	@Test
	public void networkProviderOffAlertsButGpsAloneIsIgnored() {
		// With only the network provider off, the alert appears and leads to location settings.
		AlertDialog alert = resumeWith(true, false);
		GameRun.press(alert, AlertDialog.BUTTON_POSITIVE);
		assertEquals("android.settings.LOCATION_SOURCE_SETTINGS", next().getAction());
		// With only GPS off, no alert is shown.
		assertNull(resumeWith(false, true));
	}

	@Test
	public void settingsDialogStoresDifficultyAndSound() {
		// The button order maps to GameLevel 1, 2 and 3.
		int[] buttons = { R.id.reasy, R.id.rnormal, R.id.rhard };
		for (int level = 1; level <= 3; level++) {
			// A new dialog is made each round, because apply dismisses the previous one.
			SettingsDialog d = new SettingsDialog(menu);
			d.show();
			((RadioButton) d.findViewById(buttons[level - 1])).setChecked(true);
			((CheckBox) d.findViewById(R.id.enableSound)).setChecked(level != 3);
			d.findViewById(R.id.apply).performClick();
			assertEquals(level, BlockGameView.GameLevel);
			assertEquals(level != 3, BlockGameView.isSoundOn);
			assertFalse(d.isShowing());
		}
		// Apply confirms with a toast.
		assertEquals("Settings saved", ShadowToast.getTextOfLatestToast());
	}
}
