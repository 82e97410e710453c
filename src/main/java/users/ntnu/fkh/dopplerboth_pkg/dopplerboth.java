/*
 * Simulates a point source emitting circular wavefronts while a second point moves along x, for a
 * Doppler display. Model fields hold all state; the inner ODE class copies x, y, every wavefront
 * diameter D[k], xe and t into one solver array, advances them at rates vx, vy, vd[k], vo and 1,
 * then copies them back. After each step, _constraints1 starts pending wavefronts every T seconds,
 * detects when wavefront eid reaches (xe, ye), and pauses when the source leaves the view box.
 * Mouse handlers set the source position and velocity and restart the run, and the _method_for_*
 * methods feed view element properties.
 */
package users.ntnu.fkh.dopplerboth_pkg;

import java.awt.Dimension;
import java.awt.Frame;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Map;
import java.util.Set;

import javax.swing.JOptionPane;

import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.Model;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.utils.HtmlPageInfo;
import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.TranslatorResourceUtil;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.numerics.EJSODE;
import org.opensourcephysics.numerics.ODEInterpolatorEventSolver;
import org.opensourcephysics.numerics.ODESolverInterpolator;
import org.opensourcephysics.numerics.rk.EulerRichardson;
import org.opensourcephysics.tools.ResourceLoader;
import org.opensourcephysics.tools.ToolForData;
import org.opensourcephysics.tools.ToolForDataFull;

/**
 * Model subclass that owns the numerical state and is paired with a generated simulation and view,
 * both created in the constructor.
 */
public class dopplerboth extends Model {
  public dopplerbothSimulation _simulation = null;
  public dopplerbothView       _view = null;
  public dopplerboth           _model = this;

  static {
    ToolForData.setTool(new ToolForDataFull());
    __translatorUtil = new TranslatorResourceUtil("users.ntnu.fkh.dopplerboth_pkg.dopplerboth");
    __htmlPagesMap = new HashMap<String,Set<HtmlPageInfo>> ();
  }
  // -------------------------------------------------------------------------
  // Adds/extends information to explain the pages in the Model
  // -------------------------------------------------------------------------

  static private Map<String,Set<HtmlPageInfo>> __htmlPagesMap;
  /**
   * Registers one help page under pageName, creating the set on first use; if the locale key is
   * unknown, the set is still created but stays empty.
   */
  static public void _addHtmlPageInfo (String pageName, String localeItem, String title, String fileName) {
        Set<HtmlPageInfo> pagesSet = __htmlPagesMap.get(pageName);
        if (pagesSet == null)  __htmlPagesMap.put (pageName, pagesSet=new HashSet<HtmlPageInfo>());
        LocaleItem item = LocaleItem.getLocaleItem (localeItem);
        if (item!=null) pagesSet.add (new HtmlPageInfo (item, title, fileName));
  }
  /**
   * Scans the page's set once, returning an exact locale match at once, else the last
   * default-locale entry seen, else null when the page was never registered or has no default
   * entry.
   */
  static public HtmlPageInfo _getHtmlPageClassInfo (String pageName, LocaleItem locale) {
      Set<HtmlPageInfo> pagesSet = __htmlPagesMap.get(pageName);
      if (pagesSet==null) return null;
      HtmlPageInfo dItem = null;
      for (HtmlPageInfo info : pagesSet) {
          if (info.getLocaleItem().isDefaultItem()) dItem = info;
          if (info.getLocaleItem().equals(locale)) return info;
      }
      return dItem;
  }
  public HtmlPageInfo _getHtmlPageInfo (String pageName, LocaleItem locale) { return _getHtmlPageClassInfo (pageName, locale); }

