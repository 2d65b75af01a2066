/*
 * Holds public static String fields grouped by a lowercase prefix (p, m, w, s, a) and by Input or
 * Output. Each value spells its own field name with any underscore removed. The class has no
 * methods and no instance state, so the fields act as shared global values. None of them is final,
 * so they are not compile-time constants. They cannot serve as switch case labels, they are not
 * inlined into other classes, and an assignment at runtime changes what every reader sees.
 */
package com.galletra.calculator.utils;

/**
 * Has only static fields, so no instance is needed, though the implicit public constructor still
 * allows one to be created.
 */
public class K {

    // IDS

    public static String pInput1 = "pInput1";
    /**
     * The p group runs from 1 to 14 for both inputs and outputs, so each input number has an
     * output with the same number.
     */
    public static String pInput2 = "pInput2";
    public static String pInput3 = "pInput3";
    public static String pInput4 = "pInput4";
    public static String pInput5 = "pInput5";
    public static String pInput6 = "pInput6";
    public static String pInput7 = "pInput7";
    public static String pInput8 = "pInput8";
    public static String pInput9 = "pInput9";
    public static String pInput10 = "pInput10";
    public static String pInput11 = "pInput11";
    public static String pInput12 = "pInput12";
    public static String pInput13 = "pInput13";
    public static String pInput14 = "pInput14";

    /**
     * The output values follow the same pattern as the inputs, so pOutput7 holds "pOutput7".
     */
    public static String pOutput1 = "pOutput1";
    public static String pOutput2 = "pOutput2";
    public static String pOutput3 = "pOutput3";
    public static String pOutput4 = "pOutput4";
    public static String pOutput5 = "pOutput5";
    public static String pOutput6 = "pOutput6";
    public static String pOutput7 = "pOutput7";
    public static String pOutput8 = "pOutput8";
    public static String pOutput9 = "pOutput9";
    public static String pOutput10 = "pOutput10";
    public static String pOutput11 = "pOutput11";
    public static String pOutput12 = "pOutput12";
    public static String pOutput13 = "pOutput13";
    public static String pOutput14 = "pOutput14";



    /**
     * The m group has inputs 1 to 16 plus mInput16_2, seventeen in all, but outputs only 1 to 16.
     * So mInput16_2 has no output with a matching number.
     */
    public static String mInput1 = "mInput1";
    public static String mInput2 = "mInput2";
    public static String mInput3 = "mInput3";
    public static String mInput4 = "mInput4";
    public static String mInput5 = "mInput5";
    public static String mInput6 = "mInput6";
    public static String mInput7 = "mInput7";
    public static String mInput8 = "mInput8";
    public static String mInput9 = "mInput9";
    public static String mInput10 = "mInput10";
    public static String mInput11 = "mInput11";
    public static String mInput12 = "mInput12";
    public static String mInput13 = "mInput13";
    public static String mInput14 = "mInput14";
    public static String mInput15 = "mInput15";
    public static String mInput16 = "mInput16";
    /**
     * The underscore is dropped from the value, so mInput16_2 holds "mInput162". A field later
     * named mInput162 with the same rule would hold the same text, and two fields would then share
     * one value.
     */
    public static String mInput16_2 = "mInput162";

    public static String mOutput1 = "mOutput1";
    public static String mOutput2 = "mOutput2";
    public static String mOutput3 = "mOutput3";
    public static String mOutput4 = "mOutput4";
    public static String mOutput5 = "mOutput5";
    public static String mOutput6 = "mOutput6";
    public static String mOutput7 = "mOutput7";
    public static String mOutput8 = "mOutput8";
    public static String mOutput9 = "mOutput9";
    public static String mOutput10 = "mOutput10";
    public static String mOutput11 = "mOutput11";
    public static String mOutput12 = "mOutput12";
    public static String mOutput13 = "mOutput13";
    public static String mOutput14 = "mOutput14";
    public static String mOutput15 = "mOutput15";
    public static String mOutput16 = "mOutput16";


