/*
 * Checks the GIF tab against PictureVideoMaker/ExtractGif. It covers which files show in its
 * two-column grid and in what order, and the no-data text when the folder is missing. It also
 * covers the dialog that a tapped tile opens, with its Open and Share actions.
 */
package vs.video.editor.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.IOException;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import vs.video.editor.MyWorkTestBase;
import vs.video.editor.R;

public class GIFFragmentTest extends MyWorkTestBase {

    @Test
    public void gridListsTheJpgJpegPngAndGifFilesOnly() throws IOException {
        // d.gif is written first, with a .txt and an upper-case E.JPG among the files. The
        // expected list drops E.JPG and notes.txt and orders a, b, c, d, so it checks both the
        // filtering and the order.
        File gifs = write("ExtractGif", "d.gif", "a.jpg", "notes.txt", "E.JPG", "c.png", "b.jpeg");
        start();
        click(R.id.tab_gif);

        RecyclerView grid = view(R.id.recycler_view);
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(List.of(Uri.fromFile(new File(gifs, "a.jpg")), Uri.fromFile(new File(gifs, "b.jpeg")),
                Uri.fromFile(new File(gifs, "c.png")), Uri.fromFile(new File(gifs, "d.gif"))), sources(grid));
        assertEquals(View.GONE, view(R.id.nodatafound).getVisibility());
    }

    @Test
    public void missingFolderShowsTheNoDataText() {
        start();
        click(R.id.tab_gif);

        assertEquals(View.VISIBLE, view(R.id.nodatafound).getVisibility());
        assertEquals(View.GONE, view(R.id.recycler_view).getVisibility());
    }

    @Test
    public void aFileWhereTheFolderShouldBeListsNothing() throws IOException {
        // A picture file named ExtractGif sits where the folder should be. The fragment must still
        // show, with an empty grid.
        write("", "ExtractGif");
        start();
        click(R.id.tab_gif);

        assertTrue(shown() instanceof GIFFragment);
        assertEquals(0, ((RecyclerView) view(R.id.recycler_view)).getChildCount());
    }

    @Test
    public void openShowsTheTappedPictureAndBackReturnsToTheGrid() throws IOException {
        File gifs = write("ExtractGif", "a.jpg", "b.png");
        // Tile 1 is b.png, given the grid's a-to-z order.
        Dialog dialog = tapTile(1);

        click(dialog.findViewById(R.id.open));
        assertFalse(dialog.isShowing());
        assertTrue(shown() instanceof OpenImage);
        // OpenImage must be given the tapped file b.png, and the dialog must close first.
        assertEquals(Uri.fromFile(new File(gifs, "b.png")), source(shown().requireView()));

        pressBack();
        assertTrue(shown() instanceof GIFFragment);
    }

    @Test
    public void shareSendsTheTappedFileThroughAChooser() throws IOException {
        File gifs = write("ExtractGif", "a.jpg", "b.png");
        Dialog dialog = tapTile(0);

        click(dialog.findViewById(R.id.share));
        // Share must start a chooser wrapping an ACTION_SEND. It carries the tapped file's URI and
        // the app name as subject, then closes the dialog.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        assertEquals(Uri.fromFile(new File(gifs, "a.jpg")), send.getParcelableExtra(Intent.EXTRA_STREAM));
        assertEquals(activity.getString(R.string.app_name), send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertFalse(dialog.isShowing());
    }

    private Dialog tapTile(int position) {
        start();
        click(R.id.tab_gif);
        // Taps the laid-out child at that index. With only two tiles, every tile is laid out, so
        // the index equals the list position.
        click(((RecyclerView) view(R.id.recycler_view)).getChildAt(position));
        // The tile tap must have shown a dialog, taken here from Robolectric's record of the
        // latest one.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }
}
