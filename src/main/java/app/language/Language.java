package app.language;

/**
 * One row of the language picker. localeTag (e.g. "de-DE") is what is saved as USER_LOCALE;
 * country names the flag file.
 */
public final class Language {
    public final String name;
    public final String country;
    public final String code;
    public final String localeTag;
    public final String displayName;

    public Language(String name, String country, String code, String localeTag, String displayName) {
        this.name = name;
        this.country = country;
        this.code = code;
        this.localeTag = localeTag;
        this.displayName = displayName;
    }
}
