// Stand-in for the phone's video playback: it comes ahead of MicroEmulator's Manager, which makes
// audio players only. Its players play nothing; their VideoControl keeps and prints what it is given.
package javax.microedition.media;

import javax.microedition.media.control.VideoControl;

public final class Manager {
	public static Player createPlayer(String locator) {
		return new VideoPlayer(locator);
	}

	/**
	 * A player of no real video that is its own VideoControl.
	 */
	public static final class VideoPlayer implements Player, VideoControl {
		public String locator;
		public int state = UNREALIZED;
		public int mode = -1;
		public Object display;
		public int x, y, width, height;
		public boolean visible;

		VideoPlayer(String locator) {
			this.locator = locator;
		}

		public void realize() {
			state = REALIZED;
		}

		public void prefetch() {
			state = PREFETCHED;
		}

		public void start() {
			state = STARTED;
		}

		/**
		 * This sets PREFETCHED from any state, unlike MMAPI, which ignores stop() on a player that
		 * is not started.
		 */
		public void stop() {
			state = PREFETCHED;
		}

		public void deallocate() {
			state = REALIZED;
		}

		public void close() {
			state = CLOSED;
		}

		public int getState() {
			return state;
		}

		public long setMediaTime(long now) {
			return 0;
		}

		public long getMediaTime() {
			return 0;
		}

		public long getDuration() {
			return TIME_UNKNOWN;
		}

		public String getContentType() {
			return "video/3gpp";
		}

		public void setLoopCount(int count) {
		}

		public void addPlayerListener(PlayerListener listener) {
		}

		public void removePlayerListener(PlayerListener listener) {
		}

		public Control[] getControls() {
			return new Control[] {this};
		}

		/**
		 * Only the short name matches here, while MMAPI also accepts the fully qualified class
		 * name.
		 */
		public Control getControl(String type) {
			return type.equals("VideoControl") ? this : null;
		}

		public Object initDisplayMode(int mode, Object display) {
			this.mode = mode;
			this.display = display;
			System.out.println("Video " + locator + ": display mode " + mode);
			return null;
		}

		public void setDisplayLocation(int x, int y) {
			this.x = x;
			this.y = y;
			System.out.println("Video " + locator + ": at " + x + ", " + y);
		}

		public void setDisplaySize(int width, int height) {
			this.width = width;
			this.height = height;
			System.out.println("Video " + locator + ": size " + width + " x " + height);
		}

		public void setVisible(boolean visible) {
			this.visible = visible;
			System.out.println("Video " + locator + ": " + (visible ? "visible" : "hidden"));
		}
	}
}
