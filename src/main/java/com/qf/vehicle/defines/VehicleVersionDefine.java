/*
 * Holds only string constants, grouped into nested interfaces inside one holder class, so callers
 * read a value as VehicleVersionDefine.<group>.<field> and never create an object. Every field is
 * declared in an interface, so Java makes it implicitly public, static and final. Each one is a
 * compile-time constant whose text is copied into any class that uses it, so changing a value
 * means recompiling those callers too. Most values repeat the field name exactly, and several that
 * do not are pointed out below. Nothing here is mutable and no call order applies.
 */
package com.qf.vehicle.defines;

/**
 * 车型版本定义
 *
 */
public class VehicleVersionDefine {

    /**
     * Two constants, each value equal to its field name. String.equals and a String switch both
     * compare the full text with case kept, so incoming text must have exactly these lowercase
     * letters and underscores to match either field.
     */
    public interface Tesla {
        String model3_19_all = "model3_19_all";
        String modely_21_all = "modely_21_all";
    }


    /**
     * A single constant. A nested interface field needs its interface as qualifier, unless it is
     * imported statically.
     */
    public interface LeapMotor {
        String c11_21_all = "c11_21_all";
    }

    /**
     * ferrari488_15_all and ferrari458_11_all join the leading token to the number with no
     * underscore, while california_09_all has no such lead-in. The values share no common prefix,
     * so a value's group cannot be found from its start.
     */
    public interface Ferrari {
        String california_09_all = "california_09_all";
        String ferrari488_15_all = "ferrari488_15_all";
        String ferrari458_11_all = "ferrari458_11_all";
    }

    /**
     * Splitting hummer_09_h2 on underscores gives three parts: hummer, 09 and h2. The last token
     * is h2, not all or a single letter.
     */
    public interface Hummer {
        String hummer_09_h2 = "hummer_09_h2";
    }

    /**
     * h3_17_all differs from h3_05_all, declared in the group further down, only in its numeric
     * segment, so the two never compare equal despite the shared h3 stem.
     */
    public interface China {
        String v3_15_all = "v3_15_all";
        String h3_17_all = "h3_17_all";
        String v6_18_all = "v6_18_all";
    }


    /**
     * One constant, with the usual stem, two-digit segment and all ending.
     */
    public interface Letin {
        String mango_21_all = "mango_21_all";
    }


    /**
     * jetour_x70m_20 is the only value here that stops at its numeric segment, with no trailing
     * token. jetour_x70_18_all and jetour_x70_22_all differ only in that segment, so a lookup has
     * to compare the whole value, not just the model part.
     */
    public interface Jetour {
        String jetour_x90_19_all = "jetour_x90_19_all";
        String jetour_x70m_20 = "jetour_x70m_20";
        String jetour_x70_18_all = "jetour_x70_18_all";
        String jetour_x70_22_all = "jetour_x70_22_all";

    }

    /**
     * 24 constants. The first twenty start with uppercase stems and the last four with lowercase
     * ones. Because equals and a String switch are case-sensitive, a text such as gs3_17_all
     * matches neither GS3_17_all nor gs3_21_all.
     */
    public interface Trumpche {

        /**
         * GS4_15_h, GS4_15_l and GS4_15 form a trio in which the bare GS4_15 is the shared stem. A
         * startsWith test against GS4_15 is true for all three, while equals picks exactly one.
         */
        String GS4_15_h = "GS4_15_h";

        String GS4_15_l = "GS4_15_l";

        String GS4_15 = "GS4_15";

        String GS5_12_all = "GS5_12_all";

        String GS5_15_all = "GS5_15_all";

        String GA3_13_all = "GA3_13_all";

        String GA3S_14_all = "GA3S_14_all";

        String GS8_17_all = "GS8_17_all";

        /**
         * The bare GA6 has no numeric segment, so a prefix test against it is true not only for
         * GA6_15_h and GA6_15_l but also for GA6_19_all. Only exact equality keeps GA6 apart from
         * the dated values.
         */
        String GA6_15_h = "GA6_15_h";

        String GA6_15_l = "GA6_15_l";

        String GA6 = "GA6";

        String GM6_19_all = "GM6_19_all";

        String GM8_20_all = "GM8_20_all";

        String GS3_17_all = "GS3_17_all";

        String GS5_20_all = "GS5_20_all";

        String GA6_19_all = "GA6_19_all";

        String GS4_18_all = "GS4_18_all";

        /**
         * GS4_phev_17_all adds a token between stem and number. Splitting it on underscores gives
         * four parts, GS4, phev, 17 and all, instead of the three that GS4_18_all gives.
         */
        String GS4_phev_17_all = "GS4_phev_17_all";

        String GE3_18_all = "GE3_18_all";

        String GA4_18__all = "GA4_18__all";


        /**
         * From here the stems are lowercase: gs3_21_all sits beside GS3_17_all, and gs4_20_all and
         * gs4_22_all beside GS4_18_all. Exact comparison keeps the two spellings apart, and only a
         * case-insensitive comparison would group them.
         */
        String gs3_21_all = "gs3_21_all";

        String gs4_20_all = "gs4_20_all";

        String gs4_22_all = "gs4_22_all";

        String gs8_20_all = "gs8_20_all";

    }


    /**
     * One constant whose value starts with a group token before the g9 stem.
     */
    public interface ZxAuto {

        String zxauto_g9_21_all = "zxauto_g9_21_all";
    }


    /**
     * 53 constants. Several stems appear both bare and with variant tokens: cs55_18,
     * oushang_cos_18, yidongDt_18 and oushang_x70a_18 each have an h and an l sibling, and
     * oushang_cx70_17 has l, m and h siblings.
     */
    public interface ChangAn {
        /**
         * benben_ev_17 is a prefix of benben_ev_17_210 and benben_ev_17_180, whose tails are
         * numbers rather than letters. "benben_ev_17_210".startsWith(benben_ev_17) is true, so
         * only equals tells the bare value from these two.
         */
        String benben_ev_17 = "benben_ev_17";
        String benben_estar_22_all = "benben_estar_22_all";
        String benben_ev_17_210 = "benben_ev_17_210";
        String benben_ev_17_180 = "benben_ev_17_180";
        String alsvin_18_h = "alsvin_18_h";
        String alsvin_18_l = "alsvin_18_l";
        String cs35plus_19_all = "cs35plus_19_all";
        String cs75_14_h = "cs75_14_h";
        String cs75_14_l = "cs75_14_l";
        String cs75_14_m = "cs75_14_m";
        /**
         * cs75_17_camera and cs75_17_360 use a word and a number as their last token, where most
         * values use all or a single letter.
         */
        String cs75_17_camera = "cs75_17_camera";
        String cs75_17_360 = "cs75_17_360";
        String cs55_18_h = "cs55_18_h";
        String cs55_18_l = "cs55_18_l";
        String cs75 = "cs75";
        String cs55_18 = "cs55_18";
        String cs75_18_all = "cs75_18_all";
        String cs95_17_all = "cs95_17_all";
        String raeton_cc_21_all = "raeton_cc_21_all";
        String cos_pro_21_all = "cos_pro_21_all";
        String cs55_17_all = "cs55_17_all";
        String alsvin_v7_15_h = "alsvin_v7_15_h";
        String alsvin_v7_15_l = "alsvin_v7_15_l";
        String cs35_12_all = "cs35_12_all";
        String oushang_a800_17_all = "oushang_a800_17_all";
        String oushang_cos_18 = "oushang_cos_18";
        String oushang_cos_18_h = "oushang_cos_18_h";
        String oushang_cos_18_l = "oushang_cos_18_l";
        String oushang_cosmos_19_all = "oushang_cosmos_19_all";
        String cs15_16_all = "cs15_16_all";
        String oushang_cx70_16_all = "oushang_cx70_16_all";
        String oushang_cx70_17_l = "oushang_cx70_17_l";
        String oushang_cx70_17_m = "oushang_cx70_17_m";
        String oushang_cx70_17_h = "oushang_cx70_17_h";
        String oushang_cx70_16 = "oushang_cx70_16";
        String oushang_cx70_17 = "oushang_cx70_17";
        /**
         * oushang_X7_20_middle and oushang_X7_20_high use an uppercase X, while the other
         * oushang_x values use lowercase. Their tails are spelled middle and high, so
         * oushang_X7_20_h would match neither.
         */
        String oushang_X7_20_middle = "oushang_X7_20_middle";
        String oushang_X7_20_high = "oushang_X7_20_high";
        String oushang_a800_19_l = "oushang_a800_19_l";
        String cs15_e_pro_21_all = "cs15_e_pro_21_all";
        String lumin_22_all = "lumin_22_all";
        String yidong_12_all = "yidong_12_all";
        String oushang_a600_16_all = "oushang_a600_16_all";
        String yidong_19_all = "yidong_19_all";
        /**
         * yidongDt_18 and its h and l siblings carry an uppercase D inside the stem. A
         * case-sensitive match rejects yidongdt_18.
         */
        String yidongDt_18 = "yidongDt_18";
        String yidongDt_18_h = "yidongDt_18_h";
        String yidongDt_18_l = "yidongDt_18_l";
        String oushang_x70a_18 = "oushang_x70a_18";
        String oushang_x70a_18_h = "oushang_x70a_18_h";
        String oushang_x70a_18_l = "oushang_x70a_18_l";

        String oushang_changxing_20_all = "oushang_changxing_20_all";
        String lingxuan_17_all = "lingxuan_17_all";
        /**
         * oushang_x70_20_all is a prefix-sharing neighbour of the oushang_x70a_18 values:
         * "oushang_x70a_18".startsWith("oushang_x70") is true, so only whole-value comparison
         * separates the two families.
         */
        String oushang_x70_20_all = "oushang_x70_20_all";
    }

    /**
     * hongqi_h5_19_all carries a leading group token, but h5_20_high, h5_20_middle and h5_20_low
     * do not. The same h5 stem therefore appears in two formats within one group, and the variants
     * are spelled out as words rather than letters.
     */
    public interface HongQi {
        String hongqi_h5_19_all = "hongqi_h5_19_all";
        String h5_20_high = "h5_20_high";
        String h5_20_middle = "h5_20_middle";
        String h5_20_low = "h5_20_low";
        String h7_13_all = "h7_13_all";
    }

    /**
     * Two constants, each with its own stem, a two-digit segment and the all ending.
     */
    public interface YiQi {
        String chunpie_cx65_18_all = "chunpie_cx65_18_all";
        String senia_r9_18_all = "senia_r9_18_all";
    }

    /**
     * Eleven constants with mixed case. B70, B50 and X40 are uppercase, x80 is lowercase, and
     * b90_12_all has no besturn_ lead-in at all, so besturn_X80_13_all would match nothing here.
     */
    public interface Besturn {
        String besturn_B70_06_all = "besturn_B70_06_all";
        String besturn_B70_12_all = "besturn_B70_12_all";
        String besturn_B70_14_all = "besturn_B70_14_all";
        String besturn_B50_09_all = "besturn_B50_09_all";
        String besturn_B50_13_all = "besturn_B50_13_all";
        String besturn_B50_16_all = "besturn_B50_16_all";
        String besturn_B50_18_all = "besturn_B50_18_all";
        String b90_12_all = "b90_12_all";
        String besturn_x80_13_all = "besturn_x80_13_all";
        String besturn_x80_17_all = "besturn_x80_17_all";
        String besturn_X40_17_all = "besturn_X40_17_all";
    }

    /**
     * Splitting husong_7_15_all on underscores gives four parts, husong, 7, 15 and all, because
     * the stem holds its own numeric token.
     */
    public interface HuaSong {
        String husong_7_15_all = "husong_7_15_all";
    }

    /**
     * One constant, u70_20_all.
     */
    public interface WeiChai {
        String u70_20_all = "u70_20_all";
    }

    /**
     * Six constants. The g01 stem appears with three numeric segments, and g01_21_overseas_low
     * ends in two tokens, overseas and low. swm_x7_16_all alone carries a lead-in token.
     */
    public interface Swm {
        String g01_18_all = "g01_18_all";
        String g01_19_all = "g01_19_all";
        String g01_21_overseas_low = "g01_21_overseas_low";
        String g01_22_overseas = "g01_22_overseas";
        String g05_pro_22_overseas = "g05_pro_22_overseas";
        String swm_x7_16_all = "swm_x7_16_all";

    }

    /**
     * Four constants, all in the stem, two-digit segment, all form.
     */
    public interface Tata {
        String altroz_19_all = "altroz_19_all";
        String hexa_17_all = "hexa_17_all";
        String nexon_18_all = "nexon_18_all";
        String tiago_17_all = "tiago_17_all";

    }

