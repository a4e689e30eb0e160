/*
 * Test helpers: config gives each test its own copy of pos.properties, loaded as the shared
 * AppConfig, and find walks a Swing container tree.
 */
package com.telvozo;

import com.telvozo.pos.forms.AppConfig;

import java.awt.Component;
import java.awt.Container;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

/**
 * Shared by the tests: a copy of pos.properties under target/, and the components of a window.
 */
public class TestSupport {

    public static AppConfig config(String name) throws IOException {
        File file = new File("target", name);
        // Copying into target keeps the original file untouched when a test saves settings, and
        // REPLACE_EXISTING resets the copy on every run.
        Files.copy(new File("pos.properties").toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        // Passing true replaces any configuration left behind by an earlier test.
        return AppConfig.getInstance(true, file);
    }

    /**
     * Searches depth first in component order, so get(0) is the first match in that order; the
     * children of a match are searched too.
     */
    public static <T> List<T> find(Container container, Class<T> type) {
        List<T> found = new ArrayList<>();
        for (Component child : container.getComponents()) {
            if (type.isInstance(child)) {
                found.add(type.cast(child));
            }
            if (child instanceof Container) {
                found.addAll(find((Container) child, type));
            }
        }
        return found;
    }
}
