package app.language;

import java.util.ArrayList;

/**
 * Shared list of selectable languages, filled by LanguageAdapter on first use.
 */
public final class LanguageRepository {
    /**
     * Public and mutable; LanguageAdapter.filter clears and refills it in place.
     */
    public static ArrayList<Language> languages = new ArrayList<>();
}
