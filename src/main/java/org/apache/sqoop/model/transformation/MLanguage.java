package org.apache.sqoop.model.transformation;

/**
 * The language a client asks for.
 */
public class MLanguage {

    private final String language;

    public MLanguage(String language) {
        this.language = language;
    }

    public String getLanguage() {
        return language;
    }
}
