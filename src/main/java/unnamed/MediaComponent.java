/*
 * Ties a media Player's life to the Component calls: layout creates and realizes it and lets the
 * subclass set up video, show starts it, hide stops it and dispose closes it. paint only clears
 * the area to black, adding a loading note while there is no player.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;

/**
 * A Component that plays its node's Source. The video is drawn over the area it paints.
 */
public abstract class MediaComponent extends Component {
	public Player player;

	public MediaComponent(Node node) {
		super(node);
	}

	public abstract void initVideo(boolean autostart) throws MediaException;

	/**
	 * The first full layout creates and realizes the player.
	 */
	public void layout(String parameters) {
		// A non-null parameters or an existing player skips creation, so repeated invalidate calls
		// reuse the one player. Any failure is printed; the player stays null only when
		// createPlayer itself failed.
		if (parameters == null && player == null) {
			try {
				player = Manager.createPlayer(node.getAttribute("Source"));
				player.realize();
				initVideo(node.getAttribute("AutoStart").equals("true"));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		super.layout(parameters);
	}

	public void show() {
		try {
			player.start();
		} catch (MediaException e) {
			e.printStackTrace();
		}
		super.show();
	}

	public void hide() {
		if (player != null) {
			try {
				player.stop();
			} catch (MediaException e) {
				e.printStackTrace();
			}
		}
		super.hide();
	}

	public void dispose() {
		if (player != null) {
			player.close();
			// Cleared so that a later hide skips stopping a closed player.
			player = null;
		}
		super.dispose();
	}

	public void invalidate() {
		layout(null);
		repaint();
	}

	public void paint(Graphics g, int[] area) {
		g.setColor(0);
		g.fillRect(area[0], area[1], area[2], area[3]);
		if (player == null) {
			drawMessage(g, area[0] + 2, area[1] + 2, "Loading...");
		}
	}
}
