/*
 * Holds int constants grouped into static nested holder classes by kind, where each constant's
 * name is its group's lowercase prefix joined by an underscore to its own value. Nothing is
 * computed or stored at run time: callers read the fields statically, and because they are
 * compile-time constants the compiler copies their values into the calling code. Each group's
 * values occupy a separate, non-overlapping range, and these ranges rise in the order the groups
 * are declared, from Animation2 at the bottom up to Style at the top.
 */
package app.question;

/**
 * 资源 ID 常量表，按资源类型分组；常量名由资源类型和 ID 值组成。
 */
public final class ResourceIds {
    /**
     * The private constructor, together with final on the class, means ResourceIds can be neither
     * instantiated nor subclassed. It only acts as a namespace for the nested holder classes, and
     * each of them repeats the same pattern.
     */
    private ResourceIds() {
    }

    /**
     * Animation2 has a single constant, 2131034123, which is the lowest value in the whole table.
     * Every other group's range starts above it, so a range test for any other group never matches
     * this value.
     */
    public static final class Animation2 {
        /**
         * Like every field in the table, this is a constant variable: static, final, primitive and
         * initialized from a literal. The Java compiler therefore inlines 2131034123 wherever the
         * field is referenced, so a changed value here reaches callers only after they are
         * recompiled as well.
         */
        public static final int anim_2131034123 = 2131034123;

        /**
         * The empty private constructor is the only constructor, so Java adds no public default
         * one. Without it, new ResourceIds.Animation2() would compile and create an instance with
         * no purpose.
         */
        private Animation2() {
        }
    }

    /**
     * Color2 is the second largest group, with values running from 2131099702 to 2131102109. They
     * are declared in interleaved rather than numeric order, so code that needs them sorted must
     * sort by value and not assume declaration order.
     */
    public static final class Color2 {
        /**
         * The field prefix is color, without the 2 that ends the class name, and the digits after
         * the underscore equal the assigned value. Because the value is part of the name, two
         * equal values in one group would give two fields the same name, which does not compile,
         * so the values within a group stay distinct.
         */
        public static final int color_2131099855 = 2131099855;

        public static final int color_2131101448 = 2131101448;

        public static final int color_2131101589 = 2131101589;

        public static final int color_2131101787 = 2131101787;

        public static final int color_2131099957 = 2131099957;

        public static final int color_2131101449 = 2131101449;

        public static final int color_2131101590 = 2131101590;

        public static final int color_2131101811 = 2131101811;

        public static final int color_2131099958 = 2131099958;

        public static final int color_2131101450 = 2131101450;

        public static final int color_2131101591 = 2131101591;

        public static final int color_2131101823 = 2131101823;

        public static final int color_2131099959 = 2131099959;

        public static final int color_2131101451 = 2131101451;

        public static final int color_2131101592 = 2131101592;

        public static final int color_2131101824 = 2131101824;

        public static final int color_2131099963 = 2131099963;

        public static final int color_2131101452 = 2131101452;

        public static final int color_2131101593 = 2131101593;

        public static final int color_2131101825 = 2131101825;

        public static final int color_2131099977 = 2131099977;

        public static final int color_2131101453 = 2131101453;

        public static final int color_2131101594 = 2131101594;

        public static final int color_2131101826 = 2131101826;

        public static final int color_2131099986 = 2131099986;

        public static final int color_2131101454 = 2131101454;

        public static final int color_2131101595 = 2131101595;

        public static final int color_2131101827 = 2131101827;

        public static final int color_2131099987 = 2131099987;

        public static final int color_2131101455 = 2131101455;

        public static final int color_2131101596 = 2131101596;

        public static final int color_2131101828 = 2131101828;

        public static final int color_2131099994 = 2131099994;

        public static final int color_2131101456 = 2131101456;

        public static final int color_2131101597 = 2131101597;

        public static final int color_2131101836 = 2131101836;

        public static final int color_2131099996 = 2131099996;

        public static final int color_2131101457 = 2131101457;

        public static final int color_2131101598 = 2131101598;

        public static final int color_2131101837 = 2131101837;

        public static final int color_2131099998 = 2131099998;

        public static final int color_2131101458 = 2131101458;

        public static final int color_2131101599 = 2131101599;

        public static final int color_2131101866 = 2131101866;

        public static final int color_2131100004 = 2131100004;

        public static final int color_2131101459 = 2131101459;

        public static final int color_2131101600 = 2131101600;

        public static final int color_2131101867 = 2131101867;

        public static final int color_2131100005 = 2131100005;

        public static final int color_2131101460 = 2131101460;

        public static final int color_2131101601 = 2131101601;

        public static final int color_2131101868 = 2131101868;

