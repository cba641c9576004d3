/*
 * Downloads a URL through Glide's download-only request and blocks the calling thread until the
 * file is ready, returning null if anything fails.
 */
package com.obdera.zxbclassmobile.app.utils;

import android.content.Context;

import com.bumptech.glide.Glide;

import java.io.File;

public class FileDownloader {
    public static File downloadFile(Context context,String fileURL){
        File file = null;
        try {
            file = Glide.with(context)
                    .downloadOnly()
                    .load(fileURL )
                    .submit()
                    .get();
        }catch (Exception e){
            e.printStackTrace();
        }
        return file;
    }

}
