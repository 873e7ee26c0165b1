// Stands in for Oxygen XML Author's AuthorNode.
package ro.sync.ecss.extensions.api.node;

public class AuthorNode {
}
