package com.meldelia;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import stubserver.StubServer;

/**
 * The README's start command (not part of the test run): starts the replacement server, points
 * the settings at it, opens the launcher alias under Robolectric and writes target/screen.png of
 * the screen it shows. With -Dstart.code=<code> it enters that company code first and pictures
 * the screen the code leads to.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Served.pointAt(StubServer.start());
        try {
            Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.meldelia");
            ActivityInfo alias = Served.app().getPackageManager().queryIntentActivities(launcher, 0).get(0).activityInfo;
            Activity shown = Served.launch(launcher.setClassName(alias.packageName, alias.targetActivity));
            String code = System.getProperty("start.code", "");
            if (!code.isEmpty()) {
                ((EditText) shown.findViewById(R.id.edCompanyCode)).setText(code);
                shown.findViewById(R.id.btnNextCompanyCode).performClick();
                shown = Served.launch(Served.next(shown));
            }
            shadowOf(Looper.getMainLooper()).idle();
            View screen = shown.getWindow().getDecorView();
            Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Showing " + shown.getClass().getSimpleName() + ": target/screen.png");
        } finally {
            StubServer.stop();
        }
    }
}
