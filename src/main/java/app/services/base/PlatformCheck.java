package app.services.base;

// The platform check run before a bundle is handed out; nothing is checked here.
public class PlatformCheck {

    public static void verify() {
    }
}
