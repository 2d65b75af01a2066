/*
 * Converts numbers between units with stateless methods. Most multiply the input by one fixed
 * factor, a few apply an offset or combine several arguments, and getFormulaOutput evaluates a
 * text formula. The class holds no fields, so every instance gives the same results and calls need
 * no order. The shown arithmetic has no range checks, so a zero divisor yields Infinity or NaN
 * rather than an exception.
 */
package com.galletra.calculator.utils;

import android.app.Activity;

import com.galletra.calculator.expre.Expression;
import com.galletra.calculator.expre.variable.Variable;

public class CalculateMethod {

    /**
     * Evaluated as ((input-32)*5)/9, left to right, so the product is already a double and 5/9
     * never becomes integer division. 212 gives 100 and 32 gives 0.
     */
    public double fahrenheitToCelcius(double input){
        return (input-32)*5/9;
    }

    /**
     * Evaluated as ((input*9)/5)+32. Because input is a double, 9/5 is not truncated to 1, so 100
     * gives 212 and 0 gives 32.
     */
    public double celciusToFahrenheit(double input){
        return input * 9/5 + 32;
    }

    /**
     * Divides by 1000, so 1500 gives 1.5. A negative input stays negative, since nothing is
     * checked.
     */
    public double millSecondToSeconde(double input){
        return input/1000;
    }

    /**
     * The factor is 1/60 rounded to eleven places, so 3000 gives about 50 rather than exactly 50.
     */
    public double revolutionsPerMinuteToHertz(double input){
        return input*0.01666666667;
    }

    public double hertzToMilliSecond(double input){
        // This is (1/input)*1000: 50 gives 20. Zero input gives Infinity, not an exception.
        return 1/input*1000;
    }

    public double milliampereToAmps(double input){
        return input/1000;
    }

    public double ampsToMilliampere(double input){
        return input*1000;
    }

    /**
     * The factor is about 1/12, the inverse of footlbToInchlb, so 24 gives about 2. A round trip
     * through both methods drifts slightly because the factor is rounded.
     */
    public double inchlbToFootlb(double input){
        return input*0.083333333;
    }

    public double inchlbToNm(double input){
        return input * 0.112984829;
    }

    public double footlbToNm(double input) {
        return input * 1.35581794833;
    }

    public double footlbToInchlb(double input) {
        return input * 12;
    }

    public double nmToFootlb(double input){
        return input*0.73756;
    }

    public double nmToInchlb(double input){
        return input * 8.85074576738;
    }

    /**
     * The value is bound under the name input, so the formula text must refer to it by that exact
     * name. The result is whatever Expression.eval returns for that binding.
     */
    public double getFormulaOutput(Activity activity, double input, String formuleString) {
        Variable x = new Variable("input", input);
        Expression expr = Expression.of(formuleString).with(x);
        return expr.eval();
    }

    public double wattToMs(double cvH){
        return cvH*0.73756;
    }

    /**
     * Divides watts by 1000 before multiplying by hours, so 1500 and 2 give 3. A zero for either
     * argument gives 0.
     */
    public double hoursToKilloWattHours(double watts, double hours){
        return watts/1000*hours;
    }

    public double gramToOunces(double input){
        return input * 0.035274;
    }

    public double ouncesToGram(double input){
        return input * 28.3495;
    }

    public double ouncesToKg(double input){
        return input * 0.0283495;
    }

    public double poundToOunces(double input){
        return input * 16;
    }

    public double poundToKg(double input){
        return input * 0.453592;
    }

    /**
     * The factor is 1/2000, the inverse of usTonToPounds, so 4000 gives 2.
     */
    public double poundToUston(double input){
        return input * 0.0005;
    }

    public double poundToMetricton(double input){
        return input * 0.000453592;
    }

    public double kgToOunces(double input){
        return input * 35.274;
    }

    public double kgToPounds(double kg){
        return kg*2.20462;
    }

    public double kgToUston (double input){
        return input * 0.00110231;
    }

    public double kgToMetricton(double input){
        return input * 0.001;
    }

    public double usTonToPounds(double input){
        return input *2000;
    }

    public double metrictonToUston(double input){
        return input * 1.10231;
    }

    public double galGasToPounds(double input){
        return input * 6.183;
    }

    public double galDieselToPounds(double input){
        return input * 7.11;
    }

    public double galWaterToPounds(double input){
        return input * 8.36;
    }

    public double usQuartToLitters(double input){
        return input * 0.946353;
    }

    public double usQuartToFlOunces(double input){
        return input * 32;
    }

    public double litterToUsQuart(double input){
        return input * 1.05669;
    }

    public double litterToFlOunces(double input){
        return input * 33.814;
    }

    public double litterToUsGallon(double input){
        return input * 0.264172;
    }

