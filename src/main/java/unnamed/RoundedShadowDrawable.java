/*
 * Provides static helpers that enlarge a shadow size to leave room for rounded corners; COS_45 is
 * about 0.7071.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public abstract class RoundedShadowDrawable extends Drawable {
    public static final double COS_45 = Math.cos(Math.toRadians(45.0));

    public static float adjustForShadow(float shadowSize, float cornerRadius, boolean addPaddingForCorners) {
        if (addPaddingForCorners) {
            // Example: shadowSize 4 with cornerRadius 10 gives 4 + (1 - 0.7071) * 10, about 6.93.
            shadowSize = (float)((double)shadowSize + (1.0 - COS_45) * (double)cornerRadius);
        }

        return shadowSize;
    }

    public static float adjustForShadowScaled(float shadowSize, float cornerRadius, boolean addPaddingForCorners) {
        if (addPaddingForCorners) {
            // Scales by 1.5 first: 4 and 10 give 6 + 2.93, about 8.93, or just 6 without corner
            // padding.
            shadowSize = (float)((double)(shadowSize * 1.5F) + (1.0 - COS_45) * (double)cornerRadius);
        } else {
            shadowSize *= 1.5F;
        }

        return shadowSize;
    }
}
