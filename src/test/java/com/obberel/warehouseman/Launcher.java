package com.obberel.warehouseman;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: launches the manifest's launcher activity against the backend stand-in, follows the
 * screens it opens, and prints the one it reaches with its visible texts. Run by the README's start command.
 */
public class Launcher extends AppTest {

    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity activity = null;
        while (intent != null) {
            activity = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
            Activity current = activity;
            long settle = System.currentTimeMillis() + 3000;
            waitFor(() -> shadowOf(current).peekNextStartedActivity() != null || System.currentTimeMillis() > settle);
            intent = shadowOf(activity).getNextStartedActivity();
        }
        System.out.println("Screen: " + activity.getClass().getSimpleName());
        for (String text : texts(activity.getWindow().getDecorView())) {
            System.out.println("  " + text);
        }
    }
}
