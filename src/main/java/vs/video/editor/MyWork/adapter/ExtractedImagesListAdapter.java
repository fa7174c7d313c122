/*
 * Backs a RecyclerView of picture tiles for one folder, resolving each file name against the
 * folder path at bind time. A tap builds the paths of every file in list order and stores them in
 * ImagePager's static images field. Only then does it open a new ImagePager through
 * MyworkActivity. The tapped position itself is not passed on.
 */
package vs.video.editor.MyWork.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;

import vs.video.editor.R;
import vs.video.editor.activity.MyworkActivity;
import vs.video.editor.fragment.ImagePager;

/**
 * One tile per file of one folder, showing its picture. A tap pages through all the folder's
 * pictures in ImagePager.
 */
public class ExtractedImagesListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context mContext;
    private final ArrayList<String> mFileNames;
    private final String mFolderPath;

    public ExtractedImagesListAdapter(Context context, ArrayList<String> fileNames, String folderPath) {
        this.mContext = context;
        this.mFileNames = fileNames;
        this.mFolderPath = folderPath;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.image_item, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ImageView) holder.itemView).setImageURI(Uri.fromFile(new File(mFolderPath, mFileNames.get(position))));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Holds every file, not just the tapped one. For example, folder /x/trip with
                // names a.jpg and b.jpg gives /x/trip/a.jpg and /x/trip/b.jpg.
                ArrayList<String> paths = new ArrayList<>();
                for (String name : mFileNames) {
                    paths.add(new File(mFolderPath, name).getPath());
                }
                // The static field must be set before the pager is opened, as this assignment is
                // the only hand-off of the list.
                ImagePager.images = paths;
                ((MyworkActivity) mContext).open(new ImagePager());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mFileNames.size();
    }
}
