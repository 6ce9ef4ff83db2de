package unnamed;

import java.util.ArrayList;

/** The recommended apps ("gifts") list. */
public class GiftList extends ArrayList<GiftItem> {
}
