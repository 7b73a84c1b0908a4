package app.browser;

/**
 * Stands where the app's hidden strings are read. It hands back the text it is given: no decoding.
 */
public final class StringDecoder {
    public static String decode(String text) {
        return text;
    }
}
