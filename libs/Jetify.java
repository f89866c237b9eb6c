import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Collections;

/**
 * Rewrites the support-library names in the given AARs to their AndroidX names, in place (what the
 * Android Gradle plugin's Jetifier does): SmartRefreshLayout's published AARs still name
 * android.support classes.
 */
public class Jetify {

    public static void main(String[] args) throws Exception {
        Processor processor = Processor.Companion.createProcessor3(
                ConfigParser.INSTANCE.loadDefaultConfig(), false, false, true, false, false, null);
        for (String name : args) {
            File aar = new File(name);
            File out = new File(aar.getPath() + ".jetified");
            processor.transform(Collections.singleton(new FileMapping(aar, out)), true);
            Files.move(out.toPath(), aar.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
    }
}
