package com.norrinor.tenschoolunionapp;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start: the server stand-in comes up, the host creates the Application and launches the
 * activity the manifest names for the launcher, and the screen is written to
 * target/screens/main.png. Run it with
 * mvn -B test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart extends AppTest {

    @Test
    public void start() throws Exception {
        Activity launcher = Launcher.start();
        // let the images that load in the background arrive
        long until = System.currentTimeMillis() + 2000;
        // waitUntil keeps the main looper and requests moving while the 2 s pass; a plain sleep
        // would leave posted work and answers unhandled.
        StandIn.waitUntil(() -> System.currentTimeMillis() > until);
        View screen = launcher.getWindow().getDecorView();
        // 720 × 1280 px is the configured 360 × 640 dp at xhdpi (density 2).
        screen.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 720, 1280);
        Bitmap shot = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        // Real pixels come out because the graphics mode is NATIVE.
        screen.draw(new Canvas(shot));
        File out = new File("target/screens/main.png");
        // target/screens may not exist yet.
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("started " + launcher.getClass().getName() + ", screen in " + out);
    }
}
