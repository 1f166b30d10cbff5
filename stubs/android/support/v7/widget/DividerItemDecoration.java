// Stand-in for the support library's DividerItemDecoration (not served by any registry here):
// draws a thin line after each row.
package android.support.v7.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

public class DividerItemDecoration extends com.android.internal.widget.RecyclerView.ItemDecoration {
    private static final int SIZE = 1;
    private final Paint paint = new Paint();
    private final boolean vertical;

    public DividerItemDecoration(Context context, int orientation) {
        vertical = orientation == LinearLayoutManager.VERTICAL;
        // A fixed one-pixel light-gray line is drawn, unlike the support library, which draws the
        // theme's listDivider drawable at its intrinsic size.
        paint.setColor(Color.LTGRAY);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, com.android.internal.widget.RecyclerView parent,
                               com.android.internal.widget.RecyclerView.State state) {
        outRect.set(0, 0, vertical ? 0 : SIZE, vertical ? SIZE : 0);
    }

    @Override
    public void onDraw(Canvas canvas, com.android.internal.widget.RecyclerView parent,
                       com.android.internal.widget.RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (vertical) {
                canvas.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + SIZE, paint);
            } else {
                canvas.drawRect(child.getRight(), child.getTop(), child.getRight() + SIZE, child.getBottom(), paint);
            }
        }
    }
}
