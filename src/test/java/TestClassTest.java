/*
 * Checks that TestClass prints exactly one line, the same on a first run that creates the file as
 * on a second run that finds it.
 */
import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import org.junit.Test;

/** J1: TestClass writes its line once into "D:\test.txt" of the working folder, then prints the file. */
public class TestClassTest {

    /**
     * System.out is swapped for a buffer while main runs and restored in finally, so a failing run
     * still leaves output working.
     */
    private static String run() {
        PrintStream out = System.out;
        ByteArrayOutputStream captured = new ByteArrayOutputStream();
        System.setOut(new PrintStream(captured));
        try {
            TestClass.main(new String[0]);
        } finally {
            System.setOut(out);
        }
        return captured.toString();
    }

    @Test
    public void createsTheFileOnceAndPrintsItsLines() {
        File file = new File("D:\\test.txt");
        // Deleting first makes the first run start without the file, whatever an earlier test
        // left.
        file.delete();
        String line = "Hello:{holllosd,sdfsdf}" + System.lineSeparator();
        assertEquals(line, run());
        assertEquals(line, run());
        file.delete();
    }
}
