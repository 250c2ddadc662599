/*
 * Shows a centered preview of an image URL with two actions: save the picture to the shared
 * Pictures/wtb album, or save it and also set it as the wallpaper. Both actions reload the URL as
 * a Bitmap through Glide and hand it to a new thread, because saveBitmap waits for the storage
 * permission answer before writing. From API 29 saveBitmap writes through MediaStore via
 * saveSignImage, and below that it writes to a file path. getInstance keeps one instance in a
 * static field, which dismissing the popup clears.
 */
package com.alveria.mtb.view;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cc.shinichi.wallpaperlib.SetWallpaper;

import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.request.target.SimpleTarget;
import com.shuyu.gsyvideoplayer.GSYVideoBaseManager;
import com.alveria.mtb.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;


import per.goweii.anylayer.AnyLayer;

public class PicSaveDialog {
    public AnyLayer anyLayer;
    /**
     * FileProvider authority passed to SetWallpaper together with the cached file path.
     */
    public final String APP_AUTHORITY;
    /**
     * Context from the getInstance call that created this instance. saveBitmap and saveSignImage
     * use it for the content resolver and the scan broadcast, while showLoad uses its own
     * argument.
     */
    public Context context;

    public static PicSaveDialog webViewPresenter;

    public PicSaveDialog(Context context) {
        APP_AUTHORITY = "com.alveria.mtb.fileProvider";
        this.context = context;
    }
    /**
     * Creates an instance only when the static field is empty. Otherwise it returns the stored one
     * and ignores the context argument.
     */
    public synchronized static PicSaveDialog getInstance(Context context) {
        if (webViewPresenter == null) {
            webViewPresenter = new PicSaveDialog(context);
        }
        return webViewPresenter;
    }
    /**
     * Logs each step and dismisses the layer only when it exists and is showing.
     */
    public void destory() {
        Log.e("destory", "destory:1 " );
        if (anyLayer != null){
            Log.e("destory", "destory: 2" );
            if( anyLayer.isShow()){
            Log.e("destory", "destory: 3" );
            anyLayer.dismiss();
        }else{
                Log.e("destory", "destory: 4" );
            }
        }
    }

    public boolean iShow() {
        if (anyLayer == null) {
            return false;
        }
        return anyLayer.isShow();
    }

