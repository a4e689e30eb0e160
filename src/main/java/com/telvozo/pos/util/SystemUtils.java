package com.telvozo.pos.util;

/**
 * Informations sur le systeme.
 */
public class SystemUtils {

    /**
     * Dossier de l'utilisateur, ou la caisse garde ses fichiers.
     */
    public static final String SYS_USER_HOME = System.getProperty("user.home");
}
