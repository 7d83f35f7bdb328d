/*
 * Maps each CaseRarity constant's ordinal to a small switch label taken from lookupConstants.
 * Ordinals with no entry keep 0.
 */
package ru.quateria.cabinet.cases.inventory;

import ru.quateria.cabinet.cases.CaseRarity;

class ContainerCase$1 {
	static final int[] $SwitchMap$ru$quateria$cabinet$cases$CaseRarity;
	private static int[] lookupConstants;

	static {
		initLookupTable();
		// Sized from the enum at run time, so every current ordinal has an index.
		$SwitchMap$ru$quateria$cabinet$cases$CaseRarity = new int[CaseRarity.values().length];
		// Each entry is wrapped on its own. If a constant is absent from the loaded enum, that
		// entry stays 0 and the rest are still filled.
		try {
			$SwitchMap$ru$quateria$cabinet$cases$CaseRarity[CaseRarity.COMMON.ordinal()] = lookupConstants[0];
		} catch (NoSuchFieldError e) {
		}
		try {
			$SwitchMap$ru$quateria$cabinet$cases$CaseRarity[CaseRarity.RARE.ordinal()] = lookupConstants[1];
		} catch (NoSuchFieldError e) {
		}
		try {
			$SwitchMap$ru$quateria$cabinet$cases$CaseRarity[CaseRarity.EPIC.ordinal()] = lookupConstants[2];
		} catch (NoSuchFieldError e) {
		}
		try {
			$SwitchMap$ru$quateria$cabinet$cases$CaseRarity[CaseRarity.LEGEND.ordinal()] = lookupConstants[3];
		} catch (NoSuchFieldError e) {
		}
	}

	/**
	 * Must run first in the static block, because the map entries read from this table.
	 */
	private static void initLookupTable() {
		lookupConstants = new int[4];

		lookupConstants[0] = 1;
		lookupConstants[1] = 2;
		lookupConstants[2] = 3;
		lookupConstants[3] = 0x16 ^ 0x12;
	}
}