    /**
     * The w group has inputs 1 to 23 plus wInput9_1 and wInput10_1, twenty-five in all, and its
     * outputs mirror that set exactly.
     */
    public static String wInput1 = "wInput1";
    public static String wInput2 = "wInput2";
    public static String wInput3 = "wInput3";
    public static String wInput4 = "wInput4";
    public static String wInput5 = "wInput5";
    public static String wInput6 = "wInput6";
    public static String wInput7 = "wInput7";
    public static String wInput8 = "wInput8";
    public static String wInput9 = "wInput9";
    /**
     * As with mInput16_2, the value drops the underscore, so wInput9_1 holds "wInput91". The same
     * holds for wInput10_1 and the matching outputs.
     */
    public static String wInput9_1 = "wInput91";
    public static String wInput10 = "wInput10";
    public static String wInput10_1 = "wInput101";
    public static String wInput11 = "wInput11";
    public static String wInput12 = "wInput12";
    public static String wInput13 = "wInput13";
    public static String wInput14 = "wInput14";
    public static String wInput15 = "wInput15";
    public static String wInput16 = "wInput16";
    public static String wInput17 = "wInput17";
    public static String wInput18 = "wInput18";
    public static String wInput19 = "wInput19";
    public static String wInput20 = "wInput20";
    public static String wInput21 = "wInput21";
    public static String wInput22 = "wInput22";
    public static String wInput23 = "wInput23";

    public static String wOutput1 = "wOutput1";
    public static String wOutput2 = "wOutput2";
    public static String wOutput3 = "wOutput3";
    public static String wOutput4 = "wOutput4";
    public static String wOutput5 = "wOutput5";
    public static String wOutput6 = "wOutput6";
    public static String wOutput7 = "wOutput7";
    public static String wOutput8 = "wOutput8";
    public static String wOutput9 = "wOutput9";
    public static String wOutput9_1 = "wOutput91";
    public static String wOutput10 = "wOutput10";
    public static String wOutput10_1 = "wOutput101";
    public static String wOutput11 = "wOutput11";
    public static String wOutput12 = "wOutput12";
    public static String wOutput13 = "wOutput13";
    public static String wOutput14 = "wOutput14";
    public static String wOutput15 = "wOutput15";
    public static String wOutput16 = "wOutput16";
    public static String wOutput17 = "wOutput17";
    public static String wOutput18 = "wOutput18";
    public static String wOutput19 = "wOutput19";
    public static String wOutput20 = "wOutput20";
    public static String wOutput21 = "wOutput21";
    public static String wOutput22 = "wOutput22";
    public static String wOutput23 = "wOutput23";



    /**
     * The s inputs are 1 to 5, then 6_1 to 6_3, 7_1 to 7_4 and 8_1 to 8_4, sixteen in all.
     */
    public static String sInput1 = "sInput1";
    public static String sInput2 = "sInput2";
    public static String sInput3 = "sInput3";
    public static String sInput4 = "sInput4";
    public static String sInput5 = "sInput5";
    public static String sInput6_1 = "sInput61";
    public static String sInput6_2 = "sInput62";
    public static String sInput6_3 = "sInput63";
    public static String sInput7_1 = "sInput71";
    public static String sInput7_2 = "sInput72";
    public static String sInput7_3 = "sInput73";
    public static String sInput7_4 = "sInput74";
    public static String sInput8_1 = "sInput81";
    public static String sInput8_2 = "sInput82";
    public static String sInput8_3 = "sInput83";
    public static String sInput8_4 = "sInput84";

    /**
     * The s outputs match inputs 1 to 5 and 6_1 to 6_3, but have a single sOutput7 and sOutput8
     * where the inputs have four sub-keys each. So the two sides do not pair one to one.
     */
    public static String sOutput1 = "sOutput1";
    public static String sOutput2 = "sOutput2";
    public static String sOutput3 = "sOutput3";
    public static String sOutput4 = "sOutput4";
    public static String sOutput5 = "sOutput5";
    public static String sOutput6_1 = "sOutput61";
    public static String sOutput6_2 = "sOutput62";
    public static String sOutput6_3 = "sOutput63";
    public static String sOutput7 = "sOutput7";
    public static String sOutput8 = "sOutput8";

    /**
     * The a group has six numbered inputs and no output keys.
     */
    public static String aInput1 = "aInput1";
    public static String aInput2 = "aInput2";
    public static String aInput3 = "aInput3";
    public static String aInput4 = "aInput4";
    public static String aInput5 = "aInput5";
    public static String aInput6 = "aInput6";
    /**
     * These three fields break the numbered pattern, but their values still repeat the field names
     * exactly.
     */
    public static String aIatSelection = "aIatSelection";
    public static String aPressureSelection = "aPressureSelection";
    public static String aMafSelection = "aMafSelection";


}
