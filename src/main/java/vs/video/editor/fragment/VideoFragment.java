/*
 * Lists the entries of the EditVideo folder on external storage in a vertical list through
 * EditedVideoListAdapter, or shows the empty-state text when the folder holds nothing.
 * onCreateView locks portrait and gets the names from GetFolders. Only then does it build the
 * RecyclerView, because the adapter takes that list.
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
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;

import vs.video.editor.MyWork.adapter.EditedVideoListAdapter;
import vs.video.editor.R;

public class VideoFragment extends Fragment implements View.OnClickListener {
    View rootView;
    Context mContext;
    /**
     * Absolute path ending in a slash, built once from the external storage root when the class
     * loads.
     */
    private static String EDITED_VIDEOS_URI = Environment.getExternalStorageDirectory().getAbsolutePath()
            +"/PictureVideoMaker/EditVideo/";
    private static final String TAG = "VideoFragment";

    private ArrayList<String> mListOfEditedVideos = new ArrayList<>();

    public View onCreateView(LayoutInflater localLayoutInflater, ViewGroup parent, Bundle savedInstanceState) {
        this.rootView = localLayoutInflater.inflate(R.layout.videolayout, parent, false);

        this.mContext = getActivity();
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        mListOfEditedVideos = GetFolders(EDITED_VIDEOS_URI);

        TextView textView = rootView.findViewById(R.id.tv_no_data_present);

// Only the text becomes visible; the list view gets no adapter and stays empty.
if (mListOfEditedVideos.isEmpty()){
            textView.setVisibility(View.VISIBLE);
        } else {
            initRecyclerView(this.rootView);
        }

        return this.rootView;
    }

    private void initRecyclerView(View mRootView) {

        Log.d(TAG, "initRecyclerView: init recyclerview.");
        RecyclerView recyclerView = mRootView.findViewById(R.id.rv_edited_video_list);

        EditedVideoListAdapter adapter = new EditedVideoListAdapter(mContext, mListOfEditedVideos);
        // The default LinearLayoutManager is vertical, so each entry takes one row.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(linearLayoutManager);

        recyclerView.setAdapter(adapter);
    }

    /**
     * Returns bare names, not full paths, of every entry, plain files and subfolders alike, in the
     * unsorted order of listFiles. mkdirs first creates the folder if it is missing, so a first
     * run returns an empty list rather than null; a path that cannot be listed also returns empty.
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
    }

    public void onClick(View arg0) {

    }
}
