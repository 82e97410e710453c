/*
 * Stand-in for the simulation library's ControlArrow: an InteractiveArrow of a drawing panel.
 */
package org.colos.ejs.library.control.displayejs;

import org.opensourcephysics.displayejs.InteractiveArrow;

public class ControlArrow extends ControlParticle {
  public ControlArrow() { super(new InteractiveArrow()); }
}
