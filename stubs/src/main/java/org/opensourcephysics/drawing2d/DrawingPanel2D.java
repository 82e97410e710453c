/*
 * Stand-in for the simulation library's DrawingPanel2D: a panel that shows a world rectangle,
 * with equal scales when square, and draws its elements in the order they were added.
 */
package org.opensourcephysics.drawing2d;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;

import org.opensourcephysics.displayejs.InteractiveElement;

/**
 * Maps world coordinates to pixels about the panel's centre, each axis with its own scale, or the
 * smaller scale on both when square, and paints visible elements in insertion order, antialiased.
 */
public class DrawingPanel2D extends JPanel {
  private final List<InteractiveElement> drawables = new ArrayList<InteractiveElement>();
  private double xmin = -1.0, xmax = 1.0, ymin = -1.0, ymax = 1.0;
  private boolean square = false;

  public DrawingPanel2D() { setBackground(Color.white); }

  public void setXMin(double xmin) { this.xmin = xmin; }
  public void setXMax(double xmax) { this.xmax = xmax; }
  public void setYMin(double ymin) { this.ymin = ymin; }
  public void setYMax(double ymax) { this.ymax = ymax; }
  public void setSquareAspect(boolean square) { this.square = square; }
  public void addDrawable(InteractiveElement element) { drawables.add(element); }

  /** Pixels per world unit, along x and along y. */
  private double[] scales() {
    double sx = getWidth()/(xmax-xmin), sy = getHeight()/(ymax-ymin);
    return square ? new double[] { Math.min(sx, sy), Math.min(sx, sy) } : new double[] { sx, sy };
  }

  public int xToPix(double x) { return (int) Math.round(getWidth()/2.0+(x-(xmin+xmax)/2.0)*scales()[0]); }
  public int yToPix(double y) { return (int) Math.round(getHeight()/2.0-(y-(ymin+ymax)/2.0)*scales()[1]); }
  public double pixToX(int px) { return (xmin+xmax)/2.0+(px-getWidth()/2.0)/scales()[0]; }
  public double pixToY(int py) { return (ymin+ymax)/2.0-(py-getHeight()/2.0)/scales()[1]; }

  @Override protected void paintComponent(Graphics g) {
    super.paintComponent(g);
    Graphics2D g2 = (Graphics2D) g.create();
    g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    for (InteractiveElement element : drawables) if (element.isVisible()) element.draw(this, g2);
    g2.dispose();
  }
}
