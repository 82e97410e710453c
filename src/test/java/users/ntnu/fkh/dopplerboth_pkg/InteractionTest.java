/*
 * Drives the model through its real Swing objects: sliders set by value, buttons clicked, and
 * mouse events dispatched on the drawing panel at the pixels of chosen world points. Setup and
 * teardown come from ModelTest, which builds the model as main does and exits it after each test.
 * Every body runs on the Swing thread, so the timer cannot step between an action and its check.
 * Positions are compared through pixToX(xToPix(...)) because a mouse event carries whole pixels,
 * so the model receives each world point rounded to its pixel.
 */
package users.ntnu.fkh.dopplerboth_pkg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Frame;
import java.awt.event.MouseEvent;

import org.colos.ejs.library.utils.HtmlPageInfo;
import org.colos.ejs.library.utils.LocaleItem;
import org.junit.Test;
import org.opensourcephysics.drawing2d.DrawingPanel2D;
import org.opensourcephysics.tools.ResourceLoader;

/**
 * The model driven through its real Swing objects.
 */
public class InteractionTest extends ModelTest {
  /** A mouse event on the drawing panel at the pixel of world point (x, y). */
  private void mouse(int id, double x, double y) {
    DrawingPanel2D panel = view.DrawingPanel;
    // Left button held, one click; the world point becomes integer pixels at the panel's current
    // scale, so what the model sees is exact only to one pixel.
    panel.dispatchEvent(new MouseEvent(panel, id, 0L, MouseEvent.BUTTON1_DOWN_MASK, panel.xToPix(x), panel.yToPix(y), 1, false, MouseEvent.BUTTON1));
  }

  private void drag(double fromX, double fromY, double toX, double toY) {
    // Press, one drag to the end point, then release: the shortest gesture that both moves an
    // element and completes its action.
    mouse(MouseEvent.MOUSE_PRESSED, fromX, fromY);
    mouse(MouseEvent.MOUSE_DRAGGED, toX, toY);
    mouse(MouseEvent.MOUSE_RELEASED, toX, toY);
  }

  @Test
  public void slidersWriteTheirVariables() throws Throwable {
    onEdt(() -> {
      // Setting the slider writes vx at once, and the arrow's size follows without any step of the
      // simulation.
      view.SliderV.setValue(view.SliderV.getMaximum());
      assertEquals(model._method_for_SliderV_maximum(), model.vx, 1e-9);
      assertEquals(model.vx, view.ArrowV.getSizeX(), 0.0);
      // closest: 14% of the way lies nearest the second of the 11 marks
      view.sliderVo.setValue(view.sliderVo.getMaximum()*57/100);
      // The slider's value lands on a mark whose value equals size, and the titled border shows it
      // with two decimals.
      assertEquals(model.size, model.vo, 1e-9);
      assertEquals("vo=3.33", ((javax.swing.border.TitledBorder) view.sliderVo.getBorder()).getTitle());
      // the variable is free again: the model's values reach the slider
      model.vo = 0.0;
      view.update();
      assertEquals(0.0, view.sliderVo.getDoubleValue(), 0.0);
      // While playing, only sliderVo of the three sliders stays enabled.
      view.playpause.doClick();
      assertFalse(view.SliderVw.isEnabled());
      assertFalse(view.SliderV.isEnabled());
      assertTrue(view.sliderVo.isEnabled());
    });
  }

