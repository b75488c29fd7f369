package app.language;

import java.util.ArrayList;

/**
 * Shared list of selectable languages, filled by LanguageAdapter on first use.
 */
public final class LanguageRepository {
    /**
     * Public and mutable; each LanguageAdapter filters a copy of it.
     */
    public static ArrayList<Language> languages = new ArrayList<>();
}
