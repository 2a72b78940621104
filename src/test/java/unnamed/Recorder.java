/*
 * Captures the text drawn in paint tests and draws nothing: each drawString adds a run, while
 * successive drawChar calls at one y join a single run, so a line drawn glyph by glyph through
 * BitmapFont reads back as one string. Shapes, images and fonts are ignored, and each run keeps
 * the colour set when it began.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * A Graphics that draws nothing and records each run of text drawn through it: where it starts,
 * what it says and in which colour.
 */
final class Recorder extends Graphics {
	private Vector runs = new Vector(); // Object[] {x, y, text, colour}
	private int color;
	/**
	 * Integer.MIN_VALUE means no run is open, so the next drawChar starts one.
	 */
	private int lastY = Integer.MIN_VALUE;

	public void drawChar(char character, int x, int y, int anchor) {
		// A new y starts a run with the current colour and the first glyph's x; colour changes
		// later in the same line are not recorded.
		if (y != lastY) {
			runs.addElement(new Object[] {new Integer(x), new Integer(y), new StringBuffer(), new Integer(color)});
			lastY = y;
		}
		((StringBuffer) ((Object[]) runs.lastElement())[2]).append(character);
	}

	public void drawString(String text, int x, int y, int anchor) {
		runs.addElement(new Object[] {new Integer(x), new Integer(y), new StringBuffer(text), new Integer(color)});
		// Closes any open drawChar run, so characters drawn after a string start a run of their
		// own even at the same y.
		lastY = Integer.MIN_VALUE;
	}

	int size() {
		return runs.size();
	}

	int x(int run) {
		return ((Integer) ((Object[]) runs.elementAt(run))[0]).intValue();
	}

	int y(int run) {
		return ((Integer) ((Object[]) runs.elementAt(run))[1]).intValue();
	}

	String text(int run) {
		return ((Object[]) runs.elementAt(run))[2].toString();
	}

	int color(int run) {
		return ((Integer) ((Object[]) runs.elementAt(run))[3]).intValue();
	}

	public void setColor(int color) {
		this.color = color;
	}

	public void setFont(Font font) {
	}

	public void drawImage(Image image, int x, int y, int anchor) {
	}

	public void fillRect(int x, int y, int width, int height) {
	}

	public void drawRect(int x, int y, int width, int height) {
	}

	public void fillRoundRect(int x, int y, int width, int height, int arcWidth, int arcHeight) {
	}

	public void drawRoundRect(int x, int y, int width, int height, int arcWidth, int arcHeight) {
	}
}
