/*
 * Tests TextBlock wrapping, alignment, scrolling and line skipping by painting into a Recorder and
 * reading the private lines field by reflection. The block helper builds a TextBlock on a fresh
 * node and lays it out once, while the first test uses the app's own text node through the running
 * Game.
 */
package unnamed;

import static org.junit.Assert.*;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

public class TextBlockTest {
	private static TextBlock block(String[] attributes) throws Exception {
		TextBlock block = new TextBlock(Emulator.node(attributes));
		block.layout(null);
		return block;
	}

	@Test
	public void wrapsTheAppTextBesideTheIconAndScrollsWithTheArrows() throws Exception {
		TextBlock block = (TextBlock) Emulator.show(TextBlock.class);
		BitmapFont font = FontManager.getInstance().getFont(block.node.getAttribute("FontFamily"));
		int width = Emulator.game.getLayout().bounds[2];
		// The expected indent beside the icon is 16 pixels plus the width of one space.
		int indent = 16 + font.stringWidth(" ");
		Recorder recorder = new Recorder();
		// The test expects this paint, with a clip height of 0, to record every line of the text.
		block.paint(recorder, new int[] {0, 0, width, 0});

		assertEquals("Welcome, guest.", recorder.text(0));
		assertEquals(indent, recorder.x(0));
		// The text must be taller than the screen, so there is room to scroll.
		assertTrue(recorder.size() * font.height > Emulator.screen.getHeight());
		StringBuffer all = new StringBuffer();
		for (int i = 0; i < recorder.size(); i++) {
			// Lines whose top is below the icon's 16 pixels start at x 0 and use the full width.
			int x = recorder.y(i) > 16 ? 0 : indent;
			assertEquals(recorder.text(i), x, recorder.x(i));
			// Each line must fit in the width left beside or below the icon.
			assertTrue(recorder.text(i), font.stringWidth(recorder.text(i)) <= width - x);
			all.append(i == 0 ? "" : " ").append(recorder.text(i));
		}
		String text = block.node.resolve(block.node.getAttribute("TextValue"), block, null);
		// Joining the lines with single spaces must give back the resolved text, {user} filled
		// from the store and each newline turned into a space, so wrapping neither drops nor adds
		// words.
		assertEquals(text.replace('\n', ' '), all.toString());

		Emulator.press(Canvas.DOWN);
		Emulator.press(Canvas.DOWN);
		assertEquals(2 * font.height, block.topOffset);
		Emulator.press(Canvas.UP);
		Emulator.press(Canvas.UP);
		Emulator.press(Canvas.UP);
		// Three UPs after two DOWNs stop at zero and do not go negative.
		assertEquals(0, block.topOffset);
	}

	@Test
	public void splitsAtEachNewlineAndGivesAWideWordALineOfItsOwn() throws Exception {
		// TextValue is trimmed, so the trailing newline comes in through {end}.
		Node node = Emulator.node(new String[] {"TextValue", "one\n\ntwo{end}"});
		node.store.map.put("end", "\n");
		TextBlock block = new TextBlock(node);
		block.layout(null);
		Vector lines = (Vector) Emulator.field(block, "lines");
		// The empty string between the two newlines stays a line, and the trailing newline adds a
		// last empty line.
		assertEquals("[one, , two, ]", lines.toString());

		String wide = "W";
		// Grows the word until it is wider than the layout, so it cannot fit on any line.
		while (FontManager.getInstance().getFont("").stringWidth(wide) <= Emulator.game.getLayout().bounds[2]) {
			wide += "W";
		}
		lines = (Vector) Emulator.field(block(new String[] {"TextValue", "a " + wide + " b"}), "lines");
		// A word too wide for a line gets a line to itself and is not broken.
		assertEquals("[a, " + wide + ", b]", lines.toString());

		StringBuffer many = new StringBuffer(wide);
		for (int i = 1; i < 130; i++) {
			many.append(' ').append(wide);
		}
		// 130 wide words give 130 lines, one each.
		assertEquals(130, ((Vector) Emulator.field(block(new String[] {"TextValue", many.toString()}), "lines")).size());
	}

	@Test
	public void placesTheTextByItsAlignment() throws Exception {
		BitmapFont font = FontManager.getInstance().getFont("");
		// The text is placed in a 100 by 100 box: free is the room left beside "ab", and below is
		// the top that centres one line vertically.
		int free = 100 - font.stringWidth("ab");
		int below = (100 - font.height) / 2;
		String[] alignments = {"right", "center", "left-center", "right-center", "top-center", "bogus"};
		// A single word sets one axis and leaves the other at top or left, a compound value such
		// as left-center or top-center names both, and an unknown value is expected at top-left.
		int[][] places = {{free, 0}, {free / 2, below}, {0, below}, {free, below}, {free / 2, 0}, {0, 0}};
		for (int i = 0; i < alignments.length; i++) {
			Recorder recorder = new Recorder();
			block(new String[] {"TextValue", "ab", "Alignment", alignments[i]}).paint(recorder, new int[] {0, 0, 100, 100});
			assertEquals(alignments[i], places[i][0], recorder.x(0));
			assertEquals(alignments[i], places[i][1], recorder.y(0));
		}
	}

	@Test
	public void skipsTheLinesAboveTheScrollOffsetAndStopsAtTheBottom() throws Exception {
		TextBlock block = block(new String[] {"TextValue", "l1\nl2\nl3\nl4"});
		// Scrolled by two lines, so l1 and l2 are skipped and l3 is drawn at the clip's top, y 10.
		block.topOffset = 2 * block.lineHeight;
		Recorder recorder = new Recorder();
		block.paint(recorder, new int[] {0, 10, 100, 100});
		// Only l3 and l4 remain after the two skipped lines.
		assertEquals(2, recorder.size());
		assertEquals("l3", recorder.text(0));
		assertEquals(10, recorder.y(0));
		assertEquals(10 + block.lineHeight, recorder.y(1));

		recorder = new Recorder();
		// A clip one line tall must stop after a single line.
		block.paint(recorder, new int[] {0, 10, 100, block.lineHeight});
		assertEquals(1, recorder.size());
	}
}
