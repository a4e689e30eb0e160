/*
 * Exposes the current row of a JDBC result set through DataRead, turning each SQLException into a
 * BasicException.
 */
package com.telvozo.data.loader;

import com.telvozo.basic.BasicException;

import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * The current row of a JDBC result set, to hand to a SerializerRead after each next().
 */
public class JDBCDataRead implements DataRead {

    private final ResultSet resultSet;

    public JDBCDataRead(ResultSet resultSet) {
        this.resultSet = resultSet;
    }

    @Override
    public String getString(int columnIndex) throws BasicException {
        try {
            return resultSet.getString(columnIndex);
        } catch (SQLException ex) {
            throw new BasicException(ex);
        }
    }

    @Override
    public Double getDouble(int columnIndex) throws BasicException {
        try {
            double value = resultSet.getDouble(columnIndex);
            // getDouble returns 0 for SQL NULL, so wasNull, checked right after that read, tells
            // the two apart and yields null instead.
            return resultSet.wasNull() ? null : value;
        } catch (SQLException ex) {
            throw new BasicException(ex);
        }
    }
}
