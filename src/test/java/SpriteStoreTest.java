import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

/**
 * Tests of the sprite store's loading and caching
 * 
 */
public class SpriteStoreTest {
	/**
	 * A second request for a ref gives the same sprite, of the image's size
	 */
	@Test
	public void theSameRefGivesTheSameSprite() {
		Sprite ship = SpriteStore.get().getSprite("sprites/ship.png");
		
		assertSame(ship,SpriteStore.get().getSprite("sprites/ship.png"));
		assertEquals(64,ship.getWidth());
		assertEquals(64,ship.getHeight());
	}
	
	/**
	 * A ref with no resource behind it fails with a message naming it
	 */
	@Test
	public void anUnknownRefFailsNamingIt() {
		Exception e = assertThrows(RuntimeException.class,() -> SpriteStore.get().getSprite("sprites/none.png"));
		
		assertTrue(e.getMessage().contains("sprites/none.png"));
	}
}
