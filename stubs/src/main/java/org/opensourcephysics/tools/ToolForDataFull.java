/*
 * Stand-in for the simulation library's full data tool; not rebuilt here.
 */
package org.opensourcephysics.tools;

public class ToolForDataFull extends ToolForData {
}
