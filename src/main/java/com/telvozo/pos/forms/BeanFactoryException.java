package com.telvozo.pos.forms;

/**
 * Un composant n'a pas pu etre cree.
 */
public class BeanFactoryException extends Exception {

    /**
     * Carries the reflection or init failure as its cause.
     */
    public BeanFactoryException(Throwable cause) {
        super(cause);
    }
}
