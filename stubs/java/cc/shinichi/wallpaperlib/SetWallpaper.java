// Stand-in for cc.shinichi's wallpaper library SetWallpaper (not served): only the member this app calls.
package cc.shinichi.wallpaperlib;

import android.app.WallpaperManager;
import android.content.Context;
import android.util.Log;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Sets a picture file as the wallpaper. The authority names the app's file provider, through which
 * the library hands the file to a system wallpaper screen; this stand-in sets it directly.
 */
public class SetWallpaper {

    /** Sets the file at path as the wallpaper; false if it cannot be read or set. */
    public static boolean setWallpaper(Context context, String path, String authority) {
        try (InputStream in = new FileInputStream(path)) {
            WallpaperManager.getInstance(context).setStream(in);
            return true;
        } catch (IOException | RuntimeException e) {
            Log.e("SetWallpaper", "setWallpaper: " + path, e);
            return false;
        }
    }
}
