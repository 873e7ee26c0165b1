// Stands in for Oxygen XML Author's AuthorOperationException.
package ro.sync.ecss.extensions.api;

public class AuthorOperationException extends Exception {
	public AuthorOperationException(String message) {
		super(message);
	}
}
