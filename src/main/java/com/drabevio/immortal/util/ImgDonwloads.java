/*
 * Downloads an image from a URL on a new thread and decodes it to a Bitmap. It then inserts the
 * Bitmap into the shared image MediaStore with the title img and shows a toast saying whether it
 * was saved.
 */
package com.drabevio.immortal.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.MediaStore;

import java.io.InputStream;
import java.net.URL;

public class ImgDonwloads {

    public static void donwloadImg(final Context context, final String url) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String saved = null;
                try (InputStream in = new URL(url).openStream()) {
                    Bitmap bitmap = BitmapFactory.decodeStream(in);
                    // decodeStream returns null for data it cannot decode, which ends up reported
                    // as a failure just like an exception.
                    if (bitmap != null) {
                        saved = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, "img", "");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // saved stays null both after an exception and when insertImage returns null;
                // ToastUtil moves the toast to the main thread itself, so calling it from this
                // worker is fine.
                ToastUtil.showShort(saved != null ? "图片已保存到相册" : "图片保存失败");
            }
        }).start();
    }
}
