/*
 * Stand-in for the simulation library's ControlPanel: a JPanel that holds other elements.
 */
package org.colos.ejs.library.control.swing;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.GridLayout;
import java.awt.LayoutManager;

import javax.swing.BoxLayout;
import javax.swing.JPanel;

import org.colos.ejs.library.control.ControlElement;

public class ControlPanel extends ControlElement {
  protected final JPanel panel = new JPanel(new BorderLayout());

  @Override public Object getObject() { return panel; }
  @Override protected Container getContainer() { return panel; }

  @Override protected void setValue(String property, Object value) {
    if ("layout".equals(property)) panel.setLayout(layout(value.toString()));
    else super.setValue(property, value);
  }

  /**
   * "border", "hbox" or "grid:rows,columns,hgap,vgap".
   */
  private LayoutManager layout(String layout) {
    if (layout.equals("hbox")) return new BoxLayout(panel, BoxLayout.X_AXIS);
    if (layout.startsWith("grid:")) {
      String[] n = layout.substring(5).split(",");
      return new GridLayout(Integer.parseInt(n[0]), Integer.parseInt(n[1]), Integer.parseInt(n[2]), Integer.parseInt(n[3]));
    }
    return new BorderLayout();
  }
}
