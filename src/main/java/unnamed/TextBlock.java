package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * TextBlock is a Component that displays word-wrapped multiline text, optionally
 * preceded by a list image.
 */
public final class TextBlock extends Component {
	private BitmapFont font; // the font used for rendering
	private Vector lines; // the Vector containing lines to render to Graphics
	private int[][] lineGlyphs; // array of int arrays containing glyphs to be rendered to Graphics
	private int alignment; // alignment of text
	private Image icon;
	private int spaceWidth = 0;

	public TextBlock(Node source) {
		super(source);
	}

	public final void dispose() {
		super.dispose();
		if (lines != null) {
			lines.removeAllElements();
		}
		lines = null;
		lineGlyphs = null;
		font = null;
		icon = null;
	}

	/**
	 * Matching ignores case. Unrecognised values fall back to LEFT. LEFT | HCENTER and RIGHT |
	 * HCENTER are used only inside this class: paint() draws them as LEFT and RIGHT and also
	 * centres the text vertically.
	 */
	private static int parseAlignment(String value) {
		String type;
		type = value.toLowerCase();
		if (type.equals("right")) {
			return Graphics.RIGHT;
		}
		else if (type.equals("left")) {
			return Graphics.LEFT;
		}
		else if (type.equals("center")) {
			return Graphics.HCENTER;
		}
		else if (type.equals("left-center")) {
			return Graphics.LEFT | Graphics.HCENTER;
		}
		else if (type.equals("right-center")) {
			return Graphics.RIGHT | Graphics.HCENTER;
		}
		else if (type.equals("top-center")) {
			return(Graphics.TOP | Graphics.HCENTER);
		}
		return Graphics.LEFT;
	}


	/**
	 * Discards the wrapped lines and lays the text out again.
	 */
	public final void invalidate() {
		// Clearing lines makes layout(null) split and wrap the text again. Before the first layout
		// nothing is rebuilt, but dirty is still cleared.
		if (lines != null) {
			lines.removeAllElements();
			lines = null;
			layout(null);
			repaint();
		}
		dirty = false;
	}

	/**
	 * On the first layout, loads the image and font and splits the text
	 * into wrapped lines; then lays out the component.
	 *
	 * @param parameters layout parameters, null for a full layout
	 */
	public final void layout(String parameters) {
		// A full rebuild runs only for a null parameter with no cached lines. Any other call
		// reuses the wrapped lines and glyphs.
		if (parameters == null && lines == null) {
			String myText = getText();

			String iconSource;
			if ((iconSource = node.getAttribute("ListImage").trim()) != null && !iconSource.equals("")) {
				icon = loadImage(iconSource);
			}

			String fontName = node.getAttribute("FontFamily");
			font = FontManager.getInstance().getFont(fontName);

			lineHeight = font.height;
			spaceWidth = font.stringWidth(" ");

			int index = 0;

			Vector lineTexts = new Vector(3);
			// Splits on "\n", so "a\nb" gives ["a", "b"]. A trailing newline adds an empty last
			// line.
			while ((index = myText.indexOf("\n")) != -1) {
				lineTexts.addElement(myText.substring(0, index));
				myText = myText.substring(index+1);
			}
			lineTexts.addElement(myText);

			int contentWidth = game.getLayout().bounds[2];
			int lineCount = lineTexts.size();
			lines = new Vector(3);

			int holderWidth = 0;
			int holderHeight = 0;

			int currentY = 0;

			// Lines beside the icon are indented by its width plus one space, as long as they
			// start no lower than the icon's height.
			if (icon != null) {
				holderWidth = icon.getWidth()+spaceWidth;
				holderHeight = icon.getHeight();
			}


			StringBuffer sBuffer = new StringBuffer();
			/*
			 * Here, words are split into tokens that are to be rendered,
			 * and set them apart from each other. When a new line needs to be
			 * made, an entry into the Vector lines is made
			 */
			for (int i = 0; i < lineCount; i++) {
				// The indent is dropped once the text has passed the icon, or when the icon is
				// wider than the content area.
				if (currentY > holderHeight || contentWidth - holderWidth < 0) {
					holderWidth = 0;
				}

				String currentLine = ((String) lineTexts.elementAt(i));
				currentY = wrapLine(sBuffer, lines, currentLine, contentWidth, holderWidth, holderHeight, currentY);

				// The buffer is shared across paragraphs, so it must be emptied after each one.
				sBuffer.delete(0,sBuffer.length());
			}

			// Glyphs are converted once here so paint() does not convert strings on every frame.
			// The indices must match lines.
			lineGlyphs = new int[lines.size()][];
			for (int i = 0; i < lines.size(); i++) {
				lineGlyphs[i] = font.toGlyphs((String) lines.elementAt(i));
			}


			// get how to align the text
			alignment = parseAlignment(node.getAttribute("Alignment"));

			lineTexts.removeAllElements();
		}

		super.layout(parameters);
	}

	/**
	 * Skips a leading run of spaces and returns the first space after it, or -1. findSpace("  ab
	 * cd") is 4, so the word "  ab" keeps its leading spaces.
	 */
	private static int findSpace(String myText) {
		int myIndex; int count = 0;
		int length = myText.length();

		myIndex = myText.indexOf(" ");

		while (myIndex == count && count < length-1) {
			count++;
			myIndex = myText.indexOf(" ",count);
		}

		return myIndex;
	}

