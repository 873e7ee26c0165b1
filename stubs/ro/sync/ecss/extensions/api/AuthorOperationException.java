// Stand-in for Oxygen XML Author.
package ro.sync.ecss.extensions.api;

public class AuthorOperationException extends Exception {
	public AuthorOperationException(String message) {
		super(message);
	}
}
