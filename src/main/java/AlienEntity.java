/**
 * An entity which represents one of our space invader aliens.
 * 
 */
public class AlienEntity extends Entity {
	/** The game in which this entity exists */
	private Game game;
	
	/** The speed to move horizontally 	*/
	private double moveSpeed = -75; 
	
	/**
	 * Create a new alien entity
	 * 
	 * @param g The game in which this entity is being created
	 * @param r The reference to the sprite to show for this entity
	 * @param newX The intial x location of this alien
	 * @param newY The intial y location of this alien
	 */
	public AlienEntity(Game g,String r,int newX,int newY) {
		// The sprite is looked up before game is set, so the Entity constructor runs without a
		// game reference.
		super(r,newX,newY);
		game = g;
		
		// moveSpeed is -75, so a new alien starts at 75 pixels/sec rightwards; move() replaces dx
		// on its first call.
		dx = -moveSpeed;
	}
	
	/**
	 * Request that this alien moves based on the time elapsed since its
	 * last move.
	 * 
	 * @param delta The time that has elapsed since last move
	 */
	public void move(long delta) {
		
		double shipX = game.getShipX();
		double shipY = game.getShipY();
		
		dx = shipX - x;
		dy = shipY - y;
		
		// Halving the offset makes the alien cover delta/2000 of the gap per move. For example, a
		// ship 200 px away gives 100 px/sec, or 2 px in a 20 ms frame.
		dx = dx / 2;
		dy = dy / 2;
		
		super.move(delta);

	}
	
	/**
	 * Notification that this alien has collided with another entity
	 * 
	 * @param other The other entity with which we've collided
	 */
	public void collidedWith(Entity other) {
		// collisions with aliens are handled else where
		if (other instanceof ShotEntity) {
			game.removeEntity(other);
			game.removeEntity(this);
			game.notifyAlienKilled();
		}
	}
}
