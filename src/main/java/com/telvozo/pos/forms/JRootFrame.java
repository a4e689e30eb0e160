package com.telvozo.pos.forms;

import com.telvozo.pos.util.LogToFile;

import java.awt.EventQueue;
import java.io.File;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JFrame;

/**
 * Fenetre principale de la caisse : elle affiche l'ecran de synchronisation.
 */
public class JRootFrame extends JFrame implements AppView {

    private final AppConfig config;
    private final Map<String, Object> beans = new HashMap<>();

    /**
     * Creea une nouvelle instance de <code>JRootFrame</code>
     *
     * @param config configuration de la caisse
     */
    public JRootFrame(AppConfig config) {
        this.config = config;
        // Set before the panel is created, so code reading AppLocal.IP_MASTER sees this
        // configuration's value.
        AppLocal.IP_MASTER = config.getProperty("ip.master");
        setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        try {
            JPanelView panel = (JPanelView) getBean("com.telvozo.pos.inventory.SynchronisationPanel");
            panel.activate();
            setTitle(panel.getTitle());
            getContentPane().add(panel.getComponent());
        } catch (Exception ex) {
            LogToFile.log("severe", ex.getMessage(), ex);
        }
        setSize(1024, 400);
        setLocationRelativeTo(null);
    }

    @Override
    public AppProperties getProperties() {
        return config;
    }

    /**
     * Creates the class once and keeps it; a BeanFactoryApp is initialised with this frame and
     * gives its own bean.
     */
    @Override
    public Object getBean(String className) throws BeanFactoryException {
        // Kept per class name: later calls return the same object, and init does not run again.
        Object bean = beans.get(className);
        if (bean == null) {
            try {
                bean = Class.forName(className).getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException ex) {
                throw new BeanFactoryException(ex);
            }
            if (bean instanceof BeanFactoryApp) {
                ((BeanFactoryApp) bean).init(this);
                // The kept value is what BeanFactoryApp.getBean returns, which may differ from the
                // created object.
                bean = ((BeanFactoryApp) bean).getBean();
            }
            beans.put(className, bean);
        }
        return bean;
    }

    /**
     * args[0] gives the configuration file.
     */
    public static void main(final String args[]) {
        // The frame is built on the Swing event thread.
        EventQueue.invokeLater(new Runnable() {

            public void run() {
                // Needs one argument. The configuration is read again even if it was loaded
                // before.
                new JRootFrame(AppConfig.getInstance(true, new File(args[0]))).setVisible(true);
            }
        });
    }
}
