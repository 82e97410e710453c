/*
 * Stand-in for the simulation library's classic fourth-order Runge-Kutta method.
 */
package org.opensourcephysics.numerics.rk;

import org.opensourcephysics.numerics.ODE;
import org.opensourcephysics.numerics.ODESolverInterpolator;

/**
 * Weights four rate samples one, two, two, one, over six.
 */
public class RK4 extends ODESolverInterpolator {
  public RK4(ODE ode) { super(ode); }

  @Override public void step(double[] state, double h) {
    double[] k1 = rate(state);
    double[] k2 = rate(plus(state, h/2.0, k1));
    double[] k3 = rate(plus(state, h/2.0, k2));
    double[] k4 = rate(plus(state, h, k3));
    for (int i=0; i<state.length; i++) state[i] += h/6.0*(k1[i]+2.0*k2[i]+2.0*k3[i]+k4[i]);
  }
}
