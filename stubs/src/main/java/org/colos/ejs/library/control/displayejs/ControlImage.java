/*
 * Stand-in for the simulation library's ControlImage: an InteractiveImage of a drawing panel.
 */
package org.colos.ejs.library.control.displayejs;

import java.net.URL;

import javax.swing.ImageIcon;

import org.opensourcephysics.displayejs.InteractiveImage;
import org.opensourcephysics.tools.ResourceLoader;

public class ControlImage extends ControlParticle {
  public ControlImage() { super(new InteractiveImage()); }

  @Override protected void setValue(String property, Object value) {
    InteractiveImage image = (InteractiveImage) element;
    if ("trueSize".equals(property)) image.setTrueSize(toBoolean(value));
    else if ("image".equals(property)) {
      URL url = ResourceLoader.getResource(value.toString());
      if (url==null) System.err.println("Image not found: "+value);
      image.setImage(url==null ? null : new ImageIcon(url).getImage());
    }
    else super.setValue(property, value);
  }
}
