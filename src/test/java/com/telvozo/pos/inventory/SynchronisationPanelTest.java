/*
 * End-to-end test of the synchronisation screen against a real database and a master stub started
 * as a separate Java process. It applies the schema through JPaneldbMigrate, seeds one old user
 * row, then drives the screen that JRootFrame creates. A click with no box checked must show a
 * warning notification. A click while no master runs must show the failure text and log an error
 * without changing users. With every box checked and the stub running, the screen must report
 * success, the row counts must match the stub's JSON files, and a product image must appear in the
 * home folder.
 */
package com.telvozo.pos.inventory;

import static com.telvozo.TestSupport.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.telvozo.TestSupport;
import com.telvozo.pos.forms.AppConfig;
import com.telvozo.pos.forms.JRootFrame;
import com.telvozo.pos.migrate.JPaneldbMigrate;
import com.telvozo.pos.notify.NotifyWindow;

import java.awt.Window;
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;

import org.json.JSONArray;
import org.junit.Test;

public class SynchronisationPanelTest {

    /**
     * Texts the panel's label ends up showing; the loops below poll the label for them.
     */
    private static final String SUCCESS = "Synchronisation faite avec succès.";
    private static final String FAILURE = "Échec de la synchronisation.";

    @Test
    public void pullsTheMasterTablesAndImages() throws Exception {
        // A separate properties copy, so the settings saved by the migration do not touch other
        // tests' files.
        AppConfig config = TestSupport.config("sync.properties");
        JPaneldbMigrate schema = new JPaneldbMigrate(config);
        schema.activate();
        // The first button is the migrate button, and its click runs the migration on this thread,
        // so the tables exist right after.
        find(schema, JButton.class).get(0).doClick();
        try (Connection c = connect(config)) {
            // A single known row, ID 99, lets the failure step check that a failed pull left users
            // as it was.
            c.createStatement().executeUpdate("DELETE FROM users");
            c.createStatement().executeUpdate("INSERT INTO users (ID, NAME) VALUES ('99', 'Ancien')");
        }

        JRootFrame frame = new JRootFrame(config);
        // getBean returns the instance the frame constructor already created and cached, so this
        // is the panel the frame shows.
        SynchronisationPanel panel = (SynchronisationPanel) frame.getBean("com.telvozo.pos.inventory.SynchronisationPanel");
        List<JCheckBox> boxes = find(panel, JCheckBox.class);
        JButton button = find(panel, JButton.class).get(0);
        JLabel label = find(panel, JLabel.class).get(0);

        button.doClick();
        // Looked up among the open windows while the notification is still visible, before its
        // timer disposes of it.
        assertTrue(notified("Merci de cocher un type de synchronisation."));
        assertEquals("", label.getText());

        // No master yet: the error is logged and shown, never success.
        File log = new File(System.getProperty("user.home"), "pos.log");
        // Log size before the attempt; a larger size afterwards shows that something was appended.
        long logged = log.length();
        // One checked box is enough to get past the empty-choice warning.
        boxes.get(1).setSelected(true);
        button.doClick();
        // Up to 100 polls of 100 ms, about 10 seconds, because the label is only set once the
        // attempt ends.
        for (int i = 0; i < 100 && !FAILURE.equals(label.getText()); i++) {
            Thread.sleep(100);
        }
        assertEquals(FAILURE, label.getText());
        assertTrue(log.length() > logged);
        // Still only the seeded row, so the failed attempt did not empty the table.
        assertEquals(1, count(config, "users"));

        // Runs the stub from source with the same Java installation; its argument is the folder
        // whose JSON files give the expected counts below.
        Process master = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
                "stubs/MasterStub.java", "stubs/master").redirectErrorStream(true).start();
        try {
            // Blocks until the stub prints its first line, so the click below happens only once it
            // has started.
            new BufferedReader(new InputStreamReader(master.getInputStream())).readLine();
            for (JCheckBox box : boxes) {
                box.setSelected(true);
            }
            button.doClick();
            // Up to 200 polls of 100 ms, about 20 seconds, for all tables to arrive.
            for (int i = 0; i < 200 && !SUCCESS.equals(label.getText()); i++) {
                Thread.sleep(100);
            }
            assertEquals(SUCCESS, label.getText());
        } finally {
            // Done in finally so the stub process never outlives the test, even when the assertion
            // fails.
            master.destroy();
        }
        // Each local table must hold exactly as many rows as the stub's JSON array for it; for
        // example, a users.json of three entries needs a count of 3.
        for (String table : new String[]{"categories", "products", "options", "supplements", "users", "params"}) {
            int rows = new JSONArray(Files.readString(Path.of("stubs/master", table + ".json"))).length();
            assertEquals(table, rows, count(config, table));
        }
        assertTrue(new File(System.getProperty("user.home"), "images/products/COCA.png").isFile());
        frame.dispose();
    }

    /**
     * True when a visible NotifyWindow's first label shows exactly this text.
     */
    private static boolean notified(String message) {
        for (Window window : Window.getWindows()) {
            if (window instanceof NotifyWindow && window.isVisible()
                    && message.equals(find((NotifyWindow) window, JLabel.class).get(0).getText())) {
                return true;
            }
        }
        return false;
    }

    private static Connection connect(AppConfig config) throws Exception {
        return DriverManager.getConnection(config.getProperty("db.URL"), config.getProperty("db.user"), config.getProperty("db.password"));
    }

    /**
     * Opens a new connection for each call and reads the single COUNT(*) value.
     */
    private static int count(AppConfig config, String table) throws Exception {
        try (Connection c = connect(config); ResultSet rs = c.createStatement().executeQuery("SELECT COUNT(*) FROM " + table)) {
            rs.next();
            return rs.getInt(1);
        }
    }
}
