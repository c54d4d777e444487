/*
 * Each getter chooses its call by the running API level: from M for colours and from LOLLIPOP for
 * drawables it asks the view's context, which resolves against the context's theme. Below those
 * levels it falls back to the deprecated Resources method, whose warning the annotation
 * suppresses.
 */
package android.databinding;

/**
 * Reads colours and drawables from resources for the binding classes, through the view's context.
 */
public class DynamicUtil {
    @SuppressWarnings("deprecation")
    public static int getColorFromResource(final android.view.View root, final int resourceId) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            return root.getContext().getColor(resourceId);
        } else {
            return root.getResources().getColor(resourceId);
        }
    }

    @SuppressWarnings("deprecation")
    public static android.graphics.drawable.Drawable getDrawableFromResource(final android.view.View root, final int resourceId) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            return root.getContext().getDrawable(resourceId);
        } else {
            return root.getResources().getDrawable(resourceId);
        }
    }
}
