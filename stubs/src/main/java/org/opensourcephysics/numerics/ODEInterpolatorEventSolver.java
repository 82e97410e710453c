/*
 * Stand-in for the simulation library's ODEInterpolatorEventSolver: it runs a solver on its own
 * copy of the ODE's state, in internal steps, and gives the ODE the state at the end of each step,
 * interpolated between the internal steps around it. This stand-in has no events.
 */
package org.opensourcephysics.numerics;

public class ODEInterpolatorEventSolver {
  private final ODESolverInterpolator solver;
  private double stepSize = 0.1;
  private int maximumInternalSteps = 10000;
  private boolean enableExceptions = true;
  private int errorCode = 0;
  private String errorMessage = "";
  private double[] internal, previous; // the solver's state, and the one before its last internal step

  public ODEInterpolatorEventSolver(ODESolverInterpolator solver) { this.solver = solver; }

  public ODESolverInterpolator getSolver() { return solver; }
  public void setStepSize(double stepSize) { this.stepSize = stepSize; }
  public void setInternalStepSize(double stepSize) { solver.setInternalStepSize(stepSize); }
  public void setMaximumInternalSteps(int steps) { maximumInternalSteps = steps; }
  public void setEnableExceptions(boolean enable) { enableExceptions = enable; }
  /** Interpolation is linear: there is no better one here. */
  public void setBestInterpolation(boolean best) { }
  /** A fixed-step method has no first step to estimate. */
  public void setEstimateFirstStep(boolean estimate) { }
  /** There are no events to remove. */
  public void removeAllEvents() { }
  public int getErrorCode() { return errorCode; }
  public String getErrorMessage() { return errorMessage; }

  public double getIndependentVariableValue() {
    double[] state = solver.ode.getState();
    return state[state.length-1];
  }

  public void initialize(double stepSize) {
    this.stepSize = stepSize;
    solver.setInternalStepSize(stepSize);
    reinitialize();
  }

  /** The ODE's state was changed from outside: the solver starts again from it. */
  public void reinitialize() {
    internal = solver.ode.getState().clone();
    previous = internal.clone();
    errorCode = 0;
    errorMessage = "";
  }

  /** The user reset the ODE: as reinitialize, there being no events to reset here. */
  public void userReinitialize() { reinitialize(); }

  /**
   * Advances the ODE's state by the step size; returns the step taken.
   */
  public double step() {
    if (internal==null) reinitialize();
    double[] state = solver.ode.getState();
    int last = state.length-1;
    double target = state[last]+stepSize;
    for (int count=0; internal[last]<target; count++) {
      if (count>=maximumInternalSteps) return error(1, "More than "+maximumInternalSteps+" internal steps were needed");
      previous = internal.clone();
      solver.step(internal, solver.getInternalStepSize());
    }
    double span = internal[last]-previous[last];
    double fraction = span>0.0 ? (target-previous[last])/span : 1.0;
    double start = state[last];
    for (int i=0; i<state.length; i++) state[i] = fraction>=1.0 ? internal[i] : previous[i]+fraction*(internal[i]-previous[i]);
    return state[last]-start;
  }

  /**
   * Advances the ODE's state by one internal step; returns the step taken.
   */
  public double maxStep() {
    if (internal==null) reinitialize();
    double[] state = solver.ode.getState();
    double start = state[state.length-1];
    previous = internal.clone();
    solver.step(internal, solver.getInternalStepSize());
    System.arraycopy(internal, 0, state, 0, state.length);
    return state[state.length-1]-start;
  }

  private double error(int code, String message) {
    errorCode = code;
    errorMessage = message;
    if (enableExceptions) throw new IllegalStateException(message);
    return 0.0;
  }
}