    /**
     * t60_17_oversea ends in oversea, not in the overseas token used by values such as
     * g01_22_overseas. So endsWith("_overseas") is false for it, while t60_17_all is a separate
     * value with the same stem and number.
     */
    public interface Maxus {
        String v90_19_all = "v90_19_all";
        String t60_17_oversea = "t60_17_oversea";
        String t60_17_all = "t60_17_all";
        String g10_17_all = "g10_17_all";
        String v80_17_all = "v80_17_all";
    }

    /**
     * 26 constants. Region tokens follow the numeric segment here, and for the pajero_06 values
     * the h or l letter comes after the region token, as in pajero_06_philippines_h.
     */
    public interface Mitsubishi {
        String pajero_18_h = "pajero_18_h";
        String pajero_18_l = "pajero_18_l";
        String pajero_sport_17_all = "pajero_sport_17_all";
        String yige_18_all = "yige_18_all";
        String asx_14_all = "asx_14_all";
        String lancer_14_all = "lancer_14_all";
        String rvr_14_all = "rvr_14_all";
        String outlander_16_all = "outlander_16_all";
        String outlander_20_all = "outlander_20_all";
        String eclipse_14_all = "eclipse_14_all";
        String outlander_12_l = "outlander_12_l";
        String outlander_12_h = "outlander_12_h";
        /**
         * The bare pajero_06_philippines is a prefix of pajero_06_philippines_h and
         * pajero_06_philippines_l, so equals, not startsWith, is needed to single out the bare
         * value. The three pajero_06_thailland values repeat the same arrangement.
         */
        String pajero_06_philippines_h = "pajero_06_philippines_h";
        String pajero_06_philippines_l = "pajero_06_philippines_l";
        String pajero_06_philippines = "pajero_06_philippines";
        String mengtero_16_all = "mengtero_16_all";
        String pajero_06_thailland_l = "pajero_06_thailland_l";
        String pajero_06_thailland_h = "pajero_06_thailland_h";
        String pajero_06_thailland = "pajero_06_thailland";

        /**
         * Region tokens such as middle_east and south_east_asian contain underscores themselves.
         * Splitting pajero_11_middle_east gives four parts, and triton_23_high_south_east_asian
         * gives six: triton, 23, high, south, east, asian.
         */
        String pajero_11_middle_east = "pajero_11_middle_east";

        String outlander_22_middle_east = "outlander_22_middle_east";

        String xpander_23_all = "xpander_23_all";
        String triton_23_south_east_asian = "triton_23_south_east_asian";
        String pajero_17_south_east_asian = "pajero_17_south_east_asian";
        String triton_23_high_south_east_asian = "triton_23_high_south_east_asian";
        String pajero_23_south_east_asian = "pajero_23_south_east_asian";
    }

    /**
     * 18 constants. Most start with refine_, jac_t8_20_all and jiayue_x7_20_all use other
     * lead-ins, and iev6e_17_all and iev7s_17_all have none. The refine_s2 prefix alone covers
     * five values.
     */
    public interface Jac {
        String jac_t8_20_all = "jac_t8_20_all";

        String jiayue_x7_20_all = "jiayue_x7_20_all";
        String refine_s5_17_all = "refine_s5_17_all";
        String refine_s2_18_h = "refine_s2_18_h";
        String refine_s2_18_l = "refine_s2_18_l";

        String refine_r3_18_all = "refine_r3_18_all";
        String refine_s7_17_all = "refine_s7_17_all";

        String refine_s3_14_all = "refine_s3_14_all";
        String refine_s3_18_all = "refine_s3_18_all";
        /**
         * refine_s2_mini_17_all inserts mini between stem and number, so
         * "refine_s2_mini_17_all".startsWith("refine_s2_") is true even though its model token
         * differs from the other refine_s2 values.
         */
        String refine_s2_mini_17_all = "refine_s2_mini_17_all";

        String refine_s1_17_overseas = "refine_s1_17_overseas";
        String refine_s2_15_all = "refine_s2_15_all";
        String refine_s2_19_overseas = "refine_s2_19_overseas";
        String refine_m5_17_all = "refine_m5_17_all";
        String refine_s4_19_all = "refine_s4_19_all";

        String refine_m3_15_all = "refine_m3_15_all";

        String iev6e_17_all = "iev6e_17_all";
        String iev7s_17_all = "iev7s_17_all";
    }

    /**
     * Four constants. chrysler_300c_12 has no trailing token and is not a prefix of
     * chrysler_300c_05_all, because their numeric segments differ.
     */
    public interface Chrysler {

        String chrysler_300c_05_all = "chrysler_300c_05_all";

        String grand_voager_03_all = "grand_voager_03_all";

        String sebring_07_all = "sebring_07_all";

        String chrysler_300c_12 = "chrysler_300c_12";
    }

    /**
     * journey_13_all and journey_13_keep_cd share stem and number. keep_cd is a two-token tail, so
     * split gives four parts for it and three for the other.
     */
    public interface Dodge {
        String journey_13_all = "journey_13_all";

        String journey_13_keep_cd = "journey_13_keep_cd";
    }

    /**
     * 40 constants. Many stems come as a bare value plus _h and _l siblings, and sometimes _m too:
     * compass_17, freelight_16, freelight_19, renegade_16, renegade_18, commander_18,
     * challenger_19 and wrangler_18.
     */
    public interface Jeep {

        String cherokee_05_all = "cherokee_05_all";
        String cherokee_14_all = "cherokee_14_all";
        /**
         * cherokee_16_all and cherokee_17_all hold values that differ from their field names,
         * starting with carversion_jeep_cherokee_2010_. A text equal to cherokee_16_all matches no
         * constant here, so callers must compare against the field, not against a string spelled
         * like the field name.
         */
        String cherokee_16_all = "carversion_jeep_cherokee_2010_16_all";
        String cherokee_17_all = "carversion_jeep_cherokee_2010_17_all";

        String compass_13_h = "compass_13_h";
        String compass_13_l = "compass_13_l";
        /**
         * The bare compass has no numeric segment and is a prefix of the six other compass values:
         * compass_13_h, compass_13_l, compass_17_h, compass_17_l, compass_17_m and compass_17.
         */
        String compass = "compass";
        String compass_17_h = "compass_17_h";
        String compass_17_l = "compass_17_l";
        String compass_17_m = "compass_17_m";
        String compass_17 = "compass_17";

        String patroit_11_all = "patroit_11_all";

        String freelight_16_l = "freelight_16_l";
        String freelight_16_h = "freelight_16_h";
        String freelight_16 = "freelight_16";
        String freelight_16_m = "freelight_16_m";

        String freelight_19_h = "freelight_19_h";
        String freelight_19_l = "freelight_19_l";
        String freelight_19 = "freelight_19";

        /**
         * renegade_16 and renegade_18 are each a prefix of their h and l siblings.
         * renegade_19_all_overseas carries a two-token tail, all and overseas, after its number.
         */
        String renegade_16 = "renegade_16";
        String renegade_16_h = "renegade_16_h";
        String renegade_16_l = "renegade_16_l";
        String renegade_18_h = "renegade_18_h";
        String renegade_18_l = "renegade_18_l";
        String renegade_18 = "renegade_18";
        String renegade_19_all_overseas = "renegade_19_all_overseas";

        String freexia_19_all_overseas = "renegade_19_all_overseas";

        String commander_18 = "commander_18";
        String commander_18_h = "commander_18_h";
        String commander_18_l = "commander_18_l";


        String challenger_19 = "challenger_19";
        String challenger_19_h = "challenger_19_h";
        String challenger_19_l = "challenger_19_l";

        String wrangler_07_all = "wrangler_07_all";
        String wrangler_11_h = "wrangler_11_h";
        String wrangler_11_l = "wrangler_11_l";
        String wrangler_17_all = "wrangler_17_all";
        String wrangler_18 = "wrangler_18";
        String wrangler_18_h = "wrangler_18_h";
        String wrangler_18_l = "wrangler_18_l";

    }

    /**
     * Four constants. stelvio_17_all and stelvio_23_all differ only in the numeric segment.
     */
    public interface AlfaRomeo {
        String giulietta_16_all = "giulietta_16_all";
        String romeo_159_09_all = "romeo_159_09_all";
        String stelvio_17_all = "stelvio_17_all";
        String stelvio_23_all = "stelvio_23_all";

    }

    /**
     * 34 constants with varied tails: h and l, high and low, now, overseas, all, and the two-token
     * brazil_high and brazil_low.
     */
    public interface Fiat {
        String aegea_16_h = "aegea_16_h";
        String aegea_16_l = "aegea_16_l";
        String aegea_19_h = "aegea_19_h";
        String argo_18_all = "argo_18_all";
        String bravo_07_all = "bravo_07_all";
        String doblo_09_all = "doblo_09_all";
        /**
         * doblo_16_now and doblo_18_now end in now instead of all or a letter, so endsWith("_all")
         * is false for both.
         */
        String doblo_16_now = "doblo_16_now";
        String doblo_18_now = "doblo_18_now";
        String ducato_23_all = "ducato_23_all";
        String fiat_500_07_all = "fiat_500_07_all";
        String fiat_500_11_all = "fiat_500_11_all";
        String fiat_500l_13_high = "fiat_500l_13_high";
        String fiat_500l_15_all = "fiat_500l_15_all";
        String fiat_500l_19_high = "fiat_500l_19_high";
        String fiat_500x_19_all_overseas = "fiat_500x_19_all_overseas";

        String fiat_500x_20_high = "fiat_500x_20_high";
        String fiat_500x_20_low = "fiat_500x_20_low";
        String fiat_brazil_20_all = "fiat_brazil_20_all";
        String freemont_12 = "freemont_12";
        String fiorino_09_all = "fiorino_09_all";
        String fiorino_16_all = "fiorino_16_all";
        String linea_07_all = "linea_07_all";
        String palio_11_all = "palio_11_all";
        String panda_15_all = "panda_15_all";
        String punto_05_all = "punto_05_all";
        String toro_17_all = "toro_17_all";
        /**
         * In toro_19_brazil_high and toro_19_brazil_low the region token sits before the level
         * token, while toro_19_all shares the same stem and number with the plain all ending.
         */
        String toro_19_brazil_high = "toro_19_brazil_high";
        String toro_19_brazil_low = "toro_19_brazil_low";
        String toro_19_all = "toro_19_all";
        String uno_10_all = "uno_10_all";
        String strada_13_all = "strada_13_all";
        String strada_19_brazil_high = "strada_19_brazil_high";
        String strada_19_brazil_low = "strada_19_brazil_low";
        String strada_20_all = "strada_20_all";

    }

    public interface Roewe {

        String ei5_18 = "ei5_18";
        String ei5_18_h = "ei5_18_h";
        String ei5_18_l = "ei5_18_l";
        String rx8_18_h = "rx8_18_h";
        String rx8_19_all = "rx8_19_all";

        String rx5_16_all = "rx5_16_all";
        String rx5_20_all = "rx5_20_all";
        String rx3_18_all = "rx3_18_all";
        String rx3_20_all = "rx3_20_all";
        String ei6_17_hybird = "ei6_17_hybird";

        String i6_17_all = "i6_17_all";
        String i6_17_low = "i6_17_low";
        String i6_20_all = "i6_20_all";
        String roewe_950_12 = "roewe_950_12";
        String roewe_550_11_all = "roewe_550_11_all";
        String roewe_360_15_all = "roewe_360_15_all";
        String roewe_550 = "roewe_550";
        String i5_19_all = "i5_19_all";
        String i5_21_all = "i5_21_all";
        /**
         * ROEWE_I6_19 is uppercase and shaped unlike its value i6_19_all, which follows the
         * lowercase pattern of i6_17_all and i6_20_all. Code must name this field to get that
         * value.
         */
        String ROEWE_I6_19 = "i6_19_all";


    }

    /**
     * 14 constants. zs_17_all and zs_20_all lack the mg_ lead-in that mg_zs_19_all has, hs_20_all
     * and mg_hs_19_all differ the same way, and mg_5_20_all puts an underscore after mg where
     * mg6_13_all does not.
     */
    public interface Mg {
        String mg6_13_all = "mg6_13_all";
        String mg6_19_all = "mg6_19_all";
        String mg_zs_19_all = "mg_zs_19_all";
        String mg_hs_19_all = "mg_hs_19_all";
        String mg_ezs_19_all = "mg_ezs_19_all";
        String zs_17_all = "zs_17_all";
        String zs_20_all = "zs_20_all";
        String ruiteng_17_all = "ruiteng_17_all";
        String ruiteng_15_all = "ruiteng_15_all";
        String mg6_20_all = "mg6_20_all";
        String mg_5_20_all = "mg_5_20_all";
        String mg3_20_south_east_asian = "mg3_20_south_east_asian";
        String hs_20_all = "hs_20_all";
        String mulan_22_all = "mulan_22_all";

    }

