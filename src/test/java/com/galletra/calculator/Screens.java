package com.galletra.calculator;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.galletra.calculator.activity.Home;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts the app as a launcher does and drives its screens as a user would, for the tests.
 */
final class Screens {

    private Screens() {
    }

    /** Asks the package manager for this package's MAIN/LAUNCHER activity and starts it, visible. */
    static ActivityController<Home> launch() {
        Context context = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context.getPackageName());
        ResolveInfo launcher = context.getPackageManager().resolveActivity(main, 0);
        assertEquals(Home.class.getName(), launcher.activityInfo.name);
        main.setClassName(context, launcher.activityInfo.name);
        ActivityController<Home> controller = Robolectric.buildActivity(Home.class, main).setup();
        idle();
        return controller;
    }

    static Home start() {
        return launch().get();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The fragment shown in Home's framelayout. */
    static Fragment shown(Home home) {
        idle();
        return home.getSupportFragmentManager().findFragmentById(R.id.framelayout);
    }

    /** Taps a tab's radio button and returns the fragment then shown. */
    static Fragment tab(Home home, int radioButton) {
        home.findViewById(radioButton).performClick();
        return shown(home);
    }

    /** Replaces a field's text, as typing its last character does. */
    static void type(Fragment fragment, int field, String text) {
        ((TextView) fragment.getView().findViewById(field)).setText(text);
        idle();
    }

    static String text(Fragment fragment, int view) {
        return ((TextView) fragment.getView().findViewById(view)).getText().toString();
    }

    static String hint(Fragment fragment, int view) {
        return String.valueOf(((TextView) fragment.getView().findViewById(view)).getHint());
    }

    static View view(Fragment fragment, int view) {
        return fragment.getView().findViewById(view);
    }
}
