/*
 * Steps the run by calling the simulation's step directly on the Swing thread after play has
 * started the timer, so each call is one tick and the timer cannot add ticks between a step and
 * its check. The checks trace the source's motion and the wave circles that leave it. They also
 * cover when the ear hears the first wave, the automatic pause at the edge of the box, reset, a
 * locale switch, pages of the model that are switched off, and choosing the ODE solver by name.
 */
package users.ntnu.fkh.dopplerboth_pkg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;
import org.opensourcephysics.numerics.rk.Euler;
import org.opensourcephysics.numerics.rk.RK4;

/**
 * The run, stepped with the simulation's own calls on the Swing thread.
 */
public class RunTest extends ModelTest {
  /**
   * In these tests each call advances t by 0.05: 30 calls give t = 1.5, and 10 calls move the
   * source by vx*0.5.
   */
  private void steps(int count) { for (int i=0; i<count; i++) model._simulation.step(); }

  @Test
  public void playButtonTogglesTheRunAndItsLabel() throws Throwable {
    onEdt(() -> {
      view.playpause.doClick();
      assertTrue(model._isPlaying());
      assertEquals("pause", view.playpause.getText());
      assertFalse(view.reset.isEnabled());
      view.playpause.doClick();
      assertTrue(model._isPaused());
      assertEquals("play", view.playpause.getText());
      assertTrue(view.reset.isEnabled());
    });
  }

  @Test
  public void sourceMovesAndWavesLeaveItEveryPeriod() throws Throwable {
    onEdt(() -> {
      double x0 = model.x;
      model.playpause();
      steps(30);
      assertEquals(1.5, model.t, 1e-9);
      // The velocity is constant, so after t = 1.5 the source has moved by exactly vx*1.5.
      assertEquals(x0+model.vx*1.5, model.x, 1e-9);
      // wave 0 leaves after the first step, from where the source then is, and its diameter grows at 2*v0
      assertEquals(x0+model.vx*model.dt, model.xs[0], 1e-9);
      assertEquals(2*model.v0*(1.5-model.dt), model.D[0], 1e-9);
      // Wave 1 leaves one period T later; its start is known only to within one step, so its
      // diameter is checked to within one step's growth, 2*v0*dt.
      assertEquals(2*model.v0*(1.5-model.T), model.D[1], 2*model.v0*model.dt);
      // By t = 1.5 wave 4 has not left, so its diameter is still zero.
      assertEquals(0.0, model.D[4], 0.0);
      // Each circle of the view takes its diameter from D and its centre from xs.
      assertEquals(model.D[0], view.ParticleSet.elementAt(0).getSizeX(), 0.0);
      assertEquals(model.xs[0], view.ParticleSet.elementAt(0).getX(), 0.0);
    });
  }

  @Test
  public void earHearsTheFirstWaveWhenItArrives() throws Throwable {
    onEdt(() -> {
      // The distance is measured along x only.
      double distance = model.xe-model.x;
      model.playpause();
      while (!model.sound && model.t<30.0) model._simulation.step();
      assertTrue(model.sound);
      // Wave 0 leaves at t = dt from x+vx*dt and grows at v0, and size is taken off the gap, so it
      // reaches the ear at dt+(distance-vx*dt-size)/v0; ts must match that to within one step.
      double arrival = model.dt+(distance-model.vx*model.dt-model.size)/model.v0;
      assertEquals(arrival, model.ts, model.dt);
      // At that moment eid is 1, and Particle2 copies the centre and diameter of wave 1.
      assertEquals(1, model.eid);
      assertEquals(model.xs[1], view.Particle2.getX(), 0.0);
      assertEquals(model.D[1], view.Particle2.getSizeX(), 0.0);
    });
  }

  @Test
  public void leavingTheBoxPauses() throws Throwable {
    onEdt(() -> {
      model.playpause();
      // At most 2000 ticks; the loop ends as soon as the run pauses by itself after x passes xmax,
      // which must also turn sound off and set the label back to play.
      for (int i=0; i<2000 && model._isPlaying(); i++) model._simulation.step();
      assertTrue(model._isPaused());
      assertTrue(model.x>model.xmax);
      assertFalse(model.sound);
      assertEquals("play", view.playpause.getText());
    });
  }

