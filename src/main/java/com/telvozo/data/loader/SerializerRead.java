package com.telvozo.data.loader;

import com.telvozo.basic.BasicException;

/**
 * Construit un objet a partir d'une ligne lue.
 */
public interface SerializerRead {

    /**
     * Called once per row, with the DataRead positioned on that row.
     */
    Object readValues(DataRead dr) throws BasicException;
}
