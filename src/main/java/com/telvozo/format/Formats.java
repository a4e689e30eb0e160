package com.telvozo.format;

import java.text.Format;
import java.text.NumberFormat;

/**
 * Formats d'affichage des valeurs.
 */
public class Formats {

    /**
     * Monnaie de la langue par defaut.
     */
    public static final Formats CURRENCY = new Formats(NumberFormat.getCurrencyInstance());

    private final Format format;

    private Formats(Format format) {
        this.format = format;
    }

    /**
     * Synchronized because java.text formats are not thread-safe. A null value gives an empty
     * string.
     */
    public synchronized String formatValue(Object value) {
        return value == null ? "" : format.format(value);
    }
}
