/*
 * The start: runs the app in its host, Robolectric. It starts the replacement server, launches the activity of the
 * manifest's launcher intent, follows the activities it starts, waits for the lists and prints what the screen shows.
 * Run it with the README's start command.
 */
package com.mx.Veldenia;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws Exception {
        // Prepare has to run first: it clears the storage and seeds the server before any activity
        // reads files or fetches data.
        Host.prepare();
        // The launch intent comes from the manifest's launcher entry; if it is null, the loop
        // never runs, screen stays null and findViewById below throws.
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.mx.Veldenia");
        Activity screen = null;
        // Follows the chain of started screens: each activity is built, and the intent it started
        // (if any) is resolved next; the last activity that starts nothing is the one kept in
        // screen and printed.
        while (intent != null) {
            ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
            // The resolved component name is loaded as a class; asSubclass throws
            // ClassCastException if it is not an Activity.
            Class<? extends Activity> c = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
            // Robolectric's setup() drives create, start, postCreate, resume and visible, so the
            // layout exists and onCreate has already started any next activity before it is read
            // below.
            screen = Robolectric.buildActivity(c, intent).setup().get();
            System.out.println("started " + c.getSimpleName() + (screen.isFinishing() ? " (finished)" : ""));
            // This takes one intent this activity started, or null when it started none; any
            // further intents it started are not followed.
            intent = shadowOf(screen).getNextStartedActivity();
        }
        final View content = screen.findViewById(android.R.id.content);
        // Lists are filled by background threads that post to the main looper, so this waits up to
        // 20 s for any adapter to report an item; a timeout is not checked and the screen is
        // printed as it is.
        Host.idleUntil(() -> lists(content) > 0, 20000);
        System.out.println("screen " + screen.getClass().getSimpleName() + ", title "
                + (screen.getActionBar() != null ? screen.getActionBar().getTitle() : screen.getTitle()));
        print(content, "");
    }

    /**
     * Sums the item counts of every RecyclerView under v, e.g. lists of 5 and 3 items give 8; a
     * list without an adapter counts 0, and the children of a RecyclerView are not searched.
     */
    static int lists(View v) {
        if (v instanceof RecyclerView) {
            return ((RecyclerView) v).getAdapter() == null ? 0 : ((RecyclerView) v).getAdapter().getItemCount();
        }
        int n = 0;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                n += lists(((ViewGroup) v).getChildAt(i));
            }
        }
        return n;
    }

    /** Prints the texts on the screen; each list row on one line. */
    static void print(View v, String indent) {
        // Views that are hidden themselves or through a parent, or clipped wholly off screen, are
        // skipped together with everything under them.
        if (!v.isShown() || !v.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            System.out.println(indent + ((TextView) v).getText());
        } else if (v instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) v;
            // Only the rows the RecyclerView has laid out as children are printed, not every
            // adapter item, so a long list shows just its on-screen rows.
            for (int i = 0; i < list.getChildCount(); i++) {
                StringBuilder row = new StringBuilder();
                texts(list.getChildAt(i), row);
                System.out.println(indent + "row: " + row);
            }
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                print(((ViewGroup) v).getChildAt(i), indent);
            }
        }
    }

    static void texts(View v, StringBuilder out) {
        // Inside a row only each view's own visibility flag is checked, not its parents or
        // clipping; texts are joined with " | ", so a row with texts "A" and "B" prints as "row: A
        // | B".
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.append(out.length() > 0 ? " | " : "").append(((TextView) v).getText());
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                texts(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }
}
