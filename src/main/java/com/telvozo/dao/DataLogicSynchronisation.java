/*
 * Replaces the whole content of a local database table with rows given as a JSON array, using the
 * connection settings from the application properties. The application calls init first, which
 * stores those properties. getBean then hands back this same instance as the component. Each
 * replace call opens its own JDBC connection from db.URL, db.user and db.password and closes it
 * before returning.
 */
package com.telvozo.dao;

import com.telvozo.pos.forms.AppProperties;
import com.telvozo.pos.forms.AppView;
import com.telvozo.pos.forms.BeanFactoryApp;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Ecrit dans la base locale les donnees recues de la caisse maitre.
 */
public class DataLogicSynchronisation implements BeanFactoryApp {

    /**
     * Set by init; replace reads the connection settings from it on every call, so replace must
     * not run before init.
     */
    private AppProperties props;

    @Override
    public void init(AppView app) {
        props = app.getProperties();
    }

    @Override
    public Object getBean() {
        return this;
    }

    /**
     * In one transaction, empties the table and inserts each row; the columns are the row's keys.
     */
    public void replace(String table, JSONArray rows) throws SQLException {
        try (Connection c = DriverManager.getConnection(props.getProperty("db.URL"), props.getProperty("db.user"), props.getProperty("db.password"))) {
            // With auto-commit off, the DELETE and all the INSERTs form one transaction, so a
            // failure part way through leaves the old rows in place after the rollback.
            c.setAutoCommit(false);
            try (Statement delete = c.createStatement()) {
                delete.executeUpdate("DELETE FROM " + table);
                for (int i = 0; i < rows.length(); i++) {
                    JSONObject row = rows.getJSONObject(i);
                    // Each row builds its own statement from its own keys, so rows need not share
                    // columns; for example, keys ID and NAME give INSERT INTO t (ID, NAME) VALUES
                    // (?, ?), in keySet order for both names and values. An empty array leaves the
                    // table empty after the commit.
                    List<String> columns = new ArrayList<>(row.keySet());
                    String sql = "INSERT INTO " + table + " (" + String.join(", ", columns) + ") VALUES ("
                            + String.join(", ", Collections.nCopies(columns.size(), "?")) + ")";
                    try (PreparedStatement insert = c.prepareStatement(sql)) {
                        for (int j = 0; j < columns.size(); j++) {
                            Object value = row.get(columns.get(j));
                            // JSON null arrives as JSONObject.NULL and is bound as SQL NULL; JDBC
                            // parameter indexes start at 1, hence j + 1.
                            insert.setObject(j + 1, value == JSONObject.NULL ? null : value);
                        }
                        insert.executeUpdate();
                    }
                }
                c.commit();
            } catch (SQLException ex) {
                // The rollback also undoes the DELETE, then the original error goes back to the
                // caller.
                c.rollback();
                throw ex;
            }
        }
    }
}
