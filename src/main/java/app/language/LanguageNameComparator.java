/*
 * Orders Language objects by displayName with String.compareTo; any argument that isn't a Language
 * throws ClassCastException.
 */
package app.language;

import java.util.Comparator;

public final class LanguageNameComparator implements Comparator {
   @Override
   public final int compare(Object first, Object second) {
      Language firstLanguage = (Language)first;
      Language secondLanguage = (Language)second;
      return firstLanguage.displayName.compareTo(secondLanguage.displayName);
   }
}
