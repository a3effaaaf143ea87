package com.sollerix.travel.console;

import com.sollerix.travel.stub.StubServer;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

/**
 * The job tests' device: the app run as the console runs it, against a fresh stand-in server per
 * test class. A test types the console's actions and reads the screens it prints.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppConsole.DeviceGeocoder.class)
public abstract class DeviceTestBase {

    protected static StubServer server;

    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
    protected AppConsole console;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.startForApp();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void startDevice() {
        console = new AppConsole(RuntimeEnvironment.getApplication(),
                new PrintStream(printed, true, StandardCharsets.UTF_8));
        console.setNetwork(true);
    }

    /** One console action (e.g. "tap button_verify", "start TravelDashboardActivity"); the screen after it. */
    protected String act(String line) {
        printed.reset();
        console.step(line);
        return printed.toString(StandardCharsets.UTF_8);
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
