/*
 * Render loop thread that runs while the running flag is set. Each pass locks the surface canvas,
 * has the game view draw a frame while holding the holder's lock, sleeps, and posts the canvas.
 * Calling setRunning(false) ends the loop after the current frame.
 */
package com.zalterel.android.game.block;

import android.graphics.Canvas;
import android.os.SystemClock;
import android.util.Log;
import android.view.SurfaceHolder;

/*
 @Description: 게임쓰레드 ~!!
 */
public class BlockGameThread extends Thread{
	
	private SurfaceHolder surfaceholder;
	private BlockGameView customview;
	private boolean  running = false;
	
	public BlockGameThread(SurfaceHolder holder, BlockGameView view)
	{
		surfaceholder= holder;
		customview = view;
	}
	
	public void setRunning(boolean run)
	{
		running = run;
	}
	
	public void run(){
		
		int sleepCount = 0;
		Canvas c;
		Log.d("BlockGame", "thread start!!!");
		while(running){
			 c =null;
				try{
					try{
						c = surfaceholder.lockCanvas(null);
						synchronized(surfaceholder){
						customview.onDraw(c);
						}
						
						try{
							// 스테이지가 올라갈수록 프레임 간격을 줄임
							sleepCount = BlockGameView.m_nCurStage/60*2;
							sleepCount = (sleepCount > 15 ) ? 15 : sleepCount;
							SystemClock.sleep(15-sleepCount);
						}catch(Exception e){}
						
					} catch(Exception ex){ex.printStackTrace();}
				}finally{
					// Posting happens in finally, so a drawing exception still releases a locked
					// canvas. A null canvas means nothing was locked.
					if(c != null){
						surfaceholder.unlockCanvasAndPost(c);
					}
				}
		}//while
		
	}//run
	
	public SurfaceHolder getSurfaceholder() {
		return surfaceholder;
	}

	public void setSurfaceholder(SurfaceHolder surfaceholder) {
		this.surfaceholder = surfaceholder;
	}

}// BlockGameThread
