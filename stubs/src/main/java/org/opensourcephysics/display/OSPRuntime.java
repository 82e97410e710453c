/*
 * Stand-in for the simulation library's OSPRuntime: run-time settings of a model.
 */
package org.opensourcephysics.display;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.UIManager;

public class OSPRuntime {
  /** Whether the translation and export tools are loaded; neither is in this stand-in. */
  static public boolean loadTranslatorTool = true, loadExportTool = true;

  /** No launcher runs models here. */
  static public boolean isLauncherMode() { return false; }

  /**
   * Sets the look and feel by name ("SYSTEM", "CROSS_PLATFORM", "DEFAULT", an installed one such
   * as "Nimbus", or a class name) and whether it decorates windows; false when it can't be set.
   */
  static public boolean setLookAndFeel(boolean decorateWindows, String name) {
    String className = name;
    if (name.equalsIgnoreCase("SYSTEM")) className = UIManager.getSystemLookAndFeelClassName();
    else if (name.equalsIgnoreCase("CROSS_PLATFORM") || name.equalsIgnoreCase("DEFAULT")) className = UIManager.getCrossPlatformLookAndFeelClassName();
    else for (UIManager.LookAndFeelInfo info : UIManager.getInstalledLookAndFeels())
      if (info.getName().equalsIgnoreCase(name)) className = info.getClassName();
    try {
      UIManager.setLookAndFeel(className);
      JFrame.setDefaultLookAndFeelDecorated(decorateWindows);
      JDialog.setDefaultLookAndFeelDecorated(decorateWindows);
      return true;
    }
    catch (Exception exc) {
      System.err.println("Look and feel not set: "+name);
      return false;
    }
  }
}
