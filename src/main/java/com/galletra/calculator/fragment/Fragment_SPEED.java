/*
 * Shows several speed and drive conversions, each made of one or more numeric input fields and a
 * result field, and keeps both inputs and results in SharedPreferenceUtil so they reappear when
 * the view is rebuilt. onCreateView runs init, which loads the stored inputs into their fields and
 * only then attaches a TextListener to each one. It then runs restore, which writes the stored
 * results into the output fields. Each edit reaches afterTextChanged, which first lets converValue
 * put a zero before a leading dot and then calls calculate for the field's group. calculate saves
 * the inputs, computes results through CalculateMethod, saves those results and calls restore, so
 * every output field is refreshed from storage. Tapping a row's container focuses its input field
 * and asks for the soft keyboard.
 */
package com.galletra.calculator.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.galletra.calculator.R;
import com.galletra.calculator.activity.Home;
import com.galletra.calculator.utils.CalculateMethod;
import com.galletra.calculator.utils.K;
import com.galletra.calculator.utils.SharedPreferenceUtil;

/**
 * The fragment handles row clicks itself: init registers it as the click listener of every
 * container, and onClick maps the tapped container's id to its input field.
 */
public class Fragment_SPEED extends  Fragment implements View.OnClickListener
                            {

/**
 * Root of the inflated layout. init looks up every view through it, so it must be set before init
 * runs.
 */
private View view;
private Activity mActivity;
/**
 * Clickable row containers, one per input field, matched to their field by id in onClick.
 */
private LinearLayout let1, let2, let3, let4, let5, let6_1, let6_2, let6_3, let7_1, let7_2, let7_3,let7_4,let8_1,let8_2,let8_3,let8_4;
/**
 * Performs every conversion: calculate passes it the parsed field values and stores what it
 * returns.
 */
private CalculateMethod calMethod = new CalculateMethod();

/**
 * Input fields. Names ending in _1 to _4 are the inputs of one grouped conversion (6, 7 or 8), and
 * each single-number field feeds one conversion of its own.
 */
private EditText et1, et2, et3, et4, et5, et6_1, et6_2, et6_3, et7_1, et7_2, et7_3, et7_4,et8_1,et8_2,et8_3,et8_4;
/**
 * Result fields. Only code writes them: restore writes them from storage, and calculate writes
 * 0.00 when an input is empty. No watcher is attached to them, so writing them starts no
 * calculation.
 */
private EditText tv1, tv2, tv3, tv4, tv5, tv6_1, tv6_2, tv6_3, tv7,tv8;

/**
 * One watcher per input field. The number is the field's id inside TextListener: 1 to 5 for single
 * fields, and group times ten plus position for grouped ones, so 72 is the second input of group
 * 7. The watchers are created with the fragment, so they already exist when init attaches them.
 */
private TextListener etTextWater1 = new TextListener(1);
private TextListener etTextWater2 = new TextListener(2);
private TextListener etTextWater3 = new TextListener(3);
private TextListener etTextWater4 = new TextListener(4);
private TextListener etTextWater5 = new TextListener(5);
private TextListener etTextWater6_1 = new TextListener(61);
private TextListener etTextWater6_2 = new TextListener(62);
private TextListener etTextWater6_3 = new TextListener(63);
private TextListener etTextWater7_1 = new TextListener(71);
private TextListener etTextWater7_2 = new TextListener(72);
private TextListener etTextWater7_3 = new TextListener(73);
private TextListener etTextWater7_4 = new TextListener(74);
private TextListener etTextWater8_1 = new TextListener(81);
private TextListener etTextWater8_2 = new TextListener(82);
private TextListener etTextWater8_3 = new TextListener(83);
private TextListener etTextWater8_4 = new TextListener(84);


/**
 * init and restore both run before the view is returned, so the fields already hold stored values
 * when the screen first appears.
 */
@Override
@Nullable
public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false, because the fragment manager adds the returned view to the
        // container itself.
        view = inflater.inflate(R.layout.fragment_speed, container, false);
        mActivity =getActivity();

        // Home's static title views are switched for this screen: lTitle1 is shown and the other
        // three are hidden. They must already be set when this runs.
        Home.lTitle1.setVisibility(View.VISIBLE);
        Home.lTitle.setVisibility(View.GONE);
        Home.tvFirst.setVisibility(View.GONE);
        Home.tvSecond.setVisibility(View.GONE);

        // init must come first, because it finds the output views that restore writes into.
        init();
        restore();
        return view;
        }

        /**
         * Writes every stored result into its output field, formatted to two decimals. It runs
         * once when the view is built and again after each successful calculation, so one edit
         * refreshes all ten outputs, not only the one whose inputs changed.
         */
        private void restore(){
        // Every watcher is switched off while the outputs are written and switched on again at the
        // end. The final block enables all watchers unconditionally, even when restore runs nested
        // inside an afterTextChanged call.
        etTextWater1.setListenerEnable(false);
        etTextWater2.setListenerEnable(false);
        etTextWater3.setListenerEnable(false);
        etTextWater4.setListenerEnable(false);
        etTextWater5.setListenerEnable(false);
        etTextWater6_1.setListenerEnable(false);
        etTextWater6_2.setListenerEnable(false);
        etTextWater6_3.setListenerEnable(false);
        etTextWater7_1.setListenerEnable(false);
        etTextWater7_2.setListenerEnable(false);
        etTextWater7_3.setListenerEnable(false);
        etTextWater7_4.setListenerEnable(false);
        etTextWater8_1.setListenerEnable(false);
        etTextWater8_2.setListenerEnable(false);
        etTextWater8_3.setListenerEnable(false);
        etTextWater8_4.setListenerEnable(false);

        // Double.parseDouble throws NumberFormatException if a stored output string is not a number.
        tv1.setText(String.format("%.2f", Double.parseDouble(SharedPreferenceUtil.getString(K.sOutput1, "99.78"))));
        // As for tv1, each default is used only until a result has been stored for that key. %.2f
        // rounds for display only, so a stored 99.7792 shows as 99.78.
        tv2.setText(String.format("%.2f", Double.parseDouble(SharedPreferenceUtil.getString(K.sOutput2, "62.14"))));
        tv3.setText(String.format("%.2f", Double.parseDouble(SharedPreferenceUtil.getString(K.sOutput3, "88.00"))));
        tv4.setText(String.format("%.2f", Double.parseDouble(SharedPreferenceUtil.getString(K.sOutput4, "52.14"))));
        tv5.setText(String.format("%.2f", Double.parseDouble(SharedPreferenceUtil.getString(K.sOutput5, "60.00"))));
        tv6_1.setText(String.format("%.2f", Double.parseDouble(SharedPreferenceUtil.getString(K.sOutput6_1, "26.10"))));
        tv6_2.setText(String.format("%.2f", Double.parseDouble(SharedPreferenceUtil.getString(K.sOutput6_2, "13.05"))));
        tv6_3.setText(String.format("%.2f", Double.parseDouble(SharedPreferenceUtil.getString(K.sOutput6_3, "9.25"))));
        // A stored whole number gains two decimals: the default "3020" shows as 3020.00, and
        // "3.910" on the next line shows as 3.91. String.format uses the default locale, so the
        // decimal separator follows the device setting.
        tv7.setText(String.format("%.2f", Double.parseDouble(SharedPreferenceUtil.getString(K.sOutput7, "3020"))));
        tv8.setText(String.format("%.2f", Double.parseDouble(SharedPreferenceUtil.getString(K.sOutput8, "3.910")))); //FinalDrive

        // Switching the watchers back on lets the next user edit run its calculation again.
        etTextWater1.setListenerEnable(true);
        etTextWater2.setListenerEnable(true);
        etTextWater3.setListenerEnable(true);
        etTextWater4.setListenerEnable(true);
        etTextWater5.setListenerEnable(true);
        etTextWater6_1.setListenerEnable(true);
        etTextWater6_2.setListenerEnable(true);
        etTextWater6_3.setListenerEnable(true);
        etTextWater7_1.setListenerEnable(true);
        etTextWater7_2.setListenerEnable(true);
        etTextWater7_3.setListenerEnable(true);
        etTextWater7_4.setListenerEnable(true);
        etTextWater8_1.setListenerEnable(true);
        etTextWater8_2.setListenerEnable(true);
        etTextWater8_3.setListenerEnable(true);
        etTextWater8_4.setListenerEnable(true);
        }

        /**
         * Binds every view, fills the input fields from storage and attaches the watchers, in that
         * order.
         */
        private void init() {

        // This is called ahead of every getString and putValue in this class.
        SharedPreferenceUtil.init(getActivity());
        et1 = view.findViewById(R.id.et1);
        et2 = view.findViewById(R.id.et2);
        et3 = view.findViewById(R.id.et3);
        et4 = view.findViewById(R.id.et4);
        et5 = view.findViewById(R.id.et5);
        et6_1 = view.findViewById(R.id.et6_1);
        et6_2 = view.findViewById(R.id.et6_2);
        et6_3 = view.findViewById(R.id.et6_3);
        et7_1 = view.findViewById(R.id.et7_1);
        et7_2 = view.findViewById(R.id.et7_2);
        et7_3 = view.findViewById(R.id.et7_3);
        et7_4 = view.findViewById(R.id.et7_4);

        et8_1 = view.findViewById(R.id.et8_1);
        et8_2 = view.findViewById(R.id.et8_2);
        et8_3 = view.findViewById(R.id.et8_3);
        et8_4 = view.findViewById(R.id.et8_4);

        let1 = view.findViewById(R.id.let1);
        let2 = view.findViewById(R.id.let2);
        let3 = view.findViewById(R.id.let3);
        let4 = view.findViewById(R.id.let4);
        let5 = view.findViewById(R.id.let5);
        let6_1 = view.findViewById(R.id.let6_1);
        let6_2 = view.findViewById(R.id.let6_2);
        let6_3 = view.findViewById(R.id.let6_3);
        let7_1 = view.findViewById(R.id.let7_1);
        let7_2 = view.findViewById(R.id.let7_2);
        let7_3 = view.findViewById(R.id.let7_3);
        let7_4 = view.findViewById(R.id.let7_4);

        let8_1 = view.findViewById(R.id.let8_1);
        let8_2 = view.findViewById(R.id.let8_2);
        let8_3 = view.findViewById(R.id.let8_3);
        let8_4 = view.findViewById(R.id.let8_4);

        // Each container sends its taps to onClick below.
        let1.setOnClickListener(this);
        let2.setOnClickListener(this);
        let3.setOnClickListener(this);
        let4.setOnClickListener(this);
        let5.setOnClickListener(this);
        let6_1.setOnClickListener(this);
        let6_2.setOnClickListener(this);
        let6_3.setOnClickListener(this);
        let7_1.setOnClickListener(this);
        let7_2.setOnClickListener(this);
        let7_3.setOnClickListener(this);
        let7_4.setOnClickListener(this);

        let8_1.setOnClickListener(this);
        let8_2.setOnClickListener(this);
        let8_3.setOnClickListener(this);
        let8_4.setOnClickListener(this);

        // The output fields are bound here, before restore writes into them.
        tv1 = view.findViewById(R.id.tv1);
        tv2 = view.findViewById(R.id.tv2);
        tv3 = view.findViewById(R.id.tv3);
        tv4 = view.findViewById(R.id.tv4);
        tv5 = view.findViewById(R.id.tv5);
        tv6_1 = view.findViewById(R.id.tv6_1);
        tv6_2 = view.findViewById(R.id.tv6_2);
        tv6_3 = view.findViewById(R.id.tv6_3);
        tv7 = view.findViewById(R.id.tv7);
        tv8 = view.findViewById(R.id.tv8);

        // The inputs are filled before any watcher is attached further down, so these setText
        // calls run no conversion. The results come from storage in restore instead of being
        // computed again.
        et1.setText(SharedPreferenceUtil.getString(K.sInput1, "62.0"));
        et2.setText(SharedPreferenceUtil.getString(K.sInput2, "100.0"));
        et3.setText(SharedPreferenceUtil.getString(K.sInput3, "60.0"));
        et4.setText(SharedPreferenceUtil.getString(K.sInput4, "60.0"));
        et5.setText(SharedPreferenceUtil.getString(K.sInput5, "52.14"));
        et6_1.setText(SharedPreferenceUtil.getString(K.sInput6_1, "235"));
        et6_2.setText(SharedPreferenceUtil.getString(K.sInput6_2, "60"));
        et6_3.setText(SharedPreferenceUtil.getString(K.sInput6_3, "15"));
        et7_1.setText(SharedPreferenceUtil.getString(K.sInput7_1, "60.0"));
        et7_2.setText(SharedPreferenceUtil.getString(K.sInput7_2, "1.00"));
        et7_3.setText(SharedPreferenceUtil.getString(K.sInput7_3, "3.91"));
        et7_4.setText(SharedPreferenceUtil.getString(K.sInput7_4, "26.10"));

        et8_1.setText(SharedPreferenceUtil.getString(K.sInput8_1, "60")); //Final Drive
        et8_2.setText(SharedPreferenceUtil.getString(K.sInput8_2, "1.00"));
        et8_3.setText(SharedPreferenceUtil.getString(K.sInput8_3, "3020"));
        et8_4.setText(SharedPreferenceUtil.getString(K.sInput8_4, "26.10"));

        // From here on, every change to an input field reaches afterTextChanged, including changes
        // made by code such as converValue.
        et1.addTextChangedListener(etTextWater1);
        et2.addTextChangedListener(etTextWater2);
        et3.addTextChangedListener(etTextWater3);
        et4.addTextChangedListener(etTextWater4);
        et5.addTextChangedListener(etTextWater5);
        et6_1.addTextChangedListener(etTextWater6_1);
        et6_2.addTextChangedListener(etTextWater6_2);
        et6_3.addTextChangedListener(etTextWater6_3);
        et7_1.addTextChangedListener(etTextWater7_1);
        et7_2.addTextChangedListener(etTextWater7_2);
        et7_3.addTextChangedListener(etTextWater7_3);
        et7_4.addTextChangedListener(etTextWater7_4);

        et8_1.addTextChangedListener(etTextWater8_1);
        et8_2.addTextChangedListener(etTextWater8_2);
        et8_3.addTextChangedListener(etTextWater8_3);
        et8_4.addTextChangedListener(etTextWater8_4);
        }

        /**
         * Perform the conversion calculation
         *
         * @param position the position of the text box in the view
         */
        private void calculate(int position) {
        // Positions 1 to 5 name single fields, while 61, 71 and 81 name whole groups.
        // afterTextChanged maps every field of a group to that group's number, so there are no
        // cases for 62, 72 and the like. Any other position does nothing.
        switch (position) {
        // Cases 1 to 5 share one pattern: skip a lone dot, write zero when the field is empty, and
        // otherwise store, convert and refresh.
        case 1:
        // A lone dot is skipped because Double.parseDouble cannot read it, so nothing is stored or
        // shown. Only a lone dot and an empty field are screened here; any other text goes
        // straight to parseDouble.
        if (!et1.getText().toString().equals(".")) {
        if (et1.getText().toString().equals("")) {
        // An empty field shows the hint 0.00 but stores the text "0.00", so init later puts 0.00
        // back as real text. This path does not call restore.
        et1.setHint("0.00");
        tv1.setText("0.00");
        SharedPreferenceUtil.putValue(K.sInput1, "0.00");
        SharedPreferenceUtil.putValue(K.sOutput1, "0.00");
        } else {
        // The raw input text is stored as typed, so init can show it unchanged later.
        SharedPreferenceUtil.putValue(K.sInput1, "" + et1.getText().toString());
        // Concatenation stores the full Double.toString text of the result, such as 99.7792. Only
        // restore rounds it for display.
        SharedPreferenceUtil.putValue(K.sOutput1,
        "" + calMethod.mphToKph(Double.parseDouble(et1.getText().toString())));
        // This rewrites all ten outputs from storage, not only tv1, and re-enables every watcher.
        restore();
        }
        }
        break;
        case 2:
        if (!et2.getText().toString().equals(".")) {
        if (et2.getText().toString().equals("")) {
        et2.setHint("0.00");
        tv2.setText("0.00");
        SharedPreferenceUtil.putValue(K.sInput2, "0.00");
        SharedPreferenceUtil.putValue(K.sOutput2, "0.00");
        } else {
        SharedPreferenceUtil.putValue(K.sInput2, "" + et2.getText().toString());
        SharedPreferenceUtil.putValue(K.sOutput2,
        "" + calMethod.kphToMph(Double.parseDouble(et2.getText().toString())));
        restore();
        }
        }
        break;
        case 3:
        if (!et3.getText().toString().equals(".")) {
        if (et3.getText().toString().equals("")) {
        et3.setHint("0.00");
        tv3.setText("0.00");
        SharedPreferenceUtil.putValue(K.sInput3, "0.00");
        SharedPreferenceUtil.putValue(K.sOutput3, "0.00");
        } else {
        SharedPreferenceUtil.putValue(K.sInput3, "" + et3.getText().toString());
        SharedPreferenceUtil.putValue(K.sOutput3,
        "" + calMethod.mphToFts(Double.parseDouble(et3.getText().toString())));
        restore();
        }
        }
        break;
        case 4:
        if (!et4.getText().toString().equals(".")) {
        if (et4.getText().toString().equals("")) {
        et4.setHint("0.00");
        tv4.setText("0.00");
        SharedPreferenceUtil.putValue(K.sInput4, "0.00");
        SharedPreferenceUtil.putValue(K.sOutput4, "0.00");
        } else {
        SharedPreferenceUtil.putValue(K.sInput4, "" + et4.getText().toString());
        SharedPreferenceUtil.putValue(K.sOutput4,
        "" + calMethod.mphToKnots(Double.parseDouble(et4.getText().toString())));
        restore();
        }
        }
        break;
        case 5:
        if (!et5.getText().toString().equals(".")) {
        if (et5.getText().toString().equals("")) {
        et5.setHint("0.00");
        tv5.setText("0.00");
        SharedPreferenceUtil.putValue(K.sInput5, "0.00");
        SharedPreferenceUtil.putValue(K.sOutput5, "0.00");
        } else {
        SharedPreferenceUtil.putValue(K.sInput5, "" + et5.getText().toString());
        SharedPreferenceUtil.putValue(K.sOutput5,
        "" + calMethod.knotsToMph(Double.parseDouble(et5.getText().toString())));
        restore();
        }
        }
        break;
        // Group 6 has three inputs and three results. It runs after a change to et6_1, et6_2 or
        // et6_3.
        case 61:
        // The dot check covers all three fields, since each one is parsed below whichever of them
        // changed.
        if (!et6_1.getText().toString().equals(".") && !et6_2.getText().toString().equals(".") && !et6_3
        .getText().toString().equals(".")) {
        // The else-if chain resets only the first empty field in order. Later empty fields are
        // left alone until the earlier ones hold a value. Every output of the group shows and stores
        // 0.00 on this path.
        if (et6_1.getText().toString().equals("")) {
        et6_1.setHint("0.00");
        tv6_1.setText("0.00");
        tv6_2.setText("0.00");
        tv6_3.setText("0.00");
        SharedPreferenceUtil.putValue(K.sInput6_1, "0.00");
        SharedPreferenceUtil.putValue(K.sOutput6_1, "0.00");
        SharedPreferenceUtil.putValue(K.sOutput6_2, "0.00");
        SharedPreferenceUtil.putValue(K.sOutput6_3, "0.00");
        } else if (et6_2.getText().toString().equals("")) {
        et6_2.setHint("0.00");
        tv6_1.setText("0.00");
        tv6_2.setText("0.00");
        tv6_3.setText("0.00");
        SharedPreferenceUtil.putValue(K.sInput6_2, "0.00");
        SharedPreferenceUtil.putValue(K.sOutput6_1, "0.00");
        SharedPreferenceUtil.putValue(K.sOutput6_2, "0.00");
        SharedPreferenceUtil.putValue(K.sOutput6_3, "0.00");
        } else if (et6_3.getText().toString().equals("")) {
        et6_3.setHint("0.00");
        tv6_1.setText("0.00");
        tv6_2.setText("0.00");
        tv6_3.setText("0.00");
        SharedPreferenceUtil.putValue(K.sInput6_3, "0.00");
        SharedPreferenceUtil.putValue(K.sOutput6_1, "0.00");
        SharedPreferenceUtil.putValue(K.sOutput6_2, "0.00");
        SharedPreferenceUtil.putValue(K.sOutput6_3, "0.00");
        } else {
        // All three inputs are stored together, because this path runs after a change to any one
        // of them.
        SharedPreferenceUtil.putValue(K.sInput6_1, "" + et6_1.getText().toString());
        SharedPreferenceUtil.putValue(K.sInput6_2, "" + et6_2.getText().toString());
        SharedPreferenceUtil.putValue(K.sInput6_3, "" + et6_3.getText().toString());

        // The first two results each take all three inputs in field order.
        SharedPreferenceUtil.putValue(K.sOutput6_1,
        "" + calMethod.sizeToDiameter(Double.parseDouble(et6_1.getText().toString()),
        Double.parseDouble(et6_2.getText().toString()),
        Double.parseDouble(et6_3.getText().toString())));
        SharedPreferenceUtil.putValue(K.sOutput6_2,
        "" + calMethod.aspectToRadius(Double.parseDouble(et6_1.getText().toString()),
        Double.parseDouble(et6_2.getText().toString()),
        Double.parseDouble(et6_3.getText().toString())));
        // This third result depends only on the first field.
        SharedPreferenceUtil.putValue(K.sOutput6_3,
        "" + calMethod.inchTowidth(Double.parseDouble(et6_1.getText().toString())));
        restore();
        }
        }
        break;
        // Group 7 has four inputs and the single result tv7.
        case 71:
        if (!et7_1.getText().toString().equals(".") && !et7_2.getText().toString().equals(".") &&
        !et7_3.getText().toString().equals(".") && !et7_4.getText().toString().equals(".")) {
        // Only the first empty field is reset, and the single output tv7 shows and stores 0.00.
        if (et7_1.getText().toString().equals("")) {
        et7_1.setHint("0.00");
        tv7.setText("0.00");
        SharedPreferenceUtil.putValue(K.sInput7_1, "0.00");
        SharedPreferenceUtil.putValue(K.sOutput7, "0.00");
        } else if (et7_2.getText().toString().equals("")) {
        et7_2.setHint("0.00");
        tv7.setText("0.00");
        SharedPreferenceUtil.putValue(K.sInput7_2, "0.00");
        SharedPreferenceUtil.putValue(K.sOutput7, "0.00");
        } else if (et7_3.getText().toString().equals("")) {
        et7_3.setHint("0.00");
        tv7.setText("0.00");
        SharedPreferenceUtil.putValue(K.sInput7_3, "0.00");
        SharedPreferenceUtil.putValue(K.sOutput7, "0.00");
        } else if (et7_4.getText().toString().equals("")) {
        et7_4.setHint("0.00");
        tv7.setText("0.00");
        SharedPreferenceUtil.putValue(K.sInput7_4, "0.00");
        SharedPreferenceUtil.putValue(K.sOutput7, "0.00");
        } else {
        // All four inputs are stored, and mphtoRpm receives them in field order, 7_1 to 7_4.
        SharedPreferenceUtil.putValue(K.sInput7_1, "" + et7_1.getText().toString());
        SharedPreferenceUtil.putValue(K.sInput7_2, "" + et7_2.getText().toString());
        SharedPreferenceUtil.putValue(K.sInput7_3, "" + et7_3.getText().toString());
        SharedPreferenceUtil.putValue(K.sInput7_4, "" + et7_4.getText().toString());
        SharedPreferenceUtil.putValue(K.sOutput7,
        "" + calMethod.mphtoRpm(Double.parseDouble(et7_1.getText().toString()),
        Double.parseDouble(et7_2.getText().toString()),
        Double.parseDouble(et7_3.getText().toString()),
        Double.parseDouble(et7_4.getText().toString())));
        restore();
        }
        }
        break;


        // Group 8 has four inputs and the single result tv8.
        case 81:
        if (!et8_1.getText().toString().equals(".") && !et8_2.getText().toString().equals(".") &&
        !et8_3.getText().toString().equals(".") && !et8_4.getText().toString().equals(".")) {
        // Same rule as group 71: only the first empty field is reset, and tv8 shows and stores 0.00.
        if (et8_1.getText().toString().equals("")) {
        et8_1.setHint("0.00");
        tv8.setText("0.00");
        SharedPreferenceUtil.putValue(K.sInput8_1, "0.00");
        SharedPreferenceUtil.putValue(K.sOutput8, "0.00");
        } else if (et8_2.getText().toString().equals("")) {
        et8_2.setHint("0.00");
        tv8.setText("0.00");
        SharedPreferenceUtil.putValue(K.sInput8_2, "0.00");
        SharedPreferenceUtil.putValue(K.sOutput8, "0.00");
        } else if (et8_3.getText().toString().equals("")) {
        et8_3.setHint("0.00");
        tv8.setText("0.00");
        SharedPreferenceUtil.putValue(K.sInput8_3, "0.00");
        SharedPreferenceUtil.putValue(K.sOutput8, "0.00");
        } else if (et8_4.getText().toString().equals("")) {
        et8_4.setHint("0.00");
        tv8.setText("0.00");
        SharedPreferenceUtil.putValue(K.sInput8_4, "0.00");
        SharedPreferenceUtil.putValue(K.sOutput8, "0.00");
        } else {
        // Each raw input is logged under its own tag before it is stored.
        Log.e("StoreValue_8_1",et8_1.getText().toString());
        Log.e("StoreValue_8_2",et8_2.getText().toString());
        Log.e("StoreValue_8_3",et8_3.getText().toString());
        Log.e("StoreValue_8_4",et8_4.getText().toString());

        SharedPreferenceUtil.putValue(K.sInput8_1, "" + et8_1.getText().toString());
        SharedPreferenceUtil.putValue(K.sInput8_2, "" + et8_2.getText().toString());
        SharedPreferenceUtil.putValue(K.sInput8_3, "" + et8_3.getText().toString());
        SharedPreferenceUtil.putValue(K.sInput8_4, "" + et8_4.getText().toString());

        // getFinalDrive takes the four inputs in field order, 8_1 to 8_4.
        SharedPreferenceUtil.putValue(K.sOutput8,
        "" + calMethod.getFinalDrive(Double.parseDouble(et8_1.getText().toString()),
        Double.parseDouble(et8_2.getText().toString()),
        Double.parseDouble(et8_3.getText().toString()),
        Double.parseDouble(et8_4.getText().toString())));
        restore();
        }
        }
        break;

        }
        }

        /**
         * Puts a zero in front of a leading dot in the field named by position. Typing "." alone
         * therefore gives "0.", which Double.parseDouble reads as 0.0. Unlike calculate, this
         * method has a case for every field, because each watcher passes its own id. Text that
         * does not start with a dot is left unchanged.
         */
        private void converValue(int position) {
        switch (position) {
        case 1:
        if (et1.getText().toString().startsWith(".")) {
        // Setting text here fires this field's afterTextChanged again while its listener is still
        // enabled, so converValue and calculate run once, nested, before the outer calculate
        // continues. A zero goes in front of the dot, so ".5" becomes "0.5".
        et1.setText("0" + et1.getText());
        // The cursor is moved to the end of the new text, so typing continues after the inserted
        // zero and the existing digits.
        et1.setSelection(et1.getText().length());
        }
        break;
        case 2:
        if (et2.getText().toString().startsWith(".")) {
        et2.setText("0" + et2.getText());
        et2.setSelection(et2.getText().length());
        }
        break;
        case 3:
        if (et3.getText().toString().startsWith(".")) {
        et3.setText("0" + et3.getText());
        et3.setSelection(et3.getText().length());
        }
        break;
        case 4:
        if (et4.getText().toString().startsWith(".")) {
        et4.setText("0" + et4.getText());
        et4.setSelection(et4.getText().length());
        }
        break;
        case 5:
        if (et5.getText().toString().startsWith(".")) {
        et5.setText("0" + et5.getText());
        et5.setSelection(et5.getText().length());
        }
        break;
        case 61:
        if (et6_1.getText().toString().startsWith(".")) {
        et6_1.setText("0" + et6_1.getText());
        et6_1.setSelection(et6_1.getText().length());
        }
        break;
        case 62:
        if (et6_2.getText().toString().startsWith(".")) {
        et6_2.setText("0" + et6_2.getText());
        et6_2.setSelection(et6_2.getText().length());
        }
        break;
        case 63:
        if (et6_3.getText().toString().startsWith(".")) {
        et6_3.setText("0" + et6_3.getText());
        et6_3.setSelection(et6_3.getText().length());
        }
        break;
        case 71:
        if (et7_1.getText().toString().startsWith(".")) {
        et7_1.setText("0" + et7_1.getText());
        et7_1.setSelection(et7_1.getText().length());
        }
        break;
        case 72:
        if (et7_2.getText().toString().startsWith(".")) {
        et7_2.setText("0" + et7_2.getText());
        et7_2.setSelection(et7_2.getText().length());
        }
        break;
        case 73:
        if (et7_3.getText().toString().startsWith(".")) {
        et7_3.setText("0" + et7_3.getText());
        et7_3.setSelection(et7_3.getText().length());
        }
        break;
        case 74:
        if (et7_4.getText().toString().startsWith(".")) {
        et7_4.setText("0" + et7_4.getText());
        et7_4.setSelection(et7_4.getText().length());
        }
        break;

        case 81:
        if (et8_1.getText().toString().startsWith(".")) {
        et8_1.setText("0" + et8_1.getText());
        et8_1.setSelection(et8_1.getText().length());
        }
        break;
        case 82:
        if (et8_2.getText().toString().startsWith(".")) {
        et8_2.setText("0" + et8_2.getText());
        et8_2.setSelection(et8_2.getText().length());
        }
        break;
        case 83:
        if (et8_3.getText().toString().startsWith(".")) {
        et8_3.setText("0" + et8_3.getText());
        et8_3.setSelection(et8_3.getText().length());
        }
        break;
        case 84:
        if (et8_4.getText().toString().startsWith(".")) {
        et8_4.setText("0" + et8_4.getText());
        et8_4.setSelection(et8_4.getText().length());
        }
        break;
        }
        }

        @Override
        public void onClick(View v) {

        // Each case focuses the row's input field and asks the input method to show the keyboard
        // for it. Ids without a case are ignored.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        switch (v.getId()) {


        case R.id.let1:
        et1.requestFocus();
        imm.showSoftInput(et1, InputMethodManager.SHOW_IMPLICIT);
        break;
        case R.id.let2:
        et2.requestFocus();
        imm.showSoftInput(et2, InputMethodManager.SHOW_IMPLICIT);
        break;
        case R.id.let3:
        et3.requestFocus();
        imm.showSoftInput(et3, InputMethodManager.SHOW_IMPLICIT);
        break;
        case R.id.let4:
        et4.requestFocus();
        imm.showSoftInput(et4, InputMethodManager.SHOW_IMPLICIT);
        break;
        case R.id.let5:
        et5.requestFocus();
        imm.showSoftInput(et5, InputMethodManager.SHOW_IMPLICIT);
        break;
        case R.id.let6_1:
        et6_1.requestFocus();
        imm.showSoftInput(et6_1, InputMethodManager.SHOW_IMPLICIT);
        break;
        case R.id.let6_2:
        et6_2.requestFocus();
        imm.showSoftInput(et6_2, InputMethodManager.SHOW_IMPLICIT);
        break;
        case R.id.let6_3:
        et6_3.requestFocus();
        imm.showSoftInput(et6_3, InputMethodManager.SHOW_IMPLICIT);
        break;
        case R.id.let7_1:
        et7_1.requestFocus();
        imm.showSoftInput(et7_1, InputMethodManager.SHOW_IMPLICIT);
        break;
        case R.id.let7_2:
        et7_2.requestFocus();
        imm.showSoftInput(et7_2, InputMethodManager.SHOW_IMPLICIT);
        break;
        case R.id.let7_3:
        et7_3.requestFocus();
        imm.showSoftInput(et7_3, InputMethodManager.SHOW_IMPLICIT);
        break;
        case R.id.let7_4:
        et7_4.requestFocus();
        imm.showSoftInput(et7_4, InputMethodManager.SHOW_IMPLICIT);
        break;

        case R.id.let8_1:
        et8_1.requestFocus();
        imm.showSoftInput(et8_1, InputMethodManager.SHOW_IMPLICIT);
        break;
        case R.id.let8_2:
        et8_2.requestFocus();
        imm.showSoftInput(et8_2, InputMethodManager.SHOW_IMPLICIT);
        break;
        case R.id.let8_3:
        et8_3.requestFocus();
        imm.showSoftInput(et8_3, InputMethodManager.SHOW_IMPLICIT);
        break;
        case R.id.let8_4:
        et8_4.requestFocus();
        imm.showSoftInput(et8_4, InputMethodManager.SHOW_IMPLICIT);
        break;
        }
        }

