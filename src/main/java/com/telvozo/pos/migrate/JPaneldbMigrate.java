/*
 * Swing panel where the user types database connection settings, runs the bundled schema.sql
 * script with them and, on success, stores them. activate fills the fields from the properties.
 * The Migrer button calls migrate directly from its listener. The outcome appears in the message
 * label, and failures are also written to the log.
 */
package com.telvozo.pos.migrate;

import com.telvozo.pos.forms.AppProperties;
import com.telvozo.pos.util.LogToFile;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

/**
 * Panneau qui configure la connexion a la base de donnees et met son schema a jour.
 */
public class JPaneldbMigrate extends JPanel {

    /**
     * Source of the initial field values, and the place where settings that worked are saved.
     */
    private final AppProperties props;
    private final JTextField jtxtDbURL = new JTextField();
    private final JTextField jtxtDbUser = new JTextField();
    private final JPasswordField jtxtDbPassword = new JPasswordField();
    /**
     * Shows the outcome of the last migration: the success text or the exception message.
     */
    private final JLabel jlblMessage = new JLabel(" ");

    /**
     * Creea une nouvelle instance de <code>JPaneldbMigrate</code>
     *
     * @param props propriete de l'application
     */
    public JPaneldbMigrate(AppProperties props) {
        this.props = props;
        // Three rows of label and field pairs, with 5-pixel gaps.
        JPanel fields = new JPanel(new GridLayout(3, 2, 5, 5));
        fields.add(new JLabel("URL"));
        fields.add(jtxtDbURL);
        fields.add(new JLabel("Utilisateur"));
        fields.add(jtxtDbUser);
        fields.add(new JLabel("Mot de passe"));
        fields.add(jtxtDbPassword);
        JButton jbtnMigrate = new JButton("Migrer");
        jbtnMigrate.addActionListener(evt -> migrate());
        setLayout(new BorderLayout(5, 5));
        add(fields, BorderLayout.NORTH);
        add(jlblMessage, BorderLayout.CENTER);
        add(jbtnMigrate, BorderLayout.SOUTH);
    }

    /**
     * A key missing from the properties gives null, which leaves that field empty.
     */
    public void activate() {
        jtxtDbURL.setText(props.getProperty("db.URL"));
        jtxtDbUser.setText(props.getProperty("db.user"));
        jtxtDbPassword.setText(props.getProperty("db.password"));
    }

    /**
     * Always lets the screen be left.
     */
    public boolean deactivate() {
        return true;
    }

    /**
     * Runs each statement of schema.sql with the values typed, and saves them only when it worked.
     */
    private void migrate() {
        // The password field returns a char array, which is turned into a String for the driver
        // and for saving.
        String password = new String(jtxtDbPassword.getPassword());
        try (Connection c = DriverManager.getConnection(jtxtDbURL.getText(), jtxtDbUser.getText(), password);
                Statement statement = c.createStatement()) {
            // The script is looked up on the class path relative to this class's package and read
            // as UTF-8.
            String schema = new String(getClass().getResourceAsStream("schema.sql").readAllBytes(), StandardCharsets.UTF_8);
            // The script is cut at every semicolon, so no statement may contain one inside it;
            // blank pieces, such as the text after the last semicolon, are skipped. For example,
            // "A; B;" runs A and then B.
            for (String sql : schema.split(";")) {
                if (!sql.isBlank()) {
                    statement.execute(sql);
                }
            }
            // Reached only after every statement ran, so settings that failed are never saved.
            props.setProperty("db.URL", jtxtDbURL.getText());
            props.setProperty("db.user", jtxtDbUser.getText());
            props.setProperty("db.password", password);
            props.save();
            jlblMessage.setText("La base de données est à jour.");
        } catch (Exception ex) {
            // A failure while connecting, reading the script, running it or saving lands here and
            // leaves its message in the label.
            LogToFile.log("severe", ex.getMessage(), ex);
            jlblMessage.setText(ex.getMessage());
        }
    }
}
