/*
 * Stand-in for the simulation library's ResourceLoader: finds a model's files, such as
 * "./_data/ear.gif", below its search paths, on the class path first, then as a URL or a file.
 */
package org.opensourcephysics.tools;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class ResourceLoader {
  static private final List<String> searchPaths = new ArrayList<String>();

  static public void addSearchPath(String path) {
    if (path!=null && !searchPaths.contains(path)) searchPaths.add(path);
  }

  /** The applet's paths are searched like the others, its class path first. */
  static public void addAppletSearchPath(String path) { addSearchPath(path); }

  /**
   * The first of the search paths, then the name alone, where the name is found; else null.
   */
  static public URL getResource(String name) {
    if (name.startsWith("./")) name = name.substring(2);
    List<String> paths = new ArrayList<String>(searchPaths);
    paths.add("");
    for (String path : paths) {
      URL url = find(path.isEmpty() || path.endsWith("/") ? path+name : path+"/"+name);
      if (url!=null) return url;
    }
    return null;
  }

  static private URL find(String path) {
    URL url = ResourceLoader.class.getClassLoader().getResource(path.startsWith("/") ? path.substring(1) : path);
    if (url!=null) return url;
    try { // refused in an applet's sandbox for what is not its own
      if (path.indexOf(":/")>0) {
        url = new URL(path.replace(" ", "%20"));
        InputStream in = url.openStream();
        in.close();
        return url;
      }
      File file = new File(path);
      if (file.isFile()) return file.toURI().toURL();
    }
    catch (Exception exc) { }
    return null;
  }
}
