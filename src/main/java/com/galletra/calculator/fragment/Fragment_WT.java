/*
 * Shows 25 rows, each with an input field and an output field. A number typed into a row's input
 * goes through one CalculateMethod call, and the result is shown in that row's output. Inputs and
 * results are kept in SharedPreferenceUtil under paired wInput and wOutput keys. onCreateView
 * inflates the layout and sets the Home header. init then binds the views, fills the inputs from
 * storage and attaches one TextListener to each input. restore then fills the outputs. On each
 * edit the listener runs converValue and then calculate. calculate stores the raw input and the
 * result, and then calls restore, which re-reads all 25 stored outputs.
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
 * Serves as the click listener for all 25 row containers. Each row is tied together by a shared
 * suffix: etN is the input, tvN is the output, letN is the clickable row and etTextWaterN is the
 * watcher. The keys wInputN and wOutputN hold its stored values. Rows 9_1 and 10_1 use the numeric
 * ids 91 and 101 in the switches below.
 */
public class Fragment_WT extends Fragment implements View.OnClickListener
{
    private Activity mActivity;
    /**
     * Root view inflated in onCreateView. Every findViewById in init searches under it, so init
     * must not run before it is assigned.
     */
    private View view;
    /**
     * Each watcher carries its row's id, and the three switches in this class branch on that id.
     * Rows 1 to 23 use their own number. The rows 9_1 and 10_1 use 91 and 101, so those ids cannot
     * clash with 9 or 10. A new row needs a new id that is not used yet, and a matching case in
     * afterTextChanged, calculate and converValue.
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
    /**
     * The id 91 is the one afterTextChanged, calculate and converValue match for the et9_1 row.
     */
    private TextListener etTextWater9_1 = new TextListener(91);
    private TextListener etTextWater10 = new TextListener(10);
    /**
     * The id 101 is the one afterTextChanged, calculate and converValue match for the et10_1 row.
     */
    private TextListener etTextWater10_1 = new TextListener(101);
    private TextListener etTextWater11 = new TextListener(11);
    private TextListener etTextWater12 = new TextListener(12);
    private TextListener etTextWater13 = new TextListener(13);
    private TextListener etTextWater14 = new TextListener(14);
    private TextListener etTextWater15 = new TextListener(15);
    private TextListener etTextWater16 = new TextListener(16);
    private TextListener etTextWater17 = new TextListener(17);
    private TextListener etTextWater18 = new TextListener(18);
    private TextListener etTextWater19 = new TextListener(19);
    private TextListener etTextWater20 = new TextListener(20);
    private TextListener etTextWater21 = new TextListener(21);
    private TextListener etTextWater22 = new TextListener(22);
    private TextListener etTextWater23 = new TextListener(23);

    /**
     * Input fields, one per row, looked up in init. et10_1 is bound to R.id.et10_2, not to an id
     * spelled with _1. Its watcher, its container (R.id.let10_1) and its storage keys use the _1
     * spelling.
     */
    private EditText et1, et2, et3, et4, et5, et6, et7, et8, et9, et10, et11, et12, et13, et14, et15, et16, et17, et18, et19, et20, et21, et22, et23,
            et9_1, et10_1;
    /**
     * Row containers. init routes their clicks to onClick, which moves focus into the matching
     * input and asks for the soft keyboard.
     */
    private LinearLayout let1, let2, let3, let4, let5, let6, let7, let8, let9, let10, let11, let12, let13, let14, let15, let16, let17, let18, let19, let20, let21, let22, let23,
            let9_1, let10_1;
    /**
     * Output fields. They are EditText, but no TextListener is attached to them. In this class
     * they are written only by restore and by the empty-input branch of calculate. tv10_1 is bound
     * to R.id.tv10_2.
     */
    private EditText tv1, tv2, tv3, tv4, tv5, tv6, tv7, tv8, tv9, tv10, tv11, tv12, tv13, tv14, tv15, tv16, tv17, tv18, tv19, tv20, tv21, tv22, tv23,
            tv9_1, tv10_1;

    /**
     * One instance is shared by all rows. Each row's branch in calculate calls a different method
     * on it, and each call returns the double that is then stored.
     */
    private CalculateMethod calMethod = new CalculateMethod();

