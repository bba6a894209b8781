// Stand-in for the Cytoscape 2.x class cytoscape.CyEdge: only the members this project calls.
package cytoscape;

public class CyEdge {
  private final CyNode source;
  private final CyNode target;
  private final int rootGraphIndex;

  CyEdge(CyNode source, CyNode target, int rootGraphIndex) {
    this.source = source;
    this.target = target;
    this.rootGraphIndex = rootGraphIndex;
  }

  public CyNode getSource() {
    return source;
  }

  public CyNode getTarget() {
    return target;
  }

  public int getRootGraphIndex() {
    return rootGraphIndex;
  }
}
