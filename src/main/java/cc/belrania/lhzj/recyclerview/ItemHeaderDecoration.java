package cc.belrania.lhzj.recyclerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cc.belrania.lhzj.bean.Product;

import java.util.List;

/**
 * Keeps the title of the category at the top of the product list pinned over the list; the next
 * category's title pushes it up as it arrives. Items carry their category index as tag. When the
 * category at the top changes by scrolling, the CheckListener hears check(index, false), so the
 * category list can follow; setCurrentTag tells the decoration which category was picked there,
 * so that scrolling to it is not reported back.
 */
public class ItemHeaderDecoration extends RecyclerView.ItemDecoration {

    private static String currentTag = "0";

    private List<Product> mDatas;
    private CheckListener mCheckListener;
    private final Paint backgroundPaint = new Paint();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int padding;
    private final int headerHeight;

    public ItemHeaderDecoration(Context context, List<Product> datas) {
        mDatas = datas;
        padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, context.getResources().getDisplayMetrics());
        backgroundPaint.setColor(Color.parseColor("#F5F5F5"));
        textPaint.setColor(Color.parseColor("#333333"));
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, context.getResources().getDisplayMetrics()));
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        headerHeight = (int) Math.ceil(fm.descent - fm.ascent) + 2 * padding;
    }

    public static void setCurrentTag(String tag) {
        currentTag = tag;
    }

    public void setCheckListener(CheckListener checkListener) {
        mCheckListener = checkListener;
    }

    public void setData(List<Product> datas) {
        mDatas = datas;
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        if (!(parent.getLayoutManager() instanceof LinearLayoutManager) || mDatas == null) return;
        int pos = ((LinearLayoutManager) parent.getLayoutManager()).findFirstVisibleItemPosition();
        if (pos == RecyclerView.NO_POSITION || pos >= mDatas.size()) return;
        String tag = mDatas.get(pos).getTag();

        // the next title, once it reaches the pinned one, pushes it up
        int offset = 0;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int p = parent.getChildAdapterPosition(child);
            if (p > pos && p < mDatas.size() && mDatas.get(p).isTitle()) {
                if (child.getTop() < headerHeight) {
                    offset = Math.max(child.getTop(), 0) - headerHeight;
                }
                break;
            }
        }
        c.drawRect(0, offset, parent.getWidth(), offset + headerHeight, backgroundPaint);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        c.drawText(titleOf(tag), padding, offset + padding - fm.ascent, textPaint);

        if (!TextUtils.equals(tag, currentTag)) {
            currentTag = tag;
            if (mCheckListener != null && tag != null) {
                mCheckListener.check(Integer.parseInt(tag), false);
            }
        }
    }

    private String titleOf(String tag) {
        for (Product p : mDatas) {
            if (p.isTitle() && TextUtils.equals(p.getTag(), tag)) {
                return p.getProdName() == null ? "" : p.getProdName();
            }
        }
        return "";
    }
}
