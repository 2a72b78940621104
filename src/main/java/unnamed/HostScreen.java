package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * The Canvas that shows one Component at a time, with the widgets added over it.
 */
public final class HostScreen extends Canvas implements ScreenHost {
	private KeyMap keyMap = new KeyMap(this);
	private int[] bounds; // null for the whole canvas
	private Component component;
	private Vector widgets = new Vector();
	private Vector widgetBounds = new Vector();
	public int focus;
	public int state;

	public KeyMap getKeyMap() {
		return keyMap;
	}

	public boolean isActive() {
		return isShown();
	}

	public void setFocus(int type) {
		focus = type;
	}

	public void setState(int state) {
		this.state = state;
	}

	public int toScreenX(int x) {
		return getBounds()[0] + x;
	}

	public int toScreenY(int y) {
		return getBounds()[1] + y;
	}

	public void addWidget(Widget widget, int x, int y, int width, int height) {
		widgets.addElement(widget);
		widgetBounds.addElement(new int[] {x, y, width, height});
	}

	public boolean containsWidget(Widget widget) {
		return widgets.contains(widget);
	}

	/**
	 * Hides the shown component and drops its widgets, then lays out and shows the new one.
	 */
	public void showComponent(Component component, int transition) {
		if (this.component != null) {
			this.component.hide();
		}
		widgets.removeAllElements();
		widgetBounds.removeAllElements();
		this.component = component;
		component.layout(null);
		component.show();
		repaint();
	}

	public void setBounds(int x, int y, int width, int height) {
		bounds = new int[] {x, y, width, height};
	}

	public int[] getBounds() {
		return bounds != null ? bounds : new int[] {0, 0, getWidth(), getHeight()};
	}

	protected void paint(Graphics g) {
		g.setColor(0xffffff);
		g.fillRect(0, 0, getWidth(), getHeight());
		int[] area = getBounds();
		if (component != null) {
			g.setClip(area[0], area[1], area[2], area[3]);
			g.setColor(0);
			component.paint(g, new int[] {area[0], area[1], area[2], area[3]});
		}
		paintOverlay(g, area);
	}

	/**
	 * Paints each widget clipped to its rectangle, within the clip.
	 */
	public void paintOverlay(Graphics g, int[] clip) {
		for (int i = 0; i < widgets.size(); i++) {
			int[] rect = (int[]) widgetBounds.elementAt(i);
			g.setClip(clip[0], clip[1], clip[2], clip[3]);
			g.clipRect(rect[0], rect[1], rect[2], rect[3]);
			((Widget) widgets.elementAt(i)).paint(g, rect);
		}
	}

	protected void keyPressed(int keyCode) {
		keyMap.keyPressed(keyCode);
		repaint();
	}
}
