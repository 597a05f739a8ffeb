/*
 * Maps each basic slot accessor, slot01 through slot42, to the matching constant from the primary
 * group in Ids. Each slotNN getter returns Ids.primarySlotNN with the same number. The two derived
 * ids are not stored; each is obtained by passing this instance to a static helper in
 * ResourceIdsDefaults. The class has no fields, so it is stateless and one instance can be shared
 * freely.
 */
package app.ids;

import contracts.ResourceIds;
import contracts.ResourceIdsDefaults;
import resources.AppResources.Ids;

// Slot numbers follow the order of the ids in Ids.
public final class ResourceIdsPrimary implements ResourceIds {
    /**
     * Methods appear out of numeric order. Only the number shared by a getter and its constant
     * ties them together, so any edit must keep each pair matched.
     */
    @Override
    public int slot09() {
        return Ids.primarySlot09;
    }

    @Override
    public int slot07() {
        return Ids.primarySlot07;
    }

    @Override
    public int slot06() {
        return Ids.primarySlot06;
    }

    @Override
    public int slot35() {
        return Ids.primarySlot35;
    }

    @Override
    public int slot25() {
        return Ids.primarySlot25;
    }

    @Override
    public int slot19() {
        return Ids.primarySlot19;
    }

    @Override
    public int slot30() {
        return Ids.primarySlot30;
    }

    @Override
    public int slot15() {
        return Ids.primarySlot15;
    }

    @Override
    public int slot42() {
        return Ids.primarySlot42;
    }

    @Override
    public int slot17() {
        return Ids.primarySlot17;
    }

    @Override
    public int slot10() {
        return Ids.primarySlot10;
    }

    @Override
    public int slot29() {
        return Ids.primarySlot29;
    }

    @Override
    public int slot13() {
        return Ids.primarySlot13;
    }

    @Override
    public int slot05() {
        return Ids.primarySlot05;
    }

    @Override
    public int slot38() {
        return Ids.primarySlot38;
    }

    @Override
    public int slot34() {
        return Ids.primarySlot34;
    }

    @Override
    public int slot24() {
        return Ids.primarySlot24;
    }

    @Override
    public int slot28() {
        return Ids.primarySlot28;
    }

    @Override
    public int slot22() {
        return Ids.primarySlot22;
    }

    @Override
    public int slot20() {
        return Ids.primarySlot20;
    }

    @Override
    public int slot01() {
        return Ids.primarySlot01;
    }

    @Override
    public int slot39() {
        return Ids.primarySlot39;
    }

    @Override
    public int slot27() {
        return Ids.primarySlot27;
    }

    @Override
    public int slot23() {
        return Ids.primarySlot23;
    }

    @Override
    public int slot03() {
        return Ids.primarySlot03;
    }

    /**
     * This id is derived rather than mapped. The helper receives this object and returns the
     * value, so primary, secondary and tertiary all share one rule.
     */
    @Override
    public int derivedId() {
        return ResourceIdsDefaults.derivedId(this);
    }

    @Override
    public int slot08() {
        return Ids.primarySlot08;
    }

    @Override
    public int slot41() {
        return Ids.primarySlot41;
    }

    /**
     * The second derived id is delegated the same way. Neither value is cached, so every call runs
     * the helper again.
     */
    @Override
    public int alternateDerivedId() {
        return ResourceIdsDefaults.alternateDerivedId(this);
    }

    @Override
    public int slot36() {
        return Ids.primarySlot36;
    }

    @Override
    public int slot18() {
        return Ids.primarySlot18;
    }

    @Override
    public int slot16() {
        return Ids.primarySlot16;
    }

    @Override
    public int slot11() {
        return Ids.primarySlot11;
    }

    @Override
    public int slot02() {
        return Ids.primarySlot02;
    }

    @Override
    public int slot37() {
        return Ids.primarySlot37;
    }

    @Override
    public int slot04() {
        return Ids.primarySlot04;
    }

    @Override
    public int slot31() {
        return Ids.primarySlot31;
    }

    @Override
    public int slot33() {
        return Ids.primarySlot33;
    }

    @Override
    public int slot26() {
        return Ids.primarySlot26;
    }

    @Override
    public int slot32() {
        return Ids.primarySlot32;
    }

    @Override
    public int slot21() {
        return Ids.primarySlot21;
    }

    @Override
    public int slot14() {
        return Ids.primarySlot14;
    }

    @Override
    public int slot40() {
        return Ids.primarySlot40;
    }

    /**
     * This is the final getter in the file. Like the others, it reads a constant directly because
     * the class keeps no data of its own.
     */
    @Override
    public int slot12() {
        return Ids.primarySlot12;
    }
}