        public static final int color_2131100389 = 2131100389;

        public static final int color_2131101461 = 2131101461;

        public static final int color_2131101602 = 2131101602;

        public static final int color_2131101870 = 2131101870;

        public static final int color_2131100391 = 2131100391;

        public static final int color_2131101462 = 2131101462;

        public static final int color_2131101694 = 2131101694;

        public static final int color_2131101871 = 2131101871;

        public static final int color_2131100392 = 2131100392;

        public static final int color_2131101463 = 2131101463;

        public static final int color_2131101696 = 2131101696;

        public static final int color_2131101872 = 2131101872;

        public static final int color_2131100393 = 2131100393;

        public static final int color_2131101464 = 2131101464;

        public static final int color_2131101697 = 2131101697;

        public static final int color_2131101873 = 2131101873;

        public static final int color_2131100394 = 2131100394;

        public static final int color_2131101465 = 2131101465;

        public static final int color_2131101698 = 2131101698;

        public static final int color_2131101874 = 2131101874;

        public static final int color_2131100395 = 2131100395;

        public static final int color_2131101528 = 2131101528;

        public static final int color_2131101699 = 2131101699;

        public static final int color_2131101875 = 2131101875;

        public static final int color_2131100396 = 2131100396;

        public static final int color_2131101529 = 2131101529;

        public static final int color_2131101705 = 2131101705;

        public static final int color_2131101876 = 2131101876;

        public static final int color_2131100397 = 2131100397;

        public static final int color_2131101530 = 2131101530;

        public static final int color_2131101706 = 2131101706;

        public static final int color_2131101877 = 2131101877;

        public static final int color_2131100404 = 2131100404;

        public static final int color_2131101531 = 2131101531;

        public static final int color_2131101736 = 2131101736;

        public static final int color_2131101878 = 2131101878;

        public static final int color_2131100407 = 2131100407;

        public static final int color_2131101539 = 2131101539;

        public static final int color_2131101737 = 2131101737;

        public static final int color_2131101879 = 2131101879;

        public static final int color_2131100408 = 2131100408;

        public static final int color_2131101540 = 2131101540;

        public static final int color_2131101738 = 2131101738;

        public static final int color_2131101880 = 2131101880;

        public static final int color_2131100409 = 2131100409;

        public static final int color_2131101541 = 2131101541;

        public static final int color_2131101739 = 2131101739;

        public static final int color_2131101881 = 2131101881;

        public static final int color_2131100410 = 2131100410;

        public static final int color_2131101542 = 2131101542;

        public static final int color_2131101747 = 2131101747;

        public static final int color_2131101882 = 2131101882;

        /**
         * At 2131099702 this is the smallest value in Color2, yet it is declared after larger ones
         * such as 2131101787 near the top of the class. It is a concrete case of declaration order
         * not following numeric order.
         */
        public static final int color_2131099702 = 2131099702;

        public static final int color_2131100411 = 2131100411;

        public static final int color_2131101543 = 2131101543;

        public static final int color_2131101748 = 2131101748;

        public static final int color_2131101884 = 2131101884;

        public static final int color_2131099703 = 2131099703;

        public static final int color_2131100412 = 2131100412;

        public static final int color_2131101544 = 2131101544;

        public static final int color_2131101749 = 2131101749;

        public static final int color_2131101885 = 2131101885;

        public static final int color_2131099722 = 2131099722;

        public static final int color_2131100413 = 2131100413;

        public static final int color_2131101545 = 2131101545;

        public static final int color_2131101750 = 2131101750;

        public static final int color_2131101886 = 2131101886;

        public static final int color_2131099723 = 2131099723;

        public static final int color_2131100414 = 2131100414;

        public static final int color_2131101546 = 2131101546;

        public static final int color_2131101762 = 2131101762;

        public static final int color_2131101887 = 2131101887;

        public static final int color_2131099724 = 2131099724;

        public static final int color_2131100415 = 2131100415;

        public static final int color_2131101547 = 2131101547;

        public static final int color_2131101763 = 2131101763;

        public static final int color_2131101888 = 2131101888;

        public static final int color_2131099725 = 2131099725;

        public static final int color_2131100416 = 2131100416;

        public static final int color_2131101556 = 2131101556;

        public static final int color_2131101764 = 2131101764;

        public static final int color_2131101889 = 2131101889;

        public static final int color_2131099726 = 2131099726;

        public static final int color_2131100417 = 2131100417;

        public static final int color_2131101557 = 2131101557;

        public static final int color_2131101765 = 2131101765;

        public static final int color_2131101891 = 2131101891;

        public static final int color_2131099744 = 2131099744;

        public static final int color_2131100425 = 2131100425;

