/*
 * Fluent builder for a user-card bottom item. The item id is fixed at construction, and each
 * setter stores one value and returns the same instance so calls can be chained. Setters simply
 * overwrite, so a repeated call keeps the last value. Of the stored values, only the context can
 * be read back, and it stays null until setContext is called. Every setter and the getter log the
 * call through LogInjectManager.
 */
package usercard.bottomitem;

import android.content.Context;

import com.baidu.yy.mobile.pandora.base.LogInjectManager;

import org.jetbrains.annotations.Nullable;

/**
 * 用户点卡点击事件Bottom Item 构造器
 */
public class UserCardBottomItemBuilder {
    /**
     * Final and set only by the constructor, so every builder is bound to one item id.
     */
    private final long itemId;

    private CharSequence title;
    private BottomItemClickListener clickListener;
    private Context context;

    public UserCardBottomItemBuilder(long itemId) {
        this.itemId = itemId;
    }

    public final UserCardBottomItemBuilder setClickListener(BottomItemClickListener clickListener) {
        LogInjectManager.info("Inject_UserCardBottomItemBuilder", new Object[]{"setClickListener", clickListener});
        this.clickListener = clickListener;
        return this;
    }

    public final UserCardBottomItemBuilder setContext(Context context) {
        LogInjectManager.info("Inject_UserCardBottomItemBuilder", new Object[]{"setContext", context});
        this.context = context;
        return this;
    }

    public final UserCardBottomItemBuilder setTitle(CharSequence title) {
        LogInjectManager.info("Inject_UserCardBottomItemBuilder", new Object[]{"setTitle", title});
        this.title = title;
        return this;
    }

    /**
     * Returns null if setContext was never called or was called with null.
     */
    @Nullable
    public final Context getContext() {
        LogInjectManager.info("Inject_UserCardBottomItemBuilder", new Object[]{"getContext"});
        return context;
    }
}
