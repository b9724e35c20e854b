/*
 * Plain ViewHolder that only wraps the given item view and adds no behaviour.
 */
package com.duowan.cydemex.search.adapter

import android.support.v7.widget.RecyclerView
import android.view.View

class DividerHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