    /**
     * Three constants, each stem with a two-digit segment and all.
     */
    public interface Porsche {

        String cayenne_04_all = "cayenne_04_all";
        String cayenne_11_all = "cayenne_11_all";
        String macan_14_all = "macan_14_all";

    }

    /**
     * Ten constants. forester13_all joins stem and number with no underscore, so splitting it
     * gives just forester13 and all, while forester_21_all gives three parts.
     */
    public interface Subaru {

        String forester_21_all = "forester_21_all";
        String forester13_all = "forester13_all";
        String forester_19_all = "forester_19_all";
        String impreza_17_all = "impreza_17_all";
        String impreza_15_all = "impreza_15_all";
        String legacy_15_all = "legacy_15_all";
        String outback_15_all = "outback_15_all";
        String crosstrek_18_all = "crosstrek_18_all";
        String crosstrek_15_all = "crosstrek_15_all";
        String tribeca_11_all = "tribeca_11_all";

    }


    /**
     * 28 constants. antara_06, astra_h_04, corsa_06, meriva_a_03 and vectra_c_02 each have an _all
     * and a _high member. A one-letter token can sit inside the stem, as in astra_h_04_all, so the
     * second part after a split is not always numeric.
     */
    public interface Opel {
        String corsa_22_all = "corsa_22_all";
        /**
         * crossLand_22_all has an uppercase L inside the stem, so a case-sensitive compare rejects
         * crossland_22_all.
         */
        String crossLand_22_all = "crossLand_22_all";
        String grandland_21_all = "grandland_21_all";
        String mokka_22_all = "mokka_22_all";
        String combo_21_all = "combo_21_all";
        String adam_15_all = "adam_15_all";
        String agila_08_all = "agila_08_all";
        String antara_06_all = "antara_06_all";
        String antara_06_high = "antara_06_high";
        String astra_h_04_all = "astra_h_04_all";
        String astra_h_04_high = "astra_h_04_high";
        String astra_j_11_all = "astra_j_11_all";
        String astra_k_11_all = "astra_k_11_all";
        String corsa_06_all = "corsa_06_all";
        String corsa_06_high = "corsa_06_high";
        String combo_e_08_all = "combo_e_08_all";
        String insignia_08_all = "insignia_08_all";
        String insignia_13_all = "insignia_13_all";
        String meriva_a_03_all = "meriva_a_03_all";
        String meriva_a_03_high = "meriva_a_03_high";
        String mokka_12_all = "mokka_12_all";
        String mokka_x_17_all = "mokka_x_17_all";
        String opel_14_all = "opel_14_all";
        String tigra_04_all = "tigra_04_all";
        String vectra_c_02_all = "vectra_c_02_all";
        String vectra_c_02_high = "vectra_c_02_high";
        String zafira_b_05_all = "zafira_b_06_all";
        String zafira_05_high = "zafira_05_high";


    }

    /**
     * 29 constants. The bare lexus_es, lexus_rx and lexus_is have no numeric segment and are
     * prefixes of six, two and four dated siblings. Some tails span four tokens,
     * high_configuration_with_fiber.
     */
    public interface Lexus {

        String nx_14_all = "nx_14_all";
        String lexus_es = "lexus_es";
        String lexus_es_06_high_configuration_with_fiber = "lexus_es_06_high_configuration_with_fiber";

        String lexus_gs_06_high_configuration_with_fiber = "lexus_gs_06_high_configuration_with_fiber";
        String lexus_gs_06_l = "lexus_gs_06_l";
        String lexus_gs_06_h = "lexus_gs_06_h";
        String lexus_rx_09_l = "lexus_rx_09_l";
        String lexus_rx_09_h = "lexus_rx_09_h";
        String lexus_rx = "lexus_rx";


        String ls460_06_high = "ls460_06_high";
        String ls460_06_low = "ls460_06_low";
        String ls430_04_high = "ls430_04_high";


        String lexus_is = "lexus_is";
        String lexus_is_06_high_configuration_with_fiber = "lexus_is_06_high_configuration_with_fiber";
        String lexus_is_06_h = "lexus_is_06_h";
        String lexus_is_06_l = "lexus_is_06_l";
        String lexus_is_13_is250 = "lexus_is_13_is250";

        String lx470_98_high = "lx470_98_high";
        String lx470_98_low = "lx470_98_low";
        String gx460_10_high_configuration_with_fiber = "gx460_10_high_configuration_with_fiber";
        String lexus_es_10_all = "lexus_es_10_all";
        String lexus_es_12_l = "lexus_es_12_l";
        String lexus_es_12_h = "lexus_es_12_h";
        String lexus_es_13_l = "lexus_es_13_l";
        String lexus_es_13_h = "lexus_es_13_h";


        String es200_18_all = "es200_18_all";
        String es300_05_all = "es300_05_all";
        /**
         * rx300_1998_98_05_china_taiwan carries a four-digit token and two two-digit tokens before
         * the region tokens. Splitting it gives six parts: rx300, 1998, 98, 05, china, taiwan.
         */
        String rx300_1998_98_05_china_taiwan = "rx300_1998_98_05_china_taiwan";

        /**
         * original_screen_lexus shares the original_screen_ stem with one value each in the next
         * three groups. Only the last token tells those four values apart.
         */
        String original_screen_lexus = "original_screen_lexus";
    }


    /**
     * Eleven constants. All but original_screen_audi start with audi_. audi_a4_04_all and
     * audi_a4_04_high share stem and number, as do audi_q5_08_all and audi_q5_08_high.
     */
    public interface Audi {

        String audi_a4_04_all = "audi_a4_04_all";
        String audi_a4_04_high = "audi_a4_04_high";
        String audi_a4l_08_all = "audi_a4l_08_all";
        String audi_a6_00_all = "audi_a6_00_all";
        String audi_q3_13_all = "audi_q3_13_all";
        String audi_q5_08_all = "audi_q5_08_all";
        String audi_q5_08_high = "audi_q5_08_high";
        String audi_r8_12_all = "audi_r8_12_all";
        String audi_a3_03_all = "audi_a3_03_all";
        String audi_tt_06_all = "audi_tt_06_all";
        String original_screen_audi = "original_screen_audi";
    }

    /**
     * 21 constants. Chassis tokens are uppercase in E9X, E83, E90 and E84 but lowercase in e39,
     * e46 and e53. bmw_e39_1995_high and bmw_e46_1998_low use four-digit segments, and the two
     * mini values lack the bmw_ lead-in.
     */
    public interface Bmw {

        String bmw_E9X_05_all = "bmw_E9X_05_all";
        String bmw_E83_04_all = "bmw_E83_04_all";
        String bmw_E83_11_all = "bmw_E83_11_all";
        String bmw_E90_05_all = "bmw_E90_05_all";
        String bmw_E84_09_all = "bmw_E84_09_all";
        String bmw_ccc_03_all = "bmw_ccc_03_all";
        String bmw_cic_09_all = "bmw_cic_09_all";
        String bmw_e39_1995_high = "bmw_e39_1995_high";
        String bmw_e39_1995_low = "bmw_e39_1995_low";
        String bmw_e46_1998_high = "bmw_e46_1998_high";
        String bmw_e46_1998_low = "bmw_e46_1998_low";
        String bmw_e53_99_high = "bmw_e53_99_high";
        String bmw_e53_99_low = "bmw_e53_99_low";
        String bmw_evo_17_all = "bmw_evo_17_all";
        String bmw_318i_05_all = "bmw_318i_05_all";
        String bmw_nbt_13_all = "bmw_nbt_13_all";
        String bmw_f30_12_all = "bmw_f30_12_all";
        String bmw_f20_11_all = "bmw_f20_11_all";
        String mini_cooper_12_all = "mini_cooper_12_all";
        String mini_14_l = "mini_14_l";
        String original_screen_bmw = "original_screen_bmw";

    }

    /**
     * 27 constants. c200_08_remove_all and c200_08_keep_host share stem and number and differ in
     * two-token tails. g350_16 and g55_16 stop at the numeric segment.
     */
    public interface Benz {

        String c200_08_remove_all = "c200_08_remove_all";
        String c200_08_keep_host = "c200_08_keep_host";


        String clk_06_all = "clk_06_all";
        String slk200_11_all = "slk200_11_all";
        String benz_e_09_all = "benz_e_09_all";
        String benz_b_12_all = "benz_b_12_all";
        String benz_a_12_all = "benz_a_12_all";
        String benz_b200_05_all = "benz_b200_05_all";
        String benz_c_08_all = "benz_c_08_all";
        String benz_c180_11_all = "benz_c180_11_all";
        String benz_glk_08_all = "benz_glk_08_all";
        String benz_glk300_14_all = "benz_glk300_14_all";
        String benz_r300_11_all = "benz_r300_11_all";
        String benz_ml_12_all = "benz_ml_12_all";
        String benz_ml320_14_all = "benz_ml320_14_all";
        String benz_ml400_14_all = "benz_ml400_14_all";
        String benz_ml350_12_all = "benz_ml350_12_all";
        String benz_ml350cdi_14_all = "benz_ml350cdi_14_all";

        String benz_smart_15_all = "benz_smart_15_all";
        String benz_smart_17_h = "benz_smart_17_h";


        String e350_09_all = "e350_09_all";
        String e260_10_all = "e260_10_all";
        String g350_16 = "g350_16";
        String g55_16 = "g55_16";
        String benz_sprinter_09_all = "benz_sprinter_09_all";
        String benz_vito_16_all = "benz_vito_16_all";
        String original_screen_benz = "original_screen_benz";

    }

    /**
     * Eight constants. Six start with scorpio_, and xuv500_16_low and thar_18_all do not.
     */
    public interface Mahindra {
        String scorpio_s6_21_all = "scorpio_s6_21_all";
        String scorpio_s9_20_all = "scorpio_s9_20_all";
        String scorpio_s11_17_all = "scorpio_s11_17_all";
        String scorpio_kuv100_16_all = "scorpio_kuv100_16_all";
        String scorpio_tuv300_15_all = "scorpio_tuv300_15_all";
        String scorpio_xuv300_17_all = "scorpio_xuv300_17_all";
        String xuv500_16_low = "xuv500_16_low";
        String thar_18_all = "thar_18_all";

    }

    /**
     * Six constants. xf_09_all and xf_13_all differ only in their numeric segment, and
     * xfl_f_pace_17_all starts with the xf letters but is not prefixed by xf_.
     */
    public interface Jaguar {
        String xf_09_all = "xf_09_all";
        String xf_13_all = "xf_13_all";
        String xfl_f_pace_17_all = "xfl_f_pace_17_all";
        String xk_06_all = "xk_06_all";
        String xjl_12_all = "xjl_12_all";
        String f_type_15_all = "f_type_15_all";

    }

    /**
     * Five constants. rover_evoque_12, rover_sport_05 and rover_discovery_15 have no trailing
     * token, and rover_sport_05 is not a prefix of rover_sport_16_all.
     */
    public interface Rover {
        String freelander2_07_all = "freelander2_07_all";
        String rover_evoque_12 = "rover_evoque_12";
        String rover_sport_05 = "rover_sport_05";
        String rover_sport_16_all = "rover_sport_16_all";
        String rover_discovery_15 = "rover_discovery_15";
    }

    /**
     * One constant, bj90_19_all, in the stem, number, all form.
     */
    public interface BJ {
        String bj90_19_all = "bj90_19_all";
    }

    /**
     * Eight constants. The t70 stem has three numeric segments and t90 has two, so only the whole
     * value picks one version.
     */
    public interface Venucia {

        String d60_18_all = "d60_18_all";
        String m50v_17_all = "m50v_17_all";
        String t60_20_all = "t60_20_all";
        String t70_15_all = "t70_15_all";
        String t70_18_all = "t70_18_all";
        String t70_20_all = "t70_20_all";
        String t90_17_all = "t90_17_all";
        String t90_21_all = "t90_21_all";
    }

