/*
 * Shows the images found in the ExtractGif folder on external storage as a two-column grid and
 * lets the user open or share one. onCreateView inflates the layout, locks portrait and calls
 * initViews. initViews rebuilds both the static al_my_photos list and Share.al_my_photos_photo
 * from a new directory listing. The adapter is bound to Share.al_my_photos_photo, so an item
 * position also indexes that list. The per-item dialog uses that position either to push OpenImage
 * with the file path under the "imageuri" argument or to start a share chooser.
 */
package vs.video.editor.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.Collections;

import vs.video.editor.MyWork.adapter.Adapter_ImageFolder;
import vs.video.editor.R;
import vs.video.editor.activity.MyworkActivity;
import vs.video.editor.share.DisplayMetricsHandler;
import vs.video.editor.share.Share;

public class GIFFragment extends Fragment {
    View rootView;
    Context mContext;
    private File[] allFiles;
    RecyclerView recyclerView;
    TextView nodatafound;
    RecyclerView.LayoutManager recyclerViewLayoutManager;
    private static final String TAG = "TAG";
    /**
     * Static, so it outlives this fragment and is shared by every instance; initViews clears it
     * before each refill and leaves it in descending path order.
     */
    public static ArrayList<File> al_my_photos = new ArrayList<>();

    public View onCreateView(LayoutInflater localLayoutInflater, ViewGroup parent, Bundle savedInstanceState) {
        this.rootView = localLayoutInflater.inflate(R.layout.gifimage, parent, false);
        this.mContext = getActivity();
        // onResume applies it again when the fragment comes back.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        initViews(this.rootView);
        return this.rootView;
    }

    private void initViews(View view) {
        this.nodatafound = view.findViewById(R.id.nodatafound);
        this.recyclerView = view.findViewById(R.id.recycler_view);
        // Two columns in the default vertical orientation, so items fill left to right, then row
        // by row.
        this.recyclerViewLayoutManager = new GridLayoutManager(this.mContext, 2);
        this.recyclerView.setLayoutManager(this.recyclerViewLayoutManager);
        // Both lists are cleared first, so rebuilding the view never duplicates entries;
        // Share.al_my_photos_photo is a static list in Share, so any other reader sees it emptied
        // and refilled here.
        al_my_photos.clear();
        Share.al_my_photos_photo.clear();
        File listFile = new File(Environment.getExternalStorageDirectory(), "/PictureVideoMaker/ExtractGif/");
        // When the folder is missing, the grid is hidden and the empty-state text shown; nothing
        // is created on disk here, unlike GetFolders in the other fragments.
        if (!listFile.exists()) {
            this.recyclerView.setVisibility(View.GONE);
            this.nodatafound.setVisibility(View.VISIBLE);
        } else {
            this.allFiles = listFile.listFiles(new FilenameFilter() {
                @Override
                public boolean accept(File dir, String filename) {
                    // Matching is case-sensitive, so "a.GIF" or "b.JPG" is skipped; the test is on
                    // the name only, so a directory whose name ends in one of these suffixes also
                    // passes.
                    return filename.endsWith(".jpg") || filename.endsWith(".jpeg") || filename.endsWith(".png") || filename.endsWith(".gif");
                }
            });
            // listFiles returns null when the path cannot be listed, for example when it is a
            // plain file or unreadable.
            if (this.allFiles != null && this.allFiles.length > 0) {
                for (int i = 0; i < this.allFiles.length; i++) {
                    al_my_photos.add(this.allFiles[i]);
                }
                // File ordering compares path strings, so reverseOrder gives descending paths:
                // a.png, c.gif, b.jpg becomes c.gif, b.jpg, a.png.
                Collections.sort(al_my_photos, Collections.reverseOrder());
                Share.al_my_photos_photo.addAll(al_my_photos);
                // Reversing the copy turns it back to ascending (a.png, b.jpg, c.gif), which is
                // the order the grid shows; al_my_photos keeps the descending order.
                Collections.reverse(Share.al_my_photos_photo);
                Adapter_ImageFolder recyclerViewAdapter = new Adapter_ImageFolder(mContext, Share.al_my_photos_photo, new Adapter_ImageFolder.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, final int position) {
                        try {
                            // Each click builds a new dialog and stores it in the dialog field so
                            // the open and share handlers below can dismiss it.
                            dialog = new Dialog(mContext);
                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            dialog.setContentView(R.layout.dlg_share);
                            // setLayout takes pixels: the screen width from DisplayMetricsHandler
                            // minus 50, so 1080 gives 1030; the height wraps the content.
                            dialog.getWindow().setLayout(DisplayMetricsHandler.getScreenWidth() - 50, LinearLayout.LayoutParams.WRAP_CONTENT);
                            dialog.setCancelable(true);
                            // The back key still cancels the dialog, but a touch outside it does
                            // not.
                            dialog.setCanceledOnTouchOutside(false);
                            dialog.show();

                            TextView open,share;

                            open = dialog.findViewById(R.id.open);
                            share = dialog.findViewById(R.id.share);

                            open.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Log.e(TAG, "onClick:item ---- >  " + Uri.fromFile(Share.al_my_photos_photo.get(position)));
                                    OpenImage openimage = new OpenImage();
                                    Bundle bundle = new Bundle();
                                    // String.valueOf on a File gives its path, i.e. the storage
                                    // root followed by /PictureVideoMaker/ExtractGif/ and the file
                                    // name.
                                    bundle.putString("imageuri", String.valueOf(Share.al_my_photos_photo.get(position)));
                                    openimage.setArguments(bundle);
                                    // The cast requires the host activity to be MyworkActivity;
                                    // any other host throws ClassCastException, and this handler
                                    // has no try around it.
                                    FragmentManager fragmentManager = ((MyworkActivity) mContext).getSupportFragmentManager();
                                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                                    // ImageDetailFragment pops back to this name
                                    // inclusively, so renaming it here breaks its back handling.
                                    fragmentTransaction.addToBackStack("sipResultFragment");
                                    // replace removes what container_body holds, this fragment
                                    // included, and popping the back-stack entry added above
                                    // restores it.
                                    fragmentTransaction.replace(R.id.container_body, openimage);
                                    fragmentTransaction.commit();
                                    dialog.dismiss();
                                }
                            });

                            share.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    try {
                                        Intent share = new Intent(android.content.Intent.ACTION_SEND);
                                        share.putExtra(android.content.Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
                                        share.setType("image/*");
                                        share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(Share.al_my_photos_photo.get(position)));
                                        startActivity(Intent.createChooser(share, "Share Picture"));
                                        dialog.dismiss();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });

                        } catch (Exception e) {
                            e.getMessage();
                        }
                    }
                });
                this.recyclerView.setAdapter(recyclerViewAdapter);
            }
        }
    }

    /**
     * Written by each item click and read by the open and share handlers, so only the latest
     * dialog is reachable through it.
     */
    Dialog dialog;
    @Override
    public void onResume() {
        super.onResume();
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
}
