/*
 * Binds the fields of a Doppler simulation model to a Swing window that holds sliders, buttons, a
 * sound checkbox and a 2D drawing panel, and keeps the two sides in step. The constructor links
 * view and model to each other, builds the controls on the event dispatch thread and registers
 * every model variable by name. Values move from the controls into the model through read(String),
 * one named variable at a time. They move from the model back to the controls through
 * propagateValues, which skips any variable that blockVariable has marked. A boolean flag per
 * variable is the state these three methods share, and reset restores every flag along with the
 * fixed control properties.
 */
package users.ntnu.fkh.dopplerboth_pkg;

import java.awt.Component;
import java.awt.Frame;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.displayejs.ControlArrow;
import org.colos.ejs.library.control.displayejs.ControlImage;
import org.colos.ejs.library.control.displayejs.ControlParticle;
import org.colos.ejs.library.control.displayejs.ControlParticleSet;
import org.colos.ejs.library.control.swing.ControlButton;
import org.colos.ejs.library.control.swing.ControlDrawingPanel;
import org.colos.ejs.library.control.swing.ControlFrame;
import org.colos.ejs.library.control.swing.ControlPanel;
import org.colos.ejs.library.control.swing.ControlSlider;
import org.colos.ejs.library.control.swing.ControlSound;
import org.colos.ejs.library.control.swing.JSliderDouble;
import org.opensourcephysics.displayejs.ElementSet;
import org.opensourcephysics.displayejs.InteractiveArrow;
import org.opensourcephysics.displayejs.InteractiveImage;
import org.opensourcephysics.displayejs.InteractiveParticle;
import org.opensourcephysics.drawing2d.DrawingPanel2D;

/**
 * Holds one public field per built control so other code can reach the Swing and drawing objects
 * directly. These fields stay null until createControl has run.
 */
class dopplerbothView extends EjsControl implements View {

 /**
  * Both are set once in the constructor. _model is the simulation's model cast to dopplerboth, and
  * its _view field is pointed back at this object.
  */
 private dopplerbothSimulation _simulation = null;
 private dopplerboth _model = null;

 /**
  * The field named Frame is a Component and is separate from the java.awt.Frame type that the
  * constructor takes as a parameter.
  */
 public Component Frame;
 public JPanel Panel;
 public JSliderDouble SliderVw;
 public JSliderDouble SliderV;
 public JSliderDouble sliderVo;
 public JCheckBox Sound;
 public JPanel Panel2;
 public JButton reset;
 public JButton playpause;
 public DrawingPanel2D DrawingPanel;
 public InteractiveParticle Particle;
 public InteractiveArrow ArrowV;
 public ElementSet ParticleSet;
 public InteractiveParticle ParticleV;
 public InteractiveImage Image;
 public InteractiveParticle Particle2;

 /**
  * One flag per model variable. True lets propagateValues copy the model value into the view.
  * False, set by blockVariable, keeps the view's current value from being overwritten.
  * read(String) and reset set flags back to true, and all of them start true so the first
  * propagation sends every variable.
  */
 private boolean __range_canBeChanged__ = true, __xmin_canBeChanged__ = true, __xmax_canBeChanged__ = true,
	__ymin_canBeChanged__ = true, __ymax_canBeChanged__ = true, __t_canBeChanged__ = true,
	__dt_canBeChanged__ = true, __size_canBeChanged__ = true, __size2_canBeChanged__ = true,
	__stroke_canBeChanged__ = true, __x_canBeChanged__ = true, __y_canBeChanged__ = true,
	__vx_canBeChanged__ = true, __vy_canBeChanged__ = true, __n_canBeChanged__ = true, __xs_canBeChanged__ = true,
	__ys_canBeChanged__ = true, __D_canBeChanged__ = true, __v0_canBeChanged__ = true,
	__vd_canBeChanged__ = true, __vs_canBeChanged__ = true, __mx_canBeChanged__ = true,
	__my_canBeChanged__ = true, __press_canBeChanged__ = true, __T_canBeChanged__ = true,
	__vo_canBeChanged__ = true, __l_play_canBeChanged__ = true, __l_pause_canBeChanged__ = true,
	__l_reset_canBeChanged__ = true, __l_init_canBeChanged__ = true, __label_canBeChanged__ = true,
	__l_step_canBeChanged__ = true, __xe_canBeChanged__ = true, __ye_canBeChanged__ = true,
	__sizee_canBeChanged__ = true, __eid_canBeChanged__ = true, __sound_canBeChanged__ = true,
	__ts_canBeChanged__ = true, __re_canBeChanged__ = true;