	/**
	 * Greedy wrap. The first word of a line is always taken, even if it is wider than the area.
	 * Every call emits at least one line, even for empty text. Returns Y advanced by lineHeight
	 * per emitted line.
	 */
	private int wrapLine(StringBuffer lineBuffer, Vector wrappedLines, String currentText, int contentWidth, int holderWidth, int holderHeight, int currentY) {
		String currentWord; int wordWidth = 0;
		int currentWidth = 0;
		int myIndex;

		Vector wordTexts = new Vector();
		while ((myIndex = findSpace(currentText)) != -1) {
			wordTexts.addElement(currentText.substring(0, myIndex));
			currentText = currentText.substring(myIndex + 1, currentText.length());
		}
		wordTexts.addElement(currentText);
		int wordCount = wordTexts.size();
		for (int j = 0; j < wordCount; j++) {
			// This is checked per word, so the indent can stop in the middle of a paragraph.
			if (currentY > holderHeight || contentWidth - holderWidth < 0) {
				holderWidth = 0;
			}
			currentWord = (String) wordTexts.elementAt(j);
			wordWidth = font.stringWidth(currentWord);

			if (currentWidth == 0) {
				lineBuffer.append(currentWord);
				currentWidth = wordWidth;
			} else if (currentWidth+spaceWidth+wordWidth <= contentWidth-holderWidth) {
				lineBuffer.append(" ").append(currentWord);
				currentWidth = currentWidth + spaceWidth + wordWidth;
			} else {
				// add the line to the vector of lines
				wrappedLines.addElement(lineBuffer.toString());
				currentY = currentY + lineHeight;
				lineBuffer.delete(0, lineBuffer.length());
				lineBuffer.append(currentWord);
				currentWidth = wordWidth;
			}
		}


		wrappedLines.addElement(lineBuffer.toString());
		currentY = currentY + lineHeight;

		return currentY;
	}

	/**
	 * Paints the wrapped lines, then the child when the text overflows the area.
	 */
	public final void paint(Graphics g, int[] clip) {
		if (!dirty) {
			int lineCount = lines.size();
			int totalHeight = lineHeight*lineCount;

			// A zero clip height means size to the text. The caller's array is changed in place.
			if (clip[3] == 0) clip[3] = totalHeight;

			int currentY, currentX, contentWidth, contentHeight, alignment;

			currentY = clip[1];

			contentWidth = clip[2];
			contentHeight = clip[3];

			int yOff = 0;

			alignment = this.alignment;
			// The fall-throughs are deliberate. Top-center draws as HCENTER without vertical
			// centring, left-center as LEFT and right-center as RIGHT.
			switch (this.alignment) {
			case Graphics.TOP | Graphics.HCENTER:
				alignment = Graphics.HCENTER;
			case Graphics.HCENTER:
				currentX = clip[0] + contentWidth/2;
				break;
			case Graphics.LEFT | Graphics.HCENTER:
				alignment = Graphics.LEFT;
			default:
				currentX = clip[0];
				break;
			case Graphics.RIGHT | Graphics.HCENTER:
				alignment = Graphics.RIGHT;
			case Graphics.RIGHT:
				currentX = clip[0] + contentWidth;
				break;
			}

			// Example: contentHeight 100 and three 20 px lines give yOff = (100-60)/2 = 20.
			if ((this.alignment == Graphics.HCENTER ||
					this.alignment == (Graphics.LEFT | Graphics.HCENTER) ||
					this.alignment == (Graphics.RIGHT | Graphics.HCENTER)) &&
					totalHeight < contentHeight) {
				yOff = (contentHeight - totalHeight)/2;
			}

			int tempY = clip[1];

			int holderWidth = 0;
			int holderHeight = 0;

			if (icon != null) {
				holderWidth = icon.getWidth()+spaceWidth;
				holderHeight = icon.getHeight();
				// The icon is drawn only until the scroll offset passes its height.
				if (topOffset <= holderHeight) {
					g.drawImage(icon, alignment == Graphics.RIGHT ? currentX - icon.getWidth() : clip[0], currentY-(topOffset), Graphics.TOP | Graphics.LEFT);
				}
			}

			for (int i = 0; i < lineCount; i++) {
				if (currentY-clip[1] > holderHeight) {
					holderWidth = 0;
				}

				else if (contentWidth-holderWidth < 0) {
					holderWidth = 0;
					while (currentY-clip[1] < holderHeight) currentY += lineHeight;
					tempY = currentY;
				}


				// Lines above topOffset are skipped. tempY advances only for drawn lines, so the
				// first visible line lands at clip[1], and drawing stops at contentHeight.
				if (currentY-clip[1] >= topOffset && tempY-clip[1] < contentHeight) {
					int currentWidth = font.stringWidth((String)lines.elementAt(i));

					int cX = 0;
					switch(alignment) {
					case Graphics.RIGHT:
						cX = clip[0] + (contentWidth-holderWidth)-currentWidth;
						break;
					case Graphics.HCENTER:
						cX = clip[0] + holderWidth+(((contentWidth-holderWidth)-currentWidth)/2);
						break;
					default:
						cX = clip[0] + holderWidth;
						break;
					}

					font.draw(g, lineGlyphs[i], cX, tempY + yOff);
					tempY = tempY + lineHeight;
				}

				currentY += lineHeight;
			}

			// The child is painted only when the text overflows, and it starts at the Y after the
			// last line.
			if (this.child != null && currentY-clip[1] > contentHeight) {
				this.child.paint(currentY, clip, g, true);
				if (!screen.isActive()) {
					savedBounds[0] = clip[0];
					savedBounds[1] = clip[1];
					savedBounds[2] = clip[2];
					savedBounds[3] = clip[3];
				}
			}
		} else {
			drawMessage(g, clip[0]+2, clip[1]+2, "Loading...");
		}
	}


	private String getText() {
		String mapExpression = node.getAttribute("TextValue").trim();
		return node.resolve(mapExpression, this, null);
	}
}
