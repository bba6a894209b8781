/*
 * Tests ShortestConnectingPaths.findShortestConnectingPaths on two paths of two links from a to d,
 * a-b-d and a-c-d, with side hanging off b.
 */
package dordaVio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cytoscape.CyNetwork;
import cytoscape.CyNode;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;

public class ShortestConnectingPathsTest {
  private final CyNetwork network = new CyNetwork();
  private final CyNode a = network.addNode("a");
  private final CyNode b = network.addNode("b");
  private final CyNode c = network.addNode("c");
  private final CyNode d = network.addNode("d");
  private final CyNode side = network.addNode("side");
  private final List pair = Arrays.asList(new CyNode[] {a, d});

  public ShortestConnectingPathsTest() {
    network.addEdge(a, b);
    network.addEdge(d, b);
    network.addEdge(c, a);
    network.addEdge(c, d);
    network.addEdge(b, side);
  }

  @Test
  public void findsTheNodesOfEveryShortestPathButNotTheSideNode() {
    // HashSet.equals matches only another Set. side lies two links from each of a and d, so it is
    // on no two-link path between them.
    assertEquals(new HashSet(Arrays.asList(new CyNode[] {a, b, c, d})),
        ShortestConnectingPaths.findShortestConnectingPaths(network, 3, pair));
  }

  @Test
  public void depthBelowTheDistanceFindsNothing() {
    // Depth 1 is below the two links between a and d.
    assertTrue(ShortestConnectingPaths.findShortestConnectingPaths(network, 1, pair).isEmpty());
  }
}