 public dopplerbothView (dopplerbothSimulation _simulation, String _name, Frame _frame) {
	super(_simulation,_name,_frame);
	this._simulation = _simulation;
	// The cast assumes the simulation's model is a dopplerboth; any other model type throws
	// ClassCastException here, before anything is built.
	_model = (dopplerboth) _simulation.getModel();
	_model._view = this;
	// These target names match the _model. prefix used in the action and property strings that
	// createControl passes to the elements.
	addTarget("_simulation", _simulation);
	addTarget("_model", _model);
	// The model is reset before initialize and before any control exists, so the first update
	// below works from the model's starting values.
	_model._resetModel();
	initialize ();
	// Simulation updating stays off while the view is built and is switched back on only after the
	// second update call.
	setUpdateSimulation(false);
	// If the jnlp.codebase property is absent, getProperty returns null and new URL(null) throws
	// MalformedURLException. That exception is caught and ignored, so the codebase is simply left
	// unset.
	try { setUserCodebase(new URL(System.getProperty("jnlp.codebase"))); } catch(Exception exc) {}
	update();
	// Swing components must be created on the event dispatch thread. If the constructor already
	// runs there, the controls are built directly. Otherwise invokeAndWait blocks until they are
	// built, so the public fields are filled before the constructor moves on.
	if (SwingUtilities.isEventDispatchThread()) {
		createControl();
	} 
	else {
		// A failure inside createControl or an interrupt is only printed, and the constructor goes
		// on with whatever elements were added.
		try { SwingUtilities.invokeAndWait(new Runnable() { public void run(){ createControl(); } }); }
		catch(InvocationTargetException exc) { exc.printStackTrace(); }
		catch(InterruptedException exc){ exc.printStackTrace(); }
	}
	// Menu entries are added after createControl because they refer to elements that must already
	// exist.
	addElementsMenuEntries ();
	// This second update pushes model values into the controls, which now exist, before updating
	// of the simulation is turned back on.
	update();
	setUpdateSimulation(true);
	// Each model variable gets a listener whose action string is apply with that variable's name.
	// The names must match the ones tested in read(String), propagateValues and blockVariable.
	addListener("range","apply(\"range\")");
	addListener("xmin","apply(\"xmin\")");
	addListener("xmax","apply(\"xmax\")");
	addListener("ymin","apply(\"ymin\")");
	addListener("ymax","apply(\"ymax\")");
	addListener("t","apply(\"t\")");
	addListener("dt","apply(\"dt\")");
	addListener("size","apply(\"size\")");
	addListener("size2","apply(\"size2\")");
	addListener("stroke","apply(\"stroke\")");
	addListener("x","apply(\"x\")");
	addListener("y","apply(\"y\")");
	addListener("vx","apply(\"vx\")");
	addListener("vy","apply(\"vy\")");
	addListener("n","apply(\"n\")");
	addListener("xs","apply(\"xs\")");
	addListener("ys","apply(\"ys\")");
	addListener("D","apply(\"D\")");
	addListener("v0","apply(\"v0\")");
	addListener("vd","apply(\"vd\")");
	addListener("vs","apply(\"vs\")");
	addListener("mx","apply(\"mx\")");
	addListener("my","apply(\"my\")");
	addListener("press","apply(\"press\")");
	addListener("T","apply(\"T\")");
	addListener("vo","apply(\"vo\")");
	addListener("l_play","apply(\"l_play\")");
	addListener("l_pause","apply(\"l_pause\")");
	addListener("l_reset","apply(\"l_reset\")");
	addListener("l_init","apply(\"l_init\")");
	addListener("label","apply(\"label\")");
	addListener("l_step","apply(\"l_step\")");
	addListener("xe","apply(\"xe\")");
	addListener("ye","apply(\"ye\")");
	addListener("sizee","apply(\"sizee\")");
	addListener("eid","apply(\"eid\")");
	addListener("sound","apply(\"sound\")");
	addListener("ts","apply(\"ts\")");
	addListener("re","apply(\"re\")");
}

 /**
  * This form copies nothing; values reach the model one variable at a time through read(String).
  */
 public void read() {}

