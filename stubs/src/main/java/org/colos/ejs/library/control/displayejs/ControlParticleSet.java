/*
 * Stand-in for the simulation library's ControlParticleSet: an ElementSet of particles whose
 * positions and sizes come element by element from arrays.
 */
package org.colos.ejs.library.control.displayejs;

import org.opensourcephysics.displayejs.ElementSet;
import org.opensourcephysics.displayejs.InteractiveElement;

public class ControlParticleSet extends ControlParticle {
  public ControlParticleSet() { super(new ElementSet()); }

  @Override protected void setValue(String property, Object value) {
    ElementSet set = (ElementSet) element;
    if ("elementnumber".equals(property)) set.setNumberOfElements((int) toDouble(value));
    else if (value instanceof double[]) {
      double[] values = (double[]) value;
      for (int i=0; i<Math.min(values.length, set.getNumberOfElements()); i++) {
        InteractiveElement particle = set.elementAt(i);
        if ("x".equals(property)) particle.setX(values[i]);
        else if ("y".equals(property)) particle.setY(values[i]);
        else if ("sizex".equals(property)) particle.setSizeX(values[i]);
        else if ("sizey".equals(property)) particle.setSizeY(values[i]);
      }
    }
    else super.setValue(property, value);
  }
}
