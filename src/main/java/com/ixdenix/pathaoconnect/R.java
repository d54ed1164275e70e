package com.ixdenix.pathaoconnect;

public final class R {
	public static final class attr {
	}
	public static final class color {
		public static final int a=2131099761;
		public static final int b=2131099768;
		public static final int c=2131099795;
		public static final int d=2131100558;
		public static final int e=2131100559;
		public static final int f=2131100676;
	}
	public static final class dimen {
		public static final int a=2131165323;
	}
	public static final class drawable {
		public static final int a=2131230920;
		public static final int b=2131230921;
		public static final int c=2131230997;
		public static final int d=2131231000;
		public static final int e=2131231056;
		public static final int f=2131231057;
		public static final int g=2131231245;
		public static final int h=2131231246;
		public static final int i=2131231264;
		public static final int j=2131231265;
		public static final int k=2131231266;
		public static final int l=2131231267;
		public static final int m=2131231268;
		public static final int n=2131231271;
		public static final int o=2131231481;
		public static final int p=2131231609;
		public static final int q=2131231610;
		public static final int r=2131231844;
	}
	public static final class font {
	}
	public static final class id {
		public static final int A=2131362843;
		public static final int A0=2131363853;
		public static final int B=2131362844;
		public static final int B0=2131363855;
		public static final int C=2131362847;
		public static final int C0=2131363896;
		public static final int D=2131362848;
		public static final int D0=2131363938;
		public static final int E=2131362850;
		public static final int E0=2131363947;
		public static final int F=2131362858;
		public static final int F0=2131364006;
		public static final int G=2131362862;
		public static final int G0=2131364058;
		public static final int H=2131362863;
		public static final int H0=2131364214;
		public static final int I=2131362872;
		public static final int I0=2131364215;
		public static final int J=2131362880;
		public static final int J0=2131364287;
		public static final int K=2131362892;
		public static final int K0=2131364376;
		public static final int L=2131362898;
		public static final int L0=2131364395;
		public static final int M=2131362902;
		public static final int M0=2131364396;
		public static final int N=2131362907;
		public static final int N0=2131364397;
		public static final int O=2131362930;
		public static final int O0=2131364398;
		public static final int P=2131362931;
		public static final int P0=2131364415;
		public static final int Q=2131362934;
		public static final int Q0=2131364456;
		public static final int R=2131362935;
		public static final int R0=2131364472;
		public static final int S=2131362936;
		public static final int S0=2131364504;
		public static final int T=2131362956;
		public static final int T0=2131364505;
		public static final int U=2131363050;
		public static final int U0=2131364562;
		public static final int V=2131363052;
		public static final int V0=2131364566;
		public static final int W=2131363070;
		public static final int W0=2131364567;
		public static final int X=2131363075;
		public static final int X0=2131364590;
		public static final int Y=2131363105;
		public static final int Y0=2131364594;
		public static final int Z=2131363111;
		public static final int Z0=2131364608;
		public static final int a=2131361892;
		public static final int a0=2131363117;
		public static final int a1=2131364693;
		public static final int b=2131361939;
		public static final int b0=2131363128;
		public static final int b1=2131364758;
		public static final int c=2131361957;
		public static final int c0=2131363205;
		public static final int c1=2131364768;
		public static final int d=2131361984;
		public static final int d0=2131363268;
		public static final int d1=2131364777;
		public static final int e=2131361998;
		public static final int e0=2131363442;
		public static final int e1=2131364780;
		public static final int f=2131362028;
		public static final int f0=2131363443;
		public static final int f1=2131364797;
		public static final int g=2131362093;
		public static final int g0=2131363489;
		public static final int g1=2131364810;
		public static final int h=2131362094;
		public static final int h0=2131363492;
		public static final int h1=2131364824;
		public static final int i=2131362096;
		public static final int i0=2131363513;
		public static final int i1=2131364827;
		public static final int j=2131362101;
		public static final int j0=2131363514;
		public static final int j1=2131364873;
		public static final int k=2131362129;
		public static final int k0=2131363515;
		public static final int k1=2131364978;
		public static final int l=2131362274;
		public static final int l0=2131363516;
		public static final int l1=2131364980;
		public static final int m=2131362316;
		public static final int m0=2131363520;
		public static final int m1=2131364982;
		public static final int n=2131362500;
		public static final int n0=2131363535;
		public static final int n1=2131364984;
		public static final int o=2131362537;
		public static final int o0=2131363536;
		public static final int o1=2131364986;
		public static final int p=2131362575;
		public static final int p0=2131363658;
		public static final int p1=2131364988;
		public static final int q=2131362636;
		public static final int q0=2131363738;
		public static final int q1=2131364990;
		public static final int r=2131362685;
		public static final int r0=2131363739;
		public static final int r1=2131365066;
		public static final int s=2131362769;
		public static final int s0=2131363763;
		public static final int t=2131362799;
		public static final int t0=2131363771;
		public static final int u=2131362821;
		public static final int u0=2131363787;
		public static final int v=2131362826;
		public static final int v0=2131363790;
		public static final int w=2131362831;
		public static final int w0=2131363793;
		public static final int x=2131362833;
		public static final int x0=2131363834;
		public static final int y=2131362834;
		public static final int y0=2131363835;
		public static final int z=2131362835;
		public static final int z0=2131363840;
	}
	public static final class layout {
		public static final int A=2131559134;
		public static final int B=2131559135;
		public static final int a=2131558443;
		public static final int b=2131558537;
		public static final int c=2131558589;
		public static final int d=2131558600;
		public static final int e=2131558610;
		public static final int f=2131558646;
		public static final int g=2131558647;
		public static final int h=2131558694;
		public static final int i=2131558712;
		public static final int j=2131558714;
		public static final int k=2131558715;
		public static final int l=2131558720;
		public static final int m=2131558721;
		public static final int n=2131558722;
		public static final int o=2131558747;
		public static final int p=2131558748;
		public static final int q=2131558749;
		public static final int r=2131558761;
		public static final int s=2131558762;
		public static final int t=2131558785;
		public static final int u=2131558786;
		public static final int v=2131558787;
		public static final int w=2131558894;
		public static final int x=2131558945;
		public static final int y=2131558946;
		public static final int z=2131559133;
	}
	public static final class menu {
		public static final int a=2131689477;
	}
	public static final class string {
		public static final int A=2131953485;
		public static final int B=2131953546;
		public static final int a=2131951700;
		public static final int b=2131951746;
		public static final int c=2131951747;
		public static final int d=2131951825;
		public static final int e=2131951826;
		public static final int f=2131952151;
		public static final int g=2131952197;
		public static final int h=2131952390;
		public static final int i=2131952447;
		public static final int j=2131952505;
		public static final int k=2131952840;
		public static final int l=2131952901;
		public static final int m=2131952902;
		public static final int n=2131952903;
		public static final int o=2131952952;
		public static final int p=2131952954;
		public static final int q=2131952955;
		public static final int r=2131953009;
		public static final int s=2131953081;
		public static final int t=2131953084;
		public static final int u=2131953085;
		public static final int v=2131953086;
		public static final int w=2131953089;
		public static final int x=2131953147;
		public static final int y=2131953206;
		public static final int z=2131953207;
	}
	public static final class style {
		public static final int a=2132017459;
		public static final int b=2132017460;
		public static final int c=2132018458;
	}
	public static final class styleable {
		public static final int c=0;
		public static final int d=1;
		public static final int f=0;
		public static final int[] a = new int[0];
		public static final int[] b = new int[] {
			2130968745,
			2130969446
		};
		public static final int[] e = new int[] {
			2130969301
		};
	}
}
