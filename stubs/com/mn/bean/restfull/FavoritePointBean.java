/* Stand-in for the camera vendor cloud's favorite (preset) point of a pan/tilt camera. */
package com.mn.bean.restfull;

public class FavoritePointBean {
    private String id;
    private String postion_id;
    private String name;
    private String image_url;

    public FavoritePointBean(String id, String postion_id, String name, String image_url) {
        this.id = id;
        this.postion_id = postion_id;
        this.name = name;
        this.image_url = image_url;
    }

    public String getId() {
        return id;
    }

    public String getPostion_id() {
        return postion_id;
    }

    public String getName() {
        return name;
    }

    public String getImage_url() {
        return image_url;
    }
}
