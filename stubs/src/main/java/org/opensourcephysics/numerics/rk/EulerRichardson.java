/*
 * Stand-in for the simulation library's Euler-Richardson method: the midpoint method.
 */
package org.opensourcephysics.numerics.rk;

import org.opensourcephysics.numerics.ODE;
import org.opensourcephysics.numerics.ODESolverInterpolator;

public class EulerRichardson extends ODESolverInterpolator {
  public EulerRichardson(ODE ode) { super(ode); }

  @Override public void step(double[] state, double h) {
    double[] k2 = rate(plus(state, h/2.0, rate(state)));
    for (int i=0; i<state.length; i++) state[i] += h*k2[i];
  }
}
