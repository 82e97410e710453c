/*
 * Stand-in for the simulation library's Euler method.
 */
package org.opensourcephysics.numerics.rk;

import org.opensourcephysics.numerics.ODE;
import org.opensourcephysics.numerics.ODESolverInterpolator;

/**
 * Advances the state by h times its starting rate.
 */
public class Euler extends ODESolverInterpolator {
  public Euler(ODE ode) { super(ode); }

  @Override public void step(double[] state, double h) {
    double[] k1 = rate(state);
    for (int i=0; i<state.length; i++) state[i] += h*k1[i];
  }
}
