/*
 * Holds twenty-three private static int values, declared out of numeric order, in a class with no
 * methods. Each value from 2131099648 to 2131099670 appears exactly once.
 */
package com.ralneren.fmj.wallpaper;

public final class StringIds {
    private static int stringOne = 2131099653;
    private static int stringTwo = 2131099654;
    private static int stringThree = 2131099648;
    private static int stringFour = 2131099649;
    private static int stringFive = 2131099652;
    private static int stringSix = 2131099651;
    private static int stringSeven = 2131099650;
    private static int stringEight = 2131099657;
    private static int stringNine = 2131099655;
    private static int stringTen = 2131099656;
    private static int stringEleven = 2131099659;
    private static int stringTwelve = 2131099661;
    private static int stringThirteen = 2131099660;
    private static int stringFourteen = 2131099658;
    private static int stringFifteen = 2131099669;
    private static int stringSixteen = 2131099670;
    private static int stringSeventeen = 2131099666;
    private static int stringEighteen = 2131099668;
    private static int stringNineteen = 2131099667;
    private static int stringTwenty = 2131099664;
    private static int stringTwentyOne = 2131099662;
    private static int stringTwentyTwo = 2131099663;
    private static int stringTwentyThree = 2131099665;
}
