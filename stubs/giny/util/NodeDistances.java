// Stand-in for the Cytoscape 2.x class giny.util.NodeDistances: the distances come from
// JGraphT's breadth-first shortest paths over the network's edges, taken in both directions.
package giny.util;

import cytoscape.CyEdge;
import cytoscape.CyNetwork;
import cytoscape.CyNode;

import java.util.List;

import org.jgrapht.Graph;
import org.jgrapht.alg.interfaces.ShortestPathAlgorithm.SingleSourcePaths;
import org.jgrapht.alg.shortestpath.BFSShortestPath;
import org.jgrapht.graph.Pseudograph;

public class NodeDistances {
  private final List nodes;
  private final int[][] distances;
  private final CyNetwork network;

  /** A null distances array is made here, n by n in the order of nodes. */
  public NodeDistances(List nodes, int[][] distances, CyNetwork network) {
    this.nodes = nodes;
    this.distances = distances != null ? distances : new int[nodes.size()][nodes.size()];
    this.network = network;
  }

  /**
   * Entry [i][j] is the number of links on a shortest path between nodes i and j, and
   * Integer.MAX_VALUE where there is none.
   */
  public int[][] calculate() {
    Graph<CyNode, CyEdge> graph = new Pseudograph<>(null, null, false);
    for (Object node : network.nodesList()) {
      graph.addVertex((CyNode) node);
    }
    for (Object edge : network.edgesList()) {
      graph.addEdge(((CyEdge) edge).getSource(), ((CyEdge) edge).getTarget(), (CyEdge) edge);
    }
    BFSShortestPath<CyNode, CyEdge> search = new BFSShortestPath<>(graph);
    for (int i = 0; i < nodes.size(); i++) {
      SingleSourcePaths<CyNode, CyEdge> paths = search.getPaths((CyNode) nodes.get(i));
      for (int j = 0; j < nodes.size(); j++) {
        double links = paths.getWeight((CyNode) nodes.get(j));
        distances[i][j] = links == Double.POSITIVE_INFINITY ? Integer.MAX_VALUE : (int) links;
      }
    }
    return distances;
  }
}
