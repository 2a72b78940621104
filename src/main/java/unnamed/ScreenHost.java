/*
 * Declares what a screen offers the components it hosts: its key map and active state, conversion
 * from layout to screen coordinates, and placing widgets and components.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public interface ScreenHost {
    public KeyMap getKeyMap();
    public boolean isActive();
    public void setFocus(int type);
    public void setState(int state);
    public int toScreenX(int x);
    public int toScreenY(int y);
    public void addWidget(Widget widget, int x, int y, int width, int height);
    public void showComponent(Component component, int transition);
    public boolean containsWidget(Widget widget);
    public void setBounds(int x, int y, int width, int height);
    public void paintOverlay(Graphics g, int[] clip);
    public int[] getBounds();
}
