/*
 * Holds integer identifiers for resources, grouped into one final holder class per kind, plus one
 * attribute array with index constants that name positions in it. No method runs here. Every field
 * except that array is a static final int with a constant initializer, and every class has a
 * private constructor, so nothing is built or subclassed. Each field name ends in its value
 * written in hexadecimal, so a name and its value must change together. The second byte of the
 * value differs from one holder to the next (0x01, 0x04, 0x06, 0x07, 0x08, 0x12, 0x13, 0x15), so
 * no number repeats across holders, except that Styleable.attrs copies the StyleableAttr numbers.
 */
package app.resources;

/** Resource identifiers, one nested class per resource type. */
public final class Res {
    /**
     * Res is final and its only constructor is private, so no instance or subclass of it can be
     * made outside this file. The nested holders are reached as Res.Attr, Res.Strings and so on,
     * with no Res object involved.
     */
    private Res() {}

    /**
     * Five attribute ids, all in the 0x7f01 block. None of them occurs in Styleable.attrs, which
     * takes its elements from the 0x7f04 block only.
     */
    public static final class Attr {
        /**
         * The value is 0x7f000000 (2130706432) plus 0x010040 (65600), which is 2130772032, the
         * same number the name spells in hex. As a constant variable, the value is copied into
         * each class that reads it at compile time. After a change, callers compiled earlier keep
         * the old number until they are recompiled. Being constant also lets it serve as a switch
         * case label.
         */
        public static final int attr_7f010040 = 2130772032;
        /**
         * Adjacent to the previous id: 2130772033 is exactly one more than 2130772032, matching
         * 0x40 to 0x41 in the names.
         */
        public static final int attr_7f010041 = 2130772033;
        /**
         * After 0x41 the ids jump to 0x99, a gap of 87 numbers (2130772033 to 2130772121). Adding
         * 1 to one id in this class therefore does not reliably give another declared id.
         */
        public static final int attr_7f010099 = 2130772121;
        public static final int attr_7f01009b = 2130772123;
        /**
         * The last and largest Attr value: 0x7f01009e is 2130706432 + 65536 + 158 = 2130772126.
         */
        public static final int attr_7f01009e = 2130772126;

        private Attr() {}
    }

    /**
     * Nine attribute ids in the 0x7f04 block. They are the same nine numbers, in the same
     * ascending order, that Res.Styleable.attrs lists element by element. A change here has to be
     * mirrored in that array, because the array repeats the numbers as literals rather than
     * reading these fields.
     */
    public static final class StyleableAttr {
        /**
         * The value is 0x7f040000 (2130968576) + 0x51c (1308) = 2130969884, which is attrs[0] and
         * the element that index_7f04051c = 0 points to.
         */
        public static final int attr_7f04051c = 2130969884;
        /**
         * The block skips four ids after 0x51c, so 0x521 is 2130969889, five above the previous
         * value. From here to 0x527 the seven ids run without a gap, 2130969889 through
         * 2130969895, which are attrs[1] through attrs[7].
         */
        public static final int attr_7f040521 = 2130969889;
        public static final int attr_7f040522 = 2130969890;
        public static final int attr_7f040523 = 2130969891;
        public static final int attr_7f040524 = 2130969892;
        public static final int attr_7f040525 = 2130969893;
        public static final int attr_7f040526 = 2130969894;
        public static final int attr_7f040527 = 2130969895;
        /**
         * After a gap of seven ids (0x528 to 0x52e), 0x52f is 2130969903, the ninth and last
         * element of attrs, at index 8.
         */
        public static final int attr_7f04052f = 2130969903;

        private StyleableAttr() {}
    }

