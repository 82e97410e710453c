/*
 * Stand-in for the simulation library's connection to a course server (Moodle).
 * There is no course server here: it only records who asked for it.
 */
package org.colos.ejs.library;

public class MoodleConnection {
  public MoodleConnection(LauncherApplet applet, Simulation simulation) {
    System.err.println("MoodleConnection: no course server in this stand-in");
  }
}
