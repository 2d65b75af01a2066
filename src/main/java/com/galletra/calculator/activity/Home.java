/*
 * Hosts a calculator screen with five radio buttons, and each one swaps a different fragment into
 * a single frame layout while the header text follows the choice. The radio listener compares the
 * tapped tab's index with the index last shown, and that decides whether the new fragment slides
 * in from the right or the left. Every swap goes through changeFragmentInHome. A reset option
 * clears stored preferences and rebuilds the visible fragment, and leaving the screen with the
 * back key needs a confirming dialog.
 */
package com.galletra.calculator.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.galletra.calculator.R;
import com.galletra.calculator.fragment.Fragment_MISC;
import com.galletra.calculator.fragment.Fragment_PRESSURE;
import com.galletra.calculator.fragment.Fragment_SPEED;
import com.galletra.calculator.fragment.Fragment_VE;
import com.galletra.calculator.fragment.Fragment_WT;
import com.galletra.calculator.utils.SharedPreferenceUtil;
import com.galletra.calculator.utils.Utility;

public class Home extends AppCompatActivity {

    /**
     * Being public and static, these header views can be reached without an instance of this
     * activity; init reassigns them from each newly inflated layout.
     */
    @SuppressLint("StaticFieldLeak")
    public static TextView tvFirst, tvSecond;
    @SuppressLint("StaticFieldLeak")
    public static LinearLayout lTitle, lTitle1;
    /**
     * Index, 1 to 5, of the tab whose fragment is on screen; it starts at 1 because init first
     * shows Fragment_VE, which belongs to the ATG tab.
     */
    private int currentPosition = 1;
    /**
     * Index of the tab just checked, compared with currentPosition to choose the slide direction.
     */
    private int pos = 1;
    private RadioGroup rgSelector;
    /**
     * Last fragment passed to changeFragmentInHome.
     */
    private Fragment mFragment;
    private Activity mActivity;
    private TextView tvClType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        init();
    }

    /**
     * Binds views and listeners, then shows the ATG fragment without animation, matching the
     * starting value of currentPosition.
     */
    private void init() {

        mActivity = this;

        tvClType = findViewById(R.id.tvClType);
        tvFirst = findViewById(R.id.tvFirst);
        tvSecond = findViewById(R.id.tvSecond);
        lTitle = findViewById(R.id.lTitle);
        lTitle1 = findViewById(R.id.lTitle1);

        // Tapping the logo opens a fixed web address in whatever app handles ACTION_VIEW for it.
        findViewById(R.id.ivLogo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = "http://vendor.example/";
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                startActivity(i);
            }
        });

        // The reset handler reads rgSelector only when its dialog is confirmed, and by then the
        // assignment further down has run.
        findViewById(R.id.tvReset).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertDialog.Builder(mActivity)
                        .setTitle("ATG calculator")
                        .setMessage("This will reset all values to default. Are you sure you want to continue?")
                        .setNegativeButton(android.R.string.no, null)
                        .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                // Stored values are cleared first, then a fresh instance of the
                                // current tab's fragment replaces the old one, so the new fragment
                                // is built after the clear.
                                SharedPreferenceUtil.clear();
                                if (((RadioButton) findViewById(R.id.rbATG)).isChecked()) {
                                    // Checking an already checked button does not trigger a swap,
                                    // since the listener would see pos equal to currentPosition;
                                    // that is why the fragment is replaced here directly, with no
                                    // animation.
                                    rgSelector.check(R.id.rbATG);
                                    changeFragmentInHome(new Fragment_VE(), false, 0);
                                } else if (((RadioButton) findViewById(R.id.rbPRESSURE)).isChecked()) {
                                    rgSelector.check(R.id.rbPRESSURE);
                                    changeFragmentInHome(new Fragment_PRESSURE(), false, 0);

                                } else if (((RadioButton) findViewById(R.id.rbMISC)).isChecked()) {
                                    rgSelector.check(R.id.rbMISC);
                                    changeFragmentInHome(new Fragment_MISC(), false, 0);

                                } else if (((RadioButton) findViewById(R.id.rbWT)).isChecked()) {
                                    rgSelector.check(R.id.rbWT);
                                    changeFragmentInHome(new Fragment_WT(), false, 0);

                                } else if (((RadioButton) findViewById(R.id.rbSPEED)).isChecked()) {
                                    rgSelector.check(R.id.rbSPEED);
                                    changeFragmentInHome(new Fragment_SPEED(), false, 0);
                                }
                            }
                        })
                        .create().show();
            }
        });


        rgSelector = findViewById(R.id.rgSelector);

        // Each case sets the header title and records the tab's index, then swaps fragments only
        // if that index differs from the one on screen; re-selecting the same tab does nothing.
        rgSelector.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rbATG:
                        tvClType.setText("ATG CALCULATOR (1.0)");

                        pos = 1;
                        if (pos > currentPosition) {
                            changeFragmentInHome(new Fragment_VE(), true, 0);
                            currentPosition = 1;
                        } else if (pos < currentPosition) {
                            changeFragmentInHome(new Fragment_VE(), true, 1);
                            currentPosition = 1;
                        }
                        break;

                    case R.id.rbPRESSURE:
                        tvClType.setText("PRESSURE CONVERSIONS");

                        pos = 2;
                        // Going from WEIGHTS/VOLUMES (4) to PRESSURE (2), pos 2 is below
                        // currentPosition 4, so animType 1 slides the new fragment in from the
                        // left; going from ATG (1), pos 2 is above 1, so animType 0 slides it in
                        // from the right.
                        if (pos > currentPosition) {
                            changeFragmentInHome(new Fragment_PRESSURE(), true, 0);
                            currentPosition = 2;
                        } else if (pos < currentPosition) {
                            changeFragmentInHome(new Fragment_PRESSURE(), true, 1);
                            currentPosition = 2;
                        }
                        break;

                    case R.id.rbMISC:
                        tvClType.setText("OTHER CONVERSIONS");

                        pos = 3;
                        if (pos > currentPosition) {
                            changeFragmentInHome(new Fragment_MISC(), true, 0);
                            currentPosition = 3;
                        } else if (pos < currentPosition) {
                            changeFragmentInHome(new Fragment_MISC(), true, 1);
                            currentPosition = 3;
                        }
                        break;

                    case R.id.rbWT:
                        tvClType.setText("WEIGHTS/VOLUMES");

                        pos = 4;
                        if (pos > currentPosition) {
                            changeFragmentInHome(new Fragment_WT(), true, 0);
                            currentPosition = 4;
                        } else if (pos < currentPosition) {
                            changeFragmentInHome(new Fragment_WT(), true, 1);
                            currentPosition = 4;
                        }
                        break;

                    case R.id.rbSPEED:
                        tvClType.setText("SPEED CALCULATOR");

                        pos = 5;
                        if (pos > currentPosition) {
                            changeFragmentInHome(new Fragment_SPEED(), true, 0);
                            currentPosition = 5;
                        } else if (pos < currentPosition) {
                            changeFragmentInHome(new Fragment_SPEED(), true, 1);
                            currentPosition = 5;
                        }
                        break;
                }
            }
        });

        // Initial content, shown without animation.
        changeFragmentInHome(new Fragment_VE(), false, 0);
    }

    // animType 0 slides the new fragment in from the right, any other value from the left
    public void changeFragmentInHome(Fragment mFragment, boolean needAnimation, int animType) {
        // Both branches run the same steps and differ only in the animation set. Its four
        // resources are enter, exit, pop enter and pop exit, and the left branch mirrors the right
        // one.
        if (animType == 0) {
            // A null fragment leaves both the screen and the mFragment field unchanged.
            if (mFragment != null) {
                this.mFragment = mFragment;
                Utility.hideKeyBoardFromView(mActivity);
                FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                if (needAnimation) {
                    fragmentTransaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right);
                }
                // replace removes whatever fragment is in framelayout, and no back stack entry is
                // added, so an earlier tab cannot be popped back into view.
                fragmentTransaction.replace(R.id.framelayout, mFragment);
                fragmentTransaction.commit();
            }
        } else {
            if (mFragment != null) {
                this.mFragment = mFragment;
                Utility.hideKeyBoardFromView(mActivity);
                FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                if (needAnimation) {
                    fragmentTransaction.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_right, R.anim.slide_in_right, R.anim.slide_out_left);
                }
                fragmentTransaction.replace(R.id.framelayout, mFragment);
                fragmentTransaction.commit();
            }
        }
    }

    /**
     * Back is intercepted here, and only the positive button passes through to the default
     * behaviour. The call is written as Home.super because it sits inside the anonymous listener.
     */
    @Override
    public void onBackPressed() {

        new AlertDialog.Builder(this)
                .setTitle("ATG calculator")
                .setMessage("Are you sure you want to exit?")
                .setNegativeButton(android.R.string.no, null)
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Home.super.onBackPressed();
                    }
                })
                .create().show();

    }
}
