/*
 * Stand-in for the simulation library's EjsControl: the base of a generated view. It holds the
 * view's variables and elements, binds element properties to variables and calls, and passes the
 * changes that the user makes back to the model through the view's listeners.
 */
package org.colos.ejs.library.control;

import java.awt.Component;
import java.awt.Frame;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.View;
import org.colos.ejs.library.control.swing.ControlFrame;
import org.opensourcephysics.drawing2d.DrawingPanel2D;

public class EjsControl {
  static private final Pattern CALL = Pattern.compile("(?:(\\w+)\\.)?(\\w+)\\((?:\"(.*)\")?\\)");
  static private int defaultScreen = 0;

  private final Simulation simulation;
  private final String windowName;
  private final Frame parentFrame;
  private final Map<String,Object> targets = new HashMap<String,Object>();
  private final Map<String,Object> variables = new HashMap<String,Object>();
  private final Map<String,List<String>> listeners = new HashMap<String,List<String>>();
  private final Map<String,ControlElement> elements = new LinkedHashMap<String,ControlElement>();
  private boolean updateSimulation = true, resetDone = false;
  private URL userCodebase;

  /**
   * When parentFrame is given, the window called windowName makes no window of its own: its
   * content is left for the caller to place.
   */
  public EjsControl(Simulation simulation, String windowName, Frame parentFrame) {
    this.simulation = simulation;
    this.windowName = windowName;
    this.parentFrame = parentFrame;
  }

  static public void setDefaultScreen(int screen) { defaultScreen = screen; }
  static public int getDefaultScreen() { return defaultScreen; }

  public Simulation getSimulation() { return simulation; }
  public boolean isHostedWindow(String name) { return parentFrame!=null && name.equals(windowName); }
  public boolean isResetDone() { return resetDone; }

  public void addTarget(String name, Object target) { targets.put(name, target); }
  /** Nothing to prepare: the elements are added afterwards. */
  public void initialize() { }
  public void setUpdateSimulation(boolean update) { updateSimulation = update; }
  public boolean isUpdatingSimulation() { return updateSimulation; }
  public void setUserCodebase(URL codebase) { userCodebase = codebase; }
  /** The elements of this stand-in have no pop-up menu to add entries to. */
  public void addElementsMenuEntries() { }

  public void addListener(String variable, String call) {
    List<String> calls = listeners.get(variable);
    if (calls==null) listeners.put(variable, calls = new ArrayList<String>());
    calls.add(call);
  }

  // Variables

  public void setValue(String name, Object value) { variables.put(name, value); }
  public void setValue(String name, double value) { variables.put(name, value); }
  public void setValue(String name, int value) { variables.put(name, value); }
  public void setValue(String name, boolean value) { variables.put(name, value); }
  public Value getValue(String name) { return new Value(variables.get(name)); }
  public double getDouble(String name) { return ((Number) variables.get(name)).doubleValue(); }
  public int getInt(String name) { return ((Number) variables.get(name)).intValue(); }
  public boolean getBoolean(String name) { return (Boolean) variables.get(name); }
  public String getString(String name) { return (String) variables.get(name); }
  public boolean isVariable(String name) { return variables.containsKey(name); }

  static public class Value {
    private final Object object;
    Value(Object object) { this.object = object; }
    public Object getObject() { return object; }
  }

  /**
   * A control changed a variable: store it, block it from the model, and run its listeners.
   */
  void variableChanged(String variable, Object value) {
    variables.put(variable, value);
    ((View) this).blockVariable(variable);
    if (updateSimulation && listeners.containsKey(variable))
      for (String call : listeners.get(variable)) invoke(call);
  }

  /**
   * A variable's value, or the result of a call such as target.method() or method("text").
   */
  Object evaluate(String expression) {
    return expression.endsWith(")") ? invoke(expression) : variables.get(expression);
  }

  Object invoke(String call) {
    if (call==null) return null;
    Matcher m = CALL.matcher(call.trim());
    if (!m.matches()) {
      System.err.println("Not a call: "+call);
      return null;
    }
    Object target = m.group(1)==null ? this : targets.get(m.group(1));
    try {
      if (m.group(3)==null) return target.getClass().getMethod(m.group(2)).invoke(target);
      Method method = target.getClass().getMethod(m.group(2), String.class);
      return method.invoke(target, m.group(3));
    }
    catch (Exception exc) {
      System.err.println("Cannot call "+call+": "+exc);
      return null;
    }
  }

  // Calls made by the view's listeners and second actions

  /** Reads the variable into the model. */
  public void apply(String variable) { ((View) this).read(variable); }

  /** While paused, the model's constraints and a view update follow a change made by the user. */
  public void updateAfterModelAction() {
    if (simulation.isPaused()) {
      simulation.getModel()._updateModel();
      update();
    }
  }

  // Elements

  public ControlElement addElement(ControlElement element, String name) {
    elements.put(name, element);
    element.added(this, name);
    return element;
  }

  public ControlElement getElement(String name) { return elements.get(name); }

  public Component getComponent(String name) {
    ControlElement element = elements.get(name);
    return element!=null && element.getObject() instanceof Component ? (Component) element.getObject() : null;
  }

  /**
   * The view's variables, then each bound property, then a repaint.
   */
  public void update() {
    ((View) this).propagateValues();
    for (ControlElement element : elements.values()) {
      element.refresh();
      if (element.getObject() instanceof DrawingPanel2D) ((Component) element.getObject()).repaint();
    }
  }

  /**
   * Windows that wait for the first reset appear now.
   */
  public void reset() {
    resetDone = true;
    for (ControlElement element : elements.values())
      if (element instanceof ControlFrame) ((ControlFrame) element).show();
  }
}
