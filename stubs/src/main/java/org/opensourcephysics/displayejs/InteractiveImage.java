/*
 * Stand-in for the simulation library's InteractiveImage: an image centred at (x, y), at its own
 * pixel size when trueSize, else sizeX by sizeY world units.
 */
package org.opensourcephysics.displayejs;

import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Rectangle;

import org.opensourcephysics.drawing2d.DrawingPanel2D;

public class InteractiveImage extends InteractiveElement {
  private Image image;
  private boolean trueSize = false;

  public void setImage(Image image) { this.image = image; }
  public void setTrueSize(boolean trueSize) { this.trueSize = trueSize; }

  @Override protected Rectangle bounds(DrawingPanel2D panel) {
    if (!trueSize || image==null) return super.bounds(panel);
    int w = image.getWidth(null), h = image.getHeight(null);
    return new Rectangle(panel.xToPix(x)-w/2, panel.yToPix(y)-h/2, w, h);
  }

  @Override public void draw(DrawingPanel2D panel, Graphics2D g) {
    Rectangle box = bounds(panel);
    if (image!=null) g.drawImage(image, box.x, box.y, box.width, box.height, null);
  }
}
