// Stand-in for Oxygen XML Author.
package ro.sync.ecss.extensions.api;

import java.util.HashMap;

public class ArgumentsMap extends HashMap<String, Object> {
	public Object getArgumentValue(String name) {
		return get(name);
	}
}
