/*
 * Declares forty-two numbered int slots and two derived ids for a resource id set.
 * ResourceIdsDefaults gives derivedId as slot01 and alternateDerivedId as slot02, so an
 * implementation can return those helpers' results instead of holding two more ids.
 */
package contracts;

/** A set of resource ids, one per numbered slot, plus two ids derived from the slots. */
public interface ResourceIds {
    /**
     * Taken from ResourceIdsDefaults, this is the same value as slot02.
     */
    int alternateDerivedId();

    int derivedId();

    int slot01();

    int slot02();

    int slot03();

    int slot04();

    int slot05();

    int slot06();

    int slot07();

    int slot08();

    int slot09();

    int slot10();

    int slot11();

    int slot12();

    int slot13();

    int slot14();

    int slot15();

    int slot16();

    int slot17();

    int slot18();

    int slot19();

    int slot20();

    int slot21();

    int slot22();

    int slot23();

    int slot24();

    int slot25();

    int slot26();

    int slot27();

    int slot28();

    int slot29();

    int slot30();

    int slot31();

    int slot32();

    int slot33();

    int slot34();

    int slot35();

    int slot36();

    int slot37();

    int slot38();

    int slot39();

    int slot40();

    int slot41();

    int slot42();
}
