/*
 * Uploads each photo picked in the image selector and puts the returned server path into
 * PublishActivity, either as a description image or as the cover. One CommonApi.uploadFile request
 * is sent for each picked path, all under one loading dialog. uploadType decides where each result
 * goes. With 1, the path is appended to activity.images and the description grid is refreshed
 * within maxImageCount. With 2, the path is stored in coverUrl and loaded into thumbIv. Any other
 * value only closes the dialog.
 */
package app.community;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import androidx.recyclerview.widget.GridLayoutManager;

import com.hjq.demo.common.MyApplication;
import com.hjq.demo.ui.activity.ImageSelectActivity;
import com.ralmetra.xper3.R;
import com.ralmetra.xper3.model.UploadResp;
import com.ralmetra.xper3.ui.act.community.PublishActivity;

import java.io.File;
import java.util.List;

import app.adapter.DescImageAdapter;
import app.misc.ApiClient;
import app.api.CommonApi;
import app.util.ErrorReporter;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import com.hjq.toast.ToastUtils;
import com.bumptech.glide.Glide;

public class ImageUploadListener implements ImageSelectActivity.OnPhotoSelectListener {
    public final PublishActivity activity;
    /**
     * Fixed at construction, so every upload from one selection is routed the same way.
     */
    public final int uploadType;

    @Override
    public void onSelected(List<String> data) {

        ErrorReporter.getInstance().log(new StringBuilder("选择了").append(data.toString()).toString());
        // There is one request per path, and responses may arrive in any order, so activity.images
        // follows completion order, not pick order.
        final int size = data.size();
        activity.showDialog();
        for (int i = 0; i < size; i++) {
            final String filePath = data.get(i);
            // Each file is sent whole as the request body with a multipart/form-data media type.
            RequestBody requestBody =  RequestBody.create(MediaType.parse("multipart/form-data"), new File(filePath));
            CommonApi api = ApiClient.create(activity.getApplication(), CommonApi.class);
            api.uploadFile(requestBody).enqueue(new Callback<UploadResp>(){
                @Override
                public void onResponse(Call<UploadResp> call, Response<UploadResp> response) {
                    UploadResp result = response.body();
                    // A null body or null data shows a short toast and closes the dialog, and
                    // nothing is added for that file.
                    if (result == null) {
                        ToastUtils.show("111");
                        activity.hideDialog();
                        return;
                    }
                    UploadResp.DataBean dataBean = result.getData();
                    if (dataBean == null) {
                        ToastUtils.show("222");
                        activity.hideDialog();
                        return;
                    }
                    String imgPath = dataBean.getUrl();
                    if(uploadType == 1){
                        // The path is appended first and the limit is checked on the new size. For
                        // example, with maxImageCount 9 and 9 images already held, a tenth makes
                        // the size 10, which is more than 9, so that path is removed again.
                        activity.images.add(imgPath);
                        ErrorReporter.getInstance().log(response.message());
                        // Over maxImageCount, the image is taken off the list again, the grid is left
                        // as it is and the limit message is shown.
                        if(( activity.images == null) || ( activity.images.size() > activity.maxImageCount)){
                            activity.images.remove(imgPath);
                            ToastUtils.show(new StringBuilder("限制上传").append(activity.maxImageCount).append("张").toString());
                        }else{
                            // The first accepted image builds a three-column grid and its adapter
                            // over activity.images; later images only notify the existing adapter.
                            if(activity.imageAdapter == null){
                                activity.descImgRv.setLayoutManager(new GridLayoutManager(activity, 3));
                                // The activity itself receives item clicks from the description
                                // grid.
                                activity.imageAdapter = new DescImageAdapter(activity);
                                activity.imageAdapter.setOnItemClickListener(activity);
                                activity.descImgRv.setAdapter(activity.imageAdapter);
                                // The adapter holds activity.images itself, so later additions to
                                // that list only need notifyDataSetChanged.
                                activity.imageAdapter.setData(activity.images);
                            }else{
                                activity.imageAdapter.notifyDataSetChanged();
                            }
                            activity.hideDialog();
                        }


                    }else if(uploadType == 2){
                        // The cover keeps the server path, and loading prefixes the media host;
                        // the placeholder is opaque white.
                        activity.coverUrl = imgPath;
                        Glide.with(MyApplication.getApplication()).load(("http://media.example" + imgPath)).error(R.drawable.shape_home_good).placeholder(new ColorDrawable(Color.WHITE)).into(activity.thumbIv);
                    }
                    // This runs for both types and for any other type value, so every reply that
                    // reaches this point closes the dialog.
                    activity.hideDialog();
                }

                @Override
                public void onFailure(Call<UploadResp> call, Throwable t) {
                    // On failure the dialog is closed and the message is logged through the
                    // application context; that file adds no path.
                    activity.hideDialog();
                    ErrorReporter.getInstance().log(MyApplication.getApplication(), t.getMessage());
                }
            });
        }
    }

    @Override
    public void onCancel() {

    }

    public ImageUploadListener(PublishActivity activity, int uploadType) {
        this.activity = activity;
        this.uploadType = uploadType;
    }


}