  static public String _getEjsModel() { return "/users/ntnu/fkh/dopplerboth.ejs"; }
  static public String _getModelDirectory() { return "users/ntnu/fkh/"; }
  static public java.awt.Dimension _getEjsAppletDimension () { return new Dimension (645,402); }
  static public java.util.Set<String> _getEjsResources() {
     java.util.Set<String> resourceSet = new java.util.HashSet<String>();
     resourceSet.add ("/users/ntnu/fkh/_data/ear.gif");
     return resourceSet;
  }
  /**
   * Reads launch flags, applies look and feel, and sets resource and library search paths. It
   * always returns true, so the failure branches in main and getModelPane do not run.
   */
  static public boolean _common_initialization (String[] args) {
      String look = null;
      boolean decoration = true;
      if (args!=null) for (int i=0; i<args.length; i++) {
        // The look-and-feel name is the argument after the flag, so the index is advanced past it.
        if (args[i].equals("-_lookAndFeel"))  look = args[++i];
        else if (args[i].equals("-_decorateWindows"))  decoration=true;
        else if (args[i].equals("-_doNotDecorateWindows"))  decoration=false;
      }
      if (look!=null) OSPRuntime.setLookAndFeel(decoration, look);
      ResourceLoader.addSearchPath (_getModelDirectory());
      boolean libSet = false;
      try {
        if (System.getProperty("osp_ejs")!= null) {
          Simulation.setPathToLibrary("C:/EJS_4.3.5/bin/config/");
          libSet = true;
        }
      }
      catch (Exception e) { libSet = false; }
      // A missing or non-numeric "screen" property throws, which is ignored, leaving the default
      // screen unchanged.
      try { EjsControl.setDefaultScreen (Integer.parseInt (System.getProperty ("screen"))); } catch (Exception exc) { }
      if (!libSet) Simulation.setPathToLibrary("C:/EJS_4.3.5/bin/config/");
      _addHtmlPageInfo ("Intro Page", "_default_", "Intro Page", "./dopplerboth_Intro 1.html");

      return true;
  }

  // Methods that launch this model
  static public void main(String[] args) {
    // On failure, exits the JVM only when not running inside a launcher.
    if (!_common_initialization(args))
      if (OSPRuntime.isLauncherMode()) return; else System.exit(-1);
    new dopplerboth (args);
  }
  /**
   * Builds a model embedded in the given frame and returns its top-level "Frame" component, so the
   * caller hosts the view.
   */
  static public javax.swing.JComponent getModelPane(String[] args, javax.swing.JFrame jf) {
    if (!_common_initialization(args)) return null;
    dopplerboth model = new dopplerboth ("Frame", jf, null, null, args, true );
    return (javax.swing.JComponent)model._getView().getComponent("Frame");
  }
  // Constructors
  public dopplerboth() {
    this(null, null, null, null, null, false);
  }
  public dopplerboth(String[] args) {
    this(null, null, null, null, args, true);
  }
  /**
   * Stores the arguments and applet first, then creates the simulation, which builds the view; the
   * view is fetched back from the simulation and the arguments are processed last.
   */
  public dopplerboth(String _name, Frame _frame, URL _codebase, LauncherApplet _applet, String[] _args, boolean _isApplication) {
    __theArguments = _args;
    __theApplet = _applet;
    NumberFormat nf = NumberFormat.getInstance();
    if (nf instanceof DecimalFormat) ((DecimalFormat) nf).getDecimalFormatSymbols().setDecimalSeparator('.');
    _simulation = new dopplerbothSimulation(this, _name, _frame, _codebase, _isApplication);
    _view = (dopplerbothView) _simulation.getView();
    _simulation.processArguments(_args);
  }
  // Implemented methods from Model
  public String _getClassEjsModel() { return _getEjsModel(); }
  public java.util.Set<String> _getClassEjsResources() { return _getEjsResources(); }
  public String _getClassModelDirectory() { return _getModelDirectory(); }
  public View _getView() { return _view; }
  public Simulation _getSimulation() { return _simulation; }
  /**
   * One model step per display refresh.
   */
  public int _getPreferredStepsPerDisplay() { return 1; }
  //-----------------------------------------------------

  public void _resetModel() {
    // Re-enables all three pages and restores every field to its starting value; the derived
    // values below are recomputed from range in the same order as the field initialisers.
    _isEnabled_initialization1 = true;
    _isEnabled_evolution1 = true;
    _isEnabled_constraints1 = true;
    range = 200.0;
    xmin = -range;
    xmax = range;
    ymin = -range / 2.0;
    ymax = range / 2.0;
    t = 0.0;
    dt = 0.05;
    size = range / 60.0;
    size2 = size / 2.0;
    stroke = 2.0;
    x = xmin+2.0*size;
    y = 0.0;
    vx = 3.0*size;
    vy = 0.0;
    n = 400;
    xs = new double[n];
    for(int i = 0; i < n; i++)
      xs[i] = 0.0;
    ys = new double[n];
    for(int i = 0; i < n; i++)
      ys[i] = 0.0;
    D = new double[n];
    for(int i = 0; i < n; i++)
      D[i] = 0.0;
    // With range 200, size is 200/60 ≈ 3.33, so v0 ≈ 33.3, the wavefront radius growth per time
    // unit.
    v0 = 10.0*size;
    vd = new double[n];
    // vd holds diameter growth, so 2·v0 makes each radius grow at v0.
    for(int i = 0; i < n; i++)
      vd[i] = 2.0*v0;
    vs = 0.0;
    mx = 0.0;
    my = 0.0;
    press = false;
    T = 0.5;
    vo = 0.0;
    l_play = "play";
    l_pause = "pause";
    l_reset = "reset";
    l_init = "initialize";
    label = "play";
    l_step = "step";
    xe = xmax/2.0;
    ye = 0.0;
    sizee = size*2.0;
    eid = 0;
    sound = false;
    ts = 0.0;
    re = 0.0;
    // Created last because its constructor sizes the solver arrays from D, which must already be
    // allocated above.
    _ODEi_evolution1 = new dopplerboth._ODE_evolution1();
  }