        public static final int color_2131101567 = 2131101567;

        public static final int color_2131101766 = 2131101766;

        public static final int color_2131102041 = 2131102041;

        public static final int color_2131099745 = 2131099745;

        public static final int color_2131100461 = 2131100461;

        public static final int color_2131101571 = 2131101571;

        public static final int color_2131101767 = 2131101767;

        public static final int color_2131102042 = 2131102042;

        public static final int color_2131099756 = 2131099756;

        public static final int color_2131100462 = 2131100462;

        public static final int color_2131101572 = 2131101572;

        public static final int color_2131101768 = 2131101768;

        public static final int color_2131102043 = 2131102043;

        public static final int color_2131099757 = 2131099757;

        public static final int color_2131100463 = 2131100463;

        public static final int color_2131101573 = 2131101573;

        public static final int color_2131101769 = 2131101769;

        public static final int color_2131102044 = 2131102044;

        public static final int color_2131099761 = 2131099761;

        public static final int color_2131100464 = 2131100464;

        public static final int color_2131101574 = 2131101574;

        public static final int color_2131101770 = 2131101770;

        public static final int color_2131102045 = 2131102045;

        public static final int color_2131099762 = 2131099762;

        public static final int color_2131100537 = 2131100537;

        public static final int color_2131101575 = 2131101575;

        public static final int color_2131101771 = 2131101771;

        /**
         * At 2131102109 this is the largest value in Color2, and the very next row drops back to
         * 2131099764. The group's upper bound is therefore set here, not by its last declared
         * field.
         */
        public static final int color_2131102109 = 2131102109;

        public static final int color_2131099763 = 2131099763;

        public static final int color_2131100552 = 2131100552;

        public static final int color_2131101576 = 2131101576;

        public static final int color_2131101772 = 2131101772;

        public static final int color_2131099764 = 2131099764;

        public static final int color_2131100992 = 2131100992;

        public static final int color_2131101577 = 2131101577;

        public static final int color_2131101773 = 2131101773;

        public static final int color_2131099772 = 2131099772;

        public static final int color_2131101251 = 2131101251;

        public static final int color_2131101578 = 2131101578;

        public static final int color_2131101774 = 2131101774;

        public static final int color_2131099778 = 2131099778;

        public static final int color_2131101281 = 2131101281;

        public static final int color_2131101579 = 2131101579;

        public static final int color_2131101775 = 2131101775;

        public static final int color_2131099779 = 2131099779;

        public static final int color_2131101282 = 2131101282;

        public static final int color_2131101580 = 2131101580;

        public static final int color_2131101776 = 2131101776;

        public static final int color_2131099780 = 2131099780;

        public static final int color_2131101347 = 2131101347;

        public static final int color_2131101581 = 2131101581;

        public static final int color_2131101777 = 2131101777;

        public static final int color_2131099781 = 2131099781;

        public static final int color_2131101351 = 2131101351;

        public static final int color_2131101582 = 2131101582;

        public static final int color_2131101778 = 2131101778;

        public static final int color_2131099782 = 2131099782;

        public static final int color_2131101352 = 2131101352;

        public static final int color_2131101583 = 2131101583;

        public static final int color_2131101779 = 2131101779;

        public static final int color_2131099783 = 2131099783;

        public static final int color_2131101443 = 2131101443;

        public static final int color_2131101584 = 2131101584;

        public static final int color_2131101780 = 2131101780;

        public static final int color_2131099785 = 2131099785;

        public static final int color_2131101444 = 2131101444;

        public static final int color_2131101585 = 2131101585;

        public static final int color_2131101781 = 2131101781;

        public static final int color_2131099832 = 2131099832;

        public static final int color_2131101445 = 2131101445;

        public static final int color_2131101586 = 2131101586;

        public static final int color_2131101782 = 2131101782;

        public static final int color_2131099841 = 2131099841;

        public static final int color_2131101446 = 2131101446;

        public static final int color_2131101587 = 2131101587;

        public static final int color_2131101783 = 2131101783;

        public static final int color_2131099844 = 2131099844;

        public static final int color_2131101447 = 2131101447;

        public static final int color_2131101588 = 2131101588;

        /**
         * The last field of Color2, 2131101786, sits in the middle of the group's range. A range
         * check over this group must use 2131099702 and 2131102109 as its bounds, not the first
         * and last declarations.
         */
        public static final int color_2131101786 = 2131101786;

        /**
         * Under the Java language rules, a reference to a constant variable does not initialize
         * the class that declares it. Reading these fields from elsewhere therefore never runs any
         * Color2 initialization, and the private constructor rules out instances as well.
         */
        private Color2() {
        }
    }

