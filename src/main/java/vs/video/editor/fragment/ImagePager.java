/*
 * Shows the strings in the static images list as swipeable pages through my_image_slider and
 * handles the back key itself. The caller must assign ImagePager.images before the view is
 * created, because init reads it directly and calls size() on it, so a null list throws. onResume
 * takes focus and consumes the key-up of back, and onBack then pops only the top back-stack entry.
 */
package vs.video.editor.fragment;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

import vs.video.editor.MyWork.viewpager.my_image_slider;
import vs.video.editor.R;

public class ImagePager extends Fragment implements View.OnClickListener {

    View rootView;
    Context mContext;
    private static final String TAG = "ImageDetailFragment";
    /**
     * Static, so it holds the pager from the most recently created view and is shared by every
     * instance.
     */
    private static ViewPager myviewpager;

    /**
     * Public and static: the caller sets it before this fragment's view is created, and every
     * instance shows the same list.
     */
    public static ArrayList<String> images;
    private static int NUM_PAGES = 0;

    public View onCreateView(LayoutInflater localLayoutInflater, ViewGroup parent, Bundle savedInstanceState) {
        this.rootView = localLayoutInflater.inflate(R.layout.my_imagepager, parent, false);

        this.mContext = getActivity();
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        init(this.rootView);

        return this.rootView;
    }

    private void init(View mRootView) {

        myviewpager = mRootView.findViewById(R.id.Image_pager);
        my_image_slider my_image_slider = new my_image_slider(mContext,images);
        myviewpager.setAdapter(my_image_slider);

        // Records the list length at creation, e.g. 5 for five strings; it is not updated if the
        // list changes later.
        NUM_PAGES = images.size();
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
                // Consuming the key-up of back runs onBack in place of the activity's default
                // handling.
                if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                    onBack();
                    return true;
                }
                return false;
            }
        });

    }
    public void onBack() {
        // Pops only this screen's entry, back to the folder's frames. The folder's entry below it
        // has the same name, so popping "sipResultFragment" inclusively would take both.
        getActivity().getSupportFragmentManager().popBackStack();
    }

    public void onClick(View arg0) {

    }
}
