// Stand-in for Oxygen XML Author.
package ro.sync.ecss.extensions.api.node;

import org.w3c.dom.Element;

public class AuthorElement extends AuthorNode {
	public final Element element;

	public AuthorElement(Element element) {
		this.element = element;
	}
}
