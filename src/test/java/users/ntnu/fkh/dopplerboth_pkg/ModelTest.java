package users.ntnu.fkh.dopplerboth_pkg;

import java.lang.reflect.InvocationTargetException;

import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;

/**
 * Starts the model as main builds it, and ends it after each test.
 */
public abstract class ModelTest {
  protected dopplerboth model;
  protected dopplerbothView view;

  @Before
  public void start() {
    // Static set-up runs before the constructor, and each test gets a fresh model.
    dopplerboth._common_initialization(new String[0]);
    model = new dopplerboth(new String[0]);
    view = model._view;
  }

  /**
   * _onExit pauses the timer and disposes the windows, on the Swing thread.
   */
  @After
  public void exit() throws Throwable { onEdt(() -> model._onExit()); }

  /** Runs on the Swing thread, where the timer takes no step in between. */
  static void onEdt(Runnable run) throws Throwable {
    // invokeAndWait throws an Error when called from the Swing thread itself. A failure inside is
    // rethrown as its own cause, so assertions report plainly.
    try { SwingUtilities.invokeAndWait(run); }
    catch (InvocationTargetException exc) { throw exc.getCause(); }
  }
}