    /**
     * 37 constants. Tails include the colour-like red and blue, china and overseas, move,
     * keep_host and huandai. h9_15 and h6_coupe_16 each come bare with h and l siblings.
     */
    public interface Haval {
        String h1_15_all = "h1_15_all";
        String h2_17_red = "h2_17_red";
        String h2_17_blue = "h2_17_blue";
        String h2_14_china = "h2_14_china";
        String h2_14_overseas = "h2_14_overseas";
        String h2s_17_all = "h2s_17_all";
        String f7_19_all = "f7_19_all";
        String f7_20_all = "f7_20_all";
        /**
         * Every h6 value here, coupe or not, starts with h6_, so startsWith("h6_") cannot separate
         * h6_coupe_16_h from h6_16_china.
         */
        String h6_15_move = "h6_15_move";
        String h6_16_china = "h6_16_china";
        String h6_16_overseas = "h6_16_overseas";
        String h6_17_keep_host = "h6_17_keep_host";
        String h6_18_all = "h6_18_all";
        String h6_18_huandai = "h6_18_huandai";
        String h6_2020_20_huandai = "h6_2020_20_huandai";
        String h6_coupe_16_h = "h6_coupe_16_h";
        String h6_coupe_16_l = "h6_coupe_16_l";
        String h6_coupe_16 = "h6_coupe_16";
        String h6_coupe_17_blue = "h6_coupe_17_blue";
        String h6_coupe_17_red = "h6_coupe_17_red";
        String h6_coupe_18_all = "h6_coupe_18_all";
        String h6_coupe_19_all = "h6_coupe_19_all";
        String h7_18_blue = "h7_18_blue";
        String h8_15_all = "h8_15_all";
        String h9_15_h = "h9_15_h";
        String h9_15_l = "h9_15_l";
        String h9_15 = "h9_15";
        /**
         * haval_h9_16_l alone carries a group lead-in, so it is not prefixed by h9_, unlike
         * h9_15_h and h9_15_l.
         */
        String haval_h9_16_l = "haval_h9_16_l";
        String jolion_21_all = "jolion_21_all";
        String m6_17_all = "m6_17_all";
        String h3_05_all = "h3_05_all";
        String h7l_17_all = "h7l_17_all";
        /**
         * Values such as f7_2020_20_now_all have a four-digit token followed by a two-digit one.
         * Splitting gives f7, 2020, 20, now, all, so the two-digit segment moves to the third
         * place.
         */
        String f7_2020_20_now_all = "f7_2020_20_now_all";
        String h4_2018_18_19_all = "h4_2018_18_19_all";
        String h4_2020_20_now_all = "h4_2020_20_now_all";
        String h7_2019_19_now_all = "h7_2019_19_now_all";
        String h9_2020_20_now_all = "h9_2020_20_now_all";
    }

    /**
     * Six constants. jingangpao appears with numeric segments 19, 21 and 22.
     */
    public interface GreatWall {
        String changchengpao_19_all = "changchengpao_19_all";
        String fengjun5_21_all = "fengjun5_21_all";
        String fengjun7_18_all = "fengjun7_18_all";
        String jingangpao_19_all = "jingangpao_19_all";
        String jingangpao_21_all = "jingangpao_21_all";
        String jingangpao_22_all = "jingangpao_22_all";
    }

    /**
     * 30 constants. Lead-ins vary: beiqi_shenbao_, beijing_bj, beiqi_huansu_ and beiqi_weiwang_.
     * shenbao_d50_18_all has no beiqi_ lead-in while beiqi_shenbao_d60_14_all has one.
     */
    public interface BeiQi {
        String ec3_18_all = "ec3_18_all"; //ec3
        String ec5_19_all = "ec5_19_all"; //ec5
        String eu5_20_all = "eu5_20_all"; //eu5
        String eu5_18_all = "eu5_18_all"; //eu5
        String ec180_17_all = "ec180_17_all";
        String ec220_18_all = "ec220_18_all";
        String r500_20_all = "r500_20_all";
        String ev300_18_all = "ev300_18_all";
        String shenbao_d50_18_all = "shenbao_d50_18_all";
        String zhixing_18_all = "zhixing_18_all";

        String x3_20_all = "x3_20_all";
        String beiqi_shenbao_x25_15_all = "beiqi_shenbao_x25_15_all";
        String beiqi_shenbao_x35_15_all = "beiqi_shenbao_x35_15_all";
        String beiqi_shenbao_x35_16_all = "beiqi_shenbao_x35_16_all";
        String beiqi_shenbao_x35_17_all = "beiqi_shenbao_x35_17_all";
        String beiqi_shenbao_x35_18_all = "beiqi_shenbao_x35_18_all";
        String beiqi_shenbao_x55_15_all = "beiqi_shenbao_x55_15_all";

        String beiqi_shenbao_d60_14_all = "beiqi_shenbao_d60_14_all";

        String beijing_bj40_14_all = "beijing_bj40_14_all";
        /**
         * beijing_bj40_20_supreme and the two bj40_21 values end in tails with internal capitals,
         * officialEdition and knightType, which must match with case kept.
         */
        String beijing_bj40_20_supreme = "beijing_bj40_20_supreme";
        String beijing_bj40_21_officialEdition = "beijing_bj40_21_officialEdition";
        String beijing_bj40_21_knightType = "beijing_bj40_21_knightType";
        String beijing_bj20_16_all = "beijing_bj20_16_all";

        String beiqi_changhe_q35_16_all = "beiqi_changhe_q35_16_all";
        String beiqi_huansu_s2_14_all = "beiqi_huansu_s2_14_all";
        String beiqi_huansu_s6_16_all = "beiqi_huansu_s6_16_all";
        String beiqi_huansu_s7_18_all = "beiqi_huansu_s7_18_all";
        String beiqi_huansu_s3l_19_all = "beiqi_huansu_s3l_19_all";
        String beiqi_weiwang_m20_13_all = "beiqi_weiwang_m20_13_all";
        String beiqi_weiwang_m50f_17_all = "beiqi_weiwang_m50f_17_all";

    }

    /**
     * One constant, f70_19_all.
     */
    public interface JinBei {
        String f70_19_all = "f70_19_all";
    }

    /**
     * 18 constants. sandero_21 and jogger_23 each come as a high, middle and low trio, while the
     * other stems use all.
     */
    public interface Dacia {
        String duster_10_all = "duster_10_all";
        String duster_16_all = "duster_16_all";
        String duster_18_all = "duster_18_all";
        String duster_19_all = "duster_19_all";
        String dokker_12_all = "dokker_12_all";
        String dokker_17_all = "dokker_17_all";
        String lodgy_16_all = "lodgy_16_all";
        String lodgy_17_all = "lodgy_17_all";
        String logan_12_all = "logan_12_all";
        String logan_17_all = "logan_17_all";
        String sandero_10_all = "sandero_10_all";
        String sandero_17_all = "sandero_17_all";
        String sandero_21_high = "sandero_21_high";
        String sandero_21_middle = "sandero_21_middle";
        String sandero_21_low = "sandero_21_low";
        String jogger_23_high = "jogger_23_high";
        String jogger_23_middle = "jogger_23_middle";
        String jogger_23_low = "jogger_23_low";


    }

    /**
     * 41 constants. koleos_17 and koleos_18 have l, m and h variants. Region tokens here sit
     * before the number, as in captur_turkey_18_all, unlike groups that put them after it.
     */
    public interface Renault {
        String megane_08_all = "megane_08_all";
        String megane_17_all = "megane_17_all";
        String talisman_17_all = "talisman_17_all";
        String koleos_15_all = "koleos_15_all";
        String koleos_14_all = "koleos_14_all";
        String koleos_13_all = "koleos_13_all";

        String koleos_17_m = "koleos_17_m";
        String koleos_17_h = "koleos_17_h";

        String koleos_18_l = "koleos_18_l";
        String koleos_18_m = "koleos_18_m";
        String koleos_18_h = "koleos_18_h";
        String koleos_17_l = "koleos_17_l";

        String clio_12_all = "clio_12_all";
        String symbol_17_all = "symbol_17_all";
        String captur_15_all = "captur_15_all";
        String kangoo_15_all = "kangoo_15_all";
        String ankana_19_all = "ankana_19_all";
        String fluence_10_all = "fluence_10_all";
        String kadjar_16_l = "kadjar_16_l";
        String kiwd_17_all = "kiwd_17_all";
        /**
         * megane_before08_all merges a word with the digits, so splitting gives megane, before08
         * and all, with no separate numeric part.
         */
        String megane_before08_all = "megane_before08_all";
        String clio_15_all = "clio_15_all";
        String symbol_13_all = "symbol_13_all";
        String kadjar_16_h = "kadjar_16_h";
        String captur_15_high = "captur_15_high";
        String megane_17_high = "megane_17_high";
        String clio_19_all = "clio_19_all";
        String talisman_17_high = "talisman_17_high";
        String clio_19_high = "clio_19_high";
        String captur_turkey_18_all = "captur_turkey_18_all";
        String megane_turkey_08_all = "megane_turkey_08_all";
        String captur_brazil_15_all = "captur_brazil_15_all";

        String clio_19_middle = "clio_19_middle";
        String kadjar_turkey_15_all = "kadjar_turkey_15_all";
        String kadjar_turkey_16_all = "kadjar_turkey_16_all";
        String kadjar_22_all = "kadjar_22_all";


        String megane_17_middle = "megane_17_middle";
        String talisman_17_middle = "talisman_17_middle";

        String megane_23_high = "megane_23_high";
        String megane_23_middle = "megane_23_middle";
        String megane_23_low = "megane_23_low";
    }

    public interface Hawtai {
        String santafe_07_all = "santafe_07_all";
        String santafe_15_all = "santafe_15_all";

    }


    /**
     * 13 constants. kia_soul_15_all and the kia_optima values carry a kia_ lead-in, while others
     * such as sorento_09_all do not.
     */
    public interface Kia {

        String niro_13_all = "niro_13_all";
        String sorento_09_all = "sorento_09_all";
        String sorento_12_all = "sorento_12_all";
        String sportage_10_all = "sportage_10_all";
        String carnival_14_all = "carnival_14_all";
        String kia_soul_15_all = "kia_soul_15_all";
        String kia_k5_11_all = "kia_k5_11_all";
        String kia_optima_11_all = "kia_optima_11_all";
        String kia_optima_16_all = "kia_optima_16_all";
        String kia_mohave_17_all = "kia_mohave_17_all";
        String kx5_18_overseas = "kx5_18_overseas";
        String kia_sedona_15_all = "kia_sedona_15_all";
        String kx_caren_13_all = "kx_caren_13_all";


    }


    public interface Hyudnai {
        String veracrus_07_all = "veracrus_07_all";
        String ix35_18_all = "ix35_18_all";
        String santafe_17_l = "santafe_17_l";
        String santafe_17_h = "santafe_17_h";
        String santafe_17_imports = "santafe_17_imports";
        String sportage_16_imports = "sportage_16_imports";
        String sorento_21_imports = "sorento_21_imports";
        String soul_19_imports = "soul_19_imports";
        String optima_17_imports = "optima_17_imports";
        String ix35_10_l = "ix35_10_l";
        String santafe_19_all = "santafe_19_all";
        String carnival_19_imports = "carnival_19_imports";
        String elantra_21_l = "elantra_21_l";
        String santafe_13_all = "santafe_13_all";
        String santafe_oversea_19_all = "santafe_oversea_19_all";
        String h1_starex_22_all = "h1_starex_22_all";
        String sonata10_21_imports = "sonata10_21_imports";
        String ix35_10_h = "ix35_10_h";
        String sonata8_11_all = "sonata8_11_all";
        String leadong_16_all = "leadong_16_all";
        String ia_k5_16_all = "ia_k5_16_all";
        String ix25_19_all = "ix25_19_all";
        String langdong_16_all = "langdong_16_all";
        String sonata_15_high = "sonata_15_high";
        String rohens_08_all = "rohens_08_all";
        String sonata_18_l = "sonata_18_l";
        String sonata_18_m = "sonata_18_m";
        String sonata_15_all = "sonata_15_all";
        String tucson_10_all = "tucson_10_all";
        String kona_18_all = "kona_18_all";
        String sonata_18_h = "sonata_18_h";
        String festa_19_all = "festa_19_all";
        String tucson_19_all = "tucson_19_all";
        String encino_18_all = "encino_18_all";
        String tucson_13_all = "tucson_13_all";
        String kia_k3_13_all = "kia_k3_13_all";
        String kia_k4_14_all = "kia_k4_14_all";
        String kia_sportage_18_all = "kia_sportage_18_all";
        String kia_sorento_15_all = "kia_sorento_15_all";
        String kia_kx3_20_all = "kia_kx3_20_all";
        String kia_kx5_16_h = "kia_kx5_16_h";
        String kia_kx5_16_l = "kia_kx5_16_l";
        String kia_kx7_17_all = "kia_kx7_17_all";

