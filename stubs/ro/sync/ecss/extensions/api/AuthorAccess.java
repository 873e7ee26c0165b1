// Stands in for Oxygen XML Author: its AuthorAccess, editor and document controller, and its start.
package ro.sync.ecss.extensions.api;

import java.awt.Window;
import java.util.Arrays;

import javax.swing.text.BadLocationException;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.InputSource;

import bradatra.heieditions.numbering;
import net.sf.saxon.s9api.Processor;
import net.sf.saxon.s9api.SaxonApiException;
import net.sf.saxon.s9api.XPathCompiler;
import net.sf.saxon.s9api.XPathSelector;
import net.sf.saxon.s9api.XdmNode;
import ro.sync.ecss.extensions.api.node.AttrValue;
import ro.sync.ecss.extensions.api.node.AuthorElement;
import ro.sync.ecss.extensions.api.node.AuthorNode;

public class AuthorAccess {
	private final Document document;
	private final int caretOffset;

	public AuthorAccess(InputSource source, int caretOffset) throws Exception {
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		factory.setNamespaceAware(true);
		document = factory.newDocumentBuilder().parse(source);
		this.caretOffset = caretOffset;
	}

	public AuthorAccess getEditorAccess() {
		return this;
	}

	public AuthorAccess getDocumentController() {
		return this;
	}

	public int getCaretOffset() {
		return caretOffset;
	}

	/**
	 * Here the offset is an index into all elements in document order, unlike Oxygen, where it is
	 * a character offset into the document content.
	 */
	public AuthorNode getNodeAtOffset(int offset) throws BadLocationException {
		Element element = (Element) document.getElementsByTagName("*").item(offset);
		if (element == null) {
			throw new BadLocationException(null, offset);
		}
		return new AuthorElement(element);
	}

	/**
	 * This stub ignores the four boolean flags, unlike Oxygen, which uses them to skip text, CDATA
	 * and comment nodes and to handle change markers.
	 */
	public AuthorNode[] findNodesByXPath(String xpathExpression, AuthorNode contextNode, boolean ignoreTexts, boolean ignoreCData, boolean ignoreComments, boolean processChangeMarkers) throws AuthorOperationException {
		Processor processor = new Processor(false);
		XPathCompiler compiler = processor.newXPathCompiler();
		String namespace = document.getDocumentElement().getNamespaceURI();
		compiler.declareNamespace("", namespace == null ? "" : namespace);
		try {
			XPathSelector selector = compiler.compile(xpathExpression).load();
			selector.setContextItem(processor.newDocumentBuilder().wrap(((AuthorElement) contextNode).element));
			return selector.evaluate().stream().map(item -> new AuthorElement((Element) ((XdmNode) item).getExternalNode())).toArray(AuthorNode[]::new);
		} catch (SaxonApiException e) {
			throw new AuthorOperationException(e.getMessage());
		}
	}

	public void setAttribute(String attributeName, AttrValue value, AuthorElement element) {
		element.element.setAttribute(attributeName, value.value);
	}

	public static void main(String[] args) throws Exception {
		AuthorAccess authorAccess = new AuthorAccess(new InputSource(args[0]), Integer.parseInt(args[1]));
		ArgumentsMap arguments = new ArgumentsMap();
		for (int i = 2; i < args.length; i++) {
			String[] argument = args[i].split("=", 2);
			arguments.put(argument[0], argument[1]);
		}
		new numbering().doOperation(authorAccess, arguments);
		while (Arrays.stream(Window.getWindows()).anyMatch(Window::isShowing)) {
			Thread.sleep(100);
		}
		TransformerFactory.newInstance().newTransformer().transform(new DOMSource(authorAccess.document), new StreamResult(args[0]));
		System.exit(0);
	}
}
