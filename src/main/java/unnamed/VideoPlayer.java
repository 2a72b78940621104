package unnamed;

import javax.microedition.media.MediaException;
import javax.microedition.media.control.VideoControl;

/**
 * VideoPlayer is a MediaComponent that displays a video using the
 * VideoControl.
 */
public final class VideoPlayer extends MediaComponent {
	/**
	 * VideoControl for the VideoPlayer
	 */
	public VideoControl videoControl;
	
	public VideoPlayer(Node node) {
		super(node);
	}
	
	/**
	 * Initializes the video control to cover the layout bounds and sets its
	 * visibility to autostart.
	 */
	public final void initVideo(boolean autostart) throws MediaException {
		int layout[] = game.getLayout().bounds;
		
		videoControl = (VideoControl) player.getControl("VideoControl");
		// USE_DIRECT_VIDEO needs the Canvas-style display object returned by getDisplayMode().
		videoControl.initDisplayMode (VideoControl.USE_DIRECT_VIDEO, game.getDisplayMode());
	
		ScreenHost myScreen = game.getScreen();
		// Location is converted from layout to screen coordinates, while the size is used
		// unconverted.
		videoControl.setDisplayLocation(myScreen.toScreenX(layout[0]),
				myScreen.toScreenY(layout[1]));
		
		videoControl.setDisplaySize(layout[2], layout[3]);
	
		videoControl.setVisible(autostart);
	}
	
	public final void show() {
		// Exceptions are swallowed, including a null videoControl before initVideo().
		try {
			super.show();
			videoControl.setVisible(true);
		} catch (Exception e) {
			// ignored
		}
	}
	
	public final void hide() {
		try {
			videoControl.setVisible(false);
			int layout[] = game.getLayout().bounds;
			// The widget is re-added at its layout bounds before super.hide().
			game.getScreen().addWidget(this, layout[0], layout[1], layout[2], layout[3]);
		} catch (Exception e) {
			// ignored
		}
		super.hide();
	}
}
