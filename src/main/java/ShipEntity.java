/**
 * The entity that represents the players ship
 * 
 */
public class ShipEntity extends Entity {
	/** The game in which the ship exists */
	private Game game;
	
	/**
	 * Create a new entity to represent the players ship
	 * 
	 * @param g The game in which the ship is being created
	 * @param r The reference to the sprite to show for the ship
	 * @param newX The initial x location of the player's ship
	 * @param newY The initial y location of the player's ship
	 */
	public ShipEntity(Game g,String r,int newX,int newY) {
		super(r,newX,newY);
		
		game = g;
	}
	
	/**
	 * Notification that the player's ship has collided with something
	 * 
	 * @param other The entity with which the ship has collided
	 */
	public void collidedWith(Entity other) {
		// an alien that reaches the ship costs a life, and is gone
		if (other instanceof AlienEntity) {
			lives--;
			game.removeEntity(other);
			game.notifyAlienKilled();
			
			if (lives == 0) {
				game.notifyDeath();
			}
		}
	}
}
