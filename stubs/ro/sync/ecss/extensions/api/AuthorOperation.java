// Stand-in for Oxygen XML Author.
package ro.sync.ecss.extensions.api;

public interface AuthorOperation {
	ArgumentDescriptor SCHEMA_AWARE_ARGUMENT_DESCRIPTOR = new ArgumentDescriptor("schemaAware", 0, "");
}
