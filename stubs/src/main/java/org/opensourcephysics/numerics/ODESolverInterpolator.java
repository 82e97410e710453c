/*
 * Stand-in for the simulation library's ODESolverInterpolator: a fixed-step method that advances
 * a state of its ODE by internal steps.
 */
package org.opensourcephysics.numerics;

public abstract class ODESolverInterpolator {
  protected final ODE ode;
  private double internalStepSize = 0.1;

  public ODESolverInterpolator(ODE ode) { this.ode = ode; }

  public double getInternalStepSize() { return internalStepSize; }
  public void setInternalStepSize(double stepSize) { internalStepSize = stepSize; }

  /** Advances the state by h, in place. */
  public abstract void step(double[] state, double h);

  /** The rate of the ODE at that state. */
  protected double[] rate(double[] state) {
    double[] rate = new double[state.length];
    ode.getRate(state, rate);
    return rate;
  }

  /** state + factor*rate, as a new array. */
  static protected double[] plus(double[] state, double factor, double[] rate) {
    double[] result = new double[state.length];
    for (int i=0; i<state.length; i++) result[i] = state[i]+factor*rate[i];
    return result;
  }
}
