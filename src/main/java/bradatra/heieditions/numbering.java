/*
 * An editor operation that writes consecutive numbers into an attribute of a run of elements.
 * doOperation reads its arguments, picks the target elements by XPath relative to the caret node,
 * then opens a small window asking for the start number. The attribute writes happen only when OK
 * is pressed, using the node array captured before the window opened. getArguments tells the
 * framework which arguments to collect.
 */
package bradatra.heieditions;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.text.BadLocationException;

import ro.sync.ecss.extensions.api.ArgumentDescriptor;
import ro.sync.ecss.extensions.api.ArgumentsMap;
import ro.sync.ecss.extensions.api.AuthorAccess;
import ro.sync.ecss.extensions.api.AuthorOperation;
import ro.sync.ecss.extensions.api.AuthorOperationException;
import ro.sync.ecss.extensions.api.node.AttrValue;
import ro.sync.ecss.extensions.api.node.AuthorElement;
import ro.sync.ecss.extensions.api.node.AuthorNode;

public class numbering implements AuthorOperation{
	private static final String ARGUMENT_COUNTELEMENT = "Element";
	private static final String ARGUMENT_ATTRIBUTE = "Attribute";
	private static final String ARGUMENT_PREFIX = "Prefix";
	private static final String ARGUMENT_LIMIT = "Limit";
    private static final ArgumentDescriptor [] ARGUMENTS = 
        new ArgumentDescriptor [] {
    	 new ArgumentDescriptor(
                 ARGUMENT_COUNTELEMENT,
                 0,
                 "The elements to be numbered."),
    	 new ArgumentDescriptor(
                 ARGUMENT_ATTRIBUTE,
                 0,
                 "The attribute which will be used."),
    	 new ArgumentDescriptor(
                 ARGUMENT_PREFIX,
                 0,
                 "If there needs to be a string as prefix to the number."),
    	 new ArgumentDescriptor(
                 ARGUMENT_LIMIT,
                 0,
                 "The element whose first occurence will cause the counting to stop."),
    	 SCHEMA_AWARE_ARGUMENT_DESCRIPTOR
    	};
    public void doOperation(AuthorAccess authorAccess, ArgumentsMap args) throws AuthorOperationException{
    	try {
			int caretOffset = authorAccess.getEditorAccess().getCaretOffset();
			AuthorNode currentNode = authorAccess.getDocumentController().getNodeAtOffset(caretOffset);
			AuthorElement currentElement=(AuthorElement)currentNode;
			final Object attributeNameObj = args.getArgumentValue(ARGUMENT_ATTRIBUTE);
			final String attributeName=(String)attributeNameObj;
			final Object limitObj=args.getArgumentValue(ARGUMENT_LIMIT);
			final String limitElement=(String)limitObj;
			final Object countElementObj=args.getArgumentValue(ARGUMENT_COUNTELEMENT);
			final String countElement=(String)countElementObj;
			Object prefixObj=args.getArgumentValue(ARGUMENT_PREFIX);
			String prefix=(String)prefixObj;
			
			// The result is the countElement nodes that come before the first limit element after
			// the caret, intersected with a starting set. If the caret node is a countElement, the
			// set is that node and every later one. If it is an l or head, it is its countElement
			// descendants plus every later one. Otherwise it is the nearest preceding countElement
			// plus every later one.
			String xpathExpression = "following::"+limitElement+"[1]/preceding::"+countElement +" intersect(if (self::"+countElement+") "
					+ "then ( self::"+countElement+" union following::"+countElement+") else ( "
					+ "if (self::l | self::head)then (self::l//"+countElement+" | self::head//"+countElement+" union following::"+countElement+")else (preceding::"+countElement+"[1] union following::"+countElement+") ) )";
			// The order of this array decides which element receives which number.
			final AuthorNode[] followingNodes = authorAccess.getDocumentController().findNodesByXPath(xpathExpression, currentNode, false, true, true, false);

			JFrame frame = new JFrame("Anfangsnummer");
			frame.setSize(250, 120);
			frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
			// With a null layout, the setBounds calls below fix where each component sits.
			frame.setLayout(null);

			JTextField tf = new JTextField("1");
			tf.setBounds(20, 20, 75, 25);

			JButton okb = new JButton("OK");
			okb.setBounds(120, 20, 100, 40);

			frame.add(okb);
			frame.add(tf);

			frame.setLocationRelativeTo(null);

			frame.setVisible(true);

			// doOperation returns right after the window appears. The listener then runs the edits
			// later, on the Swing event thread.
			okb.addActionListener(new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent e) {
					String userInput = tf.getText();
					int initialNumber;
					try {
						// Surrounding spaces are trimmed, so " 5 " parses as 5. On non-numeric
						// input, a message is shown and the window stays open so the user can
						// retry.
						initialNumber = Integer.parseInt(userInput.trim());
					} catch (NumberFormatException ex) {
						JOptionPane.showMessageDialog(frame, "Keine Zahl.");
						return;
					}
					for( int i = 0; i < followingNodes.length; i ++){
						final AuthorElement foundElement = (AuthorElement)followingNodes[i];
						// With prefix "v" and a start number of 5, the elements get v5, v6, v7 and
						// so on. With no prefix, only the bare number is written.
						String newAttrValueStr = (prefix == null ? "" : prefix) + (i+initialNumber);
						authorAccess.getDocumentController().setAttribute(attributeName, new AttrValue(newAttrValueStr), foundElement);
					}
				frame.dispose();
				}
			});
			
		} catch (BadLocationException e) {
		}
    }
	/**
	 * The array includes the schema-aware descriptor alongside the four named arguments.
	 */
	public ArgumentDescriptor[] getArguments(){
        return ARGUMENTS;
    }
	 public String getDescription() {
		return "Changes Attributes.";
	}

}
