/*
 * AspectJ around-closure that opens VideoPlayActivity from its stored state. It reads the context,
 * URL and title at indexes 0 to 2, with a JoinPoint at index 3. The args given to run are not
 * read, and run returns null.
 */
package app.video;

import android.content.Context;

import com.ralmetra.xper3.ui.activity.VideoPlayActivity;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class VideoPlayTask extends AroundClosure {
    public VideoPlayTask(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Context context = (Context) state[0];
        String url = (String) state[1];
        String title = (String) state[2];
        JoinPoint pjp = (JoinPoint) state[3];
        VideoPlayActivity.start(context, url, title);
        return null;
    }
}
