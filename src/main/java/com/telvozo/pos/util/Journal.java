package com.telvozo.pos.util;

import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

/**
 * Journal des evenements techniques (JET), le fichier jet.log du dossier de l'utilisateur.
 */
public class Journal {

    public static synchronized void writeToJET(Event event) throws IOException {
        // Opened in append mode and closed after each event. Being synchronized, lines from this
        // program do not interleave.
        try (PrintWriter out = new PrintWriter(new FileWriter(FilerUtils.getInstance().getFileFullPath("jet.log"), true))) {
            out.println(event);
        }
    }
}
