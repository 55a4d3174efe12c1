/*
 * Starts the app's launcher activity the way a launcher would and saves a picture of its first
 * screen. It finds the package's MAIN/LAUNCHER activity through the package manager instead of
 * naming a class, so the test follows the manifest. It then runs the activity to resumed and lets
 * queued main-looper work finish. Finally it lays the window out at a fixed 1080×1920, draws it
 * into a bitmap and writes that as a PNG.
 */
package com.garrino.clock.widgets.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The app's start in its host, Robolectric: the manifest's Application (MyApplication) is made,
 * the launcher activity goes through onCreate and onResume, and its window is drawn to
 * target/app-start.png. Run it with the command in README.md.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        // get(0) takes the first match; with no launcher activity the list is empty and the test
        // fails here with an exception.
        ResolveInfo info = context.getPackageManager().queryIntentActivities(launcher, 0).get(0);
        // asSubclass throws ClassCastException if the resolved class isn't an Activity.
        Class<? extends Activity> launcherClass = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcherClass, launcher).setup().get();
        // Runs work posted during onCreate and onResume, so the drawn window shows its settled
        // state.
        ShadowLooper.idleMainLooper();

        View window = activity.getWindow().getDecorView().getRootView();
        int width = 1080;
        int height = 1920;
        // EXACTLY specs force the decor view to the full picture size, whatever the host's screen
        // configuration.
        window.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        window.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        // Resolved against the working directory; the target folder must already exist, or
        // FileOutputStream throws.
        File png = new File(System.getProperty("user.dir"), "target/app-start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("App started: " + activity.getClass().getName() + "; window drawn to " + png.getAbsolutePath());
    }
}
