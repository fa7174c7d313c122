package vs.video.editor.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import java.io.File;

import vs.video.editor.R;

/**
 * Shows full size the picture whose plain file path it gets as "imageuri". The back key pops it
 * off the back stack.
 */
public class OpenImage extends Fragment {

    public View onCreateView(LayoutInflater localLayoutInflater, ViewGroup parent, Bundle savedInstanceState) {
        ImageView imageView = (ImageView) localLayoutInflater.inflate(R.layout.image_item, parent, false);
        imageView.setImageURI(Uri.fromFile(new File(getArguments().getString("imageuri"))));
        return imageView;
    }
}
