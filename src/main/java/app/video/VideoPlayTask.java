package app.video;

import android.content.Context;

import com.ralmetra.xper3.ui.activity.VideoPlayActivity;

public class VideoPlayTask extends g.a.b.a.a {
    public VideoPlayTask(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // state must hold a Context, the url and the title at indexes 0, 1 and 2. Any other order
        // fails the casts.
        Object[] state = this.state;
        Context context = (Context) state[0];
        String url = (String) state[1];
        String title = (String) state[2];
        g.a.a.a pjp = (g.a.a.a) state[3];
        VideoPlayActivity.startAroundBody(context, url, title);
        return null;
    }
}
