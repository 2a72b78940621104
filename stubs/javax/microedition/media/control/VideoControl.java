// Stand-in for the MMAPI (JSR 135) VideoControl, which MicroEmulator lacks.
package javax.microedition.media.control;

import javax.microedition.media.Control;
import javax.microedition.media.MediaException;

/**
 * Places a player's video on the display.
 */
public interface VideoControl extends Control {
	public static final int USE_DIRECT_VIDEO = 1;

	public Object initDisplayMode(int mode, Object display);

	public void setDisplayLocation(int x, int y);

	public void setDisplaySize(int width, int height) throws MediaException;

	public void setVisible(boolean visible);
}
