/*
 * Stand-in for the simulation library's InteractiveArrow: an arrow from (x, y) by (sizeX, sizeY),
 * whose head can be dragged.
 */
package org.opensourcephysics.displayejs;

import java.awt.Graphics2D;
import java.awt.Polygon;

import org.opensourcephysics.drawing2d.DrawingPanel2D;

public class InteractiveArrow extends InteractiveElement {
  @Override public void draw(DrawingPanel2D panel, Graphics2D g) {
    int x1 = panel.xToPix(x), y1 = panel.yToPix(y), x2 = panel.xToPix(x+sizeX), y2 = panel.yToPix(y+sizeY);
    double angle = Math.atan2(y2-y1, x2-x1);
    Polygon head = new Polygon();
    head.addPoint(x2, y2);
    head.addPoint((int) Math.round(x2-8*Math.cos(angle-0.4)), (int) Math.round(y2-8*Math.sin(angle-0.4)));
    head.addPoint((int) Math.round(x2-8*Math.cos(angle+0.4)), (int) Math.round(y2-8*Math.sin(angle+0.4)));
    if (secondaryColor!=null) {
      g.setColor(secondaryColor);
      g.drawLine(x1, y1, x2, y2);
    }
    if (color!=null) {
      g.setColor(color);
      g.fillPolygon(head);
    }
  }

  /** Only the head can be grabbed, and it drags the size. */
  @Override public int hit(DrawingPanel2D panel, int px, int py) {
    int hx = panel.xToPix(x+sizeX), hy = panel.yToPix(y+sizeY);
    return Math.abs(px-hx)<=6 && Math.abs(py-hy)<=6 ? SIZE : NONE;
  }
}
