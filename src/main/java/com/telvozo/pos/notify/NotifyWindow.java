/*
 * Shows a message as a padded, coloured label in a borderless window centred on the screen, and
 * disposes of the window after delayMs milliseconds through a one-shot Swing timer.
 */
package com.telvozo.pos.notify;

import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JWindow;
import javax.swing.Timer;

/**
 * Petite fenetre sans bordure qui affiche un message puis se ferme seule.
 */
public class NotifyWindow extends JWindow {

    public NotifyWindow(JFrame owner, NotifyType type, String message, int delayMs, NPosition position) {
        super(owner);
        JLabel label = new JLabel(message);
        label.setOpaque(true);
        label.setBackground(new Color(255, 204, 102));
        label.setBorder(BorderFactory.createEmptyBorder(20, 30, 20, 30));
        getContentPane().add(label);
        // pack sizes the window to the label before centring, so the centre is computed from the
        // real size.
        pack();
        // NPosition.CENTER: centre of the screen.
        setLocationRelativeTo(null);
        setVisible(true);
        Timer timer = new Timer(delayMs, e -> dispose());
        // Without this, the timer would call dispose again after each delay.
        timer.setRepeats(false);
        timer.start();
    }
}
