/*
 * Shows sixteen conversion rows, each with an input and an output field; row 16 takes a second
 * input. onCreateView inflates the layout and switches the header views held in Home. init then
 * finds the views, loads saved inputs and attaches one TextListener per input, and restore writes
 * every saved output into its field. Each edit runs converValue, which turns a leading dot into
 * "0.", then calculate, which stores the input and converted value through SharedPreferenceUtil
 * and calls restore to redraw every output from storage. Tapping a row's layout focuses its input
 * and asks for the soft keyboard.
 */
package com.galletra.calculator.fragment;

import static com.galletra.calculator.utils.K.*;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.galletra.calculator.R;
import com.galletra.calculator.activity.Home;
import com.galletra.calculator.utils.CalculateMethod;
import com.galletra.calculator.utils.SharedPreferenceUtil;

/**
 * Miscellaneous conversions; row 16 takes two inputs.
 */
public class Fragment_MISC extends Fragment implements View.OnClickListener
{
    /**
     * Captured in onCreateView and handed to getFormulaOutput by row 14.
     */
    private Activity mActivity;
    /**
     * Root of the inflated layout; init looks every view up in it, so it must be set before init
     * runs.
     */
    private View view;
    /**
     * One watcher per input; the number given to each one selects its branch in afterTextChanged,
     * converValue and calculate.
     */
    private TextListener etTextWater1 = new TextListener(1);
    private TextListener etTextWater2 = new TextListener(2);
    private TextListener etTextWater3 = new TextListener(3);
    private TextListener etTextWater4 = new TextListener(4);
    private TextListener etTextWater5 = new TextListener(5);
    private TextListener etTextWater6 = new TextListener(6);
    private TextListener etTextWater7 = new TextListener(7);
    private TextListener etTextWater8 = new TextListener(8);
    private TextListener etTextWater9 = new TextListener(9);
    private TextListener etTextWater10 = new TextListener(10);
    private TextListener etTextWater11 = new TextListener(11);
    private TextListener etTextWater12 = new TextListener(12);
    private TextListener etTextWater13 = new TextListener(13);
    private TextListener etTextWater14 = new TextListener(14);
    private TextListener etTextWater15 = new TextListener(15);
    private TextListener etTextWater16 = new TextListener(16);
    /**
     * The number 162 marks the second input of row 16: converValue fixes et16_2 for it, while
     * calculate still runs row 16.
     */
    private TextListener etTextWater16_2 = new TextListener(162);

    private EditText et1, et2, et3, et4, et5, et6, et7, et8, et9, et10, et11, et12, et13, et14, et15, et16, et16_2;
    /**
     * Clickable row layouts; onClick sends each one to its input field.
     */
    private LinearLayout let1, let2, let3, let4, let5, let6, let7, let8, let9, let10, let11, let12, let13, let14, let15, let16, let16_2;
    /**
     * Output fields, written only by restore and by the empty-input branches of calculate; there
     * are sixteen, since row 16 has a single result for its two inputs.
     */
    private EditText tv1, tv2, tv3, tv4, tv5, tv6, tv7, tv8, tv9, tv10, tv11, tv12, tv13, tv14, tv15, tv16;

    /**
     * One converter instance is reused for every row.
     */
    private CalculateMethod calMethod = new CalculateMethod();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        view = inflater.inflate(R.layout.fragment_misc, container, false);
        mActivity = getActivity();
        // Home keeps these header views in static fields, so they must already be set when this
        // fragment inflates; this screen hides lTitle1 and shows the two column headings.
        Home.lTitle1.setVisibility(View.GONE);
        Home.lTitle.setVisibility(View.VISIBLE);
        Home.tvFirst.setVisibility(View.VISIBLE);
        Home.tvSecond.setVisibility(View.VISIBLE);
        Home.tvFirst.setText("Inputs");
        Home.tvSecond.setText("Conversion");

        // init must come first: restore writes into the output fields that init looks up.
        init();
        restore();

