package tw.pelrolio.android;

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
}
