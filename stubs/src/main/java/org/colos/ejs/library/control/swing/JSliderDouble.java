/*
 * Stand-in for the simulation library's JSliderDouble: a slider over a range of doubles, with its
 * value shown formatted in its border.
 */
package org.colos.ejs.library.control.swing;

import java.text.DecimalFormat;

import javax.swing.JSlider;
import javax.swing.border.TitledBorder;

public class JSliderDouble extends JSlider {
  private double minimum = 0.0, maximum = 1.0, value = 0.0;
  private int ticks = 0;
  private boolean closest = false, quiet = false;
  private DecimalFormat format;
  private final TitledBorder border = new TitledBorder("");

  public JSliderDouble() {
    super(0, 1000, 0);
    setBorder(border);
  }

  public double getDoubleValue() { return value; }
  public void setDoubleValue(double value) { this.value = value; place(); }
  public void setDoubleMinimum(double minimum) { this.minimum = minimum; place(); }
  public void setDoubleMaximum(double maximum) { this.maximum = maximum; place(); }
  public void setFormat(String pattern) { format = new DecimalFormat(pattern); place(); }
  public void setClosest(boolean closest) { this.closest = closest; }

  /** That many evenly spaced marks, ends included. */
  public void setTicks(int ticks) {
    this.ticks = ticks;
    quiet = true;
    setMaximum(ticks>1 ? (ticks-1)*100 : 1000);
    quiet = false;
    setMajorTickSpacing(ticks>1 ? 100 : 0);
    setPaintTicks(ticks>1);
    place();
  }

  /** Puts the knob and the text at the value, without telling the listeners. */
  private void place() {
    quiet = true;
    setValue(maximum>minimum ? (int) Math.round((value-minimum)/(maximum-minimum)*getMaximum()) : 0);
    quiet = false;
    border.setTitle(format==null ? "" : format.format(value));
    repaint();
  }

  /**
   * The user moved the knob: the value follows it, on the nearest mark when closest is set.
   */
  @Override protected void fireStateChanged() {
    if (quiet) return;
    value = minimum+(maximum-minimum)*getValue()/getMaximum();
    if (closest && ticks>1) {
      double spacing = (maximum-minimum)/(ticks-1);
      value = minimum+Math.rint((value-minimum)/spacing)*spacing;
    }
    border.setTitle(format==null ? "" : format.format(value));
    repaint();
    super.fireStateChanged();
  }
}
