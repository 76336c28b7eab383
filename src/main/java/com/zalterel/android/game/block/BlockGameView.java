/*
 * Hosts the block-breaking game on a SurfaceView. It splits the view into a play area and a
 * 30-pixel status strip. On the first onDraw it creates the GameManager from the canvas and a
 * stage read from the launching Intent. Every onDraw paints the background, paddle, status text
 * and blocks, then advances the game one step. Touches move the paddle, launch balls or fire, and
 * open the game-over dialog once lives drop below zero; the surface callbacks start and stop
 * BlockGameThread.
 */
package com.zalterel.android.game.block;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.File;

public class BlockGameView extends SurfaceView implements SurfaceHolder.Callback {

	public static int GameLevel = 1;
	/**
	 * Current stage, shared statically: onDraw loads it from the SAVEGAME extra,
	 * GameManager.startGame(boolean) and the win dialog set it back to 1, and Continue Game writes
	 * it to the save file.
	 */
	public static int m_nCurStage = 1;
	
    /**
     * Created anew by each init call, which registers sound ids 1, 2 and 3.
     */
    public static SoundManager mSoundManager;
    public static boolean isSoundOn = false;
	
	private GameManager gameManager;
	private BlockGameThread bGameThread;
	/**
	 * Canvas of the latest onDraw; drawImage and drawPaddle paint only while it is non-null.
	 */
	private Canvas currCanvas;

	Context currContext;
	private ImageFactory imageFactory;
	private Rect rectClient = new Rect();
	private Rect rectStatusClient = new Rect();
	public Handler handler;
	
	/**
	 * Set by GameManager.ballLost when a life is lost; while true, drawBackGround shows the
	 * ball-lost image until the handler clears it.
	 */
	public boolean isLostState = false;
	
	/**
	 * False until the first onDraw has built the GameManager; once set, onDraw skips that setup
	 * and reuses the manager.
	 */
	boolean isInit;
	public BlockGameView(Context context) {
		super(context);
		// init takes the context as a parameter because currContext is assigned only after it
		// returns.
		init(context);
		currContext = context;
	}

