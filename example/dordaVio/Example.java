package dordaVio;

import cytoscape.CyNetwork;
import cytoscape.CyNode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * Builds a small network, a-b-d and a-c-d with d-e beyond and a side node f off b, and prints
 * the nodes that each call finds between a and e.
 */
public class Example {
  public static void main(String[] args) {
    CyNetwork network = new CyNetwork();
    CyNode a = network.addNode("a");
    CyNode b = network.addNode("b");
    CyNode c = network.addNode("c");
    CyNode d = network.addNode("d");
    CyNode e = network.addNode("e");
    CyNode f = network.addNode("f");
    network.addEdge(a, b);
    network.addEdge(d, b);
    network.addEdge(c, a);
    network.addEdge(c, d);
    network.addEdge(d, e);
    network.addEdge(b, f);
    List pair = Arrays.asList(new CyNode[] {a, e});
    System.out.println("findConnectingPaths(tolerance 0, maxDist 0): "
        + identifiers(ConnectingPaths.findConnectingPaths(network, 0, 0, pair)));
    System.out.println("findShortestConnectingPaths(depth 3): "
        + identifiers(ShortestConnectingPaths.findShortestConnectingPaths(network, 3, pair)));
  }

  private static List identifiers(Collection nodes) {
    List identifiers = new ArrayList();
    for (Iterator iter = nodes.iterator(); iter.hasNext();) {
      identifiers.add(((CyNode) iter.next()).getIdentifier());
    }
    identifiers.sort(null);
    return identifiers;
  }
}
