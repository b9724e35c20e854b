package com.cydemex.gameapi.service;

import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

/** The registry of the room's seat view holders, as a seat cell registers itself in it. */
public interface SeatViewManager {
    void addSeatViewHolder(@NotNull RecyclerView.ViewHolder viewHolder);

    void removeSeatViewHolder(@NotNull RecyclerView.ViewHolder viewHolder);

    void removeAllSeatViewHolder();

    /** The seat view holders of the user service. */
    static SeatViewManager of(final UserCardManager users) {
        return new SeatViewManager() {
            @Override
            public void addSeatViewHolder(@NotNull RecyclerView.ViewHolder viewHolder) {
                users.addSeatViewHolder(viewHolder);
            }

            @Override
            public void removeSeatViewHolder(@NotNull RecyclerView.ViewHolder viewHolder) {
                users.removeSeatViewHolder(viewHolder);
            }

            @Override
            public void removeAllSeatViewHolder() {
                users.removeAllSeatViewHolder();
            }
        };
    }
}
