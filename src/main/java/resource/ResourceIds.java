/*
 * Holds integer resource identifiers as constants, one static holder class per resource kind,
 * together with int arrays of attribute ids and index constants that point into them. Every class
 * here has a private constructor and only static members, so nothing is instantiated or keeps
 * state. Constant-initialized static final ints are copied into the classes that read them, so a
 * changed number here reaches those classes only after they are recompiled.
 */
package resource;

/**
 * 资源 ID 常量
 */
public final class ResourceIds {

    private ResourceIds() {

    }

    /**
     * COLOR_a to COLOR_c and COLOR_f to COLOR_g are runs of consecutive numbers, while COLOR_d and
     * COLOR_e stand apart. No id can be derived from another by adding an offset.
     */
    public static final class Color2 {
        public static final int COLOR_a = 2131101247;
        public static final int COLOR_b = 2131101248;
        public static final int COLOR_c = 2131101249;
        public static final int COLOR_d = 2131101360;
        public static final int COLOR_e = 2131101609;
        public static final int COLOR_f = 2131101689;
        public static final int COLOR_g = 2131101690;

        private Color2() {

        }
    }

    /**
     * The uppercase ids are declared first, but in value they continue upward from the lowercase
     * ones: ID_z is 2131301366 and ID_A is 2131301367. The gaps between neighbours vary, so the
     * ids do not form a contiguous range.
     */
    public static final class Id {
        public static final int ID_A = 2131301367;
        public static final int ID_B = 2131302047;
        public static final int ID_C = 2131302065;
        public static final int ID_D = 2131302069;
        public static final int ID_E = 2131302765;
        public static final int ID_F = 2131302785;
        public static final int ID_G = 2131303003;
        public static final int ID_H = 2131303006;
        public static final int ID_I = 2131303007;
        public static final int ID_J = 2131303048;
        public static final int ID_K = 2131303050;
        public static final int ID_L = 2131303350;
        public static final int ID_M = 2131303389;
        public static final int ID_N = 2131303460;
        public static final int ID_a = 2131296341;
        public static final int ID_b = 2131296356;
        public static final int ID_c = 2131296358;
        public static final int ID_d = 2131296359;
        public static final int ID_e = 2131296366;
        public static final int ID_f = 2131296368;
        public static final int ID_g = 2131296487;
        public static final int ID_h = 2131296652;
        public static final int ID_i = 2131296660;
        public static final int ID_j = 2131296943;
        public static final int ID_k = 2131297112;
        public static final int ID_l = 2131297967;
        public static final int ID_m = 2131297970;
        public static final int ID_n = 2131298254;
        public static final int ID_o = 2131298645;
        public static final int ID_p = 2131298660;
        public static final int ID_q = 2131298848;
        public static final int ID_r = 2131298875;
        public static final int ID_s = 2131300640;
        public static final int ID_t = 2131300672;
        public static final int ID_u = 2131300676;
        public static final int ID_v = 2131301123;
        public static final int ID_w = 2131301352;
        public static final int ID_x = 2131301354;
        public static final int ID_y = 2131301363;
        public static final int ID_z = 2131301366;

        private Id() {

        }
    }

    /**
     * DIMEN_a to DIMEN_g run consecutively from 2131165347 to 2131165353, and DIMEN_h to DIMEN_v
     * run consecutively from 2131166392 to 2131166406.
     */
    public static final class Dimen {
        public static final int DIMEN_a = 2131165347;
        public static final int DIMEN_b = 2131165348;
        public static final int DIMEN_c = 2131165349;
        public static final int DIMEN_d = 2131165350;
        public static final int DIMEN_e = 2131165351;
        public static final int DIMEN_f = 2131165352;
        public static final int DIMEN_g = 2131165353;
        public static final int DIMEN_h = 2131166392;
        public static final int DIMEN_i = 2131166393;
        public static final int DIMEN_j = 2131166394;
        public static final int DIMEN_k = 2131166395;
        public static final int DIMEN_l = 2131166396;
        public static final int DIMEN_m = 2131166397;
        public static final int DIMEN_n = 2131166398;
        public static final int DIMEN_o = 2131166399;
        public static final int DIMEN_p = 2131166400;
        public static final int DIMEN_q = 2131166401;
        public static final int DIMEN_r = 2131166402;
        public static final int DIMEN_s = 2131166403;
        public static final int DIMEN_t = 2131166404;
        public static final int DIMEN_u = 2131166405;
        public static final int DIMEN_v = 2131166406;

        private Dimen() {

        }
    }

