/*
 * Walks the app's first-run flow from SplashActivity. On each turn of the loop the test acts on
 * the current screen, takes the Intent that screen started through nextScreen, loads the target
 * class by name and builds that activity with the Intent. The loop stops only at
 * AgentLoginActivity; a screen type with no branch gets no input and is only waited on for the
 * screen it starts. At the login screen its decor view is drawn into a bitmap, which NATIVE
 * graphics mode renders as real pixels, and saved as a PNG under target.
 */
package com.eltavik.syaanhagent;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ListView;

import com.eltavik.syaanhagent.ui.activity.AgentCountrySelectionActivity;
import com.eltavik.syaanhagent.ui.activity.AgentLoginActivity;
import com.eltavik.syaanhagent.ui.activity.LanguageChangeScreen;
import com.eltavik.syaanhagent.ui.activity.SplashActivity;
import com.eltavik.syaanhagent.ui.activity.TutorialScreens;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The README's start: runs the app from its launcher against the backend stand-in, as a new agent
 * would, following each screen it opens (language, country, tutorial, login), printing the screen
 * and its visible texts, and saving a screenshot of the last one.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTheApp extends AppTest {

    @Test
    public void start() throws Exception {
        // show prints the screen's visible texts and returns the screen, so it can wrap the build
        // call.
        Activity screen = show(Robolectric.buildActivity(SplashActivity.class).setup().get());
        while (!(screen instanceof AgentLoginActivity)) {
            if (screen instanceof LanguageChangeScreen) {
                // Choosing English leads on to the next screen.
                screen.findViewById(R.id.btn_english).performClick();
            } else if (screen instanceof AgentCountrySelectionActivity) {
                // A separate local the lambda can capture, since screen is reassigned in the loop
                // and so isn't effectively final.
                Activity countries = screen;
                tapOnTopDialog(screen, R.id.tvCancel); // "Later" to the location prompt
                // The country rows appear asynchronously, so the loop waits until the list has at
                // least one child before it taps.
                waitFor("the countries", () -> ((ListView) countries.findViewById(R.id.services_item_list)).getChildCount() > 0);
                ListView list = screen.findViewById(R.id.services_item_list);
                // The first country is picked, and the select button then confirms it.
                list.getChildAt(0).performClick();
                screen.findViewById(R.id.select_area_btn).performClick();
            } else if (screen instanceof TutorialScreens) {
                // Four taps on next page through the tutorial.
                for (int page = 0; page < 4; page++) screen.findViewById(R.id.tutorial_next).performClick();
            }
            // nextScreen waits until the current screen has started another and returns its
            // Intent.
            Intent next = nextScreen(screen);
            // The Intent's component names the class, and building with that same Intent hands its
            // extras to the new screen.
            screen = show(Robolectric.buildActivity(activityClass(next), next).setup().get());
        }
        File png = new File("target/start-screen.png");
        png.getParentFile().mkdirs();
        View root = screen.getWindow().getDecorView();
        // The bitmap takes the laid-out decor view's size; a width or height of zero would make
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + png.getAbsolutePath());
        assertEquals(AgentLoginActivity.class, screen.getClass());
    }

    private static Activity show(Activity screen) {
        System.out.println("== " + screen.getClass().getSimpleName() + ": " + texts(screen));
        return screen;
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) throws ClassNotFoundException {
        // The class is loaded from the Intent's component name; the unchecked cast holds because
        // only activities are started here.
        return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
    }
}