    /**
     * Dimen holds 15 constants declared in ascending order, from 2131165270 to 2131166439. They
     * include the consecutive pair 2131165270 and 2131165271 and the run from 2131165577 to
     * 2131165579.
     */
    public static final class Dimen {
        /**
         * These constants can serve directly as case labels in a switch because they are
         * compile-time constants. Since every value within Dimen differs, such a switch never
         * meets duplicate labels.
         */
        public static final int dimen_2131165270 = 2131165270;

        public static final int dimen_2131165271 = 2131165271;

        public static final int dimen_2131165307 = 2131165307;

        public static final int dimen_2131165308 = 2131165308;

        public static final int dimen_2131165514 = 2131165514;

        public static final int dimen_2131165542 = 2131165542;

        public static final int dimen_2131165543 = 2131165543;

        public static final int dimen_2131165577 = 2131165577;

        public static final int dimen_2131165578 = 2131165578;

        public static final int dimen_2131165579 = 2131165579;

        public static final int dimen_2131165582 = 2131165582;

        public static final int dimen_2131166166 = 2131166166;

        public static final int dimen_2131166168 = 2131166168;

        public static final int dimen_2131166438 = 2131166438;

        public static final int dimen_2131166439 = 2131166439;

        /**
         * The nested class is static, so a field such as ResourceIds.Dimen.dimen_2131165270 is
         * reached with no instance of either ResourceIds or Dimen. The private constructor keeps
         * that static access as the only way in.
         */
        private Dimen() {
        }
    }

    /**
     * Drawable2 holds 22 constants in ascending order, from 2131231174 to 2131234778. Its longest
     * unbroken run is the eight consecutive values from 2131232689 through 2131232696.
     */
    public static final class Drawable2 {
        /**
         * All values in the table are positive and fit in an int, but they lie close to
         * Integer.MAX_VALUE, which is 2147483647. Here the gap is 2147483647 minus 2131231174, or
         * 16252473, so adding two of these values, or any offset larger than that gap, wraps
         * around to a negative int.
         */
        public static final int drawable_2131231174 = 2131231174;

        public static final int drawable_2131231297 = 2131231297;

        public static final int drawable_2131232537 = 2131232537;

        public static final int drawable_2131232542 = 2131232542;

        public static final int drawable_2131232571 = 2131232571;

        public static final int drawable_2131232689 = 2131232689;

        public static final int drawable_2131232690 = 2131232690;

        public static final int drawable_2131232691 = 2131232691;

        public static final int drawable_2131232692 = 2131232692;

        public static final int drawable_2131232693 = 2131232693;

        public static final int drawable_2131232694 = 2131232694;

        public static final int drawable_2131232695 = 2131232695;

        public static final int drawable_2131232696 = 2131232696;

        public static final int drawable_2131233880 = 2131233880;

        public static final int drawable_2131233881 = 2131233881;

        public static final int drawable_2131233907 = 2131233907;

        public static final int drawable_2131234001 = 2131234001;

        public static final int drawable_2131234450 = 2131234450;

        public static final int drawable_2131234668 = 2131234668;

        public static final int drawable_2131234669 = 2131234669;

        public static final int drawable_2131234742 = 2131234742;

        public static final int drawable_2131234778 = 2131234778;

        /**
         * The class is final and its constructor is private, so no subclass can add members under
         * the Drawable2 name; the class only groups its constants under one qualified name.
         */
        private Drawable2() {
        }
    }

    /**
     * Id holds 7 ascending constants, from 2131296682 to 2131303862, spaced widely apart. For
     * example, the gap between its first two values is 2131299099 minus 2131296682, which is 2417.
     */
    public static final class Id {
        /**
         * Because each group's values lie in a range of their own, a value such as 2131296682 can
         * belong only to Id. Drawable2 ends at 2131234778 and Layout2 starts at 2131494369, so a
         * range test alone tells which group an int came from.
         */
        public static final int id_2131296682 = 2131296682;

        public static final int id_2131299099 = 2131299099;

        public static final int id_2131300971 = 2131300971;

        public static final int id_2131303472 = 2131303472;

        public static final int id_2131303626 = 2131303626;

        public static final int id_2131303627 = 2131303627;

        public static final int id_2131303862 = 2131303862;

        /**
         * The private constructor keeps Id instance-free, like every other holder class in the
         * table.
         */
        private Id() {
        }
    }

    /**
     * Layout2 has 4 ascending constants: 2131494369, 2131494653, 2131494787 and 2131494788, of
     * which the last two are consecutive. After Animation2, it is the smallest group.
     */
    public static final class Layout2 {
        /**
         * Reading this field by its full name, ResourceIds.Layout2.layout_2131494369, yields
         * exactly the literal 2131494369 with no lookup behind it. Renaming or reordering these
         * fields never changes the value a caller receives; only editing the number does.
         */
        public static final int layout_2131494369 = 2131494369;

