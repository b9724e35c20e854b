/*
 * Callback with a single no-argument onClick for a user-card bottom item.
 */
package usercard.bottomitem;

/**
 * 用户点卡点击事件回调
 *
 */
public interface BottomItemClickListener {
    void onClick();
}
