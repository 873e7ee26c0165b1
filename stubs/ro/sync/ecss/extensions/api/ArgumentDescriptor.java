// Stand-in for Oxygen XML Author.
package ro.sync.ecss.extensions.api;

public class ArgumentDescriptor {
	public ArgumentDescriptor(String name, int type, String description) {
	}
}
