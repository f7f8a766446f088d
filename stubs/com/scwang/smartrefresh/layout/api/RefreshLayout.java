// Stand-in for the unserved SmartRefreshLayout library: the app names RefreshLayout only as a
// parameter type (BaseFragment.onLoadMoreData), so it is an empty interface here.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
}