  /**
   * Iterates the registry filled by ODE constructors; here that is the single "ODE" entry.
   */
  public void _initializeSolvers() {
    for (EJSODE myODE : _privateOdesList.values()) {
      myODE.initializeSolver();
    }
  }
  /**
   * The initialisation page runs before the solvers, so they take the freshly reset x, y, D and t.
   */
  public void _initializeModel() {
    if (_isEnabled_initialization1)  _initialization1();
    _initializeSolvers();
  }
  /**
   * Only flags a reinitialisation; the solver acts on it at its next step.
   */
  public void _automaticResetSolvers() {
    _ODEi_evolution1.automaticResetSolver();
  }
  public void _resetSolvers() {
    _ODEi_evolution1.resetSolver();
  }
  public void _stepModel() {
    if (_isEnabled_evolution1)  _ODEi_evolution1.step();
  }
  /**
   * Constraints run after each step and are skipped when their page is disabled.
   */
  public void _updateModel() {
    if (_isEnabled_constraints1)  _constraints1();
  }
  /**
   * Drops the arrays and the ODE object, after which stepping would fail until _resetModel
   * rebuilds them.
   */
  public void _freeMemory() {
    xs= null;
    ys= null;
    D= null;
    vd= null;
    _ODEi_evolution1= null;
    System.gc();
  }

    /**
     * Maps ODE page names to their solver wrappers; _ODE_evolution1 adds itself under "ODE".
     */
    protected Hashtable<String,EJSODE> _privateOdesList = new Hashtable<String,EJSODE>();
    public EJSODE _getODE(String name) {
        try { return _privateOdesList.get(name); }
        catch (Exception exc) { return null; }
    }
    public ODEInterpolatorEventSolver _getEventSolver(String name) {
        try { return _privateOdesList.get(name).getEventSolver(); }
        catch (Exception exc) { return null; }
    }
    /**
     * An unknown name makes get return null, and the resulting exception is reported on standard
     * error.
     */
    public void _setSolverClass(String name, Class<?> solverClass) {
        try { _privateOdesList.get(name).setSolverClass(solverClass); }
        catch (Exception exc) { System.err.println("There is no ODE with this name "+name); }
    }

    /**
     * Delegates the keyword-to-class mapping to the ODE and returns its full class name, or null
     * when the name is null, the ODE is unknown or no keyword matches.
     */
    public String _setSolverClass(String name, String solverName) { // Returns the full solver class name
        if (solverName==null) {
            System.err.println("Null solver class name!");
            return null;
        }
        try { return _privateOdesList.get(name).setSolverClass(solverName); }
        catch (Exception exc) { System.err.println("There is no ODE with this name "+name); }
        return null;
    }

  // ------------------------------------
  // Variables
  // ------------------------------------

