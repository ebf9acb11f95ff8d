/*
 * Comparator over TLcdDataType that AMXMModelTreeDecoder's TreeMap uses to order child models. A
 * static map ranks the 48 listed aU types 1 to 48 in listing order. compareTypes sorts nulls last,
 * returns 0 for equal types, and otherwise compares ranks, so distinct types never compare as 0.
 * rankOf adds any type it has not seen to the same static map, so the map grows as compare is
 * called and unlisted types rank after all listed ones.
 */
package com.luciad.aixmviewer.addon.amxm;

import com.luciad.datamodel.TLcdDataType;
import com.luciad.format.amxm20.a.aU;

import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

/**
 * Orders data types by a fixed rank; types without a rank come after the ranked ones,
 * null types come last.
 */
class DataTypeOrdering implements Comparator {
  /**
   * Written both by the static initializer and by rankOf, so it ends up holding every type that
   * has ever been compared.
   */
  private static final Map<TLcdDataType, Integer> typeRanks = new HashMap<TLcdDataType, Integer>();

  static {
    // Pre-increment makes the first listed type rank 1.
    int counter = 0;
    typeRanks.put(aU.dSf, ++counter);
    typeRanks.put(aU.dKe, ++counter);
    typeRanks.put(aU.dJQ, ++counter);
    typeRanks.put(aU.dQY, ++counter);
    typeRanks.put(aU.dQZ, ++counter);
    typeRanks.put(aU.dSB, ++counter);
    typeRanks.put(aU.dRA, ++counter);
    typeRanks.put(aU.dPp, ++counter);
    typeRanks.put(aU.dTl, ++counter);
    typeRanks.put(aU.dIn, ++counter);
    typeRanks.put(aU.dNN, ++counter);
    typeRanks.put(aU.dIR, ++counter);
    typeRanks.put(aU.dOy, ++counter);
    typeRanks.put(aU.dLp, ++counter);
    typeRanks.put(aU.dKH, ++counter);
    typeRanks.put(aU.dPr, ++counter);
    typeRanks.put(aU.dKR, ++counter);
    typeRanks.put(aU.dOq, ++counter);
    typeRanks.put(aU.dHq, ++counter);
    typeRanks.put(aU.dQK, ++counter);
    typeRanks.put(aU.dHL, ++counter);
    typeRanks.put(aU.dJn, ++counter);
    typeRanks.put(aU.dNJ, ++counter);
    typeRanks.put(aU.dNg, ++counter);
    typeRanks.put(aU.dOQ, ++counter);
    typeRanks.put(aU.dLx, ++counter);
    typeRanks.put(aU.dSF, ++counter);
    typeRanks.put(aU.dPi, ++counter);
    typeRanks.put(aU.dIM, ++counter);
    typeRanks.put(aU.dKI, ++counter);
    typeRanks.put(aU.dIx, ++counter);
    typeRanks.put(aU.dPd, ++counter);
    typeRanks.put(aU.dOC, ++counter);
    typeRanks.put(aU.dSG, ++counter);
    typeRanks.put(aU.dPB, ++counter);
    typeRanks.put(aU.dHM, ++counter);
    typeRanks.put(aU.dRa, ++counter);
    typeRanks.put(aU.dKr, ++counter);
    typeRanks.put(aU.dJT, ++counter);
    typeRanks.put(aU.dNH, ++counter);
    typeRanks.put(aU.dPQ, ++counter);
    typeRanks.put(aU.dRX, ++counter);
    typeRanks.put(aU.dKm, ++counter);
    typeRanks.put(aU.dRz, ++counter);
    typeRanks.put(aU.dLl, ++counter);
    typeRanks.put(aU.dOz, ++counter);
    typeRanks.put(aU.dPu, ++counter);
    typeRanks.put(aU.dRs, ++counter);
  }

  public int compareTypes(TLcdDataType aType1, TLcdDataType aType2) {
    // A null sorts after any non-null type, and two nulls are equal.
    if (aType1 == null) {
      if (aType2 == null) {
        return 0;
      }
      return 1;
    } else {
      if (aType2 == null) {
        return -1;
      }
    }

    if (aType1.equals(aType2)) {
      return 0;
    }
    // Only the sign of the rank difference is used; for example, ranks 3 and 7 give -4, so the
    // result is -1. Types with different ranks never return 0.
    return rankOf(aType1) - rankOf(aType2) < 0 ? -1 : 1;
  }

  private static int rankOf(TLcdDataType aType) {
    Integer rank = typeRanks.get(aType);
    if (rank == null) {
      typeRanks.put(aType, typeRanks.size() + 1);
      return typeRanks.size() + 1;
    }
    return rank;
  }

  /**
   * Arguments that are not TLcdDataType fail the cast with a ClassCastException.
   */
  @Override
  public int compare(Object o, Object o1) {
    return compareTypes((TLcdDataType) o, (TLcdDataType) o1);
  }
}