 /**
  * Copies the view's current value of the one named variable into the matching model field, then
  * sets that variable's flag back to true so propagateValues may send it again. Each name is
  * tested on its own, so a name that matches no branch changes nothing. Scalars are read with
  * getDouble, getInt, getBoolean or getString to match the model field's type.
  */
 public void read(String _name) {
	if ("range".equals(_name)) {
		_model.range = getDouble("range");
		__range_canBeChanged__ = true;
	}
	if ("xmin".equals(_name)) {
		_model.xmin = getDouble("xmin");
		__xmin_canBeChanged__ = true;
	}
	if ("xmax".equals(_name)) {
		_model.xmax = getDouble("xmax");
		__xmax_canBeChanged__ = true;
	}
	if ("ymin".equals(_name)) {
		_model.ymin = getDouble("ymin");
		__ymin_canBeChanged__ = true;
	}
	if ("ymax".equals(_name)) {
		_model.ymax = getDouble("ymax");
		__ymax_canBeChanged__ = true;
	}
	if ("t".equals(_name)) {
		_model.t = getDouble("t");
		__t_canBeChanged__ = true;
	}
	if ("dt".equals(_name)) {
		_model.dt = getDouble("dt");
		__dt_canBeChanged__ = true;
	}
	if ("size".equals(_name)) {
		_model.size = getDouble("size");
		__size_canBeChanged__ = true;
	}
	if ("size2".equals(_name)) {
		_model.size2 = getDouble("size2");
		__size2_canBeChanged__ = true;
	}
	if ("stroke".equals(_name)) {
		_model.stroke = getDouble("stroke");
		__stroke_canBeChanged__ = true;
	}
	if ("x".equals(_name)) {
		_model.x = getDouble("x");
		__x_canBeChanged__ = true;
	}
	if ("y".equals(_name)) {
		_model.y = getDouble("y");
		__y_canBeChanged__ = true;
	}
	if ("vx".equals(_name)) {
		_model.vx = getDouble("vx");
		__vx_canBeChanged__ = true;
	}
	if ("vy".equals(_name)) {
		_model.vy = getDouble("vy");
		__vy_canBeChanged__ = true;
	}
	if ("n".equals(_name)) {
		// n is read as an int. It also sets how many elements ParticleSet draws, while xs, ys and
		// D give their positions and sizes.
		_model.n = getInt("n");
		__n_canBeChanged__ = true;
	}
	if ("xs".equals(_name)) {
		// The view's value is cast to double[] and copied element by element into the model's
		// existing array, up to the shorter of the two lengths. For example, with a view array of
		// length 5 and a model xs of length 3, only xs[0] to xs[2] change. With a view array of
		// length 2, xs[2] keeps its old value. The model's array object is never replaced.
		double[] _array = (double[]) getValue("xs").getObject();
		int _n = _array.length;
		if (_n>_model.xs.length) _n = _model.xs.length;
		for (int _i=0; _i<_n; _i++) {
			_model.xs[_i] = _array[_i];
		}
		__xs_canBeChanged__ = true;
	}
	if ("ys".equals(_name)) {
		double[] _array = (double[]) getValue("ys").getObject();
		int _n = _array.length;
		if (_n>_model.ys.length) _n = _model.ys.length;
		for (int _i=0; _i<_n; _i++) {
			_model.ys[_i] = _array[_i];
		}
		__ys_canBeChanged__ = true;
	}
	if ("D".equals(_name)) {
		double[] _array = (double[]) getValue("D").getObject();
		int _n = _array.length;
		if (_n>_model.D.length) _n = _model.D.length;
		for (int _i=0; _i<_n; _i++) {
			_model.D[_i] = _array[_i];
		}
		__D_canBeChanged__ = true;
	}
	if ("v0".equals(_name)) {
		_model.v0 = getDouble("v0");
		__v0_canBeChanged__ = true;
	}
	if ("vd".equals(_name)) {
		double[] _array = (double[]) getValue("vd").getObject();
		int _n = _array.length;
		if (_n>_model.vd.length) _n = _model.vd.length;
		for (int _i=0; _i<_n; _i++) {
			_model.vd[_i] = _array[_i];
		}
		__vd_canBeChanged__ = true;
	}
	if ("vs".equals(_name)) {
		_model.vs = getDouble("vs");
		__vs_canBeChanged__ = true;
	}
	if ("mx".equals(_name)) {
		_model.mx = getDouble("mx");
		__mx_canBeChanged__ = true;
	}
	if ("my".equals(_name)) {
		_model.my = getDouble("my");
		__my_canBeChanged__ = true;
	}
	if ("press".equals(_name)) {
		// press is a boolean, read with getBoolean.
		_model.press = getBoolean("press");
		__press_canBeChanged__ = true;
	}
	if ("T".equals(_name)) {
		_model.T = getDouble("T");
		__T_canBeChanged__ = true;
	}
	if ("vo".equals(_name)) {
		_model.vo = getDouble("vo");
		__vo_canBeChanged__ = true;
	}
	if ("l_play".equals(_name)) {
		// These strings are button labels: reset shows l_reset and playpause shows label, through
		// the %...% text properties in createControl.
		_model.l_play = getString("l_play");
		__l_play_canBeChanged__ = true;
	}
	if ("l_pause".equals(_name)) {
		_model.l_pause = getString("l_pause");
		__l_pause_canBeChanged__ = true;
	}
	if ("l_reset".equals(_name)) {
		_model.l_reset = getString("l_reset");
		__l_reset_canBeChanged__ = true;
	}
	if ("l_init".equals(_name)) {
		_model.l_init = getString("l_init");
		__l_init_canBeChanged__ = true;
	}
	if ("label".equals(_name)) {
		_model.label = getString("label");
		__label_canBeChanged__ = true;
	}
	if ("l_step".equals(_name)) {
		_model.l_step = getString("l_step");
		__l_step_canBeChanged__ = true;
	}
	if ("xe".equals(_name)) {
		_model.xe = getDouble("xe");
		__xe_canBeChanged__ = true;
	}
	if ("ye".equals(_name)) {
		_model.ye = getDouble("ye");
		__ye_canBeChanged__ = true;
	}
	if ("sizee".equals(_name)) {
		_model.sizee = getDouble("sizee");
		__sizee_canBeChanged__ = true;
	}
	if ("eid".equals(_name)) {
		_model.eid = getInt("eid");
		__eid_canBeChanged__ = true;
	}
	if ("sound".equals(_name)) {
		_model.sound = getBoolean("sound");
		__sound_canBeChanged__ = true;
	}
	if ("ts".equals(_name)) {
		_model.ts = getDouble("ts");
		__ts_canBeChanged__ = true;
	}
	if ("re".equals(_name)) {
		_model.re = getDouble("re");
		__re_canBeChanged__ = true;
	}
}

