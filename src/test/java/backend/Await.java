package backend;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

// Volley works on its own threads and answers on the main looper: these let both run.
public final class Await {

    private Await() {
    }

    // Until the condition holds, for up to 10 s; fails the test if it never does. The condition is
    // asked once a round, as it may take what it checks (a started activity...)
    public static void waitFor(BooleanSupplier condition) {
        boolean met = condition.getAsBoolean();
        for (int waited = 0; waited < 10000 && !met; waited += 50) {
            runFor(50);
            met = condition.getAsBoolean();
        }
        assertTrue(met);
    }

    public static void runFor(int millis) {
        for (int waited = 0; waited < millis; waited += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
