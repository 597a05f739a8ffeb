/*
 * Maps each basic slot accessor to the matching constant from the secondary group in Ids. Every
 * slotNN getter returns Ids.secondarySlotNN, pairing the two by the number in their names. The two
 * derived ids come from static helpers in ResourceIdsDefaults, which receive this instance. The
 * class has no fields, so calls have no side effects on it and the order in which they are made
 * does not matter.
 */
package app.ids;

import contracts.ResourceIds;
import contracts.ResourceIdsDefaults;
import resources.AppResources.Ids;

// Slot numbers follow the order of the ids in Ids.
public final class ResourceIdsSecondary implements ResourceIds {
    /**
     * The declaration order is scrambled, for example slot09 comes first and slot01 sits far
     * below. Look up a getter by name, and keep its number equal to the suffix of the secondary
     * constant it returns.
     */
    @Override
    public int slot09() {
        return Ids.secondarySlot09;
    }

    @Override
    public int slot07() {
        return Ids.secondarySlot07;
    }

    @Override
    public int slot06() {
        return Ids.secondarySlot06;
    }

    @Override
    public int slot35() {
        return Ids.secondarySlot35;
    }

    @Override
    public int slot25() {
        return Ids.secondarySlot25;
    }

    @Override
    public int slot19() {
        return Ids.secondarySlot19;
    }

    @Override
    public int slot30() {
        return Ids.secondarySlot30;
    }

    @Override
    public int slot15() {
        return Ids.secondarySlot15;
    }

    /**
     * slot42 is the top basic slot. A getter that returned a primary or tertiary constant here
     * would mix groups without any compile error, so check the secondary prefix when editing.
     */
    @Override
    public int slot42() {
        return Ids.secondarySlot42;
    }

    @Override
    public int slot17() {
        return Ids.secondarySlot17;
    }

    @Override
    public int slot10() {
        return Ids.secondarySlot10;
    }

    @Override
    public int slot29() {
        return Ids.secondarySlot29;
    }

    @Override
    public int slot13() {
        return Ids.secondarySlot13;
    }

    @Override
    public int slot05() {
        return Ids.secondarySlot05;
    }

    @Override
    public int slot38() {
        return Ids.secondarySlot38;
    }

    @Override
    public int slot34() {
        return Ids.secondarySlot34;
    }

    @Override
    public int slot24() {
        return Ids.secondarySlot24;
    }

    @Override
    public int slot28() {
        return Ids.secondarySlot28;
    }

    @Override
    public int slot22() {
        return Ids.secondarySlot22;
    }

    @Override
    public int slot20() {
        return Ids.secondarySlot20;
    }

    @Override
    public int slot01() {
        return Ids.secondarySlot01;
    }

    @Override
    public int slot39() {
        return Ids.secondarySlot39;
    }

    @Override
    public int slot27() {
        return Ids.secondarySlot27;
    }

    @Override
    public int slot23() {
        return Ids.secondarySlot23;
    }

    @Override
    public int slot03() {
        return Ids.secondarySlot03;
    }

    /**
     * Nothing is looked up here. The value is whatever ResourceIdsDefaults.derivedId returns for
     * this object, the same call the other id classes make.
     */
    @Override
    public int derivedId() {
        return ResourceIdsDefaults.derivedId(this);
    }

    @Override
    public int slot08() {
        return Ids.secondarySlot08;
    }

    @Override
    public int slot41() {
        return Ids.secondarySlot41;
    }

    /**
     * The same delegation applies to the second derived id. Since nothing is cached, each call
     * goes back to the helper.
     */
    @Override
    public int alternateDerivedId() {
        return ResourceIdsDefaults.alternateDerivedId(this);
    }

    @Override
    public int slot36() {
        return Ids.secondarySlot36;
    }

    @Override
    public int slot18() {
        return Ids.secondarySlot18;
    }

    @Override
    public int slot16() {
        return Ids.secondarySlot16;
    }

    @Override
    public int slot11() {
        return Ids.secondarySlot11;
    }

    @Override
    public int slot02() {
        return Ids.secondarySlot02;
    }

    @Override
    public int slot37() {
        return Ids.secondarySlot37;
    }

    @Override
    public int slot04() {
        return Ids.secondarySlot04;
    }

    @Override
    public int slot31() {
        return Ids.secondarySlot31;
    }

    @Override
    public int slot33() {
        return Ids.secondarySlot33;
    }

    @Override
    public int slot26() {
        return Ids.secondarySlot26;
    }

    @Override
    public int slot32() {
        return Ids.secondarySlot32;
    }

    @Override
    public int slot21() {
        return Ids.secondarySlot21;
    }

    @Override
    public int slot14() {
        return Ids.secondarySlot14;
    }

    @Override
    public int slot40() {
        return Ids.secondarySlot40;
    }

    /**
     * This is the last getter. Like every mapped slot, it returns the constant on each call
     * because this object keeps no copy.
     */
    @Override
    public int slot12() {
        return Ids.secondarySlot12;
    }
}
