/*
 * Checks that every resource ID in the R classes matches the ID aapt assigns when it packages the
 * app's manifest and resources.
 */
package com.calvedex.mypetreindeer;

import static org.junit.Assert.*;

import java.lang.reflect.Field;
import org.junit.Test;

public class RTest {

    @Test
    public void aaptGivesEveryFieldItsNumber() throws Exception {
        // Packaging must exit with zero before the dump is read; inheritIO shows aapt's errors in
        // the test output.
        assertEquals(0, new ProcessBuilder("aapt", "package", "-f", "-M", "src/main/AndroidManifest.xml", "-S", "src/main/res",
                "-I", "/usr/share/android-framework-res/framework-res.apk", "-F", "target/app.ap_").inheritIO().start().waitFor());
        String dump = new String(new ProcessBuilder("aapt", "dump", "resources", "target/app.ap_").start().getInputStream().readAllBytes());
        for (Class<?> type : R.class.getClasses()) {
            for (Field field : type.getFields()) {
                // getInt(null) reads each static int field, and that ID, the nested class name and
                // the field name must appear together as one line of the dump.
                String entry = String.format("0x%08x com.calvedex.mypetreindeer:%s/%s:", field.getInt(null), type.getSimpleName(), field.getName());
                assertTrue(entry, dump.contains(entry));
            }
        }
    }
}
