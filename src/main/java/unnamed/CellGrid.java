/*
 * Builds a key-navigated grid of cells from the records that the "nodeSet" attribute resolves to,
 * and keeps the selected cell in view. layout(null) reads sizes, paints and the font; setCells
 * then wraps each record in a Cell, layoutCells or layoutFlow positions the cells, and selectCell
 * marks the selection. handleKey turns a game action into a new index, and selectCell scrolls by
 * changing scrollOffset and moving the cells again. paint draws the cells shifted by offsetX and
 * offsetY, plus a scroll bar when the content overflows. The selected index is stored in the
 * node's store under its ID in dispose and read back by the constructor.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class CellGrid extends Component implements Selectable {
	public int alignment; // the alignment of the text
	
	public int textPosition; // the position of the text on the cell
	public int cellBorder; // the border of the cell
	public int focusedCellBorder; // the border for the focused (selected) cell
	
	public int cellLinePaint; // paint for the border of the cell
	public int focusedCellLinePaint; // paint for the border of a focused cell
	public int cellFillPaint; // paint for background of the cell
	public int focusedCellFillPaint; // paint for background of focused cell
	public int linePaint; // paint for lines
	public int focusedLinePaint; // paint for lines of a focused cell
	public Font font; // the font used for text rendering
	
	public int cellArcWidth;
	public int cellArcHeight;
	
	public int layoutType; // the layout type: 0 vertical, 1 horizontal, 2 table, 3 flow
	/**
	 * The same array the layout holds, not a copy: x, y, width, height at indices 0 to 3.
	 */
	public int[] bounds;
	public Vector cells; // the vector of Cells on grid
	public int selectedIndex; // the selected cell's index
	
	/**
	 * For a table, the number of cells in one line across the scroll direction; for flow, the
	 * number of cells on the first row.
	 */
	private int cellsPerLine; // the amount of cells per line. differs with orientation
	public int orientation; // the scroll orientation of the grid. 1 for horizontal, 0 for vertical
	public int contentSize; // the scrollable contentSize of the grid. equals amount in pixels of the rendered cells end-to-end
	public int viewportSize; // the size of the viewable area in pixels
	public int cellPitch; // the size of each cell plus the spacing between them
	public int offsetX; // a fixed offset to add to the x position of each cell to start,
	public int offsetY; // as well as the y position
	
    public int cellWidth, cellHeight;
    public int cellSpacing;
    
    public int visibleRows;
    public int visibleCols;
    
	/**
	 * Stays 0 unless the font's baseline lies above 70% of its height.
	 */
	public int baselineOffset;
	
	/**
	 * Holds amount of scroll offset in pixels
	 */
	private int scrollOffset = 0;
	/**
	 * Reads back the index that dispose saved for the same ID; setCells resets it to 0 if it is
	 * beyond the new cell count.
	 */
	public CellGrid(Node node) {
		super(node);
		
		Object indexObject;
		if ((indexObject = node.store.map.get(node.getAttribute("ID"))) != null) {
			selectedIndex = ((Integer) indexObject).intValue();
		} else {
			selectedIndex = 0;
		}
	}
	
	public final void dispose() {
		// Saved first so that a grid later built for the same ID opens on the same cell.
		node.store.map.put(node.getAttribute("ID"), new Integer(selectedIndex));
		super.dispose();
		if (cells != null) {
			int size = cells.size();
			for (int i = 0; i < size; i++) {
				((Cell) cells.elementAt(i)).release();
			}
			cells.removeAllElements();
		}
		cells = null;
		font = null;
	}
	
	/**
	 * Case 2 and 3 fall through on purpose, so tables and flows get all four arrows, horizontal
	 * grids only left and right, and vertical grids only up and down.
	 */
	public void registerKeys(int mode, long id) {
		super.registerKeys(mode, id);
		
		KeyMap keyMap = screen.getKeyMap();
		switch (layoutType) {
		case 1:
			keyMap.register(String.valueOf(keyMap.getKeyCode(Canvas.LEFT)), this);
			keyMap.register(String.valueOf(keyMap.getKeyCode(Canvas.RIGHT)), this);
			break;
		case 2: case 3:
			keyMap.register(String.valueOf(keyMap.getKeyCode(Canvas.LEFT)), this);
			keyMap.register(String.valueOf(keyMap.getKeyCode(Canvas.RIGHT)), this);
		default:
			keyMap.register(String.valueOf(keyMap.getKeyCode(Canvas.UP)), this);
			keyMap.register(String.valueOf(keyMap.getKeyCode(Canvas.DOWN)), this);
		}
	}
	
	/**
	 * Must drop the same keys registerKeys added, so layoutType must not change between the two
	 * calls.
	 */
	public void hide() {
		super.hide();
		
		KeyMap keyMap = screen.getKeyMap();
		switch (layoutType) {
		case 1:
			keyMap.unregister(String.valueOf(keyMap.getKeyCode(Canvas.LEFT)));
			keyMap.unregister(String.valueOf(keyMap.getKeyCode(Canvas.RIGHT)));
			break;
		case 2: case 3:
			keyMap.unregister(String.valueOf(keyMap.getKeyCode(Canvas.LEFT)));
			keyMap.unregister(String.valueOf(keyMap.getKeyCode(Canvas.RIGHT)));
		default:
			keyMap.unregister(String.valueOf(keyMap.getKeyCode(Canvas.UP)));
			keyMap.unregister(String.valueOf(keyMap.getKeyCode(Canvas.DOWN)));
		}
	}
	
	/**
	 * A define value such as "50%" loses its last character and scales bounds[dataIndex]: width
	 * 240 gives 120, and "100%" gives 240 - 2 = 238. An unparsable define falls back to 20;
	 * "absolute" or an empty define reads pixels from attrib, where a missing value (MAX_VALUE or
	 * -1) also gives 20.
	 */
	private int resolveDimension(String attrib, String defAttrib, int dataIndex) {
		String defDimension;
		int dimension = 0;
		
		// if <..Define> has a valid value
		if ((defDimension = node.getAttribute(defAttrib).trim()) != null 
			&& !defDimension.equals("") && !defDimension.equals("absolute")) {
			// then figure out actual percent
			int offset = 0;
			try {
				String numString; 
				if ((numString = defDimension.substring(0, defDimension.length() - 1)).equals("100")) {
					offset = 2;
				}
				dimension = (bounds[dataIndex] * Integer.parseInt(numString))/100 - offset;
			} catch (Exception e) { 
				e.printStackTrace();
				dimension = 20;
			}					
		} else { 
			// otherwise, get actual pixels
			if ((dimension = node.getIntValue(attrib)) == Integer.MAX_VALUE || dimension == -1) {
				dimension = 20;
			}
		}
		return dimension;
	}
	
	/**
	 * A missing attribute, reported as MAX_VALUE or -1, reads as 0.
	 */
	private int getIntAttribute(String attribute) {
		int value;
		if ((value = node.getIntValue(attribute)) == Integer.MAX_VALUE || value == -1) {
			value = 0;
		}
		return value;
	}
	
	/**
	 * Maps the nine names to row * 3 + column, from 0 at top-left to 8 at bottom-right; the match
	 * is case-sensitive and an unknown name gives 0.
	 */
	private static int parsePosition(String text) {
		int position = 0;
		if (text.equals("Left-Top")) {
			position = 0;
		} else if (text.equals("Center-Top")) {
			position = 1;
		} else if (text.equals("Right-Top")) {
			position = 2;
		} else if (text.equals("Left-Center")) {
			position = 3;
		} else if (text.equals("Center")) {
			position = 4;
		} else if (text.equals("Right-Center")) {
			position = 5;
		} else if (text.equals("Left-Bottom")) {
			position = 6;
		} else if (text.equals("Center-Bottom")) {
			position = 7;
		} else if (text.equals("Right-Bottom")) {
			position = 8;
		}
		return position;
	}
	
	/**
	 * Case-sensitive; any unknown value gives 0, the vertical layout.
	 */
	private int parseLayoutType() {
		String layoutType = node.getAttribute("layoutType");
		int layoutIntType = 0;
		if (layoutType.equals("Vertical")) {
			layoutIntType = 0;
		} else if (layoutType.equals("Horizontal")) {
			layoutIntType = 1;
		} else if (layoutType.equals("Table")) {
			layoutIntType = 2;
		} else if (layoutType.equals("Flow")) {
			layoutIntType = 3;
		}
		return layoutIntType;
	}
	
	private Vector getNodes() {
		String nodeSet = node.getAttribute("nodeSet");
		return node.resolveNodes(nodeSet, this, null);
	}
	
	public final void invalidate() {
		layout(null);
		repaint();
		
		dirty = false;
	}
	
	/**
	 * Only a null parameters string rebuilds the styling and the cells; other calls just pass
	 * through to the superclass.
	 */
	public void layout(String parameters) {		
		super.layout(parameters);
		
		if (parameters == null) {
			cellArcHeight = getIntAttribute("cellArcHeight");
			cellArcWidth = getIntAttribute("cellArcWidth");
			
			cellBorder = getIntAttribute("cellBorder");
			cellFillPaint = node.getPaint("cellFillPaint");
			cellLinePaint = node.getPaint("cellLinePaint");
			
			focusedCellBorder = getIntAttribute("FcellBorder");
			focusedCellFillPaint = node.getPaint("FcellFillPaint");
			focusedCellLinePaint = node.getPaint("FcellLinePaint");
			
			textPosition = parsePosition(node.getAttribute("textPosition"));
			alignment = parsePosition(node.getAttribute("Alignment"));
			int fontFamily = FontParser.parseFamily(node.getAttribute("FontFamily"));
			int fontStyle =  FontParser.parseStyle(node.getAttribute("FontStyle"));
			int fontSize = FontParser.parseSize(node.getAttribute("FontSize"));

			font = Font.getFont(fontFamily, fontStyle, fontSize);
			baselineOffset = 0;
			
			// Baseline as tenths of the font height: height 20 with baseline 12 gives 6, so
			// baselineOffset = 16 - 12 = 4; baseline 16 gives 8 and no offset.
			int baselineScale = (font.getBaselinePosition()*10)/font.getHeight();
			if (baselineScale < 7) {
				baselineOffset = ((font.getHeight()*8)/10 - font.getBaselinePosition());
			}
			
			focusedLinePaint = node.getPaint("FocusedLinePaint");
			linePaint = node.getPaint("LinePaint");
			layoutType = parseLayoutType();
			
			// Needed before resolveDimension and setCells, which both read bounds.
			bounds = game.getLayout().bounds;
			
			cellWidth = resolveDimension("cellWidth", "cellWidthDefine", 2);
			cellHeight = resolveDimension("cellHeight", "cellHeightDefine", 3);
			
			cellSpacing = node.getIntValue("cellSpacing");
			if (cellSpacing == -1 || cellSpacing == Integer.MAX_VALUE) {
				cellSpacing = 0;
			}
			
			visibleRows = getIntAttribute("visibleRows");
			visibleCols = getIntAttribute("visibleCols");
			
			Vector nodes;
			if ((nodes = getNodes()) != null) {
				setCells(nodes);
				// Set after setCells because layoutCells decides orientation.
				viewportSize = orientation == 1 ? bounds[2] : bounds[3];
				nodes.removeAllElements();
			}
			
		}
	}
	
	/**
	 * Reuses the cell vector; cells are positioned before selectCell runs, since selectCell needs
	 * each cell's row and cellPitch. An empty node list leaves cells empty, so paint shows the
	 * error message.
	 */
	private void setCells(Vector nodes) {		
		if (cells != null) {
			cells.removeAllElements();
		} else {
			cells = new Vector(3);
		}
		
		if (nodes != null) {
			int numNodes;
			if ((numNodes = nodes.size()) > 0) {
				for (int i = 0; i < numNodes; i++) {
					Cell cell = new Cell((DataRecord) nodes.elementAt(i), this);
					cells.addElement(cell);
				}
				
				layoutCells();
				
				if (selectedIndex >= numNodes) {
					selectedIndex = 0;
				}
				selectCell(selectedIndex);
			}
			nodes.removeAllElements();
		}
	}
	
	public void layoutCells() {
		if (layoutType == 3) {
			orientation = 0;
			layoutFlow();
			return;
		}
		
		// visibleCols gives a table vertical scrolling; if it is 0, visibleRows gives horizontal
		// scrolling, and with neither a table has 3 columns.
		cellsPerLine = visibleCols;
		
		// Discards any earlier scroll so the positions below start from the top.
		scrollOffset = 0;
		
		orientation = 0;
		if (layoutType == 1) {
			orientation = 1;
			cellsPerLine = 1;
		} else if (layoutType == 0) {
			orientation = 0;
			cellsPerLine = 1;
		} else {
			// check table attribs
			if (cellsPerLine == 0) {
				if (visibleRows != 0) {
					cellsPerLine = visibleRows;
					orientation = 1;
				} else {
					cellsPerLine = 3;
				}
			}
		}
		
		int numCells = cells.size();
		
		if (orientation == 1) {
			// Pitch along the scroll axis, the step that scrollOffset and selectCell count in.
			cellPitch = cellWidth + cellSpacing;
		} else {
			cellPitch = cellHeight + cellSpacing;
		}
		
		// A part-filled last line counts as a whole one. 7 cells at 3 per line with pitch 30 give
		// 90, and 6 give 60.
		contentSize = cellPitch * ((numCells + cellsPerLine - 1)/cellsPerLine);
		
		for (int i = 0; i < numCells; i++) {
			Cell cell = (Cell) cells.elementAt(i);
			// Row is the 1-based line number; selectCell uses row * cellPitch as the line's far
			// edge.
			cell.row = (i/cellsPerLine) + 1;
			
			switch (layoutType) {
			case 1:
				cell.setPosition(bounds[0] + (cellWidth + cellSpacing) * i, bounds[1]);
				break;
			case 2:
				// line is the cell's line and place its position in it, whichever the orientation.
				int line = i/cellsPerLine;
				int place = i%cellsPerLine;
				if (orientation == 1) {
					cell.setPosition(bounds[0] + (cellWidth + cellSpacing) * line - scrollOffset, 
							bounds[1] + (cellHeight + cellSpacing) * place);
				} else {
					cell.setPosition(bounds[0] + (cellWidth + cellSpacing) * place, 
							bounds[1] + (cellHeight + cellSpacing) * line - scrollOffset);
				}
				break;
			default:
				cell.setPosition(bounds[0], bounds[1] + (cellHeight + cellSpacing) * i);
			}
		}
		
		// Centres the cells across the scroll axis and clamps at 0 when they are too large. For a
		// vertical table 240 wide with three 60-pixel cells and spacing 10, offsetX = (240 - 200)
		// / 2 = 20.
		switch (layoutType) {
		case 1:
			offsetX = 0;
			offsetY = (bounds[3] - cellHeight)/2;
			if (offsetY < 0) {
				offsetY = 0;
			}
			break;
		case 2:
			if (orientation == 1) {
				offsetX = 0;
				offsetY = (bounds[3] - (cellHeight * cellsPerLine + cellSpacing * (cellsPerLine - 1)))/2;
				if (offsetY < 0) {
					offsetY = 0;
				}
			} else {
				offsetY = 0;
				offsetX = (bounds[2] - (cellWidth * cellsPerLine + cellSpacing * (cellsPerLine - 1)))/2;
				if (offsetX < 0) {
					offsetX = 0;
				}
			}
			break;
		default:
			offsetY = 0;
			offsetX = (bounds[2] - cellWidth)/2;
			if (offsetX < 0) {
				offsetX = 0;
			}
		}
	}
	
	/**
	 * Lays out cells from left to right
	 */
	private void layoutFlow() {
		int x = 0;
		int y = 0;
		int maxWidth = 0;
		int row = 1;
		
		scrollOffset = 0;
		
		int numCells = cells.size();
		cellPitch = cellHeight + cellSpacing;
		cellsPerLine = 0;
		for (int i = 0; i < numCells; i++) {
			Cell cell = (Cell) cells.elementAt(i);
			int cellWidth = cell.width;
			
			if (x + cellWidth > bounds[2] - 2) {
				if (maxWidth < x) {
					maxWidth = x;
				}
				x = 0;
				y += cellPitch;
				row++;
			} else {
				if (row == 1) {
					cellsPerLine++;
				}
			}
			
			cell.row = row;
			// Stored so that updateCellPositions can keep x and move only y when scrolling.
			cell.x = bounds[0] + (x + cellSpacing);
			
			cell.setPosition(cell.x, bounds[1] + (y + cellSpacing));
		
			x = x + cellWidth + cellSpacing;
			
			// A line break advances y and row by two together, leaving an empty row, and keeps y
			// equal to (row - 1) * cellPitch.
			if (cell.lineBreak) {
				x = 0;
				y += cellPitch * 2;
				row += 2;
			}
		}
		if (maxWidth < x) {
			maxWidth = x;
		}
		// Height from the top of the first row to the bottom of the last.
		contentSize = y + cellPitch;
		// Centres the widest row; maxWidth includes each cell's trailing spacing.
		offsetX = (bounds[2] - maxWidth)/2;
		if (offsetX < 0) {
			offsetX = 0;
		}
		offsetY = 0;
		
		
	}
	
	/**
	 * Recomputes every position with scrollOffset subtracted, using the same formulas as the
	 * layout pass; any exception is printed and the loop stops.
	 */
	private void updateCellPositions() {
		try {
			int numCells = cells.size();
			for (int i = 0; i < numCells; i++) {
				Cell cell = (Cell) cells.elementAt(i);
				switch (layoutType) {
				case 1:
					cell.setPosition(bounds[0] + (cellWidth + cellSpacing) * i - scrollOffset, bounds[1]);
					break;
				case 2:
					int line = i/cellsPerLine;
					int place = i%cellsPerLine;
					if (orientation == 1) {
						cell.setPosition(bounds[0] + (cellWidth + cellSpacing) * line - scrollOffset, 
								bounds[1] + (cellHeight + cellSpacing) * place);
					} else {
						cell.setPosition(bounds[0] + (cellWidth + cellSpacing) * place, 
								bounds[1] + (cellHeight + cellSpacing) * line - scrollOffset);
					}
					break;
				case 3:
					cell.setPosition(cell.x, bounds[1] + ((cell.row - 1) * (cellHeight + cellSpacing) - scrollOffset));
					break;
				default:
					cell.setPosition(bounds[0], bounds[1] + (cellHeight + cellSpacing) * i - scrollOffset);
				}
			}
			if (needsRepaint()) repaint();
		} catch (Exception e) { e.printStackTrace(); }
	}
	
	/**
	 * Wraps from the first cell to the last; the caller must ensure cells is not empty.
	 */
	private int previousIndex() {
		int myIndex;
		if ((myIndex = selectedIndex - 1) < 0) myIndex = cells.size() - 1;
		return myIndex;
	}
	
	private int nextIndex() {
		int myIndex;
		if ((myIndex = selectedIndex + 1) >= cells.size()) myIndex = 0;
		return myIndex;
	}
	
	/**
	 * Same place one line on; past the end it goes to the last cell, or to 0 when the last cell is
	 * already selected. With 7 cells, 3 per line: 5 gives 8, so 6; 6 gives 9, so 0.
	 */
	private int indexBelow() {
		int myIndex = (selectedIndex/cellsPerLine + 1)*cellsPerLine + selectedIndex%cellsPerLine;
		if (myIndex >= cells.size()) {
			myIndex = selectedIndex == cells.size() - 1 ? 0 : cells.size() - 1;
		}
		return myIndex;
	}
	
	/**
	 * Same place one line back; from the first line it goes to the last cell. With 3 per line, 4
	 * gives 1, and 1 gives -2, so the last index.
	 */
	private int indexAbove() {
		int myIndex = (selectedIndex/cellsPerLine - 1)*cellsPerLine + selectedIndex%cellsPerLine;
		if (myIndex < 0) {
			myIndex = cells.size() - 1;
		}
		return myIndex;
	}
	
	/**
	 * Table and flow use four directions; the other layouts treat both axes as previous and next.
	 * An unmatched action keeps the index, but selectCell still runs.
	 */
	public void handleKey(int keyCode) {
		if (cells == null || cells.size() == 0) return;
		int myIndex = selectedIndex;
		
		int gameAction = screen.getKeyMap().getGameAction(keyCode);
		switch (layoutType) {
		case 2: case 3:
			switch (gameAction) {
			case Canvas.UP:
				myIndex = indexAbove();
				break;
			case Canvas.LEFT:
				myIndex = previousIndex();
				break;
			case Canvas.RIGHT:
				myIndex = nextIndex();
				break;
			case Canvas.DOWN:
				myIndex = indexBelow();
				break;
			}
			break;
		default:
			switch (gameAction) {
			case Canvas.LEFT: case Canvas.UP:
				myIndex = previousIndex();
				break;
			case Canvas.RIGHT: case Canvas.DOWN:
				myIndex = nextIndex();
			}
			break;
		}
		
		selectCell(myIndex);
	}
	
	/**
	 * Index must be within cells. The old cell is set to state 1 before the new one gets 0, so
	 * selecting the current index leaves it at 0.
	 */
	public void selectCell(int index) {
		((Cell) cells.elementAt(selectedIndex)).setState(1);
		selectedIndex = index;
		((Cell) cells.elementAt(selectedIndex)).setState(0);
		
		// Keeps the selected line inside the viewport. With pitch 30 and height 100, row 5 gives
		// lineEnd 150, so scrollOffset becomes 50; then row 2 gives 60 - 50 = 10 <= 30, so
		// scrollOffset becomes 30.
		int lineEnd = ((Cell) cells.elementAt(selectedIndex)).row * cellPitch;
		int previousOffset = scrollOffset;
		if (orientation == 1) {
			if (lineEnd - scrollOffset > bounds[2]) {
				scrollOffset = lineEnd - bounds[2];
			} else if (lineEnd - scrollOffset <= cellPitch) {
				scrollOffset = lineEnd - cellPitch;
			}
		} else {
			if (lineEnd - scrollOffset > bounds[3]) {
				scrollOffset = lineEnd - bounds[3];
			} else if (lineEnd - scrollOffset <= cellPitch) {
				scrollOffset = lineEnd - cellPitch;
			}
		}
		
		// Cells move only when the scroll actually changed.
		if (previousOffset != scrollOffset) {
			updateCellPositions();
		}
	}
	
	/**
	 * Paints the cells and, when the content overflows the viewport, a scroll bar.
	 */
	public final void paint(Graphics g, int[] area) {
		if (cells != null) {
			int size;
			if ((size = cells.size()) > 0) {
				g.translate(offsetX, offsetY);
				for (int i = 0; i < size; i++) {
					((Cell) cells.elementAt(i)).paint(g); 
				}
				// Undone so that the scroll bar is drawn in untranslated coordinates.
				g.translate(-offsetX, -offsetY);
				
				// Also ensures contentSize is positive before the divisions. With viewport 100,
				// content 300 and scroll 50, the marker starts at 16 and is 33 long.
				if (contentSize > viewportSize) {
					g.setColor(0xcccccc);
					int scrollMarkerPos = (scrollOffset * viewportSize)/contentSize;
					int scrollMarkerSize = (viewportSize * viewportSize)/contentSize;
					if (orientation == 1) {
						g.drawRect(bounds[0], bounds[1] + bounds[3] - 1, viewportSize, 1);
						g.setColor(0x663300);
						g.drawRect(bounds[0] + scrollMarkerPos, bounds[1] + bounds[3] - 1, scrollMarkerSize, 1);
					} else {
						g.drawRect(bounds[0] + bounds[2] - 1, bounds[1], 1, viewportSize);
						g.setColor(0x663300);
						g.drawRect(bounds[0] + bounds[2] - 1, bounds[1] + scrollMarkerPos, 1, scrollMarkerSize);
					}
					
					if (!screen.isActive()) {
						savedBounds[0] = area[0];
						savedBounds[1] = area[1];
						savedBounds[2] = area[2];
						savedBounds[3] = area[3];
					}
				}
			} else {
				// An empty cell list shows an error message, a null list a loading message.
				drawMessage(g, bounds[0]+2, bounds[1]+2, "Loading Error!");
			}
		} else {
			drawMessage(g, bounds[0]+2, bounds[1]+2, "Loading...");
		}
	}
	
	public final String getCellText(DataRecord record) {
		String mapExpression = node.getAttribute("cellTextValue");
		return (node.resolve(mapExpression, this, record));
	}
	
	/**
	 * Returns -1 when the resolved text is not an integer, which cannot be told apart from a real
	 * -1.
	 */
	public final int getBeginValue(DataRecord record) {
		String begin = node.getAttribute("beginValue");
		String beginResolved = node.resolve(begin, this, record);
		
		try {
			return Integer.parseInt(beginResolved);
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
		
		return -1;
	}
	
	public final String getAttributeValue(DataRecord record, String attribute) {
		String value = node.getAttribute(attribute);
		return (node.resolve(value, this, record));
	}
	
	public boolean isFocusable() {
		return false;
	}
}
