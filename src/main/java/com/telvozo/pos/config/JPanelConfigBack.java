/*
 * Unpacks a zip archive into a folder through one static method, writing each entry in the order
 * the stream gives it.
 */
package com.telvozo.pos.config;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class JPanelConfigBack {

    /**
     * Unpacks every entry of the zip under outputFolder, creating the folders.
     */
    public static void unZipIt(String zipFile, String outputFolder) throws IOException {
        try (ZipInputStream zip = new ZipInputStream(new FileInputStream(zipFile))) {
            ZipEntry entry;
            while ((entry = zip.getNextEntry()) != null) {
                File file = new File(outputFolder, entry.getName());
                if (entry.isDirectory()) {
                    file.mkdirs();
                } else {
                    // Parent folders are created first because a file entry can come before its
                    // folder entry, or have none at all.
                    file.getParentFile().mkdirs();
                    // The copy reads the zip stream only to the end of the current entry, and
                    // REPLACE_EXISTING overwrites files already present.
                    Files.copy(zip, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }
}