 /**
  * Sends model values into the view for every variable whose flag is true; a variable blocked by
  * blockVariable keeps the value the view already holds.
  */
 public void propagateValues() {
	// _isPlaying and _isPaused have no flags and are sent on every call. The reset button's
	// enabled property is bound to _isPaused, so it is only enabled while the simulation is
	// paused.
	setValue("_isPlaying",_simulation.isPlaying());
	setValue("_isPaused",_simulation.isPaused());
	if (__range_canBeChanged__) {
		setValue("range",_model.range);
	}
	if (__xmin_canBeChanged__) {
		setValue("xmin",_model.xmin);
	}
	if (__xmax_canBeChanged__) {
		setValue("xmax",_model.xmax);
	}
	if (__ymin_canBeChanged__) {
		setValue("ymin",_model.ymin);
	}
	if (__ymax_canBeChanged__) {
		setValue("ymax",_model.ymax);
	}
	if (__t_canBeChanged__) {
		setValue("t",_model.t);
	}
	if (__dt_canBeChanged__) {
		setValue("dt",_model.dt);
	}
	if (__size_canBeChanged__) {
		setValue("size",_model.size);
	}
	if (__size2_canBeChanged__) {
		setValue("size2",_model.size2);
	}
	if (__stroke_canBeChanged__) {
		setValue("stroke",_model.stroke);
	}
	if (__x_canBeChanged__) {
		setValue("x",_model.x);
	}
	if (__y_canBeChanged__) {
		setValue("y",_model.y);
	}
	if (__vx_canBeChanged__) {
		setValue("vx",_model.vx);
	}
	if (__vy_canBeChanged__) {
		setValue("vy",_model.vy);
	}
	if (__n_canBeChanged__) {
		setValue("n",_model.n);
	}
	if (__xs_canBeChanged__) {
		// For the array variables, the model's own array objects are passed to the view.
		setValue("xs",_model.xs);
	}
	if (__ys_canBeChanged__) {
		setValue("ys",_model.ys);
	}
	if (__D_canBeChanged__) {
		setValue("D",_model.D);
	}
	if (__v0_canBeChanged__) {
		setValue("v0",_model.v0);
	}
	if (__vd_canBeChanged__) {
		setValue("vd",_model.vd);
	}
	if (__vs_canBeChanged__) {
		setValue("vs",_model.vs);
	}
	if (__mx_canBeChanged__) {
		setValue("mx",_model.mx);
	}
	if (__my_canBeChanged__) {
		setValue("my",_model.my);
	}
	if (__press_canBeChanged__) {
		setValue("press",_model.press);
	}
	if (__T_canBeChanged__) {
		setValue("T",_model.T);
	}
	if (__vo_canBeChanged__) {
		setValue("vo",_model.vo);
	}
	if (__l_play_canBeChanged__) {
		setValue("l_play",_model.l_play);
	}
	if (__l_pause_canBeChanged__) {
		setValue("l_pause",_model.l_pause);
	}
	if (__l_reset_canBeChanged__) {
		setValue("l_reset",_model.l_reset);
	}
	if (__l_init_canBeChanged__) {
		setValue("l_init",_model.l_init);
	}
	if (__label_canBeChanged__) {
		setValue("label",_model.label);
	}
	if (__l_step_canBeChanged__) {
		setValue("l_step",_model.l_step);
	}
	if (__xe_canBeChanged__) {
		setValue("xe",_model.xe);
	}
	if (__ye_canBeChanged__) {
		setValue("ye",_model.ye);
	}
	if (__sizee_canBeChanged__) {
		setValue("sizee",_model.sizee);
	}
	if (__eid_canBeChanged__) {
		setValue("eid",_model.eid);
	}
	if (__sound_canBeChanged__) {
		setValue("sound",_model.sound);
	}
	if (__ts_canBeChanged__) {
		setValue("ts",_model.ts);
	}
	if (__re_canBeChanged__) {
		setValue("re",_model.re);
	}
}

/**
 * Clears the named variable's flag so propagateValues stops overwriting it. It stays blocked until
 * read(String) is called with the same name or reset runs. A name that matches no branch changes
 * nothing.
 */
public void blockVariable (String _name) {
	if ("range".equals(_name)) {
		__range_canBeChanged__ = false;
	}
	if ("xmin".equals(_name)) {
		__xmin_canBeChanged__ = false;
	}
	if ("xmax".equals(_name)) {
		__xmax_canBeChanged__ = false;
	}
	if ("ymin".equals(_name)) {
		__ymin_canBeChanged__ = false;
	}
	if ("ymax".equals(_name)) {
		__ymax_canBeChanged__ = false;
	}
	if ("t".equals(_name)) {
		__t_canBeChanged__ = false;
	}
	if ("dt".equals(_name)) {
		__dt_canBeChanged__ = false;
	}
	if ("size".equals(_name)) {
		__size_canBeChanged__ = false;
	}
	if ("size2".equals(_name)) {
		__size2_canBeChanged__ = false;
	}
	if ("stroke".equals(_name)) {
		__stroke_canBeChanged__ = false;
	}
	if ("x".equals(_name)) {
		__x_canBeChanged__ = false;
	}
	if ("y".equals(_name)) {
		__y_canBeChanged__ = false;
	}
	if ("vx".equals(_name)) {
		__vx_canBeChanged__ = false;
	}
	if ("vy".equals(_name)) {
		__vy_canBeChanged__ = false;
	}
	if ("n".equals(_name)) {
		__n_canBeChanged__ = false;
	}
	if ("xs".equals(_name)) {
		__xs_canBeChanged__ = false;
	}
	if ("ys".equals(_name)) {
		__ys_canBeChanged__ = false;
	}
	if ("D".equals(_name)) {
		__D_canBeChanged__ = false;
	}
	if ("v0".equals(_name)) {
		__v0_canBeChanged__ = false;
	}
	if ("vd".equals(_name)) {
		__vd_canBeChanged__ = false;
	}
	if ("vs".equals(_name)) {
		__vs_canBeChanged__ = false;
	}
	if ("mx".equals(_name)) {
		__mx_canBeChanged__ = false;
	}
	if ("my".equals(_name)) {
		__my_canBeChanged__ = false;
	}
	if ("press".equals(_name)) {
		__press_canBeChanged__ = false;
	}
	if ("T".equals(_name)) {
		__T_canBeChanged__ = false;
	}
	if ("vo".equals(_name)) {
		__vo_canBeChanged__ = false;
	}
	if ("l_play".equals(_name)) {
		__l_play_canBeChanged__ = false;
	}
	if ("l_pause".equals(_name)) {
		__l_pause_canBeChanged__ = false;
	}
	if ("l_reset".equals(_name)) {
		__l_reset_canBeChanged__ = false;
	}
	if ("l_init".equals(_name)) {
		__l_init_canBeChanged__ = false;
	}
	if ("label".equals(_name)) {
		__label_canBeChanged__ = false;
	}
	if ("l_step".equals(_name)) {
		__l_step_canBeChanged__ = false;
	}
	if ("xe".equals(_name)) {
		__xe_canBeChanged__ = false;
	}
	if ("ye".equals(_name)) {
		__ye_canBeChanged__ = false;
	}
	if ("sizee".equals(_name)) {
		__sizee_canBeChanged__ = false;
	}
	if ("eid".equals(_name)) {
		__eid_canBeChanged__ = false;
	}
	if ("sound".equals(_name)) {
		__sound_canBeChanged__ = false;
	}
	if ("ts".equals(_name)) {
		__ts_canBeChanged__ = false;
	}
	if ("re".equals(_name)) {
		__re_canBeChanged__ = false;
	}
}

