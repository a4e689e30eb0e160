package com.telvozo.pos.forms;

/**
 * Composant cree par l'application, initialise avec elle.
 */
public interface BeanFactoryApp {

    void init(AppView app) throws BeanFactoryException;

    /**
     * Called after init; its result is what getBean callers receive and keep.
     */
    Object getBean();
}
