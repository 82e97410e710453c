/*
 * Stand-in for the simulation library's View: what the simulation calls on a generated view,
 * and what the model calls through this type.
 */
package org.colos.ejs.library;

import java.awt.Component;

import org.colos.ejs.library.control.ControlElement;

public interface View {
  void read(String variable);
  void propagateValues();
  void blockVariable(String variable);
  void reset();
  void update();
  Component getComponent(String name);
  ControlElement getElement(String name);
}
