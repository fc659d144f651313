package app.support.text.encoding;

// Hands its input back unchanged: the app's own encoding is not reproduced here.
public class StringEncoder {

    public static String encode(String value) {
        return value;
    }
}
