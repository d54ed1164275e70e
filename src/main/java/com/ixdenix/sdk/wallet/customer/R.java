package com.ixdenix.sdk.wallet.customer;

public final class R {


    public static final class attr {
    }

    public static final class color {
        public static final int colorA = 2131100785;
        public static final int colorB = 2131100792;
        public static final int colorC = 2131100794;
        public static final int colorD = 2131100804;
        public static final int colorE = 2131100806;
        public static final int colorF = 2131100807;
        public static final int colorG = 2131100808;
        public static final int colorH = 2131100809;
        public static final int colorI = 2131100810;
        public static final int colorJ = 2131100811;
        public static final int colorK = 2131100812;
        public static final int colorL = 2131100813;
        public static final int colorM = 2131100814;
        public static final int colorN = 2131100815;
    }

    public static final class dimen {
    }

    public static final class drawable {
        public static final int drawableA = 2131230862;
        public static final int drawableB = 2131230863;
        public static final int drawableC = 2131232091;
        public static final int drawableD = 2131232098;
        public static final int drawableE = 2131232109;
        public static final int drawableF = 2131232116;
        public static final int drawableG = 2131232117;
        public static final int drawableH = 2131232118;
        public static final int drawableI = 2131232119;
        public static final int drawableJ = 2131232125;
        public static final int drawableK = 2131232137;
        public static final int drawableL = 2131232142;
        public static final int drawableM = 2131232153;
        public static final int drawableN = 2131232162;
        public static final int drawableO = 2131232168;
        public static final int drawableP = 2131232170;
    }

    public static final class font {
    }

