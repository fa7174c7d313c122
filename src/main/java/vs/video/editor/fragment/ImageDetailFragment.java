/*
 * Lists the entries of one folder, whose path arrives as the "imageuri" argument, in a two-column
 * staggered grid, or shows the empty-state text when there are none. onCreateView reads the path,
 * GetFolders turns it into entry names, and initRecyclerView hands both the names and the path to
 * ExtractedImagesListAdapter. onResume takes over the back key so that leaving this screen pops
 * the "sipResultFragment" back-stack entry.
 */
package vs.video.editor.fragment;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.io.File;
import java.util.ArrayList;

import vs.video.editor.MyWork.adapter.ExtractedImagesListAdapter;
import vs.video.editor.R;

public class ImageDetailFragment extends Fragment implements View.OnClickListener {
    View rootView;
    Context mContext;
    private static String EXTRACTE_IMAGES_URI = Environment.getExternalStorageDirectory().getAbsolutePath() + "/PictureVideoMaker/ExtractVideoImages/";
    private static final String TAG = "ImageDetailFragment";

    private ArrayList<String> mListOfExtractedImages = new ArrayList<>();

    public View onCreateView(LayoutInflater localLayoutInflater, ViewGroup parent, Bundle savedInstanceState) {
        this.rootView = localLayoutInflater.inflate(R.layout.activity_extracted_images, parent, false);

        this.mContext = getActivity();
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // The arguments must carry an "imageuri" string; a missing bundle throws here, and a
        // missing key makes new File in GetFolders throw a NullPointerException.
        imageUrl = getArguments().getString("imageuri");

        mListOfExtractedImages = GetFolders(imageUrl);

        TextView textView = rootView.findViewById(R.id.tv_no_data_present);

        // Only the text is toggled; the RecyclerView gets no adapter and so shows nothing.
        if (mListOfExtractedImages.isEmpty()){
            textView.setVisibility(View.VISIBLE);
        } else {
            initRecyclerView(this.rootView);
        }

        return this.rootView;
    }
    String imageUrl;

    private void initRecyclerView(View mRootView) {

        Log.d(TAG, "initRecyclerView: init recyclerview.");
        RecyclerView recyclerView = mRootView.findViewById(R.id.rv_extracted_images_list);


        ExtractedImagesListAdapter adapter = new ExtractedImagesListAdapter(mContext, mListOfExtractedImages, imageUrl);
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, LinearLayout.VERTICAL);

        recyclerView.setLayoutManager(layoutManager);

        recyclerView.setAdapter(adapter);
    }

    /**
     * Returns bare names, not paths, of every entry, file or directory, in the unsorted order
     * listFiles gives. mkdirs creates the folder when it is missing, so a new folder yields an
     * empty list. If the path names a plain file, listFiles returns null and the list is also
     * empty.
     */
    public ArrayList<String> GetFolders(String folderPath) {
        ArrayList<String> items = new ArrayList<>();
        File mfolderPath = new File(folderPath);
        mfolderPath.mkdirs();
        File[] listFiles = mfolderPath.listFiles();
        if (listFiles == null) {
            return items;
        }
        for (File files : listFiles
             ) {
                items.add(files.getName());
        }
        return items;

    }

    @Override
    public void onResume() {
        super.onResume();
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // The key listener receives events only while the root view holds focus, which these two
        // calls arrange on every resume.
        this.getView().setFocusableInTouchMode(true);
        this.getView().requestFocus();
        this.getView().setOnKeyListener(new View.OnKeyListener() {
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-up of back is consumed, which keeps the activity's default back
                // handling from also running; other keys pass through.
                if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                    onBack();
                    return true;
                }
                return false;
            }
        });

    }
    public void onBack() {
        // Pops the newest entry named "sipResultFragment" and everything above it; the inclusive
        // flag also takes same-named entries directly beneath it.
        getActivity().getSupportFragmentManager().popBackStack("sipResultFragment", FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    public void onClick(View arg0) {

    }
}