    /**
     * Ninety-one value ids in the 0x7f06 block, declared in ascending order from 0x7f06002c
     * (2131099692) to 0x7f0609ac (2131102124). The ids leave many gaps, so the count here is far
     * below the spread of 2433 between the smallest and largest.
     */
    public static final class Values {
        /**
         * The value is 0x7f060000 (2131099648) + 0x2c (44) = 2131099692. The next id, 0x2d, is
         * 2131099693.
         */
        public static final int value_7f06002c = 2131099692;
        public static final int value_7f06002d = 2131099693;
        public static final int value_7f060066 = 2131099750;
        public static final int value_7f060070 = 2131099760;
        public static final int value_7f060079 = 2131099769;
        public static final int value_7f06007a = 2131099770;
        public static final int value_7f06007b = 2131099771;
        public static final int value_7f06009d = 2131099805;
        public static final int value_7f0600a4 = 2131099812;
        public static final int value_7f0600c3 = 2131099843;
        public static final int value_7f0600c5 = 2131099845;
        public static final int value_7f0600d4 = 2131099860;
        /**
         * The ids 0x7f0600f9 through 0x7f060102 form one unbroken run of ten. The names change
         * shape at 0xff to 0x100, but the values 2131099903 and 2131099904 still differ by exactly
         * 1.
         */
        public static final int value_7f0600f9 = 2131099897;
        public static final int value_7f0600fa = 2131099898;
        public static final int value_7f0600fb = 2131099899;
        public static final int value_7f0600fc = 2131099900;
        public static final int value_7f0600fd = 2131099901;
        public static final int value_7f0600fe = 2131099902;
        public static final int value_7f0600ff = 2131099903;
        public static final int value_7f060100 = 2131099904;
        public static final int value_7f060101 = 2131099905;
        public static final int value_7f060102 = 2131099906;
        public static final int value_7f060106 = 2131099910;
        public static final int value_7f060107 = 2131099911;
        public static final int value_7f060109 = 2131099913;
        /**
         * The ids jump from 0x109 to 0x203, a distance of 250 numbers: 2131099913 to 2131100163.
         */
        public static final int value_7f060203 = 2131100163;
        public static final int value_7f060204 = 2131100164;
        /**
         * A run of six, 0x2d9 through 0x2de (2131100377 to 2131100382). The id 0x2df is not
         * declared, and the run resumes at 0x2e0.
         */
        public static final int value_7f0602d9 = 2131100377;
        public static final int value_7f0602da = 2131100378;
        public static final int value_7f0602db = 2131100379;
        public static final int value_7f0602dc = 2131100380;
        public static final int value_7f0602dd = 2131100381;
        public static final int value_7f0602de = 2131100382;
        public static final int value_7f0602e0 = 2131100384;
        public static final int value_7f0602e1 = 2131100385;
        public static final int value_7f0602e2 = 2131100386;
        public static final int value_7f0602e3 = 2131100387;
        public static final int value_7f0602e4 = 2131100388;
        public static final int value_7f0602ef = 2131100399;
        /**
         * Six consecutive ids, 0x303 through 0x308, with values 2131100419 through 2131100424. The
         * value is 2131099648 + 771 = 2131100419.
         */
        public static final int value_7f060303 = 2131100419;
        public static final int value_7f060304 = 2131100420;
        public static final int value_7f060305 = 2131100421;
        public static final int value_7f060306 = 2131100422;
        public static final int value_7f060307 = 2131100423;
        public static final int value_7f060308 = 2131100424;
        public static final int value_7f06037e = 2131100542;
        public static final int value_7f06037f = 2131100543;
        public static final int value_7f060381 = 2131100545;
        public static final int value_7f06038c = 2131100556;
        public static final int value_7f06064a = 2131101258;
        public static final int value_7f06064b = 2131101259;
        public static final int value_7f06064c = 2131101260;
        public static final int value_7f06064d = 2131101261;
        public static final int value_7f060669 = 2131101289;
        /**
         * Nineteen consecutive ids, 0x6e8 through 0x6fa, the longest unbroken run in this class:
         * 2131101416 through 2131101434. For the last, 0x6fa is 1786, and 2131099648 + 1786 =
         * 2131101434.
         */
        public static final int value_7f0606e8 = 2131101416;
        public static final int value_7f0606e9 = 2131101417;
        public static final int value_7f0606ea = 2131101418;
        public static final int value_7f0606eb = 2131101419;
        public static final int value_7f0606ec = 2131101420;
        public static final int value_7f0606ed = 2131101421;
        public static final int value_7f0606ee = 2131101422;
        public static final int value_7f0606ef = 2131101423;
        public static final int value_7f0606f0 = 2131101424;
        public static final int value_7f0606f1 = 2131101425;
        public static final int value_7f0606f2 = 2131101426;
        public static final int value_7f0606f3 = 2131101427;
        public static final int value_7f0606f4 = 2131101428;
        public static final int value_7f0606f5 = 2131101429;
        public static final int value_7f0606f6 = 2131101430;
        public static final int value_7f0606f7 = 2131101431;
        public static final int value_7f0606f8 = 2131101432;
        public static final int value_7f0606f9 = 2131101433;
        public static final int value_7f0606fa = 2131101434;
        public static final int value_7f06077c = 2131101564;
        public static final int value_7f06077d = 2131101565;
        public static final int value_7f06077e = 2131101566;
        public static final int value_7f060780 = 2131101568;
        public static final int value_7f060781 = 2131101569;
        public static final int value_7f0607a3 = 2131101603;
        public static final int value_7f0607a4 = 2131101604;
        public static final int value_7f0607a5 = 2131101605;
        public static final int value_7f06087d = 2131101821;
        public static final int value_7f060898 = 2131101848;
        /**
         * Three consecutive ids, 0x94d through 0x94f, with values 2131102029 through 2131102031.
         * The value is 2131099648 + 2381 = 2131102029.
         */
        public static final int value_7f06094d = 2131102029;
        public static final int value_7f06094e = 2131102030;
        public static final int value_7f06094f = 2131102031;
        public static final int value_7f06098c = 2131102092;
        public static final int value_7f06098d = 2131102093;
        public static final int value_7f06098e = 2131102094;
        public static final int value_7f0609ab = 2131102123;
        /**
         * The largest Values id: 0x9ac is 2476, and 2131099648 + 2476 = 2131102124.
         */
        public static final int value_7f0609ac = 2131102124;

        private Values() {}
    }