    public static final class id {
        public static final int idLowerA = 2131361855;
        public static final int idLowerA0 = 2131363765;
        public static final int idLowerA1 = 2131364446;
        public static final int idLowerA2 = 2131364859;
        public static final int idLowerB = 2131361857;
        public static final int idLowerB0 = 2131363788;
        public static final int idLowerB1 = 2131364455;
        public static final int idLowerB2 = 2131364880;
        public static final int idLowerC = 2131362024;
        public static final int idLowerC0 = 2131363789;
        public static final int idLowerC1 = 2131364461;
        public static final int idLowerC2 = 2131364886;
        public static final int idLowerD = 2131362030;
        public static final int idLowerD0 = 2131363814;
        public static final int idLowerD1 = 2131364470;
        public static final int idLowerD2 = 2131364890;
        public static final int idLowerE = 2131362034;
        public static final int idLowerE0 = 2131363841;
        public static final int idLowerE1 = 2131364471;
        public static final int idLowerE2 = 2131364891;
        public static final int idLowerF = 2131362036;
        public static final int idLowerF0 = 2131363848;
        public static final int idLowerF1 = 2131364480;
        public static final int idLowerF2 = 2131364892;
        public static final int idLowerG = 2131362041;
        public static final int idLowerG0 = 2131363877;
        public static final int idLowerG1 = 2131364491;
        public static final int idLowerG2 = 2131364893;
        public static final int idLowerH = 2131362061;
        public static final int idLowerH0 = 2131363894;
        public static final int idLowerH1 = 2131364492;
        public static final int idLowerH2 = 2131364901;
        public static final int idLowerI = 2131362066;
        public static final int idLowerI0 = 2131363919;
        public static final int idLowerI1 = 2131364510;
        public static final int idLowerI2 = 2131364904;
        public static final int idLowerJ = 2131362074;
        public static final int idLowerJ0 = 2131363922;
        public static final int idLowerJ1 = 2131364516;
        public static final int idLowerJ2 = 2131364905;
        public static final int idLowerK = 2131362080;
        public static final int idLowerK0 = 2131363942;
        public static final int idLowerK1 = 2131364518;
        public static final int idLowerK2 = 2131364910;
        public static final int idLowerL = 2131362095;
        public static final int idLowerL0 = 2131364007;
        public static final int idLowerL1 = 2131364530;
        public static final int idLowerL2 = 2131364911;
        public static final int idLowerM = 2131362102;
        public static final int idLowerM0 = 2131364050;
        public static final int idLowerM1 = 2131364556;
        public static final int idLowerM2 = 2131364922;
        public static final int idLowerN = 2131362176;
        public static final int idLowerN0 = 2131364074;
        public static final int idLowerN1 = 2131364576;
        public static final int idLowerN2 = 2131364925;
        public static final int idLowerO = 2131362331;
        public static final int idLowerO0 = 2131364087;
        public static final int idLowerO1 = 2131364582;
        public static final int idLowerO2 = 2131364927;
        public static final int idLowerP = 2131362434;
        public static final int idLowerP0 = 2131364088;
        public static final int idLowerP1 = 2131364594;
        public static final int idLowerP2 = 2131364931;
        public static final int idLowerQ = 2131362548;
        public static final int idLowerQ0 = 2131364090;
        public static final int idLowerQ1 = 2131364595;
        public static final int idLowerQ2 = 2131364932;
        public static final int idLowerR = 2131362553;
        public static final int idLowerR0 = 2131364181;
        public static final int idLowerR1 = 2131364596;
        public static final int idLowerR2 = 2131364934;
        public static final int idLowerS = 2131362559;
        public static final int idLowerS0 = 2131364229;
        public static final int idLowerS1 = 2131364597;
        public static final int idLowerS2 = 2131365049;
        public static final int idLowerT = 2131362581;
        public static final int idLowerT0 = 2131364232;
        public static final int idLowerT1 = 2131364598;
        public static final int idLowerT2 = 2131365058;
        public static final int idLowerU = 2131362585;
        public static final int idLowerU0 = 2131364234;
        public static final int idLowerU1 = 2131364599;
        public static final int idLowerU2 = 2131365076;
        public static final int idLowerV = 2131362586;
        public static final int idLowerV0 = 2131364235;
        public static final int idLowerV1 = 2131364600;
        public static final int idLowerV2 = 2131365078;
        public static final int idLowerW = 2131362587;
        public static final int idLowerW0 = 2131364266;
        public static final int idLowerW1 = 2131364601;
        public static final int idLowerW2 = 2131365079;
        public static final int idLowerX = 2131362601;
        public static final int idLowerX0 = 2131364267;
        public static final int idLowerX1 = 2131364606;
        public static final int idLowerY = 2131362655;
        public static final int idLowerY0 = 2131364286;
        public static final int idLowerY1 = 2131364609;
        public static final int idLowerZ = 2131362677;
        public static final int idLowerZ0 = 2131364315;
        public static final int idLowerZ1 = 2131364610;
        public static final int idUpperA = 2131362681;
        public static final int idUpperA0 = 2131364361;
        public static final int idUpperA1 = 2131364611;
        public static final int idUpperB = 2131362687;
        public static final int idUpperB0 = 2131364362;
        public static final int idUpperB1 = 2131364624;
        public static final int idUpperC = 2131362735;
        public static final int idUpperC0 = 2131364363;
        public static final int idUpperC1 = 2131364637;
        public static final int idUpperD = 2131362737;
        public static final int idUpperD0 = 2131364364;
        public static final int idUpperD1 = 2131364639;
        public static final int idUpperE = 2131362778;
        public static final int idUpperE0 = 2131364365;
        public static final int idUpperE1 = 2131364640;
        public static final int idUpperF = 2131362815;
        public static final int idUpperF0 = 2131364366;
        public static final int idUpperF1 = 2131364649;
        public static final int idUpperG = 2131362870;
        public static final int idUpperG0 = 2131364368;
        public static final int idUpperG1 = 2131364656;
        public static final int idUpperH = 2131362881;
        public static final int idUpperH0 = 2131364369;
        public static final int idUpperH1 = 2131364657;
        public static final int idUpperI = 2131362961;
        public static final int idUpperI0 = 2131364379;
        public static final int idUpperI1 = 2131364658;
        public static final int idUpperJ = 2131363051;
        public static final int idUpperJ0 = 2131364380;
        public static final int idUpperJ1 = 2131364664;
        public static final int idUpperK = 2131363062;
        public static final int idUpperK0 = 2131364384;
        public static final int idUpperK1 = 2131364739;
        public static final int idUpperL = 2131363064;
        public static final int idUpperL0 = 2131364385;
        public static final int idUpperL1 = 2131364752;
        public static final int idUpperM = 2131363076;
        public static final int idUpperM0 = 2131364386;
        public static final int idUpperM1 = 2131364761;
        public static final int idUpperN = 2131363100;
        public static final int idUpperN0 = 2131364387;
        public static final int idUpperN1 = 2131364762;
        public static final int idUpperO = 2131363108;
        public static final int idUpperO0 = 2131364388;
        public static final int idUpperO1 = 2131364784;
        public static final int idUpperP = 2131363109;
        public static final int idUpperP0 = 2131364389;
        public static final int idUpperP1 = 2131364789;
        public static final int idUpperQ = 2131363115;
        public static final int idUpperQ0 = 2131364390;
        public static final int idUpperQ1 = 2131364790;
        public static final int idUpperR = 2131363210;
        public static final int idUpperR0 = 2131364391;
        public static final int idUpperR1 = 2131364797;
        public static final int idUpperS = 2131363270;
        public static final int idUpperS0 = 2131364392;
        public static final int idUpperS1 = 2131364799;
        public static final int idUpperT = 2131363374;
        public static final int idUpperT0 = 2131364393;
        public static final int idUpperT1 = 2131364809;
        public static final int idUpperU = 2131363427;
        public static final int idUpperU0 = 2131364394;
        public static final int idUpperU1 = 2131364821;
        public static final int idUpperV = 2131363429;
        public static final int idUpperV0 = 2131364404;
        public static final int idUpperV1 = 2131364824;
        public static final int idUpperW = 2131363629;
        public static final int idUpperW0 = 2131364415;
        public static final int idUpperW1 = 2131364827;
        public static final int idUpperX = 2131363651;
        public static final int idUpperX0 = 2131364436;
        public static final int idUpperX1 = 2131364828;
        public static final int idUpperY = 2131363746;
        public static final int idUpperY0 = 2131364437;
        public static final int idUpperY1 = 2131364833;
        public static final int idUpperZ = 2131363762;
        public static final int idUpperZ0 = 2131364441;
        public static final int idUpperZ1 = 2131364846;
    }

