/*
 * Checks that the app starts on a TextBlock on the current screen and that Next then shows the
 * grid, the video and the text in turn.
 */
package unnamed;

import static org.junit.Assert.*;

import javax.microedition.lcdui.Display;

import org.junit.Test;

public class GameTest {
	@Test
	public void startsOnTheTextAndNextShowsEachComponentInTurn() throws Exception {
		Emulator.show(TextBlock.class);
		Game game = Emulator.game;
		assertSame(Emulator.screen, Display.getDisplay(game).getCurrent());
		assertTrue(Emulator.screen.isActive());
		Component text = game.component;
		assertFalse(text.dirty);

		game.commandAction(game.next, Emulator.screen);
		assertTrue(game.component instanceof CellGrid);
		assertFalse(game.component.dirty);
		// The replaced text component has been disposed, which clears its node.
		assertNull(text.node);
		game.commandAction(game.next, Emulator.screen);
		assertTrue(game.component instanceof VideoPlayer);
		game.commandAction(game.next, Emulator.screen);
		assertTrue(game.component instanceof TextBlock);
	}
}
