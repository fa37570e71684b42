// Stand-in for BaseRecyclerViewAdapterHelper 3.x (com.chad.library.adapter.base.entity.MultiItemEntity):
// an item that tells a multi-layout adapter which layout type it is.
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
