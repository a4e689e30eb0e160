package com.telvozo.pos.forms;

/**
 * La fenetre de l'application, qui fournit ses proprietes et ses composants.
 */
public interface AppView {

    AppProperties getProperties();

    /**
     * Fails with BeanFactoryException when the class cannot be created.
     */
    Object getBean(String className) throws BeanFactoryException;
}
