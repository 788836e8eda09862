import java.awt.Graphics;
import java.awt.Rectangle;

/**
 * An entity represents any element that appears in the game. The
 * entity is responsible for resolving collisions and movement
 * based on a set of properties defined either by subclass or externally.
 * 
 */
public abstract class Entity {
	/** The current x location of this entity */
	protected double x;
	/** The current y location of this entity */
	protected double y;
	/** The sprite that represents this entity */
	protected Sprite sprite;
	/** The current speed of this entity horizontally (pixels/sec) */
	protected double dx;
	/** The current speed of this entity vertically (pixels/sec) */
	protected double dy;
	/** The current number of lives left 								*/
	protected int lives = 3;
	/** The rectangle used for this entity during collisions  resolution */
	protected Rectangle me = new Rectangle();
	/** The rectangle used for other entities during collision resolution */
	protected Rectangle him = new Rectangle();
	
	/**
	 * Construct a entity based on a sprite image and a location.
	 * 
	 * @param r The reference to the image to be displayed for this entity
	 * @param newX The initial x location of this entity
	 * @param newY The initial y location of this entity
	 */
	public Entity(String r,int newX,int newY) {
		x = newX;
		y = newY;
		sprite = SpriteStore.get().getSprite(r);
	}
	
	/**
	 * Request that this entity move itself based on a certain ammount
	 * of time passing.
	 * 
	 * @param delta The ammount of time that has passed in milliseconds
	 */
	public void move(long delta) {
		// update the location of the entity based on move speeds
		x += (delta * dx) / 1000;
		// Speeds are pixels/sec and delta is milliseconds. For example, dx 200 and delta 16 move x
		// by 3.2 px. Doubles keep the fractional progress between frames.
		y += (delta * dy) / 1000;
	}
	
	/**
	 * Set the horizontal speed of this entity
	 * 
	 * @param newDX The horizontal speed of this entity (pixels/sec)
	 */
	public void setHorizontalMovement(double newDX) {
		dx = newDX;
	}

	/**
	 * Set the vertical speed of this entity
	 * 
	 * @param newDY The vertical speed of this entity (pixels/sec)
	 */
	public void setVerticalMovement(double newDY) {
		dy = newDY;
	}
	
	/**
	 * Get the horizontal speed of this entity
	 * 
	 * @return The horizontal speed of this entity (pixels/sec)
	 */
	public double getHorizontalMovement() {
		return dx;
	}

	/**
	 * Get the vertical speed of this entity
	 * 
	 * @return The vertical speed of this entity (pixels/sec)
	 */
	public double getVerticalMovement() {
		return dy;
	}
	
	/**
	 * Get the X location of this entity
	 * 
	 * @return The X location of this entity
	 */
	public int getX() {
		// The cast truncates toward zero, so an x of -0.5 reports 0.
		return (int) x;
	}

	/**
	 * Get the Y location of this entity
	 * 
	 * @return The Y location of this entity
	 */
	public int getY() {
		return (int) y;
	}

	/**
	 * Draw this entity to the graphics context provided
	 * 
	 * @param g The graphics context on which to draw
	 */
	public void draw(Graphics g) {
		sprite.draw(g,(int) x,(int) y);
	}

	/**
	 * Do the logic associated with this entity. This method
	 * will be called periodically based on game events
	 * 
	 */
	public void doLogic() {}
	
	/**
	 * Get the bounding rectangle for this entity
	 * 
	 * @return The bounding rectangle for this entity
	 */
	public Rectangle getBounds() {
		// The size is fixed at 64x64 whatever the sprite's size.
		return new Rectangle((int) x, (int) y, 64, 64);
	}
	
	/**
	 * Check if this entity collided with another.
	 * 
	 * @param other The other entity to check collision against
	 * @return True if the entities collide with each other
	 */
	public boolean collidesWith(Entity other) {
		// The shared me/him rectangles are rebuilt from the current position and sprite size on
		// every call, so they never carry state between calls.
		me.setBounds((int)x,(int)y,sprite.getWidth(),sprite.getHeight());
		him.setBounds(other.getX(),other.getY(),other.sprite.getWidth(),other.sprite.getHeight());
		
		// colliding with shot entities
		if ((other instanceof ShotEntity) &&
			(this instanceof ShipEntity)) {
			// A ship never collides with a shot, whatever the overlap.
			return false;
		}
		
		//colliding with alien entities
		if ((other instanceof AlienEntity) &&
			(this instanceof AlienEntity)) {
			if (me.intersects(him)) {
				// Both rectangles start at (x,y), so this holds whenever both have positive size,
				// and the sign of dx alone picks the push.
				if (getBounds().intersects(me.getBounds())) {
					if (dx > 0) {
						dx = 0;
						// me holds the truncated x. For example, x 250.7 moving right becomes 150
						// with dx 0.
						x = me.getX() - 100; 
					} else if (dx < 0) {
						dx = 0;
						x = me.getX() + 100;
					}
				}
				if (getBounds().intersects(me.getBounds())) {
					if (dy > 0) {
						dy = 0;
						y = me.getY() - 100; 
					} else if (dy < 0) {
						dy = 0;
						y = me.getY() + 100;
					}
				}
			}
			// Aliens are separated here but never reported as colliding with each other.
			return false;
		}
	
		// using intersects for bounds interrection
		if (me.intersects(him)) {
			// Other pairs are nudged back 1 px on each moving axis, and that axis's speed is
			// zeroed.
			if (getBounds().intersects(me.getBounds())) {
				if (dx > 0) {
					dx = 0;
					x = me.getX() - 1; 
				} else if (dx < 0) {
					dx = 0;
					x = me.getX() + 1;
				}
			}
			if (getBounds().intersects(me.getBounds())) {
				if (dy > 0) {
					dy = 0;
					y = me.getY() - 1; 
				} else if (dy < 0) {
					dy = 0;
					y = me.getY() + 1;
				}
			}
		}
		// me and him are not rebuilt after the nudge, so the result reflects the position before
		// it.
		return me.intersects(him);
	}
	
	/**
	 * Update the collision rectangles for this entity and another.
	 * 
	 * @param other The other entity to check collision against
	 */
	public void beenHit(Entity other) {
		// This only refreshes me and him; it makes no collision decision.
		me.setBounds((int)x,(int)y,sprite.getWidth(),sprite.getHeight());
		him.setBounds(other.getX(),other.getY(),other.sprite.getWidth(),other.sprite.getHeight());
	}
	
	/**
	 * Notification that this entity collided with another.
	 * 
	 * @param other The entity with which this entity collided.
	 */
	public abstract void collidedWith(Entity other);
	
}
