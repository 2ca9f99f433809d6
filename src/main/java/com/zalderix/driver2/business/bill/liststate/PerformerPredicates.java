/*
 * Holds one predicate that accepts any operation, null included, without looking at it.
 */
package com.zalderix.driver2.business.bill.liststate;

public final class PerformerPredicates {

    public static boolean alwaysTrue(BillOperation operation){
        return true;
    }
}
