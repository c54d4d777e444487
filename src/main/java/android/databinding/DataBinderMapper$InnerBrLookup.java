/*
 * Holds the fixed name table that DataBinderMapper.convertBrIdToString reads by index.
 */
package android.databinding;

class DataBinderMapper$InnerBrLookup  {
    /**
     * Forty-eight names in ascending order, whose position is the id, so 0 gives "_all" and 47
     * gives "user"; inserting a name shifts every later index.
     */
    static String[] sKeys = new String[] {"_all", "agent", "attributes", "canUserRemove", "counters", "description", "house", "icon", "invitation", "isCurrentUser", "isCustomer", "isEmail", "isEnable", "isEnabled", "isLike", "isMyListing", "isPush", "isSignIn", "isSms", "isText", "isTourHistory", "isTutorialVisible", "isVisible", "item", "itemClickListener", "listener", "member", "myHousesItemTitle", "myTeamsItemTitle", "navItemId", "notesCount", "onItemClickListener", "onOptionsItemClick", "onSelectedListener", "optionsListener", "photosCount", "presenter", "priceFormatter", "repo", "resources", "scheduledTime", "status", "team", "teamDetails", "text", "title", "tourId", "user"};
    private DataBinderMapper$InnerBrLookup() {}
}
