/*
 * Stand-in for the simulation library's ODE: a state whose last component is the independent
 * variable, and the rate of each component.
 */
package org.opensourcephysics.numerics;

public interface ODE {
  double[] getState();
  void getRate(double[] state, double[] rate);
}
