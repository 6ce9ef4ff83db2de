package unnamed;

/** The recommended apps as the loader hands them over: the same list type as GiftList. */
public class AppInfoList extends GiftList {
}
