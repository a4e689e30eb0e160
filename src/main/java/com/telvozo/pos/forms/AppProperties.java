/*
 * Reads, changes and persists the application's key and value settings.
 */
package com.telvozo.pos.forms;

import java.io.IOException;

/**
 * Proprietes de l'application.
 */
public interface AppProperties {

    String getProperty(String key);

    void setProperty(String key, String value);

    void save() throws IOException;
}