 /**
  * Builds every element with addElement, which registers it under its name and returns it for
  * chained setProperty calls. getObject then gives the Swing or drawing object that is stored in
  * the public field. A plain variable name as a property value, such as "v0", ties the element to
  * that model variable. Strings wrapped in percent signs instead name a _model method. Each parent
  * element is added here before the children that name it as their parent.
  */
 private void createControl () {
// A hidden 100 by 100 frame with waitForReset set, created before the visible window; no field
// keeps a reference to it.
addElement( new ControlFrame(), "_TOP_SECRET_")
	.setProperty("waitForReset","true")
	.setProperty("visible","false")
	.setProperty("background","green")
	.setProperty("size","100,100")
;
// Closing this window exits the program and runs _model._onExit(). The title and size go through
// translateString with the given defaults, so a translation can replace them.
Frame = (Component) addElement( new ControlFrame(), "Frame")
	.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
	.setProperty("exit","true")
	.setProperty("onExit","_model._onExit()")
	.setProperty("waitForReset","true")
	.setProperty("title",_simulation.translateString("View.Frame.title","Frame"))
	.setProperty("layout","border")
	.setProperty("visible","true")
	.setProperty("location","2,14")
	.setProperty("size",_simulation.translateString("View.Frame.size","\"645,377\""))
	.getObject()
;
// The bottom strip, laid out horizontally, holds the three sliders, the sound checkbox and Panel2.
Panel = (JPanel) addElement(new ControlPanel(), "Panel")
	.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
	.setProperty("position","south")
	.setProperty("parent","Frame")
	.setProperty("layout","hbox")
	.getObject();
// This slider edits v0, not a variable named Vw, over 0.1 to 2.0 in 20 ticks. Whether it is
// enabled comes from a model method.
SliderVw = (JSliderDouble) addElement( new ControlSlider(), "SliderVw")
	.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
	.setProperty("parent","Panel")
	.setProperty("variable","v0")
	.setProperty("minimum","0.1")
	.setProperty("maximum","2.0")
	.setProperty("format",_simulation.translateString("View.SliderVw.format","\"Vw=0.0\""))
	.setProperty("ticks","20")
	.setProperty("closest","true")
	.setProperty("enabled","%_model._method_for_SliderVw_enabled()%")
	.getObject();
// Edits vx, starting at 10.0. Its upper limit and whether it is enabled come from model methods,
// so the range can follow the model's state.
SliderV = (JSliderDouble) addElement( new ControlSlider(), "SliderV")
	.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
	.setProperty("parent","Panel")
	.setProperty("variable","vx")
	.setProperty("value","10.0")
	.setProperty("minimum","0")
	.setProperty("maximum","%_model._method_for_SliderV_maximum()%")
	.setProperty("format",_simulation.translateString("View.SliderV.format","\"Vs=0.00\""))
	.setProperty("ticks","11")
	.setProperty("closest","true")
	.setProperty("enabled","%_model._method_for_SliderV_enabled()%")
	.getObject();
// Edits vo; both limits come from model methods rather than fixed numbers.
sliderVo = (JSliderDouble) addElement( new ControlSlider(), "sliderVo")
	.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
	.setProperty("parent","Panel")
	.setProperty("variable","vo")
	.setProperty("minimum","%_model._method_for_sliderVo_minimum()%")
	.setProperty("maximum","%_model._method_for_sliderVo_maximum()%")
	.setProperty("format",_simulation.translateString("View.sliderVo.format","\"vo=0.00\""))
	.setProperty("ticks","21")
	.setProperty("closest","true")
	.getObject();
// Tied to the sound variable, with the given audio file and label.
Sound = (JCheckBox) addElement( new ControlSound(), "Sound")
	.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
	.setProperty("position","center")
	.setProperty("parent","Panel")
	.setProperty("variable","sound")
	.setProperty("audiofile",_simulation.translateString("View.Sound.audiofile","\"./_data/bounce.wav\""))
	.setProperty("text",_simulation.translateString("View.Sound.text","Sound"))
	.getObject();
// A single-column grid that stacks the reset button above the play/pause button.
Panel2 = (JPanel) addElement(new ControlPanel(), "Panel2")
	.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
	.setProperty("parent","Panel")
	.setProperty("layout","grid:0,1,0,0")
	.getObject();
// The button runs the model's reset action and is only enabled while _isPaused is true.
reset = (JButton) addElement( new ControlButton(), "reset")
	.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
	.setProperty("parent","Panel2")
	.setProperty("text",_simulation.translateString("View.reset.text","%l_reset%"))
	.setProperty("enabled","_isPaused")
	.setProperty("action","_model._method_for_reset_action()")
	.getObject();
// Always enabled; its text follows the model's label string, so the model can switch the caption
// between play and pause.
playpause = (JButton) addElement( new ControlButton(), "playpause")
	.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
	.setProperty("parent","Panel2")
	.setProperty("text",_simulation.translateString("View.playpause.text","%label%"))
	.setProperty("enabled","true")
	.setProperty("action","_model._method_for_playpause_action()")
	.getObject();
// The drawing scale is fixed to xmin..xmax and ymin..ymax with square units instead of
// autoscaling. The mouse position is written to mx and my, and dragging or clicking calls model
// methods.
DrawingPanel = (DrawingPanel2D) addElement( new ControlDrawingPanel(), "DrawingPanel")
	.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
	.setProperty("position","center")
	.setProperty("parent","Frame")
	.setProperty("autoscaleX","false")
	.setProperty("autoscaleY","false")
	.setProperty("minimumX","xmin")
	.setProperty("maximumX","xmax")
	.setProperty("minimumY","ymin")
	.setProperty("maximumY","ymax")
	.setProperty("square","true")
	.setProperty("x","mx")
	.setProperty("y","my")
	.setProperty("dragaction","_model._method_for_DrawingPanel_dragaction()")
	.setProperty("action","_model._method_for_DrawingPanel_action()")
	.getObject();
// A marker at (x, y) with size size2. Whether it is shown comes from the model, and it does not
// react to the mouse.
Particle = (InteractiveParticle) addElement( new ControlParticle(), "Particle")
	.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
	.setProperty("parent","DrawingPanel")
	.setProperty("x","x")
	.setProperty("y","y")
	.setProperty("sizex","size2")
	.setProperty("sizey","size2")
	.setProperty("visible","%_model._method_for_Particle_visible()%")
	.setProperty("enabled","false")
	.getObject();
// A red arrow that starts at (x, y). Its horizontal length is vx and its vertical length comes
// from a model method.
ArrowV = (InteractiveArrow) addElement( new ControlArrow(), "ArrowV")
	.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
	.setProperty("parent","DrawingPanel")
	.setProperty("x","x")
	.setProperty("y","y")
	.setProperty("sizex","vx")
	.setProperty("sizey","%_model._method_for_ArrowV_sizey()%")
	.setProperty("visible","%_model._method_for_ArrowV_visible()%")
	.setProperty("enabled","true")
	.setProperty("color","red")
	.setProperty("secondaryColor","red")
	.getObject();
// Draws n elements, element i at (xs[i], ys[i]) with size D[i]. The main colour is null and the
// secondary colour is blue.
ParticleSet = (ElementSet) addElement( new ControlParticleSet(), "ParticleSet")
	.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
	.setProperty("parent","DrawingPanel")
	.setProperty("elementnumber","n")
	.setProperty("x","xs")
	.setProperty("y","ys")
	.setProperty("sizex","D")
	.setProperty("sizey","D")
	.setProperty("visible","%_model._method_for_ParticleSet_visible()%")
	.setProperty("enabled","false")
	.setProperty("secondaryColor","blue")
	.setProperty("color","null")
	.getObject();
// Shares its position with Particle, but its size and visibility come from model methods.
ParticleV = (InteractiveParticle) addElement( new ControlParticle(), "ParticleV")
	.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
	.setProperty("parent","DrawingPanel")
	.setProperty("x","x")
	.setProperty("y","y")
	.setProperty("sizex","%_model._method_for_ParticleV_sizex()%")
	.setProperty("sizey","%_model._method_for_ParticleV_sizey()%")
	.setProperty("visible","%_model._method_for_ParticleV_visible()%")
	.setProperty("enabled","false")
	.setProperty("secondaryColor","blue")
	.setProperty("color","null")
	.getObject();
// An image at (xe, ye), sized by sizee, with the given image file.
Image = (InteractiveImage) addElement( new ControlImage(), "Image")
	.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
	.setProperty("parent","DrawingPanel")
	.setProperty("x","xe")
	.setProperty("y","ye")
	.setProperty("trueSize","true")
	.setProperty("sizex","sizee")
	.setProperty("sizey","sizee")
	.setProperty("visible","%_model._method_for_Image_visible()%")
	.setProperty("enabled","true")
	.setProperty("image",_simulation.translateString("View.Image.image","\"./_data/ear.gif\""))
	.getObject();
// Position, size and visibility all come from model methods instead of model variables.
Particle2 = (InteractiveParticle) addElement( new ControlParticle(), "Particle2")
	.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
	.setProperty("parent","DrawingPanel")
	.setProperty("x","%_model._method_for_Particle2_x()%")
	.setProperty("y","%_model._method_for_Particle2_y()%")
	.setProperty("sizex","%_model._method_for_Particle2_sizex()%")
	.setProperty("sizey","%_model._method_for_Particle2_sizey()%")
	.setProperty("visible","%_model._method_for_Particle2_visible()%")
	.setProperty("enabled","false")
	.setProperty("secondaryColor","magenta")
	.setProperty("color","null")
	.getObject();
}

