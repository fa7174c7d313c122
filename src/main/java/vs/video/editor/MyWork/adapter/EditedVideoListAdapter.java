/*
 * Backs a RecyclerView of text rows, one per name in the caller's list, in list order, with no
 * click handling.
 */
package vs.video.editor.MyWork.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import vs.video.editor.R;

/**
 * One row per file name of the EditVideo folder.
 */
public class EditedVideoListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context mContext;
    private final ArrayList<String> mNames;

    public EditedVideoListAdapter(Context context, ArrayList<String> names) {
        this.mContext = context;
        this.mNames = names;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The root of video_item must be a TextView, because onBindViewHolder casts itemView to
        // one and sets the name on it directly.
        return new RecyclerView.ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.video_item, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(mNames.get(position));
    }

    @Override
    public int getItemCount() {
        return mNames.size();
    }
}
