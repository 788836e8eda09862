import java.io.IOException;
import java.net.URL;
import java.util.HashMap;

import javax.imageio.ImageIO;

/**
 * A resource manager for sprites in the game. Each image is loaded
 * once, and later requests for it are given the same sprite.
 * 
 */
public class SpriteStore {
	/** The single instance of this class */
	private static SpriteStore single = new SpriteStore();
	
	/**
	 * Get the single instance of this class 
	 * 
	 * @return The single instance of this class
	 */
	public static SpriteStore get() {
		return single;
	}
	
	/** The cached sprite map, from reference to sprite instance */
	private HashMap<String,Sprite> sprites = new HashMap<String,Sprite>();
	
	/**
	 * Retrieve a sprite from the store
	 * 
	 * @param ref The reference to the image to use for the sprite
	 * @return A sprite instance containing an image of the reference
	 */
	public Sprite getSprite(String ref) {
		// if we've already got the sprite in the cache
		// then just return the existing version
		Sprite sprite = sprites.get(ref);
		if (sprite != null) {
			return sprite;
		}
		
		URL url = getClass().getClassLoader().getResource(ref);
		if (url == null) {
			throw new RuntimeException("Can't find ref: "+ref);
		}
		
		try {
			sprite = new Sprite(ImageIO.read(url));
			sprites.put(ref,sprite);
			return sprite;
		} catch (IOException e) {
			throw new RuntimeException("Failed to load: "+ref,e);
		}
	}
}
