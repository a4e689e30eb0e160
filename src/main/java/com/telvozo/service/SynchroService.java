/*
 * Downloads each chosen table as a JSON array from the master at AppLocal.IP_MASTER on port 9095
 * and passes it to DataLogicSynchronisation.replace, one table at a time.
 */
package com.telvozo.service;

import com.telvozo.dao.DataLogicSynchronisation;
import com.telvozo.pos.forms.AppLocal;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONTokener;

/**
 * Recupere les tables de la caisse maitre (port 9095) et les recopie dans la base locale.
 */
public class SynchroService {

    public static void synchronize(DataLogicSynchronisation dlSync, boolean products, boolean users, boolean params) throws IOException, SQLException {
        // Tables are fetched in list order; for example, products and users give categories,
        // products, options, supplements, users.
        List<String> tables = new ArrayList<>();
        if (products) {
            tables.addAll(Arrays.asList("categories", "products", "options", "supplements"));
        }
        if (users) {
            tables.add("users");
        }
        if (params) {
            tables.add("params");
        }
        // Each table commits on its own, so an error stops the loop with the earlier tables
        // already replaced; with all three flags false, no request is made.
        for (String table : tables) {
            URL url = new URL("http://" + AppLocal.IP_MASTER + ":9095/synchro/" + table);
            // The response is decoded as UTF-8 and parsed straight from the stream.
            try (InputStreamReader reader = new InputStreamReader(url.openStream(), "UTF-8")) {
                dlSync.replace(table, new JSONArray(new JSONTokener(reader)));
            }
        }
    }
}
