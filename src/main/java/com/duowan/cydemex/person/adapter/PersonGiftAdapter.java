package com.duowan.cydemex.person.adapter;

import android.view.LayoutInflater;

/**
 * The package grid's cells for PersonPackageActivity: the package gift adapter, made with the
 * screen's inflater as that screen does.
 */
public class PersonGiftAdapter extends PackageGiftAdapter {

    public PersonGiftAdapter(LayoutInflater inflater) {
        super();
    }
}
