/*
 * Shrinks an image, given as a content URI or a path, to fit a width-height box and a kilobyte
 * limit, and writes the result as JPEG into an app directory. compressImage resolves the file
 * path, reads only the bounds, derives a target size and a sample size, then decodes and scales
 * the image. It rotates the image by its EXIF orientation and lowers the JPEG quality in steps of
 * 10 until the limit is met, then writes the file. It returns the output path, or null on any
 * failure. compressAsync wraps this in an Observable, and getInstance hands out one shared
 * instance.
 */
package com.zalderix.logistics_driver.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.MediaStore;

import com.zalderix.driver2.utils.DirUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class LGImgCompressor {
    /**
     * Holds the application context, so the shared instance does not hold on to an activity.
     */
    private Context context;

    private LGImgCompressor(Context context) {
        this.context = context;
    }

    /**
     * The first caller's context creates the single instance; context arguments passed on later
     * calls are not used.
     */
    public static LGImgCompressor getInstance(Context context) {
        if (instance == null) {
            synchronized (LGImgCompressor.class) {
                if (instance == null) {
                    instance = new LGImgCompressor(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    private String getOutputFilePath(String sourcePath) {
        File source = new File(sourcePath);
        File cacheDir = new File(DirUtils.getDirPath(context, "purchase/images"));
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
        // The output keeps the source file name, so two sources with the same name share one
        // output file.
        return cacheDir.getAbsolutePath() + File.separator + source.getName();
    }

    private static LGImgCompressor instance;

    /**
     * Nothing runs until subscription, and each subscriber repeats the whole compression on the
     * thread it subscribes on. The Observable emits one path and then completes, or fails with an
     * IOException.
     */
    public Observable<String> compressAsync(final String src, final int width, final int height, final int maxSizeKb) {
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                CompressResult result = new CompressResult();
                String outputPath = compressImage(src, width, height, maxSizeKb);

                // 返回最初的地址和压缩后的地址
                result.setSourcePath(src);
                result.setOutputPath(outputPath);

                // Result code 1 marks a failed compression, which ends the stream with an error;
                // otherwise only the output path is emitted.
                if (outputPath == null) {
                    result.setResultCode(1);
                    emitter.onError(new IOException("图片压缩失败"));
                    return;
                }
                // 发送压缩后的地址
                emitter.onNext(result.getOutputPath());
                emitter.onComplete();
            }
        });
    }

    private String getRealPathFromUri(String src) {
        Uri srcUri = Uri.parse(src);//URI.  你可以将其子分类为统一资源定位符（url）和统一资源名称（urn）

        ContentResolver resolver = context.getContentResolver();//ContentResolver 的用法

        // 随意的查询各个字段
        Cursor cursor = resolver.query(srcUri, null, null, null, null);

        // Content URIs resolve through the DATA column; when the query gives no cursor, no row or
        // no DATA column, the path part of the URI is used instead.
        if (cursor != null) {
            try {
                int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                if (index != -1 && cursor.moveToFirst()) {
                    return cursor.getString(index);
                }
            } finally {
                // The cursor is closed even when the row value is returned from inside the try.
                cursor.close();
            }
        }
        return srcUri.getPath();
    }

    /**
     * 压缩图片的方法，返回String ,如果是null，表示压缩失败。
     */
    public String compressImage(String src, int width, int height, int maxSizeKb) {
        // 获取图片地址
        src = getRealPathFromUri(src);

        BitmapFactory.Options options = new BitmapFactory.Options();
        // 如果设置为 true，将不会为实际显示的 Bitmap 做内存分配。其实解码只是为了分析图片。
        options.inJustDecodeBounds = true;
        // 开关是true，所以只读取尺寸，不返回 Bitmap
        BitmapFactory.decodeFile(src, options);

        // 超过指定宽高才进行缩放，图片实际的宽高
        float actualWidth = options.outWidth;
        float actualHeight = options.outHeight;
        // 宽高比
        float imgRatio = actualWidth / actualHeight;
        float maxRatio = width / (float) height;

        // Fits the image inside the box while keeping its aspect ratio: 4000x3000 into 1280x720
        // has ratio 1.33, below 1.78, so the height limits it to 960x720. Images already inside
        // the box keep their size.
        if (actualWidth > width || actualHeight > height) {
            // 按宽等比，或按高等比缩放
            if (imgRatio < maxRatio) {
                actualWidth = height * imgRatio;
                actualHeight = height;
            } else if (imgRatio > maxRatio) {
                actualHeight = width / imgRatio;
                actualWidth = width;
            } else {
                actualWidth = width;
                actualHeight = height;
            }
        }

        // Decoding with a sample size first cuts memory use before the exact scale; the 4000x3000
        // case gives 4 and decodes at 1000x750.
        options.inSampleSize = calculateInSampleSize(options, actualWidth, actualHeight);
        options.inJustDecodeBounds = false;

        Bitmap bmp;
        try {
            // 按采样率解码
            bmp = BitmapFactory.decodeFile(src, options);
        } catch (OutOfMemoryError exception) {
            exception.printStackTrace();
            bmp = null;
        }
        if (bmp == null) {
            return null;
        }
        // Target sizes are truncated to whole pixels.
        Bitmap scaledBitmap = Bitmap.createScaledBitmap(bmp, (int) actualWidth, (int) actualHeight, true);// 可以缩放到特定的宽高
        if (scaledBitmap != bmp) {// 缩放得到新的 Bitmap 时回收原图
            bmp.recycle();
        }

        ByteArrayOutputStream out;

        try {
            // 获取exif文件的重要信息，EXIF(Exchangeable image file format 可交换图像文件)，主要用于数字照相机的JPEG文件。可以记录数码照片的属性信息和拍摄数据。
            ExifInterface exif = new ExifInterface(src);
            //Orientation 指方向
            int orien = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0);

            // 旋转图片，是因为水平 -> 垂直
            Matrix mat = new Matrix();
            // Orientation codes 6, 3 and 8 are the EXIF values for 90, 180 and 270 degree
            // rotation. Any other value, including a missing tag read as 0, leaves the matrix
            // unrotated. Failing to read EXIF aborts with null.
            if (orien == 6) {
                mat.postRotate(90);
            } else if (orien == 3) {
                mat.postRotate(180);
            } else if (orien == 8) {
                mat.postRotate(270);
            }
            // then apply the created matrix.
            scaledBitmap = Bitmap.createBitmap(scaledBitmap, 0, 0, scaledBitmap.getWidth(), scaledBitmap.getHeight(), mat, true);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }

        // JPEG是可以压缩的
        out = new ByteArrayOutputStream();

        // 质量 100 ，转成 ByteArray ，然后再调节质量
        int quality = 100;
        // Starts at quality 100 and checks the size in whole kilobytes against maxSizeKb. With a
        // limit of 200, 205,823 bytes still passes because the integer division gives 200.
        scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        int memory = out.toByteArray().length;// 当前字节数
        // 最大不超过多少kb 否会进行压缩
        if (memory / 1024 > maxSizeKb) {

            // At most ten reductions run; if quality 0 is still too large, the loop stops anyway
            // and the oversized result is written.
            for (; memory / 1024 > maxSizeKb; ) {
                // 重置输出流，复用缓冲区
                out.reset();

                // 逐渐减少质量
                quality = quality - 10;

                if (quality < 0) quality = 0;
                scaledBitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);

                // 取最终的字节数校验循环条件
                memory = out.toByteArray().length;

                // 质量降到 0 后不再继续压缩
                if (quality == 0) break;
            }
        }

        // Recycled once its bytes are in out, which now holds everything that will be written.
        scaledBitmap.recycle();

        // 输出到本地
        String outputPath = getOutputFilePath(src);
        FileOutputStream fos = null;
        try {
            // Failures to open or write the file return null, and the finally block still closes
            // the streams. The buffered stream is flushed rather than closed, and closing fos
            // releases the file.
            fos = new FileOutputStream(outputPath);
            BufferedOutputStream bos = new BufferedOutputStream(fos);// 添加缓冲区
            bos.write(out.toByteArray());
            bos.flush();

        } catch (FileNotFoundException e) {
            return null;
        } catch (IOException e) {
            return null;
        } finally {
            try {
                out.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return outputPath;
    }

    // 缩放的实际计算方法
    private int calculateInSampleSize(BitmapFactory.Options options, float reqWidth, float reqHeight) {
        final float originWidth = options.outWidth;
        final float originHeight = options.outHeight;

        int inSampleSize = 1;

        // 是根据"原始尺寸"和"预期尺寸"的"倍数"来获取的"压缩比例"
        if (originWidth > reqWidth || originHeight > reqHeight) {
            // Calculate ratios of height and width to requested height and width
            final int heightRatio = Math.round(originHeight / reqHeight);
            final int widthRatio = Math.round(originWidth / reqWidth);

            // Taking the smaller rounded ratio keeps the decode as large as possible. Rounding can
            // still undershoot: a ratio of 4.6 gives 5, and createScaledBitmap then enlarges the
            // result to the target.
            inSampleSize = Math.min(heightRatio, widthRatio);
        }

        return inSampleSize;
    }

    /**
     * Parcelable record of one compression: a result code (0 by default, 1 when compressAsync sees
     * a failure), the source path and the output path.
     */
    public static class CompressResult implements Parcelable {

        private String sourcePath;
        private String outputPath;

        private int resultCode = 0;

        public CompressResult() {
            //no op
        }

        public void setResultCode(int resultCode) {
            this.resultCode = resultCode;
        }

        public void setSourcePath(String sourcePath) {
            this.sourcePath = sourcePath;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The field order here must match the Parcel constructor: code, then source, then
            // output.
            dest.writeInt(this.resultCode);
            dest.writeString(this.sourcePath);
            dest.writeString(this.outputPath);
        }

        public String getOutputPath() {
            return outputPath;
        }

        protected CompressResult(Parcel in) {
            this.resultCode = in.readInt();
            this.sourcePath = in.readString();
            this.outputPath = in.readString();
        }

        /**
         * Parcelable requires this static CREATOR to rebuild instances from a Parcel.
         */
        public static final Creator<CompressResult> CREATOR = new Creator<CompressResult>() {
            @Override
            public CompressResult createFromParcel(Parcel source) {
                return new CompressResult(source);
            }

            @Override
            public CompressResult[] newArray(int size) {
                return new CompressResult[size];
            }
        };

        public void setOutputPath(String outputPath) {
            this.outputPath = outputPath;
        }
    }
}