    /**
     * Order matters here. The view is inflated before init, because init searches it. init runs
     * before restore, because restore writes to the tv fields, and these are null until init has
     * looked them up.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        view = inflater.inflate(R.layout.fragment_wt, container, false);
        mActivity = getActivity();
        // These are static views held by Home, dereferenced directly. Home must have set them
        // before this fragment creates its view, or these calls throw NullPointerException.
        Home.lTitle1.setVisibility(View.GONE);
        Home.lTitle.setVisibility(View.VISIBLE);
        Home.tvFirst.setVisibility(View.VISIBLE);
        Home.tvSecond.setVisibility(View.VISIBLE);
        // The two header labels are given fixed text each time the view is created.
        Home.tvFirst.setText("Weights");
        Home.tvSecond.setText("Volume");

        // init also fills each input from storage before its watcher is attached, so creating the
        // view does not start a calculation.
        init();
        // Shows the stored outputs at two decimals. On first launch, when no values are stored
        // yet, the defaults in restore are shown instead.
        restore();

        return view;
    }

    // Refreshes all outputs from the stored values; listeners are paused meanwhile
    private void restore()
    {
        // restore is also called from calculate while a watcher's afterTextChanged is running. The
        // flags are cleared first, so any afterTextChanged fired during the refresh falls through
        // its guard and does not start calculate again.
        etTextWater1.setListenerEnable(false);
        etTextWater2.setListenerEnable(false);
        etTextWater3.setListenerEnable(false);
        etTextWater4.setListenerEnable(false);
        etTextWater5.setListenerEnable(false);
        etTextWater6.setListenerEnable(false);
        etTextWater7.setListenerEnable(false);
        etTextWater8.setListenerEnable(false);
        etTextWater9.setListenerEnable(false);
        etTextWater9_1.setListenerEnable(false);
        etTextWater10.setListenerEnable(false);
        etTextWater10_1.setListenerEnable(false);
        etTextWater11.setListenerEnable(false);
        etTextWater12.setListenerEnable(false);
        etTextWater13.setListenerEnable(false);
        etTextWater14.setListenerEnable(false);
        etTextWater15.setListenerEnable(false);
        etTextWater16.setListenerEnable(false);
        etTextWater17.setListenerEnable(false);
        etTextWater18.setListenerEnable(false);
        etTextWater19.setListenerEnable(false);
        etTextWater20.setListenerEnable(false);
        etTextWater21.setListenerEnable(false);
        etTextWater22.setListenerEnable(false);
        etTextWater23.setListenerEnable(false);

        // Each output goes through Double.parseDouble and "%.2f", so the stored text is shown
        // rounded to two places: "0.9999" shows as "1.00" and "1.0567" as "1.06". Values that
        // Double.toString writes in exponent form, such as "1.0E7", still parse. The format
        // follows the default locale, so the decimal separator can be a comma.
        tv1.setText(String.format("%.2f", Double.parseDouble(SharedPreferenceUtil.getString(wOutput1, "1.0000"))));
        // The second argument is the text shown when the key has never been stored. For example,
        // on first launch tv2 shows "907.18". tv15's default "0.9464" shows as "0.95". If a stored
        // value cannot be parsed, Double.parseDouble throws NumberFormatException, and the refresh
        // stops at that row.
        tv2.setText(String.format("%.2f", Double.parseDouble(SharedPreferenceUtil.getString(wOutput2, "907.18"))));
        tv3.setText(String.format("%.2f", Double.parseDouble(SharedPreferenceUtil.getString(wOutput3, "0.9999"))));
        tv4.setText(String.format("%.2f", Double.parseDouble(SharedPreferenceUtil.getString(wOutput4, "16.00"))));
        tv5.setText(String.format("%.2f", Double.parseDouble(SharedPreferenceUtil.getString(wOutput5, "1.00"))));
        tv6.setText(String.format("%.2f", Double.parseDouble(SharedPreferenceUtil.getString(wOutput6, "1.00"))));
        tv7.setText(String.format("%.2f", Double.parseDouble(SharedPreferenceUtil.getString(wOutput7, "1.00"))));
        tv8.setText(String.format("%.2f", Double.parseDouble(SharedPreferenceUtil.getString(wOutput8, "35.27"))));
        tv9.setText(String.format("%.2f", Double.parseDouble(SharedPreferenceUtil.getString(wOutput9, "2.20"))));
        // Row 9_1 is filled between rows 9 and 10, the same order used for its listener, view
        // lookup and switch cases.
        tv9_1.setText(String.format("%.2f", Double.parseDouble(SharedPreferenceUtil.getString(wOutput9_1, "1.00"))));
        tv10.setText(String.format("%.2f", Double.parseDouble(SharedPreferenceUtil.getString(wOutput10, "1.00"))));
        // Row 10_1's default "2000.00" shows as "2000.00" once formatted.
        tv10_1.setText(String.format("%.2f", Double.parseDouble(SharedPreferenceUtil.getString(wOutput10_1, "2000.00"))));
        tv11.setText(String.format("%.2f", Double.parseDouble(SharedPreferenceUtil.getString(wOutput11, "1.10"))));
        tv12.setText(String.format("%.2f", Double.parseDouble(SharedPreferenceUtil.getString(wOutput12, "6.18"))));
        tv13.setText(String.format("%.2f", Double.parseDouble(SharedPreferenceUtil.getString(wOutput13, "7.11"))));
        tv14.setText(String.format("%.2f", Double.parseDouble(SharedPreferenceUtil.getString(wOutput14, "8.36"))));
        tv15.setText(String.format("%.2f", Double.parseDouble(SharedPreferenceUtil.getString(wOutput15, "0.9464"))));
        tv16.setText(String.format("%.2f", Double.parseDouble(SharedPreferenceUtil.getString(wOutput16, "32.00"))));
        tv17.setText(String.format("%.2f", Double.parseDouble(SharedPreferenceUtil.getString(wOutput17, "1.0567"))));
        tv18.setText(String.format("%.2f", Double.parseDouble(SharedPreferenceUtil.getString(wOutput18, "33.81"))));
        tv19.setText(String.format("%.2f", Double.parseDouble(SharedPreferenceUtil.getString(wOutput19, "1.00"))));
        tv20.setText(String.format("%.2f", Double.parseDouble(SharedPreferenceUtil.getString(wOutput20, "122.05"))));
        tv21.setText(String.format("%.2f", Double.parseDouble(SharedPreferenceUtil.getString(wOutput21, "2.00"))));
        tv22.setText(String.format("%.2f", Double.parseDouble(SharedPreferenceUtil.getString(wOutput22, "3.79"))));
        // tv23 is the last of the 25 outputs. Any row added later needs its own line here, or its
        // output is not refreshed after an edit.
        tv23.setText(String.format("%.2f", Double.parseDouble(SharedPreferenceUtil.getString(wOutput23, "128.00"))));

        // Each flag is set back to true, whatever it was before restore ran. This includes the
        // flag of the watcher whose afterTextChanged called calculate, so that watcher reacts
        // again to the next edit.
        etTextWater1.setListenerEnable(true);
        etTextWater2.setListenerEnable(true);
        etTextWater3.setListenerEnable(true);
        etTextWater4.setListenerEnable(true);
        etTextWater5.setListenerEnable(true);
        etTextWater6.setListenerEnable(true);
        etTextWater7.setListenerEnable(true);
        etTextWater8.setListenerEnable(true);
        etTextWater9.setListenerEnable(true);
        etTextWater9_1.setListenerEnable(true);
        etTextWater10.setListenerEnable(true);
        etTextWater10_1.setListenerEnable(true);
        etTextWater11.setListenerEnable(true);
        etTextWater12.setListenerEnable(true);
        etTextWater13.setListenerEnable(true);
        etTextWater14.setListenerEnable(true);
        etTextWater15.setListenerEnable(true);
        etTextWater16.setListenerEnable(true);
        etTextWater17.setListenerEnable(true);
        etTextWater18.setListenerEnable(true);
        etTextWater19.setListenerEnable(true);
        etTextWater20.setListenerEnable(true);
        etTextWater21.setListenerEnable(true);
        etTextWater22.setListenerEnable(true);
        etTextWater23.setListenerEnable(true);
    }

    private void init()
    {
        // SharedPreferenceUtil is given the hosting activity before any getString or putValue call
        // in this class. Every read in init and restore comes after this line.
        SharedPreferenceUtil.init(getActivity());
        SharedPreferenceUtil.save();

        // The inputs are looked up before they are filled at the end of init. setText on a null
        // field would throw.
        et1 = view.findViewById(R.id.et1);
        et2 = view.findViewById(R.id.et2);
        et3 = view.findViewById(R.id.et3);
        et4 = view.findViewById(R.id.et4);
        et5 = view.findViewById(R.id.et5);
        et6 = view.findViewById(R.id.et6);
        et7 = view.findViewById(R.id.et7);
        et8 = view.findViewById(R.id.et8);
        et9 = view.findViewById(R.id.et9);
        et9_1 = view.findViewById(R.id.et9_1);
        et10 = view.findViewById(R.id.et10);
        // The view id used here is R.id.et10_2, while the field, key and container names use _1.
        et10_1 = view.findViewById(R.id.et10_2);
        et11 = view.findViewById(R.id.et11);
        et12 = view.findViewById(R.id.et12);
        et13 = view.findViewById(R.id.et13);
        et14 = view.findViewById(R.id.et14);
        et15 = view.findViewById(R.id.et15);
        et16 = view.findViewById(R.id.et16);
        et17 = view.findViewById(R.id.et17);
        et18 = view.findViewById(R.id.et18);
        et19 = view.findViewById(R.id.et19);
        et20 = view.findViewById(R.id.et20);
        et21 = view.findViewById(R.id.et21);
        et22 = view.findViewById(R.id.et22);
        et23 = view.findViewById(R.id.et23);
        // The containers are looked up before they get click listeners below. Any id missing from
        // the layout leaves a field null, and setOnClickListener would then throw.
        let1 = view.findViewById(R.id.let1);
        let2 = view.findViewById(R.id.let2);
        let3 = view.findViewById(R.id.let3);
        let4 = view.findViewById(R.id.let4);
        let5 = view.findViewById(R.id.let5);
        let6 = view.findViewById(R.id.let6);
        let7 = view.findViewById(R.id.let7);
        let8 = view.findViewById(R.id.let8);
        let9 = view.findViewById(R.id.let9);
        let9_1 = view.findViewById(R.id.let9_1);
        let10 = view.findViewById(R.id.let10);
        // The container for row 10_1 uses R.id.let10_1, unlike its input and output, which use _2
        // ids.
        let10_1 = view.findViewById(R.id.let10_1);

        let11 = view.findViewById(R.id.let11);
        let12 = view.findViewById(R.id.let12);
        let13 = view.findViewById(R.id.let13);
        let14 = view.findViewById(R.id.let14);
        let15 = view.findViewById(R.id.let15);
        let16 = view.findViewById(R.id.let16);
        let17 = view.findViewById(R.id.let17);
        let18 = view.findViewById(R.id.let18);
        let19 = view.findViewById(R.id.let19);
        let20 = view.findViewById(R.id.let20);
        let21 = view.findViewById(R.id.let21);
        let22 = view.findViewById(R.id.let22);
        let23 = view.findViewById(R.id.let23);

        // All 25 containers share this fragment as their listener. onClick tells them apart by
        // view id.
        let1.setOnClickListener(this);
        let2.setOnClickListener(this);
        let3.setOnClickListener(this);
        let4.setOnClickListener(this);
        let5.setOnClickListener(this);
        let6.setOnClickListener(this);
        let7.setOnClickListener(this);
        let8.setOnClickListener(this);
        let9.setOnClickListener(this);
        let9_1.setOnClickListener(this);
        let10.setOnClickListener(this);
        let10_1.setOnClickListener(this);
        let11.setOnClickListener(this);
        let12.setOnClickListener(this);
        let13.setOnClickListener(this);
        let14.setOnClickListener(this);
        let15.setOnClickListener(this);
        let16.setOnClickListener(this);
        let17.setOnClickListener(this);
        let18.setOnClickListener(this);
        let19.setOnClickListener(this);
        let20.setOnClickListener(this);
        let21.setOnClickListener(this);
        let22.setOnClickListener(this);
        let23.setOnClickListener(this);

        // These lookups must finish before restore runs, since restore writes to every tv field.
        tv1 = view.findViewById(R.id.tv1);
        tv2 = view.findViewById(R.id.tv2);
        tv3 = view.findViewById(R.id.tv3);
        tv4 = view.findViewById(R.id.tv4);
        tv5 = view.findViewById(R.id.tv5);
        tv6 = view.findViewById(R.id.tv6);
        tv7 = view.findViewById(R.id.tv7);
        tv8 = view.findViewById(R.id.tv8);
        tv9 = view.findViewById(R.id.tv9);
        tv9_1 = view.findViewById(R.id.tv9_1);
        tv10 = view.findViewById(R.id.tv10);
        // The output for row 10_1 is bound to R.id.tv10_2, matching its input's _2 id.
        tv10_1 = view.findViewById(R.id.tv10_2);
        tv11 = view.findViewById(R.id.tv11);
        tv12 = view.findViewById(R.id.tv12);
        tv13 = view.findViewById(R.id.tv13);
        tv14 = view.findViewById(R.id.tv14);
        tv15 = view.findViewById(R.id.tv15);
        tv16 = view.findViewById(R.id.tv16);
        tv17 = view.findViewById(R.id.tv17);
        tv18 = view.findViewById(R.id.tv18);
        tv19 = view.findViewById(R.id.tv19);
        tv20 = view.findViewById(R.id.tv20);
        tv21 = view.findViewById(R.id.tv21);
        tv22 = view.findViewById(R.id.tv22);
        tv23 = view.findViewById(R.id.tv23);

        // Each input shows its stored text, or a default when nothing is stored yet. No watcher is
        // attached at this point, so these setText calls do not run converValue or calculate. The
        // shown inputs and the outputs that restore loads next are therefore the stored pair, not
        // a value worked out again from the input.
        et1.setText(SharedPreferenceUtil.getString(wInput1, "28.35"));
        et2.setText(SharedPreferenceUtil.getString(wInput2, "32.00"));
        et3.setText(SharedPreferenceUtil.getString(wInput3, "35.27"));
        et4.setText(SharedPreferenceUtil.getString(wInput4, "1.00"));
        et5.setText(SharedPreferenceUtil.getString(wInput5, "2.20"));
        et6.setText(SharedPreferenceUtil.getString(wInput6, "2000"));
        et7.setText(SharedPreferenceUtil.getString(wInput7, "2200"));
        et8.setText(SharedPreferenceUtil.getString(wInput8, "1.00"));
        et9.setText(SharedPreferenceUtil.getString(wInput9, "1.00"));
        et9_1.setText(SharedPreferenceUtil.getString(wInput9_1, "910.00"));
        et10.setText(SharedPreferenceUtil.getString(wInput10, "1000.00"));
        et10_1.setText(SharedPreferenceUtil.getString(wInput10_1, "1.00"));
        et11.setText(SharedPreferenceUtil.getString(wInput11, "1.00"));
        et12.setText(SharedPreferenceUtil.getString(wInput12, "1.00"));
        et13.setText(SharedPreferenceUtil.getString(wInput13, "1.00"));
        et14.setText(SharedPreferenceUtil.getString(wInput14, "1.00"));
        et15.setText(SharedPreferenceUtil.getString(wInput15, "1.00"));
        et16.setText(SharedPreferenceUtil.getString(wInput16, "1.00"));
        et17.setText(SharedPreferenceUtil.getString(wInput17, "1.00"));
        et18.setText(SharedPreferenceUtil.getString(wInput18, "1.00"));
        // The default text keeps three decimals. Stored input is shown exactly as it was typed,
        // not reformatted.
        et19.setText(SharedPreferenceUtil.getString(wInput19, "3.789"));
        et20.setText(SharedPreferenceUtil.getString(wInput20, "2.000"));
        et21.setText(SharedPreferenceUtil.getString(wInput21, "122.00"));
        et22.setText(SharedPreferenceUtil.getString(wInput22, "1.00"));
        et23.setText(SharedPreferenceUtil.getString(wInput23, "1.00"));

        // Watchers are attached only after every input has been filled. Attaching them first would
        // make each setText above run calculate. That would write to storage and call restore,
        // which reads the tv fields; these are still null at that point, because they were looked
        // up after... no, they are looked up above. It would still store and refresh once per row
        // during setup.
        et1.addTextChangedListener(etTextWater1);
        et2.addTextChangedListener(etTextWater2);
        et3.addTextChangedListener(etTextWater3);
        et4.addTextChangedListener(etTextWater4);
        et5.addTextChangedListener(etTextWater5);
        et6.addTextChangedListener(etTextWater6);
        et7.addTextChangedListener(etTextWater7);
        et8.addTextChangedListener(etTextWater8);
        et9.addTextChangedListener(etTextWater9);
        et9_1.addTextChangedListener(etTextWater9_1);
        et10.addTextChangedListener(etTextWater10);
        et10_1.addTextChangedListener(etTextWater10_1);
        et11.addTextChangedListener(etTextWater11);
        et12.addTextChangedListener(etTextWater12);
        et13.addTextChangedListener(etTextWater13);
        et14.addTextChangedListener(etTextWater14);
        et15.addTextChangedListener(etTextWater15);
        et16.addTextChangedListener(etTextWater16);
        et17.addTextChangedListener(etTextWater17);
        et18.addTextChangedListener(etTextWater18);
        et19.addTextChangedListener(etTextWater19);
        et20.addTextChangedListener(etTextWater20);
        et21.addTextChangedListener(etTextWater21);
        et22.addTextChangedListener(etTextWater22);
        et23.addTextChangedListener(etTextWater23);
    }

    /**
     * Moves focus into the input of the row whose container was tapped, and asks for the soft
     * keyboard. A click whose view id matches no case does nothing after the manager is fetched.
     */
    @Override
    public void onClick(View v)
    {
        // The input method manager is fetched through the hosting activity on every click, before
        // the switch.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        switch (v.getId())
        {
            case R.id.let1:
                et1.requestFocus();
                // Focus is requested first so the keyboard opens for the field that now holds focus.
                imm.showSoftInput(et1, InputMethodManager.SHOW_IMPLICIT);
                break;
            case R.id.let2:
                // Same pattern as row 1. Only the field changes from case to case.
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
            // The cases for rows 9_1 and 10_1 sit after row 16. Their position in the switch has
            // no effect, since each case is chosen by view id.
            case R.id.let9_1:
                et9_1.requestFocus();
                imm.showSoftInput(et9_1, InputMethodManager.SHOW_IMPLICIT);
                break;
            // The container id here is R.id.let10_1, while the field it focuses, et10_1, was
            // looked up with R.id.et10_2.
            case R.id.let10_1:
                et10_1.requestFocus();
                imm.showSoftInput(et10_1, InputMethodManager.SHOW_IMPLICIT);
                break;
            case R.id.let17:
                et17.requestFocus();
                imm.showSoftInput(et17, InputMethodManager.SHOW_IMPLICIT);
                break;
            case R.id.let18:
                et18.requestFocus();
                imm.showSoftInput(et18, InputMethodManager.SHOW_IMPLICIT);
                break;
            case R.id.let19:
                et19.requestFocus();
                imm.showSoftInput(et19, InputMethodManager.SHOW_IMPLICIT);
                break;
            case R.id.let20:
                et20.requestFocus();
                imm.showSoftInput(et20, InputMethodManager.SHOW_IMPLICIT);
                break;
            case R.id.let21:
                et21.requestFocus();
                imm.showSoftInput(et21, InputMethodManager.SHOW_IMPLICIT);
                break;
            case R.id.let22:
                et22.requestFocus();
                imm.showSoftInput(et22, InputMethodManager.SHOW_IMPLICIT);
                break;
            // Row 23's container is the last case. A new row needs its own case here, or tapping
            // its container moves no focus.
            case R.id.let23:
                et23.requestFocus();
                imm.showSoftInput(et23, InputMethodManager.SHOW_IMPLICIT);
                break;
        }
    }

