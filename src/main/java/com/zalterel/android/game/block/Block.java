package com.zalterel.android.game.block;

import android.graphics.Rect;

/**
 * A brick in the level grid that may need several hits to break. Its pixel position is its column
 * and row times the grid cell size.
 */
public class Block extends GameObject {

	ImageFactory imageFactory;
	
	protected int column;
	protected int row;

	protected int resistance;
	
	static final int defaultImage =  0;
	
	public Block(ImageFactory imageFactory, GameManager gameMgr, int type, int col, int row, Rect field) {
		super(gameMgr, imageFactory.blockImage(type), Level.colWidth, Level.rowHeight, col*Level.colWidth, row*Level.rowHeight, field);
		
		this.imageFactory = imageFactory;
		// These are the extra hits survived before dying. Every 60 stages adds 2 for type 11 and 1
		// for other types, on a base of 5 for type 11 and 2 for type 10. At stage 130 that gives
		// 9, 4 and 2.
		if( type == 11 )
		{
			resistance = BlockGameView.m_nCurStage / 60 * 2;
			resistance += 5;
		}
		else if( type == 10 )
		{
			resistance = BlockGameView.m_nCurStage / 60;
			resistance += 2;
		}
		else
		{
			resistance = BlockGameView.m_nCurStage / 60;
			resistance += 0;
		}
			
	}

	public void clear() {}
	
	@Override
	public void die() {
		if (resistance == 0 )
		{
			clear();
			super.die();
		}
		else
		{
			resistance--;
		}
			
	}
	
	/**
	 * Plays sound 3 when the block survives and sound 1 when it breaks, and returns true only when
	 * it broke.
	 */
	public boolean hit() {
		die();
		if( alive )
		{
			if( BlockGameView.isSoundOn ) BlockGameView.mSoundManager.playSound(3);
		}
		else
		{
			if( BlockGameView.isSoundOn ) BlockGameView.mSoundManager.playSound(1);
		}			

		return !alive;
	}

	public boolean kill() {
		clear();
		super.die();
		
		if(resistance >= 0 ) return true;
		else return false;
	}

}
