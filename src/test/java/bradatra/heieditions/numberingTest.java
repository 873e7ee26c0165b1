/*
 * Runs the numbering operation on a small TEI document in the stub editor, then fills in and
 * confirms the dialog it shows. It then reads the n attribute of each lb element to check which
 * line breaks were numbered from the caret up to the pb limit.
 */
package bradatra.heieditions;

import static org.junit.Assert.assertEquals;

import java.awt.Container;
import java.awt.Window;
import java.io.StringReader;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JTextField;

import org.junit.Test;
import org.xml.sax.InputSource;

import ro.sync.ecss.extensions.api.ArgumentsMap;
import ro.sync.ecss.extensions.api.AuthorAccess;
import ro.sync.ecss.extensions.api.node.AuthorElement;

public class numberingTest {
	private String number(int caretOffset, String typed, String prefix) throws Exception {
		AuthorAccess authorAccess = new AuthorAccess(new InputSource(new StringReader("<TEI><head>a<lb/>b</head><p>c<lb/>d<lb/>e<lb/></p><pb/><l><lb/></l></TEI>")), caretOffset);
		ArgumentsMap args = new ArgumentsMap();
		args.put("Element", "lb");
		args.put("Attribute", "n");
		args.put("Limit", "pb");
		args.put("Prefix", prefix);
		new numbering().doOperation(authorAccess, args);
		// Any showing frame is taken to be the operation's dialog: component 1 gets the typed
		// start number and component 0 is clicked.
		for (Window window : Window.getWindows()) {
			if (window.isShowing()) {
				Container pane = ((JFrame) window).getContentPane();
				((JTextField) pane.getComponent(1)).setText(typed);
				((JButton) pane.getComponent(0)).doClick();
			}
		}
		String numbers = "";
		// In the stub, offsets index elements in document order, so 2, 4, 5, 6 and 9 are the five
		// lb elements, and 9 comes after the pb.
		for (int offset : new int[] {2, 4, 5, 6, 9}) {
			numbers += ((AuthorElement) authorAccess.getNodeAtOffset(offset)).element.getAttribute("n") + ",";
		}
		return numbers;
	}

	@Test
	public void numbersFromTheCaretUpToTheLimit() throws Exception {
		assertEquals(",,z5,z6,,", number(5, " 5 ", "z"));
		assertEquals("1,2,3,4,,", number(1, "1", null));
		assertEquals("1,,,,,", number(3, "1", null));
		// Offset 10 is past the last of the ten elements.
		assertEquals(",,,,,", number(10, "1", null));
	}
}
