package com.sollerix.travel.console;

import com.sollerix.travel.stub.StubServer;

import org.junit.After;
import org.junit.Assert;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

/**
 * The job tests' device: the app run as the console runs it, against a fresh stand-in server per
 * test. A test types the console's actions and reads the screens it prints.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppConsole.DeviceGeocoder.class)
public abstract class DeviceTestBase {

    protected StubServer server;

    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
    protected AppConsole console;

    @Before
    public void startDevice() throws Exception {
        server = StubServer.startForApp();
        console = new AppConsole(RuntimeEnvironment.getApplication(),
                new PrintStream(printed, true, StandardCharsets.UTF_8));
        console.setNetwork(true);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** One console action (e.g. "tap button_verify", "start TravelDashboardActivity"); the screen after it, where the app threw nothing. */
    protected String act(String line) {
        printed.reset();
        console.step(line);
        String screen = printed.toString(StandardCharsets.UTF_8);
        Assert.assertFalse(screen, screen.contains("!! the app threw"));
        return screen;
    }

    /** The screen shows no loading dialog, and each of the given texts. */
    protected static void assertNoLoading(String screen, String... shown) {
        Assert.assertFalse(screen, screen.contains("LoadingAnimationUtils"));
        for (String text : shown) {
            Assert.assertTrue(screen, screen.contains(text));
        }
    }

    /** Several actions, one a line; the screen after the last. */
    protected String actAll(String... lines) {
        String screen = "";
        for (String line : lines) {
            screen = act(line);
        }
        return screen;
    }
}
