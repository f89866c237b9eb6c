package app.xper.base.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Object-storage key folders: a published video goes into a folder of its upload day.
 */
public class OssPathUtils {

    /** "video/yyyyMMdd/": the folder for an object uploaded today. */
    public static String getUploadDir() {
        return "video/" + new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date()) + "/";
    }
}
