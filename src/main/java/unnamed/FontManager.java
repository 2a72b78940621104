/*
 * Keeps one BitmapFont per family name for the whole app through a lazily made single instance;
 * only the family comes from the name, and every font is plain and medium.
 */
package unnamed;

import java.util.Hashtable;

import javax.microedition.lcdui.Font;

/**
 * Makes the BitmapFont of each family once and keeps it.
 */
public final class FontManager {
	private static FontManager instance;
	private Hashtable fonts = new Hashtable();

	public static FontManager getInstance() {
		if (instance == null) {
			instance = new FontManager();
		}
		return instance;
	}

	public BitmapFont getFont(String name) {
		BitmapFont font = (BitmapFont) fonts.get(name);
		if (font == null) {
			font = new BitmapFont(Font.getFont(FontParser.parseFamily(name), Font.STYLE_PLAIN, Font.SIZE_MEDIUM));
			fonts.put(name, font);
		}
		return font;
	}
}
