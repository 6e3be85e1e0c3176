/*
 * A swipeable chooser with seven pages of service categories. Three parallel arrays are read by
 * page position: localized titles, background images and service codes. Tapping a page's button
 * saves that page's code under the "service" preference and opens ShoppingCheckoutStep with the
 * page index. A row of dots is rebuilt on every page selection to mark the current page.
 */
package com.ixlevia.absher;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class CardWizard extends AppCompatActivity {

    /**
     * Sets the size of the title array and the number of dots. It must equal the lengths of the
     * image and code arrays, because getCount uses the title length and instantiateItem reads the
     * other arrays at the same position.
     */
    private static final int MAX_STEP = 7;
    private ViewPager viewPager;
    private MyViewPagerAdapter myViewPagerAdapter;

    private String[] about_title_array = new String[MAX_STEP];

    private int[] about_images_array = {
            R.drawable.cleaning,
            R.drawable.mentenance,
            R.drawable.home_sevices,
            R.drawable.medical,
            R.drawable.wid,
            R.drawable.travel,
            R.drawable.course13
    };

    /**
     * Entry i goes with title i and image i, so position 6 gives "course13", the programming title
     * and its image. These codes match the switch cases in Constants.
     */
    private String[] course_arr = {
            "course00", "course01", "course02", "course03", "course04", "course05",
            "course13"
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_wizard_light);

        // Titles are filled here and not in the field initializer because getString needs the
        // Activity's resources.
        about_title_array[0] = getString(R.string.homecleaning);
        about_title_array[1] = getString(R.string.homemaintance);
        about_title_array[2] = getString(R.string.homecaring);
        about_title_array[3] = getString(R.string.medical);
        about_title_array[4] = getString(R.string.celebration);
        about_title_array[5] = getString(R.string.travelandtourism);
        about_title_array[6] = getString(R.string.programming);

        viewPager = findViewById(R.id.view_pager);
        // Draws the dots for the first page by hand; the listener added below reacts only to later
        // page selections.
        bottomProgressDots(0);
        myViewPagerAdapter = new MyViewPagerAdapter();
        viewPager.setAdapter(myViewPagerAdapter);
        viewPager.addOnPageChangeListener(viewPagerPageChangeListener);
        Tools.setSystemBarColor(this, R.color.overlay_light_80);
        Tools.setSystemBarLight(this);
    }

    /**
     * Rebuilds the dots from scratch on each call. It removes the old views, adds MAX_STEP grey
     * 15×15 px circles with 10 px margins, and then tints the one at current_index orange.
     * current_index must be in 0..MAX_STEP-1.
     */
    private void bottomProgressDots(int current_index) {
        LinearLayout dotsLayout = findViewById(R.id.layoutDots);
        ImageView[] dots = new ImageView[MAX_STEP];
        dotsLayout.removeAllViews();
        for (int i = 0; i < dots.length; i++) {
            dots[i] = new ImageView(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(15, 15));
            params.setMargins(10, 10, 10, 10);
            dots[i].setLayoutParams(params);
            dots[i].setImageResource(R.drawable.shape_circle);
            dots[i].setColorFilter(getResources().getColor(R.color.overlay_dark_30), PorterDuff.Mode.SRC_IN);
            dotsLayout.addView(dots[i]);
        }

        if (dots.length > 0) {
            dots[current_index].setImageResource(R.drawable.shape_circle);
            dots[current_index].setColorFilter(getResources().getColor(R.color.deep_orange_400), PorterDuff.Mode.SRC_IN);
        }
    }

    ViewPager.OnPageChangeListener viewPagerPageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageSelected(int position) {
            bottomProgressDots(position);
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

    /**
     * View pager adapter
     */
    public class MyViewPagerAdapter extends PagerAdapter {
        /**
         * Both fields are reassigned on every instantiateItem, so they refer to the most recently
         * built page.
         */
        private LayoutInflater layoutInflater;
        private Button btnNext;

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = layoutInflater.inflate(R.layout.item_card_wizard_bg, container, false);

            ImageView imageView = view.findViewById(R.id.image_bg);
            imageView.setImageResource(about_images_array[position]);

            btnNext = view.findViewById(R.id.btn_next);
            try {
                btnNext.setText (about_title_array[position]);
            } catch (Exception ex) {
                ex.printStackTrace();
            }

           btnNext.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Uses the pager's current item at click time rather than the position this
                    // page was built for.
                    int vp_index = viewPager.getCurrentItem();
                    Log.d(Constants.TAG, "Service in click is " + course_arr[vp_index]);
                    // FragmentConfirmation later reads this code back from the "service" key.
                    Constants.setPreference(getApplicationContext(), "service", course_arr[vp_index]);
                    startBooking(vp_index);
                }
            });

            container.addView(view);
            return view;
        }

        @Override
        public int getCount() {
            // Seven pages, one for each title.
            return about_title_array.length;
        }

        @Override
        public boolean isViewFromObject(View v, Object obj) {
            return v == obj;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object obj) {
            container.removeView((View) obj);
        }

    }

    /**
     * Shows a dialog_offer window with no title and a transparent background that the user can
     * cancel. Its attributes are copied so that only width and height change to wrap-content. They
     * are applied after show(), once the dialog window exists. The bt_getcode button closes the
     * dialog.
     */
    private void showDialogOffer() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_offer);
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        View.OnClickListener onClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.bt_getcode:
                        dialog.dismiss();
                        break;
                }
            }
        };

        dialog.findViewById(R.id.bt_getcode).setOnClickListener(onClick);

        dialog.show();
        dialog.getWindow().setAttributes(lp);
    }

    /**
     * Passes the chosen page index to the checkout screen as the "index" extra.
     */
    public void startBooking(int vp_index) {
        Intent intent = new Intent(getApplicationContext(), ShoppingCheckoutStep.class);
        intent.putExtra("index", vp_index);
        startActivity(intent);
    }
}
