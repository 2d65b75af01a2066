/*
 * Checks that the first screen is the ATG tab, with its radio button checked, its title set and
 * Fragment_VE shown, before the window is drawn and written out.
 */
package com.galletra.calculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.galletra.calculator.activity.Home;
import com.galletra.calculator.fragment.Fragment_VE;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The launcher's part: starts the MAIN/LAUNCHER activity and saves a picture of its screen to
 * target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LauncherTest {

    @Test
    public void startsHomeOnTheAtgTab() throws Exception {
        Home home = Screens.start();

        assertTrue(Screens.shown(home) instanceof Fragment_VE);
        assertTrue(((RadioButton) home.findViewById(R.id.rbATG)).isChecked());
        assertEquals("ATG CALCULATOR (1.0)", ((TextView) home.findViewById(R.id.tvClType)).getText().toString());

        // The decor view is the root of the window, so drawing it captures everything the window
        // shows.
        View screen = home.getWindow().getDecorView();
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        // The relative path is resolved against the working directory of the test run.
        File file = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality of 100 has no effect.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // A non-empty file shows the picture was encoded and written.
        assertTrue(file.length() > 0);
    }
}
