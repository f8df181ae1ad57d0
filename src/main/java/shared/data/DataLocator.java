package shared.data;

import java.io.File;

public final class DataLocator implements FileConstants {

    /** ---------------------------------------------------------------------------------------------------------------------------------------------
     ** Make the app folder and its program folder; false when they cannot be made.
     */
    public static final boolean initializeAppDataPath() {
        final File folder = new File(pathToProgramFolder());
        return folder.isDirectory() || folder.mkdirs();
    }

    /** ---------------------------------------------------------------------------------------------------------------------------------------------
     ** Path to the app folder.
     */
    public static final String pathToAppFolder() {
        return System.getProperty("user.home") + File.separator + FILE_FOLDER_OPTIMIZER;
    }

    /** ---------------------------------------------------------------------------------------------------------------------------------------------
     ** Path to the program folder.
     */
    public static final String pathToProgramFolder() {
        return pathToAppFolder() + File.separator + FILE_FOLDER_PROGRAM;
    }

    /** ---------------------------------------------------------------------------------------------------------------------------------------------
     ** Path to a file of the program folder.
     */
    public static final String pathToProgramFile(final String name) {
        return pathToProgramFolder() + File.separator + name;
    }
}
