package us.alsavio.blacksmith;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Scanner;

import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

import standin.Host;

/**
 * Starts the stand-in server in a temporary folder and plays console lines on it, returning what it
 * prints.
 */
public abstract class ServerHarness {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    protected Host host;

    /**
     * Starts the server with the bundled config.yml, where each "key: value" setting replaces the
     * line of that key.
     */
    protected String start(String... settings) throws IOException {
        File data = new File(folder.getRoot(), "plugins/Blacksmith");
        if (settings.length > 0) {
            String config;
            try (InputStream in = getClass().getClassLoader().getResourceAsStream("config.yml");
                 Scanner scanner = new Scanner(in, "UTF-8")) {
                config = scanner.useDelimiter("\\A").next();
            }
            for (String setting : settings) {
                config = config.replaceAll("(?m)^( *)" + setting.substring(0, setting.indexOf(':')) + ":.*$", "$1" + setting);
            }
            data.mkdirs();
            Files.write(new File(data, "config.yml").toPath(), config.getBytes(StandardCharsets.UTF_8));
        }
        host = new Host(folder.getRoot());
        return capture(() -> {
            try {
                host.start();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        });
    }

    protected String run(String... lines) {
        return capture(() -> {
            for (String line : lines) host.run(line);
        });
    }

    /**
     * Steve crafts at the anvil: his slots left and right go into it, and the result into his slot
     * target. Ends with "show Steve".
     */
    protected String anvil(int left, int right, int target) {
        return run("blacksmith open Steve", "click Steve " + (3 + left), "click Steve 0", "click Steve " + (3 + right), "click Steve 1",
                "click Steve 2", "click Steve " + (3 + target), "close Steve", "show Steve");
    }

    /**
     * Inserts each power into the item in Steve's slot, whose other slots are empty.
     */
    protected String insert(int slot, String... powers) {
        String out = "";
        for (String power : powers) {
            run("blacksmith give Steve Runestone " + power);
            out = anvil(slot, slot == 0 ? 1 : 0, slot);
        }
        return out;
    }

    /**
     * Plays the lines again, at most that many times, until the output has shown every expected
     * part; fails if it has not by then.
     */
    protected void assertSeenWithin(int times, String[] lines, String... expected) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < times && !containsAll(out.toString(), expected); i++) out.append(run(lines));
        assertHas(out.toString(), expected);
    }

    protected static void assertHas(String out, String... expected) {
        if (!containsAll(out, expected)) throw new AssertionError("expected " + Arrays.toString(expected) + " in:\n" + out);
    }

    private static boolean containsAll(String out, String... expected) {
        for (String part : expected) {
            if (!out.contains(part)) return false;
        }
        return true;
    }

    private static String capture(Runnable action) {
        PrintStream console = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            System.setOut(new PrintStream(out, true, "UTF-8"));
            action.run();
            return out.toString("UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        } finally {
            System.setOut(console);
        }
    }
}
