package vs.video.editor.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import vs.video.editor.R;
import vs.video.editor.fragment.GIFFragment;
import vs.video.editor.fragment.ImageFragment;
import vs.video.editor.fragment.VideoFragment;

/**
 * The "My Work" screen: three tabs, Video, Image and GIF, each showing its fragment in
 * container_body. The fragments and adapters push their own screens into container_body too.
 */
public class MyworkActivity extends FragmentActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mywork);
        findViewById(R.id.tab_video).setOnClickListener(this);
        findViewById(R.id.tab_image).setOnClickListener(this);
        findViewById(R.id.tab_gif).setOnClickListener(this);
        if (savedInstanceState == null) {
            show(new VideoFragment());
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tab_image) {
            show(new ImageFragment());
        } else if (id == R.id.tab_gif) {
            show(new GIFFragment());
        } else {
            show(new VideoFragment());
        }
    }

    /**
     * Shows the fragment in container_body on top of the current screen, on the back stack as
     * "sipResultFragment", the name that ImageDetailFragment pops back to.
     */
    public void open(Fragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .addToBackStack("sipResultFragment")
                .replace(R.id.container_body, fragment)
                .commit();
    }

    private void show(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(R.id.container_body, fragment).commit();
    }
}
