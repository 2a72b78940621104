package unnamed;

import java.util.Vector;

/**
 * A record that describes a component of the app.
 */
public class Node extends DataRecord {
	public Store store;
	public Game game;

	/**
	 * Returns -1 when the attribute is absent and Integer.MAX_VALUE when it is not a number.
	 */
	public int getIntValue(String name) {
		String value = getAttribute(name);
		if (value.equals("")) {
			return -1;
		}
		try {
			return Integer.parseInt(value.trim());
		} catch (NumberFormatException e) {
			return Integer.MAX_VALUE;
		}
	}

	/**
	 * Reads a colour written "#RRGGBB"; anything else is black.
	 */
	public int getPaint(String name) {
		try {
			return Integer.parseInt(getAttribute(name).substring(1), 16);
		} catch (RuntimeException e) {
			return 0;
		}
	}

	/**
	 * Replaces every {name} with the record's value of that name, else the store's, else "".
	 */
	public String resolve(String expression, Component component, DataRecord record) {
		StringBuffer result = new StringBuffer();
		int start, end;
		while ((start = expression.indexOf('{')) != -1 && (end = expression.indexOf('}', start)) != -1) {
			String name = expression.substring(start + 1, end);
			String value = record == null ? "" : record.getAttribute(name);
			Object stored = store.map.get(name);
			if (value.equals("") && stored != null) {
				value = stored.toString();
			}
			result.append(expression.substring(0, start)).append(value);
			expression = expression.substring(end + 1);
		}
		return result.append(expression).toString();
	}

	/**
	 * Returns a copy of the record set kept in the store under the resolved name, or null when
	 * there is none yet.
	 */
	public Vector resolveNodes(String nodeSet, Component component, DataRecord record) {
		Vector records = (Vector) store.map.get(resolve(nodeSet, component, record));
		if (records == null) {
			return null;
		}
		Vector nodes = new Vector(records.size());
		for (int i = 0; i < records.size(); i++) {
			nodes.addElement(records.elementAt(i));
		}
		return nodes;
	}
}