        public static final int layout_2131494653 = 2131494653;

        public static final int layout_2131494787 = 2131494787;

        public static final int layout_2131494788 = 2131494788;

        /**
         * The private constructor closes Layout2 to instantiation, matching the other groups.
         */
        private Layout2() {
        }
    }

    /**
     * This nested class is named String, so inside ResourceIds and its nested classes the simple
     * name String refers to it rather than to java.lang.String. Any member added here that needs
     * text must therefore spell out java.lang.String. Outside the class, a wildcard import of
     * ResourceIds members combined with the implicit java.lang import makes the bare name String
     * ambiguous, which fails to compile wherever that name is used.
     */
    public static final class String {
        /**
         * String is the largest group, with values from 2131689527 to 2131691991. Like Color2, it
         * is declared in interleaved rather than numeric order, with values from several separate
         * sub-ranges alternating row by row.
         */
        public static final int string_2131689571 = 2131689571;

        public static final int string_2131690526 = 2131690526;

        public static final int string_2131690730 = 2131690730;

        public static final int string_2131691015 = 2131691015;

        public static final int string_2131691206 = 2131691206;

        public static final int string_2131691832 = 2131691832;

        public static final int string_2131689572 = 2131689572;

        public static final int string_2131690527 = 2131690527;

        public static final int string_2131690731 = 2131690731;

        public static final int string_2131691020 = 2131691020;

        public static final int string_2131691207 = 2131691207;

        public static final int string_2131691833 = 2131691833;

        public static final int string_2131689573 = 2131689573;

        public static final int string_2131690528 = 2131690528;

        public static final int string_2131690732 = 2131690732;

        public static final int string_2131691021 = 2131691021;

        public static final int string_2131691208 = 2131691208;

        public static final int string_2131691844 = 2131691844;

        public static final int string_2131689574 = 2131689574;

        public static final int string_2131690529 = 2131690529;

        public static final int string_2131690733 = 2131690733;

        public static final int string_2131691025 = 2131691025;

        public static final int string_2131691209 = 2131691209;

        public static final int string_2131691845 = 2131691845;

        public static final int string_2131689576 = 2131689576;

        public static final int string_2131690530 = 2131690530;

        public static final int string_2131690734 = 2131690734;

        public static final int string_2131691028 = 2131691028;

        public static final int string_2131691210 = 2131691210;

        public static final int string_2131691846 = 2131691846;

        public static final int string_2131689577 = 2131689577;

        public static final int string_2131690531 = 2131690531;

        public static final int string_2131690736 = 2131690736;

        public static final int string_2131691029 = 2131691029;

        public static final int string_2131691211 = 2131691211;

        public static final int string_2131691847 = 2131691847;

        public static final int string_2131689578 = 2131689578;

        public static final int string_2131690532 = 2131690532;

        public static final int string_2131690737 = 2131690737;

        public static final int string_2131691030 = 2131691030;

        public static final int string_2131691212 = 2131691212;

        public static final int string_2131691943 = 2131691943;

        public static final int string_2131689579 = 2131689579;

        public static final int string_2131690534 = 2131690534;

        public static final int string_2131690738 = 2131690738;

        public static final int string_2131691034 = 2131691034;

        public static final int string_2131691213 = 2131691213;

        public static final int string_2131691944 = 2131691944;

        public static final int string_2131689580 = 2131689580;

        public static final int string_2131690535 = 2131690535;

        public static final int string_2131690752 = 2131690752;

        public static final int string_2131691035 = 2131691035;

        public static final int string_2131691214 = 2131691214;

        public static final int string_2131691945 = 2131691945;

        public static final int string_2131689581 = 2131689581;

        public static final int string_2131690536 = 2131690536;

        public static final int string_2131690753 = 2131690753;

        public static final int string_2131691036 = 2131691036;

        public static final int string_2131691215 = 2131691215;

        public static final int string_2131691946 = 2131691946;

        public static final int string_2131689582 = 2131689582;

        public static final int string_2131690537 = 2131690537;

        public static final int string_2131690754 = 2131690754;

        public static final int string_2131691037 = 2131691037;

        public static final int string_2131691216 = 2131691216;

        public static final int string_2131691948 = 2131691948;

        public static final int string_2131689583 = 2131689583;

        public static final int string_2131690538 = 2131690538;

        public static final int string_2131690785 = 2131690785;

        public static final int string_2131691038 = 2131691038;

        public static final int string_2131691217 = 2131691217;

        public static final int string_2131691959 = 2131691959;

        public static final int string_2131689584 = 2131689584;