  @Test
  public void dragOnThePanelPlacesTheSourceAndSetsItsVelocity() throws Throwable {
    onEdt(() -> {
      // The run is started first, so the test can check that grabbing the source pauses it and
      // that releasing plays it again.
      view.playpause.doClick();
      DrawingPanel2D panel = view.DrawingPanel;
      mouse(MouseEvent.MOUSE_PRESSED, -100.0, 0.0);
      mouse(MouseEvent.MOUSE_DRAGGED, -100.0, 0.0);
      assertTrue(model._isPaused());
      assertEquals(panel.pixToX(panel.xToPix(-100.0)), model.x, 0.0);
      mouse(MouseEvent.MOUSE_DRAGGED, -80.0, 10.0);
      // While dragging, the velocity is the vector from the source to the mouse point (mx, my),
      // and the velocity arrow is shown.
      assertEquals(model.mx-model.x, model.vx, 0.0);
      assertEquals(model.my-model.y, model.vy, 0.0);
      assertTrue(view.ParticleV.isVisible());
      mouse(MouseEvent.MOUSE_RELEASED, -80.0, 10.0);
      // Release restarts from t = 0 with vs = hypot(vx, vy); a pull of about 20 in x and 10 in y,
      // before pixel rounding, gives vs = sqrt(500), about 22.4.
      assertTrue(model._isPlaying());
      assertEquals(Math.hypot(model.vx, model.vy), model.vs, 1e-12);
      assertEquals(0.0, model.t, 0.0);
      assertTrue(view.Image.isVisible());
      // faster than the waves: the ear and its wave hide
      mouse(MouseEvent.MOUSE_PRESSED, -100.0, 0.0);
      mouse(MouseEvent.MOUSE_DRAGGED, -100.0, 0.0);
      // A pull of 50 to the right makes vx about 50, which must reach at least v0, and then the
      // ear image and its wave are hidden.
      drag(-100.0, 0.0, -50.0, 0.0);
      assertTrue(model.vs>=model.v0);
      assertFalse(view.Image.isVisible());
      assertFalse(view.Particle2.isVisible());
    });
  }

  @Test
  public void draggingTheEarMovesItForTheSolverToo() throws Throwable {
    onEdt(() -> {
      DrawingPanel2D panel = view.DrawingPanel;
      // The ear is grabbed at its own position (xe, ye) and dropped at (50, 20).
      drag(model.xe, model.ye, 50.0, 20.0);
      assertEquals(panel.pixToX(panel.xToPix(50.0)), model.xe, 0.0);
      assertEquals(panel.pixToY(panel.yToPix(20.0)), model.ye, 0.0);
      double xe = model.xe;
      model.playpause();
      // Five solver steps must leave xe where it was dropped, so the drag wrote the value the
      // solver advances and not only the view's copy.
      for (int i=0; i<5; i++) model._simulation.step();
      assertEquals(xe, model.xe, 0.0);
    });
  }

  @Test
  public void draggingTheArrowHeadSetsVx() throws Throwable {
    onEdt(() -> {
      DrawingPanel2D panel = view.DrawingPanel;
      // The press lands on the arrow's head at (x+vx, y); the drop point has y 5, yet vy must stay
      // 0, so this handle changes only vx.
      drag(model.x+model.vx, model.y, model.x+25.0, 5.0);
      assertEquals(panel.pixToX(panel.xToPix(model.x+25.0))-model.x, model.vx, 1e-9);
      assertEquals(0.0, model.vy, 0.0);
    });
  }

  @Test
  public void introPageIsShownAndFoundForEveryLocale() throws Throwable {
    HtmlPageInfo page = model._getHtmlPageInfo("Intro Page", LocaleItem.getLocaleItem("_default_"));
    assertNotNull(ResourceLoader.getResource(page.getLink()));
    // The zh_tw locale must give the same link as the default one, and a page name the model does
    // not know gives null.
    assertEquals(page.getLink(), model._getHtmlPageInfo("Intro Page", LocaleItem.getLocaleItem("zh_tw")).getLink());
    assertNull(model._getHtmlPageInfo("Other Page", LocaleItem.getLocaleItem("_default_")));
    assertNotNull(ResourceLoader.getResource("./_data/bounce.wav"));
    // Nothing in this test opens a window, so the page frame it looks for must already be showing
    // after setup; every frame is scanned because the test holds no reference to it.
    boolean shown = false;
    for (Frame frame : Frame.getFrames())
      shown |= frame.isShowing() && "Intro Page".equals(frame.getTitle()) && frame.getWidth()==652 && frame.getHeight()==306;
    assertTrue(shown);
  }
}
