/*
 * Holds a fixed set of named integers for other code to read: scalar ATTR_ constants with values
 * from 0 to 73, STYLEABLE_ int arrays, and resourceId, which copies R.id.pay_view. Every member is
 * static and final, no method is declared, and nothing computes or changes a value at run time.
 * The compiler copies the scalar constants into every class that reads them. The arrays and
 * resourceId are created once, when the class is first initialized, and every reader then shares
 * those same objects. Any meaning a value has comes from the code that uses it.
 */
package app.resources;

import com.meldatro.apps.charactergenerator.R;

/**
 * Declared abstract, so it cannot be created with new, though a subclass could still reach the
 * members by simple name. Because every member is static, callers read them as ResourceIds.NAME,
 * and an instance would hold no state anyway. No constructor is written, so the compiler supplies
 * a public no-argument one.
 */
public abstract class ResourceIds {
    /**
     * Each ATTR_ field is a static final int set from a literal, which makes it a constant
     * variable. javac writes the number itself into any class that reads it, and reading it does
     * not trigger initialization of ResourceIds. A changed value therefore reaches other classes
     * only after they are recompiled too; a build that recompiles only this class leaves callers
     * with the old number.
     */
    public static final int ATTR_A0 = 15;
    public static final int ATTR_A1 = 39;
    public static final int ATTR_A3 = 12;
    /**
     * Values are not unique: ATTR_A4, ATTR_B2, ATTR_E4, ATTR_F2, ATTR_F7, ATTR_G and many others
     * all equal 0. A value therefore cannot be mapped back to a single name. Two names with the
     * same value also cannot both be case labels in one switch, because duplicate case labels do
     * not compile.
     */
    public static final int ATTR_A4 = 0;
    public static final int ATTR_A5 = 4;
    public static final int ATTR_A6 = 7;
    public static final int ATTR_A7 = 9;
    /**
     * The names ending in 8, plus ATTR_a9, rise by one in name order. The run goes from lowercase
     * ATTR_a8 = 19 to ATTR_z8 = 44, then from uppercase ATTR_A8 = 45 to ATTR_Q8 = 61, and on to
     * ATTR_a9 = 73 with one jump further down. Nothing derives these numbers, so a name inserted
     * into the run would need every later member renumbered by hand.
     */
    public static final int ATTR_A8 = 45;
    public static final int ATTR_B0 = 16;
    public static final int ATTR_B1 = 40;
    public static final int ATTR_B2 = 0;
    public static final int ATTR_B3 = 13;
    public static final int ATTR_B4 = 1;
    public static final int ATTR_B5 = 5;
    public static final int ATTR_B6 = 8;
    public static final int ATTR_B7 = 10;
    public static final int ATTR_B8 = 46;
    public static final int ATTR_C0 = 17;
    public static final int ATTR_C1 = 41;
    public static final int ATTR_C2 = 1;
    public static final int ATTR_C3 = 14;
    public static final int ATTR_C5 = 6;
    public static final int ATTR_C6 = 9;
    public static final int ATTR_C7 = 12;
    public static final int ATTR_C8 = 47;
    public static final int ATTR_D0 = 18;
    public static final int ATTR_D3 = 15;
    public static final int ATTR_D5 = 7;
    public static final int ATTR_D7 = 14;
    public static final int ATTR_D8 = 48;
    public static final int ATTR_E0 = 19;
    public static final int ATTR_E3 = 16;
    public static final int ATTR_E4 = 0;
    public static final int ATTR_E5 = 8;
    public static final int ATTR_E8 = 49;
    public static final int ATTR_F0 = 20;
    public static final int ATTR_F2 = 0;
    public static final int ATTR_F3 = 19;
    public static final int ATTR_F4 = 1;
    public static final int ATTR_F5 = 9;
    public static final int ATTR_F7 = 0;
    public static final int ATTR_F8 = 50;
    /**
     * The one-letter uppercase names ATTR_G through ATTR_Z count from 0 to 19 by one in
     * alphabetical order. That makes ATTR_Z - ATTR_G + 1 = 20 names, and because both operands are
     * constants, the compiler folds that expression to 20.
     */
    public static final int ATTR_G = 0;
    public static final int ATTR_G0 = 21;
    public static final int ATTR_G1 = 0;
    public static final int ATTR_G3 = 20;
    public static final int ATTR_G4 = 2;
    public static final int ATTR_G8 = 51;
    public static final int ATTR_H = 1;
    public static final int ATTR_H0 = 23;
    public static final int ATTR_H1 = 1;
    public static final int ATTR_H3 = 21;
    public static final int ATTR_H7 = 0;
    public static final int ATTR_H8 = 52;
    public static final int ATTR_I = 2;
    public static final int ATTR_I4 = 0;
    public static final int ATTR_I5 = 2;
    /**
     * From ATTR_I7 = 1 to ATTR_Z7 = 18, the names ending in 7 step by one in name order, while
     * ATTR_F7 and ATTR_H7 both hold 0. The lowercase ones run from ATTR_a7 = 11 to ATTR_p7 = 26,
     * then restart at ATTR_r7 = 0 and run up to ATTR_z7 = 8. Names sharing a suffix therefore
     * overlap heavily in value.
     */
    public static final int ATTR_I7 = 1;
    public static final int ATTR_I8 = 53;
    public static final int ATTR_J = 3;
    public static final int ATTR_J1 = 0;
    public static final int ATTR_J3 = 0;
    public static final int ATTR_J4 = 1;
    public static final int ATTR_J5 = 3;
    public static final int ATTR_J7 = 2;
    public static final int ATTR_J8 = 54;
    public static final int ATTR_K = 4;
    public static final int ATTR_K1 = 1;
    public static final int ATTR_K2 = 0;
    public static final int ATTR_K3 = 1;
    public static final int ATTR_K4 = 2;
    public static final int ATTR_K5 = 4;
    public static final int ATTR_K7 = 3;
    public static final int ATTR_K8 = 55;
    public static final int ATTR_L = 5;
    public static final int ATTR_L1 = 2;
    public static final int ATTR_L2 = 1;
    public static final int ATTR_L3 = 2;
    public static final int ATTR_L5 = 5;
    public static final int ATTR_L6 = 0;
    public static final int ATTR_L7 = 4;
    public static final int ATTR_L8 = 56;
    public static final int ATTR_M = 6;
    public static final int ATTR_M0 = 0;
    public static final int ATTR_M2 = 2;
    public static final int ATTR_M3 = 3;
    public static final int ATTR_M5 = 6;
    public static final int ATTR_M6 = 1;
    public static final int ATTR_M7 = 5;
    public static final int ATTR_M8 = 57;
    public static final int ATTR_N = 7;
    public static final int ATTR_N1 = 0;
    public static final int ATTR_N4 = 0;
    public static final int ATTR_N6 = 2;
    public static final int ATTR_N7 = 6;
    public static final int ATTR_N8 = 58;
    public static final int ATTR_O = 8;
    public static final int ATTR_O1 = 1;
    public static final int ATTR_O3 = 1;
    public static final int ATTR_O4 = 1;
    public static final int ATTR_O5 = 0;
    public static final int ATTR_O7 = 7;
    public static final int ATTR_O8 = 59;
    public static final int ATTR_P = 9;
    public static final int ATTR_P0 = 0;
    public static final int ATTR_P1 = 2;
    public static final int ATTR_P3 = 2;
    public static final int ATTR_P4 = 2;
    public static final int ATTR_P5 = 2;
    public static final int ATTR_P6 = 0;
    public static final int ATTR_P7 = 8;
    public static final int ATTR_P8 = 60;
    public static final int ATTR_Q = 10;
    public static final int ATTR_Q0 = 1;
    public static final int ATTR_Q1 = 3;
    public static final int ATTR_Q3 = 3;
    public static final int ATTR_Q4 = 3;
    public static final int ATTR_Q5 = 3;
    public static final int ATTR_Q6 = 1;
    public static final int ATTR_Q7 = 9;
    public static final int ATTR_Q8 = 61;
    public static final int ATTR_R = 11;
    public static final int ATTR_R0 = 3;
    public static final int ATTR_R1 = 4;
    public static final int ATTR_R3 = 4;
    public static final int ATTR_R4 = 4;
    public static final int ATTR_R5 = 4;
    public static final int ATTR_R6 = 2;
    public static final int ATTR_R7 = 10;
    /**
     * ATTR_R8 follows ATTR_Q8 = 61 with 64, so no name ending in 8 holds 62 or 63. Counting by
     * value from 19 to 73 gives 55 numbers, but the run has 53 names: 26 lowercase, 17 from A8 to
     * Q8, 9 from R8 to Z8, and ATTR_a9. This jump accounts for the difference of two.
     */
    public static final int ATTR_R8 = 64;
    public static final int ATTR_S = 12;
    public static final int ATTR_S0 = 4;
    public static final int ATTR_S1 = 5;
    public static final int ATTR_S3 = 5;
    public static final int ATTR_S5 = 5;
    public static final int ATTR_S6 = 3;
    public static final int ATTR_S7 = 11;
    public static final int ATTR_S8 = 65;
    public static final int ATTR_T = 13;
    public static final int ATTR_T0 = 5;
    public static final int ATTR_T1 = 6;
    public static final int ATTR_T3 = 7;
    public static final int ATTR_T5 = 6;
    public static final int ATTR_T6 = 4;
    public static final int ATTR_T7 = 12;
    public static final int ATTR_T8 = 66;
    public static final int ATTR_U = 14;
    public static final int ATTR_U0 = 6;
    public static final int ATTR_U1 = 7;
    public static final int ATTR_U3 = 8;
    public static final int ATTR_U5 = 7;
    public static final int ATTR_U6 = 5;
    public static final int ATTR_U7 = 13;
    public static final int ATTR_U8 = 67;
    public static final int ATTR_V = 15;
    public static final int ATTR_V0 = 7;
    public static final int ATTR_V1 = 8;
    public static final int ATTR_V3 = 9;
    public static final int ATTR_V5 = 8;
    public static final int ATTR_V6 = 6;
    public static final int ATTR_V7 = 14;
    public static final int ATTR_V8 = 68;
    public static final int ATTR_W = 16;
    public static final int ATTR_W0 = 8;
    public static final int ATTR_W1 = 9;
    public static final int ATTR_W3 = 10;
    public static final int ATTR_W5 = 9;
    public static final int ATTR_W6 = 7;
    public static final int ATTR_W7 = 15;
    public static final int ATTR_W8 = 69;
    public static final int ATTR_X = 17;
    public static final int ATTR_X0 = 9;
    public static final int ATTR_X1 = 10;
    public static final int ATTR_X5 = 10;
    public static final int ATTR_X6 = 8;
    public static final int ATTR_X7 = 16;
    public static final int ATTR_X8 = 70;
    public static final int ATTR_Y = 18;
    public static final int ATTR_Y0 = 10;
    public static final int ATTR_Y1 = 11;
    public static final int ATTR_Y3 = 0;
    public static final int ATTR_Y5 = 11;
    public static final int ATTR_Y6 = 9;
    public static final int ATTR_Y7 = 17;
    public static final int ATTR_Y8 = 71;
    /**
     * ATTR_Z = 19 closes the G-to-Z run. ATTR_E0 and ATTR_a8 hold the same 19, another case where
     * equal numbers carry different names.
     */
    public static final int ATTR_Z = 19;
    public static final int ATTR_Z0 = 11;
    public static final int ATTR_Z1 = 12;
    public static final int ATTR_Z3 = 1;
    public static final int ATTR_Z5 = 12;
    public static final int ATTR_Z6 = 10;
    public static final int ATTR_Z7 = 18;
    public static final int ATTR_Z8 = 72;
    /**
     * Fields appear in ASCII order of their names, with uppercase before lowercase and then the
     * trailing digit, not in order of value. Neighbours can therefore differ widely: ATTR_a0 = 20
     * follows ATTR_Z8 = 72. ATTR_a0 repeats the value of ATTR_F0, and ATTR_b0 repeats that of
     * ATTR_G0, which is 21.
     */
    public static final int ATTR_a0 = 20;
    public static final int ATTR_a1 = 12;
    public static final int ATTR_a2 = 13;
    public static final int ATTR_a4 = 2;
    public static final int ATTR_a6 = 13;
    public static final int ATTR_a7 = 11;
    public static final int ATTR_a8 = 19;
    /**
     * ATTR_a9 = 73 is the largest ATTR_ value, and 0 is the smallest. Used as an index, 73 is in
     * range only for an array of at least 74 elements. Against a shorter one, such as the
     * 29-element STYLEABLE_a, it would throw ArrayIndexOutOfBoundsException.
     */
    public static final int ATTR_a9 = 73;
    public static final int ATTR_b0 = 21;
    public static final int ATTR_b1 = 13;
    public static final int ATTR_b2 = 14;
    public static final int ATTR_b4 = 3;
    public static final int ATTR_b6 = 14;
    public static final int ATTR_b7 = 12;
    public static final int ATTR_b8 = 20;
    public static final int ATTR_c0 = 22;
    public static final int ATTR_c1 = 14;
    public static final int ATTR_c2 = 15;
    public static final int ATTR_c4 = 4;
    public static final int ATTR_c6 = 15;
    public static final int ATTR_c7 = 13;
    public static final int ATTR_c8 = 21;
    public static final int ATTR_c9 = 0;
    public static final int ATTR_d0 = 23;
    public static final int ATTR_d1 = 15;
    public static final int ATTR_d2 = 16;
    public static final int ATTR_d4 = 5;
    public static final int ATTR_d6 = 16;
    public static final int ATTR_d7 = 14;
    public static final int ATTR_d8 = 22;
    public static final int ATTR_d9 = 1;
    public static final int ATTR_e0 = 24;
    public static final int ATTR_e1 = 16;
    public static final int ATTR_e2 = 17;
    public static final int ATTR_e4 = 6;
    public static final int ATTR_e6 = 17;
    public static final int ATTR_e7 = 15;
    public static final int ATTR_e8 = 23;
    public static final int ATTR_e9 = 2;
    public static final int ATTR_f0 = 25;
    public static final int ATTR_f1 = 17;
    public static final int ATTR_f2 = 18;
    public static final int ATTR_f4 = 7;
    public static final int ATTR_f6 = 18;
    public static final int ATTR_f7 = 16;
    public static final int ATTR_f8 = 24;
    public static final int ATTR_g0 = 26;
    public static final int ATTR_g1 = 18;
    public static final int ATTR_g2 = 19;
    public static final int ATTR_g3 = 0;
    public static final int ATTR_g4 = 8;
    public static final int ATTR_g6 = 19;
    public static final int ATTR_g7 = 17;
    public static final int ATTR_g8 = 25;
    public static final int ATTR_h1 = 19;
    public static final int ATTR_h2 = 20;
    public static final int ATTR_h3 = 1;
    public static final int ATTR_h4 = 9;
    public static final int ATTR_h6 = 20;
    public static final int ATTR_h7 = 18;
    public static final int ATTR_h8 = 26;
    public static final int ATTR_h9 = 0;
    public static final int ATTR_i1 = 20;
    public static final int ATTR_i2 = 21;
    public static final int ATTR_i3 = 2;
    public static final int ATTR_i6 = 21;
    public static final int ATTR_i7 = 19;
    public static final int ATTR_i8 = 27;
    public static final int ATTR_i9 = 1;
    public static final int ATTR_j1 = 21;
    public static final int ATTR_j2 = 22;
    public static final int ATTR_j3 = 3;
    public static final int ATTR_j6 = 22;
    public static final int ATTR_j7 = 20;
    public static final int ATTR_j8 = 28;
    public static final int ATTR_j9 = 2;
    public static final int ATTR_k1 = 22;
    public static final int ATTR_k2 = 23;
    public static final int ATTR_k3 = 4;
    public static final int ATTR_k4 = 0;
    public static final int ATTR_k6 = 23;
    public static final int ATTR_k7 = 21;
    public static final int ATTR_k8 = 29;
    public static final int ATTR_k9 = 3;
    /**
     * ATTR_l through ATTR_t count from 0 to 8 by one in name order, and ATTR_l0 also equals 0. The
     * one-letter names thus form separate runs that each start at 0: G to Z, then l to t, then w
     * to y.
     */
    public static final int ATTR_l = 0;
    public static final int ATTR_l0 = 0;
    public static final int ATTR_l1 = 23;
    public static final int ATTR_l3 = 5;
    public static final int ATTR_l4 = 1;
    public static final int ATTR_l5 = 0;
    public static final int ATTR_l6 = 24;
    public static final int ATTR_l7 = 22;
    public static final int ATTR_l8 = 30;
    public static final int ATTR_l9 = 4;
    public static final int ATTR_m = 1;
    public static final int ATTR_m0 = 1;
    public static final int ATTR_m1 = 24;
    public static final int ATTR_m2 = 0;
    public static final int ATTR_m3 = 6;
    public static final int ATTR_m4 = 2;
    public static final int ATTR_m6 = 25;
    public static final int ATTR_m7 = 23;
    public static final int ATTR_m8 = 31;
    public static final int ATTR_m9 = 5;
    public static final int ATTR_n = 2;
    public static final int ATTR_n0 = 2;
    public static final int ATTR_n1 = 25;
    public static final int ATTR_n2 = 1;
    public static final int ATTR_n4 = 3;
    public static final int ATTR_n6 = 26;
    public static final int ATTR_n7 = 24;
    public static final int ATTR_n8 = 32;
    public static final int ATTR_n9 = 6;
    public static final int ATTR_o = 3;
    public static final int ATTR_o0 = 3;
    public static final int ATTR_o1 = 26;
    public static final int ATTR_o3 = 0;
    public static final int ATTR_o4 = 4;
    public static final int ATTR_o6 = 27;
    public static final int ATTR_o7 = 25;
    public static final int ATTR_o8 = 33;
    public static final int ATTR_o9 = 7;
    public static final int ATTR_p = 4;
    public static final int ATTR_p0 = 4;
    public static final int ATTR_p1 = 27;
    public static final int ATTR_p3 = 1;
    public static final int ATTR_p4 = 6;
    public static final int ATTR_p5 = 0;
    public static final int ATTR_p6 = 28;
    public static final int ATTR_p7 = 26;
    public static final int ATTR_p8 = 34;
    public static final int ATTR_p9 = 8;
    public static final int ATTR_q = 5;
    public static final int ATTR_q0 = 5;
    public static final int ATTR_q1 = 28;
    public static final int ATTR_q3 = 2;
    public static final int ATTR_q4 = 7;
    public static final int ATTR_q6 = 29;
    public static final int ATTR_q8 = 35;
    public static final int ATTR_r = 6;
    public static final int ATTR_r0 = 6;
    public static final int ATTR_r1 = 29;
    public static final int ATTR_r3 = 3;
    public static final int ATTR_r4 = 8;
    public static final int ATTR_r7 = 0;
    public static final int ATTR_r8 = 36;
    public static final int ATTR_s = 7;
    public static final int ATTR_s0 = 7;
    public static final int ATTR_s1 = 30;
    public static final int ATTR_s3 = 4;
    public static final int ATTR_s4 = 9;
    public static final int ATTR_s5 = 0;
    public static final int ATTR_s7 = 1;
    public static final int ATTR_s8 = 37;
    public static final int ATTR_t = 8;
    public static final int ATTR_t0 = 8;
    public static final int ATTR_t1 = 31;
    public static final int ATTR_t3 = 5;
    public static final int ATTR_t4 = 10;
    public static final int ATTR_t6 = 0;
    public static final int ATTR_t7 = 2;
    public static final int ATTR_t8 = 38;
    public static final int ATTR_u0 = 9;
    public static final int ATTR_u1 = 32;
    public static final int ATTR_u3 = 6;
    public static final int ATTR_u6 = 1;
    public static final int ATTR_u7 = 3;
    public static final int ATTR_u8 = 39;
    public static final int ATTR_v0 = 10;
    public static final int ATTR_v1 = 33;
    public static final int ATTR_v3 = 7;
    public static final int ATTR_v6 = 2;
    public static final int ATTR_v7 = 4;
    public static final int ATTR_v8 = 40;
    /**
     * ATTR_w starts the third short run at 0, with ATTR_x = 1 and ATTR_y = 2. These equal, value
     * for value, ATTR_l, ATTR_m, ATTR_n and ATTR_G, ATTR_H, ATTR_I.
     */
    public static final int ATTR_w = 0;
    public static final int ATTR_w0 = 11;
    public static final int ATTR_w1 = 34;
    public static final int ATTR_w3 = 8;
    public static final int ATTR_w5 = 0;
    public static final int ATTR_w6 = 3;
    public static final int ATTR_w7 = 5;
    public static final int ATTR_w8 = 41;
    public static final int ATTR_x = 1;
    public static final int ATTR_x0 = 12;
    public static final int ATTR_x1 = 35;
    public static final int ATTR_x3 = 9;
    public static final int ATTR_x4 = 0;
    public static final int ATTR_x5 = 1;
    public static final int ATTR_x6 = 4;
    public static final int ATTR_x7 = 6;
    public static final int ATTR_x8 = 42;
    public static final int ATTR_y = 2;
    public static final int ATTR_y0 = 13;
    public static final int ATTR_y1 = 36;
    public static final int ATTR_y3 = 10;
    public static final int ATTR_y4 = 1;
    public static final int ATTR_y5 = 2;
    public static final int ATTR_y6 = 5;
    public static final int ATTR_y7 = 7;
    public static final int ATTR_y8 = 43;
    public static final int ATTR_z0 = 14;
    public static final int ATTR_z1 = 37;
    public static final int ATTR_z3 = 11;
    public static final int ATTR_z5 = 3;
    public static final int ATTR_z6 = 6;
    public static final int ATTR_z7 = 8;
    public static final int ATTR_z8 = 44;
    /**
     * STYLEABLE_a has 29 entries, so its valid indices are 0 to 28. Its values rise from left to
     * right, so java.util.Arrays.binarySearch can locate one by value. Unlike the ATTR_ numbers,
     * the STYLEABLE_ arrays are not constants: reading any of them initializes the class, which
     * creates every array and then assigns resourceId, in the order written. final fixes only the
     * reference; every reader gets the same array object, so a write to one of its elements is
     * seen by all of them.
     */
    public static final int[] STYLEABLE_a = { 2130968654, 2130968661, 2130968662, 2130968901, 2130968902, 2130968903, 2130968904, 2130968905, 2130968906, 2130968947, 2130968973, 2130968974, 2130969016, 2130969135, 2130969143, 2130969149, 2130969150, 2130969154, 2130969173, 2130969200, 2130969325, 2130969473, 2130969527, 2130969534, 2130969535, 2130969655, 2130969659, 2130969798, 2130969812 };
    /**
     * A one-element array, so only index 0 is valid. Its value, 16842931, is also the first entry
     * of STYLEABLE_v2, STYLEABLE_a3 and STYLEABLE_e5. A value can thus hold the same position in
     * several arrays while the arrays remain separate objects.
     */
    public static final int[] STYLEABLE_b = { 16842931 };
    /**
     * STYLEABLE_c holds one value, 16843071. The same value appears at index 0 of STYLEABLE_K0 and
     * at index 11 of both STYLEABLE_q2 and STYLEABLE_t2.
     */
    public static final int[] STYLEABLE_c = { 16843071 };
    /**
     * An empty array: its length is 0, every index access throws ArrayIndexOutOfBoundsException,
     * and a for-each loop over it runs zero times. Each { } creates a distinct array, so
     * STYLEABLE_d and STYLEABLE_z are different objects even though both are empty. Comparing them
     * with == gives false, while Arrays.equals gives true.
     */
    public static final int[] STYLEABLE_d = { };
    /**
     * STYLEABLE_e repeats some of STYLEABLE_a's values, but not always at the same positions.
     * 2130968654 and 2130968661 sit at indices 0 and 1 in both arrays. 2130969135, however, is at
     * index 3 here and at index 13 in STYLEABLE_a. An index is therefore meaningful only for the
     * array it was taken from.
     */
    public static final int[] STYLEABLE_e = { 2130968654, 2130968661, 2130968816, 2130969135, 2130969659, 2130969812 };
    public static final int[] STYLEABLE_f = { 2130969043, 2130969183 };
    public static final int[] STYLEABLE_g = { 16842994, 2130968729, 2130968732, 2130969314, 2130969315, 2130969469, 2130969599, 2130969607 };
    /**
     * STYLEABLE_h and STYLEABLE_F6 list the same six values in the same order, yet they are two
     * separate arrays. Writing an element of one leaves the other unchanged.
     */
    public static final int[] STYLEABLE_h = { 16843036, 16843156, 16843157, 16843158, 16843532, 16843533 };
    public static final int[] STYLEABLE_i = { 16842960, 16843161 };
    /**
     * 16843161 opens STYLEABLE_j at index 0 and closes STYLEABLE_i at index 1, and STYLEABLE_G6
     * holds it alone.
     */
    public static final int[] STYLEABLE_j = { 16843161, 16843849, 16843850, 16843851 };
    public static final int[] STYLEABLE_k = { 16842964, 16843919, 16844096, 2130969016, 2130969044, 2130969303, 2130969304, 2130969305, 2130969645 };
    public static final int[] STYLEABLE_u = { 2130969636, 2130969637, 2130969641, 2130969642 };
    public static final int[] STYLEABLE_v = { 2130969299, 2130969300, 2130969301 };
    /**
     * Also zero-length, so code that reads index 0 of it without first checking length fails.
     */
    public static final int[] STYLEABLE_z = { };
    public static final int[] STYLEABLE_A = { 16843033, 2130969625, 2130969795, 2130969796 };
    public static final int[] STYLEABLE_B = { 16843074, 2130969789, 2130969790, 2130969791 };
    public static final int[] STYLEABLE_C = { 16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667 };
    /**
     * 16842804 is the first entry of STYLEABLE_C, STYLEABLE_D, STYLEABLE_O0, STYLEABLE_H4,
     * STYLEABLE_t5, STYLEABLE_u5, STYLEABLE_b9 and STYLEABLE_g9. Position 0 therefore holds the
     * same value in each of these arrays, although the later positions differ.
     */
    public static final int[] STYLEABLE_D = { 16842804, 2130968646, 2130968647, 2130968648, 2130968649, 2130968650, 2130968996, 2130968997, 2130968998, 2130968999, 2130969001, 2130969002, 2130969003, 2130969004, 2130969020, 2130969077, 2130969113, 2130969122, 2130969228, 2130969307, 2130969703, 2130969758 };
    /**
     * Long arrays such as STYLEABLE_E are positional tables. Inserting or deleting one element
     * shifts the index of every later element by one, so an index kept elsewhere for a later entry
     * would then point at its neighbour instead.
     */
    public static final int[] STYLEABLE_E = { 16842839, 16842926, 2130968578, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968592, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609, 2130968610, 2130968615, 2130968620, 2130968621, 2130968622, 2130968623, 2130968644, 2130968702, 2130968721, 2130968722, 2130968723, 2130968724, 2130968725, 2130968734, 2130968735, 2130968762, 2130968773, 2130968829, 2130968830, 2130968831, 2130968833, 2130968834, 2130968835, 2130968836, 2130968861, 2130968863, 2130968885, 2130968916, 2130968970, 2130968971, 2130968972, 2130968976, 2130968981, 2130969009, 2130969010, 2130969013, 2130969014, 2130969015, 2130969149, 2130969167, 2130969310, 2130969311, 2130969312, 2130969313, 2130969316, 2130969317, 2130969318, 2130969319, 2130969320, 2130969321, 2130969322, 2130969323, 2130969324, 2130969504, 2130969505, 2130969506, 2130969526, 2130969528, 2130969542, 2130969544, 2130969545, 2130969546, 2130969571, 2130969572, 2130969573, 2130969574, 2130969617, 2130969618, 2130969667, 2130969726, 2130969728, 2130969729, 2130969730, 2130969732, 2130969733, 2130969734, 2130969735, 2130969746, 2130969747, 2130969815, 2130969816, 2130969818, 2130969819, 2130969857, 2130969871, 2130969872, 2130969873, 2130969874, 2130969875, 2130969876, 2130969877, 2130969878, 2130969879, 2130969880 };
    public static final int[] STYLEABLE_F = { 2130968642, 2130968655, 2130968665, 2130968666, 2130968667, 2130968668, 2130968669, 2130968671, 2130968672, 2130968673, 2130968674, 2130968675, 2130968676, 2130968677, 2130968678, 2130968679, 2130968680, 2130968681, 2130969151, 2130969152, 2130969227, 2130969383, 2130969387, 2130969483, 2130969485, 2130969855, 2130969856 };
    public static final int[] STYLEABLE_h0 = { 16843065, 2130969140, 2130969174, 2130969180, 2130969413, 2130969591, 2130969593, 2130969827, 2130969830, 2130969837 };
    public static final int[] STYLEABLE_i0 = { 2130968619, 2130968663, 2130969016, 2130969062, 2130969063, 2130969064, 2130969065, 2130969066, 2130969067, 2130969068, 2130969144, 2130969409, 2130969472, 2130969496, 2130969498, 2130969499, 2130969556 };
    public static final int[] STYLEABLE_j0 = { 16843072, 2130968891, 2130969194, 2130969578, 2130969586 };
    public static final int[] STYLEABLE_k0 = { 16843039, 16843040, 16843840, 2130968663, 2130968688, 2130968689, 2130968690, 2130968691, 2130968692, 2130968694, 2130968695, 2130968696, 2130968697, 2130969129, 2130969330, 2130969331, 2130969332, 2130969496, 2130969498, 2130969499, 2130969503, 2130969578, 2130969586, 2130969590 };
    public static final int[] STYLEABLE_I0 = { 2130968624 };
    public static final int[] STYLEABLE_J0 = { 2130969541, 2130969589 };
    public static final int[] STYLEABLE_K0 = { 16843071, 16843072, 2130968738, 2130968739, 2130968740, 2130968742, 2130968743, 2130968744, 2130968907, 2130968908, 2130968910, 2130968911, 2130968913 };
    public static final int[] STYLEABLE_L0 = { 2130968746, 2130968747, 2130968748, 2130968749, 2130968750, 2130968751, 2130968752, 2130968753, 2130968754, 2130968755, 2130968756 };
    public static final int[] STYLEABLE_N0 = { 16843016, 2130968759, 2130968760, 2130968761 };
    public static final int[] STYLEABLE_O0 = { 16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968765, 2130968766, 2130968770, 2130968771, 2130968774, 2130968775, 2130968776, 2130968778, 2130968779, 2130968780, 2130968781, 2130968782, 2130968783, 2130968784, 2130968789, 2130968790, 2130968791, 2130968793, 2130968809, 2130968810, 2130968811, 2130968812, 2130968813, 2130968814, 2130968815, 2130969032, 2130969141, 2130969155, 2130969159, 2130969558, 2130969578, 2130969586, 2130969596, 2130969748, 2130969764 };
    public static final int[] STYLEABLE_D1 = { 2130968764, 2130968785, 2130968786, 2130968787, 2130969575, 2130969608, 2130969609 };
    public static final int[] STYLEABLE_E1 = { 2130969175, 2130969178, 2130969179 };
    public static final int[] STYLEABLE_F1 = { 2130968805, 2130968808 };
    public static final int[] STYLEABLE_I1 = { 2130968806, 2130969361, 2130969576 };
    public static final int[] STYLEABLE_M1 = { 2130968820, 2130968821, 2130968822, 2130968914, 2130969046, 2130969047, 2130969048, 2130969049, 2130969050, 2130969051, 2130969052, 2130969053, 2130969061, 2130969124, 2130969386, 2130969565, 2130969567, 2130969646, 2130969798, 2130969800, 2130969801, 2130969808, 2130969811, 2130969814 };
    public static final int[] STYLEABLE_l2 = { 2130969237, 2130969238 };
    public static final int[] STYLEABLE_o2 = { 16843173, 16843551, 16844359, 2130968625, 2130969223 };
    public static final int[] STYLEABLE_p2 = { 16843015, 2130968726, 2130968736, 2130968737 };
    /**
     * STYLEABLE_q2, STYLEABLE_r2 and STYLEABLE_t2 share long stretches of values but differ in a
     * few entries, and each difference moves everything after it. For example, 2130969239 is at
     * index 55 here but at index 59 in STYLEABLE_t2. That array adds four values before it:
     * 16843189, 16843190, 2130968892 and 2130968969.
     */
    public static final int[] STYLEABLE_q2 = { 16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968628, 2130968631, 2130968683, 2130968684, 2130968685, 2130968758, 2130968896, 2130968897, 2130968995, 2130969093, 2130969094, 2130969095, 2130969096, 2130969097, 2130969098, 2130969099, 2130969100, 2130969101, 2130969102, 2130969103, 2130969104, 2130969105, 2130969107, 2130969108, 2130969109, 2130969110, 2130969111, 2130969131, 2130969239, 2130969240, 2130969241, 2130969242, 2130969243, 2130969244, 2130969245, 2130969246, 2130969247, 2130969248, 2130969249, 2130969250, 2130969251, 2130969252, 2130969253, 2130969254, 2130969255, 2130969256, 2130969257, 2130969258, 2130969259, 2130969260, 2130969261, 2130969262, 2130969263, 2130969264, 2130969265, 2130969266, 2130969267, 2130969268, 2130969269, 2130969270, 2130969271, 2130969272, 2130969273, 2130969274, 2130969275, 2130969276, 2130969277, 2130969278, 2130969279, 2130969280, 2130969281, 2130969282, 2130969283, 2130969284, 2130969286, 2130969287, 2130969288, 2130969289, 2130969290, 2130969291, 2130969292, 2130969293, 2130969294, 2130969297, 2130969302, 2130969463, 2130969464, 2130969512, 2130969519, 2130969524, 2130969536, 2130969537, 2130969538, 2130969840, 2130969842, 2130969844, 2130969862 };
    public static final int[] STYLEABLE_r2 = { 16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997, 16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699, 16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968683, 2130968684, 2130968685, 2130968758, 2130968797, 2130968798, 2130968799, 2130968800, 2130968801, 2130968893, 2130968896, 2130968897, 2130969093, 2130969094, 2130969095, 2130969096, 2130969097, 2130969098, 2130969099, 2130969100, 2130969101, 2130969102, 2130969103, 2130969104, 2130969105, 2130969107, 2130969108, 2130969109, 2130969110, 2130969111, 2130969131, 2130969231, 2130969239, 2130969240, 2130969241, 2130969242, 2130969243, 2130969244, 2130969245, 2130969246, 2130969247, 2130969248, 2130969249, 2130969250, 2130969251, 2130969252, 2130969253, 2130969254, 2130969255, 2130969256, 2130969257, 2130969258, 2130969259, 2130969260, 2130969261, 2130969262, 2130969263, 2130969264, 2130969265, 2130969266, 2130969267, 2130969268, 2130969269, 2130969270, 2130969271, 2130969272, 2130969273, 2130969274, 2130969275, 2130969276, 2130969277, 2130969278, 2130969279, 2130969280, 2130969281, 2130969282, 2130969283, 2130969284, 2130969286, 2130969287, 2130969288, 2130969289, 2130969290, 2130969291, 2130969292, 2130969293, 2130969294, 2130969297, 2130969298, 2130969302 };
    public static final int[] STYLEABLE_s2 = { 2130968899, 2130969523 };
    /**
     * Further on, STYLEABLE_t2 leaves out 2130969257 and 2130969280, which STYLEABLE_q2 contains.
     * The positions in the two arrays therefore drift apart again after each of those points.
     */
    public static final int[] STYLEABLE_t2 = { 16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968628, 2130968631, 2130968683, 2130968684, 2130968685, 2130968758, 2130968892, 2130968896, 2130968897, 2130968969, 2130968995, 2130969093, 2130969094, 2130969095, 2130969096, 2130969097, 2130969098, 2130969099, 2130969100, 2130969101, 2130969102, 2130969103, 2130969104, 2130969105, 2130969107, 2130969108, 2130969109, 2130969110, 2130969111, 2130969131, 2130969239, 2130969240, 2130969241, 2130969242, 2130969243, 2130969244, 2130969245, 2130969246, 2130969247, 2130969248, 2130969249, 2130969250, 2130969251, 2130969252, 2130969253, 2130969254, 2130969255, 2130969256, 2130969258, 2130969259, 2130969260, 2130969261, 2130969262, 2130969263, 2130969264, 2130969265, 2130969266, 2130969267, 2130969268, 2130969269, 2130969270, 2130969271, 2130969272, 2130969273, 2130969274, 2130969275, 2130969276, 2130969277, 2130969278, 2130969279, 2130969281, 2130969282, 2130969283, 2130969284, 2130969286, 2130969287, 2130969288, 2130969289, 2130969290, 2130969291, 2130969292, 2130969293, 2130969294, 2130969297, 2130969302, 2130969463, 2130969464, 2130969512, 2130969519, 2130969524, 2130969538, 2130969842, 2130969844 };
    public static final int[] STYLEABLE_u2 = { 2130969222, 2130969644 };
    public static final int[] STYLEABLE_v2 = { 16842931, 2130969234, 2130969235, 2130969236, 2130969285, 2130969295, 2130969296 };
    public static final int[] STYLEABLE_w2 = { 2130968641, 2130968941, 2130968942, 2130968943, 2130968944, 2130968945, 2130968946, 2130968948, 2130968949, 2130968950, 2130969411 };
    public static final int[] STYLEABLE_x2 = { 2130968639, 2130968640, 2130968682, 2130968828, 2130969000, 2130969128, 2130969616, 2130969770 };
    public static final int[] STYLEABLE_y2 = { 2130969016 };
    public static final int[] STYLEABLE_z2 = { 2130968819, 2130969016, 2130969054, 2130969055, 2130969141, 2130969596, 2130969600 };
    public static final int[] STYLEABLE_A2 = { 2130968686, 2130968687 };
    public static final int[] STYLEABLE_D2 = { 16842766, 2130968663, 2130968664, 2130968701, 2130969016, 2130969032, 2130969069, 2130969070, 2130969141, 2130969153, 2130969385, 2130969533, 2130969558, 2130969578, 2130969586, 2130969596, 2130969851 };
    /**
     * STYLEABLE_E2 holds only 2130968686, the first element of STYLEABLE_A2, but it is its own
     * one-element array.
     */
    public static final int[] STYLEABLE_E2 = { 2130968686 };
    public static final int[] STYLEABLE_G2 = { 2130969211, 2130969308 };
    public static final int[] STYLEABLE_H2 = { 2130969114, 2130969115, 2130969116, 2130969117, 2130969118, 2130969119, 2130969120 };
    public static final int[] STYLEABLE_I2 = { 16844082, 16844083, 16844095, 16844143, 16844144, 2130969112, 2130969121, 2130969122, 2130969123, 2130969849 };
    public static final int[] STYLEABLE_J2 = { 16843017, 16843264, 2130969126 };
    public static final int[] STYLEABLE_N2 = { 16842755, 16842960, 16842961 };
    /**
     * STYLEABLE_O2 is STYLEABLE_N2 without its middle value 16842960. As a result, 16842961 is at
     * index 1 here and at index 2 in STYLEABLE_N2.
     */
    public static final int[] STYLEABLE_O2 = { 16842755, 16842961 };
    public static final int[] STYLEABLE_P2 = { 16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051 };
    public static final int[] STYLEABLE_Q2 = { 16843173, 16844052 };
    public static final int[] STYLEABLE_R2 = { 2130968627, 2130968698, 2130968720, 2130968915, 2130968936, 2130969168, 2130969169, 2130969170, 2130969171, 2130969494, 2130969560, 2130969561, 2130969562, 2130969864 };
    public static final int[] STYLEABLE_S2 = { 2130969330, 2130969331, 2130969332, 2130969496, 2130969498, 2130969499, 2130969501, 2130969503 };
    public static final int[] STYLEABLE_T2 = { 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968940, 2130969127, 2130969463, 2130969465, 2130969840, 2130969842, 2130969844 };
    /**
     * STYLEABLE_U2 and STYLEABLE_W2 both have 21 entries and agree on the first 16. From index 16
     * on, STYLEABLE_U2 holds 2130969866 to 2130969870 and STYLEABLE_W2 holds 2130969865 to
     * 2130969869. The same value 2130969866 is therefore at index 16 here and at index 17 there.
     */
    public static final int[] STYLEABLE_U2 = { 16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968940, 2130969127, 2130969463, 2130969465, 2130969842, 2130969844, 2130969866, 2130969867, 2130969868, 2130969869, 2130969870 };
    public static final int[] STYLEABLE_V2 = { 2130968940, 2130968995, 2130969127, 2130969220, 2130969465, 2130969512, 2130969514, 2130969515, 2130969516, 2130969517, 2130969610, 2130969842 };
    public static final int[] STYLEABLE_W2 = { 16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968940, 2130969127, 2130969463, 2130969465, 2130969842, 2130969844, 2130969865, 2130969866, 2130969867, 2130969868, 2130969869 };
    public static final int[] STYLEABLE_X2 = { 2130969127, 2130969465, 2130969466, 2130969467, 2130969486, 2130969488, 2130969489, 2130969846, 2130969847, 2130969848, 2130969859, 2130969860, 2130969861 };
    public static final int[] STYLEABLE_Y2 = { 16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702, 2130968683, 2130968684, 2130968685, 2130968758, 2130968896, 2130968897, 2130969131, 2130969239, 2130969240, 2130969241, 2130969242, 2130969243, 2130969244, 2130969245, 2130969246, 2130969247, 2130969248, 2130969249, 2130969250, 2130969251, 2130969252, 2130969253, 2130969254, 2130969255, 2130969256, 2130969257, 2130969258, 2130969259, 2130969260, 2130969261, 2130969262, 2130969263, 2130969264, 2130969265, 2130969266, 2130969267, 2130969268, 2130969269, 2130969270, 2130969271, 2130969272, 2130969274, 2130969275, 2130969276, 2130969277, 2130969278, 2130969279, 2130969280, 2130969281, 2130969282, 2130969283, 2130969284, 2130969286, 2130969287, 2130969288, 2130969289, 2130969290, 2130969291, 2130969292, 2130969293, 2130969294, 2130969297, 2130969302, 2130969384, 2130969389, 2130969412, 2130969416 };
    public static final int[] STYLEABLE_Z2 = { 16842927, 16842948, 16843046, 16843047, 16843048, 2130968974, 2130968979, 2130969407, 2130969594 };
    public static final int[] STYLEABLE_a3 = { 16842931, 16842996, 16842997, 16843137 };
    public static final int[] STYLEABLE_b3 = { 2130969172, 2130969176, 2130969836 };
    public static final int[] STYLEABLE_c3 = { 16843436, 16843437 };
    public static final int[] STYLEABLE_d3 = { 2130968656, 2130968657, 2130968658, 2130968659, 2130968663 };
    public static final int[] STYLEABLE_e3 = { 2130969333, 2130969334, 2130969335, 2130969336, 2130969337, 2130969338 };
    public static final int[] STYLEABLE_f3 = { 16843296, 16843916, 2130969008, 2130969603, 2130969604, 2130969605, 2130969606 };
    public static final int[] STYLEABLE_n3 = { 16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968663, 2130968664, 2130968924, 2130969016, 2130969154, 2130969156, 2130969157, 2130969158, 2130969160, 2130969161, 2130969558, 2130969578, 2130969586, 2130969647, 2130969648, 2130969813 };
    public static final int[] STYLEABLE_I3 = { 16842766, 2130968763, 2130969575, 2130969609 };
    public static final int[] STYLEABLE_N3 = { 16843277, 2130968663, 2130968958, 2130968959, 2130968960, 2130968961, 2130969478, 2130969543, 2130969881, 2130969882, 2130969883 };
    public static final int[] STYLEABLE_X3 = { 16843191, 16843192, 16843193, 16843194, 2130969192, 2130969204, 2130969205, 2130969212, 2130969213, 2130969218 };
    public static final int[] STYLEABLE_i4 = { 16843237, 2130968741, 2130968765, 2130968767, 2130968768, 2130968769, 2130968770, 2130969558, 2130969578, 2130969586, 2130969638, 2130969647, 2130969648 };
    public static final int[] STYLEABLE_j4 = { 16843015, 2130968726, 2130968728, 2130968730, 2130968731, 2130968736, 2130968757, 2130968772, 2130969033, 2130969040, 2130969853 };
    public static final int[] STYLEABLE_u4 = { 2130969639, 2130969640 };
    public static final int[] STYLEABLE_v4 = { 2130968975, 2130968977, 2130968978, 2130968980, 2130969229 };
    public static final int[] STYLEABLE_w4 = { 2130968736, 2130969853 };
    /**
     * The two values here, 2130969578 and then 2130969586, are also the last two entries of
     * STYLEABLE_H5, STYLEABLE_d5 and STYLEABLE_s6.
     */
    public static final int[] STYLEABLE_z4 = { 2130969578, 2130969586 };
    public static final int[] STYLEABLE_C4 = { 2130969774, 2130969775, 2130969776, 2130969777, 2130969831, 2130969832, 2130969833 };
    public static final int[] STYLEABLE_D4 = { 16843958, 16844159, 2130969307 };
    public static final int[] STYLEABLE_H4 = { 16842804, 16844159, 2130969307 };
    public static final int[] STYLEABLE_L4 = { 2130968663, 2130968807, 2130969221 };
    public static final int[] STYLEABLE_M4 = { 2130969326, 2130969328, 2130969472, 2130969656, 2130969799 };
    public static final int[] STYLEABLE_S4 = { 16842766, 16842960, 16843156, 16843230, 16843231, 16843232 };
    public static final int[] STYLEABLE_T4 = { 16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968591, 2130968611, 2130968613, 2130968626, 2130968900, 2130969160, 2130969161, 2130969484, 2130969592, 2130969821 };
    public static final int[] STYLEABLE_U4 = { 16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969532, 2130969649 };
    public static final int[] STYLEABLE_V4 = { 2130969417, 2130969418, 2130969419, 2130969420, 2130969421, 2130969422 };
    public static final int[] STYLEABLE_W4 = { 2130968628, 2130968631, 2130968995, 2130969462, 2130969464, 2130969512, 2130969536, 2130969537, 2130969538, 2130969842 };
    public static final int[] STYLEABLE_X4 = { 2130969487, 2130969490 };
    public static final int[] STYLEABLE_Y4 = { 2130968634, 2130968937, 2130969231, 2130969423, 2130969463, 2130969597 };
    public static final int[] STYLEABLE_Z4 = { 2130968962, 2130969232 };
    public static final int[] STYLEABLE_a5 = { 2130969700, 2130969701, 2130969702 };
    public static final int[] STYLEABLE_b5 = { 16843093, 16843097, 16843173, 2130969329, 2130969578 };
    public static final int[] STYLEABLE_c5 = { 2130968614, 2130968663, 2130969016, 2130969190, 2130969191, 2130969196, 2130969197, 2130969201, 2130969202, 2130969203, 2130969215, 2130969216, 2130969217, 2130969218, 2130969226, 2130969408 };
    public static final int[] STYLEABLE_d5 = { 2130969134, 2130969199, 2130969410, 2130969496, 2130969501, 2130969503, 2130969578, 2130969586 };
    public static final int[] STYLEABLE_e5 = { 16842931, 16842964, 16842973, 16843039, 2130968704, 2130968977, 2130968978, 2130969006, 2130969016, 2130969134, 2130969191, 2130969193, 2130969195, 2130969196, 2130969197, 2130969198, 2130969203, 2130969204, 2130969205, 2130969206, 2130969207, 2130969208, 2130969209, 2130969210, 2130969214, 2130969216, 2130969218, 2130969219, 2130969408, 2130969578, 2130969586, 2130969650, 2130969651, 2130969652, 2130969653, 2130969822 };
    public static final int[] STYLEABLE_f5 = { 2130968804, 2130969699 };
    public static final int[] STYLEABLE_g5 = { 2130968643, 2130968992, 2130968993, 2130968994, 2130969306, 2130969380, 2130969388, 2130969468, 2130969476, 2130969492, 2130969559, 2130969620, 2130969621, 2130969622, 2130969623, 2130969624, 2130969823, 2130969824, 2130969825 };
    public static final int[] STYLEABLE_h5 = { 16843126, 16843465, 2130969493 };
    public static final int[] STYLEABLE_i5 = { 2130969635 };
    public static final int[] STYLEABLE_j5 = { 16842972, 16843551, 2130969273, 2130969463, 2130969862 };
    /**
     * Its single value, 2130969361, also sits at index 1 of STYLEABLE_I1.
     */
    public static final int[] STYLEABLE_k5 = { 2130969361 };
    public static final int[] STYLEABLE_m5 = { 2130969414, 2130969854 };
    public static final int[] STYLEABLE_n5 = { 2130969495, 2130969502 };
    public static final int[] STYLEABLE_o5 = { 16842948, 16842987, 16842993, 2130969071, 2130969072, 2130969073, 2130969074, 2130969075, 2130969233, 2130969557, 2130969615, 2130969626 };
    public static final int[] STYLEABLE_q5 = { 2130969184 };
    public static final int[] STYLEABLE_r5 = { 2130968693 };
    public static final int[] STYLEABLE_t5 = { 16842804, 16843087, 16843088, 2130968663, 2130968963, 2130968965, 2130969016, 2130969125, 2130969142, 2130969472, 2130969647, 2130969648, 2130969797 };
    public static final int[] STYLEABLE_u5 = { 16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364, 2130968629, 2130968630, 2130968645, 2130968652, 2130968663, 2130968809, 2130968890, 2130968964, 2130969130, 2130969134, 2130969142, 2130969162, 2130969230, 2130969539, 2130969540, 2130969568, 2130969569, 2130969570, 2130969654, 2130969663, 2130969852, 2130969863 };
    public static final int[] STYLEABLE_v5 = { 2130968919, 2130968920, 2130968921, 2130968922, 2130968923, 2130968925, 2130968926, 2130968927, 2130968928, 2130968929 };
    public static final int[] STYLEABLE_G5 = { 2130968907, 2130968908, 2130968909, 2130968910, 2130968911, 2130968912, 2130968913, 2130969578, 2130969586, 2130969647, 2130969648 };
    public static final int[] STYLEABLE_H5 = { 16843039, 16843040, 16843840, 2130968663, 2130968688, 2130968918, 2130969578, 2130969586 };
    public static final int[] STYLEABLE_N5 = { 16842766, 16842788, 16843078, 16843486, 16843487, 2130969132, 2130969133, 2130969224, 2130969225, 2130969415, 2130969771, 2130969772, 2130969773, 2130969778, 2130969779, 2130969780, 2130969784, 2130969785, 2130969786, 2130969787, 2130969788, 2130969792, 2130969793, 2130969794, 2130969827, 2130969828, 2130969829, 2130969834, 2130969835, 2130969836 };
    public static final int[] STYLEABLE_r6 = { 2130969612, 2130969613, 2130969614 };
    public static final int[] STYLEABLE_s6 = { 16843039, 2130968612, 2130968632, 2130968660, 2130968663, 2130968664, 2130969016, 2130969381, 2130969578, 2130969586 };
    public static final int[] STYLEABLE_D6 = { 16842930, 16843126, 16843131, 16843362, 2130969527 };
    public static final int[] STYLEABLE_E6 = { 16842960, 2130968898 };
    /**
     * Equal in content to STYLEABLE_h, so Arrays.equals(STYLEABLE_h, STYLEABLE_F6) is true while
     * STYLEABLE_h == STYLEABLE_F6 is false.
     */
    public static final int[] STYLEABLE_F6 = { 16843036, 16843156, 16843157, 16843158, 16843532, 16843533 };
    public static final int[] STYLEABLE_G6 = { 16843161 };
    public static final int[] STYLEABLE_H6 = { 2130968966 };
    public static final int[] STYLEABLE_I6 = { 16843044, 16843045, 16843074, 2130969598, 2130969619, 2130969665, 2130969666, 2130969668, 2130969781, 2130969782, 2130969783, 2130969826, 2130969838, 2130969839 };
    /**
     * STYLEABLE_J6 holds only 2130969853. That value is also the last entry of STYLEABLE_w4, at
     * index 1, and of STYLEABLE_j4, at index 10.
     */
    public static final int[] STYLEABLE_J6 = { 2130969853 };
    public static final int[] STYLEABLE_K6 = { 16842754, 16842994, 16843087 };
    public static final int[] STYLEABLE_O6 = { 2130969669, 2130969670, 2130969671, 2130969672, 2130969673, 2130969674, 2130969675, 2130969676, 2130969677, 2130969678, 2130969679, 2130969680, 2130969681, 2130969682, 2130969683, 2130969684, 2130969685, 2130969686, 2130969687, 2130969688, 2130969689, 2130969690, 2130969692, 2130969693, 2130969695, 2130969696, 2130969697 };
    public static final int[] STYLEABLE_q7 = { 16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130969113, 2130969122, 2130969703, 2130969758 };
    public static final int[] STYLEABLE_E7 = { 2130969753 };
    public static final int[] STYLEABLE_G7 = { 16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968709, 2130968710, 2130968711, 2130968712, 2130968713, 2130968714, 2130968715, 2130968716, 2130968717, 2130968718, 2130968719, 2130968930, 2130968931, 2130968932, 2130968933, 2130968934, 2130968935, 2130968938, 2130968939, 2130969022, 2130969023, 2130969024, 2130969025, 2130969026, 2130969027, 2130969028, 2130969029, 2130969034, 2130969035, 2130969036, 2130969037, 2130969038, 2130969039, 2130969041, 2130969042, 2130969045, 2130969136, 2130969137, 2130969138, 2130969139, 2130969145, 2130969146, 2130969147, 2130969148, 2130969507, 2130969508, 2130969509, 2130969510, 2130969511, 2130969520, 2130969521, 2130969522, 2130969529, 2130969530, 2130969531, 2130969578, 2130969586, 2130969628, 2130969629, 2130969630, 2130969631, 2130969632, 2130969633, 2130969634, 2130969660, 2130969661, 2130969662 };
    public static final int[] STYLEABLE_b9 = { 16842804, 2130969030, 2130969031 };
    public static final int[] STYLEABLE_f9 = { 16842927, 16843072, 2130968727, 2130968817, 2130968818, 2130968901, 2130968902, 2130968903, 2130968904, 2130968905, 2130968906, 2130969325, 2130969327, 2130969382, 2130969408, 2130969470, 2130969471, 2130969527, 2130969655, 2130969657, 2130969658, 2130969798, 2130969802, 2130969803, 2130969804, 2130969805, 2130969806, 2130969807, 2130969809, 2130969810 };
    public static final int[] STYLEABLE_g9 = { 16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968663, 2130969595 };
    public static final int[] STYLEABLE_q9 = { 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130969840 };
    public static final int[] STYLEABLE_r9 = { 16842960, 2130968651, 2130968894, 2130968895, 2130969011, 2130969232, 2130969460, 2130969512, 2130969627, 2130969841, 2130969843 };
    public static final int[] STYLEABLE_s9 = { 2130968898, 2130969552, 2130969553, 2130969554, 2130969555 };
    public static final int[] STYLEABLE_t9 = { 16842752, 16842970, 2130969497, 2130969500, 2130969769 };
    public static final int[] STYLEABLE_u9 = { 16842964, 2130968663, 2130968664 };
    /**
     * Its one value, 16842948, heads STYLEABLE_q2, STYLEABLE_r2, STYLEABLE_t2, STYLEABLE_Y2 and
     * STYLEABLE_o5, and sits at index 1 of STYLEABLE_Z2.
     */
    public static final int[] STYLEABLE_v9 = { 16842948 };
    /**
     * STYLEABLE_w9 is the last array created during class initialization, just before resourceId
     * is assigned. Its three values rise from left to right.
     */
    public static final int[] STYLEABLE_w9 = { 16842960, 16842994, 16842995 };

    /**
     * Copies R.id.pay_view once. If that field is itself a compile-time constant, resourceId is
     * one too and is inlined into callers like the ATTR_ values. Otherwise it is read during this
     * class's initialization, after all the arrays above, and every caller then sees the value it
     * had at that moment.
     */
    public static final int resourceId = R.id.pay_view;
}
