/*
 * Stand-in for the simulation library's ControlButton: a JButton that runs its action.
 */
package org.colos.ejs.library.control.swing;

import javax.swing.JButton;

import org.colos.ejs.library.control.ControlElement;

public class ControlButton extends ControlElement {
  private final JButton button = new JButton();

  public ControlButton() { button.addActionListener(e -> fire("action")); }

  @Override public Object getObject() { return button; }

  @Override protected void setValue(String property, Object value) {
    if ("text".equals(property)) button.setText(value.toString());
    else super.setValue(property, value);
  }
}
