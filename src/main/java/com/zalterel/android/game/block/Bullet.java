/*
 * A paddle-fired shot, 4 by 6 pixels, that dies once its dY turns positive or Level.hitBlock
 * reports a block at its top centre.
 */
package com.zalterel.android.game.block;

import android.graphics.Rect;

public final class Bullet extends MovingObject {
	Level level;

	static final int defaultWidth = 4;
	static final int defaultHeight = 6;
	static final int defaultSpeed = 6;

	public Bullet(ImageFactory imageFactory, GameManager gameManager, int px,
			int py, Level level, Rect rect) {
		super(gameManager, imageFactory.bulletImage(0), defaultWidth,
				defaultHeight, px, py, 0, -defaultSpeed, rect);
		this.level = level;
	}

	public void live() {
		super.live();
		// The probe point is the top edge's centre; e.g. X=100 and width 4 test x=102.
		if (dY > 0 || level.hitBlock(X + width / 2, Y, false))
			die();
	}
}
