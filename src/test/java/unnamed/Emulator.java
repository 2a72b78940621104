/*
 * Starts Game once inside a headless MicroEmulator and shares it with every test, waiting up to
 * 100 times 50 ms for the HostScreen to become current. Tests reach a component by firing Next,
 * press keys through the screen's own keyPressed, read private fields by reflection and build
 * Nodes tied to the running game.
 */
package unnamed;

import java.lang.reflect.Field;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Starts the real Game in MicroEmulator once, as the emulator does, and drives it.
 */
final class Emulator {
	static Game game;
	static HostScreen screen;

	/**
	 * synchronized so that test threads starting together cannot launch two emulators.
	 */
	static synchronized Game start() throws Exception {
		if (game == null) {
			System.setProperty("java.awt.headless", "true");
			Headless.main(new String[] {"--rms", "memory", "--appclassloader", "system", "unnamed.Game"});
			game = (Game) MIDletBridge.getCurrentMIDlet();
			screen = (HostScreen) game.getScreen();
			for (int i = 0; i < 100 && Display.getDisplay(game).getCurrent() != screen; i++) {
				Thread.sleep(50);
			}
		}
		return game;
	}

	/**
	 * Fires Next until the shown component is of the type.
	 */
	static Component show(Class type) throws Exception {
		start();
		// At most three Nexts, one full round of the components; if none matches, the last shown
		// component is returned as it is.
		for (int i = 0; i < 3 && !type.isInstance(game.component); i++) {
			game.commandAction(game.next, screen);
		}
		return game.component;
	}

	static void press(int gameAction) {
		screen.keyPressed(screen.getKeyCode(gameAction));
	}

	static Object field(Object object, String name) throws Exception {
		Field field = object.getClass().getDeclaredField(name);
		field.setAccessible(true);
		return field.get(object);
	}

	static Node node(String[] attributes) throws Exception {
		Node node = new Node();
		node.game = start();
		// A fresh Store keeps each test's records apart from the app's.
		node.store = new Store();
		for (int i = 0; i < attributes.length; i += 2) {
			node.setAttribute(attributes[i], attributes[i + 1]);
		}
		return node;
	}
}