    /**
     * Sixty dimension ids in the 0x7f07 block, from 0x7f070056 (2131165270) to 0x7f07061a
     * (2131166746). They are ascending in declaration except for one entry, dimen_7f0704fb.
     */
    public static final class Dimens {
        /**
         * The value is 0x7f070000 (2131165184) + 0x56 (86) = 2131165270.
         */
        public static final int dimen_7f070056 = 2131165270;
        public static final int dimen_7f070057 = 2131165271;
        public static final int dimen_7f07007f = 2131165311;
        public static final int dimen_7f070092 = 2131165330;
        public static final int dimen_7f070093 = 2131165331;
        /**
         * The value is 2131165184 + 0x1de (478) = 2131165662. This is a lone id between the 0x93
         * pair and 0x4b7.
         */
        public static final int dimen_7f0701de = 2131165662;
        public static final int dimen_7f0704b7 = 2131166391;
        /**
         * Together with dimen_7f0704fb further down, the ids 0x4e8 through 0x518 form an unbroken
         * run of 49: 2131166440 through 2131166488. That run accounts for most of this class.
         */
        public static final int dimen_7f0704e8 = 2131166440;
        public static final int dimen_7f0704e9 = 2131166441;
        public static final int dimen_7f0704ea = 2131166442;
        public static final int dimen_7f0704eb = 2131166443;
        public static final int dimen_7f0704ec = 2131166444;
        public static final int dimen_7f0704ed = 2131166445;
        public static final int dimen_7f0704ee = 2131166446;
        public static final int dimen_7f0704ef = 2131166447;
        public static final int dimen_7f0704f0 = 2131166448;
        public static final int dimen_7f0704f1 = 2131166449;
        public static final int dimen_7f0704f2 = 2131166450;
        public static final int dimen_7f0704f3 = 2131166451;
        public static final int dimen_7f0704f4 = 2131166452;
        public static final int dimen_7f0704f5 = 2131166453;
        public static final int dimen_7f0704f6 = 2131166454;
        public static final int dimen_7f0704f7 = 2131166455;
        public static final int dimen_7f0704f8 = 2131166456;
        public static final int dimen_7f0704f9 = 2131166457;
        public static final int dimen_7f0704fa = 2131166458;
        public static final int dimen_7f0704fc = 2131166460;
        public static final int dimen_7f0704fd = 2131166461;
        /**
         * This field is declared after 0x4fc and 0x4fd rather than in ascending order. Its value,
         * 2131166459, still lies between 2131166458 (0x4fa) and 2131166460 (0x4fc). Each constant
         * stands alone, so declaration order has no effect on any value read through a field name.
         */
        public static final int dimen_7f0704fb = 2131166459;
        public static final int dimen_7f0704fe = 2131166462;
        public static final int dimen_7f0704ff = 2131166463;
        public static final int dimen_7f070500 = 2131166464;
        public static final int dimen_7f070501 = 2131166465;
        public static final int dimen_7f070502 = 2131166466;
        public static final int dimen_7f070503 = 2131166467;
        public static final int dimen_7f070504 = 2131166468;
        public static final int dimen_7f070505 = 2131166469;
        public static final int dimen_7f070506 = 2131166470;
        public static final int dimen_7f070507 = 2131166471;
        public static final int dimen_7f070508 = 2131166472;
        public static final int dimen_7f070509 = 2131166473;
        public static final int dimen_7f07050a = 2131166474;
        public static final int dimen_7f07050b = 2131166475;
        public static final int dimen_7f07050c = 2131166476;
        public static final int dimen_7f07050d = 2131166477;
        public static final int dimen_7f07050e = 2131166478;
        public static final int dimen_7f07050f = 2131166479;
        public static final int dimen_7f070510 = 2131166480;
        public static final int dimen_7f070511 = 2131166481;
        public static final int dimen_7f070512 = 2131166482;
        public static final int dimen_7f070513 = 2131166483;
        public static final int dimen_7f070514 = 2131166484;
        public static final int dimen_7f070515 = 2131166485;
        public static final int dimen_7f070516 = 2131166486;
        public static final int dimen_7f070517 = 2131166487;
        /**
         * The run ends at 0x518, where 2131165184 + 1304 = 2131166488. The next declared id,
         * 0x564, is 76 further on.
         */
        public static final int dimen_7f070518 = 2131166488;
        public static final int dimen_7f070564 = 2131166564;
        public static final int dimen_7f070565 = 2131166565;
        public static final int dimen_7f070566 = 2131166566;
        /**
         * The largest Dimens id: 0x61a is 1562, and 2131165184 + 1562 = 2131166746.
         */
        public static final int dimen_7f07061a = 2131166746;

        private Dimens() {}
    }

    /**
     * Seven drawable ids in the 0x7f08 block. They range from 0x7f080103 (2131230720 + 259 =
     * 2131230979) to 0x7f081311 (2131230720 + 4881 = 2131235601), declared in ascending order.
     */
    public static final class Drawables {
        public static final int drawable_7f080103 = 2131230979;
        public static final int drawable_7f080226 = 2131231270;
        public static final int drawable_7f080227 = 2131231271;
        /**
         * Three consecutive ids, 0x502 through 0x504, with values 2131232002 through 2131232004.
         */
        public static final int drawable_7f080502 = 2131232002;
        public static final int drawable_7f080503 = 2131232003;
        public static final int drawable_7f080504 = 2131232004;
        public static final int drawable_7f081311 = 2131235601;

        private Drawables() {}
    }

