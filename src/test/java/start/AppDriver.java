/*
 * Drives the app under Robolectric the way a device would. settle advances the main looper in 100
 * ms steps and polls the app's HTTP client until nothing is in flight, and every other helper
 * calls it after acting. The remaining helpers start activities that the app has requested, return
 * activity results, pick from drop-downs, spinners, date pickers and the photo gallery, scroll a
 * view into sight, take screenshots and collect the texts of the visible views.
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ListPopupWindow;
import android.widget.Spinner;
import android.widget.TextView;

import app.util.ApiClient;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** Drives the app under Robolectric as its host would: runs the main thread until the fleet server has answered, and starts the activities the app asks for. */
public class AppDriver {

    /** Runs the main looper, its clock 100 ms a step, until no server call is in flight, for at most the given time. */
    public static void settle(long millis) {
        // The deadline is wall-clock time, while idleFor moves only the looper's fake clock.
        long end = System.currentTimeMillis() + millis;
        // quiet counts the consecutive steps with no call running or queued; a busy step resets it
        // to 0, and 10 quiet steps end the wait.
        int quiet = 0;
        while (quiet < 10 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            // Counts both running and queued calls on the shared OkHttp dispatcher, so a call
            // waiting for a thread still counts as busy.
            boolean busy = ApiClient.httpClient.dispatcher().runningCallsCount() + ApiClient.httpClient.dispatcher().queuedCallsCount() > 0;
            quiet = busy ? 0 : quiet + 1;
            try {
                // The real sleep gives OkHttp's threads time to answer. Ten quiet steps take at
                // least 500 ms, so settle(500) can hit its deadline before it sees quiet.
                Thread.sleep(50);
            } catch (InterruptedException e) {
                // An interrupt ends the wait at once, without restoring the interrupt flag.
                return;
            }
        }
    }

    /** The activity that the given one started last, created and shown, or null. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from) throws ClassNotFoundException {
        // Robolectric takes this intent off the activity's started list, so calling again returns
        // the next one, or null.
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Null when nothing was started or the intent names no component, such as an implicit
        // intent.
        if (intent == null || intent.getComponent() == null) return null;
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        // The started intent is passed on so that the new activity's getIntent() returns it;
        // setup() runs it through create, start and resume.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Hands the result that a started activity has set back to the activity that started it for a result, as the system does when it finishes. */
    public static void returnResult(Activity from, Activity started) {
        // The started activity's intent identifies the request, so the starting activity gets the
        // result with the request code it used.
        shadowOf(from).receiveResult(started.getIntent(), shadowOf(started).getResultCode(), shadowOf(started).getResultIntent());
        settle(20000);
    }

    /** Picks a row of a drop-down field as a tap on its list does. */
    public static void pick(AutoCompleteTextView field, int position) {
        // The popup must be shown and laid out before a row can be clicked.
        field.showDropDown();
        settle(500);
        ((ListPopupWindow) ReflectionHelpers.getField(field, "mPopup")).performItemClick(position);
    }

    /** Picks the spinner entry whose text holds the given text, as the spinner's list does. */
    public static void pick(Spinner spinner, String text) {
        // Every matching entry is selected in turn, so when several match, the last one wins; with
        // no match, the selection stays as it was.
        for (int i = 0; i < spinner.getAdapter().getCount(); i++)
            if (String.valueOf(spinner.getAdapter().getItem(i)).contains(text)) spinner.setSelection(i);
        settle(20000);
    }

    /** Picks the day in the date picker that the app has just shown, and presses OK. */
    public static void pickDay(LocalDate day) {
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months start at 0 and LocalDate months at 1, so March (3) is passed as 2.
        picker.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle(20000);
    }

    /** Scrolls the screen, as a swipe does, until the given view shows; whether it then shows in the window. */
    public static boolean scrollTo(View view) {
        // The rectangle is the view's own bounds; true asks for an immediate scroll instead of an
        // animated one.
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        settle(2000);
        return view.getGlobalVisibleRect(new Rect());
    }

    /** Answers the gallery pick that the activity has just started with a photo, as the gallery does. */
    public static void pickPhoto(Activity activity) throws IOException {
        // The photo stream is registered before the pick intent is answered, so when the app opens
        // the returned URI it reads the generated file.
        Uri photo = Gallery.photo();
        shadowOf(activity.getContentResolver()).registerInputStreamSupplier(photo, () -> Gallery.open(photo));
        Intent pick = shadowOf(activity).getNextStartedActivity();
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo));
        settle(20000);
    }

    /**
     * Draws the window's decor view into a bitmap and writes it to the file as a PNG.
     */
    public static void screenshot(Activity activity, File png) throws IOException {
        View root = activity.getWindow().getDecorView();
        // Each side is at least 1 pixel, because createBitmap rejects a zero width or height when
        // the view has not been laid out.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Creates target/screens or any other parent folder on first use.
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** The texts that the shown views hold, in layout order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // A view that is not visible is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) return texts;
        // Empty texts are left out, so list indices count only views that show text.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        return texts;
    }
}