        public static final int string_2131690539 = 2131690539;

        public static final int string_2131690799 = 2131690799;

        public static final int string_2131691048 = 2131691048;

        public static final int string_2131691239 = 2131691239;

        public static final int string_2131691960 = 2131691960;

        public static final int string_2131689589 = 2131689589;

        public static final int string_2131690540 = 2131690540;

        public static final int string_2131690800 = 2131690800;

        public static final int string_2131691060 = 2131691060;

        public static final int string_2131691256 = 2131691256;

        public static final int string_2131691961 = 2131691961;

        public static final int string_2131689597 = 2131689597;

        public static final int string_2131690541 = 2131690541;

        public static final int string_2131690801 = 2131690801;

        public static final int string_2131691061 = 2131691061;

        public static final int string_2131691257 = 2131691257;

        public static final int string_2131691962 = 2131691962;

        public static final int string_2131689598 = 2131689598;

        public static final int string_2131690542 = 2131690542;

        public static final int string_2131690802 = 2131690802;

        public static final int string_2131691064 = 2131691064;

        public static final int string_2131691486 = 2131691486;

        public static final int string_2131691964 = 2131691964;

        public static final int string_2131689599 = 2131689599;

        public static final int string_2131690543 = 2131690543;

        public static final int string_2131690841 = 2131690841;

        public static final int string_2131691065 = 2131691065;

        public static final int string_2131691542 = 2131691542;

        public static final int string_2131691965 = 2131691965;

        public static final int string_2131689603 = 2131689603;

        public static final int string_2131690571 = 2131690571;

        public static final int string_2131690842 = 2131690842;

        public static final int string_2131691066 = 2131691066;

        public static final int string_2131691543 = 2131691543;

        public static final int string_2131691966 = 2131691966;

        public static final int string_2131689608 = 2131689608;

        public static final int string_2131690573 = 2131690573;

        public static final int string_2131690843 = 2131690843;

        public static final int string_2131691067 = 2131691067;

        public static final int string_2131691544 = 2131691544;

        public static final int string_2131691967 = 2131691967;

        public static final int string_2131689612 = 2131689612;

        public static final int string_2131690574 = 2131690574;

        public static final int string_2131690848 = 2131690848;

        public static final int string_2131691068 = 2131691068;

        public static final int string_2131691545 = 2131691545;

        public static final int string_2131691969 = 2131691969;

        public static final int string_2131689614 = 2131689614;

        public static final int string_2131690597 = 2131690597;

        public static final int string_2131690851 = 2131690851;

        public static final int string_2131691069 = 2131691069;

        public static final int string_2131691546 = 2131691546;

        public static final int string_2131691970 = 2131691970;

        public static final int string_2131689616 = 2131689616;

        public static final int string_2131690598 = 2131690598;

        public static final int string_2131690852 = 2131690852;

        public static final int string_2131691071 = 2131691071;

        public static final int string_2131691547 = 2131691547;

        public static final int string_2131691971 = 2131691971;

        public static final int string_2131689617 = 2131689617;

        public static final int string_2131690599 = 2131690599;

        public static final int string_2131690853 = 2131690853;

        public static final int string_2131691072 = 2131691072;

        public static final int string_2131691548 = 2131691548;

        public static final int string_2131691972 = 2131691972;

        public static final int string_2131689635 = 2131689635;

        public static final int string_2131690600 = 2131690600;

        public static final int string_2131690854 = 2131690854;

        public static final int string_2131691073 = 2131691073;

        public static final int string_2131691549 = 2131691549;

        public static final int string_2131691975 = 2131691975;

        public static final int string_2131689643 = 2131689643;

        public static final int string_2131690604 = 2131690604;

        public static final int string_2131690866 = 2131690866;

        public static final int string_2131691074 = 2131691074;

        public static final int string_2131691550 = 2131691550;

        public static final int string_2131691987 = 2131691987;

        public static final int string_2131689644 = 2131689644;

        public static final int string_2131690605 = 2131690605;

        public static final int string_2131690867 = 2131690867;

        public static final int string_2131691076 = 2131691076;

        public static final int string_2131691555 = 2131691555;

        public static final int string_2131691988 = 2131691988;

        /**
         * At 2131689527 this is the smallest value in String, even though it is declared past the
         * middle of the class. A scan for the lower bound must cover every field, not stop at the
         * first one, which is 2131689571.
         */
        public static final int string_2131689527 = 2131689527;

        public static final int string_2131689750 = 2131689750;

        public static final int string_2131690610 = 2131690610;

        public static final int string_2131690868 = 2131690868;

        public static final int string_2131691077 = 2131691077;

        public static final int string_2131691557 = 2131691557;

