package com.zalterel.android.game.block;

import android.graphics.Canvas;
import android.graphics.Rect;

/**
 * A Paddle moves horizontally. It can follow the ball or the mouse. It can get
 * hit by the ball and sends it flying towards the bricks.
 */

public class Paddle extends GameObject {
	
	static final int defaultImage=0;
	static final int defaultHeight=12;
	
	public static int defaultWidth=40;
	public static int defaultWidthSmall=32;
	public static int defaultWidthBig=48;

	protected int newX;	// new x coordinate of the paddle
	protected int minX, maxX;	// limits within which paddle can move
	protected boolean demo;
	
	Canvas canvas;
	ImageFactory imageFactory;
	 
	public Paddle(ImageFactory anImageFactory, 
                  GameManager aGameManager,
                  int paddleY, 
                  boolean demoMode, 
                  Rect aBound) {
		
		// Starts horizontally centred. With a bound 320 wide, X = (320-40)/2 = 140; Y sits paddleY
		// above the bottom of the bound.
		super(aGameManager, anImageFactory.paddleImage(defaultImage), 
              defaultWidth, defaultHeight, (aBound.width()-
              defaultWidth)/2, 
              (aBound.height()-paddleY), 
              aBound);
		imageFactory = anImageFactory;
	
		// The movement limits are worked out from defaultWidth.
		minX = 0; maxX = aBound.width() - defaultWidth;
		newX = X;
		demo = demoMode;
		
	}
	
	// Move to its new location, which is set in followMouse or followBall
	public void live() {
		// newX is set beforehand by followBall, followMouse, followMouse2 or followArrows.
		setX(newX);
		super.live();
	}
	
	// Determine the new dx of the ball if it hits the paddle
	public int hit(int ballX, int dX, int speed) {
		// ndx = new dx
		int ndx = speed*2*(ballX - X - width/2)/width;
		
		// Sound 3 plays on every paddle hit, and only when sound is on.
		if(BlockGameView.isSoundOn){
			BlockGameView.mSoundManager.playSound(3);
		}
		// ndx = speed*2*(offset from centre)/width, in the range -speed..speed. With speed 5,
		// width 40 and the ball 30 px from the left edge: 5*2*10/40 = 2. Integer division gives 0
		// near the centre, and then the incoming dX is kept.
		return ndx==0?dX:ndx;
	}
	
	// Position the paddle such that its center is at the x coordinate of ball
	public void followBall(int ballX) {
		newX = ballX - width/2;
	}
	
	// Position the paddle such that its center is at the mouse pointer
	public void followMouse(int mouseX) {
		newX = mouseX - width/2;
	}
	
	// Position the paddle half its width to the right of the mouse pointer
	public void followMouse2(int mouseX) {
		// Unlike followMouse, this puts the left edge half a width to the right of the pointer.
		newX = width/2 + mouseX;
	}
	
	public int getNewX(){
		return newX;
	}
	// Move with arrow keys
	public void followArrows(int newX) {
		// The argument is an offset added to the pending position, not a coordinate, so repeated
		// calls add up.
		this.newX += newX;
	}
	
	// Set Normal Paddle
	public void setNormal() {
		// change() swaps both image and width. setFire keeps the normal width with a different
		// image.
		change(imageFactory.paddleImage(defaultImage), defaultWidth, defaultHeight);
	}
	
	// Set Small Paddle
	public void setSmall() {
		change(imageFactory.paddleImage(1), defaultWidthSmall, defaultHeight);
	}
	
	// Set Mega Paddle
	public void setBig() {
		change(imageFactory.paddleImage(2), defaultWidthBig, defaultHeight);
	}
	public void setFire() {
		change(imageFactory.paddleImage(3), defaultWidth, defaultHeight);
	}

}
