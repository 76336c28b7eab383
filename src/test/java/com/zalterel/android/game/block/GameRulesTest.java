/*
 * Robolectric tests of the game rules, run on the GameManager of a freshly started game activity
 * with sound off. They cover Level's block map and scoring, Block resistance per kind and stage,
 * ball and paddle movement, and the pill effects. They also check how lost balls, pills and
 * bullets fill their fixed slots. The tests call the model methods directly and set fields such as
 * lives or positions, without drawing frames.
 */
package com.zalterel.android.game.block;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules the jobs rest on: levels, blocks, moving objects, balls, pills and lost balls. */
@RunWith(RobolectricTestRunner.class)
public class GameRulesTest {

	private GameManager gm;
	private Level level;

	@Before
	public void setUp() throws Exception {
		// Set before newGame, so the game is built with sound off.
		BlockGameView.isSoundOn = false;
		gm = GameRun.newGame().gm;
		level = gm.level;
	}

	private Block block(int type) {
		// A block of the given kind at the origin; its resistance depends on the current stage.
		return new Block(gm.imageFactory, gm, type, 0, 0, gm.rect);
	}

	@Test
	public void levelStringBecomesItsBlocksAndTheNumberWraps() {
		// stage 1: "AAAAAAAAAA", "6666666666", "3333333333", "2222222222", "0000000000", then F rows
		assertEquals(50, level.blocksLeft);
		// The map is indexed by column and then row, so [0][0] is the top-left cell.
		assertEquals(2, level.blockMap[0][0].resistance);
		assertSame(gm.imageFactory.blockImage(6), level.blockMap[3][1].image);
		assertEquals(0, level.blockMap[9][4].resistance);
		// Row 5 is an F row, which leaves its cells empty.
		assertNull(level.blockMap[0][5]);
		// Number 59 reloads the map, and the top two cells of column 0 now hold 5 and 2.
		level.setNumber(59);
		assertEquals(5, level.blockMap[0][0].resistance);
		assertEquals(2, level.blockMap[1][0].resistance);
		// 61 wraps to 1, so level numbers run modulo 60.
		level.setNumber(61);
		assertEquals(1, level.getNumber());
	}

	@Test
	public void hitBlockOnHardAndNormalBallsAndEmptyLevel() {
		int x = Level.colWidth / 2, y = Level.rowHeight / 2;
		// A normal ball at the centre of cell [0][0] only weakens the block from 2 to 1, scores
		// nothing and returns true.
		assertTrue(level.hitBlock(x, y, false));
		assertEquals(1, level.blockMap[0][0].resistance);
		assertEquals(0, gm.status.score);
		// A hard ball removes the block outright, scores 10 and returns false.
		assertFalse(level.hitBlock(x, y, true));
		assertNull(level.blockMap[0][0]);
		assertEquals(10, gm.status.score);
		// Hitting an empty cell returns false.
		assertFalse(level.hitBlock(x, y, false));
		// Kills every remaining block; 50 blocks at 10 points each give exactly 500.
		for (int c = 0; c < Level.nbCol; c++)
			for (int r = 0; r < Level.nbRow; r++)
				level.hitBlock(c * Level.colWidth + 1, r * Level.rowHeight + 1, true);
		assertTrue(level.isEmpty());
		assertEquals(500, gm.status.score);
	}

	@Test
	public void blockResistanceByKindAndStage() {
		// At stage 130, resistance depends on kind: 9 for kind 11, 4 for kind 10 and 2 for kind 3.
		BlockGameView.m_nCurStage = 130;
		assertEquals(9, block(11).resistance);
		assertEquals(4, block(10).resistance);
		assertEquals(2, block(3).resistance);
		BlockGameView.m_nCurStage = 1;
		Block hard = block(10);
		// At stage 1, kind 10 takes three hits, and only the third returns true.
		assertFalse(hard.hit());
		assertFalse(hard.hit());
		assertTrue(hard.hit());
		Block other = block(11);
		// kill reports the block as broken and leaves it dead.
		assertTrue(other.kill());
		assertFalse(other.isAlive());
	}

	@Test
	public void ballBouncesOffSideAndTopWallsAndDiesBelow() {
		Ball ball = gm.balls[0];
		ball.setDXDY(3, -5);
		// Past the right edge, X clamps to maxX and dX flips to -3; past the left edge, X clamps
		// to 0 and dX flips back to 3.
		ball.setX(ball.maxX + 4);
		assertEquals(ball.maxX, ball.getX());
		assertEquals(-3, ball.getDX());
		ball.setX(-2);
		assertEquals(0, ball.getX());
		assertEquals(3, ball.getDX());
		// Above the top, Y clamps to 0 and dY turns positive.
		ball.setY(-1);
		assertEquals(0, ball.getY());
		assertEquals(5, ball.getDY());
		// Below maxY the ball dies.
		ball.setY(ball.maxY + 1);
		assertFalse(ball.isAlive());
	}

