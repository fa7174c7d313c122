/*
 * Backs a RecyclerView of folder tiles from two parallel lists. Entry i of the names labels tile
 * i, and entry i of the cover paths supplies its picture. The item count follows the names list. A
 * tap rebuilds the folder's absolute path from the name alone and passes it as the "imageuri"
 * argument of a new ImageDetailFragment. The hosting MyworkActivity then pushes that fragment.
 */
package vs.video.editor.MyWork.adapter;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;

import vs.video.editor.R;
import vs.video.editor.activity.MyworkActivity;
import vs.video.editor.fragment.ImageDetailFragment;

/**
 * One tile per folder of ExtractVideoImages: its name and the picture at the parallel cover path.
 * A tap opens that folder's frames in ImageDetailFragment.
 */
public class ExtractedImagesFolderListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context mContext;
    private final ArrayList<String> mFolderNames;
    /**
     * Read at the same position as mFolderNames, so it needs the same order and at least as many
     * entries. A shorter list throws IndexOutOfBoundsException on bind.
     */
    private final ArrayList<String> mCoverPaths;

    public ExtractedImagesFolderListAdapter(Context context, ArrayList<String> folderNames, ArrayList<String> coverPaths) {
        this.mContext = context;
        this.mFolderNames = folderNames;
        this.mCoverPaths = coverPaths;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.folder_item, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Final so the click handler can capture it. The tap therefore uses the name bound here,
        // not a position read at click time.
        final String name = mFolderNames.get(position);
        ((TextView) holder.itemView.findViewById(R.id.tv_name)).setText(name);
        ((ImageView) holder.itemView.findViewById(R.id.iv_cover)).setImageURI(Uri.fromFile(new File(mCoverPaths.get(position))));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The path comes from the name, not from the cover path. For example, the name
                // trip gives the storage root plus /PictureVideoMaker/ExtractVideoImages/trip.
                bundle.putString("imageuri", Environment.getExternalStorageDirectory().getAbsolutePath()
                        + "/PictureVideoMaker/ExtractVideoImages/" + name);
                // The cast below requires the adapter's Context to be a MyworkActivity. Any other
                // Context throws ClassCastException on tap.
                ImageDetailFragment fragment = new ImageDetailFragment();
                fragment.setArguments(bundle);
                ((MyworkActivity) mContext).open(fragment);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mFolderNames.size();
    }
}
