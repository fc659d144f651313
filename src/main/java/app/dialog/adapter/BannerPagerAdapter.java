package app.dialog.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.galmenia.aio.MainActivity;
import com.galmenia.aio.Model.ViewPager;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * One page per banner of a MainActivity slider: the banner image, opening the banner's link when
 * tapped.
 */
public class BannerPagerAdapter extends PagerAdapter {
    public final MainActivity activity;
    public final List<ViewPager> banners;

    public BannerPagerAdapter(MainActivity activity, List<ViewPager> banners) {
        this.activity = activity;
        this.banners = banners;
    }

    @Override
    public int getCount() {
        return banners.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ViewPager banner = banners.get(position);
        ImageView imageView = new ImageView(activity);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        Picasso.get().load(banner.i).into(imageView);
        imageView.setOnClickListener(v -> activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(banner.u))));
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
