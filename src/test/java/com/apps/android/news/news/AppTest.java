/*
 * Gives every test class a NewsBackend on port 8080 that is started before each test and stopped
 * after it. Once a test ends, the main looper is drained and the database helper is closed. The
 * helpers write rows with SQL, store a logged-in customer, write picture files, drive the media
 * picker for a screen and poll the main looper while back end replies arrive on other threads.
 * Subclasses call login or sql before start when a screen reads the store during setup.
 */
package com.apps.android.news.news;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.widget.ListView;

import com.apps.android.news.news.ui.app.NewsApp;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.Base64;
import java.util.function.BooleanSupplier;

import mediapicker.activities.MediaPickerActivity;
import newsbackend.NewsBackend;

/**
 * Runs each test with the back end stand-in on this machine's port 8080 (the app's default
 * setting) and a fresh local store.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /** A 1x1 PNG, the content of the pictures put in the Pictures folder. */
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGP4z8AAAAMBAQDJ/pLvAAAAAElFTkSuQmCC");

    /**
     * Subclasses read what it has recorded, such as the chosen channel ids per user and published
     * items by id.
     */
    protected NewsBackend backend;

    @Before
    public void startBackend() throws IOException {
        // The constructor can throw IOException, which fails the test before its body runs.
        backend = new NewsBackend(8080);
    }

    /** Also runs what the test left on the main looper, such as ButterKnife's click re-enabling, and closes the store. */
    @After
    public void stopBackend() {
        // Runs queued main looper work first, so nothing the test posted runs after the back end
        // and database are gone.
        shadowOf(Looper.getMainLooper()).idle();
        backend.stop();
        ((NewsApp) RuntimeEnvironment.getApplication()).getOpenHelper().close();
    }

    /** Puts rows into the app's own database, as the parts of the app that are not here do. */
    protected static void sql(String sql, Object... args) {
        ((NewsApp) RuntimeEnvironment.getApplication()).getOpenHelper().getWritableDatabase().execSQL(sql, args);
    }

    protected static void login() {
        // Column order is id, account, nickname and icon, with an empty icon. The id u1 is the key
        // LabelsTest reads in the back end's chosen map.
        sql("INSERT INTO customer VALUES (?, ?, ?, ?)", "u1", "zhangsan", "张三", "");
    }

    /** Runs the main looper until the condition holds, while the back end answers. */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Each round idles the looper for 20 ms and then sleeps 20 ms. The failure message counts
        // only the sleeps: 500 × 20 ms = 10 s.
        for (int i = 0; i < 500; i++) {
            // idleFor moves the looper clock forward so delayed posts run. The real sleep below
            // gives back end threads time to reply.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        // fail throws AssertionError, so the method never returns normally if the condition is
        // never met.
        fail("condition not met in 10 s");
    }

    protected static String picture(String name) throws IOException {
        // Files go into the public Pictures folder. mkdirs returns false without error when the
        // folder already exists.
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        File file = new File(dir, name);
        // A file with the same name is overwritten.
        FileOutputStream out = new FileOutputStream(file);
        out.write(PNG);
        out.close();
        // Callers compare this absolute path with the path the screens return.
        return file.getAbsolutePath();
    }

    /** Runs the media picker that the activity opened, picks the given rows and hands back its result. */
    protected static void pick(Activity activity, int... rows) {
        // Takes the next recorded startActivityForResult call, so pick must follow the click that
        // opened the picker.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        MediaPickerActivity picker = Robolectric.buildActivity(MediaPickerActivity.class, started.intent).setup().get();
        ListView list = picker.findViewById(android.R.id.list);
        for (int row : rows) {
            // The row number serves as child index, position and id, so it only works for rows
            // laid out as children of the list.
            list.performItemClick(list.getChildAt(row), row, row);
        }
        picker.findViewById(android.R.id.button1).performClick();
        // Hands back the picker's own result code and intent under the original intent, just as a
        // real return would.
        shadowOf(activity).receiveResult(started.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    protected static <T extends Activity> T start(Class<T> screen, Intent intent) {
        // setup runs create, start, postCreate, resume and visible, so the returned screen is
        // ready for clicks.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }
}
