/*
 * Saves an image to DCIM/Camera on a background thread and hands the resulting file to a callback
 * through a Handler. saveImage stores the callback, URL and context in static fields, shows a
 * progress dialog and starts saveTask; the task downloads and decodes the URL when one is set,
 * otherwise uses the static bitmap, writes it through saveBitmapToGallery and posts the file to
 * handler, which dismisses the dialog and calls the callback. All state is static, so a call made
 * before the previous save finishes replaces the shared fields.
 */
package app.util;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import app.callback.FileCallback;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.UUID;

/**
 * 保存图片到SD,通过回调返回保存结果
 */
public class ImageSaver {
    public static FileCallback callback;

    public static Context context;

    public static String imageUrl;

    public static Bitmap bitmap;

    public static ProgressDialog progressDialog;
    /**
     * 线程的runnable
     */
    public static Runnable saveTask = new Runnable() {
        @Override
        public void run() {
            File file = null;
            try {
                //网络图片处理
                if (!TextUtils.isEmpty(imageUrl)) {
                    URL url = new URL(imageUrl);
                    InputStream inputstream = url.openStream();
                    bitmap = BitmapFactory.decodeStream(inputstream);
                    inputstream.close();
                }
                file = saveBitmapToGallery(context, bitmap);
            } catch (IOException e) {
                e.printStackTrace();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            // Sent even after an exception, with a null file, so the dialog is always dismissed.
            Message msg = new Message();
            msg.obj = file;
            handler.sendMessage(msg);
        }
    };
    /**
     * Handler() binds to the looper of the thread that initialises this class, so the class must
     * first be used on the main thread for the dialog and callback to run there.
     */
    public static Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            progressDialog.dismiss();
            // the file goes to the callback on the main thread; null when the save failed
            callback.onFileReady((File) msg.obj);
        }
    };

    /**
     * 往DCIM/Camera目录保存图片
     *
     * @param context
     * @param bmp
     * @return
     */
    public static File saveBitmapToGallery(Context context, Bitmap bmp) throws IOException {
        File dir = new File(Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // A random UUID name keeps each save from overwriting an earlier one.
        String filename = UUID.randomUUID().toString() + ".jpg";
        File file = new File(Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/" + filename);
        BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
        bmp.compress(Bitmap.CompressFormat.JPEG, 80, bos);
        bos.flush();
        bos.close();
        //广播java通知更新相册
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(file);
        intent.setData(uri);
        // The media-scanner broadcast makes the gallery index the new file.
        context.sendBroadcast(intent);
        return file;
    }

    /**
     * 获取文件名称
     *
     * @param imageUrl
     * @return
     */
    public static String getFileName(String imageUrl) {
        int slash = imageUrl.lastIndexOf("/");
        int dot = imageUrl.lastIndexOf(".");
        if (slash == -1 || dot == -1)
            return null;
        return imageUrl.substring(slash + 1, imageUrl.length());
    }

    /**
     * 保存图片到DCIM/Camera
     *
     * @param imageUrl
     * @param callback
     */
    public static void saveImage(Context context, String imageUrl, FileCallback callback) {
        ImageSaver.callback = callback;
        ImageSaver.imageUrl = imageUrl;
        ImageSaver.context = context;
        progressDialog = ProgressDialog.show(context, "保存图片", "请稍候", true);
        new Thread(saveTask).start();
    }

}
