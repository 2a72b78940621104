package unnamed;

import java.util.Hashtable;

/**
 * The app's shared values: selections under IDs, record sets and values for {name}.
 */
public final class Store {
	public Hashtable map = new Hashtable();
}