  public double range = 200.0;
  public double xmin = -range;
  public double xmax = range;
  public double ymin = -range/2.0;
  public double ymax = range/2.0;
  public double t = 0.0;
  public double dt = 0.05;
  /**
   * Marker size, also the basis for speeds, drawing sizes and the hit tolerance in _constraints1.
   */
  public double size = range/60.0;
  public double size2 = size/2.0;
  public double stroke = 2.0;
  /**
   * Source starts two marker sizes inside the left edge, about -193.3.
   */
  public double x = xmin+2.0*size;
  public double y = 0.0;
  /**
   * Default source speed is 10, below v0, so wavefronts stay ahead of the source.
   */
  public double vx = 3.0*size;
  public double vy = 0.0;
  public int n = 400;
  public double[] xs;
  public double[] ys;
  public double[] D;
  public double v0 = 10.0*size;
  public double[] vd;
  public double vs = 0.0;
  public double mx = 0.0;
  public double my = 0.0;
  public boolean press = false;
  /**
   * Seconds between successive wavefront emissions; wavefront i starts once t ≥ i·T.
   */
  public double T = 0.5;
  public double vo = 0.0;
  public String l_play = "play";
  public String l_pause = "pause";
  public String l_reset = "reset";
  public String l_init = "initialize";
  public String label = "play";
  public String l_step = "step";
  public double xe = xmax/2.0;
  public double ye = 0.0;
  public double sizee = size*2.0;
  public int eid = 0;
  public boolean sound = false;
  public double ts = 0.0;
  public double re = 0.0;

  /**
   * Each matching branch toggles one page; an unmatched name only prints a warning. Disabling or
   * enabling "ODE" also forces a solver reinitialisation.
   */
  public void _setPageEnabled (String page, boolean enabled) {
      boolean found = false;
      // The escaped literals are the page names used by the initialisation and constraint pages.
      if ("\u521d\u59cb\u503c".equals(page)) {
          found = true;
          _isEnabled_initialization1 = enabled;
      }
      if ("ODE".equals(page)) {
          found = true;
          _isEnabled_evolution1 = enabled;
          _automaticResetSolvers();
      }
      if ("\u95dc\u4fc2\u5f0f".equals(page)) {
          found = true;
          _isEnabled_constraints1 = enabled;
      }

      if (!found) System.out.println("_setPageEnabled() warning. Page not found: "+page);
  }
  // ------------------------------------
  // Initialization
  // ------------------------------------

  private boolean _isEnabled_initialization1 = true;
  /**
   * Sets vd to zero so no wavefront grows until _constraints1 starts it, and places every emission
   * point at the current source position.
   */
  public void _initialization1() {
    for (int i = 0; i<n;i++){
    D[i] = 0.0;
    xs[i] = x;
    ys[i] = y;
    vd[i] = 0.0;
    }
    eid = 0;
    sound = false;

    t = 0.0;
  }

  // ------------------------------------
  // Evolution definitions
  // ------------------------------------

  private boolean _isEnabled_evolution1 = true;
  private _ODE_evolution1 _ODEi_evolution1;

  /**
   * Wraps the equations for the solver. The state layout is x, y, D[0..n-1], xe, t, so its length
   * is n+4. It detects model-side edits by comparing fields with the last pushed state.
   */
  private class _ODE_evolution1 implements EJSODE {
    private ODESolverInterpolator __solver = null;
    private ODEInterpolatorEventSolver __eventSolver = null;
    private Class<?> __solverClass = null;
    private double[] __state = null;
    private boolean __ignoreErrors = false;
    private boolean __mustInitialize = true;
    private boolean __isEnabled = true;
    private boolean __mustUserReinitialize = false;
    private boolean __mustReinitialize = true;
    private double[] _D;

    /**
     * Uses Euler-Richardson by default and registers itself so the model's solver methods can find
     * it by "ODE".
     */
    _ODE_evolution1() {
      /* Default solver */
      __solverClass = EulerRichardson.class;
      __instantiateSolver();
      _privateOdesList.put("ODE",this);
    }

