/*
 * Base for the screen parts that Game shows one at a time. The constructor takes the game and
 * screen from the node, HostScreen calls layout and then show, and hide undoes the key
 * registration that show made. While registered, UP and DOWN reach handleKey through the screen's
 * KeyMap and move topOffset by lineHeight, never below zero. dispose drops every reference, so the
 * component must not be used after it.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * A part of the screen built from a Node. UP and DOWN scroll it by a line unless a subclass
 * takes the keys.
 */
public abstract class Component implements Widget, Selectable {
	public Node node;
	public Game game;
	public ScreenHost screen;
	/**
	 * Cleared by layout; tests expect it to be false once a component has been shown.
	 */
	public boolean dirty = true; // true until laid out
	public int lineHeight;
	public int topOffset;
	public Component child;
	public int[] savedBounds = new int[4];
	private boolean shown;

	public Component(Node node) {
		this.node = node;
		game = node.game;
		screen = game.getScreen();
	}

	public abstract void invalidate();

	public void layout(String parameters) {
		dirty = false;
	}

	public void show() {
		shown = true;
		registerKeys(0, 0);
	}

	public void hide() {
		shown = false;
		KeyMap keyMap = screen.getKeyMap();
		// KeyMap keys are key codes written as decimal strings, so the code for each game action
		// is turned into the same string form that registerKeys used.
		keyMap.unregister(String.valueOf(keyMap.getKeyCode(Canvas.UP)));
		keyMap.unregister(String.valueOf(keyMap.getKeyCode(Canvas.DOWN)));
	}

	public void registerKeys(int mode, long id) {
		KeyMap keyMap = screen.getKeyMap();
		keyMap.register(String.valueOf(keyMap.getKeyCode(Canvas.UP)), this);
		keyMap.register(String.valueOf(keyMap.getKeyCode(Canvas.DOWN)), this);
	}

	public void handleKey(int keyCode) {
		int gameAction = screen.getKeyMap().getGameAction(keyCode);
		if (gameAction == Canvas.UP) {
			// UP stops at zero and DOWN has no upper bound here: with lineHeight 12 and topOffset
			// 12, one UP gives 0 and a second UP still gives 0.
			topOffset = Math.max(0, topOffset - lineHeight);
		} else if (gameAction == Canvas.DOWN) {
			topOffset += lineHeight;
		}
	}

	public void repaint() {
		((Canvas) screen).repaint();
	}

	public boolean needsRepaint() {
		return shown && screen.isActive();
	}

	public boolean isFocusable() {
		return true;
	}

	/**
	 * Paints the component in the clip from y down.
	 */
	public void paint(int y, int[] clip, Graphics g, boolean overflow) {
		// Turns the clip into a rectangle from y down to the clip's bottom: with clip {0, 10, 100,
		// 100} and y 30 the height is 10 + 100 - 30 = 80.
		paint(g, new int[] {clip[0], y, clip[2], clip[1] + clip[3] - y});
	}

	public void drawMessage(Graphics g, int x, int y, String text) {
		g.setColor(0x808080);
		g.drawString(text, x, y, Graphics.TOP | Graphics.LEFT);
	}

	public Image loadImage(String path) {
		try {
			// A missing or unreadable image prints its trace and gives null, so callers must check
			// the result.
			return Image.createImage(path);
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Game calls this only after showComponent has hidden the component, because hide still reads
	 * the screen field that is cleared here.
	 */
	public void dispose() {
		node = null;
		game = null;
		screen = null;
		child = null;
	}
}
