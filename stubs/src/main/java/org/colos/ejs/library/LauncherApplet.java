/*
 * Stand-in for the simulation library's LauncherApplet: the applet that holds a model.
 */
package org.colos.ejs.library;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Frame;

import javax.swing.JApplet;

import org.colos.ejs.library.control.swing.ControlFrame;

public class LauncherApplet extends JApplet {
  protected Model _model;
  protected Simulation _simulation;
  protected View _view;

  /**
   * The frame that holds this applet, or null when it is in none.
   */
  public Frame getParentFrame() {
    for (Component c = getParent(); c!=null; c = c.getParent()) if (c instanceof Frame) return (Frame) c;
    return null;
  }

  /**
   * Puts the content of the model's window into this applet; that window is never shown.
   */
  public void captureWindow(Model model, String name) {
    getContentPane().add(((ControlFrame) model._getView().getElement(name)).capture(), BorderLayout.CENTER);
    validate();
  }
}
