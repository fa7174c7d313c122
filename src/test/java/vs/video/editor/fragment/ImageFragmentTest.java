/*
 * Checks the Image tab against PictureVideoMaker/ExtractVideoImages. It covers one tile per frame
 * folder with its name and its first frame as cover, and the no-data text when nothing usable is
 * there. It also walks the chain from folder tile to ImageDetailFragment to ImagePager and back.
 * Folder order is not assumed, so names are compared as sets while each tile's cover is checked
 * against its own name.
 */
package vs.video.editor.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.io.File;
import java.io.IOException;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;

import vs.video.editor.MyWorkTestBase;
import vs.video.editor.R;

public class ImageFragmentTest extends MyWorkTestBase {

    @Test
    public void oneTilePerFrameFolderWithItsNameAndCover() throws IOException {
        // Written with no files only to get the folder's File, used to build the expected cover
        // paths.
        File frames = write("ExtractVideoImages");
        write("ExtractVideoImages/trip", "extracted_image001.jpg");
        write("ExtractVideoImages/party", "extracted_image001.jpg");
        start();
        click(R.id.tab_image);

        assertEquals(Set.of("trip", "party"), tileNamesEachWithItsCover(frames));
        assertEquals(View.GONE, view(R.id.tv_no_data_present).getVisibility());
    }

    @Test
    public void noFrameFolderShowsTheNoDataText() {
        start();
        click(R.id.tab_image);

        assertEquals(View.VISIBLE, view(R.id.tv_no_data_present).getVisibility());
    }

    @Test
    public void aFileWhereAFolderShouldBeShowsTheNoDataText() throws IOException {
        // write returns PictureVideoMaker, so this names the picture file that now stands where
        // the ExtractVideoImages folder should be.
        File file = new File(write("", "ExtractVideoImages"), "ExtractVideoImages");
        start();
        click(R.id.tab_image);
        assertEquals(View.VISIBLE, view(R.id.tv_no_data_present).getVisibility());

        // The blocking file is then replaced by a real folder holding only notes.txt. Tapping the
        // tab again re-reads storage, and the detail screen opened from tile 0 must show its
        // no-data text.
        file.delete();
        write("ExtractVideoImages", "notes.txt");
        click(R.id.tab_image);
        click(((RecyclerView) view(R.id.rv_extracted_images_list)).getChildAt(0));
        assertTrue(shown() instanceof ImageDetailFragment);
        assertEquals(View.VISIBLE, view(R.id.tv_no_data_present).getVisibility());
    }

    @Test
    public void coversStayWithTheirFoldersWhenAFolderIsAddedWhileAnotherIsOpen() throws IOException {
        File frames = write("ExtractVideoImages");
        write("ExtractVideoImages/trip", "extracted_image001.jpg");
        start();
        click(R.id.tab_image);
        click(((RecyclerView) view(R.id.rv_extracted_images_list)).getChildAt(0));
        // A second folder appears while trip's detail screen is open. After back, each cover must
        // still belong to the folder its tile names, not shift by position.
        write("ExtractVideoImages/party", "extracted_image001.jpg");
        pressBack();

        assertEquals(Set.of("trip", "party"), tileNamesEachWithItsCover(frames));
    }

    @Test
    public void tapOnFolderShowsItsFramesAndBackReturnsToTheFolders() throws IOException {
        File trip = openFolder();

        assertTrue(shown() instanceof ImageDetailFragment);
        RecyclerView frames = view(R.id.rv_extracted_images_list);
        // Compared as a set, since the frames' listing order is not fixed.
        assertEquals(Set.of(Uri.fromFile(new File(trip, "a.jpg")), Uri.fromFile(new File(trip, "b.jpg"))),
                new HashSet<>(sources(frames)));

        pressBack();
        assertTrue(shown() instanceof ImageFragment);
    }

    @Test
    public void tapOnFramePagesThroughTheFolderAndBackReturnsToIt() throws IOException {
        File trip = openFolder();
        RecyclerView frames = view(R.id.rv_extracted_images_list);
        // Tile order is captured before the tap, to compare with ImagePager.images.
        List<Uri> tiles = sources(frames);
        click(frames.getChildAt(1));

        assertTrue(shown() instanceof ImagePager);
        ViewPager pager = view(R.id.Image_pager);
        assertEquals(2, pager.getAdapter().getCount());
        // ImagePager.images must follow the tile order exactly, while the pager's laid-out pages
        // are compared only as a set.
        assertEquals(tiles, List.of(Uri.fromFile(new File(ImagePager.images.get(0))), Uri.fromFile(new File(ImagePager.images.get(1)))));
        assertEquals(new HashSet<>(tiles), new HashSet<>(sources(pager)));
        // The paths must be full paths inside the opened folder.
        assertEquals(trip.getPath(), new File(ImagePager.images.get(0)).getParent());

        pressBack();
        assertTrue(shown() instanceof ImageDetailFragment);
    }

    private Set<String> tileNamesEachWithItsCover(File frames) {
        RecyclerView folders = view(R.id.rv_extracted_images_list);
        Set<String> names = new HashSet<>();
        for (int i = 0; i < folders.getChildCount(); i++) {
            String name = ((TextView) folders.getChildAt(i).findViewById(R.id.tv_name)).getText().toString();
            names.add(name);
            // Each tile's cover must be the extracted_image001.jpg inside the folder that the tile
            // names.
            assertEquals(Uri.fromFile(new File(frames, name + "/extracted_image001.jpg")),
                    source(folders.getChildAt(i).findViewById(R.id.iv_cover)));
        }
        return names;
    }

    private File openFolder() throws IOException {
        File trip = write("ExtractVideoImages/trip", "a.jpg", "b.jpg");
        start();
        click(R.id.tab_image);
        // Only trip exists, so tile 0 opens it.
        click(((RecyclerView) view(R.id.rv_extracted_images_list)).getChildAt(0));
        return trip;
    }
}
