/*
 * Drives a six-field engine calculator screen: the fields feed calculation as engine size, rpm,
 * MAF, intake air temperature, cylinder count and pressure, and three radio groups pick the input
 * unit for MAF, temperature and pressure. onCreateView runs init, which binds views and attaches
 * listeners, then restore, which loads the saved strings and unit choices with every listener
 * muted and then computes once. After that, each text edit or unit change goes through
 * calculate(1), which saves the fields through SharedPreferenceUtil and, when all six are filled,
 * has calculation fill the converted values, hidden-panel outputs, percentage labels and two
 * progress bars. The listeners' enable flags are the shared state that keeps programmatic updates
 * from saving or recalculating.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.galletra.calculator.R;
import com.galletra.calculator.activity.Home;
import com.galletra.calculator.customprogressbar.HorizontalProgressBar;
import com.galletra.calculator.utils.CalculateMethod;
import com.galletra.calculator.utils.SharedPreferenceUtil;

import static com.galletra.calculator.utils.K.aIatSelection;
import static com.galletra.calculator.utils.K.aInput1;
import static com.galletra.calculator.utils.K.aInput2;
import static com.galletra.calculator.utils.K.aInput3;
import static com.galletra.calculator.utils.K.aInput4;
import static com.galletra.calculator.utils.K.aInput5;
import static com.galletra.calculator.utils.K.aInput6;
import static com.galletra.calculator.utils.K.aMafSelection;
import static com.galletra.calculator.utils.K.aPressureSelection;

/**
 * Also serves as the click listener for the six let containers; see onClick.
 */
public class Fragment_VE extends Fragment implements View.OnClickListener {
    private View view;
    private LinearLayout lvHidden;
    /**
     * Tracks whether lvHidden is shown; it starts false, so the first tap on ivhidden reveals the
     * panel and swaps the icon to ic_minus.
     */
    private boolean isVisible = false;
    private ImageView ivhidden;
    private TextView tvIAT;
    private TextView tvMAF;
    private TextView tvPressure;
    private TextView tvIATOutput;
    private TextView tvMAFOutput;
    private EditText tv1;
    private EditText tv3;
    private EditText tv4;
    private EditText tvh1;
    private EditText tvh2;
    private EditText tvh3;
    private EditText tvh4;
    private EditText et1;
    private EditText et2;
    private EditText et3;
    private EditText et4;
    private EditText et5;
    private EditText et6;
    private LinearLayout let1, let2, let3, let4, let5, let6;
    private HorizontalProgressBar progressBar1;
    private HorizontalProgressBar progressBar2;
    private Activity mActivity;

    private RadioGroup rgMAFSelector;
    private RadioGroup rgPressureSelector;
    private RadioGroup rgIatSelector;
    private RadioListenerIat radioListenerIat;
    private RadioListenerPressure radioListenerPressure;
    private RadioListenerMaf radioListenerMaf;

    /**
     * One watcher per input, its number naming which of et1..et6 it serves so afterTextChanged
     * knows which field to prefix with a zero; init attaches each to the matching field.
     */
    private TextListener
            etTextWater1 = new TextListener(1),
            etTextWater2 = new TextListener(2),
            etTextWater3 = new TextListener(3),
            etTextWater4 = new TextListener(4),
            etTextWater5 = new TextListener(5),
            etTextWater6 = new TextListener(6);

    private TextView txtEst, txtLoad, txtTitleEst, txtTitleLoad;

