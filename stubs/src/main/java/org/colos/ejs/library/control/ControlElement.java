/*
 * Stand-in for the simulation library's ControlElement: one element of a view, whose properties
 * are constants, variables of the view or calls.
 */
package org.colos.ejs.library.control;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class ControlElement {
  static private final List<String> ACTIONS = Arrays.asList("action", "dragaction", "onExit", "_ejs_SecondAction_");

  protected EjsControl control;
  protected String name;
  private String position;
  private final Map<String,String> bound = new LinkedHashMap<String,String>();
  private final Map<String,String> actions = new HashMap<String,String>();

  public abstract Object getObject();

  /** Where the children of this element go, or null when it holds none. */
  protected Container getContainer() { return null; }

  void added(EjsControl control, String name) {
    this.control = control;
    this.name = name;
    added();
  }

  /** Called once the element has its control and name. */
  protected void added() { }

  /**
   * "%call()%" is evaluated on every update; "%name%" or the name of a view variable binds the
   * property to that variable; actions hold a call; anything else is a constant.
   */
  public ControlElement setProperty(String property, String value) {
    bound.remove(property);
    if (ACTIONS.contains(property)) {
      actions.put(property, value);
      return this;
    }
    if (value.length()>2 && value.startsWith("%") && value.endsWith("%")) value = value.substring(1, value.length()-1);
    else if (value.length()>=2 && value.startsWith("\"") && value.endsWith("\"")) {
      setValue(property, value.substring(1, value.length()-1));
      return this;
    }
    else if (!control.isVariable(value)) {
      setValue(property, value);
      return this;
    }
    bound.put(property, value);
    Object current = control.evaluate(value);
    if (current!=null) setValue(property, current);
    return this;
  }

  void refresh() {
    for (Map.Entry<String,String> entry : bound.entrySet()) {
      Object value = control.evaluate(entry.getValue());
      if (value!=null) setValue(entry.getKey(), value);
    }
  }

  /**
   * Sets a property; the common ones are the parent, the position in it, enabled and visible.
   */
  protected void setValue(String property, Object value) {
    if ("parent".equals(property)) control.getElement(value.toString()).add(this);
    else if ("position".equals(property)) position = Character.toUpperCase(value.toString().charAt(0))+value.toString().substring(1);
    else if ("enabled".equals(property) && getObject() instanceof Component) ((Component) getObject()).setEnabled(toBoolean(value));
    else if ("visible".equals(property) && getObject() instanceof Component) ((Component) getObject()).setVisible(toBoolean(value));
    else if ("background".equals(property) && getObject() instanceof Component) ((Component) getObject()).setBackground(toColor(value));
  }

  protected void add(ControlElement child) {
    getContainer().add((Component) child.getObject(), child.position);
    getContainer().revalidate();
  }

  /**
   * The user changed the property: its variable, if it is bound to one, changes too.
   */
  protected void change(String property, Object value) {
    String variable = bound.get(property);
    if (variable!=null && !variable.endsWith(")")) control.variableChanged(variable, value);
  }

  /** Runs the action of that name, if the element has one. */
  protected void run(String action) {
    if (control.isUpdatingSimulation()) control.invoke(actions.get(action));
  }

  /** Runs the action of that name (none for null), then the second action. */
  protected void fire(String action) {
    run(action);
    run("_ejs_SecondAction_");
  }

  static protected double toDouble(Object value) {
    return value instanceof Number ? ((Number) value).doubleValue() : Double.parseDouble(value.toString().trim());
  }

  static protected boolean toBoolean(Object value) {
    return value instanceof Boolean ? (Boolean) value : Boolean.parseBoolean(value.toString().trim());
  }

  /** A colour by its name; "null" is none. */
  static protected Color toColor(Object value) {
    if (value instanceof Color) return (Color) value;
    try { return (Color) Color.class.getField(value.toString().trim()).get(null); }
    catch (Exception exc) { return null; }
  }
}
