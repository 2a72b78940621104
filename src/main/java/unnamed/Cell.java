package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * One cell of a CellGrid: a round rectangle with a border and the record's text.
 */
public final class Cell {
	public int row;
	public int x;
	public int width;
	public boolean lineBreak;
	private int y;
	private int height;
	private int state = 1; // 0 focused, 1 not
	private String text;
	private CellGrid grid;

	public Cell(DataRecord record, CellGrid grid) {
		this.grid = grid;
		text = grid.getCellText(record);
		lineBreak = grid.getAttributeValue(record, "lineBreak").equals("true");
		// A Flow cell is as wide as its text plus the border on both sides.
		width = grid.layoutType == 3 ? grid.font.stringWidth(text) + 2 * grid.cellBorder : grid.cellWidth;
		height = grid.cellHeight;
	}

	public void setPosition(int x, int y) {
		this.x = x;
		this.y = y;
	}

	public void setState(int state) {
		this.state = state;
	}

	/**
	 * textPosition picks the point of the cell (position % 3: left, centre, right; position / 3:
	 * top, centre, bottom) and alignment picks the point of the text put there, the same way.
	 */
	public void paint(Graphics g) {
		boolean focused = state == 0;
		g.setColor(focused ? grid.focusedCellFillPaint : grid.cellFillPaint);
		g.fillRoundRect(x, y, width, height, grid.cellArcWidth, grid.cellArcHeight);
		g.setColor(focused ? grid.focusedCellLinePaint : grid.cellLinePaint);
		int border = focused ? grid.focusedCellBorder : grid.cellBorder;
		for (int i = 0; i < border; i++) {
			g.drawRoundRect(x + i, y + i, width - 1 - 2 * i, height - 1 - 2 * i, grid.cellArcWidth, grid.cellArcHeight);
		}
		g.setColor(focused ? grid.focusedLinePaint : grid.linePaint);
		g.setFont(grid.font);
		int textX = x + width * (grid.textPosition % 3) / 2 - grid.font.stringWidth(text) * (grid.alignment % 3) / 2;
		int textY = y + height * (grid.textPosition / 3) / 2 - grid.font.getHeight() * (grid.alignment / 3) / 2;
		g.drawString(text, textX, textY + grid.baselineOffset, Graphics.TOP | Graphics.LEFT);
	}

	public void release() {
		text = null;
		grid = null;
	}
}