        String mistra_14_all = "mistra_14_all";
        String rohens_coup_12_all = "rohens_coup_12_all";
        String rohens_coup_09_all = "rohens_coup_09_all";
        String azera_06_all = "azera_06_all";
        String azera_22_import = "azera_22_import";
        String sorento_13_all = "sorento_13_all";

    }

    /**
     * Twelve constants. fx35 appears with three numeric segments, 03, 09 and 11.
     */
    public interface Infiniti {
        String ex35_08_all = "ex35_08_all";
        String fx35_03_all = "fx35_03_all";
        String fx35_11_all = "fx35_11_all";
        String fx35_09_all = "fx35_09_all";
        String m35_05_all = "m35_05_all";
        String q50l_15_all = "q50l_15_all";
        String q70_16_all = "q70_16_all";
        String qx50_15_all = "qx50_15_all";
        String qx60_09_all = "qx60_09_all";
        String qx70_13_all = "qx70_13_all";
        String g37_10_all = "g37_10_all";
        String qx80_13_all = "qx80_13_all";

    }

    /**
     * 63 constants. Tails include rightRudder with an inner capital, taiwan, mideast as one token,
     * foreign and the two-token china_taiwan.
     */
    public interface Nissan {
        String teana_08_low_rightRudder = "teana_08_low_rightRudder";
        String teana_03_h = "teana_03_h";
        String teana_03_l = "teana_03_l";
        /**
         * teana_08_taiwan_all puts the region after the number, while teana_taiwan_16_all puts it
         * before, so no single position in a split holds the region for both.
         */
        String teana_08_taiwan_all = "teana_08_taiwan_all";
        String teana_taiwan_16_all = "teana_taiwan_16_all";
        String yumsun_07_all = "yumsun_07_all";
        String rogue_14_all = "rogue_14_all";
        String murano_09_all = "murano_09_all";
        String murano_15_h = "murano_15_h";
        String murano_15_l = "murano_15_l";
        String murano_21_all = "murano_21_all";
        String gtr_08_all = "gtr_08_all";
        String fuga_03_all = "fuga_03_all";
        String navara_17_all = "navara_17_all";
        /**
         * mideast is a single token, so "navara_mideast_16_all".contains("middle_east") is false
         * even though other groups spell that region with an underscore.
         */
        String navara_mideast_16_all = "navara_mideast_16_all";
        String navara_20_low = "navara_20_low";
        String qashqai_19_all = "qashqai_19_all";
        String altima_13_all = "altima_13_all";
        String altima_19_all = "altima_19_all";
        String qashqai_21_all = "qashqai_21_all";
        String qashqai_mideast_16_all = "qashqai_mideast_16_all";
        String serena_qrv_14_all = "serena_qrv_14_all";
        String sentra_16_all = "sentra_16_all";

        String patrol_17_h = "patrol_17_h";
        String patrol_17_l = "patrol_17_l";
        String patrol_12_low = "patrol_12_low";


        String tiida_11_all = "tiida_11_all";
        String quest_12_all = "quest_12_all";
        String terra_18_all = "terra_18_all";
        String pulsar_mideast_16_all = "pulsar_mideast_16_all";
        String juke_mideast_16_all = "juke_mideast_16_all";
        String pathfinder_12_all = "pathfinder_12_all";
        String trail_mideast_16_all = "trail_mideast_16_all";
        String pathfinder_11_all = "pathfinder_11_all";

        String terra_21_all = "terra_21_all";
        String teana_19_all = "teana_19_all";
        String tiida_16_all = "tiida_16_all";
        String qashqai_08_all = "qashqai_08_all";
        String trail_14_all = "trail_14_all";
        String teana_13_all = "teana_13_all";
        String cedric_13_all = "cedric_13_all";
        String maxima_16_all = "maxima_16_all";
        String sylphy_16_all = "sylphy_16_all";
        String trail_14_high = "trail_14_high";
        String trail_17_h = "trail_17_h";
        String trail_17_l = "trail_17_l";
        String sylphy_20_all = "sylphy_20_all";
        String ruiqi6_21_all = "ruiqi6_21_all";
        String ruiqi_18_all = "ruiqi_18_all";
        String trail_17_foreign = "trail_17_foreign";
        /**
         * The bare trail_14 is a prefix of trail_14_all and trail_14_high, so equals is needed to
         * pick it alone.
         */
        String trail_14 = "trail_14";
        String trail_19_all = "trail_19_all";
        String lannia_16_all = "lannia_16_all";
        String trail_21_all = "trail_21_all";
        String kicks_17_all = "kicks_17_all";
        String murano_05_south_east_asian = "murano_05_south_east_asian";
        String teana_20_h = "teana_20_h";
        String teana_08_h = "teana_08_h";
        String teana_08_l = "teana_08_l";
        String trail_19_china_taiwan = "trail_19_china_taiwan";

        /**
         * cedric_08 is bare with h and l siblings, and cedric_13_all is a separate value with
         * another numeric segment.
         */
        String cedric_08_h = "cedric_08_h";
        String cedric_08 = "cedric_08";
        String cedric_08_l = "cedric_08_l";
    }

    public interface Lincoln {
        String continental_19_all = "continental_19_all";
        String mkz_18_all = "mkz_18_all";
        String mkz_19_all = "mkz_19_all";
        String nautilus_19_all = "nautilus_19_all";

    }

    /**
     * 71 constants. Tails include import, keep_cd, remove_all, keep_original_host and radio.
     * kuga_13, kuga_17, edge_18, taurus_19 and mustang_14 come bare with h and l siblings, while
     * kuga_19 has only h and l.
     */
    public interface Ford {

        String fiesta_08_all = "fiesta_08_all";
        String fiesta_13_all = "fiesta_13_all";
        String puma_19_all = "puma_19_all";
        String ecosport_18_all = "ecosport_18_all";
        String transit_18_overseas = "transit_18_overseas";
        String mondeo_08_all = "mondeo_08_all";
        String mondeo_13_h = "mondeo_13_h";
        String mondeo_13_l = "mondeo_13_l";
        String mondeo_13_radio = "mondeo_13_radio";
        /**
         * The bare mondeo_zhisheng_07 is a prefix of mondeo_zhisheng_07_l and
         * mondeo_zhisheng_07_h, and every mondeo value shares the mondeo_ prefix.
         */
        String mondeo_zhisheng_07_l = "mondeo_zhisheng_07_l";
        String mondeo_zhisheng_07_h = "mondeo_zhisheng_07_h";
        String mondeo_zhisheng_07 = "mondeo_zhisheng_07";
        String mondeo_18_all = "mondeo_18_all";
        String edge_10_all = "edge_10_all";
        String edge_15_all = "edge_15_all";
        /**
         * edge_11_import is a prefix of edge_11_import_keep_cd, so
         * "edge_11_import_keep_cd".startsWith(edge_11_import) is true and only equals tells them
         * apart.
         */
        String edge_11_import_keep_cd = "edge_11_import_keep_cd";
        String edge_11_import = "edge_11_import";
        String explorer_14_all = "explorer_14_all";

        String explorer_16_remove_all = "explorer_16_remove_all";
        String explorer_16_import = "explorer_16_import";
        String explorer_11_import = "explorer_11_import";
        String explorer_16_keep_original_host = "explorer_16_keep_original_host";

        String expedition_07_import = "expedition_07_import";
        String kuga_13 = "kuga_13";
        String kuga_13_h = "kuga_13_h";
        String kuga_13_l = "kuga_13_l";
        String kuga_17 = "kuga_17";
        String kuga_17_l = "kuga_17_l";
        String kuga_17_h = "kuga_17_h";
        String kuga_19_h = "kuga_19_h";
        String kuga_19_l = "kuga_19_l";
        String everest_16_all = "everest_16_all";
        String ranger_15_all = "ranger_15_all";
        String ecosport_13_all = "ecosport_13_all";
        String edge_18 = "edge_18";
        String edge_18_h = "edge_18_h";
        String edge_18_l = "edge_18_l";
        String collar_19_low = "collar_19_all";
        String collar_19_middle = "collar_19_middle";
        String courier_20_all = "courier_20_all";
        String titrnium_20_all = "titrnium_20_all";
        String tourneo_16_all = "tourneo_16_all";

        String everest_23_all = "everest_23_all";

        String focus_05_all = "focus_05_all";
        String focus_15_all = "focus_15_all";
        String focus_19_all = "focus_19_all";
        String s_max_09_all = "s_max_09_all";
        String taurus_13_all = "taurus_13_all";
        String taurus_19 = "taurus_19";
        String taurus_19_h = "taurus_19_h";
        String taurus_19_l = "taurus_19_l";
        String mustang_09 = "mustang_09";
        String mustang_14 = "mustang_14";
        String mustang_14_h = "mustang_14_h";
        String mustang_14_l = "mustang_14_l";
        String escort_19 = "escort_19";
        String tourneo_courier_15_all = "tourneo_courier_15_all";
        String transit_courier_15_all = "transit_courier_15_all";
        String transit_21_all = "transit_21_all";

        String tourneo_connect_10_all = "tourneo_connect_10_all";

        String f150_13_all = "f150_13_all";
        String transit_22_low = "transit_22_low";
        String transit_22_high = "transit_22_high";
        String tourneo_21_all = "tourneo_21_all";
        String f150_18_low = "f150_18_low";
        String f150_18_high = "f150_18_high";
        String galaxy_10_all = "galaxy_10_all";
        String everest_18_low = "everest_18_low";
        String everest_18_high = "everest_18_high";
        String f500_09_all = "f500_09_all";
        String c_max_13_all = "c_max_13_all";
    }

    /**
     * Four constants. gmc_09_all is the only one led by a group token.
     */
    public interface Gmc {
        String gmc_09_all = "gmc_09_all";
        String acadia_13_all = "acadia_13_all";
        String sierra_14_all = "sierra_14_all";
        String yukon_14_all = "yukon_14_all";
    }

    /**
     * Ten constants. xts_13 and ats_14 come bare with h and l siblings. startsWith("ats_") is true
     * for both ats_14_h and ats_l_14_h, but startsWith(ats_14) is false for the latter.
     */
    public interface Cadillac {
        String srx_10_h = "srx_10_h";
        String srx_10_l = "srx_10_l";
        String xts_13 = "xts_13";
        String xts_13_h = "xts_13_h";
        String xts_13_l = "xts_13_l";
        String ats_14 = "ats_14";
        String ats_14_h = "ats_14_h";
        String ats_14_l = "ats_14_l";
        String ats_l_14_h = "ats_l_14_h";
        String ats_l_14_l = "ats_l_14_l";

    }

    /**
     * 36 constants. malibu appears with many shapes: bare malibu_12, dated all values, h and l
     * pairs, an xl infix and autoac tails. menlo_20 has only an l sibling.
     */
    public interface Chevrolet {
        String aveo_11_all = "aveo_11_all";
        String blazer_20 = "blazer_20";
        String camaro_11_all = "camaro_11_all";
        String trailblazer_19 = "trailblazer_19";
        String captiva_08_all = "captiva_08_all";
        String captiva_12_all = "captiva_12_all";
        String cavalier_16_all = "cavalier_16_all";
        String cruze_08_all = "cruze_08_all";
        String cruze_14_all = "cruze_14_all";
        String cruze_17_h = "cruze_17_h";
        String cruze_17_l = "cruze_17_l";
        String epica_07_h = "epica_07_h";
        String epica_07_l = "epica_07_l";
        String suburban_18_all = "suburban_18_all";

        String equinox_17_all = "equinox_17_all";
        String malibu_08_all = "malibu_08_all";
        String malibu_xl_16_h = "malibu_xl_16_h";
        String malibu_xl_16_l = "malibu_xl_16_l";

        String malibu_13_h = "malibu_13_h";
        String malibu_13_l = "malibu_13_l";
        String menlo_20 = "menlo_20";
        String menlo_20_l = "menlo_20_l";
        String malibu_12 = "malibu_12";
        String malibu_16_all = "malibu_16_all";
        String lova_rv_16_all = "lova_rv_16_all";
        String onix_12_all = "onix_12_all";
        /**
         * malibu_13_autoac_single and malibu_13_autoac_double share stem and number with
         * malibu_13_h and malibu_13_l, so the prefix malibu_13_ covers all four.
         */
        String malibu_13_autoac_single = "malibu_13_autoac_single";
        String malibu_13_autoac_double = "malibu_13_autoac_double";
        String sail_15_all = "sail_15_all";
        String tahoe_18_all = "tahoe_18_all";
        String traverse_18_all = "traverse_18_all";
        String trax_14_all = "trax_14_all";
        String volrando_18_h = "volrando_18_h";
        String volrando_18_l = "volrando_18_l";
        String monza_19 = "monza_19";
        String monza_21_low = "monza_21_low";


    }