    private CalculateMethod calMethod = new CalculateMethod();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The inflated view is kept in a field because init, restore and calculation all look up
        // children through it.
        view = inflater.inflate(R.layout.fragment_ve, container, false);
        mActivity = getActivity();
        // Reconfigures the header views held statically by Home for this screen and labels its two
        // titles.
        Home.lTitle1.setVisibility(View.GONE);
        Home.lTitle.setVisibility(View.VISIBLE);
        Home.tvFirst.setVisibility(View.VISIBLE);
        Home.tvSecond.setVisibility(View.VISIBLE);
        Home.tvFirst.setText("Inputs");
        Home.tvSecond.setText("Conversion");
        // init must run before restore: restore mutes and unmutes listener objects and writes to
        // views that only init creates and binds.
        init();
        restore();
        return view;
    }

    private void init() {
        // Runs first so SharedPreferenceUtil is set up before restore and the listeners call its
        // getString and putValue.
        SharedPreferenceUtil.init(getActivity());
        radioListenerIat = new RadioListenerIat();
        radioListenerPressure = new RadioListenerPressure();
        radioListenerMaf = new RadioListenerMaf();
        lvHidden = view.findViewById(R.id.l14);
        ivhidden = view.findViewById(R.id.iv_hidden);
        ivhidden.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Toggles the extra-output panel, keeping isVisible and the plus/minus icon in
                // step with its visibility.
                if (isVisible) {
                    lvHidden.setVisibility(View.GONE);
                    isVisible = false;
                    ivhidden.setImageDrawable(getResources()
                            .getDrawable(R.drawable.ic_plus));
                } else {
                    lvHidden.setVisibility(View.VISIBLE);
                    isVisible = true;
                    ivhidden.setImageDrawable(getResources()
                            .getDrawable(R.drawable.ic_minus));
                    // After revealing the panel, tells tvh4's parent that tvh4 is its focused
                    // child, the call through which a scrolling parent can bring that last output
                    // field into view.
                    tvh4.getParent().requestChildFocus(tvh4, tvh4);
                }
            }
        });
        txtEst = view.findViewById(R.id.txtPercentageEstve);
        txtLoad = view.findViewById(R.id.txtPercentageLoad);

        txtTitleEst = view.findViewById(R.id.txtTitleEstve);
        txtTitleLoad = view.findViewById(R.id.txtTitleLoad);
        tvIAT = view.findViewById(R.id.tvIAT);
        tvIATOutput = view.findViewById(R.id.tvIATOutput);
        tvMAF = view.findViewById(R.id.tvMAF);
        tvMAFOutput = view.findViewById(R.id.tvMAFOutput);
        tvPressure = view.findViewById(R.id.tvPressure);
        et1 = view.findViewById(R.id.et1);
        et2 = view.findViewById(R.id.et2);
        et3 = view.findViewById(R.id.et3);
        et4 = view.findViewById(R.id.et4);
        et5 = view.findViewById(R.id.et5);
        et6 = view.findViewById(R.id.et6);

        let1 = view.findViewById(R.id.let1);
        let2 = view.findViewById(R.id.let2);
        let3 = view.findViewById(R.id.let3);
        let4 = view.findViewById(R.id.let4);
        let5 = view.findViewById(R.id.let5);
        let6 = view.findViewById(R.id.let6);
        rgIatSelector = view.findViewById(R.id.rgIatSelector);
        rgPressureSelector = view.findViewById(R.id.rgPressureSelector);
        rgMAFSelector = view.findViewById(R.id.rgMAFSelector);
        let1.setOnClickListener(this);
        let2.setOnClickListener(this);
        let3.setOnClickListener(this);
        let4.setOnClickListener(this);
        let5.setOnClickListener(this);
        let6.setOnClickListener(this);
        progressBar1 =  view.findViewById(R.id.progressBar1);
        progressBar2 =  view.findViewById(R.id.progressBar2);
        tv1 = view.findViewById(R.id.tv1);
        tv3 = view.findViewById(R.id.tv3);
        tv4 = view.findViewById(R.id.tv4);
        tvh1 = view.findViewById(R.id.tvh1);
        tvh2 = view.findViewById(R.id.tvh2);
        tvh3 = view.findViewById(R.id.tvh3);
        tvh4 = view.findViewById(R.id.tvh4);
        // The watchers act only while their enable flag is true; restore turns the flags off
        // around its own setText calls.
        et1.addTextChangedListener(etTextWater1);
        et2.addTextChangedListener(etTextWater2);
        et3.addTextChangedListener(etTextWater3);
        et4.addTextChangedListener(etTextWater4);
        et5.addTextChangedListener(etTextWater5);
        et6.addTextChangedListener(etTextWater6);

        rgIatSelector.setOnCheckedChangeListener(radioListenerIat);
        rgPressureSelector.setOnCheckedChangeListener(radioListenerPressure);
        rgMAFSelector.setOnCheckedChangeListener(radioListenerMaf);
    }

    private void restore() {
        // Mutes every watcher and radio listener first, because the setText and check calls below
        // would otherwise fire them. Without this, setting et1 while et2 was still empty would run
        // calculate and store "0.00" under aInput2 before that key is read back.
        etTextWater1.setListenerEnable(false);
        etTextWater2.setListenerEnable(false);
        etTextWater3.setListenerEnable(false);
        etTextWater4.setListenerEnable(false);
        etTextWater5.setListenerEnable(false);
        etTextWater6.setListenerEnable(false);
        radioListenerIat.setListenerEnable(false);
        radioListenerPressure.setListenerEnable(false);
        radioListenerMaf.setListenerEnable(false);
        // Missing keys fall back to these defaults; with all defaults (2.500, 6500, 145.00, 100,
        // 4, 101.325 in g/sec, deg F and kPa) the first calculation shows 94.32% and 91.68%.
        et1.setText(SharedPreferenceUtil.getString(aInput1, "2.500"));
        et2.setText(SharedPreferenceUtil.getString(aInput2, "6500"));
        et3.setText(SharedPreferenceUtil.getString(aInput3, "145.00"));
        et4.setText(SharedPreferenceUtil.getString(aInput4, "100"));
        et5.setText(SharedPreferenceUtil.getString(aInput5, "4"));
        et6.setText(SharedPreferenceUtil.getString(aInput6, "101.325"));
        // A stored "0" or a missing key selects rbF, rbkPa or rbgSEc; any other stored string
        // selects the alternative button. Labels are set here directly because the muted radio
        // listeners will not run refreshIatValue and its siblings.
        if (SharedPreferenceUtil.getString(aIatSelection, "0")
                .equals("0")) {
            // The output label names the other unit, since tv4 shows the input converted, deg F to
            // deg C or the reverse; the MAF labels below follow the same rule for tv3.
            rgIatSelector.check(R.id.rbF);
            tvIAT.setText("deg F");
            tvIATOutput.setText("deg C");
        } else {
            rgIatSelector.check(R.id.rbC);
            tvIAT.setText("deg C");
            tvIATOutput.setText("deg F");
        }
        if (SharedPreferenceUtil.getString(aPressureSelection, "0")
                .equals("0")) {
            rgPressureSelector.check(R.id.rbkPa);
            tvPressure.setText("kPA");
        } else {
            rgPressureSelector.check(R.id.rbinHg);
            tvPressure.setText("in/hg");
        }
        if (SharedPreferenceUtil.getString(aMafSelection, "0")
                .equals("0")) {
            rgMAFSelector.check(R.id.rbgSEc);
            tvMAF.setText("g/sec");
            tvMAFOutput.setText("LB/MIN");
        } else {
            rgMAFSelector.check(R.id.rbLBs);
            tvMAF.setText("LB/MIN");
            tvMAFOutput.setText("g/sec");
        }
        // Listeners are re-enabled only after all fields and radio groups hold their restored
        // values, so later user edits recalculate normally.
        etTextWater1.setListenerEnable(true);
        etTextWater2.setListenerEnable(true);
        etTextWater3.setListenerEnable(true);
        etTextWater4.setListenerEnable(true);
        etTextWater5.setListenerEnable(true);
        etTextWater6.setListenerEnable(true);
        radioListenerIat.setListenerEnable(true);
        radioListenerPressure.setListenerEnable(true);
        radioListenerMaf.setListenerEnable(true);
        // Focus listeners are attached after the restored setText calls; a focused field gets the
        // black rounded background on its let container and the other five get the plain one, the
        // same styling onClick applies.
        et1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    let1.setBackgroundResource(R.drawable.bg_rounded_cornor_black);
                    let2.setBackgroundResource(R.drawable.bg_rounded_cornor);
                    let3.setBackgroundResource(R.drawable.bg_rounded_cornor);
                    let4.setBackgroundResource(R.drawable.bg_rounded_cornor);
                    let5.setBackgroundResource(R.drawable.bg_rounded_cornor);
                    let6.setBackgroundResource(R.drawable.bg_rounded_cornor);
                }
            }
        });
        et2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    let1.setBackgroundResource(R.drawable.bg_rounded_cornor);
                    let2.setBackgroundResource(R.drawable.bg_rounded_cornor_black);
                    let3.setBackgroundResource(R.drawable.bg_rounded_cornor);
                    let4.setBackgroundResource(R.drawable.bg_rounded_cornor);
                    let5.setBackgroundResource(R.drawable.bg_rounded_cornor);
                    let6.setBackgroundResource(R.drawable.bg_rounded_cornor);
                }
            }
        });
        et3.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    let1.setBackgroundResource(R.drawable.bg_rounded_cornor);
                    let2.setBackgroundResource(R.drawable.bg_rounded_cornor);
                    let3.setBackgroundResource(R.drawable.bg_rounded_cornor_black);
                    let4.setBackgroundResource(R.drawable.bg_rounded_cornor);
                    let5.setBackgroundResource(R.drawable.bg_rounded_cornor);
                    let6.setBackgroundResource(R.drawable.bg_rounded_cornor);
                }
            }
        });
        et4.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    let1.setBackgroundResource(R.drawable.bg_rounded_cornor);
                    let2.setBackgroundResource(R.drawable.bg_rounded_cornor);
                    let3.setBackgroundResource(R.drawable.bg_rounded_cornor);
                    let4.setBackgroundResource(R.drawable.bg_rounded_cornor_black);
                    let5.setBackgroundResource(R.drawable.bg_rounded_cornor);
                    let6.setBackgroundResource(R.drawable.bg_rounded_cornor);
                }
            }
        });
        et5.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    let1.setBackgroundResource(R.drawable.bg_rounded_cornor);
                    let2.setBackgroundResource(R.drawable.bg_rounded_cornor);
                    let3.setBackgroundResource(R.drawable.bg_rounded_cornor);
                    let4.setBackgroundResource(R.drawable.bg_rounded_cornor);
                    let5.setBackgroundResource(R.drawable.bg_rounded_cornor_black);
                    let6.setBackgroundResource(R.drawable.bg_rounded_cornor);
                }
            }
        });
        et6.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    let1.setBackgroundResource(R.drawable.bg_rounded_cornor);
                    let2.setBackgroundResource(R.drawable.bg_rounded_cornor);
                    let3.setBackgroundResource(R.drawable.bg_rounded_cornor);
                    let4.setBackgroundResource(R.drawable.bg_rounded_cornor);
                    let5.setBackgroundResource(R.drawable.bg_rounded_cornor);
                    let6.setBackgroundResource(R.drawable.bg_rounded_cornor_black);
                }
            }
        });
        // One explicit calculation for the restored values, since the muted watchers did not
        // compute during loading.
        calculate(1);
    }

    @Override
    public void onClick(View v) {
        // Tapping anywhere on a let container moves focus to its field, highlights that container
        // alone and asks the input method to show the soft keyboard for that field.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        switch (v.getId()) {
            case R.id.let1:
                et1.requestFocus();
                let1.setBackgroundResource(R.drawable.bg_rounded_cornor_black);
                let2.setBackgroundResource(R.drawable.bg_rounded_cornor);
                let3.setBackgroundResource(R.drawable.bg_rounded_cornor);
                let4.setBackgroundResource(R.drawable.bg_rounded_cornor);
                let5.setBackgroundResource(R.drawable.bg_rounded_cornor);
                let6.setBackgroundResource(R.drawable.bg_rounded_cornor);
                imm.showSoftInput(et1, InputMethodManager.SHOW_IMPLICIT);
                break;

            case R.id.let2:
                et2.requestFocus();
                let1.setBackgroundResource(R.drawable.bg_rounded_cornor);
                let2.setBackgroundResource(R.drawable.bg_rounded_cornor_black);
                let3.setBackgroundResource(R.drawable.bg_rounded_cornor);
                let4.setBackgroundResource(R.drawable.bg_rounded_cornor);
                let5.setBackgroundResource(R.drawable.bg_rounded_cornor);
                let6.setBackgroundResource(R.drawable.bg_rounded_cornor);
                imm.showSoftInput(et2, InputMethodManager.SHOW_IMPLICIT);
                break;
            case R.id.let3:
                let1.setBackgroundResource(R.drawable.bg_rounded_cornor);
                let2.setBackgroundResource(R.drawable.bg_rounded_cornor);
                let3.setBackgroundResource(R.drawable.bg_rounded_cornor_black);
                let4.setBackgroundResource(R.drawable.bg_rounded_cornor);
                let5.setBackgroundResource(R.drawable.bg_rounded_cornor);
                let6.setBackgroundResource(R.drawable.bg_rounded_cornor);
                et3.requestFocus();
                imm.showSoftInput(et3, InputMethodManager.SHOW_IMPLICIT);
                break;

            case R.id.let4:
                et4.requestFocus();
                let1.setBackgroundResource(R.drawable.bg_rounded_cornor);
                let2.setBackgroundResource(R.drawable.bg_rounded_cornor);
                let3.setBackgroundResource(R.drawable.bg_rounded_cornor);
                let4.setBackgroundResource(R.drawable.bg_rounded_cornor_black);
                let5.setBackgroundResource(R.drawable.bg_rounded_cornor);
                let6.setBackgroundResource(R.drawable.bg_rounded_cornor);
                imm.showSoftInput(et4, InputMethodManager.SHOW_IMPLICIT);
                break;
            case R.id.let5:
                let1.setBackgroundResource(R.drawable.bg_rounded_cornor);
                let2.setBackgroundResource(R.drawable.bg_rounded_cornor);
                let3.setBackgroundResource(R.drawable.bg_rounded_cornor);
                let4.setBackgroundResource(R.drawable.bg_rounded_cornor);
                let5.setBackgroundResource(R.drawable.bg_rounded_cornor_black);
                let6.setBackgroundResource(R.drawable.bg_rounded_cornor);
                et5.requestFocus();
                imm.showSoftInput(et5, InputMethodManager.SHOW_IMPLICIT);
                break;
            case R.id.let6:
                let1.setBackgroundResource(R.drawable.bg_rounded_cornor);
                let2.setBackgroundResource(R.drawable.bg_rounded_cornor);
                let3.setBackgroundResource(R.drawable.bg_rounded_cornor);
                let4.setBackgroundResource(R.drawable.bg_rounded_cornor);
                let5.setBackgroundResource(R.drawable.bg_rounded_cornor);
                let6.setBackgroundResource(R.drawable.bg_rounded_cornor_black);
                et6.requestFocus();
                imm.showSoftInput(et6, InputMethodManager.SHOW_IMPLICIT);
                break;
        }
    }

    /**
     * Only case 1 does anything, and every caller passes 1. A lone "." in any field skips
     * everything, so nothing is saved or computed. Otherwise the fields are checked in order
     * et1..et6 and the first empty one gets a "0.00" hint and has "0.00" stored under its key,
     * again without computing; only when all six hold text are all six saved and passed to
     * calculation.
     */
    private void calculate(int i) {
        switch (i) {
            case 1:
                if (et1.getText().toString().equals(".") ||
                        et2.getText().toString().equals(".") ||
                        et3.getText().toString().equals(".") ||
                        et4.getText().toString().equals(".") ||
                        et5.getText().toString().equals(".") ||
                        et6.getText().toString().equals(".") ) {
                    // a lone dot is not a number yet, wait for more input
                } else if (et1.getText().toString().equals("")) {
                    // Example: clearing et3 while et1 and et2 hold text stores "0.00" under
                    // aInput3, leaves aInput4..aInput6 untouched, and the output views keep their
                    // previous values until et3 is filled again.
                    et1.setHint("0.00");
                   SharedPreferenceUtil.putValue(aInput1,"0.00");
                } else if (et2.getText().toString().equals("")) {
                    et2.setHint("0.00");
                   SharedPreferenceUtil.putValue(aInput2,"0.00");
                } else if (et3.getText().toString().equals("")) {
                    et3.setHint("0.00");
                   SharedPreferenceUtil.putValue(aInput3,"0.00");
                } else if (et4.getText().toString().equals("")) {
                    et4.setHint("0.00");
                   SharedPreferenceUtil.putValue(aInput4,"0.00");
                } else if (et5.getText().toString().equals("")) {
                    et5.setHint("0.00");
                   SharedPreferenceUtil.putValue(aInput5,"0.00");
                } else if (et6.getText().toString().equals("")) {
                    et6.setHint("0.00");
                   SharedPreferenceUtil.putValue(aInput6,"0.00");
                } else {
                   // Values are saved as the typed strings before parsing, so restore shows
                   // exactly what was entered, including a "0." produced by converValue.
                   SharedPreferenceUtil.putValue(aInput1,et1.getText().toString());
                   SharedPreferenceUtil.putValue(aInput2,et2.getText().toString());
                   SharedPreferenceUtil.putValue(aInput3,et3.getText().toString());
                   SharedPreferenceUtil.putValue(aInput4,et4.getText().toString());
                   SharedPreferenceUtil.putValue(aInput5,et5.getText().toString());
                   SharedPreferenceUtil.putValue(aInput6,et6.getText().toString());
                    // Argument order fixes the meaning of each field: et1 engine size, et2 rpm,
                    // et3 maf, et4 iat, et5 cylinder, et6 pressure; each selection is 0 for
                    // rbgSEc, rbF or rbkPa and 1 otherwise.
                    calculation(Double.parseDouble(et1.getText().toString()), Double.parseDouble(et2.getText().toString()), Double.parseDouble(et3.getText().toString()),
                            Double.parseDouble(et4.getText().toString()), Double.parseDouble(et5.getText().toString()), Double.parseDouble(et6.getText().toString()),
                            getSelectedMAF(), getSelectedIat(), getSelectedPressure());
                }
                break;
            default:
                break;
        }
    }

    /**
     * Writes each converted value with two decimals via String.format and derives two percentages.
     * Inputs are first normalised: maf to the g/sec side, temperature to deg C and then kelvin,
     * pressure to the kPa side, matching the labels the refresh methods set. Division by a zero
     * rpm, cylinder count or pressure happens in double arithmetic, so it yields Infinity or NaN
     * rather than throwing.
     */
    private void calculation(double engineSize, double rpm, double maf, double iat, double cylinder, double pressure, int mafSelection, int iatSelection, int pressureSelection) {

        // Example: 2.500 / 0.0163871 ≈ 152.56, shown in tv1.
        double cid = engineSize / 0.0163871;
        tv1.setText(String.format("%.2f", cid));
        double lb = 0.0;
        // Selection 0 treats maf as g/sec: lb = maf × 0.00220462 × 60, so 145 gives 19.18, shown
        // in tv3.
        if (mafSelection == 0) {
            lb = 0.00220462 * maf * 60;
            tv3.setText(String.format("%.2f", lb));
        } else {
            // Selection 1 treats maf as LB/MIN; 0.1322772 equals 0.00220462 × 60, so dividing by
            // it inverts the branch above (19.18 gives about 145.0 g/sec in tv3). maf is
            // overwritten so later formulas always see g/sec, and lb recomputed from it returns to
            // the entered figure.
            double gsec = maf / 0.1322772;
            maf = gsec;
            tv3.setText(String.format("%.2f", gsec));
            lb = 0.00220462 * gsec * 60;
        }
        double degc = 0.0;
        // Selection 0 treats iat as deg F: 100 gives 37.78 deg C in tv4.
        if (iatSelection == 0) {
            degc = (5.0 * (iat - 32)) / 9.0;
            tv4.setText(String.format("%.2f", degc));
        } else {
            // Selection 1 treats iat as deg C and shows it in deg F (37.78 gives 100.00);
            // converting back makes degc equal to the entered value up to rounding, so tempK is
            // always built from deg C.
            double degf = (9.0 * iat) / 5.0 + 32;
            tv4.setText(String.format("%.2f", degf));
            degc = (5.0 * (degf - 32)) / 9.0;
        }
        // Example: 37.78 + 273.15 ≈ 310.93.
        double tempK = degc + 273.15;

        Log.e("Pressure", "Input: " + pressure);
        // Only selection 1 rescales pressure, e.g. 29.92 / 0.2953 ≈ 101.32, close to the 101.325
        // default used on the kPa side; selection 0 uses the entry as is.
        if (pressureSelection == 1) {
            pressure = pressure / 0.2953;
            Log.e("Pressure", "Input: Changes " + pressure);
        }

        // Evaluated as ((maf × tempK × 0.28705) / pressure) × 60; the defaults give 145 × 310.93 ×
        // 0.28705 / 101.325 × 60 ≈ 7663.4.
        double gb_air_vol = (maf * tempK * 0.28705) / pressure * 60;

        // Defaults: 2.5 × 6500 / 2 = 8125.
        double gb_theo_air_vol = (engineSize * rpm) / 2.0;

        // Defaults: 7663.4 / 8125 × 100 ≈ 94.32, the text of txtEst and the fill of progressBar1.
        double estv = (gb_air_vol / gb_theo_air_vol) * 100;

        // Defaults: 120 × 145 / (6500 × 4) ≈ 0.67, shown in tvh1 inside the hidden panel.
        double cylAir = (120.0 * maf) / (rpm * cylinder);
        tvh1.setText(String.format("%.2f", cylAir));

        // Defaults: 1.168 × 2.5 / 4 = 0.73, shown in tvh2.
        double refCylAir = 1.168 * engineSize / cylinder;
        tvh2.setText(String.format("%.2f", refCylAir));

        // Built from lb, the per-minute figure, so it follows the MAF input whatever its unit:
        // 19.18 × 10 = 191.80 in tvh3, and 191.80 × 0.85 ≈ 163.03 in tvh4.
        double estGross = lb * 10;
        tvh3.setText(String.format("%.2f", estGross));

        double estRWHP = estGross * 0.85;
        tvh4.setText(String.format("%.2f", estRWHP));

        // Defaults: 0.6692 / 0.73 × 100 ≈ 91.68, shown in txtLoad and progressBar2.
        double load = (cylAir / refCylAir) * 100;

        txtEst.setText(String.format("%.2f", estv) + "%");
        txtLoad.setText(String.format("%.2f", load) + "%");
        // Either bar is looked up again from view if its field is null, so setPercent below has a
        // bar to act on.
        if (null == progressBar1)
            progressBar1 =  view.findViewById(R.id.progressBar1);
        if (null == progressBar2)
            progressBar2 =  view.findViewById(R.id.progressBar2);
        // setPercent receives the raw percentages cast to float; values above 100 or non-finite
        // ones are passed on unchanged.
        progressBar1.setPercent((float) estv);
        progressBar2.setPercent((float) load);
        // Title colours switch on fixed thresholds: estv above 19 gives white, 19 or below gives
        // black; the default 94.32 gives white.
        if (19 < estv) {
            txtTitleEst.setTextColor(getResources().getColor(R.color.colorWhite));
        } else {
            txtTitleEst.setTextColor(getResources().getColor(R.color.colorBlack));
        }
        // Same rule for load with a threshold of 44; the default 91.68 gives white.
        if (44 < load) {
            txtTitleLoad.setTextColor(getResources().getColor(R.color.colorWhite));
        } else {
            txtTitleLoad.setTextColor(getResources().getColor(R.color.colorBlack));
        }
    }

    /**
     * Puts a zero in front of a field that starts with "." and the caret at the end. That setText
     * fires the same field's watcher again, which now finds no leading "." and stops, and then
     * calculates once before the outer call calculates again.
     */
    private void converValue(int i) {
        switch (i) {
            case 1:
                if (et1.getText().toString().startsWith(".")) {
                    // For example ".5" becomes "0.5" and a lone "." becomes "0.", which
                    // Double.parseDouble reads as 0.0.
                    et1.setText("0" + et1.getText());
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
            case 6:
                if (et6.getText().toString().startsWith(".")) {
                    et6.setText("0" + et6.getText());
                    et6.setSelection(et6.getText().length());
                }
                break;
            default:
                break;
        }
    }

    /**
     * Shared pattern of the three unit listeners: while enabled, a change updates that group's
     * labels, persists the choice, then recalculates; restore disables them so its own check calls
     * do neither.
     */
    class RadioListenerIat implements RadioGroup.OnCheckedChangeListener {
        boolean listenerEnable = true;

        @Override
        public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
            if (listenerEnable) {
                refreshIatValue();
                calculate(1);
            }
        }

        public boolean isListenerEnable() {
            return listenerEnable;
        }

        public void setListenerEnable(boolean listenerEnable) {
            this.listenerEnable = listenerEnable;
        }
    }

    /**
     * Pressure counterpart of RadioListenerIat.
     */
    class RadioListenerPressure implements RadioGroup.OnCheckedChangeListener {
        boolean listenerEnable = true;

        @Override
        public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
            if (listenerEnable) {
                refreshPressureValue();
                calculate(1);
            }
        }

        public boolean isListenerEnable() {
            return listenerEnable;
        }

        public void setListenerEnable(boolean listenerEnable) {
            this.listenerEnable = listenerEnable;
        }
    }

    /**
     * MAF counterpart of RadioListenerIat.
     */
    class RadioListenerMaf implements RadioGroup.OnCheckedChangeListener {
        boolean listenerEnable = true;

        @Override
        public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
            if (listenerEnable) {
                refreshMAFValue();
                calculate(1);
            }
        }

        public boolean isListenerEnable() {
            return listenerEnable;
        }

        public void setListenerEnable(boolean listenerEnable) {
            this.listenerEnable = listenerEnable;
        }
    }

    /**
     * Per-field watcher: only afterTextChanged acts, first adding a leading zero to the field
     * named by Id, then recalculating.
     */
    public class TextListener implements TextWatcher {
        /**
         * Expected to be 1..6, matching et1..et6; any other value falls through the switch and
         * does nothing.
         */
        int Id;
        boolean listenerEnable = true;

        TextListener(int Id) {
            this.Id = Id;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // A disabled watcher ignores the change entirely, which is how restore loads text
            // without saving or computing.
            if (listenerEnable) {
                switch (Id) {
                    case 1:
                        converValue(1);
                        calculate(1);
                        break;
                    case 2:
                        converValue(2);
                        calculate(1);
                        break;
                    case 3:
                        converValue(3);
                        calculate(1);
                        break;
                    case 4:
                        converValue(4);
                        calculate(1);
                        break;
                    case 5:
                        converValue(5);
                        calculate(1);
                        break;
                    case 6:
                        converValue(6);
                        calculate(1);
                        break;
                }
            }
        }

        public boolean isListenerEnable() {
            return listenerEnable;
        }

        public void setListenerEnable(boolean listenerEnable) {
            this.listenerEnable = listenerEnable;
        }
    }

    /**
     * Reads the currently checked button rather than a checkedId argument, sets the input and
     * output labels to opposite units, and stores "0" or "1" under aIatSelection for restore.
     */
    private void refreshIatValue() {
        if (getSelectedIat() == 0) {
            tvIAT.setText("deg F");
            tvIATOutput.setText("deg C");
           SharedPreferenceUtil.putValue(aIatSelection,"0");
        } else {
            tvIAT.setText("deg C");
            tvIATOutput.setText("deg F");
           SharedPreferenceUtil.putValue(aIatSelection,"1");
        }
    }

    /**
     * Pressure has only an input label; its value is rescaled inside calculation instead of being
     * shown converted.
     */
    private void refreshPressureValue() {
        if (getSelectedPressure() == 0) {
            tvPressure.setText("kPA");
           SharedPreferenceUtil.putValue(aPressureSelection,"0");
        } else {
            tvPressure.setText("in/hg");
           SharedPreferenceUtil.putValue(aPressureSelection,"1");
        }
    }

    /**
     * Same shape as refreshIatValue, for MAF, storing under aMafSelection.
     */
    private void refreshMAFValue() {
        if (getSelectedMAF() == 0) {
            tvMAF.setText("g/sec");
            tvMAFOutput.setText("LB/MIN");
           SharedPreferenceUtil.putValue(aMafSelection,"0");
        } else {
            tvMAF.setText("LB/MIN");
            tvMAFOutput.setText("g/sec");
           SharedPreferenceUtil.putValue(aMafSelection,"1");
        }
    }

    /**
     * Returns 0 only when rbF is checked; any other state, including no checked button (id -1),
     * counts as 1, which calculation treats as deg C.
     */
    public int getSelectedIat() {
        int selected = 0;
        if (rgIatSelector.getCheckedRadioButtonId() == R.id.rbF) {
            selected = 0;
        } else {
            selected = 1;
        }
        return selected;
    }

    /**
     * 0 only for rbkPa, else 1; it logs at error level on every call, and calculate calls it for
     * each computation.
     */
    public int getSelectedPressure() {
        int selected = 0;
        if (rgPressureSelector.getCheckedRadioButtonId() == R.id.rbkPa) {
            Log.e("getSelectedPressure: ", "0");
            selected = 0;
        } else {
            Log.e("getSelectedPressure: ", "1");
            selected = 1;
        }
        return selected;
    }

    /**
     * 0 only for rbgSEc, else 1, which calculation treats as LB/MIN input.
     */
    public int getSelectedMAF() {
        int selected = 0;
        if (rgMAFSelector.getCheckedRadioButtonId() == R.id.rbgSEc) {
            Log.e("getSelectedMAF: ", "0");
            selected = 0;
        } else {
            Log.e("getSelectedMAF: ", "1");
            selected = 1;
        }
        return selected;
    }
}
