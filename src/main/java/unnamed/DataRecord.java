package unnamed;

import java.util.Hashtable;

/**
 * A record of named string values.
 */
public class DataRecord {
	private Hashtable attributes = new Hashtable();

	/**
	 * Returns "" when the attribute is absent.
	 */
	public String getAttribute(String name) {
		String value = (String) attributes.get(name);
		return value == null ? "" : value;
	}

	public void setAttribute(String name, String value) {
		attributes.put(name, value);
	}
}