    /**
     * Some of these values reappear as literals in the Styleable arrays; for example, ATTR_a is
     * the fourth entry of STYLEABLE_a. Renumbering an attribute here therefore means editing those
     * entries by hand.
     */
    public static final class Attr {
        public static final int ATTR_a = 2130968657;
        public static final int ATTR_b = 2130969230;
        public static final int ATTR_c = 2130969596;
        public static final int ATTR_d = 2130969598;
        public static final int ATTR_e = 2130969599;
        public static final int ATTR_f = 2130969601;
        public static final int ATTR_g = 2130969602;
        public static final int ATTR_h = 2130969603;
        public static final int ATTR_i = 2130969604;
        public static final int ATTR_j = 2130969606;
        public static final int ATTR_k = 2130969607;
        public static final int ATTR_l = 2130969608;
        public static final int ATTR_m = 2130969796;
        public static final int ATTR_n = 2130969818;
        public static final int ATTR_o = 2130969819;
        public static final int ATTR_p = 2130969820;
        public static final int ATTR_q = 2130969871;
        public static final int ATTR_r = 2130969886;
        public static final int ATTR_s = 2130969887;
        public static final int ATTR_t = 2130970865;
        public static final int ATTR_u = 2130971244;

        private Attr() {

        }
    }

    /**
     * LAYOUT_a and LAYOUT_b are adjacent, two numbers are skipped, and LAYOUT_c to LAYOUT_o then
     * run consecutively up to 2131495244.
     */
    public static final class Layout2 {
        public static final int LAYOUT_a = 2131495228;
        public static final int LAYOUT_b = 2131495229;
        public static final int LAYOUT_c = 2131495232;
        public static final int LAYOUT_d = 2131495233;
        public static final int LAYOUT_e = 2131495234;
        public static final int LAYOUT_f = 2131495235;
        public static final int LAYOUT_g = 2131495236;
        public static final int LAYOUT_h = 2131495237;
        public static final int LAYOUT_i = 2131495238;
        public static final int LAYOUT_j = 2131495239;
        public static final int LAYOUT_k = 2131495240;
        public static final int LAYOUT_l = 2131495241;
        public static final int LAYOUT_m = 2131495242;
        public static final int LAYOUT_n = 2131495243;
        public static final int LAYOUT_o = 2131495244;

        private Layout2() {

        }
    }

    /**
     * DRAWABLE_a to DRAWABLE_h are consecutive. 2131233783 is skipped, so DRAWABLE_i starts a
     * second run at 2131233784.
     */
    public static final class Drawable2 {
        public static final int DRAWABLE_a = 2131233775;
        public static final int DRAWABLE_b = 2131233776;
        public static final int DRAWABLE_c = 2131233777;
        public static final int DRAWABLE_d = 2131233778;
        public static final int DRAWABLE_e = 2131233779;
        public static final int DRAWABLE_f = 2131233780;
        public static final int DRAWABLE_g = 2131233781;
        public static final int DRAWABLE_h = 2131233782;
        public static final int DRAWABLE_i = 2131233784;
        public static final int DRAWABLE_j = 2131233785;
        public static final int DRAWABLE_k = 2131233786;
        public static final int DRAWABLE_l = 2131233787;

        private Drawable2() {

        }
    }

    /**
     * Because this class is named Integer, an unqualified Integer inside ResourceIds means this
     * holder, and code here needs java.lang.Integer for the boxed type.
     */
    public static final class Integer {
        public static final int INTEGER_a = 2131361797;
        public static final int INTEGER_b = 2131361868;

        private Integer() {

        }
    }

    public static final class Bool {
        /**
         * BOOL_a and BOOL_b are assigned in the static block, so unlike BOOL_c they are not
         * compile-time constants. They cannot serve as switch case labels or annotation values,
         * they are read at run time rather than inlined, and reading them initializes Bool.
         */
        public static final int BOOL_a;
        public static final int BOOL_b;
        public static final int BOOL_c = 2131888004;

        static {
            // Each blank final must be assigned exactly once in this block, or the class does not
            // compile.
            BOOL_a = 2131886725;
            BOOL_b = 2131886726;
        }

        private Bool() {

        }
    }

    /**
     * STYLE_a to STYLE_j are ten consecutive values, STYLE_k and STYLE_l form a separate adjacent
     * pair, and STYLE_m stands alone.
     */
    public static final class Style {
        public static final int STYLE_a = 2131952232;
        public static final int STYLE_b = 2131952233;
        public static final int STYLE_c = 2131952234;
        public static final int STYLE_d = 2131952235;
        public static final int STYLE_e = 2131952236;
        public static final int STYLE_f = 2131952237;
        public static final int STYLE_g = 2131952238;
        public static final int STYLE_h = 2131952239;
        public static final int STYLE_i = 2131952240;
        public static final int STYLE_j = 2131952241;
        public static final int STYLE_k = 2131952620;
        public static final int STYLE_l = 2131952621;
        public static final int STYLE_m = 2131952931;

        private Style() {

        }
    }

    /**
     * Each int array lists attribute ids, and the ints declared right after it are positions in
     * that array, numbered from 0. The index constants are plain numbers, so reordering an array's
     * entries silently makes them point at different ids.
     */
    public static final class Styleable {
        private Styleable() {

        }