    /**
     * 保存图片
     *
     * @param bm
     * @param picName
     */
    public boolean saveBitmap(Bitmap bm, String picName) {
        // The callbacks log the answer. The save below waits for it, so a first save writes only
        // once the user has answered. Called on a worker thread, never the main one.
        final CountDownLatch answered = new CountDownLatch(1);
        // The answer does not decide whether the save goes ahead: both grant and denial release
        // the latch, so the write below is tried either way.
        PermissionUtils.permission(PermissionConstants.STORAGE).callback(new PermissionUtils.FullCallback() {
            @Override
            public void onGranted(@NonNull List<String> permissionsGranted) {
                for (String permission : permissionsGranted) {
                    Log.e(GSYVideoBaseManager.TAG, "onGranted: " + permission);
                }
                answered.countDown();
            }

            @Override
            public void onDenied(@NonNull List<String> permissionsDeniedForever, @NonNull List<String> permissionsDenied) {
                for (String permission : permissionsDenied) {
                    Log.e(GSYVideoBaseManager.TAG, "onDenied: " + permission);
                }
                answered.countDown();
            }
        }).request();
        try {
            // Blocks the calling thread until a permission callback runs. An interrupt returns
            // false with nothing written.
            answered.await();
        } catch (InterruptedException e) {
            return false;
        }

        // All three branches build the same path, external storage followed by
        // /Pictures/wtb/<picName>.jpg. For the names showLoad passes, that ends in wtb plus a
        // random UUID and .jpg. The path is used for the file written below API 29 and for the
        // scan broadcast.
        String brand = android.os.Build.BRAND;
        String images;
        if (brand.equals("xiaomi")) {
            images = Environment.getExternalStorageDirectory().getPath() + "/Pictures/wtb/" + picName + ".jpg";
        } else if (brand.equalsIgnoreCase("Huawei")) {
            images = Environment.getExternalStorageDirectory().getPath() + "/Pictures/wtb/" + picName + ".jpg";
        } else {
            images = Environment.getExternalStorageDirectory().getPath() + "/Pictures/wtb/" + picName + ".jpg";
        }

        //android 10 及以上通过 MediaStore 保存
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return saveSignImage(picName, bm);
        }else{
            // An older file at the same path is deleted and the parent folders are created, so the
            // stream writes a new file.
            File file = new File(images);
            if (file.exists()) { //如果文件存在，则删除它
                file.delete();
            }
            file.getParentFile().mkdirs();
            try (FileOutputStream fos = new FileOutputStream(file)) {
                // Compresses to JPEG at quality 90. A false result returns false and skips the
                // gallery step and the broadcast.
                if (bm.compress(Bitmap.CompressFormat.JPEG, 90, fos)) {
                    fos.flush();
                    fos.close();
                    //保存的时候刷新系统相册
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        Log.e(GSYVideoBaseManager.TAG, "saveBitmap:1 " + file.getAbsolutePath());
                        ContentValues values = new ContentValues();
                        values.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());//路径
                        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                    } else {
                        // Below API 29 the written file is also passed to
                        // MediaStore.Images.Media.insertImage, with picName as its title.
                        MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(), picName, null);
                        Log.e(GSYVideoBaseManager.TAG, "saveBitmap:2 " + file.getAbsolutePath());
                    }
                } else {
                    return false;
                }
            } catch (FileNotFoundException e) {
                // Any exception while writing or inserting is logged and returns false, so no scan
                // broadcast is sent.
                Log.e("FileNotFoundException", "FileNotFoundException:" + e.getMessage().toString());
                e.printStackTrace();
                return false;
            } catch (IOException e) {
                Log.e("IOException", "IOException:" + e.getMessage().toString());
                e.printStackTrace();
                return false;
            }catch (Exception e) {
                Log.e("IOException", "IOException:" + e.getMessage().toString());
                e.printStackTrace();
                return false;
            }
            // Sent once the picture is written, so the media scanner indexes the file at this path.
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + images)));
            return true;
        }
    }

    //android 10 及以上通过 MediaStore 保存
    public boolean saveSignImage(String filename, @NonNull Bitmap bitmap) {
        // Inserts a MediaStore row named by filename under Pictures/wtb and writes the JPEG into
        // it. Any failure, including a null Uri or stream, returns false.
        boolean saved = false;
        try {
            // 设置保存参数到ContentValues中
            ContentValues contentValues = new ContentValues();
            // 设置文件名
            contentValues.put(MediaStore.Images.Media.DISPLAY_NAME, filename);
            // 兼容Android Q和以下版本
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // android Q中不再使用DATA字段，而用RELATIVE_PATH代替
                // 此处值设置为Pictures目录，创建一个wtb文件夹
                contentValues.put(MediaStore.Images.Media.RELATIVE_PATH, "Pictures/wtb");
            }else{
                // saveBitmap calls this method only from API 29, so this branch runs only when the
                // method is called directly on an older version.
                contentValues.put(MediaStore.MediaColumns.DATA, Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath());
            }
            contentValues.put(MediaStore.Images.Media.MIME_TYPE, "image/JPEG");

            // insert returns the Uri of the new row. A null Uri skips the write and leaves saved
            // false.
            Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            if (uri != null) {
                try (OutputStream os = context.getContentResolver().openOutputStream(uri)) {
                    // The compress result becomes the return value. A null stream leaves it false.
                    if (os != null) {
                        // 保存图片
                        saved = bitmap.compress(Bitmap.CompressFormat.JPEG, 90, os);
                         os.flush();
                         os.close();

                    }
                }
                Log.e(GSYVideoBaseManager.TAG, "saveBitmap:4"+uri.getPath() );
            }
            Log.e(GSYVideoBaseManager.TAG, "saveBitmap:3 "+Environment.getExternalStorageDirectory().getPath()  + "/Pictures/wtb/"+filename+".jpg" );

        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return saved;
    }

    /**
     * Returns early when mContext is null or a popup is already showing. Unlike the sibling
     * dialogs, this layer sets no dim background color.
     */
    public void showLoad(Context mContext, View view,String picUrl) {
        if (mContext == null) {
            return;
        }
        if (anyLayer != null && anyLayer.isShow()) {
            return;
        }
        anyLayer = AnyLayer.with(mContext)
                .contentView(R.layout.cos_setwallpaper)
                .gravity(Gravity.CENTER)
                .cancelableOnTouchOutside(true)
                .cancelableOnClickKeyBack(true);
        ImageView imageView = anyLayer.getView(R.id.iv_bc);
        // The preview is loaded straight into the view. Each button loads the same URL again as a
        // Bitmap for saving.
        Glide.with(mContext).load(picUrl).into(imageView);

        anyLayer.getView(R.id.picbut).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup closes before the download starts, so the dismiss listener clears the
                // static instance while the save may still be running.
                anyLayer.dismiss();
                Glide.with(mContext)
                        .asBitmap()
                        .load(picUrl)
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                // Glide delivers onResourceReady on the main thread and saveBitmap
                                // blocks on the permission latch, so the save runs on a new
                                // thread. The random UUID gives each save a fresh name, so no
                                // earlier picture is replaced.
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Shown once the save has finished, with its result.
                                        ToastUtils.showShort(saveBitmap(resource, "wtb" + UUID.randomUUID().toString()) ? "图片保存成功" : "图片保存失败");
                                    }
                                }).start();

                            }
                        });
            }
        });
        anyLayer.getView(R.id.picbut2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Also closes the popup first, then saves the picture and uses it as the
                // wallpaper.
                anyLayer.dismiss();
                Glide.with(mContext)
                        .asBitmap()
                        .load(picUrl)
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // One name serves both the gallery save and the cache copy
                                        // below.
                                        String fileName =  "wtb" + UUID.randomUUID().toString();
                                        ToastUtils.showShort(saveBitmap(resource, fileName) ? "图片保存成功" : "图片保存失败");
                                        // From API 29 saveBitmap writes through MediaStore, not
                                        // to a path, so the wallpaper is set from a copy in the
                                        // app's cache.
                                        File wallpaper = new File(mContext.getCacheDir(), fileName + ".jpg");
                                        try (FileOutputStream out = new FileOutputStream(wallpaper)) {
                                            // The cache copy is written whether or not the gallery
                                            // save succeeded, at quality 90 like the gallery file.
                                            resource.compress(Bitmap.CompressFormat.JPEG, 90, out);
                                        } catch (IOException e) {
                                            Log.e(GSYVideoBaseManager.TAG, "tv_wallpaper: " + e.getMessage());
                                        }
                                        // Passes the cache path with APP_AUTHORITY, using the
                                        // mContext captured from showLoad.
                                        SetWallpaper.setWallpaper(mContext, wallpaper.getPath(), APP_AUTHORITY);
                                        Log.e(GSYVideoBaseManager.TAG, "tv_wallpaper: " + wallpaper.getPath());
                                    }
                                }).start();

                            }
                        });
            }
        });

        anyLayer.show();
        // Registered after show. Any dismissal clears the static instance, so the next getInstance
        // builds a new dialog.
        anyLayer.onLayerDismissListener(new AnyLayer.OnLayerDismissListener() {
            @Override
            public void onDismissed(AnyLayer anyLayer) {

                webViewPresenter = null;
            }

            @Override
            public void onDismissing(AnyLayer anyLayer) {

            }
        });
    }
}
