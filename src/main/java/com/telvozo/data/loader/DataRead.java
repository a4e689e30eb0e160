package com.telvozo.data.loader;

import com.telvozo.basic.BasicException;

/**
 * Une ligne lue, dont les colonnes sont numerotees a partir de 1.
 */
public interface DataRead {

    /**
     * Column indexes start at 1, as in JDBC.
     */
    String getString(int columnIndex) throws BasicException;

    /**
     * null when the column is SQL NULL.
     */
    Double getDouble(int columnIndex) throws BasicException;
}
