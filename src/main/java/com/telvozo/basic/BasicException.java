/*
 * Checked application error that carries either a message or an underlying cause.
 */
package com.telvozo.basic;

/**
 * Erreur metier de l'application.
 */
public class BasicException extends Exception {

    public BasicException(String message) {
        super(message);
    }

    public BasicException(Throwable cause) {
        super(cause);
    }
}
