/*
 * Holds the state of one game: the level, paddle, status, and fixed slot arrays of 3 balls, 4
 * pills and 8 bullets in which a null entry is a free slot. startGame builds a fresh level, paddle
 * and first ball. live advances everything one step, calling nextLevel when the level is cleared
 * and ballLost when a ball dies. launchBall, movePaddle and pillEvent apply player actions and
 * power-ups, and demo mode moves the paddle after the ball and ignores launch and paddle input.
 */
package com.zalterel.android.game.block;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.MotionEvent;

final class GameManager extends CanvasManager {

	/**
	 * Pill values run from 0 to 5, matching the cases of pillEvent.
	 */
	static final int nbPillValues = 6;
	static final int nbPills = 4;
	static final int nbBullets = 8;
	static final int nbBalls = 3;
	static final int scoreAlt = 20;
	static final int displayAlt = 100;
	static final int paddleAlt = 80;

	protected Paddle paddle;

	protected Bullet[] bullets;
	protected Pill[] pills;
	protected Ball[] balls;

	protected Level level;

	protected boolean goToNext = false;
	/**
	 * In demo mode the paddle follows balls[0], balls launch themselves and player input is
	 * ignored.
	 */
	protected boolean demoMode = false;
	/**
	 * Set by a fire pill; launchBall then fires bullets instead of launching balls.
	 */
	protected boolean fireMode = false;
	BlockGameView gameView;
	Status status;
	ImageFactory imageFactory;
	Rect rect;
	public GameManager(BlockGameView gameView, Canvas c, ImageFactory imageFactory,
			int iW, int iH, Rect rect) {
		super(c, iW, iH);
		pills = new Pill[nbPills];
		bullets = new Bullet[nbBullets];
		balls = new Ball[nbBalls];
		this.gameView = gameView;
		this.imageFactory = imageFactory;
		this.rect = rect;
		status = new Status(this, imageFactory, scoreAlt, displayAlt);
	}

	void startGame(boolean demoMode) {
		// This variant restarts at stage 1 and sets m_nCurStage to match, while startGame(boolean,
		// int) leaves m_nCurStage alone.
		BlockGameView.m_nCurStage = 1;
		this.demoMode = demoMode;
		goToNext = false;
		fireMode = false;
		level = new Level(this, imageFactory, canvas, status, rect);
		paddle = new Paddle(imageFactory, this, paddleAlt, true, rect);
		balls[0] = new Ball(imageFactory, this, level, paddle, rect);
		status.reset();
		if (demoMode) {
			status.showHiScore();
			balls[0].launch();
		} else {
			status.showName(level.getName());
		}
	}	
	void startGame(boolean demoMode, int currStage) {
		this.demoMode = demoMode;
		goToNext = false;
		fireMode = false;		
		level = new Level(this, imageFactory, canvas, status, rect);
		paddle = new Paddle(imageFactory, this, paddleAlt, true, rect);
		balls[0] = new Ball(imageFactory, this, level, paddle, rect);
		// Stages count from 1 and the level is given the stage minus one, so stage 3 calls
		// setNumber(2).
		status.reset(currStage);
		level.setNumber(currStage-1);		
		if (demoMode) {
			status.showHiScore();
			balls[0].launch();
		} else {
			status.showName(level.getName());
		}
	}

	/**
	 * After this, paddle and level stay null until the next startGame; movePaddle and live check
	 * paddle for null.
	 */
	void stopGame() {
		level = null;
		paddle = null;
		for (int i = 0; i < nbBalls; i++)
			balls[i] = null;
		for (int i = 0; i < nbPills; i++)
			pills[i] = null;
		for (int i = 0; i < nbBullets; i++)
			bullets[i] = null;
	}

	/**
	 * In fire mode each call fires one bullet from the top centre of the paddle. Otherwise it
	 * hides the level name and launches every ball not yet launched.
	 */
	public void launchBall() {
		if (demoMode)
			return;
		if (fireMode) {
			throwBullet(paddle.getX() + paddle.getWidth() / 2, paddle.getY());
		} else {
			status.hideName();
			for (int i = 0; i < nbBalls; i++) {
				if (balls[i] != null && balls[i].isLaunched() == false) {
					balls[i].launch();
				}
			}
		}
	}

	/**
	 * Works only in demo mode; the next live call then advances the level.
	 */
	public void jumpNext() {
		if (demoMode)
			goToNext = true;
	}

	public void movePaddle(int x) {

		if (demoMode == false && paddle != null) {
			paddle.followMouse(x);
		}
	}

	public void movePaddle2(int x) {

		if (demoMode == false && paddle != null) {
			paddle.followMouse2(x);
		}
	}

	/**
	 * Every pill first cancels earlier effects: normal paddle, no fire, no killer or glue, and any
	 * unlaunched ball is launched. Then v picks the new effect.
	 */
	public void pillEvent(int v) {
		paddle.setNormal();
		fireMode = false;
		for (int i = 0; i < nbBalls; i++) {
			if (balls[i] != null) {
				balls[i].setKiller(false);
				balls[i].setGlue(false);
				if (!balls[i].isLaunched()) {
					balls[i].launch();
				}
			}
		}
		switch (v) {
		case 0:
			throwMultiBall();
			break;
		case 1:
			paddle.setFire();
			fireMode = true;
			break;
		case 2:
			for (int i = 0; i < nbBalls; i++) {
				if (balls[i] != null) {
					// Glue is never set in demo mode, so the demo ball does not stick.
					balls[i].setGlue(!demoMode);
				}
			}
			break;
		case 3:
			paddle.setBig();
			break;
		case 4:
			paddle.setSmall();
			break;
		case 5:
			/* random pill's value */
			switch ((int) (4 * Math.random())) {
			case 0:
				status.addLife();
				break;
			case 1:
				for (int i = 0; i < nbBalls; i++) {
					if (balls[i] != null)
						balls[i].setKiller(true);
				}
				break;
			default:
				status.addBonus();
				break;
			}
			break;
		}
	}