    public ODEInterpolatorEventSolver getEventSolver() { return __eventSolver; }
    public void setSolverClass(Class<?> solverClass) {
      __solverClass = solverClass;
      __instantiateSolver();
    }
    /**
     * Picks a class from keywords in the lowercased name, checked in the order shown; for example
     * "Fehlberg 7-8" contains "fehl" and "7", giving rk.Fehlberg78, while "Dopri853" gives
     * rk.Dopri853.
     */
    public String setSolverClass(String newClassName) {
      String preName = "org.opensourcephysics.numerics."; // Common prefix
      String className = newClassName.trim().toLowerCase();
      String sClass;
      if (className.indexOf("euler")>=0) {
        if (className.indexOf("rich")>=0) sClass = preName+"rk.EulerRichardson";
        else sClass = preName+"rk.Euler";
      } else if (className.indexOf("verlet")>=0)
          sClass = preName+"symplectic.VelocityVerlet";
        else if (className.indexOf("runge")>=0)
          sClass = preName+"rk.RK4";
        else if (className.indexOf("rk4")>=0)
          sClass = preName+"rk.RK4";
        else if (className.indexOf("boga")>=0)
          sClass = preName+"rk.BogackiShampine23";
        else if (className.indexOf("cash")>=0)
          sClass = preName+"rk.CashKarp45";
        else if (className.indexOf("fehl")>=0)
          if (className.indexOf("7")>=0)
            sClass = preName+"rk.Fehlberg78";
          else
            sClass = preName+"rk.Fehlberg8";
        else if (className.indexOf("dorm")>=0 || className.indexOf("dopri")>=0)
            if (className.indexOf("8")>=0)
              sClass = preName+"rk.Dopri853";
            else
              sClass = preName+"rk.Dopri5";
          else if (className.indexOf("radau")>=0)
              sClass = preName+"rk.Radau5";
            else if (className.indexOf("qss")>=0)
                sClass = preName+"qss.Qss3";
              else {
                System.err.println("There is no solver with this name "+className);
                return null;
            }
      try { setSolverClass(Class.forName(sClass)); }
      catch (Exception exc) { exc.printStackTrace(); }
      return sClass;
    }

    /**
     * Allocates state sized to the current D, then builds the solver by reflection through its
     * one-argument ODE constructor; the new solver must be initialised before stepping.
     */
    private void __instantiateSolver() {
      // 3 + D.length + 1 slots, for x, y, D, xe and t.
      __state = new double[3+D.length+1];
      _D = new double[D.length];
      __pushState();
      try {
        Class<?>[] paramTypes = {org.opensourcephysics.numerics.ODE.class};
        Object[] params = {this};
        java.lang.reflect.Constructor<?> theConstructor = __solverClass.getDeclaredConstructor(paramTypes);
        __solver = (ODESolverInterpolator) theConstructor.newInstance(params);
      } catch (Exception exc) { exc.printStackTrace(); }
      __eventSolver = new ODEInterpolatorEventSolver(__solver);
      __mustInitialize = true;
    }

    public void setEnabled(boolean enabled) { __isEnabled = enabled; }
    public double getIndependentVariableValue() { return __eventSolver.getIndependentVariableValue(); }
    public double getInternalStepSize() { return __eventSolver.getSolver().getInternalStepSize(); }
    public boolean isAccelerationIndependentOfVelocity() { return false; }

    /**
     * If D was resized since the arrays were built, rebuilds the solver and re-enters once with
     * matching sizes.
     */
    public void initializeSolver() {
      if (__arraysChanged()) {
         __instantiateSolver();
         initializeSolver();
         return;
      }
      // Loads the current fields before initialize so the solver starts from them, using dt as the
      // step.
      __pushState();
      __eventSolver.removeAllEvents();
      __eventSolver.initialize(dt);
      __eventSolver.setBestInterpolation(false);
      __eventSolver.setMaximumInternalSteps(10000);
      __eventSolver.setEstimateFirstStep(false);
      __eventSolver.setEnableExceptions(false);

      __mustReinitialize = true;
      __mustInitialize = false;
    }

    /**
     * Copies fields into the state array, setting __mustReinitialize whenever a value differs from
     * what the solver last held, such as after a drag moves the source.
     */
    private void __pushState() { // prepare new state
      int index = 0;
      if (__state[index]!=x) __mustReinitialize = true;
      __state[index++] = x;
      if (__state[index]!=y) __mustReinitialize = true;
      __state[index++] = y;
      // The element-wise comparison of D is skipped once a change is already known; the copy below
      // still runs.
      if (!__mustReinitialize) {
        int ind = index;
        for(int k=0; k<D.length; k++) {
          if (__state[ind++]!=D[k]) {
            __mustReinitialize = true;
            break;
          }
        }
      }
      System.arraycopy (D, 0, __state, index, D.length);
      index += D.length;
      if (__state[index]!=xe) __mustReinitialize = true;
      __state[index++] = xe;
      if (__state[index]!=t) __mustReinitialize = true;
      __state[index++] = t;
    }

    /**
     * Only the length of D is checked, since _D is sized to match it at each rebuild.
     */
    private boolean __arraysChanged() {
     if (D.length!=_D.length) return true;
      return false;
    }

