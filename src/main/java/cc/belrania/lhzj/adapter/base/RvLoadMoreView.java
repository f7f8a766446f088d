/*
 * Sets the footer text by load-more status after the library's own binding: a loading message, an
 * end-of-data message, or empty text for any other status.
 */
package cc.belrania.lhzj.adapter.base;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.loadmore.LoadMoreView;

/**
 * The load-more footer of the app's lists (BaseCompatAdapter), in the app's language.
 */
public class RvLoadMoreView extends LoadMoreView {

    @Override
    public void convert(BaseViewHolder holder) {
        super.convert(holder);
        // The footer layout's root view must be a TextView for this cast to succeed.
        TextView text = (TextView) holder.itemView;
        switch (getLoadMoreStatus()) {
            case STATUS_LOADING:
                text.setText("正在加载…");
                break;
            case STATUS_END:
                text.setText("没有更多数据了");
                break;
            default:
                text.setText("");
                break;
        }
    }
}
