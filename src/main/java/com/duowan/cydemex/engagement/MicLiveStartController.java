/*
 * Supplies the view for the mic live start controller by inflating layout_mic_live_start.
 */
package com.duowan.cydemex.engagement;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.duowan.cydemex.R;

public class MicLiveStartController extends AbsController {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false, so the parent only supplies layout params and the caller attaches
        // the view.
        return inflater.inflate(R.layout.layout_mic_live_start, parent, false);
    }

}
