/*
 * Stand-in for the simulation library's ControlParticle: an InteractiveParticle of a drawing
 * panel. The other drawable controls extend it.
 */
package org.colos.ejs.library.control.displayejs;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.displayejs.InteractiveElement;
import org.opensourcephysics.displayejs.InteractiveParticle;
import org.opensourcephysics.drawing2d.DrawingPanel2D;

public class ControlParticle extends ControlElement {
  protected final InteractiveElement element;

  public ControlParticle() { this(new InteractiveParticle()); }
  protected ControlParticle(InteractiveElement element) { this.element = element; }

  @Override public Object getObject() { return element; }

  @Override protected void setValue(String property, Object value) {
    if ("x".equals(property)) element.setX(toDouble(value));
    else if ("y".equals(property)) element.setY(toDouble(value));
    else if ("sizex".equals(property)) element.setSizeX(toDouble(value));
    else if ("sizey".equals(property)) element.setSizeY(toDouble(value));
    else if ("visible".equals(property)) element.setVisible(toBoolean(value));
    else if ("enabled".equals(property)) element.setEnabled(toBoolean(value));
    else if ("color".equals(property)) element.setColor(toColor(value));
    else if ("secondaryColor".equals(property)) element.setSecondaryColor(toColor(value));
    else super.setValue(property, value);
  }

  /**
   * The part of the element at that pixel, when it is visible and enabled.
   */
  public int hit(DrawingPanel2D panel, int px, int py) {
    return element.isVisible() && element.isEnabled() ? element.hit(panel, px, py) : InteractiveElement.NONE;
  }

  /**
   * The user dragged that part of the element to (x, y): its position or its size follows,
   * with the variables they are bound to.
   */
  public void dragTo(int part, double x, double y) {
    if (part==InteractiveElement.POSITION) {
      element.setX(x);
      element.setY(y);
      change("x", x);
      change("y", y);
    }
    else {
      element.setSizeX(x-element.getX());
      element.setSizeY(y-element.getY());
      change("sizex", element.getSizeX());
      change("sizey", element.getSizeY());
    }
    fire("dragaction");
  }
}
