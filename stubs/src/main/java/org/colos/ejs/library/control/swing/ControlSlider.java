/*
 * Stand-in for the simulation library's ControlSlider: a JSliderDouble bound to a variable.
 */
package org.colos.ejs.library.control.swing;

import org.colos.ejs.library.control.ControlElement;

public class ControlSlider extends ControlElement {
  private final JSliderDouble slider = new JSliderDouble();

  public ControlSlider() {
    slider.addChangeListener(e -> {
      change("variable", slider.getDoubleValue());
      fire("action");
    });
  }

  @Override public Object getObject() { return slider; }

  @Override protected void setValue(String property, Object value) {
    if ("variable".equals(property) || "value".equals(property)) slider.setDoubleValue(toDouble(value));
    else if ("minimum".equals(property)) slider.setDoubleMinimum(toDouble(value));
    else if ("maximum".equals(property)) slider.setDoubleMaximum(toDouble(value));
    else if ("format".equals(property)) slider.setFormat(value.toString());
    else if ("ticks".equals(property)) slider.setTicks((int) toDouble(value));
    else if ("closest".equals(property)) slider.setClosest(toBoolean(value));
    else super.setValue(property, value);
  }
}