  @Test
  public void resetButtonRestoresTheStart() throws Throwable {
    onEdt(() -> {
      double x0 = model.x;
      model.playpause();
      steps(100);
      // The run is paused first, because reset is disabled while playing.
      view.playpause.doClick();
      view.reset.doClick();
      assertTrue(model._isPaused());
      assertEquals(x0, model.x, 0.0);
      assertEquals(0.0, model.t, 0.0);
      assertEquals(0.0, model.D[0], 0.0);
      assertEquals(0, model.eid);
    });
  }

  @Test
  public void chineseLabelsShowAtOnceAndStillToggle() throws Throwable {
    onEdt(() -> {
      model.playpause();
      steps(10);
      model.playpause();
      // Switching locale while paused must set t back to 0 and relabel both buttons at once, with
      // no step; the playing label must come from the new locale as well.
      model.locale("zh_tw");
      assertEquals(0.0, model.t, 0.0);
      assertEquals("\u64ad\u653e", view.playpause.getText());
      assertEquals("\u91cd\u8a2d", view.reset.getText());
      view.playpause.doClick();
      assertTrue(model._isPlaying());
      assertEquals("\u66ab\u505c", view.playpause.getText());
    });
  }

  @Test
  public void pagesSwitchTheirPartsOff() throws Throwable {
    PrintStream out = System.out;
    ByteArrayOutputStream printed = new ByteArrayOutputStream();
    onEdt(() -> {
      double x0 = model.x;
      model.playpause();
      // With the ODE page off, ticks advance neither t nor x.
      model._setPageEnabled("ODE", false);
      steps(5);
      assertEquals(0.0, model.t, 0.0);
      assertEquals(x0, model.x, 0.0);
      model._setPageEnabled("ODE", true);
      // With this page off, time runs on but vd[1] stays 0.
      model._setPageEnabled("\u95dc\u4fc2\u5f0f", false);
      steps(15);
      assertEquals(0.75, model.t, 1e-9);
      assertEquals(0.0, model.vd[1], 0.0);
      model.playpause();
      model._setPageEnabled("\u521d\u59cb\u503c", false);
      // With this page off as well, _initialize must leave t at 0.75.
      model._initialize();
      assertEquals(0.75, model.t, 1e-9);
      // Output is captured only for the last call, whose page name does not exist, so its message
      // can be checked; System.out is restored once the Swing task has ended.
      System.setOut(new PrintStream(printed));
      model._setPageEnabled("Evolution", false);
    });
    System.setOut(out);
    assertTrue(printed.toString().contains("Page not found: Evolution"));
  }

  @Test
  public void solversAreChosenByName() throws Throwable {
    String rk = "org.opensourcephysics.numerics.rk.";
    onEdt(() -> {
      // Names match loosely: different spellings, letter case and surrounding spaces select the
      // same class, and the full class name is returned.
      assertEquals(rk+"RK4", model._setSolverClass("ODE", "Runge-Kutta"));
      assertEquals(rk+"RK4", model._setSolverClass("ODE", "rk4"));
      assertTrue(model._getEventSolver("ODE").getSolver() instanceof RK4);
      assertEquals(rk+"EulerRichardson", model._setSolverClass("ODE", "Euler Richardson"));
      assertEquals(rk+"Euler", model._setSolverClass("ODE", " EULER "));
      assertTrue(model._getEventSolver("ODE").getSolver() instanceof Euler);
      // The event solver found by name is the same object the ODE holds, so a change of solver
      // class reaches the running ODE.
      assertSame(model._getEventSolver("ODE"), model._getODE("ODE").getEventSolver());
      // An unknown method or an unknown ODE name gives null.
      assertNull(model._setSolverClass("ODE", "no such method"));
      assertNull(model._setSolverClass("other", "euler"));
      assertNull(model._getEventSolver("other"));
      double x0 = model.x;
      model.playpause();
      steps(10);
      // After the switch to Euler, ten ticks still move the source by vx*0.5, since Euler gives
      // the exact result for a constant velocity.
      assertEquals(x0+model.vx*0.5, model.x, 1e-9);
      assertTrue(model._getODE("ODE").getEventSolver().getSolver() instanceof Euler);
    });
  }
}
