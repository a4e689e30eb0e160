package com.telvozo.pos.util;

import java.io.File;

/**
 * Fichiers de la caisse, sous le dossier de l'utilisateur.
 */
public class FilerUtils {

    private static final FilerUtils INSTANCE = new FilerUtils();

    public static FilerUtils getInstance() {
        return INSTANCE;
    }

    /**
     * Resolves the name under the user's home folder, for example pos.log becomes <home>/pos.log.
     */
    public File getFileFullPath(String name) {
        return new File(SystemUtils.SYS_USER_HOME, name);
    }
}
