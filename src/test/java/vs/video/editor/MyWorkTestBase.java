/*
 * A shared Robolectric harness for the My Work screen tests. Each test writes picture files under
 * a temporary external storage root and starts MyworkActivity. It then drives the activity with
 * clicks and back presses and reads what container_body shows. Every click and back press idles
 * the main looper, so that committed fragment transactions have run before the next assertion.
 */
package vs.video.editor;

import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;

import vs.video.editor.activity.MyworkActivity;

/**
 * Starts MyworkActivity on files that a test writes under PictureVideoMaker/, and reads what it shows.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class MyWorkTestBase {
    /**
     * The fragments keep their folders' paths in static fields, computed once per class loader, so
     * every test uses this one storage folder, emptied before each.
     */
    private static final File STORAGE = newFolder();

    /**
     * Set by start() and null until then, so shown(), view(), click(int) and pressBack() need
     * start() first.
     */
    protected MyworkActivity activity;

    @Before
    public void emptyStorage() {
        // Points Environment.getExternalStorageDirectory at STORAGE before each test. Only
        // PictureVideoMaker is deleted, so the root that the static paths point to stays in place.
        ShadowEnvironment.setExternalStorageDirectory(STORAGE.toPath());
        delete(new File(STORAGE, "PictureVideoMaker"));
    }

    /** PictureVideoMaker/name, created, with a one-pixel picture under each of the names. */
    protected static File write(String name, String... files) throws IOException {
        // An empty name gives PictureVideoMaker itself. So write("", "X") puts a picture file
        // named X where a folder X would go, which is how the tests block a folder with a file.
        File folder = new File(STORAGE, "PictureVideoMaker/" + name);
        folder.mkdirs();
        for (String file : files) {
            // Every file gets PNG bytes whatever its extension, so a name such as notes.txt still
            // holds an image.
            ImageIO.write(new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB), "png", new File(folder, file));
        }
        return folder;
    }

    protected void start() {
        // setup() drives the activity through create, start and resume, and get() returns that
        // instance.
        activity = Robolectric.buildActivity(MyworkActivity.class).setup().get();
    }

    protected void click(int id) {
        click(activity.findViewById(id));
    }

    protected static void click(View view) {
        view.performClick();
        // Runs posted work, such as fragment transactions committed by the click handler, before
        // the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected void pressBack() {
        // A down then an up event is sent to make a full back key press, which pops the back
        // stack.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The fragment in container_body. */
    protected Fragment shown() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container_body);
    }

    protected <T extends View> T view(int id) {
        return shown().requireView().findViewById(id);
    }

    /** The file that an ImageView was given. */
    protected static Uri source(View imageView) {
        // Reads the private mUri field that ImageView.setImageURI fills, since ImageView has no
        // public getter for it.
        return ReflectionHelpers.getField(imageView, "mUri");
    }

    protected static List<Uri> sources(ViewGroup tiles) {
        List<Uri> uris = new ArrayList<>();
        // Only laid-out children are read. A RecyclerView holds views just for the rows it has
        // laid out.
        for (int i = 0; i < tiles.getChildCount(); i++) {
            uris.add(source(tiles.getChildAt(i)));
        }
        return uris;
    }

    private static File newFolder() {
        try {
            return Files.createTempDirectory("storage").toFile();
        } catch (IOException e) {
            // Wrapped in an unchecked exception so the method can run in a static field
            // initializer.
            throw new IllegalStateException(e);
        }
    }

    private static void delete(File file) {
        // listFiles returns null for a plain file or a missing path, which ends the recursion.
        // Children go first because a non-empty folder cannot be deleted.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}
