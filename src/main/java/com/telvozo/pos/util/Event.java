/*
 * Immutable record of a technical event whose text form is one semicolon-separated line that
 * starts with the date.
 */
package com.telvozo.pos.util;

import java.util.Date;

/**
 * Evenement technique de la caisse.
 */
public class Event {

    private final int code;
    private final String label;
    private final String user;
    private final String terminal;
    /**
     * Milliseconds since the epoch, the value that new Date expects.
     */
    private final long date;
    private final String details;

    public Event(int code, String label, String user, String terminal, long date, String details) {
        this.code = code;
        this.label = label;
        this.user = user;
        this.terminal = terminal;
        this.date = date;
        this.details = details;
    }

    @Override
    public String toString() {
        // Field order is date, code, label, user, terminal, details; a null field prints as null.
        return new Date(date) + ";" + code + ";" + label + ";" + user + ";" + terminal + ";" + details;
    }
}
