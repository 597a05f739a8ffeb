/*
 * Groups integer identifiers by kind into nested constant holders: attributes, strings, views, one
 * style, and styleable arrays with their index constants. None of it runs logic; other code reads
 * the constants directly. Each StyleableIds index is only meaningful as a position in its own
 * array: styleableIndexNN with styleableAttrs, and styleableSecondaryIndexN with
 * styleableSecondaryAttrs. Many AttrIds values are repeated word for word inside those arrays, so
 * changing an attribute value means changing it in both places.
 */
package app.res;

/**
 * Every member is static, and the private constructors here and in each nested class keep these
 * holders from being instantiated.
 */
public final class ResourceIds {
    private ResourceIds() {
    }

    public static final class AttrIds {
        private AttrIds() {
        }

        /**
         * The numeric order of the values does not follow the order of the names: attrSlot27 and
         * attrSlot29 sit far below the rest, and attrSlot31 (2130970757) is smaller than
         * attrSlot01. Compare these by value, never by the number in the name.
         */
        public static final int attrSlot01 = 2130970784;

        public static final int attrSlot02 = 2130970786;

        public static final int attrSlot03 = 2130970787;

        public static final int attrSlot04 = 2130970788;

        public static final int attrSlot05 = 2130970789;

        /**
         * The value 2130970791 has no entry in styleableAttrs, so no styleable index reaches this
         * attribute. attrSlot32 (2130970828) is in the same position.
         */
        public static final int attrSlot06 = 2130970791;

        public static final int attrSlot07 = 2130970792;

        public static final int attrSlot08 = 2130970793;

        public static final int attrSlot09 = 2130970799;

        public static final int attrSlot10 = 2130970800;

        public static final int attrSlot11 = 2130970801;

        public static final int attrSlot12 = 2130970802;

        public static final int attrSlot13 = 2130970803;

        public static final int attrSlot14 = 2130970804;

        public static final int attrSlot15 = 2130970805;

        public static final int attrSlot16 = 2130970806;

        public static final int attrSlot17 = 2130970807;

        public static final int attrSlot18 = 2130970808;

        public static final int attrSlot19 = 2130970812;

        public static final int attrSlot20 = 2130970813;

        public static final int attrSlot21 = 2130970820;

        public static final int attrSlot22 = 2130970821;

        public static final int attrSlot23 = 2130970822;

        public static final int attrSlot24 = 2130970823;

        public static final int attrSlot25 = 2130970824;

        public static final int attrSlot26 = 2130970825;

        /**
         * The same value appears as element 0 of styleableSecondaryAttrs, and attrSlot29's value
         * as element 1. That array is the only place these two are indexed.
         */
        public static final int attrSlot27 = 2130969900;

        public static final int attrSlot28 = 2130970826;

        public static final int attrSlot29 = 2130969901;

        public static final int attrSlot30 = 2130970827;

        public static final int attrSlot31 = 2130970757;

        public static final int attrSlot32 = 2130970828;

        public static final int attrSlot33 = 2130970759;

        public static final int attrSlot34 = 2130970829;

        public static final int attrSlot35 = 2130970760;

        public static final int attrSlot36 = 2130970830;

        public static final int attrSlot37 = 2130970761;

        public static final int attrSlot38 = 2130970832;

        public static final int attrSlot39 = 2130970762;

        public static final int attrSlot40 = 2130970763;

        public static final int attrSlot41 = 2130970764;

        public static final int attrSlot42 = 2130970765;

        public static final int attrSlot43 = 2130970766;

        public static final int attrSlot44 = 2130970767;

        public static final int attrSlot45 = 2130970768;

        public static final int attrSlot46 = 2130970769;

        public static final int attrSlot47 = 2130970770;

        public static final int attrSlot48 = 2130970771;

        public static final int attrSlot49 = 2130970773;

        public static final int attrSlot50 = 2130970774;

        public static final int attrSlot51 = 2130970775;

        public static final int attrSlot52 = 2130970776;

        public static final int attrSlot53 = 2130970777;

        public static final int attrSlot54 = 2130970779;

        public static final int attrSlot55 = 2130970780;

        public static final int attrSlot56 = 2130970781;

        public static final int attrSlot57 = 2130970782;

        public static final int attrSlot58 = 2130970783;

    }

    public static final class StringIds {
        private StringIds() {
        }

        /**
         * The two string ids are consecutive values, 2131887974 and 2131887975.
         */
        public static final int stringSlot01 = 2131887974;

        public static final int stringSlot02 = 2131887975;

    }

    public static final class ViewIds {
        private ViewIds() {
        }