    /**
     * A user-requested reset takes precedence over the automatic one in the next step.
     */
    public void resetSolver() { __mustUserReinitialize = true; }
    public void automaticResetSolver() { __mustReinitialize = true; }
    /**
     * Choosing Yes suppresses all later error dialogs, and Cancel pauses the run; every answer
     * forces a reinitialisation.
     */
    private void __errorAction() {
      if (__ignoreErrors) return;
      System.err.println(__eventSolver.getErrorMessage());
      int choice = JOptionPane.showConfirmDialog (_view.getComponent(_simulation.getMainWindow()),
                      Simulation.getEjsString("ODEError.Continue"),
                      Simulation.getEjsString("Error"), 
                      JOptionPane.YES_NO_CANCEL_OPTION);
      if (choice==JOptionPane.YES_OPTION) __ignoreErrors = true;
      else if (choice==JOptionPane.CANCEL_OPTION) _pause();
      __mustReinitialize = true;
    }

    public double step() { return __privateStep (false); }
    public double solverStep() { return __privateStep (true); }

    /**
     * Applies pending setup, pushes the model fields, reinitialises if needed, advances by dt (or
     * the maximum step), and writes the results back into the fields. It returns 0 when disabled.
     */
    private double __privateStep(boolean maxStep) {
      if (!__isEnabled) return 0.0;
      // Runs when a solver was just created and initializeSolver has not run since.
      if (__mustInitialize) initializeSolver();
      if (__arraysChanged()) {
        __instantiateSolver();
        initializeSolver();
      }
      __eventSolver.setStepSize(dt);
      __eventSolver.setInternalStepSize(dt);
      __eventSolver.setMaximumInternalSteps(10000);
      // Push must follow the step-size settings and precede reinitialisation, so the solver
      // restarts from the current field values.
      __pushState();

      if (__mustUserReinitialize) {
        __eventSolver.userReinitialize();
        __mustUserReinitialize = false;
        __mustReinitialize = false;
        if (__eventSolver.getErrorCode()!=0) __errorAction();
      } else if (__mustReinitialize) {
        __eventSolver.reinitialize();
        __mustReinitialize = false;
        if (__eventSolver.getErrorCode()!=0) __errorAction();
      }
      // The solver updates __state in place, which is then unpacked in the same order it was
      // packed.
      double time;
      if (maxStep) time = __eventSolver.maxStep();
      else time = __eventSolver.step();
      int index = 0;
      x = __state[index++];
      y = __state[index++];
      System.arraycopy (__state, index, D, 0, D.length);
      index += D.length;
      xe = __state[index++];
      t = __state[index++];
      if (__eventSolver.getErrorCode()!=0) __errorAction();
      return time;
    }

    public double[] getState( ) { return __state; }

    /**
     * Rates come from the model fields, not from the state argument, so they are constant within a
     * step. The loop ends at the last slot, overwriting the zero set first with the time rate of
     * 1.
     */
    public void getRate(double[] state, double[] rate) { // rate from state (uses ALL parameters)
      rate[rate.length-1] = 0.0;
      int index = 0;
      rate[index++] = vx;
      rate[index++] = vy;
      for(int k=0; k<_D.length; k++)
        rate[index++] = vd[k];
      rate[index++] = vo;
      rate[index++] = 1.0; // Because d(state)/dt = 1.0
    }
  }

  // ------------------------------------
  // Internal Constraints definitions
  // ------------------------------------

  private boolean _isEnabled_constraints1 = true;
  /**
   * Runs only while playing. Each call starts due wavefronts, tests whether wavefront eid has
   * reached (xe, ye), ends the sound flag after T/10, and pauses once the source leaves the view
   * box.
   */
  public void _constraints1() {
    if(_isPlaying()) {
      {
      for(int i = 0; i < n; i++) {
        // A zero vd marks a wavefront not yet started. With T = 0.5, wavefront 3 starts at the
        // first step where t ≥ 1.5 and is anchored at the source's position then.
        if(vd[i]==0.0 && t>=i*T) {
          vd[i] = 2.0*v0;
          xs[i] = x;
          ys[i] = y;
        }
        // Hit when the distance from (xe, ye) to the emission point of wavefront eid is within
        // size of that front's radius D/2; it is tested only when the source is slower than v0.
        // eid stops at n-1.
        if(vs<v0 && Math.abs((re=distance(xe-xs[eid], ye-ys[eid]))-D[eid]/2.0)<size) {
          sound = true;
          ts = t;
          if(eid<n-1) {
            eid++;
          }
        }
        // The flag stays on for T/10 = 0.05 after the hit, one default step.
        if(sound) {
          if(t>ts+T/10.0)
            sound = false;
        }
      }
      // Bounds are ±200 in x and ±100 in y with the default range.
      if(x>xmax || x<xmin || y>ymax || y<ymin) {
        playpause();
        sound = false;
        }
      }
    } // end of constraints section

  }

