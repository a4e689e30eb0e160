package com.telvozo.pos.forms;

import java.util.ResourceBundle;

/**
 * Valeurs communes et textes de l'application.
 */
public class AppLocal {

    /**
     * Adresse de la caisse maitre, lue dans la configuration au demarrage.
     */
    public static String IP_MASTER;

    private static final ResourceBundle MESSAGES = ResourceBundle.getBundle("pos_messages");

    /**
     * Throws MissingResourceException when the key is not in pos_messages.
     */
    public static String getIntString(String key) {
        return MESSAGES.getString(key);
    }
}