        /**
         * Five entries, indexed 0 to 4 by STYLEABLE_b to STYLEABLE_f. The entry at STYLEABLE_e
         * equals ATTR_a, and the last, 2130969797, matches no Attr constant.
         */
        public static final int[] STYLEABLE_a = new int[]{
                16843173,
                16843551,
                16844359,
                2130968657,
                2130969797
        };
        public static final int STYLEABLE_b = 0;
        public static final int STYLEABLE_c = 1;
        public static final int STYLEABLE_d = 2;
        public static final int STYLEABLE_e = 3;
        public static final int STYLEABLE_f = 4;
        /**
         * The two entries equal ATTR_m and ATTR_t, at STYLEABLE_h and STYLEABLE_i.
         */
        public static final int[] STYLEABLE_g = new int[]{
                2130969796,
                2130970865
        };
        public static final int STYLEABLE_h = 0;
        public static final int STYLEABLE_i = 1;
        /**
         * Seven entries. Positions 1 to 6, named STYLEABLE_l to STYLEABLE_q, hold the values of
         * ATTR_n, ATTR_o, ATTR_p, ATTR_q, ATTR_r and ATTR_s in that order.
         */
        public static final int[] STYLEABLE_j = new int[]{
                16842931,
                2130969818,
                2130969819,
                2130969820,
                2130969871,
                2130969886,
                2130969887
        };
        public static final int STYLEABLE_k = 0;
        public static final int STYLEABLE_l = 1;
        public static final int STYLEABLE_m = 2;
        public static final int STYLEABLE_n = 3;
        public static final int STYLEABLE_o = 4;
        public static final int STYLEABLE_p = 5;
        public static final int STYLEABLE_q = 6;
        /**
         * Eight consecutive ids, 2130969598 to 2130969605. Six of them equal ATTR_d to ATTR_i,
         * while the entries at STYLEABLE_u and STYLEABLE_z have no Attr constant.
         */
        public static final int[] STYLEABLE_r = new int[]{
                2130969598,
                2130969599,
                2130969600,
                2130969601,
                2130969602,
                2130969603,
                2130969604,
                2130969605
        };
        public static final int STYLEABLE_s = 0;
        public static final int STYLEABLE_t = 1;
        public static final int STYLEABLE_u = 2;
        public static final int STYLEABLE_v = 3;
        public static final int STYLEABLE_w = 4;
        public static final int STYLEABLE_x = 5;
        public static final int STYLEABLE_y = 6;
        public static final int STYLEABLE_z = 7;
        /**
         * Ten entries. Positions 5 to 9, named STYLEABLE_G to STYLEABLE_K, hold ATTR_c, ATTR_j,
         * ATTR_k, ATTR_l and ATTR_u.
         */
        public static final int[] STYLEABLE_A = new int[]{
                16844082,
                16844083,
                16844095,
                16844143,
                16844144,
                2130969596,
                2130969606,
                2130969607,
                2130969608,
                2130971244
        };
        public static final int STYLEABLE_B = 0;
        public static final int STYLEABLE_C = 1;
        public static final int STYLEABLE_D = 2;
        public static final int STYLEABLE_E = 3;
        public static final int STYLEABLE_F = 4;
        public static final int STYLEABLE_G = 5;
        public static final int STYLEABLE_H = 6;
        public static final int STYLEABLE_I = 7;
        public static final int STYLEABLE_J = 8;
        public static final int STYLEABLE_K = 9;
        /**
         * Twelve entries, none of them in Attr, indexed 0 to 11 by STYLEABLE_M to STYLEABLE_X.
         */
        public static final int[] STYLEABLE_L = new int[]{
                16843165,
                16843166,
                16843169,
                16843170,
                16843171,
                16843172,
                16843265,
                16843275,
                16844048,
                16844049,
                16844050,
                16844051
        };
        public static final int STYLEABLE_M = 0;
        public static final int STYLEABLE_N = 1;
        public static final int STYLEABLE_O = 2;
        public static final int STYLEABLE_P = 3;
        public static final int STYLEABLE_Q = 4;
        public static final int STYLEABLE_R = 5;
        public static final int STYLEABLE_S = 6;
        public static final int STYLEABLE_T = 7;
        public static final int STYLEABLE_U = 8;
        public static final int STYLEABLE_V = 9;
        public static final int STYLEABLE_W = 10;
        public static final int STYLEABLE_X = 11;
        /**
         * The first value repeats the first entry of STYLEABLE_a, so one id can sit in several
         * arrays under different index constants.
         */
        public static final int[] STYLEABLE_Y = new int[]{
                16843173,
                16844052
        };
        public static final int STYLEABLE_Z = 0;
        public static final int STYLEABLE_a0 = 1;
    }
}