        public static final int string_2131691989 = 2131691989;

        public static final int string_2131689528 = 2131689528;

        public static final int string_2131689751 = 2131689751;

        public static final int string_2131690611 = 2131690611;

        public static final int string_2131690869 = 2131690869;

        public static final int string_2131691078 = 2131691078;

        public static final int string_2131691559 = 2131691559;

        public static final int string_2131691990 = 2131691990;

        public static final int string_2131689529 = 2131689529;

        public static final int string_2131689767 = 2131689767;

        public static final int string_2131690615 = 2131690615;

        public static final int string_2131690872 = 2131690872;

        public static final int string_2131691079 = 2131691079;

        public static final int string_2131691583 = 2131691583;

        /**
         * At 2131691991 this is the largest value in String, and the row after it falls back to
         * 2131689530. The upper bound therefore sits inside the class rather than at its end.
         */
        public static final int string_2131691991 = 2131691991;

        public static final int string_2131689530 = 2131689530;

        public static final int string_2131689768 = 2131689768;

        public static final int string_2131690617 = 2131690617;

        public static final int string_2131690881 = 2131690881;

        public static final int string_2131691080 = 2131691080;

        public static final int string_2131691594 = 2131691594;

        public static final int string_2131689531 = 2131689531;

        public static final int string_2131689771 = 2131689771;

        public static final int string_2131690619 = 2131690619;

        public static final int string_2131690883 = 2131690883;

        public static final int string_2131691084 = 2131691084;

        public static final int string_2131691595 = 2131691595;

        public static final int string_2131689532 = 2131689532;

        public static final int string_2131689772 = 2131689772;

        public static final int string_2131690621 = 2131690621;

        public static final int string_2131690895 = 2131690895;

        public static final int string_2131691085 = 2131691085;

        public static final int string_2131691600 = 2131691600;

        public static final int string_2131689533 = 2131689533;

        public static final int string_2131689785 = 2131689785;

        public static final int string_2131690629 = 2131690629;

        public static final int string_2131690897 = 2131690897;

        public static final int string_2131691086 = 2131691086;

        public static final int string_2131691601 = 2131691601;

        public static final int string_2131689534 = 2131689534;

        public static final int string_2131689786 = 2131689786;

        public static final int string_2131690630 = 2131690630;

        public static final int string_2131690898 = 2131690898;

        public static final int string_2131691092 = 2131691092;

        public static final int string_2131691602 = 2131691602;

        public static final int string_2131689545 = 2131689545;

        public static final int string_2131689788 = 2131689788;

        public static final int string_2131690631 = 2131690631;

        public static final int string_2131690908 = 2131690908;

        public static final int string_2131691094 = 2131691094;

        public static final int string_2131691603 = 2131691603;

        public static final int string_2131689548 = 2131689548;

        public static final int string_2131689789 = 2131689789;

        public static final int string_2131690632 = 2131690632;

        public static final int string_2131690921 = 2131690921;

        public static final int string_2131691095 = 2131691095;

        public static final int string_2131691604 = 2131691604;

        public static final int string_2131689549 = 2131689549;

        public static final int string_2131689791 = 2131689791;

        public static final int string_2131690633 = 2131690633;

        public static final int string_2131690925 = 2131690925;

        public static final int string_2131691096 = 2131691096;

        public static final int string_2131691605 = 2131691605;

        public static final int string_2131689551 = 2131689551;

        public static final int string_2131689792 = 2131689792;

        public static final int string_2131690634 = 2131690634;

        public static final int string_2131690926 = 2131690926;

        public static final int string_2131691097 = 2131691097;

        public static final int string_2131691792 = 2131691792;

        public static final int string_2131689552 = 2131689552;

        public static final int string_2131689793 = 2131689793;

        public static final int string_2131690635 = 2131690635;

        public static final int string_2131690958 = 2131690958;

        public static final int string_2131691098 = 2131691098;

        public static final int string_2131691793 = 2131691793;

        public static final int string_2131689553 = 2131689553;

        public static final int string_2131689794 = 2131689794;

        public static final int string_2131690639 = 2131690639;

        public static final int string_2131690959 = 2131690959;

        public static final int string_2131691099 = 2131691099;

        public static final int string_2131691794 = 2131691794;

        public static final int string_2131689555 = 2131689555;

        public static final int string_2131690288 = 2131690288;

        public static final int string_2131690640 = 2131690640;

        public static final int string_2131690960 = 2131690960;

        public static final int string_2131691100 = 2131691100;

        public static final int string_2131691795 = 2131691795;

        public static final int string_2131689558 = 2131689558;

        public static final int string_2131690297 = 2131690297;

        public static final int string_2131690680 = 2131690680;

