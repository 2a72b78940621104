/*
 * Runs the app: on first start it seeds the Store with a user name and fifteen item records,
 * builds three nodes from attribute pairs, and shows the first as a TextBlock on the HostScreen.
 * Next cycles index through the nodes, making a fresh component each time and disposing the old
 * one after the swap. Message switches to a form for a number and text, whose Send starts an
 * SmsSender on its own thread and returns to the screen. Tests read the component field to see
 * what is shown.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;
import javax.microedition.midlet.MIDlet;

/**
 * The MIDlet: builds the app's nodes and shows their components on the HostScreen, one at a
 * time. Next moves to the next component, Message writes a text message, Exit ends the app.
 */
public final class Game extends MIDlet implements CommandListener {
	private Store store;
	private HostScreen screen;
	private Layout layout;
	private Node[] nodes;
	private int index; // the node of the shown component
	Component component; // the shown component
	Command next, message, exit, send;
	Form form;
	TextField to, text;

	protected void startApp() {
		// startApp also runs again when the app resumes, so setup happens only while screen is
		// still null; later calls just make the screen current again.
		if (screen == null) {
			store = new Store();
			screen = new HostScreen();
			layout = new Layout();
			layout.bounds = screen.getBounds();

			store.map.put("user", "guest");
			Vector items = new Vector();
			// The records are named "Item 1" to "Item 15"; the grid node reads them through
			// nodeSet items and cellTextValue {name}.
			for (int i = 1; i <= 15; i++) {
				DataRecord item = new DataRecord();
				item.setAttribute("name", "Item " + i);
				items.addElement(item);
			}
			store.map.put("items", items);

			// Each array holds name, value pairs in turn, and the order gives index 0 text, 1 grid
			// and 2 video, which the switch in commandAction relies on.
			nodes = new Node[] {
				newNode(new String[] {"ListImage", "/icon.png", "FontFamily", "proportional", "Alignment", "left",
						"TextValue", "Welcome, {user}.\n"
						+ "This text wraps to the width of the screen and scrolls a line at a time: DOWN reads on and UP goes back.\n"
						+ "Next shows a grid of items, where the arrow keys move the selection, and then a video. "
						+ "Message writes a text message to a number, and Exit ends the app.\n"
						+ "The grid keeps its selection, so when Next brings it back the same item is selected."}),
				newNode(new String[] {"ID", "itemGrid", "layoutType", "Table", "nodeSet", "items", "cellTextValue", "{name}",
						"cellWidthDefine", "30%", "cellHeight", "40", "cellSpacing", "4", "cellArcWidth", "8", "cellArcHeight", "8",
						"cellBorder", "1", "FcellBorder", "2", "cellFillPaint", "#DDEEFF", "FcellFillPaint", "#3366CC",
						"cellLinePaint", "#6688AA", "FcellLinePaint", "#003399", "LinePaint", "#000000", "FocusedLinePaint", "#FFFFFF",
						"textPosition", "Center", "Alignment", "Center", "FontSize", "small"}),
				newNode(new String[] {"Source", "file:///intro.3gp", "AutoStart", "true"})
			};

			component = new TextBlock(nodes[0]);
			screen.showComponent(component, 0);

			next = new Command("Next", Command.SCREEN, 1);
			message = new Command("Message", Command.SCREEN, 2);
			exit = new Command("Exit", Command.EXIT, 3);
			screen.addCommand(next);
			screen.addCommand(message);
			screen.addCommand(exit);
			screen.setCommandListener(this);

			to = new TextField("To", "", 20, TextField.PHONENUMBER);
			text = new TextField("Text", "", 160, TextField.ANY);
			send = new Command("Send", Command.OK, 1);
			form = new Form("Message");
			form.append(to);
			form.append(text);
			form.addCommand(send);
			form.setCommandListener(this);
		}
		Display.getDisplay(this).setCurrent(screen);
	}

	private Node newNode(String[] attributes) {
		Node node = new Node();
		node.store = store;
		node.game = this;
		// Steps two at a time, so an odd-length array would throw ArrayIndexOutOfBoundsException
		// on its last name.
		for (int i = 0; i < attributes.length; i += 2) {
			node.setAttribute(attributes[i], attributes[i + 1]);
		}
		return node;
	}

	public void commandAction(Command command, Displayable displayable) {
		if (command == next) {
			// The old component is hidden by showComponent before it is disposed.
			Component old = component;
			// Wraps round: from index 2 the next index is 0, which takes the default branch and
			// builds a new TextBlock.
			index = (index + 1) % nodes.length;
			switch (index) {
			case 1:
				component = new CellGrid(nodes[1]);
				break;
			case 2:
				component = new VideoPlayer(nodes[2]);
				break;
			default:
				component = new TextBlock(nodes[0]);
			}
			screen.showComponent(component, 0);
			old.dispose();
		} else if (command == message) {
			Display.getDisplay(this).setCurrent(form);
		} else if (command == send) {
			SmsSender sender = new SmsSender();
			sender.address = "sms://" + to.getString();
			sender.text = text.getString();
			// The send runs on its own thread, so the screen is made current at once without
			// waiting for the result.
			new Thread(sender).start();
			Display.getDisplay(this).setCurrent(screen);
		} else if (command == exit) {
			notifyDestroyed();
		}
	}

	public Layout getLayout() {
		return layout;
	}

	public ScreenHost getScreen() {
		return screen;
	}

	/**
	 * The Canvas that USE_DIRECT_VIDEO draws on.
	 */
	public Object getDisplayMode() {
		return screen;
	}

	protected void pauseApp() {
	}

	protected void destroyApp(boolean unconditional) {
	}
}
