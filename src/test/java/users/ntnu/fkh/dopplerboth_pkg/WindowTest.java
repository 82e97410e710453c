/*
 * Starts the model from command-line arguments as main would, with no applet or launcher, and
 * checks the window it opens. The arguments must select the Nimbus look and feel and undecorated
 * windows. The frame's title and size are checked, every control must be showing, and the labels
 * and the ear image must start from the model's values.
 */
package users.ntnu.fkh.dopplerboth_pkg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import org.junit.Test;

public class WindowTest {

  @Test
  public void mainOpensTheFrameWithTheModelsValues() throws Exception {
    String[] args = { "-_lookAndFeel", "Nimbus", "-_doNotDecorateWindows" };
    // The static initialization reads the arguments and must run before the model is built, as in
    // ModelTest.start.
    dopplerboth._common_initialization(args);
    dopplerboth model = new dopplerboth(args);
    try {
      assertEquals("Nimbus", UIManager.getLookAndFeel().getName());
      assertFalse(JFrame.isDefaultLookAndFeelDecorated());
      SwingUtilities.invokeAndWait(() -> {
        dopplerbothView view = model._view;
        JFrame frame = (JFrame) view.Frame;
        assertTrue(frame.isShowing());
        assertEquals("Frame", frame.getTitle());
        assertEquals(645, frame.getWidth());
        assertEquals(377, frame.getHeight());
        for (Component c : new Component[] { view.DrawingPanel, view.SliderVw, view.SliderV, view.sliderVo, view.Sound, view.reset, view.playpause })
          assertTrue(c.isShowing());
        assertEquals(model.label, view.playpause.getText());
        assertEquals("reset", view.reset.getText());
        assertEquals("Sound", view.Sound.getText());
        assertEquals(model.xe, view.Image.getX(), 0.0);
        // The ear image starts at xe, which is 100.
        assertEquals(100.0, view.Image.getX(), 1e-9);
      });
    }
    finally {
      // The model exits and the cross-platform look and feel is restored even when an assertion
      // fails, so later tests do not inherit Nimbus.
      model._onExit();
      UIManager.setLookAndFeel(UIManager.getCrossPlatformLookAndFeelClassName());
    }
  }
}
