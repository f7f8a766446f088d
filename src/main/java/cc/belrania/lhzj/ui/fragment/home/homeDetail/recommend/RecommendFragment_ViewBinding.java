/*
 * Looks up the view with id recycler inside source, throwing if the layout lacks it, and stores it
 * as the fragment's recyclerView.
 */
package cc.belrania.lhzj.ui.fragment.home.homeDetail.recommend;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cc.belrania.lhzj.R;

/**
 * Fills recyclerView from the fragment's view, and clears it on unbind.
 */
public class RecommendFragment_ViewBinding implements Unbinder {
  private RecommendFragment target;

  public RecommendFragment_ViewBinding(RecommendFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RecommendFragment target = this.target;
    // unbind runs once: the first call nulls target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
