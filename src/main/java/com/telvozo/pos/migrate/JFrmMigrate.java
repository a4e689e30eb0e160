/*
 * Opens a fixed-size window, centred on the screen, that hosts a JPaneldbMigrate panel built from
 * the application properties and activates it straight away. A close request is passed to the
 * panel's deactivate(), and the window is disposed only if that returns true. Once the window has
 * closed, a shutdown event is journaled and the JVM exits. main loads the configuration from the
 * file named by the first argument and builds the frame on the Swing event thread.
 */
package com.telvozo.pos.migrate;

import com.telvozo.pos.forms.AppConfig;
import com.telvozo.pos.forms.AppLocal;
import com.telvozo.pos.forms.AppProperties;
import com.telvozo.pos.forms.JRootFrame;
import com.telvozo.pos.util.Event;
import com.telvozo.pos.util.Journal;
import com.telvozo.pos.util.LogToFile;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.util.Date;

import javax.imageio.ImageIO;
import javax.swing.JFrame;

/**
 * Formulaire qui permet de configurer la base de donnee du systeme
 */
public class JFrmMigrate extends JFrame {

    private JPaneldbMigrate config;

    /**
     * Creea une nouvelle instance de <code>JFrmMigrate</code>
     *
     * @param props propriete de l'application
     */
    public JFrmMigrate(AppProperties props) {
        initComponents();
        try {
            setIconImage(ImageIO.read(JRootFrame.class.getResource("/com/telvozo/images/favicon.png")));

        } catch (Exception ex) {
            // A missing or unreadable icon is only logged, and the frame keeps the default icon.
            LogToFile.log("sever", ex.getMessage(), ex);
        }

        setTitle("Procaisse - 5.0.29 - " + AppLocal.getIntString("Menu.Configuration"));

        addWindowListener(new MyFrameListener());

        config = new JPaneldbMigrate(props);
        getContentPane().add(config, BorderLayout.CENTER);

        // Mostramos el formulario
        try {
            // If activation fails, the error is logged and the frame is still shown by main.
            config.activate();
        } catch (Exception ex) {
            LogToFile.log("sever", ex.getMessage(), ex);
        }
    }

    private class MyFrameListener extends WindowAdapter {

        @Override
        public void windowClosing(WindowEvent evt) {
            // The window stays open when the panel refuses to deactivate, because the default
            // close operation does nothing.
            if (config.deactivate()) {
                dispose();
            }
        }

        @Override
        public void windowClosed(WindowEvent evt) {
            try {
                Journal.writeToJET(new Event(40, "Arret de l'application", " ", " ", new Date().getTime(), " "));
            } catch (Exception ex) {
                LogToFile.log("severe", ex.getMessage(), ex);
            }
            // The process ends here even when the journal write above failed.
            System.exit(0);

        }
    }

    private void initComponents() {

        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);

        // Lo centro en el centro de la pantalla
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        // On a 1920x1080 screen this gives x = (1920-702)/2 = 609 and y = (1080-325)/2 = 377, with
        // integer division.
        setBounds((screenSize.width - 702) / 2, (screenSize.height - 325) / 2, 702, 325);
    }

    /**
     * La aplicacion principal de ventana
     */
    public static void main(final String args[]) {

        EventQueue.invokeLater(new Runnable() {

            public void run() {

                // A path must be passed as the first argument; with none, indexing args throws
                // inside this runnable and no window appears.
                AppConfig config = AppConfig.getInstance(true, new File(args[0]));
                new JFrmMigrate(config).setVisible(true);
            }
        });
    }

}
