package com.zalterel.android.game.block;

import android.graphics.Rect;

final class Ball extends MovingObject
{
	// 볼의 초기 사이즈
	public static int defaultWidth = 12;
	public static int defaultHeight = 12;

	// 이미지 팩토리
	ImageFactory imageFactory;
	// 레벨
	Level level;
	// 패들
	Paddle paddle;

	// 기본 이미지 타입
	static final int defaultImage = 0;
	// 기본속도
	static final int defaultSpeed = 6;

	// 볼의 속도
	protected int speed;
	// 발사 유뮤
	protected boolean launched = false;
	// 끈끈이 모드
	protected boolean glueMode = false;
	// 부수기 모드
	protected boolean killMode = false;
	// 방향
	protected int defaultDX = 3;
	// 시작 X 포지션
	protected int posX = 0;
	// 시작 Y 포지션
	protected int posY = 0;

	public Ball(ImageFactory imageFactory, GameManager gameMgr, Level level, Paddle paddle, Rect field)
	{
		super(gameMgr, imageFactory.ballImage(defaultImage), defaultWidth, defaultHeight, paddle.getX()
				+ paddle.getWidth() / 2, paddle.getY() - defaultHeight, 0, 0, field);

		this.imageFactory = imageFactory;
		this.level = level;
		this.paddle = paddle;

		speed = defaultSpeed;

		// 패들 위에 올려둘 볼의 상대 위치
		posX = (this.paddle.getWidth() - this.width) / 2;
		posY = -this.height;
	}

	public Ball(ImageFactory imageFactory, GameManager gameMgr, Level level, Paddle paddle, Ball ball, int pos,
			Rect field)
	{
		super(gameMgr, imageFactory.ballImage(defaultImage), defaultWidth, defaultHeight, ball.getX(), ball.getY(), 0, 0,
				field);

		this.imageFactory = imageFactory;
		this.level = level;
		this.paddle = paddle;

		speed = defaultSpeed;

		// 패들 위에 올려둘 볼의 상대 위치
		posX = (this.paddle.getWidth() - this.width) / 2;
		posY = -this.height;
			
		// A split ball keeps the source ball's vertical direction and differs from it by one dX
		// step, so the two spread apart.
		if (pos == 1) setBallDX(ball.getDX() + 1, ball.getDY() < 0);
		else setBallDX(ball.getDX() - 1, ball.getDY() < 0);

		launched = true;
	}

	/**
	 * 발사
	 */
	public void launch()
	{
		// A glued ball already got its upward direction when caught, so launch only releases it.
		if (!glueMode)
		{
			if (BlockGameView.isSoundOn) BlockGameView.mSoundManager.playSound(2);
			setBallDX(defaultDX, true);
		}
		launched = true;
	}

	/**
	 * 살기~
	 */
	@Override
	public void live()
	{
		// An unlaunched ball is pinned to the paddle before super.live() so it follows the paddle.
		if (!launched)
		{
			X = paddle.getX() + posX;
			Y = paddle.getY() + posY;
		}
		super.live();

		// 발사 됐을경우
		if (launched)
		{
			if (dY > 0) // 볼방향이 아래일 경우
			{
				// 패들과 부딪친 경우
				if (paddle.isHit(X + width / 2, Y + height))
				{
					// 끈끈이 모드는 고정 시킴
					if (glueMode)
					{
						// Stores where the ball landed so it rides the paddle at that offset until
						// launched.
						launched = false;
						posX = X - paddle.getX();
						posY = Y - paddle.getY();
					}
					// HIT!!! (방향전환)
					setBallDX(paddle.hit(X + width / 2, dX, speed), true);
					// 블록과 부딪친 경우
				}
				else if (level.hitBlock(X + width / 2, Y + height, killMode))
				{
					invertDY();
				}
				// 볼방향이 위일 경우
			}
			else if (level.hitBlock(X + width / 2, Y, killMode))
			{
				invertDY();
			}

			// The horizontal check runs regardless of the vertical one, so a corner hit can flip
			// both dX and dY.
			if (dX < 0)
			// 볼방향이 왼쪽인 경우
			{
				if (level.hitBlock(X, Y + height / 2, killMode))
				{
					invertDX();
				}
			}
			else if (level.hitBlock(X + width, Y + height / 2, killMode))
			{
				invertDX();
			}
		}
	}

	/**
	 * 볼의 방향전환
	 * 
	 * @param dX
	 * @param up
	 */
	public void setBallDX(int dX, boolean up)
	{
		this.dX = dX;
		// dY keeps the overall speed near speed: speed 6, dX 3 gives sqrt(27)=5.19, truncated to
		// 5; the floor of 1, also when dX reaches or passes speed, stops a purely sideways path.
		this.dY = (int) Math.sqrt(Math.max(speed * speed - this.dX * this.dX, 1));
		if (up) dY = -dY;
	}

	// 볼의 속도 변경
	public void setSpeed(int speed)
	{
		this.speed = speed;
	}

	// 끈끇이 모드
	public void setGlue(boolean glue)
	{
		glueMode = glue;
	}
	
	// 부수기 모드
	public void setKiller(boolean killer)
	{
		killMode = killer;

		if (killMode) change(imageFactory.ballImage(1), defaultWidth, defaultHeight);
		else change(imageFactory.ballImage(defaultImage), defaultWidth, defaultHeight);
	}

	// dX 재설정
	public void setRandomDX()
	{
		// dX falls between -(speed-1) and speed-1, e.g. -5..5 at speed 6, with the ball heading
		// down.
		setBallDX((int)((speed - 1) * (2 * Math.random() - 1)), false);
	}

	// 볼의 속도 리턴
	public int getSpeed()
	{
		return speed;
	}

	// 던쟸다!!!
	public boolean isLaunched()
	{
		return launched;
	}

}
