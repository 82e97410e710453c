/*
 * Stand-in for the simulation library's Model: the base class of a generated model.
 * It links the model to its simulation and view; the library itself is not served here.
 */
package org.colos.ejs.library;

import java.awt.Component;
import java.awt.Window;

import org.colos.ejs.library.utils.HtmlPageInfo;
import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.TranslatorResourceUtil;

public abstract class Model {
  protected static TranslatorResourceUtil __translatorUtil;
  protected String[] __theArguments;
  protected LauncherApplet __theApplet;

  public abstract Simulation _getSimulation();
  public abstract View _getView();
  public abstract void _resetModel();
  public abstract void _initializeModel();
  public abstract void _stepModel();
  public abstract void _updateModel();
  public abstract void _freeMemory();
  public abstract HtmlPageInfo _getHtmlPageInfo(String pageName, LocaleItem locale);

  public boolean _isApplet() { return __theApplet!=null; }
  public LauncherApplet _getApplet() { return __theApplet; }

  public void _play() { _getSimulation().play(); }
  public void _pause() { _getSimulation().pause(); }
  public void _reset() { _getSimulation().reset(); }
  public void _initialize() { _getSimulation().initialize(); }
  public boolean _isPlaying() { return _getSimulation().isPlaying(); }
  public boolean _isPaused() { return _getSimulation().isPaused(); }

  /**
   * Pauses, closes the view's windows and frees the model's memory.
   */
  public void _onExit() {
    _pause();
    for (String name : _getSimulation().getWindowsList()) {
      Component window = _getView().getComponent(name);
      if (window instanceof Window) ((Window) window).dispose();
    }
    _freeMemory();
  }
}
