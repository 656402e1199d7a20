package com.sellatec.buyhouseinbeijing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.runner.intent.IntentCallback;
import androidx.test.runner.intent.IntentMonitorRegistry;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/**
 * Drives the app as a user does. Each Intent the app sends is kept as Android delivers it: copied
 * through a Parcel at the moment it is sent, so later changes to the sender's objects don't show.
 */
final class Driver {
    final List<Intent> sent = new ArrayList<>();
    private ActivityController<? extends Activity> last;
    /** The registry holds its callbacks weakly. */
    private final IntentCallback callback = intent -> {
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent copy = Intent.CREATOR.createFromParcel(parcel);
        copy.setExtrasClassLoader(Driver.class.getClassLoader());
        parcel.recycle();
        sent.add(copy);
    };

    Driver() {
        IntentMonitorRegistry.getInstance().addIntentCallback(callback);
    }

    /** Starts the launcher, taps its entry with the given text and opens the screen it starts. */
    Activity open(String entry) throws ClassNotFoundException {
        View main = StartApp.launch().getWindow().getDecorView();
        ArrayList<View> found = new ArrayList<>();
        main.findViewsWithText(found, entry, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        return next();
    }

    /** Opens the screen of the last Intent sent, or null when none was sent. */
    Activity next() throws ClassNotFoundException {
        if (sent.isEmpty()) return null;
        Intent intent = sent.remove(sent.size() - 1);
        Class<? extends Activity> screen =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        last = Robolectric.buildActivity(screen, intent).setup();
        return last.get();
    }

    /** Recreates the last opened screen as a rotation does, with its saved state. */
    Activity recreate() {
        last.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        return last.get();
    }

    /** Fills the shown tab of a calculator, taps Calculate and opens the result screen. */
    View calculate(Activity calculator, Object... fields) throws ClassNotFoundException {
        type(tab(calculator), fields);
        click(screen(calculator), R.id.btn_calculate);
        return screen(next());
    }

    /** The shown tab of a calculator, whose fragments share view ids. */
    static View tab(Activity activity) {
        ViewGroup container = activity.findViewById(R.id.container);
        for (int i = 0; i < container.getChildCount(); i++) {
            if (container.getChildAt(i).getVisibility() == View.VISIBLE) return container.getChildAt(i);
        }
        throw new AssertionError("no tab shown");
    }

    static View screen(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** Fills the fields given as id, text, id, text... */
    static void type(View root, Object... fields) {
        for (int i = 0; i < fields.length; i += 2) {
            ((EditText) root.findViewById((Integer) fields[i])).setText((String) fields[i + 1]);
        }
    }

    static void click(View root, int id) {
        root.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static boolean shown(View root, int id) {
        return root.findViewById(id).getVisibility() == View.VISIBLE;
    }
}
