/*
 * Checks the Video tab, which shows at start without a tab click. It expects one text row per file
 * of PictureVideoMaker/EditVideo, compared as a set since the order is not fixed. It also expects
 * the no-data text when the folder is missing or is a plain file.
 */
package vs.video.editor.fragment;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

import vs.video.editor.MyWorkTestBase;
import vs.video.editor.R;

public class VideoFragmentTest extends MyWorkTestBase {

    @Test
    public void listsOneRowPerEditedVideo() throws IOException {
        write("EditVideo", "holiday.mp4", "birthday.mp4");
        start();

        RecyclerView list = view(R.id.rv_edited_video_list);
        Set<String> names = new HashSet<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i)).getText().toString());
        }
        // The count is checked as well, since a set would hide a duplicated row.
        assertEquals(2, list.getChildCount());
        assertEquals(Set.of("holiday.mp4", "birthday.mp4"), names);
        assertEquals(View.GONE, view(R.id.tv_no_data_present).getVisibility());
    }

    @Test
    public void noEditedVideoShowsTheNoDataText() {
        start();

        assertEquals(View.VISIBLE, view(R.id.tv_no_data_present).getVisibility());
        assertEquals(0, ((RecyclerView) view(R.id.rv_edited_video_list)).getChildCount());
    }

    @Test
    public void aFileWhereTheFolderShouldBeShowsTheNoDataText() throws IOException {
        // Puts a picture file named EditVideo where the folder should be.
        write("", "EditVideo");
        start();

        assertEquals(View.VISIBLE, view(R.id.tv_no_data_present).getVisibility());
    }
}
