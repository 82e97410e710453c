/*
 * Stand-in for the simulation library's TranslatorResourceUtil: a model's translated texts, read
 * from its resource bundle.
 */
package org.colos.ejs.library.utils;

import java.util.Locale;
import java.util.ResourceBundle;

public class TranslatorResourceUtil {
  private final String bundleName;

  public TranslatorResourceUtil(String bundleName) { this.bundleName = bundleName; }

  /**
   * The text of the key for that locale, or null when the bundle or the key is missing.
   */
  public String getString(String key, Locale locale) {
    try { return ResourceBundle.getBundle(bundleName, locale).getString(key); }
    catch (Exception exc) { return null; }
  }
}
