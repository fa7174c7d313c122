/*
 * Backs a RecyclerView of picture tiles over a list of files that the caller owns. Each bind loads
 * one file into the tile's ImageView and sets a click handler. The handler reports the tapped view
 * and its current adapter position to the listener. The list is kept by reference, so after
 * changing it the caller must notify the adapter.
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

/**
 * One tile per file, showing its picture. A tap hands the tile and its position to the listener.
 */
public class Adapter_ImageFolder extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context mContext;
    private final ArrayList<File> mFiles;
    private final OnItemClickListener mListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public Adapter_ImageFolder(Context context, ArrayList<File> files, OnItemClickListener listener) {
        this.mContext = context;
        this.mFiles = files;
        this.mListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The anonymous subclass is needed because RecyclerView.ViewHolder is abstract. The root
        // of image_item must be an ImageView, since onBindViewHolder casts itemView to one.
        return new RecyclerView.ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.image_item, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        ((ImageView) holder.itemView).setImageURI(Uri.fromFile(mFiles.get(position)));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time rather than captured at bind, so it stays
                // correct after items move. It is NO_POSITION (-1) while a removal is pending.
                mListener.onItemClick(v, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mFiles.size();
    }
}
