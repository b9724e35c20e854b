package com.duowan.cydemex.common.flipper;

/**
 * 这里关于ViewHolder的设计和RecyclerView稍有不同
 * 其主要原因是：BaseFlipper的逻辑，父类完全不需要
 * 对ViewHolder的原理有所了解，ViewHolder的具体控制放在了
 * getItemView 和 bindViewHolder 两个abstract方法给外层去实现
 */
public class IFlipperViewHolder {
}
