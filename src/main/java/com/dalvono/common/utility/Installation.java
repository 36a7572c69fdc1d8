/*
 * Supplies a device-stable installation ID. The first getId call reads the INSTALLATION file if it
 * exists, or else writes a fresh random UUID into it, and later calls return the cached value.
 * createInstance must be called once before getInstance, and removeInstance allows another
 * createInstance. The cached ID is static, so it survives removeInstance.
 */
package com.dalvono.common.utility;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Objects;
import java.util.UUID;

/**
 * Provide an installation ID that is stable on this device.
 *
 */
public class Installation {
    private static final String INSTALLATION = "INSTALLATION";
    private static Installation instance;
    private final InstallDirProvider installDirProvider;
    /**
     * Static and set only by getId, so it stays shared across instances.
     */
    private static String sID = null;

    public static Installation createInstance(InstallDirProvider installDirProvider) {
        // A second createInstance without removeInstance in between fails here.
        if (instance != null) {
            throw new IllegalStateException("Instance already exists");
        }
        Objects.requireNonNull(installDirProvider, "provider");
        instance = new Installation(installDirProvider);
        return instance;
    }

    public static Installation getInstance() {
        Objects.requireNonNull(instance, "No instance create. Create one first with createInstance(Context)");
        return instance;
    }

    private Installation(InstallDirProvider installDirProvider) {
        this.installDirProvider = installDirProvider;
    }

    /**
     * Synchronized on this instance so concurrent first calls do not each generate and write a
     * different UUID.
     */
    public synchronized String getId() {
        if (sID == null) {
            File installation = new File(installDirProvider.getInstallationFileDir(), INSTALLATION);
            try {
                if (installation.exists()) {
                    sID = readInstallationFile(installation);
                } else {
                    sID = generateAndPersistInstallationID(installation);
                }
            } catch (Exception e) {
                // I/O errors surface unchecked, and sID stays null, so the next call tries again.
                throw new RuntimeException(e);
            }
        }
        return sID;
    }

    private static String readInstallationFile(File installation) throws IOException {
        try (RandomAccessFile f = new RandomAccessFile(installation, "r")) {
            byte[] bytes = new byte[(int) f.length()];
            f.readFully(bytes);
            // Decodes with the platform default charset, matching the encoding used when the ID
            // was written.
            return new String(bytes);
        }
    }

    private static String generateAndPersistInstallationID(File installation) throws IOException {
        String id = UUID.randomUUID().toString();
        try (FileOutputStream out = new FileOutputStream(installation)) {
            out.write(id.getBytes());
        }
        return id;
    }

    /**
     * Clear the singleton so that a new instance can be created.
     */
    public static void removeInstance() {
        // sID is not cleared, so a new instance returns the ID already loaded, without consulting
        // its provider.
        instance = null;
    }

    /**
     * Asked for the directory only when getId still has to load the ID.
     */
    public interface InstallDirProvider {
        File getInstallationFileDir();
    }
}