    /**
     * String ids in the 0x7f12 block, 409 of them, declared in ascending order from 0x7f120002 to
     * 0x7f120882. The first value is 0x7f120000 (2131886080) + 2 = 2131886082.
     */
    public static final class Strings {
        public static final int string_7f120002 = 2131886082;
        public static final int string_7f120047 = 2131886151;
        public static final int string_7f120061 = 2131886177;
        public static final int string_7f120079 = 2131886201;
        public static final int string_7f12008e = 2131886222;
        public static final int string_7f1200ae = 2131886254;
        public static final int string_7f1200c6 = 2131886278;
        public static final int string_7f1200c9 = 2131886281;
        public static final int string_7f1200cc = 2131886284;
        public static final int string_7f1200db = 2131886299;
        public static final int string_7f1200e6 = 2131886310;
        public static final int string_7f1200e7 = 2131886311;
        public static final int string_7f1200e8 = 2131886312;
        /**
         * The ids 0x12c through 0x12f run consecutively (2131886380 to 2131886383). 0x130 is
         * absent, and the sequence resumes at 0x131 (2131886385), so the two neighbours differ by
         * 2.
         */
        public static final int string_7f12012c = 2131886380;
        public static final int string_7f12012d = 2131886381;
        public static final int string_7f12012e = 2131886382;
        public static final int string_7f12012f = 2131886383;
        public static final int string_7f120131 = 2131886385;
        public static final int string_7f120132 = 2131886386;
        public static final int string_7f120133 = 2131886387;
        public static final int string_7f120134 = 2131886388;
        public static final int string_7f120135 = 2131886389;
        public static final int string_7f120136 = 2131886390;
        public static final int string_7f12013e = 2131886398;
        public static final int string_7f120142 = 2131886402;
        public static final int string_7f120143 = 2131886403;
        public static final int string_7f120144 = 2131886404;
        public static final int string_7f120179 = 2131886457;
        public static final int string_7f120186 = 2131886470;
        public static final int string_7f120187 = 2131886471;
        public static final int string_7f120188 = 2131886472;
        public static final int string_7f120189 = 2131886473;
        public static final int string_7f12019c = 2131886492;
        /**
         * The value is 2131886080 + 0x1ac (428) = 2131886508. A run of fourteen, 0x1b0 through
         * 0x1bd (2131886512 to 2131886525), follows after a gap of three.
         */
        public static final int string_7f1201ac = 2131886508;
        public static final int string_7f1201b0 = 2131886512;
        public static final int string_7f1201b1 = 2131886513;
        public static final int string_7f1201b2 = 2131886514;
        public static final int string_7f1201b3 = 2131886515;
        public static final int string_7f1201b4 = 2131886516;
        public static final int string_7f1201b5 = 2131886517;
        public static final int string_7f1201b6 = 2131886518;
        public static final int string_7f1201b7 = 2131886519;
        public static final int string_7f1201b8 = 2131886520;
        public static final int string_7f1201b9 = 2131886521;
        public static final int string_7f1201ba = 2131886522;
        public static final int string_7f1201bb = 2131886523;
        public static final int string_7f1201bc = 2131886524;
        public static final int string_7f1201bd = 2131886525;
        public static final int string_7f120201 = 2131886593;
        public static final int string_7f120224 = 2131886628;
        public static final int string_7f120225 = 2131886629;
        public static final int string_7f120229 = 2131886633;
        public static final int string_7f12022a = 2131886634;
        public static final int string_7f12022b = 2131886635;
        public static final int string_7f12022c = 2131886636;
        public static final int string_7f12022d = 2131886637;
        public static final int string_7f12024f = 2131886671;
        public static final int string_7f120250 = 2131886672;
        public static final int string_7f120251 = 2131886673;
        public static final int string_7f120270 = 2131886704;
        public static final int string_7f120271 = 2131886705;
        public static final int string_7f120272 = 2131886706;
        public static final int string_7f120290 = 2131886736;
        public static final int string_7f120292 = 2131886738;
        public static final int string_7f120293 = 2131886739;
        public static final int string_7f120295 = 2131886741;
        public static final int string_7f1202a6 = 2131886758;
        public static final int string_7f1202dd = 2131886813;
        public static final int string_7f1202de = 2131886814;
        public static final int string_7f1202df = 2131886815;
        public static final int string_7f1202e0 = 2131886816;
        public static final int string_7f1202e1 = 2131886817;
        public static final int string_7f1202e2 = 2131886818;
        public static final int string_7f1202e3 = 2131886819;
        public static final int string_7f1202e4 = 2131886820;
        public static final int string_7f1202e9 = 2131886825;
        public static final int string_7f1202ea = 2131886826;
        public static final int string_7f1202eb = 2131886827;
        public static final int string_7f1202ec = 2131886828;
        public static final int string_7f1202ed = 2131886829;
        /**
         * After 0x2ed (2131886829) the ids jump to 0x383 (2131886979), a distance of 150.
         */
        public static final int string_7f120383 = 2131886979;
        public static final int string_7f120384 = 2131886980;
        public static final int string_7f1203ac = 2131887020;
        public static final int string_7f1203ad = 2131887021;
        public static final int string_7f1203af = 2131887023;
        public static final int string_7f1203b0 = 2131887024;
        public static final int string_7f120406 = 2131887110;
        public static final int string_7f120420 = 2131887136;
        public static final int string_7f120437 = 2131887159;
        public static final int string_7f120438 = 2131887160;
        public static final int string_7f12043f = 2131887167;
        public static final int string_7f12044a = 2131887178;
        public static final int string_7f12044b = 2131887179;
        public static final int string_7f12046e = 2131887214;
        public static final int string_7f120482 = 2131887234;
        public static final int string_7f120487 = 2131887239;
        public static final int string_7f120488 = 2131887240;
        public static final int string_7f120489 = 2131887241;
        public static final int string_7f12048e = 2131887246;
        public static final int string_7f12048f = 2131887247;
        public static final int string_7f120490 = 2131887248;
        public static final int string_7f120491 = 2131887249;
        public static final int string_7f120492 = 2131887250;
        public static final int string_7f120494 = 2131887252;
        public static final int string_7f12049c = 2131887260;
        public static final int string_7f12049d = 2131887261;
        public static final int string_7f12049f = 2131887263;
        public static final int string_7f1204a0 = 2131887264;
        public static final int string_7f1204a1 = 2131887265;
        public static final int string_7f1204a2 = 2131887266;
        public static final int string_7f1204a3 = 2131887267;
        public static final int string_7f1204a4 = 2131887268;
        public static final int string_7f1204a6 = 2131887270;
        public static final int string_7f1204a7 = 2131887271;
        public static final int string_7f1204a9 = 2131887273;
        public static final int string_7f1204aa = 2131887274;
        public static final int string_7f1204ab = 2131887275;
        public static final int string_7f1204ac = 2131887276;
        public static final int string_7f1204ad = 2131887277;
        public static final int string_7f1204ae = 2131887278;
        public static final int string_7f1204af = 2131887279;
        public static final int string_7f1204b5 = 2131887285;
        public static final int string_7f1204d8 = 2131887320;
        public static final int string_7f1204d9 = 2131887321;
        public static final int string_7f1204da = 2131887322;
        public static final int string_7f1204db = 2131887323;
        public static final int string_7f1204dc = 2131887324;
        /**
         * From here through 0x7f1205b9 the ids run without a gap: 218 constants, 2131887328
         * through 2131887545. This is the longest run in the file. For the last, 0x5b9 is 1465,
         * and 2131886080 + 1465 = 2131887545.
         */
        public static final int string_7f1204e0 = 2131887328;
        public static final int string_7f1204e1 = 2131887329;
        public static final int string_7f1204e2 = 2131887330;
        public static final int string_7f1204e3 = 2131887331;
        public static final int string_7f1204e4 = 2131887332;
        public static final int string_7f1204e5 = 2131887333;
        public static final int string_7f1204e6 = 2131887334;
        public static final int string_7f1204e7 = 2131887335;
        public static final int string_7f1204e8 = 2131887336;
        public static final int string_7f1204e9 = 2131887337;
        public static final int string_7f1204ea = 2131887338;
        public static final int string_7f1204eb = 2131887339;
        public static final int string_7f1204ec = 2131887340;
        public static final int string_7f1204ed = 2131887341;
        public static final int string_7f1204ee = 2131887342;
        public static final int string_7f1204ef = 2131887343;
        public static final int string_7f1204f0 = 2131887344;
        public static final int string_7f1204f1 = 2131887345;
        public static final int string_7f1204f2 = 2131887346;
        public static final int string_7f1204f3 = 2131887347;
        public static final int string_7f1204f4 = 2131887348;
        public static final int string_7f1204f5 = 2131887349;
        public static final int string_7f1204f6 = 2131887350;
        public static final int string_7f1204f7 = 2131887351;
        public static final int string_7f1204f8 = 2131887352;
        public static final int string_7f1204f9 = 2131887353;
        public static final int string_7f1204fa = 2131887354;
        public static final int string_7f1204fb = 2131887355;
        public static final int string_7f1204fc = 2131887356;
        public static final int string_7f1204fd = 2131887357;
        public static final int string_7f1204fe = 2131887358;
        public static final int string_7f1204ff = 2131887359;
        /**
         * Inside the long run, 0x4ff is 2131887359 and 0x500 is 2131887360. The names cross a hex
         * digit boundary while the values stay one apart.
         */
        public static final int string_7f120500 = 2131887360;
        public static final int string_7f120501 = 2131887361;
        public static final int string_7f120502 = 2131887362;
        public static final int string_7f120503 = 2131887363;
        public static final int string_7f120504 = 2131887364;
        public static final int string_7f120505 = 2131887365;
        public static final int string_7f120506 = 2131887366;
        public static final int string_7f120507 = 2131887367;
        public static final int string_7f120508 = 2131887368;
        public static final int string_7f120509 = 2131887369;
        public static final int string_7f12050a = 2131887370;
        public static final int string_7f12050b = 2131887371;
        public static final int string_7f12050c = 2131887372;
        public static final int string_7f12050d = 2131887373;
        public static final int string_7f12050e = 2131887374;
        public static final int string_7f12050f = 2131887375;
        public static final int string_7f120510 = 2131887376;
        public static final int string_7f120511 = 2131887377;
        public static final int string_7f120512 = 2131887378;
        public static final int string_7f120513 = 2131887379;
        public static final int string_7f120514 = 2131887380;
        public static final int string_7f120515 = 2131887381;
        public static final int string_7f120516 = 2131887382;
        public static final int string_7f120517 = 2131887383;
        public static final int string_7f120518 = 2131887384;
        public static final int string_7f120519 = 2131887385;
        public static final int string_7f12051a = 2131887386;
        public static final int string_7f12051b = 2131887387;
        public static final int string_7f12051c = 2131887388;
        public static final int string_7f12051d = 2131887389;
        public static final int string_7f12051e = 2131887390;
        public static final int string_7f12051f = 2131887391;
        public static final int string_7f120520 = 2131887392;
        public static final int string_7f120521 = 2131887393;
        public static final int string_7f120522 = 2131887394;
        public static final int string_7f120523 = 2131887395;
        public static final int string_7f120524 = 2131887396;
        public static final int string_7f120525 = 2131887397;
        public static final int string_7f120526 = 2131887398;
        public static final int string_7f120527 = 2131887399;
        public static final int string_7f120528 = 2131887400;
        public static final int string_7f120529 = 2131887401;
        public static final int string_7f12052a = 2131887402;
        public static final int string_7f12052b = 2131887403;
        public static final int string_7f12052c = 2131887404;
        public static final int string_7f12052d = 2131887405;
        public static final int string_7f12052e = 2131887406;
        public static final int string_7f12052f = 2131887407;
        public static final int string_7f120530 = 2131887408;
        public static final int string_7f120531 = 2131887409;
        public static final int string_7f120532 = 2131887410;
        public static final int string_7f120533 = 2131887411;
        public static final int string_7f120534 = 2131887412;
        public static final int string_7f120535 = 2131887413;
        public static final int string_7f120536 = 2131887414;
        public static final int string_7f120537 = 2131887415;
        public static final int string_7f120538 = 2131887416;
        public static final int string_7f120539 = 2131887417;
        public static final int string_7f12053a = 2131887418;
        public static final int string_7f12053b = 2131887419;
        public static final int string_7f12053c = 2131887420;
        public static final int string_7f12053d = 2131887421;
        public static final int string_7f12053e = 2131887422;
        public static final int string_7f12053f = 2131887423;
        public static final int string_7f120540 = 2131887424;
        public static final int string_7f120541 = 2131887425;
        public static final int string_7f120542 = 2131887426;
        public static final int string_7f120543 = 2131887427;
        public static final int string_7f120544 = 2131887428;
        public static final int string_7f120545 = 2131887429;
        public static final int string_7f120546 = 2131887430;
        public static final int string_7f120547 = 2131887431;
        public static final int string_7f120548 = 2131887432;
        public static final int string_7f120549 = 2131887433;
        public static final int string_7f12054a = 2131887434;
        public static final int string_7f12054b = 2131887435;
        public static final int string_7f12054c = 2131887436;
        public static final int string_7f12054d = 2131887437;
        public static final int string_7f12054e = 2131887438;
        public static final int string_7f12054f = 2131887439;
        public static final int string_7f120550 = 2131887440;
        public static final int string_7f120551 = 2131887441;
        public static final int string_7f120552 = 2131887442;
        public static final int string_7f120553 = 2131887443;
        public static final int string_7f120554 = 2131887444;
        public static final int string_7f120555 = 2131887445;
        public static final int string_7f120556 = 2131887446;
        public static final int string_7f120557 = 2131887447;
        public static final int string_7f120558 = 2131887448;
        public static final int string_7f120559 = 2131887449;
        public static final int string_7f12055a = 2131887450;
        public static final int string_7f12055b = 2131887451;
        public static final int string_7f12055c = 2131887452;
        public static final int string_7f12055d = 2131887453;
        public static final int string_7f12055e = 2131887454;
        public static final int string_7f12055f = 2131887455;
        public static final int string_7f120560 = 2131887456;
        public static final int string_7f120561 = 2131887457;
        public static final int string_7f120562 = 2131887458;
        public static final int string_7f120563 = 2131887459;
        public static final int string_7f120564 = 2131887460;
        public static final int string_7f120565 = 2131887461;
        public static final int string_7f120566 = 2131887462;
        public static final int string_7f120567 = 2131887463;
        public static final int string_7f120568 = 2131887464;
        public static final int string_7f120569 = 2131887465;
        public static final int string_7f12056a = 2131887466;
        public static final int string_7f12056b = 2131887467;
        public static final int string_7f12056c = 2131887468;
        public static final int string_7f12056d = 2131887469;
        public static final int string_7f12056e = 2131887470;
        public static final int string_7f12056f = 2131887471;
        public static final int string_7f120570 = 2131887472;
        public static final int string_7f120571 = 2131887473;
        public static final int string_7f120572 = 2131887474;
        public static final int string_7f120573 = 2131887475;
        public static final int string_7f120574 = 2131887476;
        public static final int string_7f120575 = 2131887477;
        public static final int string_7f120576 = 2131887478;
        public static final int string_7f120577 = 2131887479;
        public static final int string_7f120578 = 2131887480;
        public static final int string_7f120579 = 2131887481;
        public static final int string_7f12057a = 2131887482;
        public static final int string_7f12057b = 2131887483;
        public static final int string_7f12057c = 2131887484;
        public static final int string_7f12057d = 2131887485;
        public static final int string_7f12057e = 2131887486;
        public static final int string_7f12057f = 2131887487;
        public static final int string_7f120580 = 2131887488;
        public static final int string_7f120581 = 2131887489;
        public static final int string_7f120582 = 2131887490;
        public static final int string_7f120583 = 2131887491;
        public static final int string_7f120584 = 2131887492;
        public static final int string_7f120585 = 2131887493;
        public static final int string_7f120586 = 2131887494;
        public static final int string_7f120587 = 2131887495;
        public static final int string_7f120588 = 2131887496;
        public static final int string_7f120589 = 2131887497;
        public static final int string_7f12058a = 2131887498;
        public static final int string_7f12058b = 2131887499;
        public static final int string_7f12058c = 2131887500;
        public static final int string_7f12058d = 2131887501;
        public static final int string_7f12058e = 2131887502;
        public static final int string_7f12058f = 2131887503;
        public static final int string_7f120590 = 2131887504;
        public static final int string_7f120591 = 2131887505;
        public static final int string_7f120592 = 2131887506;
        public static final int string_7f120593 = 2131887507;
        public static final int string_7f120594 = 2131887508;
        public static final int string_7f120595 = 2131887509;
        public static final int string_7f120596 = 2131887510;
        public static final int string_7f120597 = 2131887511;
        public static final int string_7f120598 = 2131887512;
        public static final int string_7f120599 = 2131887513;
        public static final int string_7f12059a = 2131887514;
        public static final int string_7f12059b = 2131887515;
        public static final int string_7f12059c = 2131887516;
        public static final int string_7f12059d = 2131887517;
        public static final int string_7f12059e = 2131887518;
        public static final int string_7f12059f = 2131887519;
        public static final int string_7f1205a0 = 2131887520;
        public static final int string_7f1205a1 = 2131887521;
        public static final int string_7f1205a2 = 2131887522;
        public static final int string_7f1205a3 = 2131887523;
        public static final int string_7f1205a4 = 2131887524;
        public static final int string_7f1205a5 = 2131887525;
        public static final int string_7f1205a6 = 2131887526;
        public static final int string_7f1205a7 = 2131887527;
        public static final int string_7f1205a8 = 2131887528;
        public static final int string_7f1205a9 = 2131887529;
        public static final int string_7f1205aa = 2131887530;
        public static final int string_7f1205ab = 2131887531;
        public static final int string_7f1205ac = 2131887532;
        public static final int string_7f1205ad = 2131887533;
        public static final int string_7f1205ae = 2131887534;
        public static final int string_7f1205af = 2131887535;
        public static final int string_7f1205b0 = 2131887536;
        public static final int string_7f1205b1 = 2131887537;
        public static final int string_7f1205b2 = 2131887538;
        public static final int string_7f1205b3 = 2131887539;
        public static final int string_7f1205b4 = 2131887540;
        public static final int string_7f1205b5 = 2131887541;
        public static final int string_7f1205b6 = 2131887542;
        public static final int string_7f1205b7 = 2131887543;
        public static final int string_7f1205b8 = 2131887544;
        public static final int string_7f1205b9 = 2131887545;
        /**
         * The long run ends at 0x5b9. 0x5e7 comes 46 later, as 2131887591, with the 45 ids between
         * them undeclared.
         */
        public static final int string_7f1205e7 = 2131887591;
        public static final int string_7f120643 = 2131887683;
        public static final int string_7f12064c = 2131887692;
        public static final int string_7f12064d = 2131887693;
        public static final int string_7f12064e = 2131887694;
        public static final int string_7f12064f = 2131887695;
        public static final int string_7f120650 = 2131887696;
        public static final int string_7f12065a = 2131887706;
        public static final int string_7f12068e = 2131887758;
        public static final int string_7f120690 = 2131887760;
        public static final int string_7f120692 = 2131887762;
        public static final int string_7f1206a2 = 2131887778;
        public static final int string_7f1206a3 = 2131887779;
        public static final int string_7f1206a4 = 2131887780;
        public static final int string_7f1206b7 = 2131887799;
        public static final int string_7f1206b8 = 2131887800;
        public static final int string_7f1206c0 = 2131887808;
        public static final int string_7f1206c1 = 2131887809;
        public static final int string_7f1206c2 = 2131887810;
        public static final int string_7f1206c3 = 2131887811;
        public static final int string_7f120728 = 2131887912;
        public static final int string_7f120729 = 2131887913;
        public static final int string_7f12072b = 2131887915;
        public static final int string_7f120739 = 2131887929;
        public static final int string_7f12075d = 2131887965;
        public static final int string_7f120782 = 2131888002;
        public static final int string_7f120783 = 2131888003;
        public static final int string_7f120786 = 2131888006;
        public static final int string_7f12079e = 2131888030;
        public static final int string_7f1207a2 = 2131888034;
        public static final int string_7f1207aa = 2131888042;
        public static final int string_7f1207ae = 2131888046;
        public static final int string_7f1207b0 = 2131888048;
        public static final int string_7f1207b1 = 2131888049;
        public static final int string_7f1207b2 = 2131888050;
        public static final int string_7f1207b3 = 2131888051;
        public static final int string_7f1207b4 = 2131888052;
        public static final int string_7f1207b5 = 2131888053;
        public static final int string_7f1207b6 = 2131888054;
        public static final int string_7f1207b7 = 2131888055;
        public static final int string_7f1207b9 = 2131888057;
        public static final int string_7f1207bb = 2131888059;
        /**
         * The value is 2131886080 + 0x828 (2088) = 2131888168. The ids that follow, 0x839 to
         * 0x84e, come in short runs of two or three separated by single missing ids.
         */
        public static final int string_7f120828 = 2131888168;
        public static final int string_7f120839 = 2131888185;
        public static final int string_7f12083a = 2131888186;
        public static final int string_7f12083c = 2131888188;
        public static final int string_7f12083d = 2131888189;
        public static final int string_7f12083f = 2131888191;
        public static final int string_7f120840 = 2131888192;
        public static final int string_7f120841 = 2131888193;
        public static final int string_7f120843 = 2131888195;
        public static final int string_7f120844 = 2131888196;
        public static final int string_7f120846 = 2131888198;
        public static final int string_7f120847 = 2131888199;
        public static final int string_7f120848 = 2131888200;
        public static final int string_7f12084a = 2131888202;
        public static final int string_7f12084b = 2131888203;
        public static final int string_7f12084c = 2131888204;
        public static final int string_7f12084d = 2131888205;
        public static final int string_7f12084e = 2131888206;
        public static final int string_7f120853 = 2131888211;
        public static final int string_7f120859 = 2131888217;
        public static final int string_7f120881 = 2131888257;
        /**
         * The largest Strings id: 0x882 is 2178, and 2131886080 + 2178 = 2131888258.
         */
        public static final int string_7f120882 = 2131888258;

