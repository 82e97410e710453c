/*
 * Stand-in for the simulation library's ElementSet: a number of particles drawn with the set's
 * colours.
 */
package org.opensourcephysics.displayejs;

import java.awt.Graphics2D;
import java.util.Arrays;

import org.opensourcephysics.drawing2d.DrawingPanel2D;

public class ElementSet extends InteractiveElement {
  private InteractiveParticle[] elements = new InteractiveParticle[0];

  /** Keeps the particles there are, adding or dropping them at the end. */
  public void setNumberOfElements(int number) {
    int old = elements.length;
    elements = Arrays.copyOf(elements, number);
    for (int i=old; i<number; i++) elements[i] = new InteractiveParticle();
  }

  public int getNumberOfElements() { return elements.length; }
  public InteractiveParticle elementAt(int i) { return elements[i]; }

  @Override public void draw(DrawingPanel2D panel, Graphics2D g) {
    for (InteractiveParticle element : elements) {
      element.setColor(color);
      element.setSecondaryColor(secondaryColor);
      element.draw(panel, g);
    }
  }
}
