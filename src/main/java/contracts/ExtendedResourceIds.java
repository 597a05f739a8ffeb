package contracts;

/** Extra slots of an extended resource id set, plus one id derived from them. */
public interface ExtendedResourceIds {
    int extraDerivedId();

    int extraSlot01();

    int extraSlot02();

    int extraSlot03();

    int extraSlot04();

    int extraSlot05();

    int extraSlot06();

    int extraSlot07();

    int extraSlot08();

    int extraSlot09();

    int extraSlot10();

    int extraSlot11();
}
