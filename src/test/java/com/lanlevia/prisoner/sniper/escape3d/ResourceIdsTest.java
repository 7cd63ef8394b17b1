/*
 * Regenerates the resource ID class with aapt from the manifest and resources, then checks that
 * the committed R.java has the same code once comments and whitespace are removed.
 */
package com.lanlevia.prisoner.sniper.escape3d;

import static org.junit.Assert.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.Test;

public class ResourceIdsTest {
    private static String code(Path file) throws Exception {
        // Removes block comments, line comments and all whitespace, so only formatting differences
        // are ignored.
        return Files.readString(file).replaceAll("(?s)/\\*.*?\\*/|//[^\n]*|\\s+", "");
    }

    @Test
    public void aaptMakesTheCommittedIds() throws Exception {
        Path out = Files.createTempDirectory("r");
        Process aapt = new ProcessBuilder("aapt", "package", "-f", "-M", "src/main/AndroidManifest.xml",
                "-S", "src/main/res", "-I", "/usr/share/android-framework-res/framework-res.apk",
                "-J", out.toString()).inheritIO().start();
        // A failed aapt run stops the test before the comparison.
        assertEquals(0, aapt.waitFor());
        assertEquals(code(Path.of("src/main/java/com/lanlevia/prisoner/sniper/escape3d/R.java")),
                code(out.resolve("R.java")));
    }
}
