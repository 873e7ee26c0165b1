// Stand-in for Oxygen XML Author.
package ro.sync.ecss.extensions.api.node;

public class AuthorNode {
}