    /**
     * 47 constants. The bare excelleGT has an inner capital and no number, and prefixes seven
     * values. The bare lacrosse prefixes seven values as well.
     */
    public interface Buick {
        String enclave_09_all = "enclave_09_all";
        String encore_08_all = "encore_08_all";
        String excelle_13_h = "excelle_13_h";
        String excelle_13_l = "excelle_13_l";
        String excelle_18_all = "excelle_18_all";
        String excellegx_18 = "excellegx_18";
        String gl8_10_all = "gl8_10_all";
        String gl8_17 = "gl8_17";
        String gl8_17_h = "gl8_17_h";
        String gl8_17_l = "gl8_17_l";
        String gl8_25s_17_all = "gl8_25s_17_all";
        String gl8_20_all = "gl8_20_all";
        String gl6_18 = "gl6_18";
        String encore_16_h = "encore_16_h";
        String encore_16_l = "encore_16_l";

        String excelleGT = "excelleGT";
        String excelleGT_18_with_panel_key_all = "excelleGT_18_with_panel_key_all";
        String excelleGT_10_h = "excelleGT_10_h";
        String excelleGT_10_l = "excelleGT_10_l";
        String excelleGT_16_h = "excelleGT_16_h";
        String excelleGT_16_l = "excelleGT_16_l";

        String verano_16_h = "verano_16_h";
        String verano_16_l = "verano_16_l";
        String verano_gs_16 = "verano_gs_16";
        String envision_s_20_all = "envision_s_20_all";
        String lacrosse = "lacrosse";
        String lacrosse_09_h = "lacrosse_09_h";
        String lacrosse_09_l = "lacrosse_09_l";
        String regal_09_h = "regal_09_h";
        String regal_09_l = "regal_09_l";
        String regal_14_all = "regal_14_all";
        String verano_22_l = "verano_22_l";
        String envision_15_h = "envision_15_h";
        String envision_15_l = "envision_15_l";
        String encore_gx_20 = "encore_gx_20";
        String lacrosse_04_all = "lacrosse_04_all";
        String lacrosse_14_h = "lacrosse_14_h";
        String lacrosse_14_l = "lacrosse_14_l";
        String lacrosse_21_high = "lacrosse_21_high";
        String lacrosse_19_hybrid = "lacrosse_19_hybrid";
        String regal_20_high = "regal_20_high";
        String envision_20_h = "envision_20_h";
        /**
         * gl8_652t_20 is a prefix of gl8_652t_20_mid_high, whose tail spans two tokens.
         */
        String gl8_652t_20 = "gl8_652t_20";
        String gl8_652t_20_mid_high = "gl8_652t_20_mid_high";
        String gl8_avenir_20 = "gl8_avenir_20";
        String excelleGT_21_all = "excelleGT_21_all";
        /**
         * excelleGT_21_all is a prefix of excelleGT_21_all_keep_original_host, so equals is needed
         * to single out the shorter value.
         */
        String excelleGT_21_all_keep_original_host = "excelleGT_21_all_keep_original_host";

    }

    /**
     * 42 constants, many stopping at the numeric segment, such as emgrand_18 and yuanjing_17.
     * emgrand_19 is a prefix of emgrand_19_elec, and emgrand_gl_19 is a prefix of
     * emgrand_gl_19_hybird.
     */
    public interface Geely {

        String emgrand_gs_16_all = "emgrand_gs_16_all";
        String emgrand_14_all = "emgrand_14_all";
        String emgrand_18 = "emgrand_18";
        String emgrand_gl_17_all = "emgrand_gl_17_all";
        String emgrand_19 = "emgrand_19";
        String emgrand_19_elec = "emgrand_19_elec";
        String emgrand_22_ev = "emgrand_22_ev";
        String emgrand_gl_18 = "emgrand_gl_18";
        String emgrand_22_all = "emgrand_22_all";
        String emgrand_gs_18 = "emgrand_gs_18";
        String ec7_15 = "ec7_15";
        String emgrand_gs_19 = "emgrand_gs_19";
        String emgrand_gs_20 = "emgrand_gs_20";
        String emgrand_gl_19 = "emgrand_gl_19";
        String emgrand_gl_19_hybird = "emgrand_gl_19_hybird";
        String emgrand_gl_20 = "emgrand_gl_20";
        String gse_20_all = "gse_20_all";
        String yuanjing_17 = "yuanjing_17";
        String yuanjing_18 = "yuanjing_18";
        String yuanjing_s1_18 = "yuanjing_s1_18";
        String yuanjing_x3_19 = "yuanjing_x3_19";
        String yuanjing_x1_17_all = "yuanjing_x1_17_all";
        String persona_15 = "persona_15";
        String yuanjing_x3_17 = "yuanjing_x3_17";
        String yuanjing_x6_16 = "yuanjing_x6_16";
        String yuanjing_x6_18 = "yuanjing_x6_18";
        String yuanjing_x6_20 = "yuanjing_x6_20";
        String jiaji_21_all = "jiaji_21_all";
        String xmmini_23_all = "xmmini_23_all";
        String tx5_22_all = "tx5_22_all";
        String xinrui_22_all = "xinrui_22_all";
        String binrui_20_all = "binrui_20_all";
        String binyue_19 = "binyue_19";
        String binyue_22_all = "binyue_22_all";
        String borui_15_all = "borui_15_all";
        String boyue_16_all = "boyue_16_all";
        String boyue_18_all = "boyue_18_all";
        String boyue_20_all = "boyue_20_all";
        String boyue_21_all = "boyue_21_all";
        String boyue_pro_20 = "boyue_pro_20";
        String haoyue_20_all = "haoyue_20_all";
        String boyue_21_new_version = "boyue_21_new_version";


    }

    /**
     * 14 constants. s5_young_17 is bare with h and l siblings, and startsWith("s5_") also matches
     * s5_18_all and s5_14_all.
     */
    public interface Hippo {
        String aishang_14_all = "aishang_14_all";
        String family_10_all = "family_10_all";
        String family_17_all = "family_17_all";
        String s5_18_all = "s5_18_all";
        String m3_13_all = "m3_13_all";
        String m6_15_all = "m6_15_all";
        String s5_14_all = "s5_14_all";
        String s5_young_17_h = "s5_young_17_h";
        String s5_young_17_l = "s5_young_17_l";
        String s5_young_17 = "s5_young_17";
        String s7_13_all = "s7_13_all";
        String s7_17_all = "s7_17_all";
        String v70_16_all = "v70_16_all";
        String family_f5_18_all = "family_f5_18_all";
    }

    public interface Mazda {
        String mazda6_11_h = "mazda6_11_h";
        String mazda6_11_l = "mazda6_11_l";


        String mazda6_11_all = "mazda6_11_all";
        String mazda3_06_all = "mazda3_06_all";
        String mazda8_11_all = "mazda8_11_all";
        String mazda5_08_all = "mazda5_08_all";

        String mazda2_07_all = "mazda2_07_all";
        String axela_14_all = "axela_14_all";
        String atenza_14_all = "atenza_14_all";
        String cx7_14_h = "cx7_14_h";

        String cx7_14_l = "cx7_14_l";
        String cx5_12_all = "cx5_12_all";
        String cx5_15_all = "cx5_15_all";
        String cx9_07_all = "cx9_07_all";
        String cx4_16_all = "cx4_16_all";

        String mazda2_20_all = "mazda2_20_all";
        String mazda_cx30_20_all = "mazda_cx30_20_all";
        String axela_20_all = "axela_20_all";
        String bt50_12_all = "bt50_12_all";
        String xingpin_11_all = "xingpin_11_all";
        String ruiyi_09_all = "ruiyi_09_all";

        String cx5_17_ms = "cx5_17_ms";
        String cx5_19_tw = "cx5_19_tw";
        String cx3_15_ms = "cx3_15_ms";
        String cx3_18_tw = "cx3_18_tw";
        String mazda3_15_tw = "mazda3_15_tw";

        /**
         * MAZD3_AXELA holds the same text as axela_14_all. equals returns true between them, and
         * == does too because equal string constants are interned. A single switch cannot use both
         * as case labels, since duplicate case constants do not compile.
         */
        String MAZD3_AXELA = "axela_14_all";
        /**
         * cx7_14 is the bare stem of cx7_14_h and cx7_14_l and a prefix of both.
         */
        String cx7_14 = "cx7_14";
    }

    /**
     * Two constants, cdx_16_all and mdx_17_all.
     */
    public interface Acura {
        String cdx_16_all = "cdx_16_all";
        String mdx_17_all = "mdx_17_all";

    }

    /**
     * 75 constants. The bare accord has no numeric segment and prefixes twelve values. Tails
     * include backcar, taiwan_all, macao_all, hybrid, plugInHybrid with inner capitals, ehev and
     * keep_host.
     */
    public interface Honda {

        String spirior_12 = "spirior_12";
        String crosstour_11 = "crosstour_11";
        String spirior_15_h = "spirior_15_h";
        String spirior_15_l = "spirior_15_l";
        String spirior_15 = "spirior_15";
        String crosstour_14_h = "crosstour_14_h";
        String crv_09_all = "crv_09_all";
        String crv_12_all = "crv_12_all";
        String crv_15_h = "crv_15_h";
        String crv_15_l = "crv_15_l";
        String crv_17_h = "crv_17_h";
        String crv_17_l = "crv_17_l";
        String crv_17 = "crv_17";
        String crv_17_taiwan_all = "crv_17_taiwan_all";
        String odyssey_09_all = "odyssey_09_all";
        String odyssey_15_all = "odyssey_15_all";
        String odyssey_15_taiwan_all = "odyssey_15_taiwan_all";
        String odyssey_18_taiwan_all = "odyssey_18_taiwan_all";
        String odyssey_20_macao_all = "odyssey_20_macao_all";
        String crosstour_13_all = "crosstour_13_all";
        String odyssey_03_all = "odyssey_03_all";
        /**
         * odyssey_15_top and odyssey_15_second_top both end in _top, so endsWith("_top") is true
         * for both and only equals separates them.
         */
        String odyssey_15_top = "odyssey_15_top";
        String odyssey_15_second_top = "odyssey_15_second_top";
        String elysion_12_all = "elysion_12_all";
        String elysion_17_all = "elysion_17_all";
        String elysion_21_all = "elysion_21_all";
        String crider_19_all = "crider_19_all";
        String odyssey_15_high = "odyssey_15_high";
        String accord_02_h = "accord_02_h";
        String accord_02_l = "accord_02_l";
        String accord_18_all = "accord_18_all";
        String breeze_20 = "breeze_20";
        String breeze_20_hybrid = "breeze_20_hybrid";
        String civic_16 = "civic_16";
        String civic_16_h = "civic_16_h";
        String civic_16_l = "civic_16_l";
        String crv_21_all = "crv_21_all";

        String envix_19_all = "envix_19_all";


        String accord = "accord";
        String civic_06_all = "civic_06_all";
        String civic_06_high = "civic_06_high";
        String accord_08_all = "accord_08_all";
        String accord_14_h = "accord_14_h";
        String accord_14_l = "accord_14_l";
        String accord_16_h = "accord_16_h";
        /**
         * accord_16_h is a prefix of accord_16_h_backcar, and accord_16_l of accord_16_l_backcar,
         * because the level letter is followed by another token.
         */
        String accord_16_h_backcar = "accord_16_h_backcar";
        String accord_16_l = "accord_16_l";
        String accord_16_l_backcar = "accord_16_l_backcar";
        String breeze_21_hybrid = "breeze_21_hybrid";
        String vezel_15_h = "vezel_15_h";
        String vezel_15_l = "vezel_15_l";
        String breeze_21_all = "breeze_21_all";
        String odyssey_22_all = "odyssey_22_all";
        String crider_22_all = "crider_22_all";
        String accord_22_all = "accord_22_all";
        String stepwgn_22_all = "stepwgn_22_all";
        String urv_17_all = "urv_17_all";
        String civic_12_all = "civic_12_all";
        String civic_14_h = "civic_14_h";
        String civic_14_l = "civic_14_l";
        String civic_22_all = "civic_22_all";
        String inspire_19_all = "inspire_19_all";
        String breeze_21_plugInHybrid = "breeze_21_plugInHybrid";
        String crv_21_plugInHybrid = "crv_21_plugInHybrid";
        String crv_21_hybrid = "crv_21_hybrid";
        String civic_23_ehev = "civic_23_ehev";
        String inspire_19_hybrid = "inspire_19_hybrid";
        String avancier_17_all = "avancier_17_all";
        String accord_23_all = "accord_23_all";
        String xrv_23_all = "xrv_23_all";
        String zrv_22_all = "zrv_22_all";
        String ve_1_20 = "ve_1_20";
        String odyssey_09_keep_host = "odyssey_09_keep_host";
        String fit_21_low = "fit_21_low";
        String fit_21_middle_high = "fit_21_middle_high";

    }


