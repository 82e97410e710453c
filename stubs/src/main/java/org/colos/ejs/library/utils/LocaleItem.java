/*
 * Stand-in for the simulation library's LocaleItem: a locale by its name, "_default_" being the
 * model's default texts.
 */
package org.colos.ejs.library.utils;

import java.util.Locale;

public class LocaleItem {
  static private final String DEFAULT = "_default_";
  private final Locale locale;

  private LocaleItem(Locale locale) { this.locale = locale; }

  /**
   * The item for a name such as "_default_" or "zh_tw"; null for a null or empty name.
   */
  static public LocaleItem getLocaleItem(String name) {
    if (name==null || name.trim().isEmpty()) return null;
    name = name.trim();
    if (name.equals(DEFAULT)) return new LocaleItem(Locale.ROOT);
    String[] parts = name.split("_", 2);
    return new LocaleItem(new Locale(parts[0], parts.length>1 ? parts[1] : ""));
  }

  public Locale getLocale() { return locale; }
  public boolean isDefaultItem() { return locale.equals(Locale.ROOT); }

  @Override public boolean equals(Object other) {
    return other instanceof LocaleItem && locale.equals(((LocaleItem) other).locale);
  }
  @Override public int hashCode() { return locale.hashCode(); }
}