  // ------------------------------------
  // Custom Methods
  // ------------------------------------

  public void zh_tw() {
      l_play = "\u64ad\u653e";    // Chinese
      l_init = "\u521d\u59cb\u5316";
      l_reset = "\u91cd\u8a2d";
      l_pause = "\u66ab\u505c";
      l_step = "\u524d\u9032\u4e00\u683c";
      label = l_play;
  }

  /**
   * Switches the labels when given "zh_tw", then reinitialises in either case.
   */
  public void locale(String l){
    if (l.equals("zh_tw")) zh_tw();
    _initialize();
  }

  /**
   * label holds either the l_play or l_pause value, so this test shows which one the button
   * displays; showing pause means the run is playing.
   */
  public void playpause(){            // toggles play/pause and the button label
    if (label==l_play){                     // play to pause
      label = l_pause;
      _play();
    }
    else
    {
      label = l_play;                   // pause to play
      _pause();
    }
  }

  /**
   * Euclidean length of the vector (x, y).
   */
  public double distance(double x, double y) {
    return Math.sqrt(x*x+y*y);
  }


  // ------------------------------------
  // Methods for interface elements
  // ------------------------------------

  public boolean _method_for_SliderVw_enabled() {
    return _isPaused();
  }

  /**
   * Default upper limit equals v0, so slider speeds stay at most the wave speed.
   */
  public double _method_for_SliderV_maximum() {
    return 10.0*size;
  }

  public boolean _method_for_SliderV_enabled() {
    return _isPaused();
  }

  public double _method_for_sliderVo_minimum() {
    return -10.0*size;
  }

  public double _method_for_sliderVo_maximum() {
    return 10.0*size;
  }

  public void _method_for_reset_action() {
    _reset();
  }

  public void _method_for_playpause_action() {
    playpause();
  }

  /**
   * The first drag event (press false) moves the source to the mouse and pauses a running
   * simulation. Later events set velocity as the vector from source to mouse; for example, the
   * mouse 30 right and 40 up gives vx 30, vy 40.
   */
  public void _method_for_DrawingPanel_dragaction() {
    if (press) {
      vx = mx-x;
      vy = my-y;
    }
    else{
      x = mx;
      y = my;
      press = true;
      if(_isPlaying())
        playpause();
    }
  }

  /**
   * On release while paused, reinitialises wavefronts and time, then starts playing with the
   * dragged velocity.
   */
  public void _method_for_DrawingPanel_action() {
    if (_isPaused()) {
      press = false;
      _initialize();
      // With vx 30 and vy 40, vs is 50, above v0 ≈ 33.3, so no hits are detected and Particle2 is
      // hidden.
      vs = Math.sqrt(vx*vx+vy*vy);
      playpause();
    }
  }

  /**
   * Shown while dragging or during a run.
   */
  public boolean _method_for_Particle_visible() {
    return press || _isPlaying();
  }

  public double _method_for_ArrowV_sizey() {
    return 0.0;
  }

  public boolean _method_for_ArrowV_visible() {
    return _isPaused() && vx>0.0;
  }

  public boolean _method_for_ParticleSet_visible() {
    return t>0.0;
  }

  public double _method_for_ParticleV_sizex() {
    return 2.0*v0;
  }

  public double _method_for_ParticleV_sizey() {
    return 2.0*v0;
  }

  public boolean _method_for_ParticleV_visible() {
    return _isPaused() && press;
  }

  /**
   * True only when the source is slower than the wavefronts, the same test used for hit detection.
   */
  public boolean _method_for_Image_visible() {
    return v0>vs;
  }

  /**
   * Particle2 draws wavefront eid, centred at its emission point with size equal to its diameter.
   */
  public double _method_for_Particle2_x() {
    return xs[eid];
  }

  public double _method_for_Particle2_y() {
    return ys[eid];
  }

  public double _method_for_Particle2_sizex() {
    return D[eid];
  }

  public double _method_for_Particle2_sizey() {
    return D[eid];
  }

  /**
   * Hidden when the source is at or above wave speed, since eid then never advances.
   */
  public boolean _method_for_Particle2_visible() {
    return vs<v0;
  }

}