        public static final int string_2131690961 = 2131690961;

        public static final int string_2131691101 = 2131691101;

        public static final int string_2131691796 = 2131691796;

        public static final int string_2131689559 = 2131689559;

        public static final int string_2131690300 = 2131690300;

        public static final int string_2131690712 = 2131690712;

        public static final int string_2131690962 = 2131690962;

        public static final int string_2131691102 = 2131691102;

        public static final int string_2131691797 = 2131691797;

        public static final int string_2131689560 = 2131689560;

        public static final int string_2131690307 = 2131690307;

        public static final int string_2131690717 = 2131690717;

        public static final int string_2131690969 = 2131690969;

        public static final int string_2131691103 = 2131691103;

        public static final int string_2131691816 = 2131691816;

        public static final int string_2131689561 = 2131689561;

        public static final int string_2131690309 = 2131690309;

        public static final int string_2131690718 = 2131690718;

        public static final int string_2131690970 = 2131690970;

        public static final int string_2131691104 = 2131691104;

        public static final int string_2131691817 = 2131691817;

        public static final int string_2131689562 = 2131689562;

        public static final int string_2131690310 = 2131690310;

        public static final int string_2131690719 = 2131690719;

        public static final int string_2131690971 = 2131690971;

        public static final int string_2131691105 = 2131691105;

        public static final int string_2131691818 = 2131691818;

        public static final int string_2131689563 = 2131689563;

        public static final int string_2131690311 = 2131690311;

        public static final int string_2131690720 = 2131690720;

        public static final int string_2131690972 = 2131690972;

        public static final int string_2131691106 = 2131691106;

        public static final int string_2131691819 = 2131691819;

        public static final int string_2131689566 = 2131689566;

        public static final int string_2131690312 = 2131690312;

        public static final int string_2131690721 = 2131690721;

        public static final int string_2131690973 = 2131690973;

        public static final int string_2131691107 = 2131691107;

        public static final int string_2131691820 = 2131691820;

        public static final int string_2131689567 = 2131689567;

        public static final int string_2131690313 = 2131690313;

        public static final int string_2131690724 = 2131690724;

        public static final int string_2131690974 = 2131690974;

        public static final int string_2131691189 = 2131691189;

        public static final int string_2131691821 = 2131691821;

        public static final int string_2131689568 = 2131689568;

        public static final int string_2131690314 = 2131690314;

        public static final int string_2131690725 = 2131690725;

        public static final int string_2131690975 = 2131690975;

        public static final int string_2131691190 = 2131691190;

        public static final int string_2131691822 = 2131691822;

        public static final int string_2131689569 = 2131689569;

        public static final int string_2131690488 = 2131690488;

        public static final int string_2131690728 = 2131690728;

        public static final int string_2131691013 = 2131691013;

        public static final int string_2131691191 = 2131691191;

        public static final int string_2131691827 = 2131691827;

        public static final int string_2131689570 = 2131689570;

        public static final int string_2131690513 = 2131690513;

        public static final int string_2131690729 = 2131690729;

        public static final int string_2131691014 = 2131691014;

        public static final int string_2131691205 = 2131691205;

        /**
         * The last String constant is 2131691831. The suffix after string_ has to keep equal to
         * this number, because the language does not enforce the match: a mismatch would compile
         * without error and leave a name that misstates its value.
         */
        public static final int string_2131691831 = 2131691831;

        /**
         * This constructor is named String only because it belongs to the nested class. It is
         * private and builds no java.lang.String values, so ResourceIds.String can never be
         * instantiated.
         */
        private String() {
        }
    }

    /**
     * Style holds 7 ascending constants, from 2131886177 to 2131888261, the highest values in the
     * table. It includes one consecutive run, from 2131888155 to 2131888157.
     */
    public static final class Style {
        /**
         * Like all the other fields, this value can be used wherever Java requires a constant
         * expression, such as switch labels or annotation elements, because its initializer is a
         * plain int literal.
         */
        public static final int style_2131886177 = 2131886177;

        public static final int style_2131886724 = 2131886724;

        public static final int style_2131887018 = 2131887018;

        public static final int style_2131888155 = 2131888155;

        public static final int style_2131888156 = 2131888156;

        public static final int style_2131888157 = 2131888157;

        /**
         * At 2131888261 this is the largest value in the whole table, leaving 2147483647 minus
         * 2131888261, or 15595386, below Integer.MAX_VALUE. Any int arithmetic on it that adds
         * more than that wraps around to a negative number.
         */
        public static final int style_2131888261 = 2131888261;

        /**
         * The private constructor leaves Style with no instances, so its fields are read only
         * through the qualified class name.
         */
        private Style() {
        }
    }

}
