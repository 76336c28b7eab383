/*
 * Base of GameManager that stores the canvas and play-area size, and whose constructor runs
 * computeBackground and then clearBackground; the drawing hooks have empty bodies here.
 */
package com.zalterel.android.game.block;

import android.graphics.Bitmap;
import android.graphics.Canvas;

public abstract class CanvasManager   {

	protected Canvas canvas;
	protected int width;
	protected int height;
	
	public CanvasManager(Canvas c, int iW, int iH) {
		canvas = c;
		width = iW;
		height = iH;

		/**- calculer la couleur de fond -*/
		computeBackground();

		/* nettoyer le fond */
		clearBackground();
	}

	/**
	 * Fills a width×height pixel array with a gradient: red rises from 0 to 255 left to right and
	 * blue from 0 to 255 top to bottom. Width and height must each exceed 1, or the division by
	 * zero throws; e.g. width 101 gives x=50 a red of 127.
	 */
	void computeBackground() {
		int nbPix = width * height;
		int[] pix = new int[nbPix];
		int x, y;
		int col = 0;
		int inc;
		for (y = 0; y < height; y++) {
			col = 255 * y / (height - 1);
			inc = y * width;
			for (x = 0; x < width; x++) {
				pix[inc + x] = 0xFF000000 | (x * 255 / (width - 1)) << 16
						| col;
			}
		}
	}

	public void drawImage(Bitmap b, int x, int y) {
		canvas.drawBitmap(b, x, y, null);
	}

	public void drawPermanentString(String s, int x, int y) {
	}

	public void drawPermanentImage(Bitmap b, int x, int y) {
	}

	public void clearPermanentImage(int x, int y, int w, int h) {
	}

	public void clearBackground() {
	}

	public void onDraw(Canvas canvas) {
	}

	/**
	 * The string metrics return a fixed 10.
	 */
	public int getStringWidth(String s) {
		return  2 * 5;
	}

	public int getStringHeight() {
		return  2 * 5;
	}

	public int getStringAscent() {
		return  2 * 5;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}
}
