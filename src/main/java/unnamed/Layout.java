package unnamed;

/**
 * The area that components lay themselves out in.
 */
public final class Layout {
	public int[] bounds; // x, y, width, height
}
