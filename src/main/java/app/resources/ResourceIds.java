/*
 * Holds fixed integer tables as public static final fields: 265 single ints whose values all lie
 * between 0 and 49, and 87 int arrays of zero to 127 elements. Every value is assigned exactly
 * once, inside the single static initializer, in the same order the fields are declared. The class
 * declares no methods, so all use is by reading these fields. Because the values come from the
 * initializer rather than from constant expressions, callers read them from this class at run time
 * instead of having them folded into their own code.
 */
package app.resources;

/**
 * Being final, the class cannot be subclassed. It declares no constructor, so Java supplies a
 * public no-argument one, but an instance would hold no state, so every field is read through the
 * class name.
 */
public final class ResourceIds {
    /**
     * These scalars are blank finals assigned in the static block, so they are not constant
     * variables: they cannot be used as switch case labels or annotation values, and a caller
     * compiled against them still reads the current value here. Leaving one unassigned, or
     * assigning it twice, is a compile error.
     */
    public static final int resourceA0;
    public static final int resourceA3;
    public static final int resourceA4;
    public static final int resourceA5;
    public static final int resourceB0;
    public static final int resourceB2;
    public static final int resourceB3;
    public static final int resourceB4;
    public static final int resourceB5;
    public static final int resourceC0;
    public static final int resourceC1;
    public static final int resourceC3;
    public static final int resourceC4;
    public static final int resourceC5;
    /**
     * The declarations follow name order, with capitals before lower case and a bare letter such
     * as resourceD before its digit forms. The static block assigns in exactly this order, so each
     * declaration can be matched to its value by position.
     */
    public static final int resourceD;
    public static final int resourceD0;
    public static final int resourceD1;
    public static final int resourceD2;
    public static final int resourceD3;
    public static final int resourceD4;
    public static final int resourceD5;
    public static final int resourceE;
    public static final int resourceE0;
    public static final int resourceE1;
    public static final int resourceE2;
    public static final int resourceE3;
    public static final int resourceE4;
    public static final int resourceE5;
    public static final int resourceF;
    public static final int resourceF0;
    public static final int resourceF1;
    public static final int resourceF4;
    public static final int resourceG;
    public static final int resourceG0;
    public static final int resourceG1;
    public static final int resourceG2;
    public static final int resourceG4;
    public static final int resourceG5;
    public static final int resourceH;
    public static final int resourceH0;
    public static final int resourceH1;
    public static final int resourceH2;
    public static final int resourceH3;
    public static final int resourceH4;
    public static final int resourceH5;
    public static final int resourceI0;
    public static final int resourceI1;
    public static final int resourceI3;
    public static final int resourceI5;
    public static final int resourceJ0;
    public static final int resourceJ1;
    public static final int resourceJ2;
    public static final int resourceJ3;
    public static final int resourceJ4;
    public static final int resourceK0;
    public static final int resourceK1;
    public static final int resourceK2;
    public static final int resourceK3;
    public static final int resourceK4;
    public static final int resourceL;
    public static final int resourceL0;
    public static final int resourceL1;
    public static final int resourceL2;
    public static final int resourceL3;
    public static final int resourceL4;
    public static final int resourceM;
    public static final int resourceM1;
    public static final int resourceM3;
    public static final int resourceM4;
    public static final int resourceN;
    public static final int resourceN0;
    public static final int resourceN1;
    public static final int resourceN4;
    public static final int resourceO;
    public static final int resourceO0;
    public static final int resourceO1;
    public static final int resourceO4;
    public static final int resourceP;
    public static final int resourceP0;
    public static final int resourceP1;
    public static final int resourceP4;
    public static final int resourceQ;
    public static final int resourceQ0;
    public static final int resourceQ1;
    public static final int resourceQ2;
    public static final int resourceQ4;
    public static final int resourceR;
    public static final int resourceR0;
    public static final int resourceR1;
    public static final int resourceR2;
    public static final int resourceR4;
    public static final int resourceS;
    public static final int resourceS0;
    public static final int resourceS1;
    public static final int resourceS2;
    public static final int resourceS3;
    public static final int resourceS4;
    public static final int resourceT;
    public static final int resourceT1;
    public static final int resourceT2;
    public static final int resourceT4;
    public static final int resourceU;
    public static final int resourceU2;
    public static final int resourceU4;
    public static final int resourceV2;
    public static final int resourceV3;
    public static final int resourceV4;
    public static final int resourceW1;
    public static final int resourceW2;
    public static final int resourceW3;
    public static final int resourceW4;
    public static final int resourceX;
    public static final int resourceX1;
    public static final int resourceX2;
    public static final int resourceX3;
    public static final int resourceX4;
    public static final int resourceY1;
    public static final int resourceY2;
    public static final int resourceY3;
    public static final int resourceY4;
    public static final int resourceZ;
    public static final int resourceZ1;
    public static final int resourceZ2;
    public static final int resourceZ3;
    public static final int resourceZ4;
    /**
     * The lower-case names reuse numbers already given to capital names: resourcea0, resourceO0
     * and resourceE all hold 1. A value alone therefore does not identify a field, and code that
     * maps values back to names would find several matches.
     */
    public static final int resourcea0;
    public static final int resourcea2;
    public static final int resourcea3;
    public static final int resourcea4;
    public static final int resourcea5;
    public static final int resourceb0;
    public static final int resourceb2;
    public static final int resourceb3;
    public static final int resourceb4;
    public static final int resourceb5;
    public static final int resourcec0;
    public static final int resourcec1;
    public static final int resourcec2;
    public static final int resourcec3;
    public static final int resourcec4;
    public static final int resourcec5;
    public static final int resourced0;
    public static final int resourced1;
    public static final int resourced2;
    public static final int resourced3;
    public static final int resourced4;
    public static final int resourced5;
    public static final int resourcee0;
    public static final int resourcee3;
    public static final int resourcee4;
    public static final int resourcee5;
    public static final int resourcef0;
    public static final int resourcef2;
    public static final int resourcef3;
    public static final int resourcef4;
    public static final int resourcef5;
    public static final int resourceg0;
    public static final int resourceg1;
    public static final int resourceg2;
    public static final int resourceg3;
    public static final int resourceg4;
    public static final int resourceg5;
    public static final int resourceh0;
    public static final int resourceh2;
    public static final int resourceh3;
    public static final int resourceh4;
    public static final int resourceh5;
    public static final int resourcei0;
    public static final int resourcei1;
    public static final int resourcei2;
    public static final int resourcei3;
    public static final int resourcei4;
    public static final int resourcei5;
    public static final int resourcej0;
    public static final int resourcej1;
    public static final int resourcej2;
    public static final int resourcej3;
    public static final int resourcej4;
    public static final int resourcej5;
    public static final int resourcek0;
    public static final int resourcek2;
    public static final int resourcek3;
    public static final int resourcek4;
    public static final int resourcek5;
    public static final int resourcel;
    public static final int resourcel0;
    public static final int resourcel2;
    public static final int resourcel4;
    public static final int resourcel5;
    public static final int resourcem;
    public static final int resourcem0;
    public static final int resourcem2;
    public static final int resourcem4;
    public static final int resourcem5;
    public static final int resourcen;
    public static final int resourcen0;
    public static final int resourcen1;
    public static final int resourcen2;
    public static final int resourcen4;
    public static final int resourcen5;
    public static final int resourceo;
    public static final int resourceo0;
    public static final int resourceo1;
    public static final int resourceo2;
    public static final int resourceo4;
    public static final int resourceo5;
    public static final int resourcep;
    public static final int resourcep0;
    public static final int resourcep1;
    public static final int resourcep4;
    public static final int resourcep5;
    public static final int resourceq;
    public static final int resourceq0;
    public static final int resourceq2;
    public static final int resourceq3;
    public static final int resourceq4;
    public static final int resourceq5;
    public static final int resourcer;
    public static final int resourcer0;
    public static final int resourcer2;
    public static final int resourcer4;
    public static final int resourcer5;
    public static final int resources;
    public static final int resources0;
    public static final int resources2;
    public static final int resources3;
    public static final int resources4;
    public static final int resources5;
    public static final int resourcet0;
    public static final int resourcet2;
    public static final int resourcet4;
    public static final int resourcet5;
    public static final int resourceu0;
    public static final int resourceu2;
    public static final int resourceu5;
    public static final int resourcev;
    public static final int resourcev0;
    public static final int resourcev2;
    public static final int resourcev3;
    public static final int resourcev4;
    public static final int resourcev5;
    public static final int resourcew;
    public static final int resourcew0;
    public static final int resourcew1;
    public static final int resourcew2;
    public static final int resourcew3;
    public static final int resourcew4;
    public static final int resourcew5;
    public static final int resourcex0;
    public static final int resourcex1;
    public static final int resourcex3;
    public static final int resourcex4;
    public static final int resourcex5;
    public static final int resourcey0;
    public static final int resourcey1;
    public static final int resourcey2;
    public static final int resourcey3;
    public static final int resourcey4;
    public static final int resourcey5;
    public static final int resourcez0;
    public static final int resourcez1;
    public static final int resourcez2;
    public static final int resourcez3;
    public static final int resourcez4;
    public static final int resourcez5;
    /**
     * final fixes only the array reference. Each read returns the same array object, so an element
     * written through any reference is seen by every other reader for the rest of the run, and
     * nothing in this class restores it.
     */
    public static final int[] styleableFormIds;
    public static final int[] styleableGravityIds;
    public static final int[] styleableMarginIds;
    /**
     * This array has length 0. A for-each loop over it runs no iterations, and reading any index,
     * even 0, throws ArrayIndexOutOfBoundsException, so code that indexes it must check the length
     * first.
     */
    public static final int[] emptyIds;
    public static final int[] styleableViewIds;
    public static final int[] styleableIconIds;
    public static final int[] styleableDialogIds;
    public static final int[] styleableTextIds;
    public static final int[] styleableSizeIds;
    public static final int[] styleableBoxIds;
    public static final int[] styleableListIds;
    public static final int[] styleableTabIds;
    public static final int[] styleableSwitchIds;
    public static final int[] styleableProgressIds;
    public static final int[] styleableSeekIds;
    public static final int[] styleableFontIds;
    public static final int[] styleableToolbarIds;
    public static final int[] styleableThemeIds;
    public static final int[] styleableCheckIds;
    public static final int[] styleableSearchIds;
    public static final int[] styleableSpinnerIds;
    public static final int[] styleableMenuIds;
    public static final int[] styleablePopupIds;
    public static final int[] styleableNavIds;
    public static final int[] styleableCoordinatorIds;
    /**
     * Several arrays here hold exactly the same elements as another one, such as idsO3 and
     * styleableTextIds, or idsA2 and idsR3. They are separate objects, so == between them is false
     * while Arrays.equals is true, and writing into one leaves the other unchanged.
     */
    public static final int[] idsM0;
    public static final int[] idsT0;
    public static final int[] idsU0;
    public static final int[] idsV0;
    public static final int[] idsW0;
    public static final int[] idsX0;
    public static final int[] idsY0;
    public static final int[] idsZ0;
    public static final int[] idsa1;
    public static final int[] idsb1;
    public static final int[] idse1;
    public static final int[] idsf1;
    public static final int[] idsh1;
    public static final int[] idsk1;
    public static final int[] idsl1;
    public static final int[] idsm1;
    public static final int[] idsq1;
    public static final int[] idsr1;
    public static final int[] idss1;
    public static final int[] idst1;
    public static final int[] idsu1;
    public static final int[] idsv1;
    public static final int[] idsA1;
    public static final int[] idsB1;
    public static final int[] idsU1;
    public static final int[] idsV1;
    public static final int[] idse2;
    public static final int[] idsp2;
    public static final int[] idsx2;
    public static final int[] idsA2;
    public static final int[] idsC2;
    public static final int[] idsF2;
    public static final int[] idsI2;
    public static final int[] idsM2;
    public static final int[] idsN2;
    public static final int[] idsO2;
    public static final int[] idsP2;
    public static final int[] idsl3;
    public static final int[] idsm3;
    public static final int[] idsn3;
    public static final int[] idso3;
    public static final int[] idsp3;
    public static final int[] idsr3;
    public static final int[] idst3;
    public static final int[] idsu3;
    public static final int[] idsF3;
    public static final int[] idsG3;
    public static final int[] idsN3;
    public static final int[] idsO3;
    public static final int[] idsP3;
    public static final int[] idsQ3;
    public static final int[] idsR3;
    public static final int[] idsT3;
    public static final int[] idsU3;
    public static final int[] idsu4;
    public static final int[] idsI4;
    public static final int[] idsF5;
    public static final int[] idsJ5;
    public static final int[] idsK5;
    public static final int[] idsL5;
    public static final int[] idsM5;
    public static final int[] idsN5;
    static {
        // The JVM runs this block once, on the first active use of the class, such as the first
        // read of any field. Any other thread that touches the class at the same time waits until
        // the block finishes, so it sees every value below already assigned.
        resourceA0 = 27;
        // resourceA3 and resourceA4 hold the same value. B3/B4, C3/C4, D3/D4 and E3/E4 repeat this
        // pattern at 6, 7, 8 and 9. Each field is independent, so changing one value does not
        // change its twin.
        resourceA3 = 5;
        resourceA4 = 5;
        // The digit-5 fields run A5 45 up to E5 49, then restart with G5 0, H5 1 and I5 2. Lower
        // case continues from a5 17 to z5 42. No digit-5 field uses 3 to 16 or 43 to 44.
        resourceA5 = 45;
        resourceB0 = 28;
        resourceB2 = 0;
        resourceB3 = 6;
        resourceB4 = 6;
        resourceB5 = 46;
        resourceC0 = 29;
        resourceC1 = 0;
        resourceC3 = 7;
        resourceC4 = 7;
        resourceC5 = 47;
        // The bare-letter fields count from zero in short runs: D 0, E 1, F 2, G 3, H 4, and later
        // L 0 through U 9. Other runs restart at 0 as well, so a value cannot be derived from a
        // field's letter.
        resourceD = 0;
        resourceD0 = 30;
        resourceD1 = 1;
        resourceD2 = 0;
        resourceD3 = 8;
        resourceD4 = 8;
        resourceD5 = 48;
        resourceE = 1;
        resourceE0 = 31;
        resourceE1 = 2;
        resourceE2 = 1;
        resourceE3 = 9;
        resourceE4 = 9;
        resourceE5 = 49;
        resourceF = 2;
        resourceF0 = 32;
        resourceF1 = 3;
        resourceF4 = 10;
        resourceG = 3;
        resourceG0 = 33;
        resourceG1 = 4;
        resourceG2 = 0;
        // The digit-4 run goes F4 10, G4 12, H4 14 and skips 11 and 13. This shows that
        // neighbouring fields do not always differ by one, so each value must be read from its own
        // assignment.
        resourceG4 = 12;
        resourceG5 = 0;
        resourceH = 4;
        resourceH0 = 34;
        resourceH1 = 5;
        resourceH2 = 1;
        resourceH3 = 0;
        resourceH4 = 14;
        resourceH5 = 1;
        // I0 is 35 and J0 is 37, so the digit-0 run A0 27 to L0 39 has no field holding 36.
        resourceI0 = 35;
        resourceI1 = 6;
        resourceI3 = 1;
        resourceI5 = 2;
        resourceJ0 = 37;
        resourceJ1 = 7;
        resourceJ2 = 0;
        resourceJ3 = 2;
        resourceJ4 = 0;
        resourceK0 = 38;
        resourceK1 = 8;
        resourceK2 = 1;
        resourceK3 = 3;
        resourceK4 = 1;
        resourceL = 0;
        resourceL0 = 39;
        resourceL1 = 9;
        resourceL2 = 2;
        resourceL3 = 4;
        resourceL4 = 2;
        resourceM = 1;
        resourceM1 = 10;
        resourceM3 = 5;
        resourceM4 = 3;
        resourceN = 2;
        // A second digit-0 run starts here at N0 0 and goes up to S0 5. It overlaps the lower-case
        // run, which starts at a0 1, so for example O0 and a0 both hold 1.
        resourceN0 = 0;
        resourceN1 = 11;
        resourceN4 = 4;
        resourceO = 3;
        resourceO0 = 1;
        resourceO1 = 12;
        resourceO4 = 5;
        resourceP = 4;
        resourceP0 = 2;
        resourceP1 = 13;
        resourceP4 = 6;
        resourceQ = 5;
        resourceQ0 = 3;
        resourceQ1 = 14;
        resourceQ2 = 0;
        resourceQ4 = 7;
        resourceR = 6;
        resourceR0 = 4;
        resourceR1 = 15;
        resourceR2 = 1;
        resourceR4 = 8;
        resourceS = 7;
        resourceS0 = 5;
        // S1 jumps to 18 after R1 15, so 16 and 17 appear in no digit-1 field. T1 continues at 19.
        resourceS1 = 18;
        resourceS2 = 2;
        resourceS3 = 0;
        resourceS4 = 9;
        resourceT = 8;
        resourceT1 = 19;
        resourceT2 = 3;
        resourceT4 = 10;
        resourceU = 9;
        resourceU2 = 4;
        resourceU4 = 11;
        resourceV2 = 5;
        // In the digit-3 fields, V3 to Z3 take 0 to 4, A3 to E3 take 5 to 9, and a3 to k3 take 10
        // to 20. In value order the run wraps from the end of the capitals to their start. Z3 4 is
        // followed in value by A3 5, and E3 9 by a3 10.
        resourceV3 = 0;
        resourceV4 = 12;
        resourceW1 = 1;
        resourceW2 = 6;
        resourceW3 = 1;
        resourceW4 = 13;
        resourceX = 3;
        resourceX1 = 2;
        resourceX2 = 7;
        resourceX3 = 2;
        resourceX4 = 14;
        resourceY1 = 3;
        resourceY2 = 8;
        resourceY3 = 3;
        resourceY4 = 15;
        resourceZ = 0;
        resourceZ1 = 4;
        resourceZ2 = 9;
        resourceZ3 = 4;
        resourceZ4 = 16;
        resourcea0 = 1;
        resourcea2 = 5;
        resourcea3 = 10;
        // a4 is 5, which continues the run v4 0 to z4 4 assigned further down. The lower-case run
        // then climbs one step per letter to t4 24, so value order and declaration order differ
        // here.
        resourcea4 = 5;
        resourcea5 = 17;
        resourceb0 = 2;
        resourceb2 = 6;
        resourceb3 = 11;
        resourceb4 = 6;
        resourceb5 = 18;
        resourcec0 = 3;
        resourcec1 = 0;
        resourcec2 = 7;
        resourcec3 = 12;
        resourcec4 = 7;
        resourcec5 = 19;
        resourced0 = 4;
        resourced1 = 1;
        resourced2 = 8;
        resourced3 = 13;
        resourced4 = 8;
        resourced5 = 20;
        resourcee0 = 5;
        resourcee3 = 14;
        resourcee4 = 9;
        resourcee5 = 21;
        resourcef0 = 6;
        resourcef2 = 0;
        resourcef3 = 15;
        resourcef4 = 10;
        resourcef5 = 22;
        resourceg0 = 7;
        resourceg1 = 0;
        resourceg2 = 1;
        resourceg3 = 16;
        resourceg4 = 11;
        resourceg5 = 23;
        resourceh0 = 8;
        resourceh2 = 2;
        resourceh3 = 17;
        resourceh4 = 12;
        resourceh5 = 24;
        resourcei0 = 9;
        resourcei1 = 0;
        resourcei2 = 3;
        resourcei3 = 18;
        resourcei4 = 13;
        resourcei5 = 25;
        resourcej0 = 10;
        resourcej1 = 1;
        resourcej2 = 4;
        resourcej3 = 19;
        resourcej4 = 14;
        resourcej5 = 26;
        resourcek0 = 11;
        resourcek2 = 5;
        resourcek3 = 20;
        resourcek4 = 15;
        resourcek5 = 27;
        resourcel = 0;
        resourcel0 = 12;
        resourcel2 = 6;
        resourcel4 = 16;
        resourcel5 = 28;
        resourcem = 1;
        resourcem0 = 13;
        resourcem2 = 7;
        resourcem4 = 17;
        resourcem5 = 29;
        resourcen = 2;
        resourcen0 = 14;
        resourcen1 = 0;
        resourcen2 = 8;
        resourcen4 = 18;
        resourcen5 = 30;
        resourceo = 3;
        resourceo0 = 15;
        resourceo1 = 1;
        resourceo2 = 9;
        resourceo4 = 19;
        resourceo5 = 31;
        resourcep = 4;
        resourcep0 = 16;
        resourcep1 = 2;
        resourcep4 = 20;
        resourcep5 = 32;
        resourceq = 5;
        resourceq0 = 17;
        resourceq2 = 0;
        resourceq3 = 0;
        resourceq4 = 21;
        resourceq5 = 33;
        resourcer = 6;
        resourcer0 = 18;
        resourcer2 = 1;
        resourcer4 = 22;
        resourcer5 = 34;
        resources = 7;
        resources0 = 19;
        resources2 = 2;
        resources3 = 0;
        resources4 = 23;
        resources5 = 35;
        resourcet0 = 20;
        resourcet2 = 3;
        resourcet4 = 24;
        resourcet5 = 36;
        resourceu0 = 21;
        resourceu2 = 4;
        resourceu5 = 37;
        // v3 and v4 both hold 0, and the pairs w3/w4, x3/x4, y3/y4 and z3/z4 also share values 1
        // to 4. Editing one member of a pair has no effect on the other.
        resourcev = 0;
        resourcev0 = 22;
        resourcev2 = 8;
        resourcev3 = 0;
        resourcev4 = 0;
        resourcev5 = 38;
        resourcew = 1;
        resourcew0 = 23;
        resourcew1 = 0;
        resourcew2 = 9;
        resourcew3 = 1;
        resourcew4 = 1;
        resourcew5 = 39;
        resourcex0 = 24;
        resourcex1 = 1;
        resourcex3 = 2;
        resourcex4 = 2;
        resourcex5 = 40;
        resourcey0 = 25;
        resourcey1 = 2;
        resourcey2 = 0;
        resourcey3 = 3;
        resourcey4 = 3;
        resourcey5 = 41;
        resourcez0 = 26;
        resourcez1 = 3;
        resourcez2 = 1;
        resourcez3 = 4;
        resourcez4 = 4;
        resourcez5 = 42;
        // Every array literal in this block lists its values in strictly ascending order with no
        // repeats. Inserting a value therefore shifts the position of every later element by one,
        // and Arrays.binarySearch gives correct results on any of them. This one holds 29
        // ten-digit values, ten of which also appear in idsJ5.
        styleableFormIds = new int[] {
                              2130968643, 2130968652, 2130968653, 2130968808, 2130968809, 2130968810, 2130968811, 2130968812,
                              2130968813, 2130968850, 2130968872, 2130968873, 2130968907, 2130968992, 2130968998, 2130969005,
                              2130969006, 2130969008, 2130969021, 2130969034, 2130969159, 2130969217, 2130969261, 2130969270,
                              2130969271, 2130969354, 2130969357, 2130969435, 2130969445
                     };
        // This one-element array holds the same value that also starts idsY0 and idst1.
        styleableGravityIds = new int[] {
                                 16842931
                             };
        // The single value here is also the first element of styleableNavIds.
        styleableMarginIds = new int[] {
                                 16843071
                             };
        emptyIds = new int[] {
                              /* empty */
                          };
        // This array has six values. Five of them also appear in styleableFormIds; 2130968755 is
        // the only exception.
        styleableViewIds = new int[] {
                               2130968643, 2130968652, 2130968755, 2130968992, 2130969357, 2130969445
                           };
        styleableIconIds = new int[] {
                               2130968928, 2130969022
                           };
        // This array holds eight values. Its only eight-digit value, 16842994, is also in idsT3
        // and idsN5.
        styleableDialogIds = new int[] {
                                 16842994, 2130968697, 2130968698, 2130969143, 2130969144, 2130969213, 2130969319, 2130969321
                             };
        // Element for element, this array equals idsO3, but the two are separate objects.
        styleableTextIds = new int[] {
                               16843036, 16843156, 16843157, 16843158, 16843532, 16843533
                           };
        // The second value, 16843161, also starts styleableBoxIds and is the only element of
        // idsP3.
        styleableSizeIds = new int[] {
                               16842960, 16843161
                           };
        styleableBoxIds = new int[] {
                              16843161, 16843849, 16843850, 16843851
                          };
        // The eight values consist of three eight-digit ones followed by five ten-digit ones. As
        // in every array here, the smaller eight-digit values always come first.
        styleableListIds = new int[] {
                               16842964, 16843919, 16844096, 2130968907, 2130968929, 2130969131, 2130969132, 2130969348
                           };
        // These are four values from 2130969342 to 2130969346. The sequence skips 2130969344,
        // which idsp2 holds instead.
        styleableTabIds = new int[] {
                              2130969342, 2130969343, 2130969345, 2130969346
                          };
        styleableSwitchIds = new int[] {
                                 2130969128, 2130969129
                             };
        // The progress and seek arrays below each have one eight-digit value followed by three
        // ten-digit ones. The seek array's first value, 16843074, also appears in idsQ3.
        styleableProgressIds = new int[] {
                                 16843033, 2130969332, 2130969433, 2130969434
                             };
        styleableSeekIds = new int[] {
                               16843074, 2130969430, 2130969431, 2130969432
                           };
        // All seven values here are eight-digit. The first one, 16842804, also starts
        // styleableToolbarIds, styleableCoordinatorIds, idsI2 and idsF5.
        styleableFontIds = new int[] {
                               16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667
                           };
        // This array holds 21 values. Its last four, from 2130968975 to 2130969422, match the last
        // four elements of idsu4 in the same order.
        styleableToolbarIds = new int[] {
                                  16842804, 2130968637, 2130968638, 2130968639, 2130968640, 2130968641, 2130968885, 2130968886,
                                  2130968887, 2130968888, 2130968890, 2130968891, 2130968896, 2130968898, 2130968951, 2130968975,
                                  2130968984, 2130969054, 2130969137, 2130969395, 2130969422
                              };
        // This is the largest array, with 127 values: two eight-digit values and then 125
        // ten-digit ones. Its run from 2130968580 skips 2130968593, which appears in idsN2. It has
        // more elements than any other array assigned in this block.
        styleableThemeIds = new int[] {
                                16842839, 16842926, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584, 2130968585,
                                2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968591, 2130968592, 2130968594,
                                2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602,
                                2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609, 2130968610,
                                2130968611, 2130968612, 2130968616, 2130968617, 2130968618, 2130968619, 2130968620, 2130968636,
                                2130968674, 2130968690, 2130968691, 2130968692, 2130968693, 2130968694, 2130968700, 2130968701,
                                2130968716, 2130968724, 2130968777, 2130968778, 2130968779, 2130968780, 2130968781, 2130968782,
                                2130968783, 2130968790, 2130968791, 2130968798, 2130968821, 2130968869, 2130968870, 2130968871,
                                2130968878, 2130968880, 2130968901, 2130968902, 2130968904, 2130968905, 2130968906, 2130969005,
                                2130969020, 2130969139, 2130969140, 2130969141, 2130969142, 2130969145, 2130969146, 2130969147,
                                2130969148, 2130969149, 2130969150, 2130969151, 2130969152, 2130969153, 2130969236, 2130969237,
                                2130969238, 2130969260, 2130969262, 2130969276, 2130969278, 2130969279, 2130969280, 2130969297,
                                2130969300, 2130969301, 2130969302, 2130969329, 2130969330, 2130969362, 2130969406, 2130969408,
                                2130969409, 2130969410, 2130969412, 2130969413, 2130969414, 2130969415, 2130969418, 2130969419,
                                2130969447, 2130969448, 2130969449, 2130969450, 2130969470, 2130969479, 2130969480, 2130969481,
                                2130969482, 2130969483, 2130969484, 2130969485, 2130969486, 2130969487, 2130969488
                         };
        // This array has five values, all ten-digit.
        styleableCheckIds = new int[] {
                                2130968644, 2130968656, 2130968658, 2130969185, 2130969222
                            };
        // The search and spinner arrays both start with 2130968654 and 2130968907, holding 8 and
        // 12 values respectively.
        styleableSearchIds = new int[] {
                                2130968654, 2130968907, 2130968939, 2130968940, 2130968941, 2130968942, 2130968943, 2130968999
                             };
        styleableSpinnerIds = new int[] {
                                2130968654, 2130968907, 2130969026, 2130969029, 2130969031, 2130969032, 2130969035, 2130969047,
                                2130969048, 2130969049, 2130969053, 2130969193
                            };
        // This array has eleven values and ends with the pair 2130969304 and 2130969307, which
        // also appears in several other arrays, including idsC2.
        styleableMenuIds = new int[] {
                               16843840, 2130968654, 2130968665, 2130968666, 2130968667, 2130968668, 2130968670, 2130968671,
                               2130968672, 2130969304, 2130969307
                           };
        // This array holds a single value.
        styleablePopupIds = new int[] {
                                2130968623
                            };
        // This array has thirteen values. The first, 16843071, is styleableMarginIds' only
        // element, and the second, 16843072, also appears in idsJ5.
        styleableNavIds = new int[] {
                               16843071, 16843072, 2130968705, 2130968706, 2130968707, 2130968709, 2130968710, 2130968711,
                               2130968814, 2130968815, 2130968816, 2130968817, 2130968818
                           };
        // This array has 40 values: six eight-digit ones and then 34 ten-digit ones, still in
        // strictly ascending order across that boundary.
        styleableCoordinatorIds = new int[] {
                                      16842804, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968720, 2130968721, 2130968723,
                                      2130968725, 2130968726, 2130968727, 2130968729, 2130968730, 2130968731, 2130968732, 2130968733,
                                      2130968734, 2130968735, 2130968740, 2130968741, 2130968742, 2130968744, 2130968748, 2130968749,
                                      2130968750, 2130968751, 2130968752, 2130968753, 2130968754, 2130968919, 2130968997, 2130969009,
                                      2130969013, 2130969287, 2130969304, 2130969307, 2130969316, 2130969420, 2130969423
                                  };
        // This array has six values. Its last element, 2130969323, is also the second of the two
        // elements in idsU1.
        idsM0 = new int[] {
                            2130968719, 2130968736, 2130968737, 2130968738, 2130969322, 2130969323
                        };
        // This array holds 16 values. Five of them, from 2130968930 to 2130968934, are
        // consecutive.
        idsT0 = new int[] {
                            2130968774, 2130968775, 2130968819, 2130968930, 2130968931, 2130968932, 2130968933, 2130968934,
                            2130968935, 2130968936, 2130969292, 2130969294, 2130969349, 2130969435, 2130969436, 2130969446
                        };
        idsU0 = new int[] {
                            2130969064, 2130969065
                        };
        // The first value, 16843173, also starts idsr1.
        idsV0 = new int[] {
                            16843173, 16843551, 2130968624
                        };
        // This array has four values. 2130968702 is also the first element of idsx2.
        idsW0 = new int[] {
                            16843015, 2130968695, 2130968702, 2130968703
                        };
        idsX0 = new int[] {
                            2130969052, 2130969347
                        };
        // The first of these seven values matches styleableGravityIds' single element.
        idsY0 = new int[] {
                            16842931, 2130969061, 2130969062, 2130969063, 2130969108, 2130969120, 2130969121
                        };
        idsZ0 = new int[] {
                            2130968633, 2130968634, 2130968659, 2130968776, 2130968889, 2130968988, 2130969328, 2130969426
                        };
        idsa1 = new int[] {
                            2130968907, 2130968937, 2130968997, 2130969316, 2130969320
                        };
        idsb1 = new int[] {
                            2130968663, 2130968664
                        };
        // This array has 16 values, including 2130969287, 2130969304 and 2130969307, which
        // styleableCoordinatorIds, idsB1 and idsp2 also contain.
        idse1 = new int[] {
                            2130968654, 2130968655, 2130968673, 2130968907, 2130968919, 2130968944, 2130968945, 2130968997,
                            2130969007, 2130969188, 2130969264, 2130969287, 2130969304, 2130969307, 2130969316, 2130969467
                        };
        // This one-element array equals the first element of idsb1, but it is a separate array
        // object.
        idsf1 = new int[] {
                            2130968663
                        };
        idsh1 = new int[] {
                            2130969043, 2130969138
                        };
        // These are seven consecutive values from 2130968976 to 2130968982. idsv1 and idsA1 below
        // are likewise runs without gaps.
        idsk1 = new int[] {
                            2130968976, 2130968977, 2130968978, 2130968979, 2130968980, 2130968981, 2130968982
                        };
        // This array holds ten values: five eight-digit ones followed by five ten-digit ones.
        idsl1 = new int[] {
                            16844082, 16844083, 16844095, 16844143, 16844144, 2130968974, 2130968983, 2130968984, 2130968985,
                            2130969465
                        };
        idsm1 = new int[] {
                            16843017, 16843264, 2130968986
                        };
        // All twelve values are eight-digit, running from 16843165 to 16844051.
        idsq1 = new int[] {
                            16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048,
                            16844049, 16844050, 16844051
                        };
        idsr1 = new int[] {
                            16843173, 16844052
                        };
        // This array has nine values. Its second, 16842948, also appears in idso3 and is idsM5's
        // only element.
        idss1 = new int[] {
                            16842927, 16842948, 16843046, 16843047, 16843048, 2130968873, 2130968879, 2130969192, 2130969314
                        };
        // This array holds four values, all eight-digit.
        idst1 = new int[] {
                            16842931, 16842996, 16842997, 16843137
                        };
        idsu1 = new int[] {
                            16843436, 16843437
                        };
        idsv1 = new int[] {
                            2130968647, 2130968648, 2130968649, 2130968650
                        };
        idsA1 = new int[] {
                            2130969161, 2130969162, 2130969163, 2130969164, 2130969165
                        };
        // This array has 20 values. Its first four, 16843191 to 16843194, are also the first four
        // elements of idse2.
        idsB1 = new int[] {
                            16843191, 16843192, 16843193, 16843194, 16843237, 2130968654, 2130968655, 2130968828, 2130968907,
                            2130969008, 2130969010, 2130969011, 2130969012, 2130969014, 2130969015, 2130969287, 2130969304,
                            2130969307, 2130969350, 2130969351
                        };
        idsU1 = new int[] {
                            2130968718, 2130969323
                        };
        // This array has nine values. Its last element, 2130969491, is the largest value in the
        // class, and it still fits in an int: Integer.MAX_VALUE 2147483647 minus 2130969491 leaves
        // 16514156.
        idsV1 = new int[] {
                            16843277, 2130968857, 2130968858, 2130968859, 2130968860, 2130969277, 2130969489, 2130969490,
                            2130969491
                        };
        idse2 = new int[] {
                            16843191, 16843192, 16843193, 16843194, 2130969027, 2130969036, 2130969037, 2130969044,
                            2130969045, 2130969049
                        };
        // This array holds ten values. It contains 2130969344, the value that styleableTabIds
        // skips.
        idsp2 = new int[] {
                            16843237, 2130968708, 2130968720, 2130968722, 2130969287, 2130969304, 2130969307, 2130969344,
                            2130969350, 2130969351
                        };
        idsx2 = new int[] {
                            2130968702, 2130969468
                        };
        // The single element here equals idsR3's only element and the last element of idsx2.
        idsA2 = new int[] {
                            2130969468
                        };
        // This array holds exactly the pair 2130969304 and 2130969307. The same pair appears
        // inside styleableMenuIds, styleableCoordinatorIds, idse1, idsB1, idsp2 and idsI4.
        idsC2 = new int[] {
                            2130969304, 2130969307
                        };
        idsF2 = new int[] {
                            16844159, 2130969137
                        };
        // This array is idsF2's two values with 16842804 placed in front. That keeps the array
        // ascending and moves each of the other two values up by one position.
        idsI2 = new int[] {
                            16842804, 16844159, 2130969137
                        };
        // All six values here are eight-digit. idsN2 below contains five of them, every one except
        // 16843232.
        idsM2 = new int[] {
                            16842766, 16842960, 16843156, 16843230, 16843231, 16843232
                        };
        // This array has 23 values: thirteen eight-digit ones and then ten ten-digit ones. It
        // holds 2130968593, which styleableThemeIds skips.
        idsN2 = new int[] {
                            16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234,
                            16843235, 16843236, 16843237, 16843375, 2130968593, 2130968613, 2130968615, 2130968625, 2130968807,
                            2130969014, 2130969015, 2130969223, 2130969310, 2130969451
                        };
        // This array has nine values. Six of them, 16843052 to 16843057, are consecutive.
        idsO2 = new int[] {
                            16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969263, 2130969352
                        };
        // This array has 21 values. It shares 2130968907, 2130969026, 2130969031, 2130969032,
        // 2130969049 and 2130969193 with styleableSpinnerIds.
        idsP2 = new int[] {
                            16842964, 16842973, 16843039, 2130968907, 2130968991, 2130969026, 2130969028, 2130969030,
                            2130969031, 2130969032, 2130969033, 2130969036, 2130969037, 2130969038, 2130969039, 2130969040,
                            2130969041, 2130969042, 2130969046, 2130969049, 2130969193
                        };
        idsl3 = new int[] {
                            16843126, 16843465, 2130969230
                        };
        idsm3 = new int[] {
                            2130969341
                        };
        idsn3 = new int[] {
                            2130969232, 2130969235
                        };
        // This array holds twelve values: three eight-digit ones and nine ten-digit ones.
        idso3 = new int[] {
                            16842948, 16842987, 16842993, 2130968946, 2130968947, 2130968948, 2130968949, 2130968950,
                            2130969059, 2130969286, 2130969327, 2130969333
                        };
        idsp3 = new int[] {
                            2130969023
                        };
        idsr3 = new int[] {
                            2130968669
                        };
        // This array has seventeen values. 16843039 also appears in styleableCoordinatorIds, idsP2
        // and idsG3.
        idst3 = new int[] {
                            16842970, 16843039, 16843296, 16843364, 2130968748, 2130968799, 2130968863, 2130968989,
                            2130969016, 2130969056, 2130969273, 2130969274, 2130969295, 2130969296, 2130969353, 2130969358,
                            2130969472
                        };
        // This array has ten values from 2130968823 to 2130968833. It skips 2130968828, which
        // idsB1 holds.
        idsu3 = new int[] {
                            2130968823, 2130968824, 2130968825, 2130968826, 2130968827, 2130968829, 2130968830, 2130968831,
                            2130968832, 2130968833
                        };
        idsF3 = new int[] {
                            2130969325, 2130969326
                        };
        idsG3 = new int[] {
                            16843039, 2130968614, 2130968628, 2130968651, 2130968907, 2130969183
                        };
        idsN3 = new int[] {
                            16842930, 16843126, 16843131, 16843362, 2130969261
                        };
        // These values match styleableTextIds exactly.
        idsO3 = new int[] {
                            16843036, 16843156, 16843157, 16843158, 16843532, 16843533
                        };
        // This one-element array holds the same value that is second in styleableSizeIds and first
        // in styleableBoxIds.
        idsP3 = new int[] {
                            16843161
                        };
        // This array holds fourteen values. 16843074 is shared with styleableSeekIds.
        idsQ3 = new int[] {
                            16843044, 16843045, 16843074, 2130969318, 2130969331, 2130969360, 2130969361, 2130969363,
                            2130969427, 2130969428, 2130969429, 2130969455, 2130969456, 2130969457
                        };
        idsR3 = new int[] {
                            2130969468
                        };
        idsT3 = new int[] {
                            16842754, 16842994, 16843087
                        };
        // There are 25 values here, consecutive from 2130969364 to 2130969389 except for a gap at
        // 2130969386.
        idsU3 = new int[] {
                            2130969364, 2130969365, 2130969366, 2130969367, 2130969368, 2130969369, 2130969370, 2130969371,
                            2130969372, 2130969373, 2130969374, 2130969375, 2130969376, 2130969377, 2130969378, 2130969379,
                            2130969380, 2130969381, 2130969382, 2130969383, 2130969384, 2130969385, 2130969387, 2130969388,
                            2130969389
                        };
        // This array has sixteen values: twelve eight-digit ones and then four ten-digit ones.
        idsu4 = new int[] {
                            16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107,
                            16843108, 16843692, 16844165, 2130968975, 2130968984, 2130969395, 2130969422
                        };
        // This array holds 50 values, the second largest array after styleableThemeIds. It
        // includes the pair 2130969304 and 2130969307.
        idsI4 = new int[] {
                            16842906, 16843088, 2130968679, 2130968680, 2130968681, 2130968682, 2130968683, 2130968684,
                            2130968685, 2130968686, 2130968687, 2130968688, 2130968834, 2130968835, 2130968836, 2130968837,
                            2130968838, 2130968839, 2130968911, 2130968912, 2130968913, 2130968914, 2130968915, 2130968916,
                            2130968921, 2130968922, 2130968923, 2130968924, 2130968925, 2130968926, 2130968993, 2130968994,
                            2130968995, 2130968996, 2130969001, 2130969002, 2130969003, 2130969004, 2130969241, 2130969242,
                            2130969243, 2130969244, 2130969245, 2130969304, 2130969307, 2130969336, 2130969337, 2130969338,
                            2130969339, 2130969340
                        };
        idsF5 = new int[] {
                            16842804, 2130968917, 2130968918
                        };
        // This array has 30 values. Ten of them are also found in styleableFormIds, and 16843072
        // also appears in styleableNavIds.
        idsJ5 = new int[] {
                            16842927, 16843072, 2130968696, 2130968772, 2130968773, 2130968808, 2130968809, 2130968810,
                            2130968811, 2130968812, 2130968813, 2130969159, 2130969160, 2130969184, 2130969193, 2130969215,
                            2130969216, 2130969261, 2130969354, 2130969355, 2130969356, 2130969435, 2130969437, 2130969438,
                            2130969439, 2130969440, 2130969441, 2130969442, 2130969443, 2130969444
                        };
        // This array holds five values: two eight-digit ones and three ten-digit ones.
        idsK5 = new int[] {
                            16842752, 16842970, 2130969233, 2130969234, 2130969424
                        };
        // The ten-digit pair here, 2130968654 and 2130968655, also appears in idse1 and idsB1.
        idsL5 = new int[] {
                            16842964, 2130968654, 2130968655
                        };
        // This array has one value, which also appears in idss1 and idso3.
        idsM5 = new int[] {
                            16842948
                        };
        // This array has three values. 16842960 is also in styleableSizeIds, idsM2 and idsN2, and
        // 16842994 is in styleableDialogIds and idsT3.
        idsN5 = new int[] {
                            16842960, 16842994, 16842995
                        };
    }
}
