/*
 * Stand-in for the simulation library's Simulation: it runs a model (reset, initialize, play at a
 * frame rate, pause) and keeps its view up to date.
 */
package org.colos.ejs.library;

import java.awt.Component;
import java.net.URL;
import java.util.List;

import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.Timer;

import org.colos.ejs.library.utils.HtmlPageInfo;
import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.VideoUtilClass;
import org.opensourcephysics.tools.ResourceLoader;

public abstract class Simulation {
  protected VideoUtilClass videoUtil;
  protected MoodleConnection eMersion;

  static private String pathToLibrary;
  private Model model;
  private View view;
  private URL codebase;
  private boolean underEjs;
  private int delay = 100, stepsPerDisplay = 1;
  private boolean autoplay;
  private Timer timer;
  private LocaleItem localeItem = LocaleItem.getLocaleItem("_default_");

  public abstract List<String> getWindowsList();
  public abstract String getMainWindow();

  static public void setPathToLibrary(String path) { pathToLibrary = path; }

  /**
   * The library's own messages, by key; an unknown key is returned as it is.
   */
  static public String getEjsString(String key) {
    if ("ODEError.Continue".equals(key)) return "The ODE solver failed. Ignore further errors (Yes), go on (No) or pause (Cancel)?";
    if ("Error".equals(key)) return "Error";
    return key;
  }

  public void setUnderEjs(boolean underEjs) { this.underEjs = underEjs; }
  public void setCodebase(URL codebase) { this.codebase = codebase; }
  public void setModel(Model model) { this.model = model; }
  public Model getModel() { return model; }
  public void setView(View view) { this.view = view; }
  public View getView() { return view; }
  public void setFPS(int fps) { delay = 1000/fps; }
  public void setStepsPerDisplay(int steps) { stepsPerDisplay = steps; }
  public void setAutoplay(boolean autoplay) { this.autoplay = autoplay; }

  public boolean isPlaying() { return timer!=null && timer.isRunning(); }
  public boolean isPaused() { return !isPlaying(); }

  /** Starts the timer; the view shows that it plays. */
  public void play() {
    if (timer==null) timer = new Timer(delay, e -> step());
    timer.start();
    view.update();
  }

  /** Stops the timer; the view shows that it is paused. */
  public void pause() {
    if (timer!=null) timer.stop();
    view.update();
  }

  /**
   * One tick of the timer: stepsPerDisplay steps of the model, then one view update.
   */
  public void step() {
    for (int i=0; i<stepsPerDisplay; i++) {
      model._stepModel();
      model._updateModel();
    }
    view.update();
  }

  public void reset() {
    pause();
    model._resetModel();
    model._initializeModel();
    model._updateModel();
    view.reset();
    view.update();
    if (autoplay) play();
  }

  public void initialize() {
    model._initializeModel();
    model._updateModel();
    view.update();
  }

  /** The arguments are all the model's own, read in its _common_initialization: none is left here. */
  public void processArguments(String[] args) { }

  public LocaleItem getLocaleItem() { return localeItem; }
  public void setLocaleItem(LocaleItem item, boolean setViewLocale) {
    if (item!=null) localeItem = item;
    if (setViewLocale) setViewLocale();
  }

  protected void setViewLocale() { view.update(); }

  /**
   * The text of the key in the model's translations for the current locale, else the default.
   */
  public String translateString(String key, String defaultValue) {
    String text = Model.__translatorUtil==null ? null : Model.__translatorUtil.getString(key, localeItem.getLocale());
    return text==null ? defaultValue : text;
  }

  /**
   * The applet that runs the model, or null.
   */
  public LauncherApplet initEmersion() { return model._getApplet(); }

  /**
   * Shows the model's page of that name in a window beside the main window, when not an applet.
   */
  public void addDescriptionPage(String name, int width, int height) {
    HtmlPageInfo info = model._getHtmlPageInfo(name, localeItem);
    if (info==null || model._isApplet()) return;
    URL url = ResourceLoader.getResource(info.getLink());
    if (url==null) {
      System.err.println("Description page not found: "+info.getLink());
      return;
    }
    JEditorPane page = new JEditorPane();
    page.setEditable(false);
    try { page.setPage(url); }
    catch (Exception exc) { exc.printStackTrace(); }
    JFrame frame = new JFrame(info.getTitle());
    frame.add(new JScrollPane(page));
    frame.setSize(width, height);
    Component main = view.getComponent(getMainWindow());
    if (main!=null && main.isShowing()) frame.setLocation(main.getX()+main.getWidth(), main.getY());
    frame.setVisible(true);
  }
}