    /**
     * 119 constants. Bare stems with no numeric segment, such as camery, corolla, rav4, prado,
     * rezi, highlander, crown and levin, prefix their dated siblings.
     */
    public interface Toyota {

        String alphard_15__all = "alphard_15__all";
        String alphard_08_high_configuration_with_fiber = "alphard_08_high_configuration_with_fiber";
        String alphard_15_all = "alphard_15_all";
        /**
         * alphard_2006_06_15_all has a four-digit token followed by two two-digit ones, so
         * splitting gives five parts: alphard, 2006, 06, 15, all.
         */
        String alphard_2006_06_15_all = "alphard_2006_06_15_all";
        String alphard_16_high_configuration_with_fiber = "alphard_16_high_configuration_with_fiber";
        String previa_2006_06_15_tw_japan_malaysia = "previa_2006_06_15_tw_japan_malaysia";

        String sedan_22_all = "sedan_22_all";
        String bz4x_22_all = "bz4x_22_all";


        /**
         * The bare camery prefixes eight values: camery_06_all, camery_12_all, camery_15_h,
         * camery_15_l, camery_18, camery_18_h, camery_18_l and camery_18_top. camery_18 in turn
         * prefixes the last three.
         */
        String camery = "camery";

        String camery_06_all = "camery_06_all";
        String camery_12_all = "camery_12_all";
        String camery_15_h = "camery_15_h";
        String camery_15_l = "camery_15_l";
        String asian_dragon_14_all = "asian_dragon_14_all";
        String chr_18_all = "chr_18_all";
        String camery_18 = "camery_18";
        String camery_18_h = "camery_18_h";
        String camery_18_l = "camery_18_l";
        String camery_18_top = "camery_18_top";
        String cluiser_lc100_98_high = "cluiser_lc100_98_high";
        String cluiser_lc100_98_low = "cluiser_lc100_98_low";
        String corolla = "corolla";
        String corolla_07_all = "corolla_07_all";
        String corolla_13_hybrid = "corolla_13_hybrid";
        String corolla_14_all = "corolla_14_all";
        String chr_ev_2020_20_now_all = "chr_ev_2020_20_now_all";
        String corolla_19_now_europe = "corolla_19_now_europe";
        String corolla_2019_19_now_taiwan = "corolla_2019_19_now_taiwan";
        /**
         * The bare rav4 prefixes six values: rav4_06_all, rav4_16, rav4_16_h, rav4_16_l,
         * rav4_22_all and rav4_2019_19_now_taiwan.
         */
        String rav4 = "rav4";
        String rav4_06_all = "rav4_06_all";
        String rav4_16 = "rav4_16";
        String rav4_16_h = "rav4_16_h";
        String rav4_16_l = "rav4_16_l";
        String rav4_22_all = "rav4_22_all";
        String rav4_2019_19_now_taiwan = "rav4_2019_19_now_taiwan";
        /**
         * The bare prado prefixes nine values, from prado_02_all to prado_18_l, including
         * prado_10_high_configuration_with_fiber.
         */
        String prado = "prado";
        String prado_02_all = "prado_02_all";
        String prado_02_h = "prado_02_h";
        String prado_10_all = "prado_10_all";
        String prado_10_high_configuration_with_fiber = "prado_10_high_configuration_with_fiber";
        String prado_14_h = "prado_14_h";
        String prado_14_l = "prado_14_l";
        String prado_18 = "prado_18";
        String prado_18_h = "prado_18_h";
        String prado_18_l = "prado_18_l";
        String cluiser_lc100_1998_98_03_japan_malaysia = "cluiser_lc100_1998_98_03_japan_malaysia";
        String cluiser_lc100_04_all = "cluiser_lc100_04_all";

        String sienna_14_all = "sienna_14_all";
        String sienna_21_all = "sienna_21_all";
        String sienna_22_h = "sienna_22_h";
        String sienna_22_l = "sienna_22_l";
        /**
         * The bare rezi prefixes rezi_05_all, rezi_12_all and rezi_13_all. reiz_13_high and
         * reiz_05_high use the stem reiz and are not matched by it.
         */
        String rezi = "rezi";
        String rezi_05_all = "rezi_05_all";
        String rezi_12_all = "rezi_12_all";
        String rezi_13_all = "rezi_13_all";
        String reiz_13_high = "reiz_13_high";
        String reiz_05_high = "reiz_05_high";
        /**
         * The bare highlander prefixes eleven values, from highlander_09_high to highlander_22_h,
         * which are spread over several blocks of this group.
         */
        String highlander = "highlander";
        String highlander_09_high = "highlander_09_high";
        String highlander_09_low = "highlander_09_low";
        String highlander_12_all = "highlander_12_all";
        String highlander_13_all = "highlander_13_all";

        String highlander_15_all = "highlander_15_all";
        String kluger_21_all = "kluger_21_all";
        /**
         * The bare crown prefixes crown_05_h, crown_05_l, crown_10_h, crown_10_l, crown_15_high
         * and crown_15_low, mixing letter and word tails.
         */
        String crown = "crown";
        String crown_05_h = "crown_05_h";
        String crown_05_l = "crown_05_l";
        String crown_10_h = "crown_10_h";
        String crown_10_l = "crown_10_l";
        String crown_15_high = "crown_15_high";
        String crown_15_low = "crown_15_low";

        String asian_dragon_2019_19_now_all = "asian_dragon_2019_19_now_all";

        String levin = "levin";
        String levin_14_all = "levin_14_all";
        String levin_17_hybrid = "levin_17_hybrid";
        String fortuner_15_all = "fortuner_15_all";
        String fortuner_21_south_east_asian = "fortuner_21_south_east_asian";
        String tundra_14_high = "tundra_14_high";
        String tundra_14_low = "tundra_14_low";
        String tundra_18_all = "tundra_18_all";
        String hilux_15_all = "hilux_15_all";
        String highlander_18 = "highlander_18";
        String highlander_18_h = "highlander_18_h";
        String highlander_18_l = "highlander_18_l";
        String highlander_15_high = "highlander_15_high";
        String cross_22_hybrid = "cross_22_hybrid";
        String sienna_2015_15_18_all = "sienna_2015_15_18_all";
        String sequoia_10_h = "sequoia_10_h";
        String sequoia_10_l = "sequoia_10_l";
        String corolla_cross_23_south_east_asian = "corolla_cross_23_south_east_asian";
        String fortuner_15_middle_east = "fortuner_15_middle_east";
        String cruiser_12_all = "cruiser_12_all";
        String cruiser_16_all = "cruiser_16_all";
        String cruiser_22_all = "cruiser_22_all";
        String vios_23_south_east_asian = "vios_23_south_east_asian";
        String vios_22_south_east_asian = "vios_22_south_east_asian";
        String venza_22_all = "venza_22_all";
        String izoa_2018_18_now_all = "izoa_2018_18_now_all";
        String highlander_22_all = "highlander_22_all";
        String highlander_22_h = "highlander_22_h";
        String noah_22_all = "noah_22_all";
        String granvia_23_south_east_asian = "granvia_23_south_east_asian";
        String innova_23_south_east_asian = "innova_23_south_east_asian";
        String corolla_22_low_southAmerica = "corolla_22_low_southAmerica";
        String corolla_22_high_southAmerica = "corolla_22_high_southAmerica";
        String veloz_22_south_east_asian = "veloz_22_south_east_asian";
        String lion_21_top = "lion_21_top";
        String frontlander_22_all = "frontlander_22_all";
        String weilander_20_all = "weilander_20_all";
        String harrier_22_all = "harrier_22_all";
        String cruiser_16_high_configuration_with_fiber = "cruiser_16_high_configuration_with_fiber";
        String cruiser_08_high_configuration_with_fiber = "cruiser_08_high_configuration_with_fiber";
        String corolla_cross_22_middle_east = "corolla_cross_22_middle_east";
        String cross_22_all = "cross_22_all";
        /**
         * cartype_toyota_cross starts with a cartype_ lead-in and differs from cross_22_all and
         * cross_22_hybrid, which use the plain cross stem.
         */
        String cartype_toyota_cross = "cartype_toyota_cross";
        String prius_c_12_all = "prius_c_12_all";
        String prius_c_13_all = "prius_c_13_all";
        String yaris_12_all = "yaris_12_all";
        String yaris_18_all = "yaris_18_all";


    }

    /**
     * Nine constants. The bare baojun_730 prefixes baojun_730_16_all, baojun_730_17_all and
     * baojun_730_14_all.
     */
    public interface BaoJun {
        String baojun_510_17_h = "baojun_510_17_h";

        String baojun_510_17_l = "baojun_510_17_l";

        String baojun_560_15_all = "baojun_560_15_all";
        String baojun_730_16_all = "baojun_730_16_all";
        String baojun_sr3_20_all = "baojun_sr3_20_all";
        String baojun_730_17_all = "baojun_730_17_all";

        String baojun_530_18_all = "baojun_530_18_all";
        String baojun_730 = "baojun_730";
        String baojun_730_14_all = "baojun_730_14_all";

    }

    /**
     * Four constants. bisu_t5_17_high and bisu_t5_17_low share stem and number.
     */
    public interface BiSu {
        String bisu_m3_17_all = "bisu_m3_17_all";

        String bisu_t5_17_high = "bisu_t5_17_high";
        String bisu_t5_17_low = "bisu_t5_17_low";

        String bisu_t3_17_all = "bisu_t3_17_all";
    }

    /**
     * 21 constants. byd_yuan_16_17_all holds two numeric tokens, and byd_s6_11 is bare with h and
     * l siblings. qin_18_all, tang_15_all and song_dm_19_all lack the byd_ lead-in that
     * byd_tang_ev_21_all has.
     */
    public interface Byd {
        String byd_f6_08_all = "byd_f6_08_all";
        String byd_f3_16_all = "byd_f3_16_all";
        String byd_g5_14_all = "byd_g5_14_all";
        String byd_m6_10_all = "byd_m6_10_all";
        String byd_s7_15_all = "byd_s7_15_all";
        String byd_yuan_16_17_all = "byd_yuan_16_17_all";
        String byd_e1_19_all = "byd_e1_19_all";
        String byd_tang_ev_21_all = "byd_tang_ev_21_all";

        String byd_s6_11 = "byd_s6_11";
        String byd_s6_11_h = "byd_s6_11_h";
        String byd_s6_11_l = "byd_s6_11_l";
        String byd_yuan_ev_16_all = "byd_yuan_ev_16_all";
        String byd_yuan_18_l = "byd_yuan_18_l";
        String byd_yuan_18_h = "byd_yuan_18_h";
        String byd_s7_ev_15_all = "byd_s7_ev_15_all";
        String byd_surui_15_all = "byd_surui_15_all";
        String byd_song_16_all = "byd_song_16_all";
        String byd_e2_21_all = "byd_e2_21_all";

        String qin_18_all = "qin_18_all";
        String tang_15_all = "tang_15_all";

        String song_dm_19_all = "song_dm_19_all";

    }

    public interface KaiYi {

        String x3_16_all = "x3_16_all";

    }
    /**
     * One constant whose stem, m1aev_fl1, holds two tokens before the numeric segment.
     */
    public interface CheryEnegy {

        String m1aev_fl1_23_all = "m1aev_fl1_23_all";

    }


    /**
     * 23 constants. tiggo3x appears with numeric segments 17, 21, 22 and 23, plus
     * tiggo3x_23_china. tiggo8_18, tiggo8_20 and tiggo7_20 stop at the number.
     */
    public interface Chery {
        String a3_12_all = "a3_12_all";
        String arrize_gx_18_all = "arrize_gx_18_all";
        String tiggo3_16_all = "tiggo3_16_all";
        String tiggo3x_17_all = "tiggo3x_17_all";
        String arrize5_16_all = "arrize5_16_all";
        String arrize5_19_all = "arrize5_19_all";
        String tiggo5_14_all = "tiggo5_14_all";
        String tiggo5x_17_all = "tiggo5x_17_all";
        String tiggo7_15_all = "tiggo7_15_all";
        String arrize_ex_19_all = "arrize_ex_19_all";
        String tiggo8_18 = "tiggo8_18";
        String tiggo5x_20_all = "tiggo5x_20_all";

