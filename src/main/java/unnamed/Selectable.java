package unnamed;

/**
 * Receives the keys that a KeyMap dispatches to it.
 */
public interface Selectable {
	public void handleKey(int keyCode);
}