        private Strings() {}
    }

    /**
     * Twenty-seven style ids in the 0x7f13 block, declared in ascending order from 0x7f13001a
     * (2131951642) to 0x7f1305d7 (2131953111).
     */
    public static final class Styles {
        /**
         * The value is 0x7f130000 (2131951616) + 0x1a (26) = 2131951642.
         */
        public static final int style_7f13001a = 2131951642;
        public static final int style_7f13001d = 2131951645;
        public static final int style_7f130158 = 2131951960;
        public static final int style_7f130172 = 2131951986;
        public static final int style_7f130174 = 2131951988;
        public static final int style_7f130175 = 2131951989;
        public static final int style_7f130176 = 2131951990;
        /**
         * Eleven consecutive ids, 0x19a through 0x1a4, with values 2131952026 through 2131952036.
         * 0x19a is 410, and 2131951616 + 410 = 2131952026.
         */
        public static final int style_7f13019a = 2131952026;
        public static final int style_7f13019b = 2131952027;
        public static final int style_7f13019c = 2131952028;
        public static final int style_7f13019d = 2131952029;
        public static final int style_7f13019e = 2131952030;
        public static final int style_7f13019f = 2131952031;
        public static final int style_7f1301a0 = 2131952032;
        public static final int style_7f1301a1 = 2131952033;
        public static final int style_7f1301a2 = 2131952034;
        public static final int style_7f1301a3 = 2131952035;
        public static final int style_7f1301a4 = 2131952036;
        public static final int style_7f130230 = 2131952176;
        /**
         * The value is 2131951616 + 0x53b (1339) = 2131952955. The ids then skip to a run of
         * three, 0x547 through 0x549.
         */
        public static final int style_7f13053b = 2131952955;
        public static final int style_7f130547 = 2131952967;
        public static final int style_7f130548 = 2131952968;
        public static final int style_7f130549 = 2131952969;
        public static final int style_7f130564 = 2131952996;
        public static final int style_7f130566 = 2131952998;
        public static final int style_7f1305d6 = 2131953110;
        public static final int style_7f1305d7 = 2131953111;

