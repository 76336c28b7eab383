package com.zalterel.android.game.block;

import android.graphics.Bitmap;
import android.graphics.Rect;

/**
 * A game object that has velocity in the x and y directions.
 */

public abstract class MovingObject extends GameObject {
	
	/**
	 * Initial velocity is kept so reset() can restore it after die() zeroes dX and dY.
	 */
	protected int dX0, dY0;	// default velocity in x and y directions
	protected int dX, dY;	// actual velocity
	
	public MovingObject(GameManager aGameManager, 
                        Bitmap anImage, 
                        int aW, 
                        int aH,
                        int aX,
                        int aY, 
                        int adX,
                        int adY,
                        Rect aBound) {
		
		super(aGameManager, anImage, aW, aH, aX, aY, aBound);
		dX0 = adX; dY0 = adY;
		dX = adX; dY = adY;
		
	}
	
	// Override to stop moving
	public void die() {
		// Velocity is zeroed before the superclass marks the object dead.
		dX = 0; dY = 0;
		super.die();
	}
	
	// Update x coordinate (moving right or left)
	public void setX(int newX) {
		// hit right?
		if (newX > maxX) {
			// Bounce: X is clamped to the edge and the direction flips. With maxX 200, X 198 and
			// dX 5, X becomes 200 and dX becomes -5.
			X = maxX; invertDX();
		} // hit left?
		else if (newX < minX) {
			X = minX; invertDX();
		} // hit middle?
		else X = newX;
	}
	
	// Update y coordinate (moving up or down)
	public void setY(int newY) {
		// Only the top bounces. Going past maxY kills the object instead.
		if (newY > maxY) die();
		else if (newY < minY) { Y = minY; invertDY(); }
		else Y = newY;
	}
	
	// Update both dX and dY
	public void setDXDY(int aDX, int aDY) { dX = aDX; dY = aDY; }
	// Update dX only
	public void setDX(int aDX) { dX = aDX; }
	// Update dY only
	public void setDY(int aDY) { dY = aDY; }
	
	// Reverse both dX and dY
	public void invertDXDY() { dX = -dX; dY = -dY; }
	// Reverse dX only
	public void invertDX() { dX = -dX; }
	// Reverse dY only
	public void invertDY() { dY = -dY; }
	
	// Undo death and reset dX and dY to defaults
	public void reset() {
		dX = dX0; dY = dY0; super.reset();
	}
	
	// Move to new position given by dX and dY
	public void live() {
		// Nothing moves or draws once dead. X is updated before Y, and draw runs last.
		if (alive) {
			setX(X+dX); setY(Y+dY); draw();
		}
	}
	
	public int getDX(){
		return dX;
	}
	public int getDY(){
		return dY;
	}
	

}
