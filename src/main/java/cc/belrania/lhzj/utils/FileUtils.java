package cc.belrania.lhzj.utils;

import java.io.File;

/**
 * File helpers of the camera screens.
 */
public class FileUtils {

    /**
     * Deletes the file, or the folder with everything in it. True when nothing is left; a null or
     * missing file counts as deleted.
     */
    public static boolean deleteFile(File file) {
        if (file == null || !file.exists()) return true;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        return file.delete();
    }
}