        private Styles() {}
    }

    /** An attribute set and the index of each attribute within it. */
    public static final class Styleable {
        /**
         * The final modifier fixes only the array reference, not its elements. The nine elements
         * are the StyleableAttr numbers, written again as literals in ascending order. The index
         * constants below name positions in this array. Inserting, removing or reordering an
         * element therefore shifts which attribute each index refers to, and every index would
         * have to be renumbered to match. Unlike the int fields, this array is not a constant
         * variable, so it cannot serve as a switch case label.
         */
        public static final int[] attrs = {2130969884, 2130969889, 2130969890, 2130969891, 2130969892, 2130969893, 2130969894, 2130969895, 2130969903};
        /**
         * The value is 0 because attrs[0] is 2130969884, which is 0x7f04051c. Each index name
         * carries the hex of the element at its position. For example, attrs[index_7f040524] is
         * attrs[4], which is 2130969892, or 0x7f040524.
         */
        public static final int index_7f04051c = 0;
        public static final int index_7f040521 = 1;
        public static final int index_7f040522 = 2;
        public static final int index_7f040523 = 3;
        public static final int index_7f040524 = 4;
        public static final int index_7f040525 = 5;
        public static final int index_7f040526 = 6;
        public static final int index_7f040527 = 7;
        /**
         * 8 is the last valid position in the nine-element attrs. Any index of 9 or more would
         * throw ArrayIndexOutOfBoundsException when applied to it.
         */
        public static final int index_7f04052f = 8;

        private Styleable() {}
    }

    /**
     * A single integer id in the 0x7f15 block. Its value, 0x7f150000 (2132082688), is the largest
     * in the file. It still lies below Integer.MAX_VALUE (2147483647), because the top byte of
     * every value here is 0x7f. A top byte of 0x80 or above would make the int negative.
     */
    public static final class Integers {
        /**
         * The low 16 bits are zero. The value is exactly 0x7f000000 (2130706432) + 0x150000
         * (1376256) = 2132082688.
         */
        public static final int integer_7f150000 = 2132082688;

        private Integers() {}
    }
}
