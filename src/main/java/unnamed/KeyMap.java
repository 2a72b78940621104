package unnamed;

import java.util.Hashtable;

import javax.microedition.lcdui.Canvas;

/**
 * Maps key codes, written as strings, to the Selectable that handles them.
 */
public final class KeyMap {
	private Canvas canvas;
	private Hashtable selectables = new Hashtable();

	public KeyMap(Canvas canvas) {
		this.canvas = canvas;
	}

	public void register(String key, Selectable selectable) {
		selectables.put(key, selectable);
	}

	public void unregister(String key) {
		selectables.remove(key);
	}

	public int getKeyCode(int gameAction) {
		return canvas.getKeyCode(gameAction);
	}

	public int getGameAction(int keyCode) {
		return canvas.getGameAction(keyCode);
	}

	/**
	 * Hands a pressed key to the Selectable registered for it, if any.
	 */
	public void keyPressed(int keyCode) {
		Selectable selectable = (Selectable) selectables.get(String.valueOf(keyCode));
		if (selectable != null) {
			selectable.handleKey(keyCode);
		}
	}
}
