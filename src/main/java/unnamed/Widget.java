package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * Anything that a ScreenHost can paint into a rectangle: x, y, width, height.
 */
public interface Widget {
	public void paint(Graphics g, int[] clip);
}
