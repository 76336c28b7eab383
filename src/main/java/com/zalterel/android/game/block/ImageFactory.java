/*
 * Loads the game's sprite bitmaps from drawable resources into one fixed-size array per sprite
 * kind, then hands them out by type index. init must run before any accessor, because the arrays
 * hold nulls until extractImages fills them. init also writes default ball and paddle sizes into
 * Ball and Paddle statics, and the block grid cell size into Level statics. extractImages gets
 * each resource id from getBitmapId.
 */
package com.zalterel.android.game.block;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

public class ImageFactory {
	private Context context;
	/**
	 * These counts size the arrays below and bound the extractImages loops; getBitmapId has a case
	 * for every index up to each count.
	 */
	static final int nbBlockImg = 12;
	static final int nbPillImg = 6;
	public Bitmap ballLostImg;
	static final int nbPaddleImg = 4;
	static final int nbBallImg = 2;
	static final int nbBulletImg = 1;
	protected Bitmap ballImg[] = new Bitmap[nbBallImg];
	protected Bitmap paddleImg[] = new Bitmap[nbPaddleImg];
	protected Bitmap blockImg[] = new Bitmap[nbBlockImg];
	protected Bitmap pillImg[]= new Bitmap[nbPillImg];
	protected Bitmap bulletImg[] = new Bitmap[nbBulletImg];
	static final String imageFile = "javanoid.gif";
	public ImageFactory(Context context)
	{
		this.context = context;
	}
	
	/**
	 * Each sprite kind must be extracted before its sizes are read below; reading ballImg[0] first
	 * would throw on a null element.
	 */
	public void init()
	{
		extractImages(ballImg,nbBallImg,"ball");
		Ball.defaultWidth = ballImg[0].getWidth();
		Ball.defaultHeight = ballImg[0].getHeight();
		
		extractImages(paddleImg,nbPaddleImg,"paddle");
		Paddle.defaultWidth = paddleImg[0].getWidth();
		// Paddle slot 1 supplies the small width and slot 2 the big width, so the drawable order
		// defines paddle sizes.
		Paddle.defaultWidthSmall = paddleImg[1].getWidth();
		Paddle.defaultWidthBig = paddleImg[2].getWidth();
			
		extractImages(blockImg,nbBlockImg,"block");
		extractImages(pillImg,nbPillImg,"pill");
		extractImages(bulletImg,nbBulletImg,"bullet");
		ballLostImg = BitmapFactory.decodeResource(context.getResources(), R.drawable.blocklost);
		
		
		Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		int width = display.getWidth();
		int height = display.getHeight();
		
		Log.d("GameView","######### width:"+width);
		Log.d("GameView","######### height:"+height);
		Log.d("GameView","######### height:"+ (int)(height/800f * 30));
		// Scale blocks to the screen: ten columns across, row height relative to an 800px tall screen
		for(int i=0;i< blockImg.length;i++)
		{
			// Each decoded block is replaced by a copy scaled to one grid cell, without filtering.
			// For a 1280px tall screen the height is 1280/800f*30 = 48.0, cast to 48. The integer
			// width division drops any remainder, so the row may not span the full screen.
			blockImg[i] = Bitmap.createScaledBitmap(blockImg[i], width/Level.nbCol , (int)(height/800f * 30), false);
		}
		// The same formulas as the bitmap size keep the grid spacing equal to the block images.
		Level.colWidth = width/Level.nbCol;
		Level.rowHeight =(int) (height/800f * 30);
		
	}
	
	/**
	 * Fills indices 0 to number-1 with resources numbered 1 to number. number must not exceed
	 * images.length.
	 */
	public void extractImages(Bitmap images[], int number, String name)
	{
		for(int i=0; i<number;i++)
		{
			images[i] =BitmapFactory.decodeResource(context.getResources(), getBitmapId(name,i+1));
		}
		
	}
	
	// Returns 0 for an unknown name or index
	private int getBitmapId(String name,int index)
	{
		int id=0;
		// Names match case-sensitively, so any other spelling falls through to 0.
		if(name.equals("ball"))
		{
			switch(index)
			{
				case 1:
					id = R.drawable.ball1;
					break;
				case 2:
					id = R.drawable.ball2;
					break;
			}
		}
		else if(name.equals("block"))
		{
			switch(index)
			{
				case 1:
					id = R.drawable.block1;
					break;
				case 2:
					id = R.drawable.block2;
					break;
				case 3:
					id = R.drawable.block3;
					break;
				case 4:
					id = R.drawable.block4;
					break;
				case 5:
					id = R.drawable.block5;
					break;
				case 6:
					id = R.drawable.block6;
					break;
				case 7:
					id = R.drawable.block7;
					break;
				case 8:
					id = R.drawable.block8;
					break;
				case 9:
					id = R.drawable.block9;
					break;
				case 10:
					id = R.drawable.block10;
					break;
				case 11:
					id = R.drawable.block11;
					break;
				case 12:
					id = R.drawable.block12;
					break;			
			}
		}
		else if(name.equals("bullet"))
		{
			switch(index)
			{
				case 1:
					id = R.drawable.bullet1;
					break;
			}
		}
		else if(name.equals("paddle"))
		{
			switch(index)
			{
				case 1:
					id = R.drawable.paddle1;
					break;
				case 2:
					id = R.drawable.paddle2;
					break;
				case 3:
					id = R.drawable.paddle3;
					break;
				case 4:
					id = R.drawable.paddle4;
					break;

			}
		}
		else if(name.equals("pill"))
		{
			switch(index)
			{
				case 1:
					id = R.drawable.pill1;
					break;
				case 2:
					id = R.drawable.pill2;
					break;
				case 3:
					id = R.drawable.pill3;
					break;
				case 4:
					id = R.drawable.pill4;
					break;
				case 5:
					id = R.drawable.pill5;
					break;
				case 6:
					id = R.drawable.pill6;
					break;
			}
		}
		return id;
	}

	public Bitmap paddleImage(int paddleType)
	{
		// Only indices at or above the count are redirected; for example paddleImage(7) returns
		// paddleImg[0].
		if(paddleType >= nbPaddleImg)
			paddleType =0;
		return paddleImg[paddleType];
	}
	
	public Bitmap ballImage(int ballType)
	{
		// Same fallback as paddleImage: ballImage(2) returns the first ball image.
		if(ballType >= nbBallImg)
			ballType =0;
		return ballImg[ballType];
	}
	
	public Bitmap blockImage(int blockType)
	{
		// Block types 12 and above draw as the first block image.
		if(blockType >= nbBlockImg)
			blockType =0;
		return blockImg[blockType];
	}
	
	
	public Bitmap pillImage(int pillType)
	{
		// Pill types 6 and above draw as the first pill image.
		if(pillType >= nbPillImg)
			pillType =0;
		return pillImg[pillType];
	}
	
	public Bitmap bulletImage(int bulletType)
	{
		// With a single bullet image, every index of 1 or more maps to slot 0.
		if(bulletType >= nbBulletImg)
			bulletType =0;
		return bulletImg[bulletType];
	}
}
