package dordaVio;

import cern.colt.map.OpenIntDoubleHashMap;

import cytoscape.CyEdge;
import cytoscape.CyNetwork;
import cytoscape.CyNode;

import giny.util.NodeDistances;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * This class provides a <b>static</b> method for determining which nodes in an
 * input network lie on a set of shortest paths between pairs of specified nodes.
 * For a pair of nodes <b>u</b> and <b>v</b>, this is determined
 * by finding the distance of each node in the graph to <b>u</b> and to
 * <b>v</b>. A node <b>w</b> is included if <em>d(u,w) + d(w,v)</em> is at most
 * the minimum of that sum over all nodes plus a given tolerance.
 *
 */
public class ConnectingPaths {
  /**
   * Method for finding any nodes that lie on shortest paths between pairs of
   * nodes in the <b>entityList</b>.
   *
   * @param net the network being searched
   * @param tolerance length in links that paths can be longer than the minimum
   * @param maxDist maximum number of links to traverse
   * @param entityList nodes between which connecting paths are to be found
   * @return list of the nodes lying on connecting paths, with one entry for
   *         every pair of input nodes a node connects
   */
  public static List findConnectingPaths(CyNetwork net, int tolerance, int maxDist, List entityList) {
	// create an arrayList for later use
    int entityCount = entityList.size();
    // One entry is added per node per pair, so a node joining several pairs appears several times,
    // and zero or one entity gives an empty list.
    List storeConnectedEntities = new ArrayList();
    List tempEdges = net.edgesList();
    CyEdge[] allEdges =
        (CyEdge[])
        tempEdges.toArray(new CyEdge[tempEdges.size()]);
    List tempNodes = net.nodesList();
    CyNode[] allNodes =
        (CyNode[])
        tempNodes.toArray(new CyNode[tempNodes.size()]);
    OpenIntDoubleHashMap edgeRootLookup;
    // Reused for every pair; each node's sum is overwritten in the first pass before the second
    // pass reads it.
    OpenIntDoubleHashMap distanceLookup = new OpenIntDoubleHashMap();
    edgeRootLookup = new OpenIntDoubleHashMap();
    // iterate over all edges recording root indices
    for(int i = 0; i < allEdges.length; i++) {
      edgeRootLookup.put(allEdges[i].getRootGraphIndex(), 1.0);
    }
    // get the distance matrix between the network's nodes
    int[][] distances =
      new NodeDistances(tempNodes, null, net).calculate();
    CyNode currentNode1, currentNode2;
    // now iterate over all pairs of nodes
    for (int entityIndex1 = 0; entityIndex1 < (entityCount - 1); entityIndex1++) {
      for (int entityIndex2 = entityIndex1 + 1;
           entityIndex2 < entityCount; entityIndex2++) {
        currentNode1 = (CyNode) entityList.get(entityIndex1);
        currentNode2 = (CyNode) entityList.get(entityIndex2);
        int compareAgainst1 = tempNodes.indexOf(currentNode1);
        int compareAgainst2 = tempNodes.indexOf(currentNode2);
        // Starting ceiling: if every node's sum is 1000 or more, the minimum stays 1000.
        double globalMinDistance = 1000;
        for(int k = 0; k < allNodes.length; k++) {
          double total = distances[compareAgainst1][k] + distances[compareAgainst2][k];
          // Non-positive sums are treated as infinite, so they never become the minimum or pass a
          // finite limit.
          if (total <= 0) {
            total = Integer.MAX_VALUE;
          }
          if (total < globalMinDistance) globalMinDistance = total;
          // remember the summed distance for this node
          distanceLookup.put(allNodes[k].getRootGraphIndex(), total);
        }
        // once we've got the global minimum we need to check the array again and
        // find all nodes that are at most globalMinDistance + tolerance away from
        // the two nodes
        Set pathwayNodes = new HashSet();
        for(int k = 0; k < allNodes.length; k++) {
          double total = distanceLookup.get(allNodes[k].getRootGraphIndex());
          // A negative tolerance turns off the slack test and a maxDist of 0 turns off the length
          // cap; with a minimum of 4 and tolerance 1, sums up to 5 are kept.
          if ((tolerance < 0 || total <= globalMinDistance + tolerance) &&
              (maxDist == 0 || total <= maxDist) ) {
            pathwayNodes.add(allNodes[k]);
          }
        }
        // some nodes might be connected to the connectors, but not themselves on a path, so
        // we should remove those that have 1 or 0 internal connections
        boolean changed = true;
        // Pruning repeats until nothing changes, because removing one node can leave its
        // neighbours with fewer than two links into the set.
        while(changed) {
          changed = false;
          // for each node Iterate over the nodes in the subnetwork
          CyNode tmpNode;
          Iterator iter = pathwayNodes.iterator();
          while(iter.hasNext()) {
            tmpNode = (CyNode) iter.next();
            // skip the node with the minimum distances
            if (distanceLookup.get(tmpNode.getRootGraphIndex()) == globalMinDistance) continue;
            // get each partner of this node
            List nodeEdges = net.getAdjacentEdgesList(tmpNode, true, true, true);
            CyEdge[] shellIncidentEdges =
               (CyEdge[])
               nodeEdges.toArray(new CyEdge[nodeEdges.size()]);
            // Iterate over all adjacent shellIncidentEdges and
            // shellNodes
            int aNeighbour = 0;
            // This counts edges, not distinct neighbours, so parallel edges to one kept node each
            // add to the count.
            for(int j = 0; j < shellIncidentEdges.length; j++) {
              CyNode shellNeighbour;
              // get node at any end
              if (shellIncidentEdges[j].getTarget() ==
                  tmpNode) {
                shellNeighbour = (CyNode)
                    shellIncidentEdges[j].getSource();
              }
              else if (shellIncidentEdges[j].getSource() ==
                  tmpNode) {
                shellNeighbour = (CyNode)
                    shellIncidentEdges[j].getTarget();
              }
              else {
                System.err.println("Oops! GINY IS BUGGY!!!!");
                continue;
              }
              // now check to see if it's in our connectors set - if so increment counter
              if (pathwayNodes.contains(shellNeighbour)) aNeighbour++;
            }
            // if aNeighbour < 2 - we need to mark for deletion
            if (aNeighbour < 2) {
              // Removing through the iterator avoids a ConcurrentModificationException from the
              // HashSet.
              iter.remove();
              changed = true;
            }
          }
        }
        // add each interacting partner into the storeConnectedEntities list
        Object pathwayNode;
        Iterator allPathwayNodes = pathwayNodes.iterator();
        while (allPathwayNodes.hasNext()) {
          pathwayNode = allPathwayNodes.next();
          storeConnectedEntities.add(pathwayNode);
        }
      } // end of for loop over second node in pair
    } // end of for loop over first node in pair
    // return
    return storeConnectedEntities;
  }
}