    public static final class layout {
        public static final int layoutLowerA = 2131558460;
        public static final int layoutLowerA0 = 2131559115;
        public static final int layoutLowerB = 2131558503;
        public static final int layoutLowerB0 = 2131559151;
        public static final int layoutLowerC = 2131558529;
        public static final int layoutLowerD = 2131558624;
        public static final int layoutLowerE = 2131559006;
        public static final int layoutLowerF = 2131559007;
        public static final int layoutLowerG = 2131559052;
        public static final int layoutLowerH = 2131559053;
        public static final int layoutLowerI = 2131559054;
        public static final int layoutLowerJ = 2131559055;
        public static final int layoutLowerK = 2131559056;
        public static final int layoutLowerL = 2131559057;
        public static final int layoutLowerM = 2131559058;
        public static final int layoutLowerN = 2131559059;
        public static final int layoutLowerO = 2131559061;
        public static final int layoutLowerP = 2131559062;
        public static final int layoutLowerQ = 2131559063;
        public static final int layoutLowerR = 2131559064;
        public static final int layoutLowerS = 2131559065;
        public static final int layoutLowerT = 2131559066;
        public static final int layoutLowerU = 2131559067;
        public static final int layoutLowerV = 2131559068;
        public static final int layoutLowerW = 2131559069;
        public static final int layoutLowerX = 2131559070;
        public static final int layoutLowerY = 2131559071;
        public static final int layoutLowerZ = 2131559072;
        public static final int layoutUpperA = 2131559073;
        public static final int layoutUpperB = 2131559077;
        public static final int layoutUpperC = 2131559079;
        public static final int layoutUpperD = 2131559080;
        public static final int layoutUpperE = 2131559081;
        public static final int layoutUpperF = 2131559082;
        public static final int layoutUpperG = 2131559083;
        public static final int layoutUpperH = 2131559084;
        public static final int layoutUpperI = 2131559086;
        public static final int layoutUpperJ = 2131559087;
        public static final int layoutUpperK = 2131559090;
        public static final int layoutUpperL = 2131559091;
        public static final int layoutUpperM = 2131559092;
        public static final int layoutUpperN = 2131559093;
        public static final int layoutUpperO = 2131559094;
        public static final int layoutUpperP = 2131559095;
        public static final int layoutUpperQ = 2131559096;
        public static final int layoutUpperR = 2131559097;
        public static final int layoutUpperS = 2131559098;
        public static final int layoutUpperT = 2131559099;
        public static final int layoutUpperU = 2131559109;
        public static final int layoutUpperV = 2131559110;
        public static final int layoutUpperW = 2131559111;
        public static final int layoutUpperX = 2131559112;
        public static final int layoutUpperY = 2131559113;
        public static final int layoutUpperZ = 2131559114;
    }

