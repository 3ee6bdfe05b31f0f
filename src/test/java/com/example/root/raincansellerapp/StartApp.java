/*
 * Finds the launcher through the package manager's launch intent and starts it with the start
 * helper from BackendTest. It then draws the laid-out decor view into a bitmap saved as PNG, and
 * writes the class name, backend URL and view texts, one per line, to a file and to standard
 * output.
 */
package com.example.root.raincansellerapp;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * The README's start command runs this alone: the backend stand-in comes up, the app starts
 * through App and the manifest's launcher, and the screen is left in target/start-screen.png and
 * target/start-screen.txt.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
public class StartApp extends BackendTest {

    @Test
    public void start() throws Exception {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Class.forName gives Class<?>, hence the unchecked cast; a package without a launcher
        // gives a null intent and fails here.
        @SuppressWarnings("unchecked")
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        Activity activity = start(launcher, launch);
        View root = activity.getWindow().getDecorView();
        // createBitmap rejects a zero width or height, so this relies on start having laid the
        // window out; the Config qualifier fixes that size.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream(new File("target/start-screen.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        String dump = activity.getClass().getName() + "\nbackend: " + server.baseUrl() + "\n"
                + String.join("\n", texts(root)) + "\n";
        Files.write(new File("target/start-screen.txt").toPath(), dump.getBytes(StandardCharsets.UTF_8));
        System.out.print(dump);
    }
}