	@Test
	public void paddleHitSetsTheNewDX() {
		Paddle p = gm.paddle;
		// speed 6 on a 40 wide paddle, 10 px right of the centre: 6*2*10/40
		assertEquals(3, p.hit(p.getX() + 30, 7, 6));
		// 10 px left of centre gives -3, and at the centre the passed dX of 7 comes back
		// unchanged.
		assertEquals(-3, p.hit(p.getX() + 10, 7, 6));
		assertEquals(7, p.hit(p.getX() + 20, 7, 6));
	}

	@Test
	public void glueHoldsTheBallOnThePaddle() {
		Ball ball = gm.balls[0];
		Paddle p = gm.paddle;
		// Pill 2 turns glue on.
		gm.pillEvent(2);
		ball.X = p.getX() + 10;
		ball.Y = p.getY() - ball.getHeight() - 3;
		ball.setDXDY(0, 4);
		// The ball sits 3 px above the paddle moving down, so this live catches it instead of
		// bouncing it.
		ball.live();
		assertFalse(ball.isLaunched());
		ball.live();
		// The offset from the paddle's left edge at capture, which must hold while the paddle
		// moves.
		int offset = ball.getX() - p.getX();
		// followMouse(200) centres the 40 px paddle, so its left edge becomes 200 - 20 = 180 after
		// one live.
		p.followMouse(200);
		p.live();
		ball.live();
		assertEquals(180, p.getX());
		assertEquals(offset, ball.getX() - p.getX());
		assertFalse(ball.isLaunched());
		ball.launch();
		assertTrue(ball.isLaunched());
		assertTrue(ball.getDY() < 0);
	}

	@Test
	public void eachPillChangesThePaddleOrTheBalls() {
		// off the paddle's edge dX equals the speed; the ball split one step wider still climbs
		gm.balls[0].launch();
		gm.balls[0].setBallDX(6, true);
		gm.pillEvent(0);
		assertNotNull(gm.balls[1]);
		assertEquals(-1, gm.balls[1].getDY());
		assertNotNull(gm.balls[2]);
		// Pill 1 sets fire mode and paddle image 3, and launching then fires a bullet into slot 0.
		gm.pillEvent(1);
		assertTrue(gm.fireMode);
		assertSame(gm.imageFactory.paddleImage(3), gm.paddle.image);
		gm.launchBall();
		assertNotNull(gm.bullets[0]);
		// Pill 2 swaps fire mode for glue, and pill 4 drops the glue and shrinks the paddle to 32.
		gm.pillEvent(2);
		assertFalse(gm.fireMode);
		assertTrue(gm.balls[0].glueMode);
		gm.pillEvent(4);
		assertFalse(gm.balls[0].glueMode);
		assertEquals(32, gm.paddle.getWidth());
		gm.pillEvent(5);
		// Pill 5 grants one of an extra life, kill mode or the 500 bonus.
		assertTrue(gm.status.getLives() == 4 || gm.balls[0].killMode || gm.status.score == 500);

		Paddle p = gm.paddle;
		// A kind 3 pill dropped onto the paddle is caught in one live and widens the paddle from
		// 32 to 48.
		Pill big = new Pill(gm, gm.imageFactory, gm.canvas, 3, p.getX() + 10, p.getY() - 8, p, gm.rect);
		big.live();
		assertFalse(big.isAlive());
		assertEquals(48, p.getWidth());
	}

	@Test
	public void lostBallsPassSlotZeroOnThenCostLivesUntilGameOver() {
		gm.throwMultiBall();
		Ball second = gm.balls[1];
		// Losing slot 0 while another ball is out moves that ball down to slot 0 and costs no
		// life.
		gm.ballLost(0);
		assertSame(second, gm.balls[0]);
		assertNull(gm.balls[1]);
		assertEquals(3, gm.status.getLives());

		gm.ballLost(2);
		// Losing the last ball costs a life, fills slot 0 again and puts the view into lost state.
		gm.ballLost(0);
		assertEquals(2, gm.status.getLives());
		assertNotNull(gm.balls[0]);
		assertTrue(gm.gameView.isLostState);

		gm.status.lives = 0;
		// At 0 lives, a lost ball drops lives to -1 and slot 0 stays empty.
		gm.ballLost(0);
		assertEquals(-1, gm.status.getLives());
		assertNull(gm.balls[0]);
	}

	@Test
	public void fullPillAndBulletSlotsTakeNoMore() {
		// Fills all nbPills slots, so the extra throw below must change nothing.
		for (int i = 0; i < GameManager.nbPills; i++)
			gm.throwPill(10, 10);
		Pill[] pills = gm.pills.clone();
		gm.throwPill(10, 10);
		assertTrue(Arrays.equals(pills, gm.pills));
		for (int i = 0; i < GameManager.nbBullets; i++)
			gm.throwBullet(10, 300);
		Bullet[] bullets = gm.bullets.clone();
		gm.throwBullet(10, 300);
		// Proves that the bullet slots were really full before the extra throw.
		assertNotNull(bullets[GameManager.nbBullets - 1]);
		assertTrue(Arrays.equals(bullets, gm.bullets));
	}
}
