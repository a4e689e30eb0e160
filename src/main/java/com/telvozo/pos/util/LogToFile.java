/*
 * Appends timestamped error lines, with stack traces, to pos.log in the user's home folder.
 */
package com.telvozo.pos.util;

import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Date;

/**
 * Journal des erreurs, dans le fichier pos.log du dossier de l'utilisateur.
 */
public class LogToFile {

    /**
     * Synchronized so that lines from different threads do not interleave; the file is reopened in
     * append mode on each call.
     */
    public static synchronized void log(String level, String message, Throwable ex) {
        try (PrintWriter out = new PrintWriter(new FileWriter(FilerUtils.getInstance().getFileFullPath("pos.log"), true))) {
            out.println(new Date() + " " + level + " " + message);
            if (ex != null) {
                ex.printStackTrace(out);
            }
        } catch (IOException e) {
            // If the log file itself cannot be written, the error goes to standard error instead.
            e.printStackTrace();
        }
    }
}
