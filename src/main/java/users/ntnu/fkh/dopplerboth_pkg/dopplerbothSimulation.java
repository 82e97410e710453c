package users.ntnu.fkh.dopplerboth_pkg;

import java.awt.Frame;
import java.net.URL;

import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.MoodleConnection;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.VideoUtilClass;

/**
 * A class to generate the simulation 
 */

class dopplerbothSimulation extends Simulation {
	public dopplerbothSimulation(final dopplerboth _model, String _view,
                               final Frame _viewFrame, final URL _codebase,
                               boolean _hasStartWindow) {
		videoUtil = new VideoUtilClass();
  boolean underEJS = true;
  try {
	  // Only the exact string "true" enables EJS mode; a security exception from reading the
	  // property also means false.
	  underEJS = "true".equals(System.getProperty("osp_ejs"));
  } catch(Exception exc){ underEJS = false; }
  setUnderEjs(underEJS);
  setCodebase(_codebase);
  // Links the model with the simulation 
  this.setModel(_model);
  // The back-link is set before the view is built, so it is in place when the view constructor
  // receives this simulation.
  _model._simulation = this;
  // Creates the view and links it with the simulation
  this.setView(_model._view = new dopplerbothView(this,_view,_viewFrame));
// Runs after the view exists; "Frame" must match the window name in getWindowsList.
if(_model._isApplet()) _model._getApplet().captureWindow(_model,"Frame");
  setFPS(20);
  setStepsPerDisplay(_model._getPreferredStepsPerDisplay());
  // For consistency in starting, we reset the simulation just once
  if(_hasStartWindow)  {
	  setAutoplay(false);
	  reset();
  }
  else {
	  reset();
	  setAutoplay(false);
  }
  // Information
  addDescriptionPage("Intro Page",652,306);
  // Set the default locale item but do not reset the view
  if(_model._getApplet()!=null && (_model._getApplet().getParameter("locale")!=null)) 
	  setLocaleItem(LocaleItem.getLocaleItem(_model._getApplet().getParameter("locale")),false);
  else setLocaleItem(getLocaleItem(),false); // Keeps the current locale item
} // end of constructor

	/**
	 * Gets the names of the windows
	 */
	public java.util.List<String> getWindowsList() { 
		// "Frame" here must match getMainWindow and the name passed to captureWindow.
		java.util.List<String> windowsList = new java.util.ArrayList<String>();
		windowsList.add("Frame");
		return windowsList;
	}

	// Selects the model's frame as the "main" window
	public String getMainWindow() { return "Frame"; }

	// Methods to localize specific strings in the view which were called translateString("View.key","default value")
	protected void setViewLocale() {
		getView().getElement("Frame").setProperty("title",translateString("View.Frame.title","Frame")).setProperty("size",translateString("View.Frame.size","\"645,377\""));
		getView().getElement("Panel");
		getView().getElement("SliderVw").setProperty("format",translateString("View.SliderVw.format","\"Vw=0.0\""));
		getView().getElement("SliderV").setProperty("format",translateString("View.SliderV.format","\"Vs=0.00\""));
		getView().getElement("sliderVo").setProperty("format",translateString("View.sliderVo.format","\"vo=0.00\""));
		getView().getElement("Sound").setProperty("audiofile",translateString("View.Sound.audiofile","\"./_data/bounce.wav\"")).setProperty("text",translateString("View.Sound.text","Sound"));
		getView().getElement("Panel2");
		getView().getElement("reset");
		getView().getElement("playpause");
		getView().getElement("DrawingPanel");
		getView().getElement("Particle");
		getView().getElement("ArrowV");
		getView().getElement("ParticleSet");
		getView().getElement("ParticleV");
		getView().getElement("Image").setProperty("image",translateString("View.Image.image","\"./_data/ear.gif\""));
		getView().getElement("Particle2");
		super.setViewLocale();
	}  
	
	@Override
	public LauncherApplet initEmersion() {
		LauncherApplet applet = super.initEmersion();
		if(applet!=null) {
			String urlStr = applet.getParameter("MoodleURL");
			System.out.println("MoodleURL = "+urlStr);
			// A Moodle connection is made only when the applet supplies a MoodleURL parameter.
			if(urlStr!=null) eMersion = new MoodleConnection(applet,this);
		}
		return applet;
	}
	
	
} // end of dopplerbothSimulation class
