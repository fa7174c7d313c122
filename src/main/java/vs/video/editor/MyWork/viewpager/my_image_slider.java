/*
 * A PagerAdapter that creates one ImageView page per path on demand and removes it when the
 * ViewPager discards it. instantiateItem returns the view itself as the page key, which is why
 * isViewFromObject compares by identity.
 */
package vs.video.editor.MyWork.viewpager;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import java.io.File;
import java.util.ArrayList;

import vs.video.editor.R;

/**
 * One page per picture path, each an ImageView showing that file.
 */
public class my_image_slider extends PagerAdapter {
    private final Context mContext;
    private final ArrayList<String> mPaths;

    public my_image_slider(Context context, ArrayList<String> paths) {
        this.mContext = context;
        this.mPaths = paths;
    }

    @Override
    public int getCount() {
        return mPaths.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated without attaching, then added by hand, so the same object can be returned as
        // the key. The root of image_item must be an ImageView.
        ImageView page = (ImageView) LayoutInflater.from(mContext).inflate(R.layout.image_item, container, false);
        page.setImageURI(Uri.fromFile(new File(mPaths.get(position))));
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the view returned by instantiateItem, so removing it undoes the addView
        // there.
        container.removeView((View) object);
    }
}
