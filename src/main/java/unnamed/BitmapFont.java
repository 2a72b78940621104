package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * Draws text as glyphs, built on the device font of a family.
 */
public final class BitmapFont {
	public int height;
	private Font font;

	public BitmapFont(Font font) {
		this.font = font;
		height = font.getHeight();
	}

	public int stringWidth(String text) {
		return font.stringWidth(text);
	}

	public int[] toGlyphs(String text) {
		int[] glyphs = new int[text.length()];
		for (int i = 0; i < glyphs.length; i++) {
			glyphs[i] = text.charAt(i);
		}
		return glyphs;
	}

	/**
	 * Draws the glyphs left to right, their tops at y, in the current colour.
	 */
	public void draw(Graphics g, int[] glyphs, int x, int y) {
		g.setFont(font);
		for (int i = 0; i < glyphs.length; i++) {
			g.drawChar((char) glyphs[i], x, y, Graphics.TOP | Graphics.LEFT);
			x += font.charWidth((char) glyphs[i]);
		}
	}
}
