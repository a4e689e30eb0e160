/*
 * Holds the application settings from one properties file as a single shared instance, obtained
 * through getInstance and written back to the same file by save. getProperty and setProperty work
 * only on the in-memory copy. Changes reach the disk only when save is called.
 */
package com.telvozo.pos.forms;

import com.telvozo.pos.util.LogToFile;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

/**
 * Configuration de l'application, lue dans un fichier de proprietes.
 */
public class AppConfig implements AppProperties {

    /**
     * The one shared configuration; every getInstance call with load set to true replaces it with
     * a fresh object.
     */
    private static AppConfig instance;

    private final File file;
    private final Properties properties = new Properties();

    private AppConfig(File file) {
        this.file = file;
    }

    /**
     * Returns the shared configuration, reading the file again when load is true or when none was
     * read yet.
     */
    public static AppConfig getInstance(boolean load, File file) {
        if (load || instance == null) {
            instance = new AppConfig(file);
            try (InputStream in = new FileInputStream(file)) {
                instance.properties.load(in);
            } catch (IOException ex) {
                // A read error is only logged, so the instance is still returned with whatever was
                // loaded, possibly nothing, and getProperty then gives null for the missing keys.
                LogToFile.log("severe", ex.getMessage(), ex);
            }
        }
        return instance;
    }

    @Override
    public String getProperty(String key) {
        return properties.getProperty(key);
    }

    @Override
    public void setProperty(String key, String value) {
        properties.setProperty(key, value);
    }

    @Override
    public void save() throws IOException {
        try (OutputStream out = new FileOutputStream(file)) {
            // store rewrites the whole file from the in-memory properties, under the given header
            // comment.
            properties.store(out, "Configuration de la caisse");
        }
    }
}
