/*
 * Creates a fixed text file holding a single line when that file is absent, then reads the file
 * back with a Scanner and prints each of its lines to standard output.
 */
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Scanner;

public class TestClass {

    public static void main(String[] args) {
        File file = new File("D:\\test.txt");
        if (!file.exists()) {
            try {
                // Append mode does not matter here, because this branch runs only when the file is
                // absent and the writer creates it.
                FileWriter fw = new FileWriter(file, true);
                fw.append("Hello:{holllosd,sdfsdf}");
                fw.flush();
                fw.close();

            } catch (IOException e) {
            }
        }

        try {

            File fileObj = new File("D:\\test.txt");

            Scanner myReader = new Scanner(fileObj);
            while (myReader.hasNextLine()) {
                String data = myReader.nextLine();
                System.out.println(data);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