    public static final class menu {
        public static final int menuA = 2131689476;
    }

    public static final class mipmap {
    }

    public static final class raw {
    }

    public static final class string {
        public static final int stringLowerA = 2131952389;
        public static final int stringLowerA0 = 2131953693;
        public static final int stringLowerA1 = 2131953839;
        public static final int stringLowerB = 2131952842;
        public static final int stringLowerB0 = 2131953695;
        public static final int stringLowerB1 = 2131953844;
        public static final int stringLowerC = 2131953100;
        public static final int stringLowerC0 = 2131953702;
        public static final int stringLowerC1 = 2131953846;
        public static final int stringLowerD = 2131953305;
        public static final int stringLowerD0 = 2131953704;
        public static final int stringLowerD1 = 2131953848;
        public static final int stringLowerE = 2131953439;
        public static final int stringLowerE0 = 2131953707;
        public static final int stringLowerE1 = 2131953849;
        public static final int stringLowerF = 2131953557;
        public static final int stringLowerF0 = 2131953711;
        public static final int stringLowerF1 = 2131953851;
        public static final int stringLowerG = 2131953558;
        public static final int stringLowerG0 = 2131953718;
        public static final int stringLowerG1 = 2131953852;
        public static final int stringLowerH = 2131953559;
        public static final int stringLowerH0 = 2131953719;
        public static final int stringLowerH1 = 2131953853;
        public static final int stringLowerI = 2131953562;
        public static final int stringLowerI0 = 2131953720;
        public static final int stringLowerI1 = 2131953860;
        public static final int stringLowerJ = 2131953565;
        public static final int stringLowerJ0 = 2131953722;
        public static final int stringLowerJ1 = 2131953861;
        public static final int stringLowerK = 2131953566;
        public static final int stringLowerK0 = 2131953723;
        public static final int stringLowerK1 = 2131953863;
        public static final int stringLowerL = 2131953568;
        public static final int stringLowerL0 = 2131953724;
        public static final int stringLowerL1 = 2131953866;
        public static final int stringLowerM = 2131953570;
        public static final int stringLowerM0 = 2131953725;
        public static final int stringLowerM1 = 2131953871;
        public static final int stringLowerN = 2131953575;
        public static final int stringLowerN0 = 2131953726;
        public static final int stringLowerN1 = 2131953872;
        public static final int stringLowerO = 2131953576;
        public static final int stringLowerO0 = 2131953727;
        public static final int stringLowerO1 = 2131953873;
        public static final int stringLowerP = 2131953577;
        public static final int stringLowerP0 = 2131953728;
        public static final int stringLowerP1 = 2131953921;
        public static final int stringLowerQ = 2131953578;
        public static final int stringLowerQ0 = 2131953730;
        public static final int stringLowerQ1 = 2131953957;
        public static final int stringLowerR = 2131953580;
        public static final int stringLowerR0 = 2131953731;
        public static final int stringLowerR1 = 2131953997;
        public static final int stringLowerS = 2131953585;
        public static final int stringLowerS0 = 2131953733;
        public static final int stringLowerT = 2131953588;
        public static final int stringLowerT0 = 2131953734;
        public static final int stringLowerU = 2131953591;
        public static final int stringLowerU0 = 2131953739;
        public static final int stringLowerV = 2131953602;
        public static final int stringLowerV0 = 2131953741;
        public static final int stringLowerW = 2131953603;
        public static final int stringLowerW0 = 2131953742;
        public static final int stringLowerX = 2131953612;
        public static final int stringLowerX0 = 2131953743;
        public static final int stringLowerY = 2131953619;
        public static final int stringLowerY0 = 2131953744;
        public static final int stringLowerZ = 2131953625;
        public static final int stringLowerZ0 = 2131953745;
        public static final int stringUpperA = 2131953632;
        public static final int stringUpperA0 = 2131953754;
        public static final int stringUpperB = 2131953636;
        public static final int stringUpperB0 = 2131953758;
        public static final int stringUpperC = 2131953640;
        public static final int stringUpperC0 = 2131953759;
        public static final int stringUpperD = 2131953641;
        public static final int stringUpperD0 = 2131953760;
        public static final int stringUpperE = 2131953642;
        public static final int stringUpperE0 = 2131953762;
        public static final int stringUpperF = 2131953645;
        public static final int stringUpperF0 = 2131953765;
        public static final int stringUpperG = 2131953647;
        public static final int stringUpperG0 = 2131953766;
        public static final int stringUpperH = 2131953652;
        public static final int stringUpperH0 = 2131953769;
        public static final int stringUpperI = 2131953655;
        public static final int stringUpperI0 = 2131953771;
        public static final int stringUpperJ = 2131953656;
        public static final int stringUpperJ0 = 2131953779;
        public static final int stringUpperK = 2131953659;
        public static final int stringUpperK0 = 2131953784;
        public static final int stringUpperL = 2131953664;
        public static final int stringUpperL0 = 2131953786;
        public static final int stringUpperM = 2131953665;
        public static final int stringUpperM0 = 2131953790;
        public static final int stringUpperN = 2131953666;
        public static final int stringUpperN0 = 2131953793;
        public static final int stringUpperO = 2131953667;
        public static final int stringUpperO0 = 2131953795;
        public static final int stringUpperP = 2131953673;
        public static final int stringUpperP0 = 2131953796;
        public static final int stringUpperQ = 2131953674;
        public static final int stringUpperQ0 = 2131953797;
        public static final int stringUpperR = 2131953678;
        public static final int stringUpperR0 = 2131953799;
        public static final int stringUpperS = 2131953679;
        public static final int stringUpperS0 = 2131953801;
        public static final int stringUpperT = 2131953681;
        public static final int stringUpperT0 = 2131953804;
        public static final int stringUpperU = 2131953682;
        public static final int stringUpperU0 = 2131953806;
        public static final int stringUpperV = 2131953683;
        public static final int stringUpperV0 = 2131953809;
        public static final int stringUpperW = 2131953684;
        public static final int stringUpperW0 = 2131953812;
        public static final int stringUpperX = 2131953685;
        public static final int stringUpperX0 = 2131953813;
        public static final int stringUpperY = 2131953686;
        public static final int stringUpperY0 = 2131953831;
        public static final int stringUpperZ = 2131953692;
        public static final int stringUpperZ0 = 2131953833;
    }

    public static final class style {
        public static final int styleA = 2132017608;
        public static final int styleB = 2132018046;
    }

    public static final class styleable {
        public static final int[] styleableArrayA = {2130970088};
        public static final int styleableB = 0;
    }
}
