package app.crypto.oids;

import X6.o_2;

/**
 * Object identifier constants.
 */
public interface AlgorithmOids {
    /**
     * Each constant's name spells its dotted identifier. Interface fields are implicitly public,
     * static and final, so all users share these instances.
     */
    o_2 OID_1_3_14_3_2_2 = new o_2("1.3.14.3.2.2");
    o_2 OID_1_3_14_3_2_3 = new o_2("1.3.14.3.2.3");
    o_2 OID_1_3_14_3_2_4 = new o_2("1.3.14.3.2.4");
    o_2 OID_1_3_14_3_2_6 = new o_2("1.3.14.3.2.6");
    o_2 OID_1_3_14_3_2_7 = new o_2("1.3.14.3.2.7");
    o_2 OID_1_3_14_3_2_8 = new o_2("1.3.14.3.2.8");
    o_2 OID_1_3_14_3_2_9 = new o_2("1.3.14.3.2.9");
    o_2 OID_1_3_14_3_2_17 = new o_2("1.3.14.3.2.17");
    o_2 OID_1_3_14_3_2_26 = new o_2("1.3.14.3.2.26");
    o_2 OID_1_3_14_3_2_27 = new o_2("1.3.14.3.2.27");
    o_2 OID_1_3_14_3_2_29 = new o_2("1.3.14.3.2.29");
    o_2 OID_1_3_14_7_2_1_1 = new o_2("1.3.14.7.2.1.1");
}
