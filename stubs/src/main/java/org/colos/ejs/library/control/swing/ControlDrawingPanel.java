/*
 * Stand-in for the simulation library's ControlDrawingPanel: a DrawingPanel2D whose mouse
 * position is bound to the view's variables, and whose enabled elements can be dragged.
 */
package org.colos.ejs.library.control.swing;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import org.colos.ejs.library.control.ControlElement;
import org.colos.ejs.library.control.displayejs.ControlParticle;
import org.opensourcephysics.displayejs.InteractiveElement;
import org.opensourcephysics.drawing2d.DrawingPanel2D;

public class ControlDrawingPanel extends ControlElement {
  private final DrawingPanel2D panel = new DrawingPanel2D();
  private final List<ControlParticle> children = new ArrayList<ControlParticle>();
  private ControlParticle grabbed;
  private int grabbedPart;

  public ControlDrawingPanel() {
    MouseAdapter mouse = new MouseAdapter() {
      @Override public void mousePressed(MouseEvent e) {
        grabbed = null;
        for (int i=children.size()-1; i>=0 && grabbed==null; i--) {
          grabbedPart = children.get(i).hit(panel, e.getX(), e.getY());
          if (grabbedPart!=InteractiveElement.NONE) grabbed = children.get(i);
        }
        if (grabbed==null) mouseAt(e, null);
      }
      @Override public void mouseDragged(MouseEvent e) {
        if (grabbed!=null) grabbed.dragTo(grabbedPart, panel.pixToX(e.getX()), panel.pixToY(e.getY()));
        else mouseAt(e, "dragaction");
      }
      @Override public void mouseReleased(MouseEvent e) {
        if (grabbed==null) mouseAt(e, "action");
        grabbed = null;
      }
    };
    panel.addMouseListener(mouse);
    panel.addMouseMotionListener(mouse);
  }

  private void mouseAt(MouseEvent e, String action) {
    change("x", panel.pixToX(e.getX()));
    change("y", panel.pixToY(e.getY()));
    fire(action);
  }

  @Override public Object getObject() { return panel; }

  @Override protected void add(ControlElement child) {
    children.add((ControlParticle) child);
    panel.addDrawable((InteractiveElement) child.getObject());
  }

  @Override protected void setValue(String property, Object value) {
    if ("minimumX".equals(property)) panel.setXMin(toDouble(value));
    else if ("maximumX".equals(property)) panel.setXMax(toDouble(value));
    else if ("minimumY".equals(property)) panel.setYMin(toDouble(value));
    else if ("maximumY".equals(property)) panel.setYMax(toDouble(value));
    else if ("square".equals(property)) panel.setSquareAspect(toBoolean(value));
    else super.setValue(property, value);
  }
}
