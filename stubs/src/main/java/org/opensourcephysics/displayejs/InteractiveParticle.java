/*
 * Stand-in for the simulation library's InteractiveParticle: an ellipse of sizeX by sizeY world
 * units at (x, y), filled with its colour and edged with its secondary colour; none when it has no size.
 */
package org.opensourcephysics.displayejs;

import java.awt.Graphics2D;
import java.awt.Rectangle;

import org.opensourcephysics.drawing2d.DrawingPanel2D;

public class InteractiveParticle extends InteractiveElement {
  @Override public void draw(DrawingPanel2D panel, Graphics2D g) {
    if (sizeX==0.0 && sizeY==0.0) return;
    Rectangle box = bounds(panel);
    if (color!=null) {
      g.setColor(color);
      g.fillOval(box.x, box.y, box.width, box.height);
    }
    if (secondaryColor!=null) {
      g.setColor(secondaryColor);
      g.drawOval(box.x, box.y, box.width, box.height);
    }
  }
}