        /**
         * viewSlot01 through viewSlot05 fall in a narrow range, while viewSlot06 lies well above
         * them. Each is used only as an opaque id.
         */
        public static final int viewSlot01 = 2131296271;

        public static final int viewSlot02 = 2131296272;

        public static final int viewSlot03 = 2131296278;

        public static final int viewSlot04 = 2131296290;

        public static final int viewSlot05 = 2131296298;

        public static final int viewSlot06 = 2131302753;

    }

    public static final class StyleIds {
        private StyleIds() {
        }

        public static final int styleSlot01 = 2131952177;

    }

    /**
     * Each index constant equals the position it names, so reading
     * styleableAttrs[styleableIndexNN] yields one attribute id. The constants hold only while the
     * arrays keep their current order and length.
     */
    public static final class StyleableIds {
        private StyleableIds() {
        }

        // Indices into styleableSecondaryAttrs
        public static final int styleableSecondaryIndex0 = 0;

        /**
         * styleableSecondaryIndex1 reaches 2130969901, the value of attrSlot29. The array has two
         * entries, so 1 is the highest valid index.
         */
        public static final int styleableSecondaryIndex1 = 1;

        // Indices into styleableAttrs
        public static final int styleableIndex00 = 0;

        public static final int styleableIndex01 = 1;

        public static final int styleableIndex02 = 2;

        /**
         * As a worked case, styleableIndex03 selects styleableAttrs[3], which is 2130970760, the
         * value of attrSlot35.
         */
        public static final int styleableIndex03 = 3;

        public static final int styleableIndex04 = 4;

        public static final int styleableIndex05 = 5;

        public static final int styleableIndex06 = 6;

        public static final int styleableIndex07 = 7;

        public static final int styleableIndex08 = 8;

        public static final int styleableIndex09 = 9;

        public static final int styleableIndex10 = 10;

        public static final int styleableIndex11 = 11;

        public static final int styleableIndex12 = 12;

        public static final int styleableIndex13 = 13;

        public static final int styleableIndex14 = 14;

        public static final int styleableIndex15 = 15;

        public static final int styleableIndex16 = 16;

        public static final int styleableIndex17 = 17;

        public static final int styleableIndex18 = 18;

        /**
         * styleableIndex18 selects styleableAttrs[18] = 2130970784, the value of attrSlot01.
         * Indices 2 through 36 all map onto AttrIds values in this way.
         */
        public static final int styleableIndex19 = 19;

        public static final int styleableIndex20 = 20;

        public static final int styleableIndex21 = 21;

        public static final int styleableIndex22 = 22;

        public static final int styleableIndex23 = 23;

        public static final int styleableIndex24 = 24;

        public static final int styleableIndex25 = 25;

        public static final int styleableIndex26 = 26;

        public static final int styleableIndex27 = 27;

        public static final int styleableIndex28 = 28;

        public static final int styleableIndex29 = 29;

        public static final int styleableIndex30 = 30;

        public static final int styleableIndex31 = 31;

        public static final int styleableIndex32 = 32;

        public static final int styleableIndex33 = 33;

        public static final int styleableIndex34 = 34;

        public static final int styleableIndex35 = 35;

        /**
         * styleableAttrs holds 37 entries, so 36 is the last valid index. An appended attribute
         * needs a new constant set to 37.
         */
        public static final int styleableIndex36 = 36;

        /**
         * The values are in strictly ascending order. The first two, 16842986 and 16842987, match
         * no AttrIds constant; the other 35 each match one. Inserting a value in the middle shifts
         * every later position, so every styleableIndex constant after it must be renumbered at
         * the same time.
         */
        public static final int[] styleableAttrs = {
                16842986,
                16842987,
                2130970757,
                2130970760,
                2130970761,
                2130970762,
                2130970769,
                2130970770,
                2130970771,
                2130970773,
                2130970774,
                2130970775,
                2130970776,
                2130970779,
                2130970780,
                2130970781,
                2130970782,
                2130970783,
                2130970784,
                2130970786,
                2130970787,
                2130970788,
                2130970789,
                2130970792,
                2130970793,
                2130970799,
                2130970800,
                2130970801,
                2130970802,
                2130970803,
                2130970804,
                2130970805,
                2130970806,
                2130970807,
                2130970808,
                2130970812,
                2130970813
        };

        /**
         * Kept apart from styleableAttrs and read with the styleableSecondaryIndex constants. Its
         * two values equal attrSlot27 and attrSlot29, which are also in ascending order.
         */
        public static final int[] styleableSecondaryAttrs = {
                2130969900,
                2130969901
        };

    }
}
