/*
 * Maps attribute words to the lcdui Font face, style and size constants by exact, case-sensitive
 * match.
 */
package unnamed;

import javax.microedition.lcdui.Font;

/**
 * Reads font attributes into Font constants. Unknown values give the system, plain, medium font.
 */
public final class FontParser {
	/**
	 * An absent attribute arrives as "" from DataRecord.getAttribute and falls through to
	 * FACE_SYSTEM; a null name would throw NullPointerException at equals.
	 */
	public static int parseFamily(String name) {
		if (name.equals("monospace")) {
			return Font.FACE_MONOSPACE;
		} else if (name.equals("proportional")) {
			return Font.FACE_PROPORTIONAL;
		}
		return Font.FACE_SYSTEM;
	}

	public static int parseStyle(String name) {
		if (name.equals("bold")) {
			return Font.STYLE_BOLD;
		} else if (name.equals("italic")) {
			return Font.STYLE_ITALIC;
		} else if (name.equals("underlined")) {
			return Font.STYLE_UNDERLINED;
		}
		return Font.STYLE_PLAIN;
	}

	public static int parseSize(String name) {
		if (name.equals("small")) {
			return Font.SIZE_SMALL;
		} else if (name.equals("large")) {
			return Font.SIZE_LARGE;
		}
		return Font.SIZE_MEDIUM;
	}
}
