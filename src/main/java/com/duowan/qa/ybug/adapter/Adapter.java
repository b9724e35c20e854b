/*
 * RecyclerView adapter that shows album files as image or video tiles. The list arrives through
 * notifyDataSetChanged(List), which stores it and refreshes every row; until then the item count
 * is 0. Media type 1 picks the image layout and any other type picks the video layout, which also
 * shows a duration. Both holders load their thumbnail through the AlbumLoader from
 * Album.getAlbumConfig() and forward clicks with the adapter position to the shared listener.
 */
package com.duowan.qa.ybug.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.duowan.qa.ybug.R;
import com.duowan.qa.ybug.ui.album.Album;
import com.duowan.qa.ybug.ui.album.AlbumFile;
import com.duowan.qa.ybug.ui.album.impl.OnItemClickListener;
import com.duowan.qa.ybug.ui.album.util.AlbumUtils;

import java.util.List;

public class Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater                        mInflater;
    private OnItemClickListener                   mItemClickListener;
    /**
     * Null until the first notifyDataSetChanged(List) call; getItemCount guards against that.
     */
    private List<AlbumFile>                       mAlbumFiles;

    public Adapter(Context context, OnItemClickListener itemClickListener) {
        this.mInflater = LayoutInflater.from(context);
        this.mItemClickListener = itemClickListener;
    }

    /**
     * Keeps the given reference; passing null empties the grid because getItemCount then returns
     * 0.
     */
    public void notifyDataSetChanged(List<AlbumFile> albumFiles) {
        this.mAlbumFiles = albumFiles;
        super.notifyDataSetChanged();
    }

    // 1 = image, 2 = video
    @Override
    public int getItemViewType(int position) {
        // Example: media type 1 returns 1, while 2 or any other value, such as 0, returns 2.
        AlbumFile albumFile = mAlbumFiles.get(position);
        switch (albumFile.getMediaType()) {
            case 1: {
                return 1;
            }
            default: {
                return 2;
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case 1: {
                View itemView = mInflater.inflate(R.layout.item_content_image, parent, false);
                return new ImageViewHolder(itemView, mItemClickListener);
            }
            case 2: {
                View itemView = mInflater.inflate(R.layout.item_content_video, parent, false);
                return new VideoViewHolder(itemView, mItemClickListener);
            }
            default: {
                // Unreachable with the current getItemViewType, which returns only 1 or 2.
                throw new AssertionError("This should not be the case.");
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Recomputes the type from the position; the cast holds because onCreateViewHolder built
        // the holder for the same type.
        switch (getItemViewType(position)) {
            case 1: {
                ImageViewHolder imageViewHolder = ((ImageViewHolder) holder);
                imageViewHolder.setData(mAlbumFiles.get(position));
                break;
            }
            case 2: {
                VideoViewHolder videoViewHolder = ((VideoViewHolder) holder);
                videoViewHolder.setData(mAlbumFiles.get(position));
                break;
            }
        }
    }

    @Override
    public int getItemCount() {
        return mAlbumFiles == null ? 0 : mAlbumFiles.size();
    }

    private static class ImageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ImageView      mIvImage;
        private final OnItemClickListener mItemClickListener;

        ImageViewHolder(View itemView, OnItemClickListener itemClickListener) {
            super(itemView);
            this.mItemClickListener = itemClickListener;
            this.mIvImage = (ImageView)itemView.findViewById(R.id.iv_album_content_image);
            itemView.setOnClickListener(this);
        }

        public void setData(AlbumFile albumFile) {
            Album.getAlbumConfig()
                    .getAlbumLoader()
                    .load(mIvImage, albumFile);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition is RecyclerView.NO_POSITION (-1) when the item is no longer
            // bound, and the listener receives that value unchanged.
            if (mItemClickListener != null) mItemClickListener.onItemClick(v, getAdapterPosition());
        }
    }

    private static class VideoViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ImageView      mIvImage;
        private TextView       mTvDuration;
        private final OnItemClickListener mItemClickListener;

        VideoViewHolder(View itemView, OnItemClickListener itemClickListener) {
            super(itemView);
            this.mItemClickListener = itemClickListener;
            this.mIvImage = (ImageView)itemView.findViewById(R.id.iv_album_content_image);
            this.mTvDuration = (TextView)itemView.findViewById(R.id.tv_duration);
            itemView.setOnClickListener(this);
        }

        void setData(AlbumFile albumFile) {
            Album.getAlbumConfig()
                    .getAlbumLoader()
                    .load(mIvImage, albumFile);
            // The raw duration from the AlbumFile is formatted by AlbumUtils.convertDuration
            // before display.
            mTvDuration.setText(AlbumUtils.convertDuration(albumFile.getDuration()));
        }

        @Override
        public void onClick(View v) {
            if (mItemClickListener != null) mItemClickListener.onItemClick(v, getAdapterPosition());
        }
    }
}
