/*
 * One static pass-through: every argument, the varargs attrNum included, reaches OrderApi.newOrder
 * unchanged, and its Rec is returned.
 */
package standin;

/** Test access to OrderApi.newOrder (package-private). */
public final class Orders {
    public static Rec newOrder(Store st, String userId, String orderType, String consigneeId, String... attrNum) {
        return OrderApi.newOrder(st, userId, orderType, consigneeId, attrNum);
    }
}