 /**
  * Reapplies only the fixed, literal property values from createControl; properties bound to
  * variables or model methods are left alone. It then unblocks every variable and calls
  * super.reset last.
  */
 public void reset() {
getElement("Frame").setProperty("title",_simulation.translateString("View.Frame.title","Frame")).setProperty("visible","true");
getElement("Panel");
// The slider limits and SliderV's starting value of 10.0 are set again as constants; ranges taken
// from model methods are not touched here.
getElement("SliderVw").setProperty("minimum","0.1").setProperty("maximum","2.0").setProperty("format",_simulation.translateString("View.SliderVw.format","\"Vw=0.0\"")).setProperty("ticks","20").setProperty("closest","true");
getElement("SliderV").setProperty("value","10.0").setProperty("minimum","0").setProperty("format",_simulation.translateString("View.SliderV.format","\"Vs=0.00\"")).setProperty("ticks","11").setProperty("closest","true");
getElement("sliderVo").setProperty("format",_simulation.translateString("View.sliderVo.format","\"vo=0.00\"")).setProperty("ticks","21").setProperty("closest","true");
getElement("Sound").setProperty("audiofile",_simulation.translateString("View.Sound.audiofile","\"./_data/bounce.wav\"")).setProperty("text",_simulation.translateString("View.Sound.text","Sound"));
getElement("Panel2");
getElement("reset");
// The reset button's enabled property is not set here because it stays bound to _isPaused.
getElement("playpause").setProperty("enabled","true");
getElement("DrawingPanel").setProperty("autoscaleX","false").setProperty("autoscaleY","false").setProperty("square","true");
getElement("Particle").setProperty("enabled","false");
getElement("ArrowV").setProperty("enabled","true").setProperty("color","red").setProperty("secondaryColor","red");
getElement("ParticleSet").setProperty("enabled","false").setProperty("secondaryColor","blue").setProperty("color","null");
getElement("ParticleV").setProperty("enabled","false").setProperty("secondaryColor","blue").setProperty("color","null");
getElement("Image").setProperty("trueSize","true").setProperty("enabled","true").setProperty("image",_simulation.translateString("View.Image.image","\"./_data/ear.gif\""));
getElement("Particle2").setProperty("enabled","false").setProperty("secondaryColor","magenta").setProperty("color","null");
// Every flag is set back to true, so later propagation sends all model values again, including any
// that were blocked.
__range_canBeChanged__ = true;
__xmin_canBeChanged__ = true;
__xmax_canBeChanged__ = true;
__ymin_canBeChanged__ = true;
__ymax_canBeChanged__ = true;
__t_canBeChanged__ = true;
__dt_canBeChanged__ = true;
__size_canBeChanged__ = true;
__size2_canBeChanged__ = true;
__stroke_canBeChanged__ = true;
__x_canBeChanged__ = true;
__y_canBeChanged__ = true;
__vx_canBeChanged__ = true;
__vy_canBeChanged__ = true;
__n_canBeChanged__ = true;
__xs_canBeChanged__ = true;
__ys_canBeChanged__ = true;
__D_canBeChanged__ = true;
__v0_canBeChanged__ = true;
__vd_canBeChanged__ = true;
__vs_canBeChanged__ = true;
__mx_canBeChanged__ = true;
__my_canBeChanged__ = true;
__press_canBeChanged__ = true;
__T_canBeChanged__ = true;
__vo_canBeChanged__ = true;
__l_play_canBeChanged__ = true;
__l_pause_canBeChanged__ = true;
__l_reset_canBeChanged__ = true;
__l_init_canBeChanged__ = true;
__label_canBeChanged__ = true;
__l_step_canBeChanged__ = true;
__xe_canBeChanged__ = true;
__ye_canBeChanged__ = true;
__sizee_canBeChanged__ = true;
__eid_canBeChanged__ = true;
__sound_canBeChanged__ = true;
__ts_canBeChanged__ = true;
__re_canBeChanged__ = true;
// Called after the flags are restored, so if the parent reset sends values to the view, none of
// them are held back.
super.reset();
}

}
