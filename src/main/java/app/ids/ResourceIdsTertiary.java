/*
 * Maps each basic slot accessor to the matching constant from the tertiary group in Ids. Each
 * slotNN getter returns Ids.tertiarySlotNN with the same number, so the getter name alone selects
 * the id. The derivedId and alternateDerivedId methods hand this instance to static helpers in
 * ResourceIdsDefaults instead of computing a value here. The class has no fields, so any instance
 * gives the same answers.
 */
package app.ids;

import contracts.ResourceIds;
import contracts.ResourceIdsDefaults;
import resources.AppResources.Ids;

// Slot numbers follow the order of the ids in Ids.
public final class ResourceIdsTertiary implements ResourceIds {
    /**
     * Getters are listed out of numeric order. What matters is that each getter's number matches
     * its tertiary constant's suffix; moving methods around changes nothing.
     */
    @Override
    public int slot09() {
        return Ids.tertiarySlot09;
    }

    @Override
    public int slot07() {
        return Ids.tertiarySlot07;
    }

    @Override
    public int slot06() {
        return Ids.tertiarySlot06;
    }

    @Override
    public int slot35() {
        return Ids.tertiarySlot35;
    }

    @Override
    public int slot25() {
        return Ids.tertiarySlot25;
    }

    @Override
    public int slot19() {
        return Ids.tertiarySlot19;
    }

    @Override
    public int slot30() {
        return Ids.tertiarySlot30;
    }

    @Override
    public int slot15() {
        return Ids.tertiarySlot15;
    }

    /**
     * slot42 is the largest basic slot. Returning a constant from another group here would still
     * compile, so confirm the tertiary prefix whenever a line is copied from a sibling class.
     */
    @Override
    public int slot42() {
        return Ids.tertiarySlot42;
    }

    @Override
    public int slot17() {
        return Ids.tertiarySlot17;
    }

    @Override
    public int slot10() {
        return Ids.tertiarySlot10;
    }

    @Override
    public int slot29() {
        return Ids.tertiarySlot29;
    }

    @Override
    public int slot13() {
        return Ids.tertiarySlot13;
    }

    @Override
    public int slot05() {
        return Ids.tertiarySlot05;
    }

    @Override
    public int slot38() {
        return Ids.tertiarySlot38;
    }

    @Override
    public int slot34() {
        return Ids.tertiarySlot34;
    }

    @Override
    public int slot24() {
        return Ids.tertiarySlot24;
    }

    @Override
    public int slot28() {
        return Ids.tertiarySlot28;
    }

    @Override
    public int slot22() {
        return Ids.tertiarySlot22;
    }

    @Override
    public int slot20() {
        return Ids.tertiarySlot20;
    }

    @Override
    public int slot01() {
        return Ids.tertiarySlot01;
    }

    @Override
    public int slot39() {
        return Ids.tertiarySlot39;
    }

    @Override
    public int slot27() {
        return Ids.tertiarySlot27;
    }

    @Override
    public int slot23() {
        return Ids.tertiarySlot23;
    }

    @Override
    public int slot03() {
        return Ids.tertiarySlot03;
    }

    /**
     * This id is computed by the shared helper from this object rather than read from Ids, so it
     * follows the same rule as the other id classes.
     */
    @Override
    public int derivedId() {
        return ResourceIdsDefaults.derivedId(this);
    }

    @Override
    public int slot08() {
        return Ids.tertiarySlot08;
    }

    @Override
    public int slot41() {
        return Ids.tertiarySlot41;
    }

    /**
     * The second derived id is delegated in the same way. No result is cached, so each call runs
     * the helper afresh.
     */
    @Override
    public int alternateDerivedId() {
        return ResourceIdsDefaults.alternateDerivedId(this);
    }

    @Override
    public int slot36() {
        return Ids.tertiarySlot36;
    }

    @Override
    public int slot18() {
        return Ids.tertiarySlot18;
    }

    @Override
    public int slot16() {
        return Ids.tertiarySlot16;
    }

    @Override
    public int slot11() {
        return Ids.tertiarySlot11;
    }

    @Override
    public int slot02() {
        return Ids.tertiarySlot02;
    }

    @Override
    public int slot37() {
        return Ids.tertiarySlot37;
    }

    @Override
    public int slot04() {
        return Ids.tertiarySlot04;
    }

    @Override
    public int slot31() {
        return Ids.tertiarySlot31;
    }

    @Override
    public int slot33() {
        return Ids.tertiarySlot33;
    }

    @Override
    public int slot26() {
        return Ids.tertiarySlot26;
    }

    @Override
    public int slot32() {
        return Ids.tertiarySlot32;
    }

    @Override
    public int slot21() {
        return Ids.tertiarySlot21;
    }

    @Override
    public int slot14() {
        return Ids.tertiarySlot14;
    }

    @Override
    public int slot40() {
        return Ids.tertiarySlot40;
    }

    /**
     * This is the last getter in the file. It returns the tertiary constant directly, since the
     * class holds no fields to copy it into.
     */
    @Override
    public int slot12() {
        return Ids.tertiarySlot12;
    }
}
