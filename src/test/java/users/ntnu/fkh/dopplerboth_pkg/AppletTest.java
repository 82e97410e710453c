/*
 * Checks the two ways a host starts the model: as an applet, placed in a frame or in none, and as
 * a pane that a launcher puts into its own frame. Each applet test builds the applet with
 * applet(), whose stub points both code base and document base at the compiled classes directory.
 * Each test then runs its body on the Swing thread through ModelTest.onEdt, so no timer tick falls
 * between an action and its check. Buttons are found by their text with the recursive find, so the
 * labels "play", "pause" and "reset" are part of what is tested.
 */
package users.ntnu.fkh.dopplerboth_pkg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static users.ntnu.fkh.dopplerboth_pkg.ModelTest.onEdt;

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Component;
import java.awt.Container;
import java.io.File;
import java.net.URL;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JPanel;

import org.junit.Test;
import org.opensourcephysics.drawing2d.DrawingPanel2D;

/**
 * The two starts that a host calls: the applet, and the model's pane for a launcher's frame.
 */
public class AppletTest {

  /** The first component of that type, and with that text if one is given, in the container. */
  static <T extends Component> T find(Container container, Class<T> type, String text) {
    // Depth-first: each child is tested before its own children are searched, so the first match
    // in that order wins; when text is given the match is cast to AbstractButton to read its text,
    // so text only fits a button type.
    for (Component c : container.getComponents()) {
      if (type.isInstance(c) && (text==null || text.equals(((AbstractButton) c).getText()))) return type.cast(c);
      T found = c instanceof Container ? find((Container) c, type, text) : null;
      if (found!=null) return found;
    }
    // Null when nothing matches, which includes an empty container.
    return null;
  }

  /** An applet of the model, with a code base and no parameters. */
  static dopplerbothApplet applet() throws Exception {
    dopplerbothApplet applet = new dopplerbothApplet();
    // The compiled classes directory as a file URL, so resources the applet looks up relative to
    // its code base resolve there.
    URL codeBase = new File("target/classes/").toURI().toURL();
    applet.setStub(new AppletStub() {
      public boolean isActive() { return true; }
      public URL getDocumentBase() { return codeBase; }
      public URL getCodeBase() { return codeBase; }
      // Every parameter lookup returns null, and there is no applet context.
      public String getParameter(String name) { return null; }
      public AppletContext getAppletContext() { return null; }
      public void appletResize(int width, int height) { }
    });
    return applet;
  }

  @Test
  public void appletInItsFrameHoldsAndRunsTheSimulation() throws Throwable {
    // The applet is added to a showing frame before init, so it already has a Frame ancestor when
    // it builds its content.
    dopplerbothApplet applet = applet();
    JFrame host = new JFrame("host");
    onEdt(() -> {
      host.add(applet);
      host.setSize(645, 402);
      host.setVisible(true);
      applet.init();
      applet.validate();
      DrawingPanel2D panel = find(applet.getContentPane(), DrawingPanel2D.class, null);
      assertNotNull(panel);
      assertTrue(panel.isShowing());
      AbstractButton reset = find(applet.getContentPane(), AbstractButton.class, "reset");
      // Reset is looked up before play is clicked; while the run plays, reset must be disabled,
      // and stopping the applet must pause the run and enable it again.
      find(applet.getContentPane(), AbstractButton.class, "play").doClick();
      assertNotNull(find(applet.getContentPane(), AbstractButton.class, "pause"));
      assertFalse(reset.isEnabled());
      applet.stop();
      assertTrue(reset.isEnabled());
      host.dispose();
    });
  }

  @Test
  public void appletWithoutAFrameCapturesTheWindow() throws Throwable {
    // With no frame around the applet, init must still put the drawing panel into the applet, and
    // no frame titled "Frame" may be showing.
    dopplerbothApplet applet = applet();
    onEdt(() -> {
      applet.init();
      assertNotNull(find(applet.getContentPane(), DrawingPanel2D.class, null));
      for (java.awt.Frame frame : java.awt.Frame.getFrames())
        assertFalse("Frame".equals(frame.getTitle()) && frame.isShowing());
      applet.stop();
    });
  }

  @Test
  public void modelPaneRunsInTheCallersFrame() throws Throwable {
    JFrame frame = new JFrame("launcher");
    // Called with no arguments and the launcher's frame; the result must be a JPanel that the
    // launcher can use as its content pane.
    JComponent pane = dopplerboth.getModelPane(new String[0], frame);
    onEdt(() -> {
      assertTrue(pane instanceof JPanel);
      frame.setContentPane(pane);
      frame.setSize(645, 377);
      frame.setVisible(true);
      assertTrue(find(pane, DrawingPanel2D.class, null).isShowing());
      AbstractButton play = find(pane, AbstractButton.class, "play");
      // The same button toggles: after one click it reads "pause", and the second click pauses the
      // run again before the frame is disposed.
      play.doClick();
      assertEquals("pause", play.getText());
      play.doClick();
      frame.dispose();
    });
  }
}