        return view;
    }

    private void restore()
    {
        // Every watcher flag is cleared before the output writes and set again at the end, so
        // while restore runs afterTextChanged does nothing for any input, including when restore
        // is reached from inside a watcher through calculate.
        etTextWater1.setListenerEnable(false);
        etTextWater2.setListenerEnable(false);
        etTextWater3.setListenerEnable(false);
        etTextWater4.setListenerEnable(false);
        etTextWater5.setListenerEnable(false);
        etTextWater6.setListenerEnable(false);
        etTextWater7.setListenerEnable(false);
        etTextWater8.setListenerEnable(false);
        etTextWater9.setListenerEnable(false);
        etTextWater10.setListenerEnable(false);
        etTextWater11.setListenerEnable(false);
        etTextWater12.setListenerEnable(false);
        etTextWater13.setListenerEnable(false);
        etTextWater14.setListenerEnable(false);
        etTextWater15.setListenerEnable(false);
        etTextWater16.setListenerEnable(false);
        etTextWater16_2.setListenerEnable(false);

        // Each stored output is parsed and shown with two decimals in the default locale, so a
        // stored "33.8" shows as 33.80; the second argument is the fallback passed to
        // SharedPreferenceUtil.getString. All sixteen outputs are re-read on every call, not only
        // the row that changed.
        tv1.setText(String.format("%.2f", Double.parseDouble(SharedPreferenceUtil.getString(mOutput1, "-17.22"))));
        tv2.setText(String.format("%.2f", Double.parseDouble(SharedPreferenceUtil.getString(mOutput2, "33.80"))));
        tv3.setText(String.format("%.2f", Double.parseDouble(SharedPreferenceUtil.getString(mOutput3, "0.00"))));
        tv4.setText(String.format("%.2f", Double.parseDouble(SharedPreferenceUtil.getString(mOutput4, "0.02"))));
        tv5.setText(String.format("%.2f", Double.parseDouble(SharedPreferenceUtil.getString(mOutput5, "1000.00"))));
        tv6.setText(String.format("%.2f", Double.parseDouble(SharedPreferenceUtil.getString(mOutput6, "0.00"))));
        tv7.setText(String.format("%.2f", Double.parseDouble(SharedPreferenceUtil.getString(mOutput7, "1000.00"))));
        tv8.setText(String.format("%.2f", Double.parseDouble(SharedPreferenceUtil.getString(mOutput8, "0.08"))));
        tv9.setText(String.format("%.2f", Double.parseDouble(SharedPreferenceUtil.getString(mOutput9, "0.11"))));
        tv10.setText(String.format("%.2f", Double.parseDouble(SharedPreferenceUtil.getString(mOutput10, "1.36"))));
        tv11.setText(String.format("%.2f", Double.parseDouble(SharedPreferenceUtil.getString(mOutput11, "12.00"))));
        tv12.setText(String.format("%.2f", Double.parseDouble(SharedPreferenceUtil.getString(mOutput12, "0.74"))));
        tv13.setText(String.format("%.2f", Double.parseDouble(SharedPreferenceUtil.getString(mOutput13, "8.85"))));
        tv14.setText(String.format("%.2f", Double.parseDouble(SharedPreferenceUtil.getString(mOutput14, "0.75"))));
        tv15.setText(String.format("%.2f", Double.parseDouble(SharedPreferenceUtil.getString(mOutput15, "0.74"))));
        tv16.setText(String.format("%.2f", Double.parseDouble(SharedPreferenceUtil.getString(mOutput16, "1.00"))));

        // Turned back on after the writes, so a restore called from inside a watcher leaves every
        // watcher enabled.
        etTextWater1.setListenerEnable(true);
        etTextWater2.setListenerEnable(true);
        etTextWater3.setListenerEnable(true);
        etTextWater4.setListenerEnable(true);
        etTextWater5.setListenerEnable(true);
        etTextWater6.setListenerEnable(true);
        etTextWater7.setListenerEnable(true);
        etTextWater8.setListenerEnable(true);
        etTextWater9.setListenerEnable(true);
        etTextWater10.setListenerEnable(true);
        etTextWater11.setListenerEnable(true);
        etTextWater12.setListenerEnable(true);
        etTextWater13.setListenerEnable(true);
        etTextWater14.setListenerEnable(true);
        etTextWater15.setListenerEnable(true);
        etTextWater16.setListenerEnable(true);
        etTextWater16_2.setListenerEnable(true);
    }

    /**
     * The order of steps matters: views are looked up, then saved inputs are written, and the
     * watchers are attached last.
     */
    private void init()
    {
        // SharedPreferenceUtil is given the activity before any read or write in this class.
        SharedPreferenceUtil.init(getActivity());

        et1 = view.findViewById(R.id.et1);
        et2 = view.findViewById(R.id.et2);
        et3 = view.findViewById(R.id.et3);
        et4 = view.findViewById(R.id.et4);
        et5 = view.findViewById(R.id.et5);
        et6 = view.findViewById(R.id.et6);
        et7 = view.findViewById(R.id.et7);
        et8 = view.findViewById(R.id.et8);
        et9 = view.findViewById(R.id.et9);
        et10 = view.findViewById(R.id.et10);
        et11 = view.findViewById(R.id.et11);
        et12 = view.findViewById(R.id.et12);
        et13 = view.findViewById(R.id.et13);
        et14 = view.findViewById(R.id.et14);
        et15 = view.findViewById(R.id.et15);
        et16 = view.findViewById(R.id.et16);
        et16_2 = view.findViewById(R.id.et16_2);
        let1 = view.findViewById(R.id.let1);
        let2 = view.findViewById(R.id.let2);
        let3 = view.findViewById(R.id.let3);
        let4 = view.findViewById(R.id.let4);
        let5 = view.findViewById(R.id.let5);
        let6 = view.findViewById(R.id.let6);
        let7 = view.findViewById(R.id.let7);
        let8 = view.findViewById(R.id.let8);
        let9 = view.findViewById(R.id.let9);
        let10 = view.findViewById(R.id.let10);
        let11 = view.findViewById(R.id.let11);
        let12 = view.findViewById(R.id.let12);
        let13 = view.findViewById(R.id.let13);
        let14 = view.findViewById(R.id.let14);
        let15 = view.findViewById(R.id.let15);
        let16 = view.findViewById(R.id.let16);
        let16_2 = view.findViewById(R.id.let16_2);

        // A tap on a row layout reaches onClick, which moves focus to that row's input.
        let1.setOnClickListener(this);
        let2.setOnClickListener(this);
        let3.setOnClickListener(this);
        let4.setOnClickListener(this);
        let5.setOnClickListener(this);
        let6.setOnClickListener(this);
        let7.setOnClickListener(this);
        let8.setOnClickListener(this);
        let9.setOnClickListener(this);
        let10.setOnClickListener(this);
        let11.setOnClickListener(this);
        let12.setOnClickListener(this);
        let13.setOnClickListener(this);
        let14.setOnClickListener(this);
        let15.setOnClickListener(this);
        let16.setOnClickListener(this);
        let16_2.setOnClickListener(this);

        // Outputs are only looked up here; restore fills them after init returns.
        tv1 = view.findViewById(R.id.tv1);
        tv2 = view.findViewById(R.id.tv2);
        tv3 = view.findViewById(R.id.tv3);
        tv4 = view.findViewById(R.id.tv4);
        tv5 = view.findViewById(R.id.tv5);
        tv6 = view.findViewById(R.id.tv6);
        tv7 = view.findViewById(R.id.tv7);
        tv8 = view.findViewById(R.id.tv8);
        tv9 = view.findViewById(R.id.tv9);
        tv10 = view.findViewById(R.id.tv10);
        tv11 = view.findViewById(R.id.tv11);
        tv12 = view.findViewById(R.id.tv12);
        tv13 = view.findViewById(R.id.tv13);
        tv14 = view.findViewById(R.id.tv14);
        tv15 = view.findViewById(R.id.tv15);
        tv16 = view.findViewById(R.id.tv16);

        // Saved inputs are written before any watcher is attached, so these setText calls do not
        // trigger calculate; row 16's first input falls back to "1000", every other input to
        // "1.00".
        et1.setText(SharedPreferenceUtil.getString(mInput1, "1.00"));
        et2.setText(SharedPreferenceUtil.getString(mInput2, "1.00"));
        et3.setText(SharedPreferenceUtil.getString(mInput3, "1.00"));
        et4.setText(SharedPreferenceUtil.getString(mInput4, "1.00"));
        et5.setText(SharedPreferenceUtil.getString(mInput5, "1.00"));
        et6.setText(SharedPreferenceUtil.getString(mInput6, "1.00"));
        et7.setText(SharedPreferenceUtil.getString(mInput7, "1.00"));
        et8.setText(SharedPreferenceUtil.getString(mInput8, "1.00"));
        et9.setText(SharedPreferenceUtil.getString(mInput9, "1.00"));
        et10.setText(SharedPreferenceUtil.getString(mInput10, "1.00"));
        et11.setText(SharedPreferenceUtil.getString(mInput11, "1.00"));
        et12.setText(SharedPreferenceUtil.getString(mInput12, "1.00"));
        et13.setText(SharedPreferenceUtil.getString(mInput13, "1.00"));
        et14.setText(SharedPreferenceUtil.getString(mInput14, "1.00"));
        et15.setText(SharedPreferenceUtil.getString(mInput15, "1.00"));
        et16.setText(SharedPreferenceUtil.getString(mInput16, "1000"));
        et16_2.setText(SharedPreferenceUtil.getString(mInput16_2, "1.00"));

        // Attached last, so only later edits are converted and stored.
        et1.addTextChangedListener(etTextWater1);
        et2.addTextChangedListener(etTextWater2);
        et3.addTextChangedListener(etTextWater3);
        et4.addTextChangedListener(etTextWater4);
        et5.addTextChangedListener(etTextWater5);
        et6.addTextChangedListener(etTextWater6);
        et7.addTextChangedListener(etTextWater7);
        et8.addTextChangedListener(etTextWater8);
        et9.addTextChangedListener(etTextWater9);
        et10.addTextChangedListener(etTextWater10);
        et11.addTextChangedListener(etTextWater11);
        et12.addTextChangedListener(etTextWater12);
        et13.addTextChangedListener(etTextWater13);
        et14.addTextChangedListener(etTextWater14);
        et15.addTextChangedListener(etTextWater15);
        et16.addTextChangedListener(etTextWater16);
        et16_2.addTextChangedListener(etTextWater16_2);
    }

    @Override
    public void onClick(View v)
    {
        // The keyboard service is looked up on every click, before the view id is checked.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        switch (v.getId())
        {
            case R.id.let1:
                // requestFocus comes first so the keyboard request targets the field that now has
                // focus.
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
            case R.id.let6:
                et6.requestFocus();
                imm.showSoftInput(et6, InputMethodManager.SHOW_IMPLICIT);
                break;
            case R.id.let7:
                et7.requestFocus();
                imm.showSoftInput(et7, InputMethodManager.SHOW_IMPLICIT);
                break;
            case R.id.let8:
                et8.requestFocus();
                imm.showSoftInput(et8, InputMethodManager.SHOW_IMPLICIT);
                break;
            case R.id.let9:
                et9.requestFocus();
                imm.showSoftInput(et9, InputMethodManager.SHOW_IMPLICIT);
                break;
            case R.id.let10:
                et10.requestFocus();
                imm.showSoftInput(et10, InputMethodManager.SHOW_IMPLICIT);
                break;
            case R.id.let11:
                et11.requestFocus();
                imm.showSoftInput(et11, InputMethodManager.SHOW_IMPLICIT);
                break;
            case R.id.let12:
                et12.requestFocus();
                imm.showSoftInput(et12, InputMethodManager.SHOW_IMPLICIT);
                break;
            case R.id.let13:
                et13.requestFocus();
                imm.showSoftInput(et13, InputMethodManager.SHOW_IMPLICIT);
                break;
            case R.id.let14:
                et14.requestFocus();
                imm.showSoftInput(et14, InputMethodManager.SHOW_IMPLICIT);
                break;
            case R.id.let15:
                et15.requestFocus();
                imm.showSoftInput(et15, InputMethodManager.SHOW_IMPLICIT);
                break;
            case R.id.let16:
                et16.requestFocus();
                imm.showSoftInput(et16, InputMethodManager.SHOW_IMPLICIT);
                break;
            // The second input of row 16 has its own row layout and is handled like the others.
            case R.id.let16_2:
                et16_2.requestFocus();
                imm.showSoftInput(et16_2, InputMethodManager.SHOW_IMPLICIT);
                break;
        }
    }

    /**
     * Watcher for one input field; only afterTextChanged does any work, and listenerEnable lets
     * restore mute it.
     */
    public class TextListener implements TextWatcher
    {
        /**
         * Row number, or 162 for et16_2.
         */
        int Id;

        TextListener(int id)
        {
            this.Id = id;
        }

        /**
         * Left empty: the handling runs in afterTextChanged, once the field's text is final.
         */
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2)
        {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2)
        {
        }

        /**
         * Starts true, so a watcher acts as soon as init attaches it; restore clears it and sets
         * it again.
         */
        boolean listenerEnable = true;

        @Override
        public void afterTextChanged(Editable editable)
        {
            // When the flag is off the edit is neither normalized nor stored.
            if (listenerEnable == true)
            {
                // converValue's setText fires this watcher again, so for a typed "." the nested
                // call handles "0." first, and then this outer call runs calculate again on the
                // same text.
                switch (Id)
                {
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
                    case 6:
                        converValue(6);
                        calculate(6);
                        break;
                    case 7:
                        converValue(7);
                        calculate(7);
                        break;
                    case 8:
                        converValue(8);
                        calculate(8);
                        break;
                    case 9:
                        converValue(9);
                        calculate(9);
                        break;
                    case 10:
                        converValue(10);
                        calculate(10);
                        break;
                    case 11:
                        converValue(11);
                        calculate(11);
                        break;
                    case 12:
                        converValue(12);
                        calculate(12);
                        break;
                    case 13:
                        converValue(13);
                        calculate(13);
                        break;
                    case 14:
                        converValue(14);
                        calculate(14);
                        break;
                    case 15:
                        converValue(15);
                        calculate(15);
                        break;
                    case 16:
                        converValue(16);
                        calculate(16);
                        break;
                    // The second input still recomputes row 16, which reads both of its inputs.
                    case 162:
                        converValue(162);
                        calculate(16);
                        break;
                }
            }
        }

        public boolean isListenerEnable()
        {
            return listenerEnable;
        }

        /**
         * restore is the caller that switches this flag here.
         */
        public void setListenerEnable(boolean listenerEnable)
        {
            this.listenerEnable = listenerEnable;
        }
    }

    /**
     * Runs after converValue for the same input. An empty field shows and stores zeros without
     * calling restore; otherwise the text is stored as typed along with the converted value, and
     * restore reloads every output from storage.
     */
    private void calculate(int id)
    {
        switch (id)
        {
            case 1:
                // A bare '.' is skipped, since Double.parseDouble rejects it; nothing is stored in
                // that case.
                if (!et1.getText().toString().equals("."))
                {
                    // Cleared field: the hint shows 0.00 and "0.00" is stored as both input and
                    // output, so the field comes back as 0.00 on the next init.
                    if (et1.getText().toString().equals(""))
                    {
                        et1.setHint("0.00");
                        tv1.setText("0.00");
                        SharedPreferenceUtil.putValue(mInput1, "0.00");
                        SharedPreferenceUtil.putValue(mOutput1, "0.00");
                    }
                    else
                    {
                        // The input is stored exactly as typed, so "1." stays "1." (parseDouble
                        // reads it as 1.0), while the output is the result's default string, e.g.
                        // 2.5 becomes "2.5".
                        SharedPreferenceUtil.putValue(mInput1, "" + et1.getText().toString());
                        SharedPreferenceUtil.putValue(mOutput1, "" + calMethod.fahrenheitToCelcius(Double.parseDouble(et1.getText().toString())));
                        // Redraws this row's result from what was just stored, formatted to two
                        // decimals.
                        restore();
                    }
                }
                break;
            // Rows 2 to 15 repeat row 1's steps; only the CalculateMethod call and the mInputN and
            // mOutputN keys change.
            case 2:
                if (!et2.getText().toString().equals("."))
                {
                    if (et2.getText().toString().equals(""))
                    {
                        et2.setHint("0.00");
                        tv2.setText("0.00");
                        SharedPreferenceUtil.putValue(mInput2, "0.00");
                        SharedPreferenceUtil.putValue(mOutput2, "0.00");
                    }
                    else
                    {
                        SharedPreferenceUtil.putValue(mInput2, "" + et2.getText().toString());
                        SharedPreferenceUtil.putValue(mOutput2, "" + calMethod.celciusToFahrenheit(Double.parseDouble(et2.getText().toString())));
                        restore();
                    }
                }
                break;
            case 3:
                if (!et3.getText().toString().equals("."))
                {
                    if (et3.getText().toString().equals(""))
                    {
                        // The empty branch writes tv3 directly and skips restore, so the other
                        // rows keep what is on screen.
                        et3.setHint("0.00");
                        tv3.setText("0.00");
                        SharedPreferenceUtil.putValue(mInput3, "0.00");
                        SharedPreferenceUtil.putValue(mOutput3, "0.00");
                    }
                    else
                    {
                        // restore reads only outputs; the stored input is read back by init the
                        // next time the view is created.
                        SharedPreferenceUtil.putValue(mInput3, "" + et3.getText().toString());
                        SharedPreferenceUtil.putValue(mOutput3, "" + calMethod.millSecondToSeconde(Double.parseDouble(et3.getText().toString())));
                        restore();
                    }
                }
                break;
            case 4:
                if (!et4.getText().toString().equals("."))
                {
                    if (et4.getText().toString().equals(""))
                    {
                        et4.setHint("0.00");
                        tv4.setText("0.00");
                        SharedPreferenceUtil.putValue(mInput4, "0.00");
                        SharedPreferenceUtil.putValue(mOutput4, "0.00");
                    }
                    else
                    {
                        SharedPreferenceUtil.putValue(mInput4, "" + et4.getText().toString());
                        SharedPreferenceUtil.putValue(mOutput4, "" + calMethod.revolutionsPerMinuteToHertz(Double.parseDouble(et4.getText().toString())));
                        restore();
                    }
                }
                break;
            case 5:
                if (!et5.getText().toString().equals("."))
                {
                    if (et5.getText().toString().equals(""))
                    {
                        et5.setHint("0.00");
                        tv5.setText("0.00");
                        SharedPreferenceUtil.putValue(mInput5, "0.00");
                        SharedPreferenceUtil.putValue(mOutput5, "0.00");
                    }
                    else
                    {
                        SharedPreferenceUtil.putValue(mInput5, "" + et5.getText().toString());
                        // Typing 2 here stores "2" under mInput5 and the string form of
                        // hertzToMilliSecond(2.0) under mOutput5.
                        SharedPreferenceUtil.putValue(mOutput5, "" + calMethod.hertzToMilliSecond(Double.parseDouble(et5.getText().toString())));
                        restore();
                    }
                }
                break;
            case 6:
                if (!et6.getText().toString().equals("."))
                {
                    if (et6.getText().toString().equals(""))
                    {
                        et6.setHint("0.00");
                        tv6.setText("0.00");
                        SharedPreferenceUtil.putValue(mInput6, "0.00");
                        SharedPreferenceUtil.putValue(mOutput6, "0.00");
                    }
                    else
                    {
                        SharedPreferenceUtil.putValue(mInput6, "" + et6.getText().toString());
                        // Small results are stored in exponent form, e.g. 0.0001 becomes "1.0E-4";
                        // restore's parse accepts it and shows 0.00.
                        SharedPreferenceUtil.putValue(mOutput6, "" + calMethod.milliampereToAmps(Double.parseDouble(et6.getText().toString())));
                        restore();
                    }
                }
                break;
            case 7:
                if (!et7.getText().toString().equals("."))
                {
                    if (et7.getText().toString().equals(""))
                    {
                        et7.setHint("0.00");
                        tv7.setText("0.00");
                        SharedPreferenceUtil.putValue(mInput7, "0.00");
                        SharedPreferenceUtil.putValue(mOutput7, "0.00");
                    }
                    else
                    {
                        SharedPreferenceUtil.putValue(mInput7, "" + et7.getText().toString());
                        SharedPreferenceUtil.putValue(mOutput7, "" + calMethod.ampsToMilliampere(Double.parseDouble(et7.getText().toString())));
                        restore();
                    }
                }
                break;
            case 8:
                if (!et8.getText().toString().equals("."))
                {
                    if (et8.getText().toString().equals(""))
                    {
                        et8.setHint("0.00");
                        tv8.setText("0.00");
                        SharedPreferenceUtil.putValue(mInput8, "0.00");
                        SharedPreferenceUtil.putValue(mOutput8, "0.00");
                    }
                    else
                    {
                        SharedPreferenceUtil.putValue(mInput8, "" + et8.getText().toString());
                        SharedPreferenceUtil.putValue(mOutput8, "" + calMethod.inchlbToFootlb(Double.parseDouble(et8.getText().toString())));
                        restore();
                    }
                }
                break;
            case 9:
                if (!et9.getText().toString().equals("."))
                {
                    if (et9.getText().toString().equals(""))
                    {
                        et9.setHint("0.00");
                        tv9.setText("0.00");
                        SharedPreferenceUtil.putValue(mInput9, "0.00");
                        SharedPreferenceUtil.putValue(mOutput9, "0.00");
                    }
                    else
                    {
                        SharedPreferenceUtil.putValue(mInput9, "" + et9.getText().toString());
                        SharedPreferenceUtil.putValue(mOutput9, "" + calMethod.inchlbToNm(Double.parseDouble(et9.getText().toString())));
                        restore();
                    }
                }
                break;
            case 10:
                if (!et10.getText().toString().equals("."))
                {
                    if (et10.getText().toString().equals(""))
                    {
                        et10.setHint("0.00");
                        tv10.setText("0.00");
                        SharedPreferenceUtil.putValue(mInput10, "0.00");
                        SharedPreferenceUtil.putValue(mOutput10, "0.00");
                    }
                    else
                    {
                        SharedPreferenceUtil.putValue(mInput10, "" + et10.getText().toString());
                        SharedPreferenceUtil.putValue(mOutput10, "" + calMethod.footlbToNm(Double.parseDouble(et10.getText().toString())));
                        restore();
                    }
                }
                break;
            case 11:
                if (!et11.getText().toString().equals("."))
                {
                    if (et11.getText().toString().equals(""))
                    {
                        et11.setHint("0.00");
                        tv11.setText("0.00");
                        SharedPreferenceUtil.putValue(mInput11, "0.00");
                        SharedPreferenceUtil.putValue(mOutput11, "0.00");
                    }
                    else
                    {
                        SharedPreferenceUtil.putValue(mInput11, "" + et11.getText().toString());
                        SharedPreferenceUtil.putValue(mOutput11, "" + calMethod.footlbToInchlb(Double.parseDouble(et11.getText().toString())));
                        restore();
                    }
                }
                break;
            case 12:
                if (!et12.getText().toString().equals("."))
                {
                    if (et12.getText().toString().equals(""))
                    {
                        et12.setHint("0.00");
                        tv12.setText("0.00");
                        SharedPreferenceUtil.putValue(mInput12, "0.00");
                        SharedPreferenceUtil.putValue(mOutput12, "0.00");
                    }
                    else
                    {
                        SharedPreferenceUtil.putValue(mInput12, "" + et12.getText().toString());
                        SharedPreferenceUtil.putValue(mOutput12, "" + calMethod.nmToFootlb(Double.parseDouble(et12.getText().toString())));
                        restore();
                    }
                }
                break;
            case 13:
                if (!et13.getText().toString().equals("."))
                {
                    if (et13.getText().toString().equals(""))
                    {
                        et13.setHint("0.00");
                        tv13.setText("0.00");
                        SharedPreferenceUtil.putValue(mInput13, "0.00");
                        SharedPreferenceUtil.putValue(mOutput13, "0.00");
                    }
                    else
                    {
                        SharedPreferenceUtil.putValue(mInput13, "" + et13.getText().toString());
                        SharedPreferenceUtil.putValue(mOutput13, "" + calMethod.nmToInchlb(Double.parseDouble(et13.getText().toString())));
                        restore();
                    }
                }
                break;
            case 14:
                if (!et14.getText().toString().equals("."))
                {
                    if (et14.getText().toString().equals(""))
                    {
                        et14.setHint("0.00");
                        tv14.setText("0.00");
                        SharedPreferenceUtil.putValue(mInput14, "0.00");
                        SharedPreferenceUtil.putValue(mOutput14, "0.00");
                    }
                    else
                    {
                        SharedPreferenceUtil.putValue(mInput14, "" + et14.getText().toString());
                        // Unlike the other rows, this one passes mActivity and a formula text to
                        // getFormulaOutput along with the parsed input.
                        SharedPreferenceUtil.putValue(mOutput14, "" + calMethod.getFormulaOutput(mActivity, Double.parseDouble(et14.getText().toString()), "input * 0.7457"));
                        restore();
                    }
                }
                break;
            case 15:
                if (!et15.getText().toString().equals("."))
                {
                    if (et15.getText().toString().equals(""))
                    {
                        et15.setHint("0.00");
                        tv15.setText("0.00");
                        SharedPreferenceUtil.putValue(mInput15, "0.00");
                        SharedPreferenceUtil.putValue(mOutput15, "0.00");
                    }
                    else
                    {
                        SharedPreferenceUtil.putValue(mInput15, "" + et15.getText().toString());
                        SharedPreferenceUtil.putValue(mOutput15, "" + calMethod.wattToMs(Double.parseDouble(et15.getText().toString())));
                        restore();
                    }
                }
                break;
            // A '.' in either input skips the whole row.
            case 16:
                // Two inputs (watts, hours); watchers 16 and 162 both recompute this row.
                if (!et16.getText().toString().equals(".") && !et16_2.getText().toString().equals("."))
                {
                    // Only one empty field is handled per call: if both are empty, just this
                    // branch runs, storing "0.00" for mInput16 and leaving mInput16_2 as it was.
                    if (et16.getText().toString().equals(""))
                    {
                        et16.setHint("0.00");
                        tv16.setText("0.00");
                        SharedPreferenceUtil.putValue(mInput16, "0.00");
                        SharedPreferenceUtil.putValue(mOutput16, "0.00");
                    }
                    else if (et16_2.getText().toString().equals(""))
                    {
                        // et16 has text here but is not stored; only the cleared second input and
                        // the zero output are.
                        et16_2.setHint("0.00");
                        tv16.setText("0.00");
                        SharedPreferenceUtil.putValue(mInput16_2, "0.00");
                        SharedPreferenceUtil.putValue(mOutput16, "0.00");
                    }
                    else
                    {
                        // Both inputs are stored only when both are filled; the result then comes
                        // from hoursToKilloWattHours with et16 first and et16_2 second.
                        SharedPreferenceUtil.putValue(mInput16, "" + et16.getText().toString());
                        SharedPreferenceUtil.putValue(mInput16_2, "" + et16_2.getText().toString());
                        SharedPreferenceUtil.putValue(mOutput16, "" + calMethod.hoursToKilloWattHours(Double.parseDouble(et16.getText().toString()), Double.parseDouble(et16_2.getText().toString())));
                        restore();
                    }
                }
                break;
        }
    }

    /**
     * Turns input that starts with '.' into input starting with "0.", so ".5" becomes "0.5". Only
     * a leading dot is handled; "1." is left alone. setText fires the watcher again, which sees
     * "0.5" and runs calculate itself before this call returns.
     */
    private void converValue(int id)
    {
        switch (id)
        {
            case 1:
                if (et1.getText().toString().startsWith("."))
                {
                    et1.setText("0" + et1.getText());
                    // Puts the cursor after the new text so typing continues at the end.
                    et1.setSelection(et1.getText().length());
                }
                break;
            case 2:
                if (et2.getText().toString().startsWith("."))
                {
                    et2.setText("0" + et2.getText());
                    et2.setSelection(et2.getText().length());
                }
                break;
            case 3:
                if (et3.getText().toString().startsWith("."))
                {
                    et3.setText("0" + et3.getText());
                    et3.setSelection(et3.getText().length());
                }
                break;
            case 4:
                if (et4.getText().toString().startsWith("."))
                {
                    et4.setText("0" + et4.getText());
                    et4.setSelection(et4.getText().length());
                }
                break;
            case 5:
                if (et5.getText().toString().startsWith("."))
                {
                    et5.setText("0" + et5.getText());
                    et5.setSelection(et5.getText().length());
                }
                break;
            case 6:
                if (et6.getText().toString().startsWith("."))
                {
                    et6.setText("0" + et6.getText());
                    et6.setSelection(et6.getText().length());
                }
                break;
            case 7:
                if (et7.getText().toString().startsWith("."))
                {
                    et7.setText("0" + et7.getText());
                    et7.setSelection(et7.getText().length());
                }
                break;
            case 8:
                if (et8.getText().toString().startsWith("."))
                {
                    et8.setText("0" + et8.getText());
                    et8.setSelection(et8.getText().length());
                }
                break;
            case 9:
                if (et9.getText().toString().startsWith("."))
                {
                    et9.setText("0" + et9.getText());
                    et9.setSelection(et9.getText().length());
                }
                break;
            case 10:
                if (et10.getText().toString().startsWith("."))
                {
                    et10.setText("0" + et10.getText());
                    et10.setSelection(et10.getText().length());
                }
                break;
            case 11:
                if (et11.getText().toString().startsWith("."))
                {
                    et11.setText("0" + et11.getText());
                    et11.setSelection(et11.getText().length());
                }
                break;
            case 12:
                if (et12.getText().toString().startsWith("."))
                {
                    et12.setText("0" + et12.getText());
                    et12.setSelection(et12.getText().length());
                }
                break;
            case 13:
                if (et13.getText().toString().startsWith("."))
                {
                    et13.setText("0" + et13.getText());
                    et13.setSelection(et13.getText().length());
                }
                break;
            case 14:
                if (et14.getText().toString().startsWith("."))
                {
                    et14.setText("0" + et14.getText());
                    et14.setSelection(et14.getText().length());
                }
                break;
            case 15:
                if (et15.getText().toString().startsWith("."))
                {
                    et15.setText("0" + et15.getText());
                    et15.setSelection(et15.getText().length());
                }
                break;
            case 16:
                if (et16.getText().toString().startsWith("."))
                {
                    et16.setText("0" + et16.getText());
                    et16.setSelection(et16.getText().length());
                }
                break;
            // Only the second input of row 16 is fixed here; the caller's calculate(16) then reads
            // both inputs.
            case 162:
                if (et16_2.getText().toString().startsWith("."))
                {
                    et16_2.setText("0" + et16_2.getText());
                    et16_2.setSelection(et16_2.getText().length());
                }
                break;
        }
    }
}
