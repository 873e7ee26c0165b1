// Stands in for Oxygen XML Author's AuthorOperation.
package ro.sync.ecss.extensions.api;

public interface AuthorOperation {
	ArgumentDescriptor SCHEMA_AWARE_ARGUMENT_DESCRIPTOR = new ArgumentDescriptor("schemaAware", 0, "");

	void doOperation(AuthorAccess authorAccess, ArgumentsMap args) throws AuthorOperationException;
}