    /**
     * Reacts to edits of one input field. Its id picks the row, and its flag lets restore pause
     * it. One instance is attached to each input in init.
     */
    public class TextListener implements TextWatcher
    {
        /**
         * Row id given at construction. It is 1 to 23, 91 or 101, and each value has a case in
         * afterTextChanged.
         */
        int Id;

        TextListener(int id)
        {
            this.Id = id;
        }

        /**
         * Left empty. All work happens in afterTextChanged, which the platform calls after the
         * edit has been applied, so the field's text is already up to date there.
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
         * Starts true, so a watcher attached in init reacts to the first edit. restore is the only
         * caller of setListenerEnable in this class.
         */
        boolean listenerEnable = true;

        @Override
        public void afterTextChanged(Editable editable)
        {
            // When the flag is false, the edit changes nothing in storage and refreshes no output.
            if (listenerEnable == true)
            {
                // For every id, converValue runs before calculate. The text that calculate reads
                // therefore already has its leading "0". For example, a field holding "." becomes
                // "0.", and calculate then stores "0." and the result for 0.0.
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
                    case 17:
                        converValue(17);
                        calculate(17);
                        break;
                    case 18:
                        converValue(18);
                        calculate(18);
                        break;
                    case 19:
                        converValue(19);
                        calculate(19);
                        break;
                    case 20:
                        converValue(20);
                        calculate(20);
                        break;
                    case 21:
                        converValue(21);
                        calculate(21);
                        break;
                    case 22:
                        converValue(22);
                        calculate(22);
                        break;
                    case 23:
                        converValue(23);
                        calculate(23);
                        break;
                    // Row 9_1's id. Any id with no case here falls through, and the edit is
                    // ignored.
                    case 91:
                        converValue(91);
                        calculate(91);
                        break;
                    // Row 10_1's id. Like the other ids, it calls converValue and then calculate
                    // with the same number.
                    case 101:
                        converValue(101);
                        calculate(101);
                        break;
                }
            }
        }

