/*
 * Stand-in for the simulation library's interactive drawing elements: what a particle, an arrow,
 * an image and a set of particles share.
 */
package org.opensourcephysics.displayejs;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;

import org.opensourcephysics.drawing2d.DrawingPanel2D;

public abstract class InteractiveElement {
  /** The parts of an element that a press can grab. */
  static public final int NONE = 0, POSITION = 1, SIZE = 2;

  protected double x = 0.0, y = 0.0, sizeX = 1.0, sizeY = 1.0;
  protected boolean visible = true, enabled = true;
  protected Color color = Color.blue, secondaryColor = Color.black;

  public abstract void draw(DrawingPanel2D panel, Graphics2D g);

  public double getX() { return x; }
  public double getY() { return y; }
  public double getSizeX() { return sizeX; }
  public double getSizeY() { return sizeY; }
  public boolean isVisible() { return visible; }
  public boolean isEnabled() { return enabled; }
  public void setX(double x) { this.x = x; }
  public void setY(double y) { this.y = y; }
  public void setSizeX(double sizeX) { this.sizeX = sizeX; }
  public void setSizeY(double sizeY) { this.sizeY = sizeY; }
  public void setVisible(boolean visible) { this.visible = visible; }
  public void setEnabled(boolean enabled) { this.enabled = enabled; }
  public void setColor(Color color) { this.color = color; }
  public void setSecondaryColor(Color color) { secondaryColor = color; }

  /** The pixels of the sizeX by sizeY box centred at (x, y). */
  protected Rectangle bounds(DrawingPanel2D panel) {
    int x1 = panel.xToPix(x-sizeX/2.0), x2 = panel.xToPix(x+sizeX/2.0);
    int y1 = panel.yToPix(y+sizeY/2.0), y2 = panel.yToPix(y-sizeY/2.0);
    return new Rectangle(Math.min(x1, x2), Math.min(y1, y2), Math.max(1, Math.abs(x2-x1)), Math.max(1, Math.abs(y2-y1)));
  }

  /** The part at that pixel: the element's position where it is drawn. */
  public int hit(DrawingPanel2D panel, int px, int py) {
    Rectangle box = bounds(panel);
    box.grow(3, 3);
    return box.contains(px, py) ? POSITION : NONE;
  }
}