        String tiggo7_20 = "tiggo7_20";
        String tiggo3x_23_all = "tiggo3x_23_all";
        String arrize7_16_all = "arrize7_16_all";
        String icecream_22_all = "icecream_22_all";
        String ant_eq1_21_all = "ant_eq1_21_all";
        String tiggo8_20 = "tiggo8_20";
        String tiggo3x_21_all = "tiggo3x_21_all";
        String tiggo3x_22_all = "tiggo3x_22_all";
        String arrize5_22_all = "arrize5_22_all";
        String tiggo5x_23_all = "tiggo5x_23_all";
        String tiggo3x_23_china = "tiggo3x_23_china";

    }


    /**
     * One constant, junxing_23_all.
     */
    public interface SinoGold {

        String junxing_23_all = "junxing_23_all";

    }

    /**
     * Three constants. phev_yi_22_all and phev_ev3_19_all share a phev_ lead-in.
     */
    public interface Jmc {
        String e400_18_all = "e400_18_all";
        String phev_yi_22_all = "phev_yi_22_all";
        String phev_ev3_19_all = "phev_ev3_19_all";

    }

    /**
     * Four constants, each in the stem, number, all form.
     */
    public interface Isuzu {

        String mux_15_all = "mux_15_all";
        String taga_15_all = "taga_15_all";
        String ruimai_17_all = "ruimai_17_all";
        String lintuo_20_all = "lintuo_20_all";

    }

    /**
     * 31 constants grouped by fengguang_, fengshen_ and jingyi_ lead-ins, plus sx6 and s50 stems.
     * sx6_19_m_l ends in two letter tokens.
     */
    public interface DongFeng {


        String fengguang_500_21_all = "fengguang_500_21_all";
        String fengguang_580_16_all = "fengguang_580_16_all";
        String fengguang_580_18_all = "fengguang_580_18_all";
        String fengguang_580pro_20_all = "fengguang_580pro_20_all";
        String fengguang_s560_18_all = "fengguang_s560_18_all";
        String fengguang_s560_20_all = "fengguang_s560_20_all";
        String fengguang_s560_22_all = "fengguang_s560_22_all";
        String fengshen_ax3_19_all = "fengshen_ax3_19_all";
        String fengshen_ax5_17_all = "fengshen_ax5_17_all";
        String fengshen_ax7_15 = "fengshen_ax7_15";
        String fengshen_ax7_15_all = "fengshen_ax7_15_all";
        String fengshen_ax7_16_m = "fengshen_ax7_16_m";
        String fengshen_ax7_18_h = "fengshen_ax7_18_h";
        String fengshen_d27_21_all = "fengshen_d27_21_all";
        String fengshen_ax7_18_l = "fengshen_ax7_18_l";
        String fengshen_yx_20_all = "fengshen_yx_20_all";
        String fengshen_x37_21_all = "fengshen_x37_21_all";
        String jingyi_s50_17_all = "jingyi_s50_17_all";
        String jingyi_x5_16_all = "jingyi_x5_16_all";
        String jingyi_x6_17_all = "jingyi_x6_17_all";
        String jingyi_x5_19_h = "jingyi_x5_19_h";
        String jingyi_x5_19_l = "jingyi_x5_19_l";
        String sx6_19_h = "sx6_19_h";
        String sx6_19_m_l = "sx6_19_m_l";
        String fengshen_yx_21_all = "fengshen_yx_21_all";
        String fengxing_t5_20_all = "fengxing_t5_20_all";
        String s50_21_all = "s50_21_all";
        String s50ev_21_all = "s50ev_21_all";
        String sx6_21_all = "sx6_21_all";
        String fengguang_e3_19_all = "fengguang_e3_19_all";
        String fengdu_mx6_15_all = "fengdu_mx6_15_all";


    }

    /**
     * Two constants, dongnan_a5_19_all and dx7_15_all.
     */
    public interface DongNan {
        String dongnan_a5_19_all = "dongnan_a5_19_all";

        String dx7_15_all = "dx7_15_all";
    }

    /**
     * Four constants. x5_18 is bare and a prefix of x5_18_h and x5_18_l, while x7_16_l has no bare
     * partner.
     */
    public interface HanTeng {
        String x5_18= "x5_18";

        String x5_18_h = "x5_18_h";

        String x5_18_l = "x5_18_l";

        String x7_16_l = "x7_16_l";
    }

    /**
     * Two constants with the numeric stems 720 and 820.
     */
    public interface LiFan {
        String lifan_720_12_all = "lifan_720_12_all";

        String lifan_820_15_all = "lifan_820_15_all";
    }

    /**
     * 19 constants in mixed case: C4L, C5 and DS5 are uppercase, while quatre and elysee are
     * lowercase. startsWith("DS5") is true for DS5_12_all and for the DS5LS_12 trio.
     */
    public interface Citroen {
        String citroen_C4_09_all = "citroen_C4_09_all";

        String C4L_13_all = "C4L_13_all";
        String C4_quatre_16_all = "C4_quatre_16_all";
        String quatre_08_all = "quatre_08_all";
        String elysee_14_all = "elysee_14_all";
        String xsara_03_all = "xsara_03_all";
        String tayee_17_all = "tayee_17_all";

        String C5_10_all = "C5_10_all";
        String C5_13_all = "C5_13_all";
        String DS5_12_all = "DS5_12_all";

        String DS5LS_12 = "DS5LS_12";
        String DS5LS_12_h = "DS5LS_12_h";
        String DS5LS_12_l = "DS5LS_12_l";

        String C3XR_15_all = "C3XR_15_all";
        String fukang_es600_22_all = "fukang_es600_22_all";
        String DS4_12_all = "DS4_12_all";
        String DS6_16_all = "DS6_16_all";
        String C3_23_all = "C3_23_all";
        String C4_20_brazil = "C4_20_brazil";


    }

    /**
     * 29 constants, all but partner_09_all and berlingo_17_all led by peugeot_. The prefix
     * peugeot_308 matches peugeot_308_16_all, peugeot_308_12_all, peugeot_308cc_11_all and
     * peugeot_308S_15_all, but not peugeot_3008_13_chip.
     */
    public interface Peugeot {

        String partner_09_all = "partner_09_all";
        String berlingo_17_all = "berlingo_17_all";
        String peugeot_408_14 = "peugeot_408_14";
        String peugeot_408_14_h = "peugeot_408_14_h";
        String peugeot_408_14_l = "peugeot_408_14_l";
        String peugeot_408_10_all = "peugeot_408_10_all";
        String peugeot_408_19_all = "peugeot_408_19_all";
        String peugeot_2008_14_all = "peugeot_2008_14_all";
        String peugeot_308_16_all = "peugeot_308_16_all";
        String peugeot_308_12_all = "peugeot_308_12_all";
        String peugeot_508L_19_all = "peugeot_508L_19_all";
        String peugeot_4008_17_all = "peugeot_4008_17_all";
        String peugeot_301_19_all = "peugeot_301_19_all";
        String peugeot_301_14_all = "peugeot_301_14_all";
        String peugeot_308cc_11_all = "peugeot_308cc_11_all";
        String peugeot_508_15_h = "peugeot_508_15_h";
        String peugeot_3008_13_chip = "peugeot_3008_13_chip";
        String peugeot_3008_13_keep = "peugeot_3008_13_keep";
        String peugeot_3008_22_all = "peugeot_3008_22_all";
        String peugeot_308S_15_all = "peugeot_308S_15_all";
        String peugeot_508_11_h = "peugeot_508_11_h";
        String peugeot_508_11_l = "peugeot_508_11_l";
        String peugeot_206_05_all = "peugeot_206_05_all";
        String peugeot_207_09_all = "peugeot_207_09_all";
        String peugeot_307_04_all = "peugeot_307_04_all";
        String peugeot_407_06_all = "peugeot_407_06_all";
        String peugeot_5008_17_all = "peugeot_5008_17_all";
        String peugeot_rifter_19_high = "peugeot_rifter_19_high";
        String peugeot_rifter_19_low = "peugeot_rifter_19_low";


    }

    /**
     * Seven constants. skoda_kediaq_17 is bare with h, l and m siblings, and each sibling starts
     * with it.
     */
    public interface Skoda {

        String skoda_toctavia_14_all = "skoda_toctavia_14_all";
        String skoda_supai_16_all = "skoda_supai_16_all";
        String skoda_kediaq_17 = "skoda_kediaq_17";
        String skoda_kediaq_17_h = "skoda_kediaq_17_h";
        String skoda_kediaq_17_l = "skoda_kediaq_17_l";
        String skoda_kediaq_17_m = "skoda_kediaq_17_m";
        String skoda_supai_20_all = "skoda_supai_20_all";

    }

    /**
     * 29 constants. The two carversion_volkswagen_ values carry a four-digit token and two
     * two-digit ones. tayron_18_now ends in now, next to tayron_18_l and tayron_18_h.
     */
    public interface Volkswagen {
        String passat_19_all = "passat_19_all";

        String tiguanL_16_all = "tiguanL_16_all";

        String carversion_volkswagen_passat_2000_00_05_all = "carversion_volkswagen_passat_2000_00_05_all";
        String carversion_volkswagen_lingyu_2000_00_15_all = "carversion_volkswagen_lingyu_2000_00_15_all";

        String magton_17_all = "magton_17_all";
        String magton_07_all = "magton_07_all";

        String sagitar_13_all = "sagitar_13_all";


        String golf_sportsvan_16_all = "golf_sportsvan_16_all";


        String cc_12_h = "cc_12_h";

        String bora_13_all = "bora_13_all";
        String bora_19_all = "bora_19_all";
        String teramont_17_all = "teramont_17_all";
        String teramont_19_all = "teramont_19_all";
        String lavida_plus_18_all = "lavida_plus_18_all";
        String tayron_18_l = "tayron_18_l";
        String tayron_18_h = "tayron_18_h";
        String tayron_18_now = "tayron_18_now";
        String tharu_18_all = "tharu_18_all";
        String golf_20_all = "golf_20_all";
        String sagitar_19_all = "sagitar_19_all";
        String troc_18_h = "troc_18_h";
        String troc_18_l = "troc_18_l";

        String touareg_11_all = "touareg_11_all";
        String tiguanL_19_all = "tiguanL_19_all";
        String touran_15_all = "touran_15_all";

        String golf_13_china = "golf_13_china";
        String golf_13_overseas = "golf_13_overseas";

        String lamando_15_all = "lamando_15_all";
        String passat_b8_17_all = "passat_b8_17_all";


    }

    /**
     * Three constants. t80_17_l and t80_17_h share stem and number.
     */
    public interface Yema {

        String t80_17_l = "t80_17_l";
        String t80_17_h = "t80_17_h";
        String bojun_19_all = "bojun_19_all";
    }

    /**
     * Ten constants. e200_18 stops at its number, and t600_coupe_17_all starts with t600_, the
     * same prefix as t600_14_all.
     */
    public interface Zotye {
        String t500_18_all = "t500_18_all";
        String sr7_16_all = "sr7_16_all";
        String t600_14_all = "t600_14_all";
        String sr9_17_all = "sr9_17_all";
        String damaix5_15_all = "damaix5_15_all";
        String t600_coupe_17_all = "t600_coupe_17_all";
        String damaix7_17_all = "damaix7_17_all";
        String traum_s70_18_all = "traum_s70_18_all";
        String t300_17_all = "t300_17_all";
        String e200_18 = "e200_18";
    }

    /**
     * Two constants, continental_04_all and flying_spur_05_all.
     */
    public interface Bentley {

        String continental_04_all = "continental_04_all";
        String flying_spur_05_all = "flying_spur_05_all";
    }


    /**
     * Five constants. s_cross_22_high, s_cross_22_low and s_cross_22_middle each split into four
     * parts, such as s, cross, 22, high, because the stem holds an underscore.
     */
    public interface Suzuki {
    String s_cross_22_high = "s_cross_22_high";
    String s_cross_22_low = "s_cross_22_low";
    String s_cross_22_middle = "s_cross_22_middle";
    String baleno_23_all = "baleno_23_all";
    String fronx_23_all = "fronx_23_all";
        }

}
