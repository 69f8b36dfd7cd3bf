package tw.pelrolio.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import java.util.function.BooleanSupplier;

import org.junit.Before;

import tw.pelrolio.stubserver.StubServer;

/** Base of the tests that reach the company server's stand-in: it runs, with its data set fresh. */
public abstract class StubServerTest {
    protected StubServer server;

    @Before
    public void startServer() {
        server = StubServer.start();
        server.reset();
    }

    /** Runs the main looper until the condition holds (requests answer on other threads), 5 s at most. */
    protected static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next Activity that the screen started, skipping intents with no component (permission requests). */
    protected static Intent nextStarted(Activity activity) {
        Intent i;
        while ((i = shadowOf(activity).getNextStartedActivity()) != null && i.getComponent() == null) {
            // skip
        }
        return i;
    }
}
