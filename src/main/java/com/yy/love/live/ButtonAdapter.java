/*
 * Shows a list of prebuilt button views in a RecyclerView by wrapping each one in a plain
 * LinearLayout cell. onCreateViewHolder builds an empty wrapper with wrap-content size and
 * margins. onBindViewHolder moves the button at that position into the wrapper. The adapter keeps
 * the list passed in, and its size sets the item count.
 */
package com.yy.love.live;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.yy.love.live.btn.CommonButtonBase;

import java.util.List;

public class ButtonAdapter extends RecyclerView.Adapter<ButtonAdapter.ButtonViewHolder> {

    private final Context context;
    /**
     * Raw List, so onBindViewHolder casts each element to View; every CommonButtonBase stored here
     * must be a View or that cast fails.
     */
    private final List buttons;

    public ButtonAdapter(Context context, List<CommonButtonBase> buttons) {
        this.context = context;
        this.buttons = buttons;
    }

    @Override
    public void onBindViewHolder(ButtonViewHolder holder, int position) {
        // A recycled wrapper may still hold the button of an earlier position, so clearing it
        // first keeps exactly one button per cell.
        holder.buttonContainer.removeAllViews();
        holder.buttonContainer.addView((View) buttons.get(position));
    }

    @Override
    public ButtonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout linearLayout = new LinearLayout(context);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        // setMargins takes pixels, so the 16 gap is not scaled for screen density.
        params.setMargins(16, 16, 16, 16);//左、上、右、下
        linearLayout.setLayoutParams(params);
        return new ButtonViewHolder(linearLayout);
    }

    @Override
    public int getItemCount() {
        return buttons.size();
    }

    public static class ButtonViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout buttonContainer;

        public ButtonViewHolder(@NonNull View itemView) {
            super(itemView);
            buttonContainer = (LinearLayout) itemView;
        }
    }
}
