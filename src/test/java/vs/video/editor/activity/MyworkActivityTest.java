/*
 * Checks that MyworkActivity starts on the Video tab with its fragment placed directly in
 * container_body. It then checks that tapping each tab, labelled Image, GIF and Video, swaps in
 * the matching fragment.
 */
package vs.video.editor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import org.junit.Test;

import vs.video.editor.MyWorkTestBase;
import vs.video.editor.R;
import vs.video.editor.fragment.GIFFragment;
import vs.video.editor.fragment.ImageFragment;
import vs.video.editor.fragment.VideoFragment;

public class MyworkActivityTest extends MyWorkTestBase {

    @Test
    public void opensOnVideoAndEachTabShowsItsFragmentInContainerBody() {
        start();
        assertTrue(shown() instanceof VideoFragment);
        // The fragment's root view must be a direct child of container_body, which shows it was
        // added to that container.
        assertSame(activity.findViewById(R.id.container_body), shown().requireView().getParent());

        // Each label is checked before its click, so a tab bound to the wrong view id fails here.
        assertEquals("Image", ((TextView) activity.findViewById(R.id.tab_image)).getText().toString());
        click(R.id.tab_image);
        assertTrue(shown() instanceof ImageFragment);
        assertEquals("GIF", ((TextView) activity.findViewById(R.id.tab_gif)).getText().toString());
        click(R.id.tab_gif);
        assertTrue(shown() instanceof GIFFragment);
        assertEquals("Video", ((TextView) activity.findViewById(R.id.tab_video)).getText().toString());
        click(R.id.tab_video);
        assertTrue(shown() instanceof VideoFragment);
    }
}
