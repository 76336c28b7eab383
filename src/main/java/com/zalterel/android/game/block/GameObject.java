/*
 * Base for every sprite, holding its size, start and current position, the position range that
 * keeps it inside the play rectangle, and an alive flag. The setters clamp to that range, live
 * draws through the view's drawImage only while alive, and isHit tests a point against the current
 * box.
 */
package com.zalterel.android.game.block;

import android.graphics.Bitmap;
import android.graphics.Rect;

public abstract class GameObject {

	protected boolean alive;
	protected int width;
	protected int height;
	protected int X0, Y0;
	protected int X, Y;
	protected int minX, maxX, minY, maxY;
	Bitmap image;
	Rect rect;
	GameManager gameManager;

	public GameObject(GameManager gameManager, Bitmap img, int w, int h,
			int x, int y, Rect rect) {
		this.gameManager = gameManager;
		image = img;
		width = w;
		height = h;
		X0 = x;
		Y0 = y;
		X = x;
		Y = y;

		minX = 0;
		// The limits keep the whole image inside rect; e.g. a 480-wide rect and a 60-wide object
		// allow X from 0 to 420.
		maxX = rect.width() - width;
		minY = 0;
		maxY = rect.height() - height;

		this.rect = rect;
		alive = true;
	}

	/**
	 * Out-of-range values are clamped, not rejected; e.g. setX(500) with maxX 420 stores 420.
	 */
	public void setX(int x) {
		if (x > maxX)
			X = maxX;
		else if (x < minX)
			X = minX;
		else
			X = x;
	}

	public void setY(int y) {
		if (y > maxY)
			Y = maxY;
		else if (y < minY)
			Y = minY;
		else
			Y = y;
	}

	public void reset() {
		X = X0;
		Y = Y0;
	}

	public void draw() {
		gameManager.getGameView().drawImage(image, X, Y);
	}

	public void live() {
		if (alive) {
			draw();
		}
	}

	public void die() {
		alive = false;
	}

	/**
	 * The strict comparisons leave the border out, and a dead object is never hit.
	 */
	public boolean isHit(int x, int y) {
		return alive && x > X && x < X + width && y > Y && y < Y + height;
	}

	/**
	 * The limits depend on size, so they are recomputed whenever the image changes.
	 */
	public void change(Bitmap img, int w, int h) {
		image = img;
		width = w;
		height = h;
		minX = 0;
		maxX = rect.width() - width;
		minY = 0;
		maxY = rect.height() - height;
	}

	public boolean isAlive() {
		return alive;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	public int getX() {
		return X;
	}

	public int getY() {
		return Y;
	}
}
