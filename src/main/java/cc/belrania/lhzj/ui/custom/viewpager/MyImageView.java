/*
 * A RelativeLayout page that inflates an image-and-label layout into itself and offers setters for
 * the picture and the text; it is the page type HeadViewPagerAdapter takes.
 */
package cc.belrania.lhzj.ui.custom.viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cc.belrania.lhzj.R;

public class MyImageView extends RelativeLayout {
    private ImageView mImageView;
    private TextView mTextView;

    public MyImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MyImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * setImage and setText need mImageView and mTextView, and only this constructor inflates the
     * layout and sets them, so pages must be built with it.
     */
    public MyImageView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.item_my_image_view, this);
        mImageView = findViewById(R.id.myImage);
        mTextView = findViewById(R.id.switchName);
    }

    public void setImage(int resId) {
        mImageView.setImageResource(resId);
    }

    public void setText(String s) {
        mTextView.setText(s);
    }

}
