package cc.belrania.lhzj.recyclerview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A row of an RvAdapter: a tap on it goes to the RvListener with the row view's id and position.
 */
public abstract class RvHolder<T> extends RecyclerView.ViewHolder {

    protected RvListener mListener;

    public RvHolder(View itemView, int type, RvListener listener) {
        super(itemView);
        mListener = listener;
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = getAdapterPosition();
                if (mListener != null && position != RecyclerView.NO_POSITION) {
                    mListener.onItemClick(v.getId(), position);
                }
            }
        });
    }

    /** Shows the item t of row position. */
    public abstract void bindHolder(T t, int position);
}
