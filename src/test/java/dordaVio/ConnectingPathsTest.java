/*
 * Tests ConnectingPaths.findConnectingPaths on a graph that JUnit rebuilds for each test, since it
 * makes a new instance for each test method. Assertions turn the returned list into a HashSet when
 * only membership matters, and count entries when repeats matter.
 */
package dordaVio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cytoscape.CyNetwork;
import cytoscape.CyNode;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;

public class ConnectingPathsTest {
  private final CyNetwork network = new CyNetwork();
  /**
   * Indexes 0 to 5 match the identifiers n0 to n5 given in the constructor.
   */
  private final CyNode[] n = new CyNode[6];

  /** n0-n1-n2-n3-n4 in a line, with n5 hanging off n2. */
  public ConnectingPathsTest() {
    for (int i = 0; i < n.length; i++) {
      n[i] = network.addNode("n" + i);
    }
    for (int i = 0; i < 4; i++) {
      network.addEdge(n[i], n[i + 1]);
    }
    network.addEdge(n[2], n[5]);
  }

  private List find(int tolerance, int maxDist, CyNode[] entities) {
    return ConnectingPaths.findConnectingPaths(network, tolerance, maxDist, Arrays.asList(entities));
  }

  private static HashSet set(CyNode[] nodes) {
    return new HashSet(Arrays.asList(nodes));
  }

  @Test
  public void findsTheNodesBetweenTheListedPairOnceEach() {
    List found = find(0, 0, new CyNode[] {n[2], n[4]});
    assertEquals(3, found.size());
    assertEquals(set(new CyNode[] {n[2], n[3], n[4]}), new HashSet(found));
  }

  @Test
  public void toleranceKeepsADetourOneLinkLonger() {
    CyNode x = network.addNode("x");
    CyNode y = network.addNode("y");
    network.addEdge(n[2], x);
    network.addEdge(x, y);
    network.addEdge(y, n[4]);
    // The detour n2-x-y-n4 has three links against the direct two, so x sums 1 + 2 = 3 and is kept
    // only with tolerance 1.
    assertEquals(set(new CyNode[] {n[2], n[3], n[4], x, y}),
        new HashSet(find(1, 0, new CyNode[] {n[2], n[4]})));
    assertEquals(set(new CyNode[] {n[2], n[3], n[4]}),
        new HashSet(find(0, 0, new CyNode[] {n[2], n[4]})));
  }

  @Test
  public void maxDistBelowThePairsDistanceFindsNothing() {
    // n2 and n4 are two links apart, one more than maxDist 1.
    assertTrue(find(0, 1, new CyNode[] {n[2], n[4]}).isEmpty());
  }

  @Test
  public void prunesANodeWithOneLinkIntoTheSet() {
    // n0, n4 and n5 sum to 4 against n1 and n3, within tolerance 2 of their distance 2
    assertEquals(set(new CyNode[] {n[1], n[2], n[3]}),
        new HashSet(find(2, 0, new CyNode[] {n[1], n[3]})));
  }

  @Test
  public void addsOneEntryPerNodeForEachPairItConnects() {
    // The pairs n1-n2, n1-n3 and n2-n3 give 2 + 3 + 2 = 7 entries, with n2 in all three.
    List found = find(0, 0, new CyNode[] {n[1], n[2], n[3]});
    assertEquals(3, Collections.frequency(found, n[2]));
    assertEquals(7, found.size());
  }

  @Test
  public void nodesInDifferentComponentsGiveNothing() {
    CyNode alone = network.addNode("alone");
    // alone has no edges, so no path reaches it from n2.
    assertTrue(find(0, 0, new CyNode[] {n[2], alone}).isEmpty());
  }
}
