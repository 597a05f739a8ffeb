/*
 * Maps each slot accessor of both resource-id contracts to a fixed constant from the extended
 * group in Ids, so one object answers for the basic and the extra slot sets. Every slotNN and
 * extraSlotNN getter returns the Ids field that carries the same number in its name. The
 * derivedId, alternateDerivedId and extraDerivedId methods compute nothing here; each passes this
 * instance to a static helper in the defaults classes. The class has no fields, so instances hold
 * no state and any two behave the same.
 */
package app.ids;

import contracts.ExtendedResourceIds;
import contracts.ExtendedResourceIdsDefaults;
import contracts.ResourceIds;
import contracts.ResourceIdsDefaults;
import resources.AppResources.Ids;

// Slot numbers follow the order of the ids in Ids.
public final class ResourceIdsExtended implements ResourceIds, ExtendedResourceIds {
    /**
     * Only this class has extraSlot getters. The number in each getter's name must match the
     * suffix of the Ids field it returns, as extraSlot01 returns extendedExtraSlot01, because
     * callers choose an id by getter name.
     */
    @Override
    public int extraSlot01() {
        return Ids.extendedExtraSlot01;
    }

    @Override
    public int extraSlot09() {
        return Ids.extendedExtraSlot09;
    }

    /**
     * Getters are not kept in numeric order, so find one by name. For example, slot09 sits among
     * the extra getters and still returns extendedSlot09.
     */
    @Override
    public int slot09() {
        return Ids.extendedSlot09;
    }

    @Override
    public int slot07() {
        return Ids.extendedSlot07;
    }

    @Override
    public int extraSlot08() {
        return Ids.extendedExtraSlot08;
    }

    @Override
    public int slot06() {
        return Ids.extendedSlot06;
    }

    @Override
    public int slot35() {
        return Ids.extendedSlot35;
    }

    @Override
    public int slot25() {
        return Ids.extendedSlot25;
    }

    @Override
    public int slot19() {
        return Ids.extendedSlot19;
    }

    @Override
    public int slot30() {
        return Ids.extendedSlot30;
    }

    @Override
    public int extraSlot07() {
        return Ids.extendedExtraSlot07;
    }

    @Override
    public int slot15() {
        return Ids.extendedSlot15;
    }

    @Override
    public int slot42() {
        return Ids.extendedSlot42;
    }

    @Override
    public int slot17() {
        return Ids.extendedSlot17;
    }

    @Override
    public int extraSlot04() {
        return Ids.extendedExtraSlot04;
    }

    @Override
    public int slot10() {
        return Ids.extendedSlot10;
    }

    @Override
    public int slot29() {
        return Ids.extendedSlot29;
    }

    @Override
    public int slot13() {
        return Ids.extendedSlot13;
    }

    @Override
    public int slot05() {
        return Ids.extendedSlot05;
    }

    @Override
    public int slot38() {
        return Ids.extendedSlot38;
    }

    @Override
    public int slot34() {
        return Ids.extendedSlot34;
    }

    @Override
    public int slot24() {
        return Ids.extendedSlot24;
    }

    @Override
    public int slot28() {
        return Ids.extendedSlot28;
    }

    @Override
    public int slot22() {
        return Ids.extendedSlot22;
    }

    @Override
    public int slot20() {
        return Ids.extendedSlot20;
    }

    @Override
    public int slot01() {
        return Ids.extendedSlot01;
    }

    @Override
    public int slot39() {
        return Ids.extendedSlot39;
    }

    @Override
    public int slot27() {
        return Ids.extendedSlot27;
    }

    @Override
    public int slot23() {
        return Ids.extendedSlot23;
    }

    /**
     * This method holds no id of its own. It returns whatever the extended contract's static
     * helper gives back when handed this object, so any class that delegates there follows the
     * same rule.
     */
    @Override
    public int extraDerivedId() {
        return ExtendedResourceIdsDefaults.extraDerivedId(this);
    }

    @Override
    public int extraSlot10() {
        return Ids.extendedExtraSlot10;
    }

    @Override
    public int slot03() {
        return Ids.extendedSlot03;
    }

    /**
     * Works like extraDerivedId but goes through the basic contract's helper, and the call is the
     * same as in the primary, secondary and tertiary classes.
     */
    @Override
    public int derivedId() {
        return ResourceIdsDefaults.derivedId(this);
    }

    @Override
    public int slot08() {
        return Ids.extendedSlot08;
    }

    @Override
    public int slot41() {
        return Ids.extendedSlot41;
    }

    /**
     * The second derived value also comes from the basic helper given this object. Because all
     * four id classes delegate both derived ids there, one edit in the helper reaches every one of
     * them.
     */
    @Override
    public int alternateDerivedId() {
        return ResourceIdsDefaults.alternateDerivedId(this);
    }

    @Override
    public int extraSlot02() {
        return Ids.extendedExtraSlot02;
    }

    @Override
    public int slot36() {
        return Ids.extendedSlot36;
    }

    @Override
    public int slot18() {
        return Ids.extendedSlot18;
    }

    @Override
    public int slot16() {
        return Ids.extendedSlot16;
    }

    @Override
    public int slot11() {
        return Ids.extendedSlot11;
    }

    /**
     * extraSlot11 has no basic counterpart. The basic slots in this class go as high as slot42, so
     * the two numbering schemes are independent and must not be mixed when pairing getters with
     * fields.
     */
    @Override
    public int extraSlot11() {
        return Ids.extendedExtraSlot11;
    }

    @Override
    public int slot02() {
        return Ids.extendedSlot02;
    }

    @Override
    public int slot37() {
        return Ids.extendedSlot37;
    }

    @Override
    public int slot04() {
        return Ids.extendedSlot04;
    }

    @Override
    public int slot31() {
        return Ids.extendedSlot31;
    }

    @Override
    public int slot33() {
        return Ids.extendedSlot33;
    }

    @Override
    public int slot26() {
        return Ids.extendedSlot26;
    }

    @Override
    public int extraSlot05() {
        return Ids.extendedExtraSlot05;
    }

    @Override
    public int slot32() {
        return Ids.extendedSlot32;
    }

    @Override
    public int slot21() {
        return Ids.extendedSlot21;
    }

    @Override
    public int slot14() {
        return Ids.extendedSlot14;
    }

    @Override
    public int extraSlot03() {
        return Ids.extendedExtraSlot03;
    }

    @Override
    public int slot40() {
        return Ids.extendedSlot40;
    }

    @Override
    public int extraSlot06() {
        return Ids.extendedExtraSlot06;
    }

    /**
     * This is the last getter in the file but not the highest slot. Its value comes straight from
     * Ids, since this object stores nothing.
     */
    @Override
    public int slot12() {
        return Ids.extendedSlot12;
    }
}
