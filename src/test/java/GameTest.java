import static org.junit.jupiter.api.Assertions.*;

import java.awt.event.KeyEvent;

import org.junit.jupiter.api.Test;

/**
 * Tests of the game's rules, played through frames without the clock
 * 
 */
public class GameTest {
	/** The game under test, built as main builds it */
	private Game game = new Game();
	
	/**
	 * Press a key in the game
	 * 
	 * @param key The code of the key pressed
	 */
	private void press(int key) {
		game.keyPressed(new KeyEvent(game,KeyEvent.KEY_PRESSED,0,0,key,KeyEvent.CHAR_UNDEFINED));
	}
	
	/**
	 * Count the entities of one kind in the game
	 * 
	 * @param type The kind of entity to count
	 * @return The number of such entities
	 */
	private long count(Class<?> type) {
		return game.entities.stream().filter(type::isInstance).count();
	}
	
	/**
	 * Shots fired in one frame from the ship fly away from it, each in its direction,
	 * and one that passes the bottom edge is removed
	 */
	@Test
	public void shotsFlyAwayFromTheShip() {
		press(KeyEvent.VK_W);
		press(KeyEvent.VK_A);
		press(KeyEvent.VK_S);
		press(KeyEvent.VK_D);
		for (int i=0;i<5;i++) {
			game.frame(16);
		}
		
		// 80 milliseconds at 1000 pixels/sec from the ship's centre (956,978)
		int[][] expected = {{956,898},{876,978},{956,1058},{1036,978}};
		for (int i=0;i<4;i++) {
			Entity shot = game.entities.get(8+i);
			assertEquals(expected[i][0],shot.getX());
			assertEquals(expected[i][1],shot.getY());
		}
		
		// 80 milliseconds more take the down shot past the bottom edge
		for (int i=0;i<5;i++) {
			game.frame(16);
		}
		assertEquals(3,count(ShotEntity.class));
		assertTrue(game.entities.stream().allMatch(e -> e.getY() <= 1080));
	}
	
	/**
	 * The arrows move the ship while held
	 */
	@Test
	public void theArrowsMoveTheShip() {
		press(KeyEvent.VK_RIGHT);
		game.frame(100);
		assertEquals(958,game.getShipX());
		
		game.keyReleased(new KeyEvent(game,KeyEvent.KEY_RELEASED,0,0,KeyEvent.VK_RIGHT,KeyEvent.CHAR_UNDEFINED));
		game.frame(100);
		assertEquals(958,game.getShipX());
	}
	
	/**
	 * Every alien is nearer the ship after a frame
	 */
	@Test
	public void aliensCloseInOnTheShip() {
		int[] before = new int[8];
		for (int i=1;i<8;i++) {
			before[i] = distance(game.entities.get(i));
		}
		game.frame(100);
		for (int i=1;i<8;i++) {
			assertTrue(distance(game.entities.get(i)) < before[i]);
		}
	}
	
	/**
	 * Get how far an entity is from the ship
	 * 
	 * @param entity The entity to measure
	 * @return The distance along both axes in pixels
	 */
	private int distance(Entity entity) {
		return Math.abs(entity.getX()-game.getShipX())+Math.abs(entity.getY()-game.getShipY());
	}
	
	/**
	 * A shot that meets the alien above the ship takes both away and counts once
	 */
	@Test
	public void aShotThatMeetsAnAlienRemovesBothAndCountsOnce() {
		press(KeyEvent.VK_W);
		for (int i=0;i<60 && game.alienCount == 7;i++) {
			game.frame(16);
		}
		
		assertEquals(6,game.alienCount);
		assertEquals(6,count(AlienEntity.class));
		assertEquals(0,count(ShotEntity.class));
	}
	
	/**
	 * The last kill brings the win message, and the game stops moving
	 */
	@Test
	public void theLastKillWins() {
		for (int i=0;i<6;i++) {
			game.notifyAlienKilled();
		}
		assertNull(game.message);
		
		game.notifyAlienKilled();
		assertTrue(game.message.contains("win"));
		int y = game.entities.get(1).getY();
		game.frame(100);
		assertEquals(y,game.entities.get(1).getY());
	}
	
	/**
	 * Each alien that reaches the ship costs a life, and the third ends the game
	 */
	@Test
	public void threeAliensThatReachTheShipEndTheGame() {
		for (int i=0;i<1000 && game.message == null;i++) {
			game.frame(16);
			assertTrue(game.message == null || game.ship.lives == 0);
		}
		
		assertTrue(game.message.contains("game over"));
		assertEquals(4,game.alienCount);
		assertEquals(4,count(AlienEntity.class));
	}
}
