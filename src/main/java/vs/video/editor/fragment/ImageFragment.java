/*
 * Lists each entry of the ExtractVideoImages folder on external storage in a two-column staggered
 * grid, with a fixed image path inside each entry, or shows the empty-state text when the folder
 * is empty. GetFolders fills two parallel lists in one pass: the names it returns and the image
 * paths in imgArray. initRecyclerView then passes both lists to ExtractedImagesFolderListAdapter,
 * so GetFolders must run first, as it does in onCreateView.
 */
package vs.video.editor.fragment;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.io.File;
import java.util.ArrayList;

import vs.video.editor.MyWork.adapter.ExtractedImagesFolderListAdapter;
import vs.video.editor.R;

public class ImageFragment extends Fragment implements View.OnClickListener {
    View rootView;
    Context mContext;
    private static final String EXTRACTE_IMAGES_URI = Environment.getExternalStorageDirectory().getAbsolutePath() + "/PictureVideoMaker/ExtractVideoImages/";
    private static final String TAG = "ImageFragment";

    private ArrayList<String> mListOfExtractedImages = new ArrayList<>();
    /**
     * Parallel to mListOfExtractedImages: index i in both refers to the same folder. GetFolders
     * clears it before refilling.
     */
    ArrayList<String> imgArray = new ArrayList<>();

    public View onCreateView(LayoutInflater localLayoutInflater, ViewGroup parent, Bundle savedInstanceState) {
        this.rootView = localLayoutInflater.inflate(R.layout.imagelayout, parent, false);

        this.mContext = getActivity();
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Besides returning the names, this call refills imgArray, which initRecyclerView reads
        // next.
        mListOfExtractedImages = GetFolders(EXTRACTE_IMAGES_URI);

        TextView textView = rootView.findViewById(R.id.tv_no_data_present);

        if (mListOfExtractedImages.isEmpty()){
            textView.setVisibility(View.VISIBLE);
        } else {
            initRecyclerView(this.rootView);
        }

        return this.rootView;
    }

    private void initRecyclerView(View mRootView) {

        Log.d(TAG, "initRecyclerView: init recyclerview.");
        RecyclerView recyclerView = mRootView.findViewById(R.id.rv_extracted_images_list);

        ExtractedImagesFolderListAdapter adapter = new ExtractedImagesFolderListAdapter(mContext, mListOfExtractedImages, imgArray);
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, LinearLayout.VERTICAL);

        recyclerView.setLayoutManager(layoutManager);

        recyclerView.setAdapter(adapter);
    }

    public ArrayList<String> GetFolders(String folderPath) {
        ArrayList<String> items = new ArrayList<>();
        File mfolderPath = new File(folderPath);
        // mkdirs creates the folder on first use, so listFiles normally returns an array, empty
        // for a new folder; it still returns null if the path cannot be listed.
        mfolderPath.mkdirs();
        // Cleared before listing, so even the null return below leaves imgArray empty and the same
        // length as the returned list.
        imgArray.clear();
        File[] listFiles = mfolderPath.listFiles();
        if (listFiles == null) {
            return items;
        }




        // Every entry counts, plain files as well as directories, in the unsorted order of
        // listFiles.
        for (File files : listFiles
        ) {
            items.add(files.getName());
            // A folder "abc" gives EXTRACTE_IMAGES_URI + "abc/extracted_image001.jpg". The file's
            // existence is not checked.
            imgArray.add(EXTRACTE_IMAGES_URI+files.getName()+"/extracted_image001.jpg");
        }
        Log.e("TAG", "GetFolders:--> " + imgArray.toString() );
        return items;

    }

    @Override
    public void onResume() {
        super.onResume();
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

    }

    public void onClick(View arg0) {

    }
}
