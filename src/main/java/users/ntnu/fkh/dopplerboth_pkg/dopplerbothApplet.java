package users.ntnu.fkh.dopplerboth_pkg;

import org.colos.ejs.library.LauncherApplet;

/**
 * An applet wrapper for the simulation 
 */

public class dopplerbothApplet extends LauncherApplet {

	static {
		// Set in a static initializer so the flags hold before init creates any view.
		org.opensourcephysics.display.OSPRuntime.loadTranslatorTool=false; // Avoids including the translation tool
		org.opensourcephysics.display.OSPRuntime.loadExportTool=false;     // Avoids including the exportation tool
	}

	@Override
	public void init() {
    super.init();
			org.opensourcephysics.tools.ResourceLoader.addAppletSearchPath("/users/ntnu/fkh/");
		org.opensourcephysics.tools.ResourceLoader.addSearchPath(getCodeBase()+"users/ntnu/fkh/");
			org.opensourcephysics.tools.ResourceLoader.addSearchPath("users/ntnu/fkh/");
		
		// Registered before the model is built, because the simulation constructor adds a
		// description page under the same "Intro Page" name.
		dopplerboth._addHtmlPageInfo("Intro Page", "_default_", "Intro Page","./dopplerboth_Intro 1.html");
	    if(getParentFrame()!=null) {
			_model = new dopplerboth("Frame",getParentFrame(),getCodeBase(),this,null,true);
				_simulation = _model._getSimulation();
				_view = _model._getView();
			}else{
				_model = new dopplerboth(null,null,getCodeBase(),this,null,true);
				_simulation = _model._getSimulation();
				_view = _model._getView();
			}
			// Called only after _simulation is assigned in either branch.
			_simulation.initEmersion();
	} // end of init

	// Calls the reset method in the Model class.
	public void _reset() {_model._reset(); } 
	public void _initialize() {_model._initialize(); } 
	public void stop() { _model._onExit();
	} // end of stop

} // end of dopplerbothApplet
