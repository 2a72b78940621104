/*
 * Tests sending a message through the Game's form and how SmsSender handles an unknown address, by
 * capturing the console streams where the sent message and the exception are expected to appear.
 */
package unnamed;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import javax.microedition.lcdui.Display;

import org.junit.Test;
import org.microemu.cldc.sms.Connection;

public class SmsSenderTest {
	@Test
	public void sendsTheTypedMessageToTheTypedNumber() throws Exception {
		Game game = Emulator.start();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream console = System.out;
		// Output is swapped before the send so that the sender thread's print lands in the buffer;
		// finally restores the console even when waiting throws.
		System.setOut(new PrintStream(out, true));
		try {
			game.commandAction(game.message, Emulator.screen);
			game.to.setString("5550123");
			game.text.setString("See you at eight");
			game.commandAction(game.send, game.form);
			// Waits up to 100 times 50 ms until the message is printed, no connection is open and
			// the screen is current again, since the send finishes on another thread.
			for (int i = 0; i < 100 && (out.toString().indexOf("SMS") < 0 || Connection.openConnections > 0 || Display.getDisplay(game).getCurrent() != Emulator.screen); i++) {
				Thread.sleep(50);
			}
		} finally {
			System.setOut(console);
		}
		assertTrue(out.toString(), out.toString().indexOf("SMS to 5550123: See you at eight") >= 0);
		assertSame(Emulator.screen, Display.getDisplay(game).getCurrent());
		assertEquals(0, Connection.openConnections);
	}

	@Test
	public void printsAnIOExceptionInsteadOfThrowingIt() throws Exception {
		Emulator.start();
		ByteArrayOutputStream err = new ByteArrayOutputStream();
		PrintStream console = System.err;
		System.setErr(new PrintStream(err, true));
		try {
			SmsSender sender = new SmsSender();
			sender.address = "nosuchscheme://5550123";
			sender.text = "lost";
			// run is called directly on this thread, so the printed exception is already in the
			// buffer when it returns.
			sender.run();
		} finally {
			System.setErr(console);
		}
		// An unknown URL scheme must be printed as ConnectionNotFoundException and not thrown.
		assertTrue(err.toString(), err.toString().contains("ConnectionNotFoundException"));
	}
}
