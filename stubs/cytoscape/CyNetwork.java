// Stand-in for the Cytoscape 2.x class cytoscape.CyNetwork: only the members this project calls,
// and addNode and addEdge to build a network.
package cytoscape;

import java.util.ArrayList;
import java.util.List;

public class CyNetwork {
  private final List nodes = new ArrayList();
  private final List edges = new ArrayList();

  public CyNode addNode(String identifier) {
    CyNode node = new CyNode(identifier, nodes.size() + 1);
    nodes.add(node);
    return node;
  }

  public CyEdge addEdge(CyNode source, CyNode target) {
    CyEdge edge = new CyEdge(source, target, edges.size() + 1);
    edges.add(edge);
    return edge;
  }

  /** The nodes in the order they were added. */
  public List nodesList() {
    return new ArrayList(nodes);
  }

  public List edgesList() {
    return new ArrayList(edges);
  }

  /**
   * The edges that touch the node: every edge here is directed, so undirected selects none,
   * incoming those it is the target of and outgoing those it is the source of.
   */
  public List getAdjacentEdgesList(CyNode node, boolean undirected, boolean incoming,
      boolean outgoing) {
    List adjacent = new ArrayList();
    for (int i = 0; i < edges.size(); i++) {
      CyEdge edge = (CyEdge) edges.get(i);
      if ((incoming && edge.getTarget() == node) || (outgoing && edge.getSource() == node)) {
        adjacent.add(edge);
      }
    }
    return adjacent;
  }
}
