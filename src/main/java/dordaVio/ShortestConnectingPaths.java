package dordaVio;

import cytoscape.CyEdge;
import cytoscape.CyNetwork;
import cytoscape.CyNode;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.TreeMap;

/**
 * Collects every node on a shortest path of at most depth links between any two of the given
 * nodes.
 */
public class ShortestConnectingPaths {

  /**
   * Each listed node is searched from in turn, and all results are merged into one set.
   */
  public static Set findShortestConnectingPaths(CyNetwork network, int depth, List nodes) {
    Iterator iter = nodes.iterator();

    // result
    Set connectingNodes = new HashSet();

    while (iter.hasNext()) {
      findShortestPathNodes(network, (CyNode) iter.next(), depth, nodes, connectingNodes);
    }
    return connectingNodes;
  }

  /**
   * Breadth-first search from nodeOfInterest over edges in both directions, recording every
   * shortest-path predecessor.
   */
  protected static void findShortestPathNodes(CyNetwork network,
      CyNode nodeOfInterest, int depth, List of_interest, Set connectingNodes) {
    // a map for the node infos
    HashMap nodeInfos = new HashMap();
    // an array of all the nodes in the graph
    List tempNodes = network.nodesList();
    CyNode[] allNodes =
        (CyNode[])
        tempNodes.toArray(new CyNode[tempNodes.size()]);

    for (int i = 0; i < allNodes.length; i++) {
        // the node info
    	NodeInfo nodeInfo = new NodeInfo();
    	nodeInfos.put(allNodes[i], nodeInfo);
    }

    // make sure that one has a distance of 0
    ((NodeInfo) nodeInfos.get(nodeOfInterest)).distance = 0;

    // Buckets keyed by distance; firstKey always gives the nearest unprocessed nodes, so with unit
    // edge lengths this acts as a level-by-level queue.
    TreeMap nodesToBeVisitedByDistance = new TreeMap();
    HashSet tempSet = new HashSet();

    tempSet.add(nodeOfInterest);

    nodesToBeVisitedByDistance.put(new Integer(0), tempSet);

    CyNode currentNode;
    CyNode neighborNode;

    while (nodesToBeVisitedByDistance.size() > 0) {
      Integer firstKey = (Integer) nodesToBeVisitedByDistance.firstKey();
      tempSet = (HashSet) nodesToBeVisitedByDistance.get(firstKey);
      currentNode = (CyNode) tempSet.iterator().next();
      tempSet.remove(currentNode);
      // Empty buckets are removed so firstKey moves on to the next distance.
      if (tempSet.size() == 0) {
        nodesToBeVisitedByDistance.remove(firstKey);
      }

      // we have the node --> process

      NodeInfo nodeInfo = (NodeInfo) nodeInfos.get(currentNode);
      int currentDepth = nodeInfo.distance;
      // mark as visited
      nodeInfo.visited = true;

      int newDepth;

      // OK, now attempt to visit all neighbours...
      List tempEdges = network.getAdjacentEdgesList(currentNode, true, true, true);
      CyEdge[] currentEdges =
          (CyEdge[])
          tempEdges.toArray(new CyEdge[tempEdges.size()]);
      // we now have all the edges, let's visit the nodes involved !

      int j;
      for (j = 0; j < currentEdges.length; j++) {
        // let's get the node at the other side of this edge

        // we don't know whether the currentNode appears at the source or
        // the target of the edge, since we want to use the edge in both
        // directions. This means we need to test whether it's at the source
        // or the target, and deal with that !

        if (currentEdges[j].getTarget() == currentNode) {
          neighborNode = (CyNode) currentEdges[j].getSource();
        }
        else if (currentEdges[j].getSource() == currentNode) {
          neighborNode = (CyNode) currentEdges[j].getTarget();
        }
        else {
          System.out.println("Oops! GINY IS BUGGY!!!");
          continue;
        }

        // we now deal with the neighborNode

        NodeInfo neighborInfo = (NodeInfo) nodeInfos.get(neighborNode);
        // Visited nodes are closer to the start, so going back to them cannot give a shortest
        // path.
        if (neighborInfo.visited == true) { // already handled
          continue;
        }
        newDepth = currentDepth + 1;

        // we should only consider this node if it doesn't exceed the depth
        // given as parameter

        if (newDepth <= depth) {
          // we should only consider this node if its new distance is not
          // worse than the old distance

          if (newDepth <= neighborInfo.distance) {
            // store distance
            neighborInfo.distance = newDepth;
            // remember the current node as a predecessor on the path
            neighborInfo.prevNodesInPath.add(currentNode);
            // put in tree to create a Queue

            Integer key = new Integer(newDepth);

            HashSet nextNodesSet = (HashSet) nodesToBeVisitedByDistance.get(key);
            if (nextNodesSet == null) {
              nextNodesSet = new HashSet();
              nextNodesSet.add(neighborNode);
              nodesToBeVisitedByDistance.put(key, nextNodesSet);
            }
            else {
              nextNodesSet.add(neighborNode);
            }

            // let's try to recover all nodes, if any !

            if (of_interest.contains(neighborNode)) {
              // This runs again whenever a further equal-length predecessor is found, so nodes on
              // later-found shortest paths are added too.
              recoverNodesInPath(nodeInfos, neighborNode, neighborNode, connectingNodes);
            }
          }
        }
      }
      // next node
    }
  }

  protected static void recoverNodesInPath(HashMap nodeInfos,
      CyNode sourceNode, CyNode pathNode, Set connectingNodes) {

    if (connectingNodes == null) {
      connectingNodes = new HashSet();
    }

    NodeInfo nI = (NodeInfo) nodeInfos.get(pathNode);
    // get set of predecessors
    Set pS = nI.prevNodesInPath;

    connectingNodes.add(pathNode);

    // Only the start node has no predecessors, and each predecessor is one link closer, so the
    // recursion always ends.
    if (pS.size() == 0) {
      return;
    }
    else {
      CyNode prevNode;
      Iterator iter = pS.iterator();
      while (iter.hasNext()) {
        prevNode = (CyNode) iter.next();
        recoverNodesInPath(nodeInfos, sourceNode, prevNode, connectingNodes);
      }
    }
  }

  /**
   * helper class that stores all the information related to a node
   */ 
  static class NodeInfo {
    int distance;
    boolean visited;
    Set prevNodesInPath;

    // constructor
    public NodeInfo() {
      // MAX_VALUE marks an unreached node, so the first path found always passes the <= test.
      distance = Integer.MAX_VALUE;
      visited = false;
      prevNodesInPath = new HashSet();
    }
  }

}
