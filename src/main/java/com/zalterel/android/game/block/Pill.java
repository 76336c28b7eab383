package com.zalterel.android.game.block;

import android.graphics.Canvas;
import android.graphics.Rect;

/**
 * A pill falls straight down.
 * When it hits the paddle, its value is passed to the GameManager
 * by calling the pillEvent method defined in it.
 */


public final class Pill extends MovingObject {
	
	/**
	 * Falls straight down at 3 px per frame with no sideways motion.
	 */
	static final int defaultWidth = 16, defaultHeight = 8;
	static final int defaultSpeed=3;

	protected int	pillValue;	
	GameManager gameManager;
	Paddle paddle;
	Canvas canvas;

	public Pill(GameManager gm, ImageFactory anImageFactory, Canvas aCanvas,
              int pValue, int px, int py, 
              Paddle aPaddle, Rect aBound) {
              
	  	super(gm, anImageFactory.pillImage(pValue), defaultWidth, 
              defaultHeight, px, py, 0, defaultSpeed, aBound);
    	gameManager = gm; paddle = aPaddle; canvas = aCanvas;
    	pillValue = pValue;
  	}

  	public void live() {
  		super.live();
  		// Check if the pill has touched the paddle; if so, notify the game manager
  		if (paddle.isHit(X+width/2, Y+height)) {
  			gameManager.pillEvent(pillValue);
  			die();
  		}
  	}

}
