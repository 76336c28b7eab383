package com.zalterel.android.game.block;

/**
 * Lives, level and score of the current game. The level name and the best score are shown as
 * permanent text through the GameManager's canvas calls.
 */
public class Status {

	static final int startLives = 3;
	static final int blockPoints = 10;
	static final int bonusPoints = 500;

	protected int lives;
	protected int level;
	protected int score;
	protected int hiScore;

	GameManager gameManager;
	// heights of the best score and of the level name
	int scoreAlt;
	int displayAlt;

	public Status(GameManager gameManager, ImageFactory imageFactory, int scoreAlt, int displayAlt) {
		this.gameManager = gameManager;
		this.scoreAlt = scoreAlt;
		this.displayAlt = displayAlt;
	}

	// new game at stage 1
	public void reset() {
		reset(1);
	}

	// new game at the given stage
	public void reset(int stage) {
		lives = startLives;
		score = 0;
		level = stage;
	}

	// Level.next: the stage counter follows the level, so a pause saves the stage reached.
	public void addLevel() {
		level++;
		BlockGameView.m_nCurStage = level;
	}

	public void addScore() {
		addPoints(blockPoints);
	}

	public void addBonus() {
		addPoints(bonusPoints);
	}

	private void addPoints(int points) {
		score += points;
		if (score > hiScore)
			hiScore = score;
	}

	public void addLife() {
		lives++;
	}

	// below 0 lives the game is over
	public void removeLife() {
		lives--;
	}

	public int getLives() {
		return lives;
	}

	public void showName(String name) {
		gameManager.drawPermanentString(name,
				(gameManager.getWidth() - gameManager.getStringWidth(name)) / 2, displayAlt);
	}

	public void hideName() {
		gameManager.clearPermanentImage(0, displayAlt - gameManager.getStringAscent(),
				gameManager.getWidth(), gameManager.getStringHeight());
	}

	public void showHiScore() {
		String s = "HI SCORE " + hiScore;
		gameManager.drawPermanentString(s,
				(gameManager.getWidth() - gameManager.getStringWidth(s)) / 2, scoreAlt);
	}
}