	public BlockGameView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
		currContext = context;
	}

	public BlockGameView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
		currContext = context;
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		Log.d("BlockGame", "onSizeChanged ### w:"+w+" , h:"+h);
		// The bottom 30 pixels form the status strip; e.g. h=800 gives a play area from 0 to 770
		// and a strip from 770 to 800. GameManager keeps the Rect it was built with, so a size
		// change after the first onDraw does not resize the game.
		rectClient = new Rect(0, 0, w, h - 30);
		rectStatusClient = new Rect(0, h - 30, w, h);
	}

	public void init(Context context) {
		Log.d("BlockGame", "init");
		setFocusable(true); // make sure we get key events
		getHolder().addCallback(this);
		// A new thread object on every call; surfaceCreated calls init again, so the thread it
		// starts has never run, as a Java Thread can be started only once.
		bGameThread = new BlockGameThread(getHolder(), this);
		imageFactory = new ImageFactory(context);
		imageFactory.init();
		// Clears the ball-lost banner 1.5 seconds after the message; handleMessage runs on the
		// thread that created the view (the UI thread), so it waits by posting, not sleeping.
		handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				postDelayed(new Runnable() {
					public void run() {
						isLostState = false;
					}
				}, 1500);
			}
		};	
		
        mSoundManager = new SoundManager();  
        mSoundManager.initSounds(context);  
        mSoundManager.addSound(1, R.raw.shoot);  
        mSoundManager.addSound(2, R.raw.start);  
        mSoundManager.addSound(3, R.raw.wall);
        
		Log.d("BlockGame", "image create");
		
	}

	/**
	 * GameObject.draw reaches the canvas through this; it does nothing before the first onDraw or
	 * for a null bitmap.
	 */
	public void drawImage(Bitmap image, int x, int y) {
		if (currCanvas != null && image != null)
			currCanvas.drawBitmap(image, x, y, null);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		if (!isInit) {
			Log.d("BlockGame", "onDraw canvas:" + canvas);
			isInit = true;
			gameManager = new GameManager(this, canvas, imageFactory,
					rectClient.width(), rectClient.height(), rectClient);
			
			// The context must be an Activity or the cast throws. A non-empty SAVEGAME extra must
			// be a decimal integer or parseInt throws NumberFormatException; e.g. "4" resumes at
			// stage 4, while a missing or empty extra starts at stage 1.
			Intent intent = ((Activity)currContext).getIntent();
			String saveStage = intent.getStringExtra("SAVEGAME");
			
			Log.d("BlockGame", "##################       saveStage:"+saveStage);
			if(saveStage != null && saveStage.length() > 0) {
				m_nCurStage = Integer.parseInt(saveStage);
			}
			else {
				m_nCurStage = 1;
			}
			Log.d("BlockGame", "##################       m_nCurStage:"+m_nCurStage);	
			// The two-argument startGame leaves m_nCurStage as just set, whereas
			// startGame(boolean) forces it to 1.
			gameManager.startGame(false, m_nCurStage);
		}
		// Stored every frame so drawImage calls made while this frame is built paint on this
		// canvas.
		currCanvas = canvas;
		drawBackGround(canvas);
		drawPaddle(canvas);
		drawBlock(canvas);
		// State advances after drawing, so moves show on the next frame.
		live();
	}

	/**
	 * Both areas are filled white and the strip gets a grey outline. The ball-lost image is
	 * centred horizontally 100 pixels down; e.g. a 480-wide area and a 200-wide image place it at
	 * x=140.
	 */
	private void drawBackGround(Canvas canvas) {
		Paint p = new Paint();
		p.setColor(Color.WHITE);
		canvas.drawRect(rectClient, p);
		p.setColor(Color.WHITE);
		canvas.drawRect(rectStatusClient, p);
		p.setColor(0xff505050);
		p.setStyle(Paint.Style.STROKE);
		canvas.drawRect(rectStatusClient, p);
		
		if(isLostState)
			canvas.drawBitmap(imageFactory.ballLostImg, (rectClient.width() - imageFactory.ballLostImg.getWidth())/2, 100, null);
	}

	/**
	 * Besides the paddle, this draws the status strip text, and it returns early until onDraw has
	 * stored a canvas.
	 */
	private void drawPaddle(Canvas canvas) {
		if (currCanvas == null)
			return;

		if (gameManager.paddle.image != null) {
			currCanvas.drawBitmap(gameManager.paddle.image,
					gameManager.paddle.getX(), gameManager.paddle.getY(), null);
		}

		Paint p = new Paint();
		p.setStyle(Paint.Style.FILL);
		p.setStrokeWidth(1);
		p.setAntiAlias(true);
		p.setColor(0xff808080);
		p.setTextSize(15);

		canvas.drawText("Lives:", rectStatusClient.left + 10,
				rectStatusClient.top + 15, p);

		// One ball icon per life, starting 65 pixels in and shifted by the icon width; e.g. 3
		// lives and 12-pixel icons sit at 65, 77 and 89. Level and score are drawn only while
		// lives is not negative.
		if (gameManager.status.lives >= 0) {

			for (int i = 0; i < gameManager.status.lives; i++) {
				canvas.drawBitmap(
						imageFactory.ballImage(0),
						rectStatusClient.left
								+ 65
								+ imageFactory.ballImage(0).getWidth() * i,
						rectStatusClient.top + 2, p);
			}
			canvas.drawText("Level: " + gameManager.status.level,
					rectClient.width() / 2 - 20, rectStatusClient.top + 15, p);
			canvas.drawText("Score: " + gameManager.status.score,
					rectClient.width() - 100, rectStatusClient.top + 15, p);
		}
	}

	private void drawBlock(Canvas canvas) {
		// blockMap is indexed [column][row], and a null entry is an empty cell that is skipped.
		for (int r = 0; r < Level.nbRow; r++) {
			for (int c = 0; c < Level.nbCol; c++) {
				Block block = gameManager.level.blockMap[c][r];
				if (block != null && currCanvas != null) {
					if (block.image != null) {
						currCanvas.drawBitmap(block.image, block.getX(),
								block.getY(), null);
					}
				}
			}
		}
	}

	/**
	 * Performs the same steps as GameManager.live, in the same order: level change first, then the
	 * paddle, balls, pills and bullets.
	 */
	public void live() {
		// && binds tighter than ||, so goToNext alone is enough to move to the next level.
		if (gameManager.level != null && gameManager.level.isEmpty()
				|| gameManager.goToNext) {
			gameManager.nextLevel();
		}
		if (gameManager.paddle != null) {
			// In demo mode the paddle tracks the horizontal centre of balls[0], which ballLost
			// refills from the other slots.
			if (gameManager.demoMode)
				gameManager.paddle.followBall(gameManager.balls[0].getX()
						+ gameManager.balls[0].getWidth() / 2);
			gameManager.paddle.live();
		}
		for (int i = 0; i < GameManager.nbBalls; i++) {
			if (gameManager.balls[i] != null) {
				if (gameManager.balls[i].isAlive())
					gameManager.balls[i].live();
				else
					gameManager.ballLost(i);
			}
		}
		for (int i = 0; i < GameManager.nbPills; i++) {
			if (gameManager.pills[i] != null) {
				if (gameManager.pills[i].isAlive())
					gameManager.pills[i].live();
				else
					gameManager.pills[i] = null;
			}
		}
		for (int i = 0; i < GameManager.nbBullets; i++) {
			if (gameManager.bullets[i] != null) {
				if (gameManager.bullets[i].isAlive())
					gameManager.bullets[i].live();
				else
					gameManager.bullets[i] = null;
			}
		}
	}

	/**
	 * Keeps a second dialog from opening while one is up; the dialog buttons clear it.
	 */
	boolean isDialogShow;
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Takes the lock on the holder BlockGameThread exposes, so touch changes do not run while
		// other code holds that same lock.
		synchronized(bGameThread.getSurfaceholder()) {
		int x = 0;
		if(gameManager != null) {
			// A touch with lives below zero and no dialog up opens the game-over dialog instead of
			// moving the paddle.
			if(isDialogShow == false && gameManager.status.lives < 0) {
				openDialog(false);
			}
			else {
				// Each ACTION_MOVE also calls launchBall, so in fire mode every drag event fires a
				// bullet until all 8 bullet slots are busy, and in demo mode the first drag starts
				// a real game. Other actions only move the paddle.
				if(event.getAction()== MotionEvent.ACTION_MOVE ) {
					x = (int)event.getX();			
					if (gameManager.demoMode) {
						gameManager.stopGame();
						gameManager.startGame(false);
					} else
						gameManager.launchBall();
					gameManager.movePaddle(x);
				} else {
					 x = (int) event.getX();
					gameManager.movePaddle(x);
				}
			}
		}	
		}	
		return true;
	}
	
	

	/**
	 * isWin true shows the win dialog and false the game-over dialog; isDialogShow is set first so
	 * further touches do not stack dialogs.
	 */
	private void openDialog(boolean isWin) {
			isDialogShow = true;
			if(isWin) {
				new AlertDialog.Builder(currContext)
				.setIcon(R.drawable.alert_dialog_icon)
				.setTitle("You Win !!!, New Game?")
				.setPositiveButton("예", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog,
							int whichButton) {

						gameManager.stopGame();
						gameManager.startGame(false);
						m_nCurStage = 1;
						isDialogShow = false;
						
					} 
				})
				.setNegativeButton("아니오", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog,
							int whichButton) {
						Intent i = new Intent(currContext, BlockGameMain.class);
						currContext.startActivity(i);
						
						isDialogShow = false;
						
					} 
				})
			 
				.create()
				.show();
			}
			else {
				new AlertDialog.Builder(currContext)
				.setIcon(R.drawable.alert_dialog_icon)
				.setTitle("Game Over")
				.setPositiveButton("NewGame", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
						gameManager.stopGame();
						gameManager.startGame(false);
						
						isDialogShow = false;
					}
				})
				.setNeutralButton("Continue Game", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
						// Saves the current stage as decimal text, e.g. stage 4 becomes "4", in
						// hiscore.txt under /sdcard/blockgame. A failed write is only logged, and
						// the LoseDialog still opens.
						File SDPath = new File("/sdcard/blockgame/");
							boolean isMkDir= UtilFile.mkDir(SDPath);
							Log.d("BlockGame", "######### hiScoreStr scores isMkDir:"+isMkDir);
							
							try { 
								String writeData = String.valueOf(m_nCurStage);
								Log.d("BlockGame", "######### hiScoreStr writeData:"+writeData);
								UtilFile.write(new File("/sdcard/blockgame/hiscore.txt"), writeData.getBytes()); 
							} catch (Exception e) { 
								e.printStackTrace();
								Log.d("BlockGame", "######### hiScoreStr scores write error:"+e);
							}
						
						LoseDialog loseDialog = new LoseDialog(currContext);
						loseDialog.show();
					}
				})
				.setNegativeButton("Game Menu", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog,
							int whichButton) {
						Intent i = new Intent(currContext, BlockGameMain.class);
						currContext.startActivity(i);
						
						isDialogShow = false;
						
					} 
				})
				.create()
				.show();
			}
		
	}
	/**
	 * Size changes are taken from onSizeChanged instead.
	 */
	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		Log.d("BlockGame", "surfaceCreated");

		init(currContext);
		bGameThread.setRunning(true);
		bGameThread.start();
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		Log.d("BlockGame", "surfaceDestroyed");
		// join is retried until it completes, so this method does not return while the thread may
		// still be using the surface.
		boolean retry = true;
		bGameThread.setRunning(false);
		while (retry) {
			try {
				bGameThread.join();
				retry = false;
			} catch (InterruptedException e) {
				// we will try it again and again...
				e.printStackTrace();
			}
		}
		Log.d("BlockGame", "surfaceDestroyed 22");
	}
}
