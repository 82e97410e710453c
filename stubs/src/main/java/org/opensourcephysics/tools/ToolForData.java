/*
 * Stand-in for the simulation library's data tool. The tool itself is not rebuilt here: this only
 * keeps the one a model chooses.
 */
package org.opensourcephysics.tools;

public class ToolForData {
  static private ToolForData tool;

  static public void setTool(ToolForData newTool) { tool = newTool; }
}
