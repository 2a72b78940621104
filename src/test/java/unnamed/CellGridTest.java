/*
 * Tests CellGrid both through the running Game and through grids built on their own nodes. The
 * grid helper starts from 30 by 20 cells with spacing 2, applies the extra attribute pairs, puts a
 * record set named "set" in the node's Store unless records is negative, and lays out once.
 * Expected positions follow from cell size plus spacing, e.g. 20 + 2 = 22 per table row.
 */
package unnamed;

import static org.junit.Assert.*;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

public class CellGridTest {
	private static CellGrid grid(String[] attributes, int records) throws Exception {
		Node node = Emulator.node(new String[] {"nodeSet", "set", "cellTextValue", "{name}", "cellWidth", "30", "cellHeight", "20", "cellSpacing", "2"});
		for (int i = 0; i < attributes.length; i += 2) {
			node.setAttribute(attributes[i], attributes[i + 1]);
		}
		// A negative count leaves the set out, for the missing-records case; zero stores an empty
		// set.
		if (records >= 0) {
			Vector set = new Vector();
			for (int i = 0; i < records; i++) {
				DataRecord record = new DataRecord();
				record.setAttribute("name", "c" + i);
				set.addElement(record);
			}
			node.store.map.put("set", set);
		}
		CellGrid grid = new CellGrid(node);
		grid.layout(null);
		return grid;
	}

	private static void assertCellAt(CellGrid grid, int index, int x, int y) throws Exception {
		Cell cell = (Cell) grid.cells.elementAt(index);
		assertEquals("x of " + index, x, cell.x);
		// y is private in Cell, so it is read by reflection.
		assertEquals("y of " + index, y, ((Integer) Emulator.field(cell, "y")).intValue());
	}

	@Test
	public void arrowsMoveAndWrapTheSelectionWhichSurvivesNextRoundTheComponents() throws Exception {
		CellGrid grid = (CellGrid) Emulator.show(CellGrid.class);
		grid.selectCell(0);
		int last = grid.cells.size() - 1;
		// The expected selections show three cells per line: DOWN from 0 lands on 3, while UP from
		// the first line and RIGHT or LEFT past either end wrap between 0 and the last cell.
		int[] keys = {Canvas.DOWN, Canvas.RIGHT, Canvas.UP, Canvas.UP, Canvas.RIGHT, Canvas.LEFT, Canvas.DOWN, Canvas.DOWN, Canvas.RIGHT};
		int[] selections = {3, 4, 1, last, 0, last, 0, 3, 4};
		for (int i = 0; i < keys.length; i++) {
			Emulator.press(keys[i]);
			assertEquals("after key " + i, selections[i], grid.selectedIndex);
		}

		Recorder recorder = new Recorder();
		grid.paint(recorder, grid.bounds);
		for (int i = 0; i <= last; i++) {
			assertEquals("Item " + (i + 1), recorder.text(i));
			// Only cell 4, the final selection, is expected in the focused text colour.
			assertEquals(i == 4 ? grid.focusedLinePaint : grid.linePaint, recorder.color(i));
		}
		assertTrue(grid.focusedLinePaint != grid.linePaint);

		// Three Nexts go round the video and the text back to a new grid, which must still have 4
		// selected.
		for (int i = 0; i < 3; i++) {
			Emulator.game.commandAction(Emulator.game.next, Emulator.screen);
		}
		assertNotSame(grid, Emulator.game.component);
		assertEquals(4, ((CellGrid) Emulator.game.component).selectedIndex);
	}

	@Test
	public void laysTheCellsOutByTheLayoutType() throws Exception {
		CellGrid grid = grid(new String[] {}, 3);
		// The default layout is one cell per line, so cell 2 sits at 2 * (20 + 2) = 44.
		assertCellAt(grid, 2, 0, 44);
		assertEquals(1, Emulator.field(grid, "cellsPerLine"));

		grid = grid(new String[] {"layoutType", "Horizontal"}, 3);
		// Horizontal puts cell 2 on the first line at 2 * (30 + 2) = 64.
		assertCellAt(grid, 2, 64, 0);
		assertEquals(1, grid.orientation);

		grid = grid(new String[] {"layoutType", "Table", "visibleCols", "2"}, 5);
		// Two visible columns put cell 2 at the start of the second row, y 22.
		assertCellAt(grid, 2, 0, 22);
		assertEquals(2, Emulator.field(grid, "cellsPerLine"));

		grid = grid(new String[] {"layoutType", "Table", "visibleRows", "2"}, 5);
		// Two visible rows turn the table horizontal, so cell 2 starts the second column at x 32.
		assertCellAt(grid, 2, 32, 0);
		assertEquals(1, grid.orientation);

		grid = grid(new String[] {"layoutType", "Table"}, 5);
		// With no count given, the table is expected to hold three per line, so cell 3 opens row
		// two.
		assertCellAt(grid, 3, 0, 22);
		assertEquals(3, Emulator.field(grid, "cellsPerLine"));
	}

	@Test
	public void flowsTheCellsAndCentresAGridOnOneLine() throws Exception {
		CellGrid grid = grid(new String[] {"layoutType", "Flow", "cellBorder", "1"}, 3);
		// With cellBorder 1 the expected width is the text width plus 2.
		int width = grid.font.stringWidth("c0") + 2;
		assertEquals(width, ((Cell) grid.cells.elementAt(0)).width);
		assertCellAt(grid, 1, width + 4, 2);
		// Three cells fit on one line, so the width they leave over is split evenly on both sides
		// to centre them.
		assertEquals((grid.bounds[2] - 3 * (width + 2)) / 2, grid.offsetX);

		grid = grid(new String[] {"layoutType", "Flow", "cellBorder", "1"}, 40);
		int perLine = ((Integer) Emulator.field(grid, "cellsPerLine")).intValue();
		// With 40 records the first cell past a full line is expected on row 2 at x 2 and y 2 + 20
		// + 2 = 24.
		assertEquals(2, ((Cell) grid.cells.elementAt(perLine)).row);
		assertCellAt(grid, perLine, 2, 24);
	}

	@Test
	public void scrollsToKeepTheSelectedLineInView() throws Exception {
		CellGrid grid = grid(new String[] {"cellHeight", "40"}, 10);
		grid.selectCell(5);
		// Cell 5's line ends at 6 * (40 + 2), and scrolling must bring that bottom up to the
		// bottom of the bounds.
		int offset = 6 * 42 - grid.bounds[3];
		assertEquals(offset, Emulator.field(grid, "scrollOffset"));
		assertCellAt(grid, 5, 0, 5 * 42 - offset);
		grid.selectCell(0);
		// Selecting the first cell scrolls back to the top.
		assertEquals(0, Emulator.field(grid, "scrollOffset"));
	}

	@Test
	public void tellsWhenTheRecordsAreMissingOrEmpty() throws Exception {
		Recorder recorder = new Recorder();
		// A missing set and an empty set each paint a single message, recorded in that order.
		grid(new String[] {}, -1).paint(recorder, new int[4]);
		grid(new String[] {}, 0).paint(recorder, new int[4]);
		assertEquals("Loading...", recorder.text(0));
		assertEquals("Loading Error!", recorder.text(1));
	}
}