/**
 * The class is inner, not static, so afterTextChanged can call the fragment's converValue and
 * calculate directly.
 */
public class TextListener implements TextWatcher {
        /**
         * The field id, as set with the watcher fields: 1 to 5, or group times ten plus position.
         */
        int Id;
        /**
         * Starts true, so a watcher reacts as soon as init attaches it. restore switches it off
         * and back on.
         */
        boolean listenerEnable = true;

        TextListener(int Id) {
        this.Id = Id;
        }

/**
 * Nothing is done before or during a change; all the work happens in afterTextChanged.
 */
@Override
public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

@Override
public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

/**
 * Called after every text change of the watched field, whether the user typed it or code set it.
 */
@Override
public void afterTextChanged(Editable editable) {
        // While the watcher is disabled, an edit does nothing at all: no dot fix and no
        // calculation.
        if (listenerEnable) {
        // Each case fixes a leading dot in its own field first, then calculates. The order matters
        // because calculate would skip a lone dot, while converValue turns it into "0.", which
        // parses. Grouped ids recalculate the whole group under its first number; for example, 73
        // fixes et7_3 and then calls calculate(71).
        switch (Id) {
        case 1:
        converValue(1);
        calculate(1);
        break;
        case 2:
        converValue(2);
        calculate(2);
        break;
        case 3:
        converValue(3);
        calculate(3);
        break;
        case 4:
        converValue(4);
        calculate(4);
        break;
        case 5:
        converValue(5);
        calculate(5);
        break;
        case 61:
        converValue(61);
        calculate(61);
        break;
        case 62:
        // The second and third fields of group 6 recalculate the whole group under 61.
        converValue(62);
        calculate(61);
        break;
        case 63:
        converValue(63);
        calculate(61);
        break;
        case 71:
        converValue(71);
        calculate(71);
        break;
        case 72:
        converValue(72);
        calculate(71);
        break;
        case 73:
        converValue(73);
        calculate(71);
        break;
        case 74:
        converValue(74);
        calculate(71);
        break;
        case 81:
        converValue(81);
        calculate(81);
        break;
        case 82:
        converValue(82);
        calculate(81);
        break;
        case 83:
        converValue(83);
        calculate(81);
        break;
        case 84:
        converValue(84);
        calculate(81);
        break;

        }
        }
        }

public boolean isListenerEnable() {
        return listenerEnable;
        }

/**
 * restore turns every watcher off and back on through this setter.
 */
public void setListenerEnable(boolean listenerEnable) {
        this.listenerEnable = listenerEnable;
        }
        }

        }
