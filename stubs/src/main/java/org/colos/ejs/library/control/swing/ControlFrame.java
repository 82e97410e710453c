/*
 * Stand-in for the simulation library's ControlFrame: a window of the view. Its content is a
 * panel; the window itself is left out when the content is hosted by a caller's frame or captured
 * by an applet.
 */
package org.colos.ejs.library.control.swing;

import java.awt.GraphicsEnvironment;
import java.awt.Rectangle;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.WindowConstants;

import org.colos.ejs.library.control.EjsControl;

public class ControlFrame extends ControlPanel {
  private JFrame frame;
  private boolean visible = true, waitForReset = false, exit = false;

  @Override protected void added() {
    if (control.isHostedWindow(name)) return;
    frame = new JFrame();
    frame.setContentPane(panel);
    frame.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
    frame.addWindowListener(new WindowAdapter() {
      @Override public void windowClosing(WindowEvent e) {
        frame.setVisible(false);
        run("onExit");
        if (exit && !control.getSimulation().getModel()._isApplet()) System.exit(0);
      }
    });
  }

  @Override public Object getObject() { return frame!=null ? frame : panel; }

  /**
   * The content, for an applet to hold; the window is never shown.
   */
  public JComponent capture() {
    if (frame!=null) frame.dispose();
    frame = null;
    return panel;
  }

  /** Shows or hides the window as its visible and waitForReset properties say. */
  public void show() {
    if (frame!=null) frame.setVisible(visible && (control.isResetDone() || !waitForReset));
  }

  @Override protected void setValue(String property, Object value) {
    if ("visible".equals(property)) {
      visible = toBoolean(value);
      show();
    }
    else if ("waitForReset".equals(property)) waitForReset = toBoolean(value);
    else if ("exit".equals(property)) exit = toBoolean(value);
    else if ("title".equals(property)) { if (frame!=null) frame.setTitle(value.toString()); }
    else if ("size".equals(property)) {
      String[] size = value.toString().split(",");
      if (frame!=null) frame.setSize(Integer.parseInt(size[0].trim()), Integer.parseInt(size[1].trim()));
    }
    else if ("location".equals(property)) {
      String[] at = value.toString().split(",");
      Rectangle screen = new Rectangle();
      try { screen = GraphicsEnvironment.getLocalGraphicsEnvironment().getScreenDevices()[EjsControl.getDefaultScreen()].getDefaultConfiguration().getBounds(); }
      catch (Exception exc) { } // no such screen: the first one's origin
      if (frame!=null) frame.setLocation(screen.x+Integer.parseInt(at[0].trim()), screen.y+Integer.parseInt(at[1].trim()));
    }
    else super.setValue(property, value);
  }
}
