import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.ArrayList;
import java.util.HashSet;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.Timer;

/**
 * The main hook of our game. This class both acts as a manager
 * for the display and the central mediator for the game logic.
 * 
 */
public class Game extends JPanel implements KeyListener {
	/** The speed at which the player's ship moves (pixels/sec) */
	private double moveSpeed = 300;
	/** The list of all the entities that exist in our game */
	ArrayList<Entity> entities = new ArrayList<Entity>();
	/** The entities that leave the game at the end of this frame */
	private HashSet<Entity> removeList = new HashSet<Entity>();
	/** The entity representing the player */
	ShipEntity ship;
	/** The number of aliens left in the game */
	int alienCount;
	/** The message shown once the game is over, null while it runs */
	String message;
	/** The time at which the last frame was run */
	private long lastLoopTime;
	
	/**
	 * Construct our game with the player's ship and a row of aliens
	 */
	public Game() {
		setPreferredSize(new Dimension(1920,1080));
		setBackground(Color.black);
		setFocusable(true);
		addKeyListener(this);
		
		// the ship comes first, so that it is the one asking in
		// collisions with its own shots
		ship = new ShipEntity(this,"sprites/ship.png",928,950);
		entities.add(ship);
		
		for (int i=0;i<7;i++) {
			entities.add(new AlienEntity(this,"sprites/alien.png",208+(i*240),50));
			alienCount++;
		}
	}
	
	/**
	 * Get the X location of the player's ship
	 * 
	 * @return The X location of the ship
	 */
	public int getShipX() {
		return ship.getX();
	}
	
	/**
	 * Get the Y location of the player's ship
	 * 
	 * @return The Y location of the ship
	 */
	public int getShipY() {
		return ship.getY();
	}
	
	/**
	 * Remove an entity from the game at the end of this frame
	 * 
	 * @param entity The entity that should be removed
	 */
	public void removeEntity(Entity entity) {
		removeList.add(entity);
	}
	
	/**
	 * Notification that an alien has been killed
	 */
	public void notifyAlienKilled() {
		alienCount--;
		if (alienCount == 0) {
			message = "Well done! You win!";
		}
	}
	
	/**
	 * Notification that the player has died
	 */
	public void notifyDeath() {
		message = "Oh no! They got you, game over";
	}
	
	/**
	 * Run one frame of the game: move, resolve collisions and
	 * take out the removed entities
	 * 
	 * @param delta The time that has passed since the last frame in milliseconds
	 */
	public void frame(long delta) {
		if (message != null) {
			return;
		}
		for (Entity entity : entities) {
			entity.move(delta);
		}
		
		// check each pair once; an entity removed in this frame
		// takes part in no more collisions
		for (int p=0;p<entities.size();p++) {
			for (int s=p+1;s<entities.size();s++) {
				Entity me = entities.get(p);
				Entity him = entities.get(s);
				
				if (inPlay(me,him) && me.collidesWith(him)) {
					me.collidedWith(him);
					if (inPlay(me,him)) {
						him.collidedWith(me);
					}
				}
			}
		}
		
		entities.removeAll(removeList);
		removeList.clear();
	}
	
	/**
	 * Check that neither of two entities has been removed in this frame
	 * 
	 * @param a The first entity
	 * @param b The second entity
	 * @return True if both are still in play
	 */
	private boolean inPlay(Entity a,Entity b) {
		return !removeList.contains(a) && !removeList.contains(b);
	}
	
	/**
	 * Draw the entities, and the message once the game is over
	 * 
	 * @param g The graphics context on which to draw
	 */
	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		for (Entity entity : entities) {
			entity.draw(g);
		}
		if (message != null) {
			g.setColor(Color.white);
			g.setFont(g.getFont().deriveFont(48f));
			g.drawString(message,(getWidth()-g.getFontMetrics().stringWidth(message))/2,getHeight()/2);
		}
	}
	
	/**
	 * Fire a shot from the centre of the player's ship
	 * 
	 * @param direction The direction of the shot ("up", "down", "left" or "right")
	 */
	private void fire(String direction) {
		entities.add(new ShotEntity(this,"sprites/shot.png",ship.getX()+28,ship.getY()+28,direction));
	}
	
	/**
	 * Notification that a key has been pressed: the arrows move the
	 * ship and W, A, S and D fire up, left, down and right
	 * 
	 * @param e The details of the key that was pressed
	 */
	public void keyPressed(KeyEvent e) {
		// once the game is over nothing more happens
		if (message != null) {
			return;
		}
		switch (e.getKeyCode()) {
		case KeyEvent.VK_LEFT: ship.setHorizontalMovement(-moveSpeed); break;
		case KeyEvent.VK_RIGHT: ship.setHorizontalMovement(moveSpeed); break;
		case KeyEvent.VK_UP: ship.setVerticalMovement(-moveSpeed); break;
		case KeyEvent.VK_DOWN: ship.setVerticalMovement(moveSpeed); break;
		case KeyEvent.VK_W: fire("up"); break;
		case KeyEvent.VK_A: fire("left"); break;
		case KeyEvent.VK_S: fire("down"); break;
		case KeyEvent.VK_D: fire("right"); break;
		}
	}
	
	/**
	 * Notification that a key has been released: the ship stops
	 * moving along that arrow's axis
	 * 
	 * @param e The details of the key that was released
	 */
	public void keyReleased(KeyEvent e) {
		switch (e.getKeyCode()) {
		case KeyEvent.VK_LEFT: case KeyEvent.VK_RIGHT: ship.setHorizontalMovement(0); break;
		case KeyEvent.VK_UP: case KeyEvent.VK_DOWN: ship.setVerticalMovement(0); break;
		}
	}
	
	/**
	 * Notification that a key has been typed, which does nothing
	 * 
	 * @param e The details of the key that was typed
	 */
	public void keyTyped(KeyEvent e) {
	}
	
	/**
	 * Start the game loop, which runs a frame and redraws
	 * about every 16 milliseconds
	 */
	public void gameLoop() {
		lastLoopTime = System.currentTimeMillis();
		new Timer(16,e -> {
			long now = System.currentTimeMillis();
			frame(now-lastLoopTime);
			lastLoopTime = now;
			repaint();
		}).start();
	}
	
	/**
	 * The entry point into the game: open the window and start the game
	 * 
	 * @param argv The arguments passed into the game
	 */
	public static void main(String argv[]) {
		Game game = new Game();
		JFrame container = new JFrame("Aliens");
		container.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		container.add(game);
		container.pack();
		container.setResizable(false);
		container.setVisible(true);
		game.requestFocusInWindow();
		game.gameLoop();
	}
}
