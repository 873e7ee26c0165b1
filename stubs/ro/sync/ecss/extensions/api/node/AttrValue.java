// Stand-in for Oxygen XML Author.
package ro.sync.ecss.extensions.api.node;

public class AttrValue {
	public final String value;

	public AttrValue(String value) {
		this.value = value;
	}
}
