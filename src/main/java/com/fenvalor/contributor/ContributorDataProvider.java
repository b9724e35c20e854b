/*
 * Declares three ways to build non-null lists of ContributorHolder.ContributorDataWrapper: from
 * rank list items, from rank list items plus an int rankType, or as an empty list of a given size.
 */
package com.fenvalor.contributor;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface ContributorDataProvider {

    @NotNull
    public List<ContributorHolder.ContributorDataWrapper> getDataSource(@NotNull List<ContributorRankListItemWrapper> data);

    @NotNull
    public List<ContributorHolder.ContributorDataWrapper> getTransformDataSource(@NotNull List<ContributorRankListItemWrapper> data, int rankType);

    @NotNull
    public List<ContributorHolder.ContributorDataWrapper> getEmptyDataSource(int size);

}
