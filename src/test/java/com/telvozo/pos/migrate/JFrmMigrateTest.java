/*
 * Tests the database configuration window. It must have an icon and title and prefill the fields
 * from the configuration. It must create the schema and save the typed URL after a successful
 * migration. It must leave the saved file byte for byte unchanged when the login fails.
 */
package com.telvozo.pos.migrate;

import static com.telvozo.TestSupport.find;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.telvozo.TestSupport;
import com.telvozo.pos.forms.AppConfig;

import java.io.File;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JTextField;

import org.junit.Test;

public class JFrmMigrateTest {

    @Test
    public void migratesTheSchemaAndSavesTheConnectionOnlyWhenItWorks() throws Exception {
        AppConfig config = TestSupport.config("migrate.properties");
        String url = config.getProperty("db.URL");
        // Dropping params first means the later check for that table proves the migration created
        // it.
        try (Connection c = DriverManager.getConnection(url, "root", "")) {
            c.createStatement().execute("DROP TABLE IF EXISTS params");
        }
        JFrmMigrate frame = new JFrmMigrate(config);
        assertNotNull(frame.getIconImage());
        assertTrue(frame.getTitle().endsWith("Configuration de la base de données"));
        List<JTextField> fields = find(frame.getContentPane(), JTextField.class);
        assertEquals(url, fields.get(0).getText());
        assertEquals("root", fields.get(1).getText());
        JButton migrate = find(frame.getContentPane(), JButton.class).get(0);
        // The fourth label found, index 3, is the one asserted to carry the outcome message.
        JLabel message = find(frame.getContentPane(), JLabel.class).get(3);

        // A changed URL makes the saved value distinguishable from the one already in the file.
        fields.get(0).setText(url + "&connectTimeout=5000");
        migrate.doClick();
        // A second run against the schema just created must still report success.
        migrate.doClick();
        assertEquals("La base de données est à jour.", message.getText());
        try (Connection c = DriverManager.getConnection(url, "root", "")) {
            assertTrue(c.getMetaData().getTables("pos", null, "params", null).next());
        }
        File file = new File("target/migrate.properties");
        // Reloading from disk checks that save wrote the new URL to the file, not only to the
        // in-memory copy.
        assertEquals(url + "&connectTimeout=5000", AppConfig.getInstance(true, file).getProperty("db.URL"));

        // Snapshot of the saved file, compared after the failed login to prove nothing was
        // written.
        byte[] saved = Files.readAllBytes(file.toPath());
        fields.get(2).setText("wrong");
        migrate.doClick();
        // The database's own error text reaches the label.
        assertTrue(message.getText().contains("Access denied"));
        assertArrayEquals(saved, Files.readAllBytes(file.toPath()));
        frame.dispose();
    }
}