	/**
	 * All slots are cleared before level.next, then one new ball is created and the paddle set
	 * back to normal.
	 */
	void nextLevel() {
		for (int i = 0; i < nbPills; i++)
			pills[i] = null;
		for (int i = 0; i < nbBullets; i++)
			bullets[i] = null;
		for (int i = 0; i < nbBalls; i++)
			balls[i] = null;

		level.next();
		goToNext = false;
		balls[0] = new Ball(imageFactory, this, level, paddle, rect);
		paddle.setNormal();
		fireMode = false;
		if (demoMode) {
			balls[0].launch();
		} else
			status.showName(level.getName());
	}

	/**
	 * Slot 0 keeps a ball while any remain, since demo play follows balls[0]; e.g. if slot 0 is
	 * lost while slots 1 and 2 are in play, the ball in slot 1 moves to slot 0. A life is lost
	 * only when no ball is left: pills and bullets are cleared, and if lives is still 0 or more a
	 * new ball appears with the ball-lost banner. Lives below zero is the game-over state that
	 * onTouchEvent checks.
	 */
	void ballLost(int j) {
		balls[j] = null;
		
		if (j == 0) {
			boolean found = false;
			for (int i = 1; i < nbBalls; i++) {
				if (balls[i] != null && !found) {
					balls[0] = balls[i];
					balls[i] = null;
					found = true;
				}
			}
			if (!found) {
				for (int i = 0; i < nbPills; i++)
					pills[i] = null;
				for (int i = 0; i < nbBullets; i++)
					bullets[i] = null;
				status.removeLife();
				if (status.getLives() >= 0) {
					balls[0] = new Ball(imageFactory, this, level, paddle, rect);
					paddle.setNormal();
					fireMode = false;
					gameView.isLostState = true;
					// The banner clears about 3.5 s later: 2000 ms until the handler gets the
					// message, then the 1500 ms it waits.
					gameView.handler.sendMessageDelayed(gameView.handler.obtainMessage(), 2000);
				}
			}
		}
	}

	void throwPill(int x, int y) {
		int v = (int) (nbPillValues *Math.random());
		int i = 0;
		// Takes the first free slot; with all 4 pills in play the new pill is dropped.
		while (i < nbPills && pills[i] != null)
			i++;
		if (i < nbPills) {
			pills[i] = new Pill(this, imageFactory, canvas, v, x, y, paddle, rect);
		}
	}

	void throwBullet(int x, int y) {
		int i = 0;
		// Same first-free search; with 8 bullets alive the shot is dropped.
		while (i < nbBullets && bullets[i] != null)
			i++;
		if (i < nbBullets) {
			bullets[i] = new Bullet(imageFactory, this, x, y, level, rect);
		}
	}

	void throwMultiBall() {
		// Fills any empty slot 1 or 2 with a ball built from balls[0] and its slot index.
		for (int i = 1; i < nbBalls; i++) {
			if (balls[i] == null) {
				balls[i] = new Ball(imageFactory, this, level, paddle, balls[0],
						i, rect);
			}
		}
	}

	public void live() {
		if (level != null && level.isEmpty() || goToNext)
			nextLevel();
		if (paddle != null) {
			if (demoMode)
				paddle.followBall(balls[0].getX() + balls[0].getWidth() / 2);
			paddle.live();
		}
		for (int i = 0; i < nbBalls; i++) {
			if (balls[i] != null) {
				if (balls[i].isAlive())
					balls[i].live();
				else
					ballLost(i);
			}
		}
		for (int i = 0; i < nbPills; i++) {
			if (pills[i] != null) {
				if (pills[i].isAlive())
					pills[i].live();
				else
					pills[i] = null;
			}
		}
		for (int i = 0; i < nbBullets; i++) {
			if (bullets[i] != null) {
				if (bullets[i].isAlive())
					bullets[i].live();
				else
					bullets[i] = null;
			}
		}
	}

	public void unlock() {
		for (int i = 0; i < nbBalls; i++) {
			if (balls[i] != null)
				balls[i].setRandomDX();
		}
	}

	public boolean mouseMove(MotionEvent evt, int x, int y) {
		movePaddle(x);
		return true;
	}

	/**
	 * A press ends a demo and starts a real game, otherwise it launches, as a touch drag does.
	 */
	public boolean mouseDown(MotionEvent evt, int x, int y) {
		if (demoMode) {
			stopGame();
			startGame(false);
		} else
			launchBall();
		return true;
	}

	/**
	 * GameObject.draw reaches the view's drawImage through this.
	 */
	public BlockGameView getGameView() {
		return gameView;
	}

	public void setGameView(BlockGameView gameView) {
		this.gameView = gameView;
	}
	
}
