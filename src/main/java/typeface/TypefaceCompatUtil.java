/*
 * Gets read-only memory-mapped bytes of a font, either from a raw resource or directly from a
 * content URI. For a resource, mapResource calls createTempFontFile, then copyResourceToFile, then
 * mapFile, and deletes the temporary cache file once the mapping is made. I/O failures return null
 * or false instead of throwing.
 */
package typeface;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.os.Process;
import android.os.StrictMode;
import android.util.Log;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

public class TypefaceCompatUtil {

   public TypefaceCompatUtil() {
   }

   /**
    * 步骤1 创建临时文件，用于将原来的字体文件拷贝。
    */
   public static File createTempFontFile(Context context) {
      File cacheDir = context.getCacheDir();
      if (cacheDir == null) {
         return null;
      } else {
         // The name is ".font" + pid + "-" + tid + "-" + attempt, for example .font1234-5678-0.
         // This keeps concurrent threads and processes apart.
         StringBuilder builder = new StringBuilder();
         builder.append(".font");
         builder.append(Process.myPid());
         builder.append("-");
         builder.append(Process.myTid());
         builder.append("-");
         String prefix = builder.toString();

         // Tries suffixes 0 to 99. A name that already exists or cannot be created moves on to the
         // next one, and after 100 misses the method returns null.
         for (int i = 0; i < 100; ++i) {
            File file = new File(cacheDir, prefix + i);

            try {
               if (file.createNewFile()) {
                  return file;
               }
            } catch (IOException ex) {
               continue;
            }
         }

         return null;
      }
   }

   /**
    * 步骤2 将原来的字体文件拷贝到临时文件
    */
   public static boolean copyStreamToFile(File file, InputStream is) {
      // Disk writes are allowed on this thread during the copy so StrictMode does not flag them.
      // The old policy is restored in finally.
      StrictMode.ThreadPolicy oldPolicy = StrictMode.allowThreadDiskWrites();
      FileOutputStream os = null;
      try {
         // Opening with false truncates any existing content.
         os = new FileOutputStream(file, false);
         byte[] buffer = new byte[1024];
         while (true) {
            int readLen = is.read(buffer);
            if (readLen == -1) {
               break;
            }
            os.write(buffer, 0, readLen);
         }
         return true;
      } catch (IOException e) {
         Log.e("TypefaceCompatUtil", "Error copying resource contents to temp file: " + e.getMessage());
         return false;
      } finally {
         // Only the output stream is closed here. The input stream stays open for the caller to
         // close, as copyResourceToFile does.
         closeQuietly(os);
         StrictMode.setThreadPolicy(oldPolicy);
      }
   }

   public static boolean copyResourceToFile(File file, Resources res, int id) {
      InputStream is = null;
      try {
         is = res.openRawResource(id);
         return copyStreamToFile(file, is);
      } finally {
         closeQuietly(is);
      }
   }

   private static ByteBuffer mapFile(File file) {
      try (FileInputStream fis = new FileInputStream(file)) {
         FileChannel channel = fis.getChannel();
         long size = channel.size();
         return channel.map(FileChannel.MapMode.READ_ONLY, 0L, size);
      } catch (IOException e) {
         return null;
      }
   }

   public static ByteBuffer mapResource(Context context, Resources res, int id) {
      File tmpFile = createTempFontFile(context);
      if (tmpFile == null) {
         return null;
      } else {
         try {
            if (!copyResourceToFile(tmpFile, res, id)) {
               return null;
            }
            // Deleting the file in finally is fine here, because a mapping, once made, stays
            // usable after its channel is closed.
            return mapFile(tmpFile);
         } finally {
            tmpFile.delete();
         }
      }
   }

   public static ByteBuffer mapUri(Context context, CancellationSignal cancellationSignal, Uri uri) {
      ContentResolver resolver = context.getContentResolver();
      // A null descriptor gives null. Both the descriptor and the stream are closed by
      // try-with-resources after mapping, and the mapping outlives them.
      try (ParcelFileDescriptor descriptor = resolver.openFileDescriptor(uri, "r", cancellationSignal)) {
         if (descriptor == null) {
            return null;
         }
         try (FileInputStream fis = new FileInputStream(descriptor.getFileDescriptor())) {
            FileChannel channel = fis.getChannel();
            long size = channel.size();
            return channel.map(FileChannel.MapMode.READ_ONLY, 0L, size);
         }
      } catch (IOException e) {
         return null;
      }
   }

   /**
    * Ignores null and swallows any IOException from close.
    */
   public static void closeQuietly(Closeable closeable) {
      if (closeable != null) {
         try {
            closeable.close();
         } catch (IOException e) {
         }
      }

   }
}