        public boolean isListenerEnable()
        {
            return listenerEnable;
        }

        /**
         * Called by restore, once with false for all 25 watchers and then once with true.
         */
        public void setListenerEnable(boolean listenerEnable)
        {
            this.listenerEnable = listenerEnable;
        }
    }

    /**
     * Stores and shows the result for one row, picked by id. A field holding only "." is left
     * alone. An empty field sets that row's input and output to "0.00" directly. Any other text is
     * saved as typed, passed through the row's CalculateMethod call, saved again as the result,
     * and then restore refreshes every output.
     */
    private void calculate(int id)
    {
        switch (id)
        {
            case 1:
                // Double.parseDouble(".") would throw NumberFormatException, so a lone dot stores
                // nothing and leaves the shown output as it was.
                if (!et1.getText().toString().equals("."))
                {
                    // Cleared field: the hint shows "0.00", and both keys are set to "0.00".
                    // restore is not called, so only this row's output changes. Next time the view
                    // is created, init puts "0.00" back into the field as text, not as a hint.
                    if (et1.getText().toString().equals(""))
                    {
                        et1.setHint("0.00");
                        tv1.setText("0.00");
                        SharedPreferenceUtil.putValue(wInput1, "0.00");
                        SharedPreferenceUtil.putValue(wOutput1, "0.00");
                    }
                    else
                    {
                        // The raw text is stored, not a reformatted number. For example, "0." is
                        // kept as "0.", and init shows exactly this text again later.
                        SharedPreferenceUtil.putValue(wInput1, "" + et1.getText().toString());
                        // The double is turned into text with Double.toString, and restore later
                        // formats it to two places. Text that Double.parseDouble rejects, such as
                        // "-" on its own, throws NumberFormatException here, after wInput1 has
                        // already been written.
                        SharedPreferenceUtil.putValue(wOutput1, "" + calMethod.gramToOunces(Double.parseDouble(et1.getText().toString())));
                        // Refreshes all 25 outputs, not only this row's. The refresh runs while
                        // the watchers' flags are off.
                        restore();
                    }
                }
                break;
            case 2:
                if (!et2.getText().toString().equals("."))
                {
                    if (et2.getText().toString().equals(""))
                    {
                        et2.setHint("0.00");
                        tv2.setText("0.00");
                        SharedPreferenceUtil.putValue(wInput2, "0.00");
                        SharedPreferenceUtil.putValue(wOutput2, "0.00");
                    }
                    else
                    {
                        SharedPreferenceUtil.putValue(wInput2, "" + et2.getText().toString());
                        // Same steps as row 1, with row 2's keys, views and conversion method.
                        SharedPreferenceUtil.putValue(wOutput2, "" + calMethod.ouncesToGram(Double.parseDouble(et2.getText().toString())));
                        restore();
                    }
                }
                break;
            case 3:
                if (!et3.getText().toString().equals("."))
                {
                    if (et3.getText().toString().equals(""))
                    {
                        et3.setHint("0.00");
                        tv3.setText("0.00");
                        SharedPreferenceUtil.putValue(wInput3, "0.00");
                        SharedPreferenceUtil.putValue(wOutput3, "0.00");
                    }
                    else
                    {
                        SharedPreferenceUtil.putValue(wInput3, "" + et3.getText().toString());
                        // Each case must pair its own wInputN, wOutputN, etN and tvN. A mismatch
                        // would store one row's value under another row's key.
                        SharedPreferenceUtil.putValue(wOutput3, "" + calMethod.ouncesToKg(Double.parseDouble(et3.getText().toString())));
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
                        SharedPreferenceUtil.putValue(wInput4, "0.00");
                        SharedPreferenceUtil.putValue(wOutput4, "0.00");
                    }
                    else
                    {
                        SharedPreferenceUtil.putValue(wInput4, "" + et4.getText().toString());
                        SharedPreferenceUtil.putValue(wOutput4, "" + calMethod.poundToOunces(Double.parseDouble(et4.getText().toString())));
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
                        SharedPreferenceUtil.putValue(wInput5, "0.00");
                        SharedPreferenceUtil.putValue(wOutput5, "0.00");
                    }
                    else
                    {
                        SharedPreferenceUtil.putValue(wInput5, "" + et5.getText().toString());
                        SharedPreferenceUtil.putValue(wOutput5, "" + calMethod.poundToKg(Double.parseDouble(et5.getText().toString())));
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
                        SharedPreferenceUtil.putValue(wInput6, "0.00");
                        SharedPreferenceUtil.putValue(wOutput6, "0.00");
                    }
                    else
                    {
                        SharedPreferenceUtil.putValue(wInput6, "" + et6.getText().toString());
                        // Row 6's default input, "2000", has no decimal point. It parses like any
                        // other number here.
                        SharedPreferenceUtil.putValue(wOutput6, "" + calMethod.poundToUston(Double.parseDouble(et6.getText().toString())));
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
                        SharedPreferenceUtil.putValue(wInput7, "0.00");
                        SharedPreferenceUtil.putValue(wOutput7, "0.00");
                    }
                    else
                    {
                        SharedPreferenceUtil.putValue(wInput7, "" + et7.getText().toString());
                        SharedPreferenceUtil.putValue(wOutput7, "" + calMethod.poundToMetricton(Double.parseDouble(et7.getText().toString())));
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
                        SharedPreferenceUtil.putValue(wInput8, "0.00");
                        SharedPreferenceUtil.putValue(wOutput8, "0.00");
                    }
                    else
                    {
                        SharedPreferenceUtil.putValue(wInput8, "" + et8.getText().toString());
                        SharedPreferenceUtil.putValue(wOutput8, "" + calMethod.kgToOunces(Double.parseDouble(et8.getText().toString())));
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
                        SharedPreferenceUtil.putValue(wInput9, "0.00");
                        SharedPreferenceUtil.putValue(wOutput9, "0.00");
                    }
                    else
                    {
                        SharedPreferenceUtil.putValue(wInput9, "" + et9.getText().toString());
                        SharedPreferenceUtil.putValue(wOutput9, "" + calMethod.kgToPounds(Double.parseDouble(et9.getText().toString())));
                        restore();
                    }
                }
                break;
            // Row 9_1 is matched by id 91 and uses the keys wInput9_1 and wOutput9_1.
            case 91:
                if (!et9_1.getText().toString().equals("."))
                {
                    if (et9_1.getText().toString().equals(""))
                    {
                        et9_1.setHint("0.00");
                        tv9_1.setText("0.00");
                        SharedPreferenceUtil.putValue(wInput9_1, "0.00");
                        SharedPreferenceUtil.putValue(wOutput9_1, "0.00");
                    }
                    else
                    {
                        SharedPreferenceUtil.putValue(wInput9_1, "" + et9_1.getText().toString());
                        // The result is stored under wOutput9_1, which restore shows in tv9_1.
                        SharedPreferenceUtil.putValue(wOutput9_1, "" + calMethod.kgToUston(Double.parseDouble(et9_1.getText().toString())));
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
                        SharedPreferenceUtil.putValue(wInput10, "0.00");
                        SharedPreferenceUtil.putValue(wOutput10, "0.00");
                    }
                    else
                    {
                        SharedPreferenceUtil.putValue(wInput10, "" + et10.getText().toString());
                        SharedPreferenceUtil.putValue(wOutput10, "" + calMethod.kgToMetricton(Double.parseDouble(et10.getText().toString())));
                        restore();
                    }
                }
                break;
            // Row 10_1 is matched by id 101. Its input et10_1 is the view found with R.id.et10_2.
            case 101:
                if (!et10_1.getText().toString().equals("."))
                {
                    if (et10_1.getText().toString().equals(""))
                    {
                        et10_1.setHint("0.00");
                        tv10_1.setText("0.00");
                        SharedPreferenceUtil.putValue(wInput10_1, "0.00");
                        SharedPreferenceUtil.putValue(wOutput10_1, "0.00");
                    }
                    else
                    {
                        SharedPreferenceUtil.putValue(wInput10_1, "" + et10_1.getText().toString());
                        // Stored under wOutput10_1, which restore shows in tv10_1, looked up with
                        // R.id.tv10_2.
                        SharedPreferenceUtil.putValue(wOutput10_1, "" + calMethod.usTonToPounds(Double.parseDouble(et10_1.getText().toString())));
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
                        SharedPreferenceUtil.putValue(wInput11, "0.00");
                        SharedPreferenceUtil.putValue(wOutput11, "0.00");
                    }
                    else
                    {
                        SharedPreferenceUtil.putValue(wInput11, "" + et11.getText().toString());
                        SharedPreferenceUtil.putValue(wOutput11, "" + calMethod.metrictonToUston(Double.parseDouble(et11.getText().toString())));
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
                        SharedPreferenceUtil.putValue(wInput12, "0.00");
                        SharedPreferenceUtil.putValue(wOutput12, "0.00");
                    }
                    else
                    {
                        SharedPreferenceUtil.putValue(wInput12, "" + et12.getText().toString());
                        SharedPreferenceUtil.putValue(wOutput12, "" + calMethod.galGasToPounds(Double.parseDouble(et12.getText().toString())));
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
                        SharedPreferenceUtil.putValue(wInput13, "0.00");
                        SharedPreferenceUtil.putValue(wOutput13, "0.00");
                    }
                    else
                    {
                        SharedPreferenceUtil.putValue(wInput13, "" + et13.getText().toString());
                        SharedPreferenceUtil.putValue(wOutput13, "" + calMethod.galDieselToPounds(Double.parseDouble(et13.getText().toString())));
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
                        SharedPreferenceUtil.putValue(wInput14, "0.00");
                        SharedPreferenceUtil.putValue(wOutput14, "0.00");
                    }
                    else
                    {
                        SharedPreferenceUtil.putValue(wInput14, "" + et14.getText().toString());
                        // Same steps as row 1, with row 14's keys and conversion method.
                        SharedPreferenceUtil.putValue(wOutput14, "" + calMethod.galWaterToPounds(Double.parseDouble(et14.getText().toString())));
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
                        SharedPreferenceUtil.putValue(wInput15, "0.00");
                        SharedPreferenceUtil.putValue(wOutput15, "0.00");
                    }
                    else
                    {
                        SharedPreferenceUtil.putValue(wInput15, "" + et15.getText().toString());
                        SharedPreferenceUtil.putValue(wOutput15, "" + calMethod.usQuartToLitters(Double.parseDouble(et15.getText().toString())));
                        restore();
                    }
                }
                break;
            case 16:
                if (!et16.getText().toString().equals("."))
                {
                    if (et16.getText().toString().equals(""))
                    {
                        et16.setHint("0.00");
                        tv16.setText("0.00");
                        SharedPreferenceUtil.putValue(wInput16, "0.00");
                        SharedPreferenceUtil.putValue(wOutput16, "0.00");
                    }
                    else
                    {
                        SharedPreferenceUtil.putValue(wInput16, "" + et16.getText().toString());
                        SharedPreferenceUtil.putValue(wOutput16, "" + calMethod.usQuartToFlOunces(Double.parseDouble(et16.getText().toString())));
                        restore();
                    }
                }
                break;
            case 17:
                if (!et17.getText().toString().equals("."))
                {
                    if (et17.getText().toString().equals(""))
                    {
                        et17.setHint("0.00");
                        tv17.setText("0.00");
                        SharedPreferenceUtil.putValue(wInput17, "0.00");
                        SharedPreferenceUtil.putValue(wOutput17, "0.00");
                    }
                    else
                    {
                        SharedPreferenceUtil.putValue(wInput17, "" + et17.getText().toString());
                        SharedPreferenceUtil.putValue(wOutput17, "" + calMethod.litterToUsQuart(Double.parseDouble(et17.getText().toString())));
                        restore();
                    }
                }
                break;
            case 18:
                if (!et18.getText().toString().equals("."))
                {
                    if (et18.getText().toString().equals(""))
                    {
                        et18.setHint("0.00");
                        tv18.setText("0.00");
                        SharedPreferenceUtil.putValue(wInput18, "0.00");
                        SharedPreferenceUtil.putValue(wOutput18, "0.00");
                    }
                    else
                    {
                        SharedPreferenceUtil.putValue(wInput18, "" + et18.getText().toString());
                        SharedPreferenceUtil.putValue(wOutput18, "" + calMethod.litterToFlOunces(Double.parseDouble(et18.getText().toString())));
                        restore();
                    }
                }
                break;
            case 19:
                if (!et19.getText().toString().equals("."))
                {
                    if (et19.getText().toString().equals(""))
                    {
                        et19.setHint("0.00");
                        tv19.setText("0.00");
                        SharedPreferenceUtil.putValue(wInput19, "0.00");
                        SharedPreferenceUtil.putValue(wOutput19, "0.00");
                    }
                    else
                    {
                        SharedPreferenceUtil.putValue(wInput19, "" + et19.getText().toString());
                        // Row 19's default input is "3.789". It is kept with three decimals in
                        // storage, while its output is shown at two.
                        SharedPreferenceUtil.putValue(wOutput19, "" + calMethod.litterToUsGallon(Double.parseDouble(et19.getText().toString())));
                        restore();
                    }
                }
                break;
            case 20:
                if (!et20.getText().toString().equals("."))
                {
                    if (et20.getText().toString().equals(""))
                    {
                        et20.setHint("0.00");
                        tv20.setText("0.00");
                        SharedPreferenceUtil.putValue(wInput20, "0.00");
                        SharedPreferenceUtil.putValue(wOutput20, "0.00");
                    }
                    else
                    {
                        SharedPreferenceUtil.putValue(wInput20, "" + et20.getText().toString());
                        SharedPreferenceUtil.putValue(wOutput20, "" + calMethod.litterToCubicInche(Double.parseDouble(et20.getText().toString())));
                        restore();
                    }
                }
                break;
            case 21:
                if (!et21.getText().toString().equals("."))
                {
                    if (et21.getText().toString().equals(""))
                    {
                        et21.setHint("0.00");
                        tv21.setText("0.00");
                        SharedPreferenceUtil.putValue(wInput21, "0.00");
                        SharedPreferenceUtil.putValue(wOutput21, "0.00");
                    }
                    else
                    {
                        SharedPreferenceUtil.putValue(wInput21, "" + et21.getText().toString());
                        SharedPreferenceUtil.putValue(wOutput21, "" + calMethod.cubicIncheToLitter(Double.parseDouble(et21.getText().toString())));
                        restore();
                    }
                }
                break;
            case 22:
                if (!et22.getText().toString().equals("."))
                {
                    if (et22.getText().toString().equals(""))
                    {
                        et22.setHint("0.00");
                        tv22.setText("0.00");
                        SharedPreferenceUtil.putValue(wInput22, "0.00");
                        SharedPreferenceUtil.putValue(wOutput22, "0.00");
                    }
                    else
                    {
                        SharedPreferenceUtil.putValue(wInput22, "" + et22.getText().toString());
                        SharedPreferenceUtil.putValue(wOutput22, "" + calMethod.usGallonToLitter(Double.parseDouble(et22.getText().toString())));
                        // restore runs only in this non-empty branch, as in every other row.
                        restore();
                    }
                }
                break;
            // Last row. A new row needs its own case here, or edits to it store nothing.
            case 23:
                if (!et23.getText().toString().equals("."))
                {
                    if (et23.getText().toString().equals(""))
                    {
                        et23.setHint("0.00");
                        tv23.setText("0.00");
                        SharedPreferenceUtil.putValue(wInput23, "0.00");
                        SharedPreferenceUtil.putValue(wOutput23, "0.00");
                    }
                    else
                    {
                        SharedPreferenceUtil.putValue(wInput23, "" + et23.getText().toString());
                        SharedPreferenceUtil.putValue(wOutput23, "" + calMethod.usGallonToFlOunces(Double.parseDouble(et23.getText().toString())));
                        // After this refresh every watcher is enabled again, including row 23's,
                        // whose afterTextChanged is still running.
                        restore();
                    }
                }
                break;
        }
    }

    // Turns a leading "." into "0." and moves the cursor to the end
    private void converValue(int id)
    {
        // Chooses the field by row id, the same ids that afterTextChanged passes. Text that does
        // not start with "." is left as it is, so "1.5" or an empty field are not changed.
        switch (id)
        {
            case 1:
                if (et1.getText().toString().startsWith("."))
                {
                    // Setting the text here fires afterTextChanged again for this same field, and
                    // its listener is still enabled. The nested call runs converValue and
                    // calculate on the new text before this call returns. Back in the outer call,
                    // calculate then runs a second time on the same text, so both passes store
                    // the same pair of values. A zero goes in front, so ".5" becomes "0.5".
                    et1.setText("0" + et1.getText());
                    // setText leaves the cursor at the start of the field. Moving it to the end
                    // makes the next typed digit follow the text, so typing 5 after "." gives
                    // "0.5".
                    et1.setSelection(et1.getText().length());
                }
                break;
            case 2:
                if (et2.getText().toString().startsWith("."))
                {
                    // Same steps as row 1. The nested afterTextChanged runs with "0" plus the old
                    // text before the cursor is moved.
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
            // Row 9_1's id is 91. Its field was found with R.id.et9_1.
            case 91:
                if (et9_1.getText().toString().startsWith("."))
                {
                    // The prefix is added to the whole text. For example, ".25" becomes "0.25",
                    // and a pasted "..5" becomes "0..5", which calculate then passes to
                    // Double.parseDouble.
                    et9_1.setText("0" + et9_1.getText());
                    et9_1.setSelection(et9_1.getText().length());
                }
                break;
            case 10:
                if (et10.getText().toString().startsWith("."))
                {
                    et10.setText("0" + et10.getText());
                    et10.setSelection(et10.getText().length());
                }
                break;
            // Row 10_1's id is 101, and its field is the one bound to R.id.et10_2.
            case 101:
                if (et10_1.getText().toString().startsWith("."))
                {
                    // This setText fires this row's watcher again while its flag is true, so the
                    // nested converValue sees "0." and makes no further change.
                    et10_1.setText("0" + et10_1.getText());
                    et10_1.setSelection(et10_1.getText().length());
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
            case 17:
                if (et17.getText().toString().startsWith("."))
                {
                    et17.setText("0" + et17.getText());
                    et17.setSelection(et17.getText().length());
                }
                break;
            case 18:
                if (et18.getText().toString().startsWith("."))
                {
                    et18.setText("0" + et18.getText());
                    et18.setSelection(et18.getText().length());
                }
                break;
            case 19:
                if (et19.getText().toString().startsWith("."))
                {
                    et19.setText("0" + et19.getText());
                    et19.setSelection(et19.getText().length());
                }
                break;
            case 20:
                if (et20.getText().toString().startsWith("."))
                {
                    et20.setText("0" + et20.getText());
                    et20.setSelection(et20.getText().length());
                }
                break;
            case 21:
                if (et21.getText().toString().startsWith("."))
                {
                    et21.setText("0" + et21.getText());
                    et21.setSelection(et21.getText().length());
                }
                break;
            case 22:
                if (et22.getText().toString().startsWith("."))
                {
                    et22.setText("0" + et22.getText());
                    et22.setSelection(et22.getText().length());
                }
                break;
            // Last row handled. An id with no case here leaves every field unchanged.
            case 23:
                if (et23.getText().toString().startsWith("."))
                {
                    et23.setText("0" + et23.getText());
                    et23.setSelection(et23.getText().length());
                }
                break;
        }
    }
}
