/* Stand-in for the camera vendor cloud's favorite points answer. */
package com.mn.bean.restfull;

import java.util.List;

public class FavoritesInfoBean {
    private List<FavoritePointBean> list;

    public FavoritesInfoBean(List<FavoritePointBean> list) {
        this.list = list;
    }

    public List<FavoritePointBean> getList() {
        return list;
    }
}
