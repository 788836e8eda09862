/**
 * An entity representing a shot fired by the player's ship
 * 
 */
public class ShotEntity extends Entity {
	/** The vertical speed at which the players shot moves up	 			*/
	private double moveSpeedU = -1000;
	private double moveSpeedD = 1000;
	private double moveSpeedL = -1000;
	private double moveSpeedR = 1000;
	/** The game in which the shot exists */
	private Game game;
	/** True if this shot has been used */
	private boolean used = false;
	
	/**
	 * Create a new shot from the players ship
	 * 
	 * @param g The game in which the shot has been created
	 * @param r The reference to the sprite representing this shot
	 * @param newX The initial x location of the shot
	 * @param newY The initial y location of the shot
	 */
	public ShotEntity(Game g,String r,int newX,int newY) {
		super(r,newX,newY);
		
		game = g;
		// This constructor fires straight up at 1000 px/sec with dx left at 0.
		dy = moveSpeedU;
	}
	
	/**
	 * Create a new shot travelling in the given direction
	 * ("up", "down", "left" or "right")
	 */
	public ShotEntity(Game g,String r,int newX,int newY, String direction) {
		super(r,newX,newY);
		
		game = g;
		// equals makes the match case-sensitive. An unmatched direction leaves dx and dy at 0, and
		// a null direction throws.
		if (direction.equals("up")) dy = moveSpeedU;
		if (direction.equals("down")) dy = moveSpeedD;
		if (direction.equals("left")) dx = moveSpeedL;
		if (direction.equals("right")) dx = moveSpeedR;
		
	}

	/**
	 * Request that this shot moved based on time elapsed
	 * 
	 * @param delta The time that has elapsed since last move
	 */
	public void move(long delta) {
		// proceed with normal move
		super.move(delta);
		
		// if we shot off the screen, remove ourselfs
		if (y < -100) {
			game.removeEntity(this);
		}
		
		// if we shot off the screen, remove ourselfs
		if (y < 0) {
			// A y below -100 also passes this check, so removeEntity can be requested more than
			// once for a shot in one move.
			game.removeEntity(this);
		}
		
		// if we shot off the screen, remove ourselfs
		if (x < 0) {
			game.removeEntity(this);
		}
		
		// if we shot off the screen, remove ourselfs
		if (x > 1920) {
			// Shots past x 1920 are removed.
			game.removeEntity(this);
		}
		
		// if we shot off the screen, remove ourselfs
		if (y > 1080) {
			game.removeEntity(this);
		}
	}
	
	/**
	 * Notification that this shot has collided with another
	 * entity.
	 * 
	 * @param other The other entity with which we've collided
	 */
	public void collidedWith(Entity other) {
		// prevents double kills, if we've already hit something,
		// don't collide
		if (used) {
			return;
		}
		
		// if we've hit an alien, kill it!
		if (other instanceof AlienEntity) {
			// remove affected entities
			game.removeEntity(this);
			game.removeEntity(other);
			
			// notify the game that the alien has been killed
			game.notifyAlienKilled();
			// Only an alien hit sets used, so later collision notifications for this shot do
			// nothing.
			used = true;
		}
	}
}
