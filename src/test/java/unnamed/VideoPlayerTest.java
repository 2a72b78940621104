/*
 * Checks that a VideoPlayer shown on a screen offset by (5, 7) places direct video at its layout
 * bounds plus that offset, starts it, hides it without leaving the screen, and stops the player
 * even when videoControl is null.
 */
package unnamed;

import static org.junit.Assert.*;

import javax.microedition.media.Manager;
import javax.microedition.media.control.VideoControl;

import org.junit.Test;

public class VideoPlayerTest {
	@Test
	public void placesTheVideoAtScreenCoordinatesShowsAndHidesIt() throws Exception {
		Emulator.show(TextBlock.class);
		HostScreen screen = Emulator.screen;
		// The offset makes the expected x and y differ from the layout's own, so a missing offset
		// fails the test; the finally block restores origin 0, 0 for other tests.
		screen.setBounds(5, 7, screen.getWidth() - 5, screen.getHeight() - 7);
		try {
			VideoPlayer player = (VideoPlayer) Emulator.show(VideoPlayer.class);
			int[] layout = Emulator.game.getLayout().bounds;
			Manager.VideoPlayer video = (Manager.VideoPlayer) player.videoControl;
			assertEquals(VideoControl.USE_DIRECT_VIDEO, video.mode);
			assertSame(screen, video.display);
			// A layout x of 10 becomes a video x of 15.
			assertEquals(layout[0] + 5, video.x);
			assertEquals(layout[1] + 7, video.y);
			assertEquals(layout[2], video.width);
			assertEquals(layout[3], video.height);
			assertTrue(video.visible);
			assertEquals(Manager.VideoPlayer.STARTED, video.state);

			player.hide();
			assertFalse(video.visible);
			assertTrue(screen.containsWidget(player));

			// Before initVideo there is no video control, yet hiding still stops the player.
			player.show();
			player.videoControl = null;
			player.hide();
			assertEquals(Manager.VideoPlayer.PREFETCHED, video.state);
		} finally {
			screen.setBounds(0, 0, screen.getWidth(), screen.getHeight());
		}
	}
}
