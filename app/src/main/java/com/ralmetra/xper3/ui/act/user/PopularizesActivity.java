/*
 * Requests the share QR each time the activity resumes, and PopularizeCallback handles the result.
 * The title bar's right view saves the image at link through ImageSaver. Nothing in this class
 * assigns link or lastError beyond their starting values.
 */
package com.ralmetra.xper3.ui.act.user;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.hjq.demo.common.MyActivity;
import com.ralmetra.xper3.R;
import com.ralmetra.xper3.model.ReqErr;

import app.api.CommonApi;
import app.user.callback.PosterImageCallback;
import app.user.callback.PopularizeCallback;
import app.util.ImageSaver;
import app.misc.ApiClient;

public class PopularizesActivity extends MyActivity {


    public ImageView imageView;
    public ReqErr lastError;
    /**
     * This starts as an empty string rather than null, so the save click goes ahead even before
     * any link is known.
     */
    public String  link = "";

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, so coming back to the screen fetches the QR again.
        ApiClient.create(getActivity().getApplication(), CommonApi.class).getShareQr().enqueue(new PopularizeCallback(PopularizesActivity.this));
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_popularizes;
    }

    @Override
    public void initView() {

        imageView = findViewById(R.id.img);
        getTitleBar().getRightView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(link!=null) {
                    String title = getString(R.string.app_name);
                    // When lastError is set, its message replaces the app name as the title given
                    // to PosterImageCallback.
                    if(lastError!=null)title = lastError.getMsg();
                    ImageSaver.saveImage(PopularizesActivity.this, link, new PosterImageCallback(PopularizesActivity.this, title));
                }
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }
}