    public double litterToCubicInche(double input){
        return input * 61.0237;
    }

    public double cubicIncheToLitter(double input){
        return input * 0.0163871;
    }

    public double usGallonToLitter(double input){
        return input * 3.78541;
    }

    public double usGallonToFlOunces(double input){
        return input * 128;
    }

    public double mphToKph(double input){
        return input * 1.60934;
    }

    public double kphToMph(double input){
        return input * 0.621371;
    }

    public double mphToFts(double input){
        return input * 1.46667;
    }

    public double mphToKnots(double input){
        return input * 0.868976;
    }

    public double knotsToMph(double input){
        return input * 1.15078;
    }

    /**
     * Takes aspect percent of size, divides by 25.4 to turn millimetres into inches, doubles that
     * for two sidewalls and adds rim. With 225, 45 and 17, each side is 101.25/25.4, about 3.99,
     * for about 24.97 in all.
     */
    public double sizeToDiameter(double size, double aspect, double rim){
        return ((0.01*aspect*size/25.4)*2)+rim;
    }

    /**
     * Half of the sizeToDiameter result for the same arguments, so 225, 45 and 17 give about
     * 12.49.
     */
    public double aspectToRadius(double size, double aspect, double rim){
        return (((0.01*aspect*size/25.4)*2)+rim)/2;
    }

    /**
     * Divides by 25.4, the number of millimetres in an inch, so 254 gives 10.
     */
    public double inchTowidth(double inch){
        return inch/25.4;
    }

    public double mphtoRpm(double mph, double gearRatio, double axleRatio, double diameter){
        // 60, 3.73, 1 and 26 give about 2892. A zero diameter gives Infinity.
        return mph*gearRatio*axleRatio*336/diameter;
    }

    public double getFinalDrive(double mph, double gearRatio, double rpm, double diameter){
        // This solves the mphtoRpm formula for the remaining factor, the axle ratio. mph 60, gear
        // ratio 1, rpm 2892 and diameter 26 give about 3.73. A zero mph or gear ratio gives
        // Infinity, or NaN when rpm is also zero.
        return (rpm*diameter)/(mph*gearRatio*336);
    }

    public double psiToBar(double input){
        return input * 0.0689476;
    }

    public double barToPsi(double input){
        return input * 14.5038;
    }

    public double barToMpa(double input){
        return input * 0.1;
    }

    public double barToKpa(double input){
        return input * 100;
    }

    public double atmToPsi(double input){
        return input * 14.6959502;
    }

    public double atmToInchHeight(double input){
        return input * 29.9212582998;
    }

    public double psiToKpa(double input){
        return input * 6.8947572798;
    }

    public double psiToMpa(double input){
        return input * 0.0068947572;
    }

    public double inchHeightToKpa(double input){
        return input * 3.3863886;
    }

    public double kpaToPsi(double input){
        return input * 0.145037738;
    }

    public double kpaToInchHeight(double input){
        return input * 0.2952998307;
    }

    public double kpaToAtm(double input){
        return input * 0.0098692316;
    }

    public double mpaToKpa(double input){
        return input * 1000;
    }

    public double mpaToPsi(double input){
        return input * 145.037738;
    }



    /**
     * Uses the same factor as cubicIncheToLitter but divides by it, so 5.7 gives about 347.8.
     */
    public double getCID(double engineSize){
        return engineSize/0.0163871;
    }

    /**
     * Multiplies by 0.00220462, the pounds in a gram, and then by 60. So 10 gives about 1.32.
     */
    public double getLB(double maf){
        return (maf*0.00220462)*60;
    }

    /**
     * Uses the same formula as fahrenheitToCelcius, so 77 gives 25.
     */
    public double getDEGC(double iat){
        return (iat-32)*5/9;
    }


    public double getAtg(double engineSize,double rpm,double maf,double iat,double cylinder,double pressure){


        final double CID = engineSize/0.0163871; // convertit les cc en cid américain
        final double LB = (maf*0.00220462)*60; // débit MAF converti en livres par minute

        final double DEGC = (iat-32)*5/9; // IAT en degré celcius
        final double DEGK = DEGC+273.15; // on converti les degré c en k
        final double R = 0.28705; // constante de l'air
        final double gb_air_vol = ((maf*DEGK* R)/pressure)*60; // volume d'air a l'entrer du moteur
        final double gb_theo_air_vol = (engineSize*rpm)/2;// volume d'air moteur théorique sans valve
        final double gb_efficiency = gb_air_vol/gb_theo_air_vol;
        final double gb_cyl_mixtur = (maf*120/(rpm*cylinder)); // calcul du mélange d'air dans un cylindre
        final double gb_cyl_size = (1.168*engineSize/cylinder); // calcul du volume d'un cylindre
        final double gb_lb_corrected = LB*10*0.85;


        return 0;
    }



}
